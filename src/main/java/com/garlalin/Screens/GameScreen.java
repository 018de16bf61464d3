package com.garlalin.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.garlalin.GameWorld.GameRenderer;
import com.garlalin.GameWorld.GameWorld;
import com.garlalin.ZBHelpers.InputHandler;

/**
 * Fits a world 408 high to the screen, then each frame updates the world and draws it.
 */
public class GameScreen implements Screen {

    private GameWorld world;
    private GameRenderer renderer;
    private float runTime = 0;

    public GameScreen() {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameHeight = 408;
        // 800x480 gives 680, so midPointX 340.
        float gameWidth = screenWidth * gameHeight / screenHeight;
        int midPointX = (int) (gameWidth / 2);

        world = new GameWorld(midPointX);
        // GameRenderer takes the InputHandler from Gdx.input, so it must be set first.
        Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth,
                screenHeight / gameHeight) {
            @Override
            public boolean keyDown(int keycode) {
                // A desktop has no BACK key: Escape is handed on as BACK.
                return super.keyDown(keycode == Input.Keys.ESCAPE ? Input.Keys.BACK : keycode);
            }
        });
        renderer = new GameRenderer(world, (int) gameWidth, midPointX);
    }

    @Override
    public void render(float delta) {
        runTime += delta;
        world.update(delta, runTime);
        renderer.render(delta, runTime);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
