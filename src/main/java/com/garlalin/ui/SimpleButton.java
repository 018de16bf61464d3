package com.garlalin.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A rectangle in game coordinates drawn with an up and a down region. A release counts as a click
 * only inside the bounds and only after a press on this same button.
 */
public class SimpleButton {

    private TextureRegion buttonUp;
    private TextureRegion buttonDown;
    private TextureRegion icon;

    private Rectangle bounds;

    private boolean isPressed = false;

    public SimpleButton(float x, float y, float width, float height,
                        TextureRegion buttonUp, TextureRegion buttonDown) {
        this(x, y, width, height, buttonUp, buttonDown, null);
    }

    public SimpleButton(float x, float y, float width, float height,
                        TextureRegion buttonUp, TextureRegion buttonDown, TextureRegion icon) {
        this.buttonUp = buttonUp;
        this.buttonDown = buttonDown;
        this.icon = icon;

        bounds = new Rectangle(x, y, width, height);
    }

    public boolean isTouchDown(int screenX, int screenY) {
        if (bounds.contains(screenX, screenY)) {
            isPressed = true;
            return true;
        }
        return false;
    }

    /**
     * Every release clears the press, wherever it lands.
     */
    public boolean isTouchUp(int screenX, int screenY) {
        boolean clicked = isPressed && bounds.contains(screenX, screenY);
        isPressed = false;
        return clicked;
    }

    public void draw(SpriteBatch batcher) {
        if (isPressed) {
            batcher.draw(buttonDown, bounds.x, bounds.y, bounds.width, bounds.height);
        } else {
            batcher.draw(buttonUp, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    // the button with its item picture over it
    public void drawWithTexture(SpriteBatch batcher) {
        draw(batcher);
        batcher.draw(icon, bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public void setX(float x) {
        bounds.x = x;
    }
}
