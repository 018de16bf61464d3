/*
 * Keeps a growing list of fish, fills it from unlock flags, moves every fish each frame, sends at
 * most one fish per frame to a random point, routes touches to the fish and draws them. update,
 * onPressed and drawAquarium all walk the same list in insertion order. A touch stops at the first
 * fish that reports a hit and hands that fish's selection to the world. Nothing here removes fish,
 * so the list only grows through initFish and addFish.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garlalin.GameWorld.GameWorld;
import com.garlalin.ZBHelpers.AssetLoader;

import java.util.ArrayList;
import java.util.List;

public class Aquarium {
	
	/**
	 * World that receives the selected fish from onPressed.
	 */
	private GameWorld myWorld;
	
	private List<Fish> aquarium;
	
	/**
	 * Bounds the random x used for spawning and retargeting.
	 */
	int ScreenWidth;
	
	public Aquarium(int Swidth, GameWorld myWorld) {
		
		this.myWorld = myWorld;
		
		aquarium = new ArrayList<Fish>();
		
		ScreenWidth = Swidth;
		
	}
	
	public void initFish() {
		
		// The orange fish is always added. Spawn x is 50..ScreenWidth-51 and y is 25..224; with
		// ScreenWidth 800, getRandom(700) gives 0..699, so x is 50..749.
		aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.ORANGE));
		
		// Each unlocked type adds one fish. The list is never cleared here, so calling initFish
		// twice adds a second set.
		if(AssetLoader.getFish2Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.GREEN));
		if(AssetLoader.getFish3Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.PURPLE));
		if(AssetLoader.getFish4Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.RED));
		if(AssetLoader.getFish5Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.YELLOW));
		if(AssetLoader.getFish6Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.BLUE));
		if(AssetLoader.getFish0Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.WHITE));
		if(AssetLoader.getFishskullUnlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.SKULL));
		if(AssetLoader.getFishS1Unlock()) aquarium.add(new Fish(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25, 64, 64, Fish.CLEAR));
		
	}
	
	public void addFish(Fish fish) {
		
		aquarium.add(fish);
		
	}
	
	public void update(float delta) {
		
		boolean retargeted = false;
		
		for(int i = 0; i < aquarium.size(); i++) {
			
			aquarium.get(i).update(delta);
			
			// Only 398 and 399 out of 0..399 pass, a 2-in-400 chance per fish per call; at most
			// one fish is retargeted per call, and every fish is still updated.
			if(!retargeted && getRandom(400) >= 398) {
				
				// The new target uses the same x and y ranges as the spawn positions in initFish.
				aquarium.get(i).onClick(getRandom(ScreenWidth - 100) + 50, getRandom(200) + 25);
				
				retargeted = true;
				
			}
			
		}
		
	}
	
	/**
	 * Math.random is in [0,1), so the cast truncates the result to 0..maxLimit-1; a maxLimit of 0
	 * gives 0.
	 */
	public int getRandom(int maxLimit) {
		
		return (int) (Math.random() * maxLimit);
		
	}
	
	/**
	 * Fish are checked in list order, so when fish overlap, the one added earliest takes the
	 * touch.
	 */
	public boolean onPressed(int screenX, int screenY) {
		
		for(int i = 0; i < aquarium.size(); i++) {
			
			if(aquarium.get(i).onPressed(screenX, screenY)) {
				
				myWorld.setFishSelected(aquarium.get(i).getFishSelected());
				
				return true;
				
			}
			
		}
		
		return false;
		
	}
	
	/**
	 * The index must be 0..getSize()-1, otherwise ArrayList throws IndexOutOfBoundsException.
	 */
	public Fish getFish(int index) {
		
		return aquarium.get(index);
		
	}
	
	public int getSize() {
		
		return aquarium.size();
		
	}
	
	public void drawAquarium(SpriteBatch batcher) {
		
		for(int i = 0; i < aquarium.size(); i++) {
			
			// RIGHT_TO_LEFT uses the first texture, any other value the second; sprites are drawn 24
			// units left of and below the fish position.
			if(aquarium.get(i).getDirection() == Fish.RIGHT_TO_LEFT) {
			
				batcher.draw(aquarium.get(i).getTexture1(), aquarium.get(i).getX() - 24, aquarium.get(i).getY() - 24, aquarium.get(i).getWidth(), aquarium.get(i).getHeight());
				
			}else {
				
				batcher.draw(aquarium.get(i).getTexture2(), aquarium.get(i).getX() - 24, aquarium.get(i).getY() - 24, aquarium.get(i).getWidth(), aquarium.get(i).getHeight());
								
			}
    	
		}
		
	}
	
}
