/*
 * A bonus chest that can appear at most once between full restarts. While hidden and unused, each
 * update has a 2-in-8000 chance to spawn it at a random x at height 500. It then falls at 60 units
 * per second until y reaches -100. A circle of radius width/2 is kept for collision with a fish's
 * bounding circle. restart clears alreadyShowed, while restartOnlyPosition leaves it set.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;

public class Chest {
	
	private Vector2 position;
	private Vector2 velocity;
	
	private float width;
	private float height;
	
	private boolean onScreen;
	/**
	 * Set on spawn and cleared only by restart, so it limits each round to one appearance.
	 */
	private boolean alreadyShowed;
	
	private Circle chest;
	
	public Chest(float x, float y, float width, float height) {
		
		position = new Vector2(x, y);
		
		velocity = new Vector2(0, 60);
		
		this.width = width;
		this.height = height;
		
		onScreen = false;
		alreadyShowed = false;
		
		// The circle is centred half a width and half a height from the position.
		chest = new Circle(width / 2 + x, height / 2 + y, width / 2);
		
	}
	
	public void update(float delta, int ScreenWidth) {
		
		if(!onScreen && !alreadyShowed) {
		
			// Only 7998 and 7999 out of 0..7999 pass.
			if( (int) (Math.random() * 8000) >= 7998 ) {
			
				onScreen = true;
				
				alreadyShowed = true;
				
				position = getRandomPosition(ScreenWidth);
				
				chest.setPosition(position.x, position.y);
				
			}
			
		}else if(onScreen) {
			
			// After falling to -100 the chest hides, and alreadyShowed stays true.
			if(position.y > -100) {
				
				// A velocity of (0,60) is subtracted, so y decreases; delta 0.5 lowers it by 30.
				position.sub(velocity.cpy().scl(delta));
				
				chest.setPosition(position.x + width / 2, position.y + height / 2);
				
			}else {
				
				onScreen = false;
				
			}
			
		}
		
	}
	
	public void stop() {
		
		onScreen = false;
		
	}
	
	public Vector2 getRandomPosition(int limitX) {
		
		// x is 60..limitX-61; with limitX 800 it is 60..739.
		return new Vector2( (int) (Math.random() * (limitX - 120)) + 60, 500 );
		
	}
	
	public void restart(float x, float y) {
		
		position.x = x;
		position.y = y;
		
		chest.setPosition(x, y);
		
		onScreen = false;
		alreadyShowed = false;
		
    }
	
	public void restartOnlyPosition(float x, float y) {
		
		position.x = x;
		position.y = y;
		
		chest.setPosition(x, y);
		
		onScreen = false;
		
    }
	
	public boolean isOnScreen() {
		
		return onScreen;
		
	}
	
	 public float getX() {

        return position.x;

    }
    
    public float getY() {

        return position.y;

    }
    
    public float getWidth() {
    	
    	return width;
    	
    }
    
    public float getHeight() {
    	
    	return height;
    	
    }
    
    public Circle getChest() {
    	
    	return chest;
    	
    }
    
    public boolean collides(Fish fish) {
    	
    	return Intersector.overlaps(fish.getBoundingCircle(), chest);
    	
    }
	
}
