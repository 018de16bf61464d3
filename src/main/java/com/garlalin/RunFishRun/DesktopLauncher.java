package com.garlalin.RunFishRun;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in an 800x480 desktop window, with the desktop stand-in for the phone's ads,
 * Facebook and billing.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Run Fish Run";
        config.width = 800;
        config.height = 480;
        config.useGL20 = true;
        // Leaving the game ends the program normally instead of through System.exit(-1).
        config.forceExit = false;

        new LwjglApplication(new RunFishRunGame(new DesktopRequestHandler()), config);
    }
}
