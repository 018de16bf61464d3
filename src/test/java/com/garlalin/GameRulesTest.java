/*
 * Checks the numeric rules behind the jobs, continuing from the state GameJobsTest leaves behind:
 * logged in, with friends and publish permission granted. Most tests set levels, exp or coins
 * directly, then play or tap through the game and compare the stored values with worked numbers.
 * The helpers write to AssetLoader and the world together on the render thread, since the game
 * keeps coins and the selected fish in both. Tests run in name order, and zz_ is last because it
 * shuts the game down.
 */
package com.garlalin;

import static com.garlalin.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlalin.GameObjects.Coin;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameWorld.GameWorld;
import com.garlalin.GameWorld.GameWorld.ShopItem;
import com.garlalin.ZBHelpers.AssetLoader;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The rules the jobs rest on, in the running game (it follows GameJobsTest, so the player is
 * logged in with friends and publish granted). The last test leaves the game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameRulesTest {

    /** Score target and coin reward of missions 1 to 5. */
    private static final int[][] MISSIONS = {{}, {40, 50}, {170, 100}, {420, 300}, {780, 600}, {1450, 1000}};

    /**
     * Reuses the game GameJobsTest started if it is still running in this JVM.
     */
    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    /**
     * Maps a fish type to its numbered AssetLoader setters. The default branch serves Fish.CLEAR,
     * which r2 passes and which has no case of its own.
     */
    private static void setLevelAndExp(int type, int level, int exp) {
        switch (type) {
            case Fish.ORANGE: AssetLoader.setFish1Level(level); AssetLoader.setFish1Exp(exp); break;
            case Fish.GREEN: AssetLoader.setFish2Level(level); AssetLoader.setFish2Exp(exp); break;
            case Fish.PURPLE: AssetLoader.setFish3Level(level); AssetLoader.setFish3Exp(exp); break;
            case Fish.RED: AssetLoader.setFish4Level(level); AssetLoader.setFish4Exp(exp); break;
            case Fish.YELLOW: AssetLoader.setFish5Level(level); AssetLoader.setFish5Exp(exp); break;
            case Fish.BLUE: AssetLoader.setFish6Level(level); AssetLoader.setFish6Exp(exp); break;
            case Fish.WHITE: AssetLoader.setFish0Level(level); AssetLoader.setFish0Exp(exp); break;
            case Fish.SKULL: AssetLoader.setFishSkullLevel(level); AssetLoader.setFishSkullExp(exp); break;
            default: AssetLoader.setFishS1Level(level); AssetLoader.setFishS1Exp(exp); break;
        }
    }

    /**
     * The world is told the selection too, so the next run and chargeStats use this fish.
     */
    private static void select(int type, int level, int exp) throws Exception {
        run(() -> {
            setLevelAndExp(type, level, exp);
            world.setFishSelected(type);
        });
    }

    /**
     * Sets the stored and the shown coins together, the same pair the shop compares.
     */
    private static void setCoins(int coins) throws Exception {
        run(() -> {
            AssetLoader.setCoins(coins);
            world.setCoins(coins);
        });
    }

    @Test
    public void r1_missionTargetsAndRewardsOneMissionPerRun() throws Exception {
        // This loop checks two missions in a row. After each run the coins must rise by exactly
        // the reward, so a score past the next target still completes only one mission per run.
        select(Fish.BLUE, 9, 0);
        for (int i = 0; i < 2; i++) {
            int mission = get(() -> world.getMission());
            assertEquals(MISSIONS[mission][0], (int) get(() -> world.getScoreMission()));
            assertEquals(MISSIONS[mission][1], (int) get(() -> world.getCoinMission()));
            int coins = get(() -> AssetLoader.getCoins());
            startRun();
            // about 3000 points: past this mission's target and the next one's
            dieWithScore(100);
            assertEquals(mission + 1, (int) get(() -> AssetLoader.getMission()));
            assertEquals(coins + MISSIONS[mission][1], (int) get(() -> AssetLoader.getCoins()));
            // restart leaves the results straight away, ready for the next startRun.
            run(() -> world.restart());
        }
    }

    @Test
    public void r2_bonusAndExpRequirementPerFishType() throws Exception {
        // type, MOD_ factor, bonus at level 1 and at level 10 (as the shop describes them)
        int[][] types = {{Fish.ORANGE, 25, 1, 10}, {Fish.GREEN, 40, 2, 14}, {Fish.PURPLE, 60, 3, 18},
                {Fish.RED, 80, 5, 24}, {Fish.YELLOW, 180, 8, 30}, {Fish.BLUE, 240, 10, 35},
                {Fish.WHITE, 100, 2, 10}, {Fish.SKULL, 150, 5, 16}, {Fish.CLEAR, 200, 10, 24}};
        // For each level, the level and 150 exp are written and chargeStats reads them back. The
        // requirement is factor x (level+1) cubed, for example orange level 3 is 25 x 64 = 1600.
        // At level 10 it is 10000000, which makes the percent 0.
        for (int[] type : types) {
            run(() -> {
                Fish fish = new Fish(0, 0, 64, 64, type[0]);
                int bonus = 0;
                for (int level = 1; level <= 10; level++) {
                    setLevelAndExp(type[0], level, 150);
                    fish.chargeStats();
                    int required = level < 10 ? type[1] * (level + 1) * (level + 1) * (level + 1) : 10000000;
                    String at = "type " + type[0] + " level " + level;
                    assertEquals(at, level, fish.getLevel());
                    assertEquals(at, required, fish.getExpReq());
                    // Integer division: green at level 1 gives 150 x 100 / 320 = 46.
                    assertEquals(at, 150 * 100 / required, fish.getPercent());
                    assertTrue(at + ": the bonus never drops", fish.getBonus() >= bonus);
                    bonus = fish.getBonus();
                    if (level == 1) {
                        assertEquals(at, type[2], bonus);
                    }
                }
                assertEquals("type " + type[0] + " at level 10", type[3], bonus);
            });
        }
    }

    @Test
    public void r3_levelUpAtGameOverDropsExcessExpAndStopsAtLevel10() throws Exception {
        // Orange at level 1 needs 25 x 8 = 200. A 60 s run with bonus 1 scores 60, making 150 + 60
        // = 210, so the fish levels up and the extra 10 is dropped.
        select(Fish.ORANGE, 1, 150);
        int highScore = get(() -> AssetLoader.getHighScore());
        startRun();
        dieWithScore(60);
        waitFor(() -> world.isHighScore());
        assertTrue(get(() -> world.getLevelUp()));
        assertEquals(2, (int) get(() -> AssetLoader.getFish1Level()));
        assertEquals(0, (int) get(() -> AssetLoader.getFish1Exp()));
        // A score of 60 is below the high score left by earlier runs, so the high score stays.
        assertFalse("a lower score is no high score", get(() -> world.getHighscore()));
        assertEquals(highScore, (int) get(() -> AssetLoader.getHighScore()));
        tap(252, 319);

        // At level 10 no level-up happens, and the 5 exp stays as it is: the score is not added.
        select(Fish.ORANGE, 10, 5);
        startRun();
        dieWithScore(60);
        waitFor(() -> world.isHighScore());
        assertFalse(get(() -> world.getLevelUp()));
        assertEquals(10, (int) get(() -> AssetLoader.getFish1Level()));
        assertEquals(5, (int) get(() -> AssetLoader.getFish1Exp()));
        tap(252, 319);
        assertTrue(get(() -> world.isMenu()));
    }

    @Test
    public void r4_feedingLevelsUpAtTheRequirementAndNeedsALevelBelow10() throws Exception {
        tap(435, 313);
        assertTrue(get(() -> world.isAquarium()));
        run(() -> AssetLoader.setFood(3));
        // 120 plus one feeding reaches the green requirement of exactly 320, so reaching the
        // requirement is enough to level up. One food is used.
        select(Fish.GREEN, 1, 120);
        tap(490, 360);
        assertEquals("120 + 2 x 100 reaches 320", 2, (int) get(() -> AssetLoader.getFish2Level()));
        assertEquals(0, (int) get(() -> AssetLoader.getFish2Exp()));
        assertEquals(2, (int) get(() -> AssetLoader.getFood()));

        // At level 10 feeding does nothing and spends no food.
        select(Fish.GREEN, 10, 0);
        tap(490, 360);
        assertEquals(10, (int) get(() -> AssetLoader.getFish2Level()));
        assertEquals(0, (int) get(() -> AssetLoader.getFish2Exp()));
        assertEquals("no food is spent at level 10", 2, (int) get(() -> AssetLoader.getFood()));
        back();
    }

    @Test
    public void r5_shopPricesAndShortfall() throws Exception {
        // Relocks the paid fish so each one can be bought in the loop.
        run(() -> {
            AssetLoader.setFish2Unlock(false);
            AssetLoader.setFish3Unlock(false);
            AssetLoader.setFish4Unlock(false);
            AssetLoader.setFish5Unlock(false);
            AssetLoader.setFish6Unlock(false);
        });
        tap(635, 45);
        Object[][] items = {{ShopItem.BAIT, 300}, {ShopItem.FOOD, 200}, {ShopItem.GREEN, 500},
                {ShopItem.PURPLE, 4000}, {ShopItem.RED, 13500}, {ShopItem.YELLOW, 32000}, {ShopItem.BLUE, 62500}};
        for (Object[] item : items) {
            int price = (Integer) item[1];
            boolean isFish = item[0] != ShopItem.BAIT && item[0] != ShopItem.FOOD;
            run(() -> world.setShopItem((ShopItem) item[0]));
            // One coin short gives a shortfall of 1, with wording that depends on whether the item
            // is a fish.
            setCoins(price - 1);
            tap(461, 190);
            assertEquals("Missing 1 coins to buy this " + (isFish ? "fish." : "item."), field(input, "message"));
            tap(340, 244);

            int fishes = get(() -> world.getAquarium().getSize());
            // Exactly the price leaves 0 coins, and a fish adds one to the aquarium.
            setCoins(price);
            tap(461, 190);
            assertFalse((Boolean) field(input, "cantBuy"));
            assertEquals(item[0] + " costs " + price, 0, (int) get(() -> AssetLoader.getCoins()));
            assertEquals(0, (int) get(() -> world.getCoins()));
            assertEquals(fishes + (isFish ? 1 : 0), (int) get(() -> world.getAquarium().getSize()));
        }
        assertTrue(get(() -> AssetLoader.getFish2Unlock() && AssetLoader.getFish3Unlock()
                && AssetLoader.getFish4Unlock() && AssetLoader.getFish5Unlock() && AssetLoader.getFish6Unlock()));
        back();
    }

    @Test
    public void r6_specialFishNeedFriendsNotCoins() throws Exception {
        // The special fish are relocked, and 100000 coins shows that coins are not what holds them
        // back.
        run(() -> {
            AssetLoader.setFish0Unlock(false);
            AssetLoader.setFishskullUnlock(false);
            AssetLoader.setFishS1Unlock(false);
        });
        setCoins(100000);
        tap(635, 45);
        // The six friends from the test file.
        assertEquals(6, (int) get(() -> AssetLoader.getFriendCount()));

        run(() -> world.setShopItem(ShopItem.WHITE));
        // WHITE unlocks with these 6 friends and costs nothing. SKULL needs 10 (4 missing) and
        // CLEAR needs 15 (9 missing).
        tap(461, 190);
        assertTrue(get(() -> AssetLoader.getFish0Unlock()));
        assertEquals(100000, (int) get(() -> AssetLoader.getCoins()));

        run(() -> world.setShopItem(ShopItem.SKULL));
        tap(461, 190);
        assertEquals("Missing 4 friends to unlock this fish.", field(input, "message"));
        tap(340, 244);
        run(() -> world.setShopItem(ShopItem.CLEAR));
        tap(461, 190);
        assertEquals("Missing 9 friends to unlock this fish.", field(input, "message"));
        tap(340, 244);
        assertFalse(get(() -> AssetLoader.getFishskullUnlock() || AssetLoader.getFishS1Unlock()));
        back();
    }

    @Test
    public void r7_scoreUnlocksFishAtGameOver() throws Exception {
        run(() -> {
            AssetLoader.setFish3Unlock(false);
            AssetLoader.setFish4Unlock(false);
            AssetLoader.setFish5Unlock(false);
            AssetLoader.setFish6Unlock(false);
        });
        // A level-10 blue fish has bonus 35. 130 s gives 4550, which unlocks purple (4000) but not
        // red (13500). 2400 s gives 84000, which unlocks red, yellow and blue. That is four new
        // aquarium fish in all, as green was owned already.
        select(Fish.BLUE, 10, 0);
        int fishes = get(() -> world.getAquarium().getSize());
        startRun();
        dieWithScore(130);
        assertTrue(get(() -> world.getScore() >= 4000 && world.getScore() < 10000));
        assertTrue(get(() -> world.getUnlock() && AssetLoader.getFish3Unlock()));
        assertFalse(get(() -> AssetLoader.getFish4Unlock()));
        assertEquals("the green fish, owned already, is not added again", fishes + 1,
                (int) get(() -> world.getAquarium().getSize()));
        run(() -> world.restart());

        startRun();
        dieWithScore(2400);
        assertTrue(get(() -> world.getScore() >= 80000));
        assertTrue(get(() -> AssetLoader.getFish4Unlock() && AssetLoader.getFish5Unlock()
                && AssetLoader.getFish6Unlock()));
        assertEquals(fishes + 4, (int) get(() -> world.getAquarium().getSize()));
        run(() -> world.restart());
    }

    @Test
    public void r8_aCoinPickedUpPaysFiveToNineteenTimesTheBonusOnlyForSpecialFish() throws Exception {
        // Each coin is worth its value times the bonus: 10 for the white special fish and 1 for
        // orange. The coin is stepped until it shows, the fish is put on it, and one short update
        // picks it up.
        for (int type : new int[] {Fish.ORANGE, Fish.WHITE}) {
            select(type, 10, 0);
            startRun();
            int bonus = type == Fish.WHITE ? 10 : 1;
            int gained = get(() -> {
                world.initInmortal();
                Coin coin = world.getHandler().getCoin();
                while (!coin.isOnScreen()) {
                    coin.update(680, 408);
                }
                fish().onRestart((int) coin.getX(), (int) coin.getY());
                int coins = AssetLoader.getCoins();
                world.update(0.001f, 0);
                assertFalse("the coin is taken away", coin.isOnScreen());
                return AssetLoader.getCoins() - coins;
            });
            assertTrue("gained " + gained, gained >= 5 * bonus && gained <= 19 * bonus && gained % bonus == 0);
            assertEquals((int) get(() -> AssetLoader.getCoins()), (int) get(() -> world.getCoins()));
            run(() -> world.restart());
        }
    }

    @Test
    public void r9_highScoreSyncsBothWaysAndLoginComesBackByItself() throws Exception {
        // Each new GameWorld that goes to the menu and updates once compares scores. A local 5000
        // beats the posted 100 and is sent, while a posted 9000 replaces the local score.
        run(() -> {
            AssetLoader.setHighScore(5000);
            services.postScore(100);
            GameWorld next = new GameWorld(340);
            next.toMenu();
            next.update(0, 0);
            assertEquals("the local high score is posted", 5000, services.getFBScore());

            services.postScore(9000);
            next = new GameWorld(340);
            next.toMenu();
            next.update(0, 0);
            assertEquals("the Facebook score is taken", 9000, AssetLoader.getHighScore());
        });
        run(() -> {
            Services closed = new Services();
            AssetLoader.setIActivityRequestHandler(closed);
            try {
                GameWorld next = new GameWorld(340);
                next.toMenu();
                next.update(0, 0);
                assertTrue("login is stored as active, so the next start logs in", closed.isSessionOpen());
            } finally {
                AssetLoader.setIActivityRequestHandler(services);
            }
        });
    }

    @Test
    public void zz_leaveYesEndsTheGame() throws Exception {
        assertTrue(get(() -> world.isMenu()));
        back();
        // The tap is made by hand because tap() runs a frame afterwards, and once the game has
        // ended that frame would time out as a stopped render thread.
        int x = Math.round(260 * SCALE), y = Math.round(244 * SCALE);
        run(() -> {
            input.touchDown(x, y, 0, 0);
            input.touchUp(x, y, 0, 0);
        });
        // With forceExit false the JVM stays up, so the game's main-loop thread ending within 20 s
        // shows that leaving worked.
        Thread loop = (Thread) field(app, "mainLoopThread");
        loop.join(20000);
        assertFalse(loop.isAlive());
    }
}
