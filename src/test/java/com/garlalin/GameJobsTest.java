package com.garlalin;

import static com.garlalin.GameHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlalin.GameObjects.Aquarium;
import com.garlalin.GameObjects.Chest;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameObjects.Hook;
import com.garlalin.GameWorld.GameWorld;
import com.garlalin.ZBHelpers.AssetLoader;
import com.garlalin.ZBHelpers.FriendScore;

import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One test a job, in the order a player meets them, through the running game. Button centres are
 * in game coordinates (the world is 680x408 in the 800x480 window).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {

    /**
     * If another test class in this JVM already started the game, start() returns at once; on a
     * non-x86 machine it skips the whole class.
     */
    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    @Test
    public void job01_launchShowsLoadingThenMenuWithOfferNotice() throws Exception {
        // start() took this sample from the first frame it could reach, before it waited for the
        // menu.
        assertTrue("the first frame shows the loading screen", sawLoading);
        assertTrue(get(() -> world.isMenu()));
        assertTrue(get(() -> world.getNotifShow()));
        tap(340, 294);
        assertFalse(get(() -> world.getNotifShow()));
        assertEquals(1, (int) get(() -> AssetLoader.getNotifMessage()));
    }

    @Test
    public void job02_playARun() throws Exception {
        // A level-9 blue fish has a large bonus (r2 places it between 10 and 35), so the score
        // passes the mission target within the waitFor timeout.
        run(() -> {
            AssetLoader.setFish6Level(9);
            world.setFishSelected(Fish.BLUE);
        });
        // These are read before the run so the mission counter and reward can be checked as
        // differences afterwards.
        int coins = get(() -> world.getCoins());
        int mission = get(() -> world.getMission());
        int target = get(() -> world.getScoreMission());
        int reward = get(() -> world.getCoinMission());
        startRun();
        // Starts the immunity the harness speaks of, so hooks met while waiting for the mission
        // don't end the run early.
        run(() -> world.initInmortal());

        Hook hook = world.getHandler().getHook1();
        // Sampled before any frames pass, so the assertion below can show the hooks moved.
        float hookY = get(() -> hook.getY());
        // In the window this tap lands at (118, 118), since 100 times 800/680 is 117.6.
        tap(100, 100);
        frames(10);
        assertTrue("the fish swims to the tap", get(() -> fish().getX() < 250 && fish().getY() < 180));
        assertTrue("the hooks move", get(() -> hook.getY() != hookY));

        waitFor(() -> world.isMissionComplete());
        int score = get(() -> world.getScore());
        // The score grows in whole steps of the fish's bonus, so with this fish it must come out a
        // multiple of 30.
        assertTrue(score >= target && score % 30 == 0);
        assertEquals(mission + 1, (int) get(() -> AssetLoader.getMission()));
        // The check is at least rather than equal, because coins picked up during the run also add
        // to the total.
        assertTrue(get(() -> AssetLoader.getCoins()) >= coins + reward);

        // The chest is placed off screen at (-80, -80) and stepped until it shows. The fish is
        // then put 8 units above and left of the chest, so the two overlap on a later frame, which
        // waitFor lets pass.
        run(() -> {
            Chest chest = world.getHandler().getChest();
            chest.restart(-80, -80);
            while (!chest.isOnScreen()) {
                chest.update(0, 680);
            }
            fish().onRestart((int) chest.getX() - 8, (int) chest.getY() - 8);
        });
        waitFor(() -> world.getPickChest());

        // A 5 s frame outlasts the 4 s immunity the harness describes, so the hook ends the run.
        dieWithScore(5);
        assertTrue(get(() -> world.isGameOver()));
        assertFalse(get(() -> fish().isAlive()));
    }

    @Test
    public void job03_continueWithABait() throws Exception {
        // With two baits, one should be left after continuing, and the line below checks that.
        run(() -> AssetLoader.setBaits(2));
        tap(340, 330);
        assertEquals(1, (int) get(() -> AssetLoader.getBaits()));
        assertTrue(get(() -> world.isRunning() && world.getInmortal() && fish().isAlive()));
        // On continue the fish is put back at y 204, half the 408-unit world height.
        assertEquals(204, get(() -> fish().getY()), 0.01);
    }

    @Test
    public void job04_resultsAfterThreeSeconds() throws Exception {
        // These snapshots are taken before the fish dies, so every reward below is checked as a
        // difference.
        int exp = get(() -> AssetLoader.getFish6Exp());
        int baits = get(() -> AssetLoader.getBaits());
        int food = get(() -> AssetLoader.getFood());
        int aquarium = get(() -> world.getAquarium().getSize());
        dieWithScore(20);
        int coins = get(() -> world.getCoins());
        int score = get(() -> world.getScore());
        // The unlock assertions below rely on the 20 s frame scoring at least 500.
        assertTrue(score >= 500);
        assertTrue(get(() -> world.isGameOver()));

        // The results screen appears some time after game over; waitFor polls for up to 15 s.
        waitFor(() -> world.isHighScore());
        assertTrue(get(() -> world.getHighscore()));
        assertEquals(score, (int) get(() -> AssetLoader.getHighScore()));
        // The selected blue fish (fish6 in AssetLoader) gains exactly the run's score as
        // experience.
        assertEquals(exp + score, (int) get(() -> AssetLoader.getFish6Exp()));
        assertTrue(get(() -> world.getUnlock() && AssetLoader.getFish2Unlock()));
        assertEquals(aquarium + 1, (int) get(() -> world.getAquarium().getSize()));

        // Chest prizes indexed by getPriceChest, as coins, baits and food; for example index 6
        // gives 2 food. Row 0 is empty, so this step needs the chest picked in job02.
        int[][] prizes = {{}, {50, 0, 0}, {100, 0, 0}, {200, 0, 0}, {500, 0, 0}, {0, 2, 0}, {0, 0, 2},
                {1000, 0, 0}, {0, 5, 0}, {0, 0, 5}, {2000, 0, 0}, {0, 10, 0}, {5000, 0, 0}};
        int[] prize = prizes[get(() -> world.getPriceChest())];
        // coins was read from the world after game over, so the chest prize is the only expected
        // difference.
        assertEquals(coins + prize[0], (int) get(() -> AssetLoader.getCoins()));
        assertEquals(baits + prize[1], (int) get(() -> AssetLoader.getBaits()));
        assertEquals(food + prize[2], (int) get(() -> AssetLoader.getFood()));

        tap(340, 294);
        assertFalse(get(() -> world.getPickChest()));
        // Closing the chest notice and then tapping leads back to the menu with the score cleared.
        tap(340, 319);
        assertTrue(get(() -> world.isMenu() && world.getScore() == 0));
    }

    @Test
    public void job05_aquarium() throws Exception {
        tap(435, 313);
        assertTrue(get(() -> world.isAquarium()));
        Aquarium aquarium = world.getAquarium();
        int green = -1;
        // Each aquarium fish is put in a row 70 units apart at y 60 and updated with zero delta.
        // The tap below can then land on a known fish, and the green one's index is noted.
        for (int i = 0; i < aquarium.getSize(); i++) {
            int at = i;
            run(() -> {
                aquarium.getFish(at).onRestart(60 + 70 * at, 60);
                aquarium.getFish(at).update(0);
            });
            if (aquarium.getFish(i).getFishSelected() == Fish.GREEN) {
                green = i;
            }
        }
        // At level 1 with 0 exp and 2 food, exactly two feedings are possible.
        run(() -> {
            AssetLoader.setFish2Level(1);
            AssetLoader.setFish2Exp(0);
            AssetLoader.setFood(2);
        });
        // The extra 8 units puts the tap inside the green fish rather than on its corner.
        tap(60 + 70 * green + 8, 68);
        assertEquals(Fish.GREEN, (int) get(() -> fish().getFishSelected()));
        assertEquals(Fish.GREEN, (int) get(() -> AssetLoader.getFishSelected()));

        // Each feeding adds 200 exp. Green needs 40 x 2 cubed = 320 to reach level 2, so the
        // second feeding makes 400, levels up and drops the 80 over. With no food left, the third
        // tap changes nothing.
        tap(490, 360);
        assertEquals(200, (int) get(() -> AssetLoader.getFish2Exp()));
        tap(490, 360);
        assertEquals(2, (int) get(() -> AssetLoader.getFish2Level()));
        assertEquals(0, (int) get(() -> AssetLoader.getFish2Exp()));
        assertEquals(0, (int) get(() -> AssetLoader.getFood()));
        tap(490, 360);
        assertEquals(0, (int) get(() -> AssetLoader.getFish2Exp()));
        assertEquals(2, (int) get(() -> fish().getLevel()));

        back();
        assertTrue(get(() -> world.isMenu()));
    }

    @Test
    public void job06_shop() throws Exception {
        tap(635, 45);
        assertTrue(get(() -> world.isShop()));
        int baits = get(() -> AssetLoader.getBaits());
        // Coins are held in both AssetLoader and the world, so both are set.
        run(() -> {
            AssetLoader.setCoins(250);
            world.setCoins(250);
        });
        // A bait costs 300 (see r5), so 250 coins leaves a shortfall of 50.
        tap(461, 190);
        assertEquals("Missing 50 coins to buy this item.", field(input, "message"));
        assertEquals(baits, (int) get(() -> AssetLoader.getBaits()));
        // Closing the shortfall dialog clears the cantBuy flag that the handler keeps.
        tap(340, 244);
        assertFalse((Boolean) field(input, "cantBuy"));

        run(() -> {
            AssetLoader.setCoins(1000);
            world.setCoins(1000);
        });
        tap(461, 190);
        assertEquals(baits + 1, (int) get(() -> AssetLoader.getBaits()));
        tap(295, 360);
        assertEquals(GameWorld.ShopItem.FOOD, get(() -> world.getShopItem()));
        tap(461, 190);
        assertEquals(1, (int) get(() -> AssetLoader.getFood()));
        // 1000 minus 300 for the bait and 200 for the food leaves 500.
        assertEquals(500, (int) get(() -> AssetLoader.getCoins()));
        assertEquals(500, (int) get(() -> world.getCoins()));

        tap(385, 360);
        assertEquals(GameWorld.ShopItem.GREEN, get(() -> world.getShopItem()));
        // Green was unlocked in job04, so the buy tap leaves the coins alone and opens no dialog.
        tap(461, 190);
        assertEquals("a sold fish is not bought again", 500, (int) get(() -> AssetLoader.getCoins()));
        assertFalse((Boolean) field(input, "cantBuy"));

        tap(562, 360);
        tap(562, 360);
        tap(205, 360);
        assertEquals(GameWorld.ShopItem.SKULL, get(() -> world.getShopItem()));
        tap(461, 190);
        // Not logged in yet, so the friend count is 0 and all 10 friends are missing.
        assertEquals("Missing 10 friends to unlock this fish.", field(input, "message"));
        tap(340, 244);

        back();
        assertTrue(get(() -> world.isMenu()));
        // Leaving the shop resets both the selected item and the handler's option index.
        assertEquals(GameWorld.ShopItem.BAIT, get(() -> world.getShopItem()));
        assertEquals(0, field(input, "indexOption"));
    }

    @Test
    public void job07_buyCoins() throws Exception {
        tap(635, 45);
        tap(630, 52);
        assertTrue(get(() -> world.isBuying()));
        int coins = get(() -> AssetLoader.getCoins());
        tap(235, 106);
        assertEquals(1, services.lastPack);
        // A few frames give the game time to poll for a payment; lastPack only records the
        // request.
        frames(3);
        assertEquals("an unpaid pack credits nothing", coins, (int) get(() -> AssetLoader.getCoins()));

        // A nonzero amountBought stands for a finished payment. A later frame adds it to both coin
        // stores and sets it back to 0.
        run(() -> AssetLoader.setAmountBought(500));
        frames(3);
        assertEquals(coins + 500, (int) get(() -> AssetLoader.getCoins()));
        assertEquals(coins + 500, (int) get(() -> world.getCoins()));
        assertEquals(0, (int) get(() -> AssetLoader.getAmountBought()));

        back();
        assertTrue(get(() -> world.isShop()));
        back();
    }

    @Test
    public void job08_facebookLogin() throws Exception {
        assertFalse(get(() -> world.isFBSessionOpen()));
        tap(35, 35);
        frames(2);
        assertTrue(get(() -> world.isMenu() && world.isFBSessionOpen()));
        assertTrue(get(() -> AssetLoader.getLoginActive()));
        assertEquals(System.getProperty("user.name"), get(() -> AssetLoader.getFacebookName()));
        assertEquals("the menu picture is freed each frame", 0, texturesLeftBy(10));
    }

    @Test
    public void job09_leaderboard() throws Exception {
        // The first leaderboard tap without the friends permission asks for it. No (428, 246)
        // refuses it, and Yes (260, 244) grants it.
        tap(36, 103);
        assertTrue(get(() -> world.isMenu() && world.shouldRequestFriendsPermission()));
        tap(428, 246);
        assertFalse(get(() -> world.shouldRequestFriendsPermission()));
        assertFalse(get(() -> AssetLoader.isGrantedFriends()));

        tap(36, 103);
        tap(260, 244);
        frames(1);
        assertTrue(get(() -> AssetLoader.isGrantedFriends() && world.isMenu()));

        tap(36, 103);
        assertTrue(get(() -> world.isLeaderboard()));
        frames(2);
        // A copy: the renderer sorts the live list every frame.
        List<FriendScore> scores = get(() -> new ArrayList<>(AssetLoader.getFriendScores()));
        // Six friends from the test file plus the player's own entry; the file's best score comes
        // first.
        assertEquals(7, scores.size());
        assertEquals(90000, scores.get(0).getScore());
        for (int i = 1; i < scores.size(); i++) {
            assertTrue(scores.get(i - 1).getScore() >= scores.get(i).getScore());
        }
        assertTrue(scores.stream().anyMatch(s -> s.getId().equals(AssetLoader.getFacebookId())));
        assertEquals("the pictures are freed each frame", 0, texturesLeftBy(10));

        // This button sends a Facebook request of type 0.
        tap(40, 42);
        assertEquals(0, services.lastRequest);
        back();
        assertTrue(get(() -> world.isMenu()));
    }

    @Test
    public void job10_publishPermissionAndShare() throws Exception {
        startRun();
        // A small score still reaches the results screen, where the publish permission is asked
        // for.
        dieWithScore(2);
        waitFor(() -> world.isHighScore());
        assertTrue(get(() -> world.shouldRequestPublishPermission()));
        tap(260, 244);
        frames(1);
        assertTrue(get(() -> world.isHighScore() && AssetLoader.isGrantedPublish()));
        assertFalse(get(() -> world.shouldRequestPublishPermission()));

        // The share button passes the shown score to the share dialog.
        tap(422, 317);
        assertEquals((int) get(() -> world.getScore()), services.lastShare);
        tap(252, 319);
        assertTrue(get(() -> world.isMenu()));

        frames(1);
        tap(36, 103);
        // After the new score, the player's own entry must be among the five best.
        assertTrue(get(() -> AssetLoader.getFriendScores().subList(0, 5).stream()
                .anyMatch(s -> s.getId().equals(AssetLoader.getFacebookId()))));
        assertEquals("the player's own picture is freed each frame", 0, texturesLeftBy(10));
        back();
    }

    @Test
    public void job11_leaveAsksFirst() throws Exception {
        // Back on the menu asks before leaving; No keeps the game on the menu.
        back();
        assertTrue(get(() -> world.isLeave()));
        tap(428, 246);
        assertFalse(get(() -> world.isLeave()));
        assertTrue(get(() -> world.isMenu()));
    }

    @Test
    public void job12_adsOnMenuAndResultsOnly() throws Exception {
        // A frame lets the menu send showAds. Play, aquarium, shop and leaderboard hide the ads,
        // while results and the menu show them.
        frames(1);
        assertTrue(services.ads);
        tap(235, 313);
        assertFalse(services.ads);
        tap(340, 204);
        dieWithScore(1);
        waitFor(() -> world.isHighScore());
        frames(1);
        assertTrue(services.ads);
        tap(252, 319);
        tap(435, 313);
        assertFalse(services.ads);
        back();
        tap(635, 45);
        assertFalse(services.ads);
        back();
        tap(36, 103);
        assertFalse(services.ads);
        back();
        frames(1);
        assertTrue(services.ads);
    }
}
