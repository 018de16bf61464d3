/*
 * A sprite that stays idle until start places it just past one screen edge at a given height and
 * speed. Each update then moves it horizontally by speed times delta until it has fully left the
 * opposite edge. onScreen gates movement and is what isWorking reports. isStop changes only in
 * start and stop, so stop zeroes the speed without hiding the sprite, and restart hides it without
 * touching the speed.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.math.Vector2;

public class BackChar {
	 	
    private Vector2 position;
    private Vector2 velocity;
    private int width;
    private int height;
    private int direction;
    private boolean onScreen;
    
    private int ScreenWidth;
    
    /**
     * Starts true, so a new sprite reports stopped until its first start.
     */
    private boolean isStop = true;
    
    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;

     
    public BackChar(float x, float y, int width, int height, int speed, int direction, int ScrWidth) {
        
    	this.width = width;
        this.height = height;
        
        this.direction = direction;

        position = new Vector2(x, y);
        // Speed is kept as a positive x; direction decides whether update adds or subtracts it.
        velocity = new Vector2(speed, 0);
        
        onScreen = false;
        
        ScreenWidth = ScrWidth;
        
    }

    public void update(float delta) {
    	
    	if(onScreen) {
                
    		if(direction == LEFT_TO_RIGHT) {
    			
    			// cpy keeps the stored velocity from being scaled in place; speed 120 with delta
    			// 0.5 moves 60 units.
    			position.add(velocity.cpy().scl(delta));
    			
                // Hides only once the left edge passes ScreenWidth, that is, when the whole sprite
                // is off the right side.
                if(position.x > ScreenWidth) {
                    
                	onScreen = false;
                	
                }
                
    		}else if(direction == RIGHT_TO_LEFT) {
    			
    			position.sub(velocity.cpy().scl(delta));
    			
                // Hides once the right edge is below 0.
                if(position.x + width < 0) {
                    
                	onScreen = false;
                	
                }
                
    		}
    		
    	}
    	
    }
    
    /**
     * x is set only for the two direction constants; y and speed are always overwritten.
     */
    public void start(int randomY, int randomS, int direction) {
    	
    	onScreen = true;
    	
    	isStop = false;
    	
    	position.y = randomY;
    	velocity.x = randomS;
    	
    	this.direction = direction;
    	
    	if(direction == LEFT_TO_RIGHT) {
			
    		// Starting one width left of 0 lets the sprite enter fully hidden.
    		position.x = 0 - this.width;
    		
		}else if(direction == RIGHT_TO_LEFT) {
			
			position.x = ScreenWidth + 3;
			
		}
    	
    }
    
    /**
     * onScreen is left unchanged, so isWorking can stay true while the sprite no longer moves.
     */
    public void stop() {
    	
    	velocity.x = 0;
    	
    	isStop = true;
    	
    }
    
    public void restart(int x, int y) {
    	
        position.x = x;
        position.y = y;
        
        onScreen = false;
    	
    }
    
    public boolean isWorking() {
    	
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
    
    public int getDirection() {
    	
    	return this.direction;
    	
    }
    
    public boolean isStop() {
    	
    	return isStop;
    	
    }
	
}
