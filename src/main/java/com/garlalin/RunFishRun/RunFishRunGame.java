package com.garlalin.RunFishRun;

import com.badlogic.gdx.Game;
import com.garlalin.Screens.GameScreen;
import com.garlalin.ZBHelpers.AssetLoader;
import com.garlalin.ZBHelpers.IActivityRequestHandler;

/**
 * The game itself: hands the platform's handler (ads, Facebook, billing) to AssetLoader, loads
 * the assets and shows the one game screen.
 */
public class RunFishRunGame extends Game {

    public RunFishRunGame(IActivityRequestHandler handler) {
        AssetLoader.setIActivityRequestHandler(handler);
    }

    @Override
    public void create() {
        AssetLoader.load();
        setScreen(new GameScreen());
    }

    @Override
    public void dispose() {
        super.dispose();
        AssetLoader.dispose();
    }
}
