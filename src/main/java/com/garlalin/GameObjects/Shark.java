/*
 * Moves a shark rectangle horizontally across the screen in one of two directions and tests fish
 * against it. start places the shark just off its entry edge with a new y, speed and direction.
 * update moves it until it has fully left the far edge, and isWorking reports whether it is still
 * crossing. stop only zeroes its speed and sets isStop.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Shark {
    // movement directions
    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;

    /**
     * Set by stop and cleared by start; restart leaves it unchanged.
     */
    private boolean isStop = true;

    private int width;
    private int height;
    private int direction;
    private Vector2 position;
    private Vector2 velocity;
    private Rectangle shark;
    private boolean onScreen;
    private int ScreenWidth;

    public Shark(float x, float y, int width, int height, int speed, int direction, int ScrWidth){
        this.width = width;
        this.height = height;
        this.direction = direction;
        position = new Vector2(x,y);
        velocity = new Vector2(speed,0);
        shark = new Rectangle();
        onScreen = false;
        ScreenWidth = ScrWidth;
    }

    /**
     * A direction other than the two constants leaves the shark where it is.
     */
    public void update(float delta){
        if(onScreen){
            if(direction == LEFT_TO_RIGHT) {
                position.add(velocity.cpy().scl(delta));
                // The crossing ends once the left edge passes ScreenWidth.
                if(position.x <= ScreenWidth) {
                    shark.set(position.x, position.y, width, height);
                }else{
                    onScreen = false;
                }
            }else if(direction == RIGHT_TO_LEFT){
                position.sub(velocity.cpy().scl(delta));
                // The crossing ends once the right edge, x + width, is below 0.
                if (position.x + width >= 0) {
                    shark.set(position.x, position.y, width, height);
                } else {
                    onScreen = false;
                }
            }
        }
    }

    public void start(int randomY, int randomS, int direction){
        onScreen = true;
        isStop = false;
        position.y = randomY;
        velocity.x = randomS;
        this.direction = direction;
        if(direction == LEFT_TO_RIGHT){
            // Starts fully off the left edge, for example at x -280 for width 280; a right-to-left
            // crossing starts at ScreenWidth + 3.
            position.x = 0 - width;
        }else if(direction == RIGHT_TO_LEFT){
            position.x = ScreenWidth + 3;
        }
    }

    public void stop(){
        velocity.x = 0;
        isStop = true;
    }

    /**
     * Becomes idle; isStop and the speed are left as they were.
     */
    public void restart(int x, int y){
        position.x = x;
        position.y = y;
        shark.setPosition(x,y);
        onScreen = false;
    }

    public boolean isWorking(){
        return onScreen;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Rectangle getShark() {
        return shark;
    }

    public int getDirection() {
        return direction;
    }

    public boolean isStop() {
        return isStop;
    }

    public boolean collides(Fish fish){
        return Intersector.overlaps(fish.getBoundingCircle(), shark);
    }
}
