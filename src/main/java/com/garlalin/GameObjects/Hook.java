/*
 * Models a hook on a rope that drops from the top edge and climbs back. start sets the x and the
 * speed and begins the fall, and update moves the hook down until y passes 408, then up until it
 * is above -height. The rope and hook rectangles follow it for collision tests. isWorking is true
 * for the whole trip, and restart returns the hook to idle.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Hook {

    private int width;
    private int height;
    private Vector2 position;
    private Vector2 velocity;
    private Rectangle rope;
    private Rectangle hook;
    private boolean isFalling;
    private boolean isClimb;


    public Hook(float x, float y, int width, int height, int speed){
        this.width = width;
        this.height = height;
        position = new Vector2(x,y);
        velocity = new Vector2(0,speed);
        rope = new Rectangle();
        hook = new Rectangle();
        isFalling = false;
        isClimb = false;
    }

    /**
     * The rectangles change only while the hook is in range; on the frame that passes 408 or
     * -height, only the state flips.
     */
    public void update(float delta){
        if (isFalling) {
            position.add(velocity.cpy().scl(delta));
            if (position.y <= 408) {
                // The rope is 3 wide, hangs from y 0 down to the hook top and sits at x + width/2
                // + width/4, which is 18 in for width 24.
                rope.set(position.x + width / 2 + width / 4, 0, 3, position.y);
                hook.set(position.x, position.y, width, height);
            } else {
                isFalling = false;
                isClimb = true;
            }
        }else if(isClimb){
            position.sub(velocity.cpy().scl(delta));
            if (position.y >= 0 - height) {
                rope.set(position.x + width / 2 + width / 4, 0, 3, position.y);
                hook.set(position.x, position.y, width, height);
            } else {
                //remove from screen
                isClimb = false;
            }
        }
    }

    /**
     * y is not reset, so a new fall starts from wherever the last climb left the hook.
     */
    public void start(int randomX, int randomS){
        // comes down
        isFalling = true;
        position.x = randomX;
        velocity.y = randomS;
    }

    /**
     * Motion freezes but the flags stay, so isWorking stays true.
     */
    public void stop(){
        velocity.y = 0;
    }

    public void restart(int x, int y){
        position.x = x;
        position.y = y;
        hook.x = x;
        hook.y = y;
        rope.height = 0;
        isFalling = false;
        isClimb = false;
    }

    public boolean isWorking(){
        return isFalling || isClimb;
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

    public Rectangle getRope() {
        return rope;
    }

    public Rectangle getHook() {
        return hook;
    }

    public boolean collides(Fish fish){
        return Intersector.overlaps(fish.getBoundingCircle(), rope) || Intersector.overlaps(fish.getBoundingCircle(), hook);
    }
}
