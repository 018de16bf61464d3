/*
 * Checks the falling hook, the crossing shark, the background characters, the coin, the chest and
 * the Handler that drives them, all without a window. Each test builds its objects, advances them
 * with update calls of fixed time steps, and asserts on their positions, on isWorking or
 * isOnScreen, and on collisions. fishAt supplies the fish that every collision check uses.
 */
package com.garlalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlalin.GameObjects.BackChar;
import com.garlalin.GameObjects.Chest;
import com.garlalin.GameObjects.Coin;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameObjects.Handler;
import com.garlalin.GameObjects.Hook;
import com.garlalin.GameObjects.Shark;

import org.junit.Test;

/** Obstacles, background characters, coin and chest: they need no window. */
public class ObstaclesTest {

    /**
     * Builds a 64 by 64 fish and runs one zero-length update on it before returning, so each
     * collision check gets a fish that has already been updated once.
     */
    private static Fish fishAt(float x, float y) {
        Fish fish = new Fish(x, y, 64, 64);
        fish.update(0);
        return fish;
    }

    @Test
    public void hookFallsToTheBottomThenClimbsOffTheTop() {
        Hook hook = new Hook(-24, -44, 24, 44, 85);
        assertFalse(hook.isWorking());
        hook.start(100, 200);
        float lowest = -44;
        // Steps in 0.1 second frames until the hook's y passes 408, and asserts that it stays
        // working at every step of the fall.
        while (hook.getY() <= 408) {
            hook.update(0.1f);
            lowest = Math.max(lowest, hook.getY());
            assertTrue(hook.isWorking());
        }
        // At that point the rope's height must equal the hook's y, within 0.01.
        assertEquals("the rope reaches the hook", hook.getHook().y, hook.getRope().height, 0.01);
        while (hook.isWorking()) {
            hook.update(0.1f);
        }
        // lowest starts at -44, the y given to the constructor, so this confirms the hook really
        // went below 408 before it climbed off the top.
        assertTrue(lowest > 408);
        assertTrue("gone above the top edge", hook.getY() < -44);
    }

    @Test
    public void hookAndItsRopeCatchTheFish() {
        Hook hook = new Hook(-24, -44, 24, 44, 85);
        hook.start(300, 200);
        for (int i = 0; i < 10; i++) {
            hook.update(0.1f);
        }
        // Ten 0.1 second frames give one second of fall. The hook's depth then sets where the test
        // fish are placed.
        float y = hook.getY();
        assertTrue(hook.collides(fishAt(300, y)));
        // At half the hook's depth the fish can only touch the rope, so this checks that the rope
        // counts for collisions.
        assertTrue("the rope above the hook", hook.collides(fishAt(300, y / 2)));
        // A fish 80 px to the side at the hook's own depth must not be caught.
        assertFalse(hook.collides(fishAt(380, y)));
        assertFalse("below the hook", hook.collides(fishAt(300, y + 90)));
    }

    @Test
    public void sharkCrossesEitherWayAndLeaves() {
        Shark shark = new Shark(-280, -82, 280, 82, 85, Shark.LEFT_TO_RIGHT, 680);
        shark.start(100, 300, Shark.LEFT_TO_RIGHT);
        // The shark starts at -280, one full width of 280 left of the screen.
        assertEquals(-280, shark.getX(), 0.01);
        shark.update(0.5f);
        // After half a second x is -130, a move of 150 px, which is 300 px a second.
        assertEquals(-130, shark.getX(), 0.01);
        // Adding 140 puts the fish at half the shark's width. At y 120 it is caught, but at y 220
        // it is not.
        assertTrue(shark.collides(fishAt(-130 + 140, 120)));
        assertFalse(shark.collides(fishAt(-130 + 140, 220)));
        while (shark.getX() <= 680) {
            assertTrue(shark.isWorking());
            shark.update(0.5f);
        }
        assertFalse(shark.isWorking());

        shark.start(50, 300, Shark.RIGHT_TO_LEFT);
        // Going right to left, the shark starts at 683, three px past the 680 width passed to the
        // constructor.
        assertEquals(683, shark.getX(), 0.01);
        while (shark.isWorking()) {
            shark.update(0.5f);
        }
        // The shark counts as gone only once its right edge, x + 280, is below 0.
        assertTrue(shark.getX() + 280 < 0);

        shark.start(50, 300, Shark.LEFT_TO_RIGHT);
        shark.stop();
        shark.update(1);
        // A stopped shark keeps isWorking, and after a one second update its x stays at -280.
        assertTrue("a stopped shark holds still and stays in play", shark.isWorking() && shark.isStop());
        assertEquals(-280, shark.getX(), 0.01);
    }

    @Test
    public void backgroundCharacterLeavesOnlyOnceFullyPastTheEdge() {
        BackChar monster = new BackChar(-500, -500, 440, 110, 85, BackChar.LEFT_TO_RIGHT, 680);
        monster.start(100, 850, BackChar.RIGHT_TO_LEFT);
        // The 440 px wide character starts at 683. After 1.3 seconds part of it is still on
        // screen, and 0.1 seconds more takes it off.
        assertEquals(683, monster.getX(), 0.01);
        monster.update(1.3f);
        assertTrue("partly visible", monster.isWorking() && monster.getX() + 440 >= 0);
        monster.update(0.1f);
        assertFalse(monster.isWorking());

        monster.start(100, 850, BackChar.LEFT_TO_RIGHT);
        assertEquals(-440, monster.getX(), 0.01);
        monster.update(1.3f);
        assertTrue(monster.isWorking());
        monster.update(0.1f);
        assertFalse(monster.isWorking());
    }

    @Test
    public void handlerKeepsThreeSpacedHooksAndTheSharkInPlay() {
        // Fifty fresh handlers each get one short update. All three hooks and the shark must be
        // working, and each pair of hooks must be at least 72 px apart in x.
        for (int i = 0; i < 50; i++) {
            Handler handler = new Handler(680, 0);
            handler.update(0.016f, 0);
            Hook[] hooks = {handler.getHook1(), handler.getHook2(), handler.getHook3()};
            for (Hook hook : hooks) {
                assertTrue(hook.isWorking());
            }
            assertTrue(handler.getShark().isWorking());
            assertTrue(Math.abs(hooks[0].getX() - hooks[1].getX()) >= 72);
            assertTrue(Math.abs(hooks[0].getX() - hooks[2].getX()) >= 72);
            assertTrue(Math.abs(hooks[1].getX() - hooks[2].getX()) >= 72);
        }
    }

    @Test
    public void obstacleSpeedGrowsWithPlayTimeWithinBounds() {
        Handler handler = new Handler(680, 0);
        for (int i = 0; i < 1000; i++) {
            int speed = handler.getRandomSpeed();
            assertTrue("at the start " + speed, speed >= 100 && speed < 300);
        }
        // After an update whose second argument is 500, every speed must lie in 300 to 599 instead
        // of 100 to 299.
        handler.update(0.016f, 500);
        for (int i = 0; i < 1000; i++) {
            int speed = handler.getRandomSpeed();
            assertTrue("late in a run " + speed, speed >= 300 && speed < 600);
        }
    }

    @Test
    public void coinsKeepComingAfterAStalledFrame() {
        Handler handler = new Handler(680, 0);
        // A 2.5 second first frame stands in for a stall. Up to 400 half-second frames follow, and
        // the coin must appear within them.
        handler.update(2.5f, 0);
        for (int i = 0; i < 400 && !handler.getCoin().isOnScreen(); i++) {
            handler.update(0.5f, 0);
        }
        assertTrue(handler.getCoin().isOnScreen());
    }

    @Test
    public void onlyHooksAndTheSharkCatchTheFish() {
        Handler handler = new Handler(680, 0);
        handler.update(0.016f, 0);
        handler.restart();
        handler.getMonster().start(100, 850, BackChar.LEFT_TO_RIGHT);
        handler.getFishgroup1().start(100, 300, BackChar.LEFT_TO_RIGHT);
        // A fish at x -100 and y 120 lies inside the monster and the fish group, yet
        // Handler.collides must return false.
        assertFalse("inside the monster and a fish group", handler.collides(fishAt(-100, 120)));
    }

    @Test
    public void coinShowsInsideTheScreenAndHidesOnTheThirdUpdate() {
        Coin coin = new Coin(-20, -30, 20, 30);
        while (!coin.isOnScreen()) {
            // This loop has no cap, so a coin that never shows hangs the test instead of failing
            // it.
            coin.update(680, 408);
        }
        // With a 680 by 408 screen, a shown coin lies at least 20 px inside every edge.
        assertTrue(coin.getX() >= 20 && coin.getX() < 660 && coin.getY() >= 20 && coin.getY() < 388);
        assertTrue(coin.collides(fishAt(coin.getX(), coin.getY())));
        coin.update(680, 408);
        coin.update(680, 408);
        assertTrue(coin.isOnScreen());
        // The coin stays on screen through two more updates and hides on the third.
        coin.update(680, 408);
        assertFalse(coin.isOnScreen());
    }

    @Test
    public void chestRisesOnceARunUntilRestart() {
        Chest chest = new Chest(-80, -80, 60, 60);
        while (!chest.isOnScreen()) {
            chest.update(0.1f, 680);
        }
        // The chest appears at y 500. One second later it is at 440, having risen 60 px.
        assertEquals(500, chest.getY(), 0.01);
        assertTrue(chest.getX() >= 60 && chest.getX() < 620);
        chest.update(1, 680);
        assertEquals(440, chest.getY(), 0.01);
        assertTrue(chest.collides(fishAt(chest.getX() + 22, chest.getY() + 22)));
        while (chest.isOnScreen()) {
            chest.update(1, 680);
        }
        // The chest leaves the screen only once its y is -100 or less.
        assertTrue(chest.getY() <= -100);

        chest.restartOnlyPosition(-80, -80);
        // After restartOnlyPosition, the chest must stay off screen for 100000 frames of 0.1
        // seconds. A full restart lets it appear again, and the loop that follows has no cap.
        for (int i = 0; i < 100000; i++) {
            chest.update(0.1f, 680);
        }
        assertFalse("a picked chest stays away for the rest of the run", chest.isOnScreen());
        chest.restart(-80, -80);
        while (!chest.isOnScreen()) {
            chest.update(0.1f, 680);
        }
    }
}
