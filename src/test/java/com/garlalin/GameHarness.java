package com.garlalin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameWorld.GameWorld;
import com.garlalin.RunFishRun.DesktopRequestHandler;
import com.garlalin.RunFishRun.RunFishRunGame;
import com.garlalin.Screens.GameScreen;
import com.garlalin.ZBHelpers.InputHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Assume;

/**
 * Starts the real game once per JVM, as the desktop launcher does, and drives it from the test
 * thread: every step runs on the render thread between two frames.
 */
public class GameHarness {

    /** The desktop stand-in, recording what the game asks of it. */
    public static class Services extends DesktopRequestHandler {
        public boolean ads;
        public int lastPack, lastRequest = -1, lastShare = -1;

        @Override
        public void showAds(boolean show) {
            ads = show;
            super.showAds(show);
        }

        @Override
        public void purchaseCoins(int pack) {
            lastPack = pack;
            super.purchaseCoins(pack);
        }

        @Override
        public void facebookRequest(int type) {
            lastRequest = type;
            super.facebookRequest(type);
        }

        @Override
        public void showShareDialog(int score) {
            lastShare = score;
            super.showShareDialog(score);
        }
    }

    public static final float SCALE = 800f / 680f;

    public static Services services;
    public static LwjglApplication app;
    public static RunFishRunGame game;
    public static GameWorld world;
    public static InputHandler input;
    /** Whether the first frame seen still showed the loading screen. */
    public static boolean sawLoading;
    private static boolean started;

    public static synchronized void start() throws Exception {
        String arch = System.getProperty("os.arch");
        Assume.assumeTrue("LWJGL 2 ships x86 natives only; window tests skipped on " + arch,
                arch.matches("x86|i386|amd64|x86_64"));
        if (started) {
            return;
        }
        File home = new File(System.getProperty("user.home"));
        assertTrue("tests must keep their progress under target/", home.getPath().contains("target"));
        new File(home, ".prefs/RunFishRun").delete();
        System.setProperty("runfishrun.friends", new File("src/test/resources/friends.txt").getAbsolutePath());

        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = 800;
        config.height = 480;
        config.useGL20 = true;
        config.forceExit = false;
        services = new Services();
        game = new RunFishRunGame(services);
        app = new LwjglApplication(game, config);
        long end = System.currentTimeMillis() + 30000;
        while (Gdx.app == null || game.getScreen() == null) {
            if (System.currentTimeMillis() > end) {
                fail("the game did not start");
            }
            Thread.sleep(10);
        }
        world = (GameWorld) field(game.getScreen(), "world");
        input = (InputHandler) Gdx.input.getInputProcessor();
        sawLoading = get(() -> world.isLoading());
        waitFor(() -> world.isMenu());
        started = true;
    }

    public static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (!Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
            type = type.getSuperclass();
        }
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Runs a step on the render thread and returns its result. */
    public static <T> T get(Callable<T> step) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Throwable> error = new AtomicReference<Throwable>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(step.call());
            } catch (Throwable t) {
                error.set(t);
            }
            done.countDown();
        });
        if (!done.await(20, TimeUnit.SECONDS)) {
            fail("the render thread stopped");
        }
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        if (error.get() != null) {
            throw (Error) error.get();
        }
        return result.get();
    }

    public interface Step {
        void run() throws Exception;
    }

    public static void run(Step step) throws Exception {
        get(() -> {
            step.run();
            return null;
        });
    }

    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            run(() -> { });
        }
    }

    /** How many textures made while n frames are drawn are still alive after them. */
    public static int texturesLeftBy(int n) throws Exception {
        Callable<Integer> probe = () -> {
            Texture texture = new Texture(1, 1, Pixmap.Format.RGBA8888);
            int handle = texture.getTextureObjectHandle();
            texture.dispose();
            return handle;
        };
        int first = get(probe);
        frames(n);
        int last = get(probe);
        return get(() -> {
            int live = 0;
            for (int handle = first + 1; handle < last; handle++) {
                live += Gdx.gl20.glIsTexture(handle) ? 1 : 0;
            }
            return live;
        });
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!get(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
        }
    }

    /** A press and release at a point in game coordinates, as the window delivers it. */
    public static void tap(int x, int y) throws Exception {
        int sx = Math.round(x * SCALE), sy = Math.round(y * SCALE);
        run(() -> {
            input.touchDown(sx, sy, 0, 0);
            input.touchUp(sx, sy, 0, 0);
        });
        frames(1);
    }

    public static void back() throws Exception {
        run(() -> input.keyDown(Input.Keys.BACK));
        frames(1);
    }

    /** From the menu: Play, then a tap that starts the run. */
    public static void startRun() throws Exception {
        tap(235, 313);
        assertTrue(get(() -> world.isReady()));
        tap(340, 204);
        assertTrue(get(() -> world.isRunning()));
    }

    /**
     * Freezes the obstacles and puts the fish on a hook, then updates the world once by the given
     * delta: a long frame gives a score of that many whole seconds times the bonus, and from 4 s
     * on it outlasts a bait's immunity. The obstacles start afresh afterwards.
     */
    public static void dieWithScore(float seconds) throws Exception {
        waitFor(() -> world.getHandler().getHook1().getHook().height > 0);
        run(() -> {
            world.getHandler().stop();
            Rectangle hook = world.getHandler().getHook1().getHook();
            world.getFish().onRestart((int) hook.x, (int) hook.y);
            world.update(seconds, (Float) field(game.getScreen(), "runTime"));
            world.getHandler().restart();
        });
    }

    public static Fish fish() {
        return world.getFish();
    }
}
