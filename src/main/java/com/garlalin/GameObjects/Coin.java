/*
 * A coin that flashes at random spots. While hidden, each update has a 1-in-8 chance to show it at
 * a random point. Once shown, it stays visible for two more updates, and the third moves it to
 * (-50,-50) and hides it. The collision rectangle follows the position and is tested against a
 * fish's bounding circle.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Coin {
	
	private Vector2 position;
		
	private float width;
	private float height;
	
	private boolean onScreen;
		
	/**
	 * Counts the updates since the coin appeared.
	 */
	private int cont;
	
	private Rectangle coin;
	
	public Coin(float x, float y, float width, float height) {
		
		position = new Vector2(x, y);
				
		this.width = width;
		this.height = height;
		
		onScreen = false;
		
		cont = 0;
		
		coin = new Rectangle(x, y, width, height);
		
	}
	
	public void update(int limitX, int limitY) {
		
		if(!onScreen) {
			
			int ran = (int) (Math.random() * 8);
			
			// ran is 0..7; both 0 and 7 satisfy ran % 7 == 0, and excluding 0 leaves only 7.
			if( ran % 7 == 0 && ran != 0) {
			
				onScreen = true;
				
				// x and y come from two separate getRandomPosition calls.
				position.x = getRandomPosition(limitX, limitY).x;
				position.y = getRandomPosition(limitX, limitY).y;
								
				coin.setPosition(position.x, position.y);
				
			}
			
		}else {
			
			// cont goes 0→1→2 over two updates, and the next update resets it and hides the coin.
			if(cont < 2) {
				
				cont++;
				
			}else {
					
				cont = 0;
				
				restart(-50, -50);
				
			}

			
		}
		
	}
	
	/**
	 * cont is not reset here, so the next appearance may last fewer updates.
	 */
	public void stop() {
		
		onScreen = false;
		
	}
	
	public Vector2 getRandomPosition(int limitX, int limitY) {
		
		// x is 20..limitX-21 and y is 20..limitY-21.
		return new Vector2( (int) (Math.random() * (limitX - 40)) + 20, (int) (Math.random() * (limitY - 40)) + 20 );
		
	}
	
	public void restart(float x, float y) {
		
		position.x = x;
		position.y = y;
		
		coin.setPosition(x, y);
		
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
    
    public Rectangle getCoin() {
    	
    	return coin;
    	
    }
    
    public boolean collides(Fish fish) {
    	
    	return Intersector.overlaps(fish.getBoundingCircle(), coin);
    	
    }
	
}
