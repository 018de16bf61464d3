/*
 * Models the player's fish sprite: it eases toward a clicked point, keeps a hit circle for touch
 * tests, and loads the level, experience, bonus and progress figures for the selected kind.
 * onClick sets a target and a per-axis distance, then each update call moves a fixed fraction of
 * that distance until both axes settle, and re-centres the circle. changeFish records the kind,
 * calls chargeStats to read saved progress from AssetLoader, and swaps the texture on its own two
 * regions and on the shared AssetLoader.fish and fish2 regions. Those regions must exist first, so
 * the five-argument constructor or initTexture has to run before changeFish.
 */
package com.garlalin.GameObjects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.garlalin.ZBHelpers.AssetLoader;

public class Fish {
	
	//TIPOS DE PECES Y BONIFICACIONES
	public static final int WHITE = 21;
	/**
	 * Kind codes, each a case label in both changeFish and chargeStats, so they must stay distinct
	 * constants. A value matching none of them leaves the textures and stats unchanged. The
	 * default fishselected of 0 equals ORANGE.
	 */
	public static final int ORANGE = 0;
	public static final int GREEN = 1;
	public static final int PURPLE = 2;
	public static final int RED = 3;
	public static final int BLUE = 5;
	public static final int YELLOW = 4;
	public static final int SKULL = 22;
	public static final int CLEAR = 23;
	/**
	 * For levels 1 to 9, each kind's exp_req in chargeStats equals its multiplier here times
	 * (level + 1) cubed. For example, orange at level 3 needs 25 * 64 = 1600, and skull at level 1
	 * needs 150 * 8 = 1200. The table values are written out, so changing a multiplier here does
	 * not change them.
	 */
	public static final int MOD_WHITE = 100;
	public static final int MOD_ORANGE = 25;
	public static final int MOD_GREEN = 40;
	public static final int MOD_PURPLE = 60;
	public static final int MOD_RED = 80;
	public static final int MOD_YELLOW = 180;
	public static final int MOD_BLUE = 240;
	public static final int MOD_SKULL = 150;
	public static final int MOD_CLEAR = 200;
	
	
	/**
	 * Kind code set through changeFish; onPressed copies it into AssetLoader.
	 */
	private int fishselected;
	/**
	 * Divisor used in update: each call moves 1/12 of the remaining distance on each axis and
	 * shrinks the remaining distance by the same amount.
	 */
	private int limit = 12;
	/**
	 * velocity holds the remaining distance per axis as a positive magnitude, not a signed speed.
	 * The direction of each step comes from comparing posIni with posDest.
	 */
	private Vector2 position, posIni, posDest, velocity;
	private int width;
	private float height;
	/**
	 * Set only by onClick, from whether the target lies left or right of the fish.
	 */
	private int direction = 1;
	private boolean isAlive = true;
	/**
	 * Xdone and Ydone start true and are cleared by onClick; onMove stays true until update finds
	 * both axes done.
	 */
	private boolean Xdone = true, Ydone =true, onMove = false;
	public static final int LEFT_TO_RIGHT = 1;
	public static final int RIGHT_TO_LEFT = 2;
	/**
	 * Positioned only in update, so touch tests use the position from the last update call.
	 */
	private Circle boundingCircle;
	/**
	 * level, exp, bonus, percent and exp_req keep these initial values until chargeStats runs,
	 * which the four-argument constructor never calls.
	 */
	private int level = 1;
	private int exp = 0;
	private int bonus = 1;
	private int percent = 0;
	private int exp_req = 10000000;
	
	/**
	 * texture1 is flipped vertically and texture2 both ways, making it the horizontal mirror of
	 * texture1. Both are null after the four-argument constructor until initTexture runs.
	 */
	TextureRegion texture1;
	TextureRegion texture2;
	
	
	/**
	 * Leaves both texture regions null and skips chargeStats, so callers must call initTexture
	 * before changeFish or drawing.
	 */
	public Fish(float x, float y, int width, int height) {
		this.width = width;
		this.height = height;
		position = new Vector2(x, y);
		posIni = new Vector2(0, 0);
		posDest = new Vector2(0, 0);
		velocity = new Vector2(0, 0);
		boundingCircle = new Circle();
		isAlive = true;
	}
	
	/**
	 * Builds both texture regions before calling changeFish, because changeFish sets their
	 * textures and would fail on null regions.
	 */
	public Fish(float x, float y, int width, int height, int fish) {
		this.width = width;
		this.height = height;
		position = new Vector2(x, y);
		posIni = new Vector2(0, 0);
		posDest = new Vector2(0, 0);
		velocity = new Vector2(0, 0);
		boundingCircle = new Circle();
		isAlive = true;
		texture1 = new TextureRegion(AssetLoader.texturefish, 0, 0, 64, 64);
		texture1.flip(false, true); // Inviertemos verticalmente.
		texture2 = new TextureRegion(AssetLoader.texturefish, 0, 0, 64, 64);
		texture2.flip(true, true); // Inviertemos horizontal y verticalmente.
		changeFish(fish);
	}
	
	/**
	 * Recreates both 64 by 64 regions from the first fish texture with fresh flips. A kind's own
	 * texture returns only with a later changeFish call.
	 */
	public void initTexture() {
		texture1 = new TextureRegion(AssetLoader.texturefish, 0, 0, 64, 64);
		texture1.flip(false, true); // Inviertemos verticalmente.
		texture2 = new TextureRegion(AssetLoader.texturefish, 0, 0, 64, 64);
		texture2.flip(true, true); // Inviertemos horizontal y verticalmente.
	}
	
	/**
	 * delta is unused, so motion advances a fixed fraction per call and depends on how often this
	 * is called. Since velocity equals the remaining distance, the fish approaches but never
	 * passes the target, and it stops once less than one unit away. For a 120-unit move, the first
	 * call moves 10 and leaves 110; the next moves about 9.17 and leaves about 100.83.
	 */
	public void update(float delta) {
		if(onMove) {
			// After onClick, posIni refers to the same vector as position, so this compares the
			// current position, not the start point, with the target.
			if(posIni.x < posDest.x) {
				if(velocity.x > 1) {
					position.x += velocity.x/limit;
					velocity.x -= velocity.x/limit;
				}else {
					Xdone = true;
				}
			}else {
				if(velocity.x > 1) {
					position.x -= velocity.x/limit;
					velocity.x -= velocity.x/limit;
				}else {
					Xdone = true;
				}
			}
			
			// Same easing on the vertical axis; a zero or sub-unit distance marks the axis done on
			// the first call.
			if(posIni.y < posDest.y) {
				if(velocity.y > 1) {
					position.y += velocity.y/limit;
					velocity.y -= velocity.y/limit;
				}else {
					Ydone = true;
				}
			}else {
				if(velocity.y > 1) {
					position.y -= velocity.y/limit;
					velocity.y -= velocity.y/limit;
				}else {
					Ydone = true;
				}
			}
			// Both axes must finish. die and onRestart zero velocity, which ends a running move
			// here on the next call.
			if(Xdone && Ydone) {
				onMove = false;
			}
		}
		// The circle centre is offset 8 units from position, with radius 24. It is refreshed on
		// every call, whether the fish is moving or not.
		boundingCircle.set(position.x + 8, position.y + 8, 24);
	}
	
	/**
	 * Sinks the fish 2 units per call, ignoring delta, and does not move the bounding circle.
	 */
	public void updateDeath(float delta) {
		position.y -= 2;
	}
	
	/**
	 * Ignored while dead. Sets the target 9 units left of and 6 units below the touch coordinates,
	 * and stores each axis's distance as velocity for update to ease off.
	 */
	public void onClick(int screenX, int screenY) {
		if(isAlive) {
			AssetLoader.flap.play();
			// From here posIni and position are one object, so the comparisons in update follow
			// the moving fish.
			posIni = this.position;
			posDest.x = screenX - 9;
			posDest.y = screenY - 6;
			
			// A tie falls to the else branch, giving zero horizontal velocity and LEFT_TO_RIGHT.
			if(position.x > posDest.x) {
				velocity.x = position.x - posDest.x;
				direction = Fish.RIGHT_TO_LEFT;
			}else {
				velocity.x = posDest.x - position.x;
				direction = Fish.LEFT_TO_RIGHT;
			}
			
			if(position.y > posDest.y) {
				velocity.y = position.y - posDest.y;
			}else {
				velocity.y = posDest.y - position.y;
			}
			
			// Clearing both flags starts a new move even if one is running; the new distances
			// replace the old ones.
			Xdone = false;
			Ydone = false;
			onMove = true;
		}
		
	}
	
	/**
	 * Tests the touch point against the circle from the last update. Only on a hit does it play a
	 * sound and save the current kind in AssetLoader.
	 */
	public boolean onPressed(int screenX, int screenY) {
		if(boundingCircle.contains(screenX, screenY)){
			AssetLoader.clic.play();
			AssetLoader.setFishSelected(this.fishselected);
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Zeroing velocity makes update mark both axes done, so a move in progress stops on the next
	 * update call. onMove itself is not cleared here.
	 */
	public void die() {
		isAlive = false;
		velocity.x = 0;
		velocity.y = 0;
	}
	
	/**
	 * Moves the fish to the given point and revives it; the circle follows only on the next update
	 * call.
	 */
	public void onRestart(int x, int y) {
		position.x = x;
		position.y = y;
		velocity.x = 0;
		velocity.y = 0;
		isAlive = true;
	}
	
	public float getX() {
		return position.x;
	}
	
	public float getY() {
		return position.y;
	}
	
	/**
	 * width is stored as an int and height as a float, but both are returned as float.
	 */
	public float getWidth(){
		return width;
	}
	
	public float getHeight(){
		return height;
	}
	
	/**
	 * Returns the live circle, which update keeps rewriting.
	 */
	public Circle getBoundingCircle() {
		return boundingCircle;
	}
	
	public boolean isAlive() {
		return isAlive;
	}
	
	public int getDirection() {
		return direction;
	}

	public int getFishSelected() {
		return fishselected;
	}

	/**
	 * Stats are loaded before textures are set. Changing AssetLoader.fish and fish2 affects every
	 * user of those shared regions. setTexture keeps each region's 64 by 64 bounds and its flips.
	 */
	public void changeFish(int fish) {
		this.fishselected = fish;
		chargeStats();
		switch(fishselected) {
		case Fish.ORANGE:
			texture1.setTexture(AssetLoader.texturefish);
			texture2.setTexture(AssetLoader.texturefish);
			AssetLoader.fish.setTexture(AssetLoader.texturefish);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish);
			break;
		case Fish.GREEN:
			texture1.setTexture(AssetLoader.texturefish2);
			texture2.setTexture(AssetLoader.texturefish2);
			AssetLoader.fish.setTexture(AssetLoader.texturefish2);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish2);
			break;
		case Fish.PURPLE:
			texture1.setTexture(AssetLoader.texturefish3);
			texture2.setTexture(AssetLoader.texturefish3);
			AssetLoader.fish.setTexture(AssetLoader.texturefish3);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish3);
			break;
		case Fish.RED:
			texture1.setTexture(AssetLoader.texturefish4);
			texture2.setTexture(AssetLoader.texturefish4);
			AssetLoader.fish.setTexture(AssetLoader.texturefish4);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish4);
			break;
		case Fish.YELLOW:
			texture1.setTexture(AssetLoader.texturefish5);
			texture2.setTexture(AssetLoader.texturefish5);
			AssetLoader.fish.setTexture(AssetLoader.texturefish5);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish5);
			break;
		case Fish.BLUE:
			texture1.setTexture(AssetLoader.texturefish6);
			texture2.setTexture(AssetLoader.texturefish6);
			AssetLoader.fish.setTexture(AssetLoader.texturefish6);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish6);
			break;
		case Fish.WHITE:
			texture1.setTexture(AssetLoader.texturefish0);
			texture2.setTexture(AssetLoader.texturefish0);
			AssetLoader.fish.setTexture(AssetLoader.texturefish0);
			AssetLoader.fish2.setTexture(AssetLoader.texturefish0);
			break;
		case Fish.SKULL:
			texture1.setTexture(AssetLoader.texturefishskull);
			texture2.setTexture(AssetLoader.texturefishskull);
			AssetLoader.fish.setTexture(AssetLoader.texturefishskull);
			AssetLoader.fish2.setTexture(AssetLoader.texturefishskull);
			break;
		case Fish.CLEAR:
			texture1.setTexture(AssetLoader.texturefishS1);
			texture2.setTexture(AssetLoader.texturefishS1);
			AssetLoader.fish.setTexture(AssetLoader.texturefishS1);
			AssetLoader.fish2.setTexture(AssetLoader.texturefishS1);
			break;
		}
	}

	public TextureRegion getTexture1() {
		return texture1;
	}

	public TextureRegion getTexture2() {
		return texture2;
	}
	
	/**
	 * Reads the saved level and exp for the current kind from AssetLoader, then picks bonus and
	 * exp_req from that kind's table. percent is exp * 100 / exp_req in truncating integer
	 * division: an orange fish at level 1 with 150 exp gives 15000 / 200 = 75. A level outside 1
	 * to 10 updates level and exp but leaves bonus, exp_req and percent at their previous values.
	 * An exp above 21474836 overflows the int multiplication.
	 */
	public void chargeStats() {
		switch(this.fishselected) {
		case Fish.ORANGE:
			this.level = AssetLoader.getFish1Level();
			this.exp = AssetLoader.getFish1Exp();
			switch(this.level) {
			case 1:
				this.bonus = 1;
				this.exp_req = 200;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 2;
				this.exp_req = 675;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 3;
				this.exp_req = 1600;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 4;
				this.exp_req = 3125;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 5;
				this.exp_req = 5400;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 6;
				this.exp_req = 8575;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 7;
				this.exp_req = 12800;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 8;
				this.exp_req = 18225;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 9;
				this.exp_req = 25000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 10;
				// Level 10 uses the same requirement as the field's initial value, and so does
				// every other kind's table.
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.GREEN:
			this.level = AssetLoader.getFish2Level();
			this.exp = AssetLoader.getFish2Exp();
			switch(this.level) {
			case 1:
				this.bonus = 2;
				this.exp_req = 320;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 3;
				this.exp_req = 1080;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 4;
				this.exp_req = 2560;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 5;
				this.exp_req = 5000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 6;
				this.exp_req = 8640;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 7;
				this.exp_req = 13720;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 8;
				this.exp_req = 20480;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 10;
				this.exp_req = 29160;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 12;
				this.exp_req = 40000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 14;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.PURPLE:
			this.level = AssetLoader.getFish3Level();
			this.exp = AssetLoader.getFish3Exp();
			switch(this.level) {
			case 1:
				this.bonus = 3;
				this.exp_req = 480;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 4;
				this.exp_req = 1620;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 5;
				this.exp_req = 3840;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 6;
				this.exp_req = 7500;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 7;
				this.exp_req = 12960;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 8;
				this.exp_req = 20580;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 10;
				this.exp_req = 30720;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 12;
				this.exp_req = 43740;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 14;
				this.exp_req = 60000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 18;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.RED:
			this.level = AssetLoader.getFish4Level();
			this.exp = AssetLoader.getFish4Exp();
			switch(this.level) {
			case 1:
				this.bonus = 5;
				this.exp_req = 640;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 6;
				this.exp_req = 2160;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 7;
				this.exp_req = 5120;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 8;
				this.exp_req = 10000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 10;
				this.exp_req = 17280;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 12;
				this.exp_req = 27440;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 15;
				this.exp_req = 40960;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 18;
				this.exp_req = 58320;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 21;
				this.exp_req = 80000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 24;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.YELLOW:
			this.level = AssetLoader.getFish5Level();
			this.exp = AssetLoader.getFish5Exp();
			switch(this.level) {
			case 1:
				this.bonus = 8;
				this.exp_req = 1440;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 10;
				this.exp_req = 4860;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 12;
				this.exp_req = 11520;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 14;
				this.exp_req = 22500;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 16;
				this.exp_req = 38880;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 18;
				this.exp_req = 61740;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 20;
				this.exp_req = 92160;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 23;
				this.exp_req = 131220;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 26;
				this.exp_req = 180000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 30;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.BLUE:
			this.level = AssetLoader.getFish6Level();
			this.exp = AssetLoader.getFish6Exp();
			switch(this.level) {
			case 1:
				this.bonus = 10;
				this.exp_req = 1920;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 12;
				this.exp_req = 6480;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 14;
				this.exp_req = 15360;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 16;
				this.exp_req = 30000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 18;
				this.exp_req = 51840;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 20;
				this.exp_req = 82320;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 23;
				this.exp_req = 122880;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 26;
				this.exp_req = 174960;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 30;
				this.exp_req = 240000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 35;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.WHITE:
			this.level = AssetLoader.getFish0Level();
			this.exp = AssetLoader.getFish0Exp();
			switch(this.level) {
			case 1:
				this.bonus = 2;
				this.exp_req = 800;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 2;
				this.exp_req = 2700;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 3;
				this.exp_req = 6400;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 3;
				this.exp_req = 12500;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 4;
				this.exp_req = 21600;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 5;
				this.exp_req = 34300;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 6;
				this.exp_req = 51200;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 7;
				this.exp_req = 72900;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 8;
				this.exp_req = 100000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 10;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.SKULL:
			this.level = AssetLoader.getFishSkullLevel();
			this.exp = AssetLoader.getFishSkullExp();
			switch(this.level) {
			case 1:
				this.bonus = 5;
				this.exp_req = 1200;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 5;
				this.exp_req = 4050;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 6;
				this.exp_req = 9600;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 7;
				this.exp_req = 18750;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 8;
				this.exp_req = 32400;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 9;
				this.exp_req = 51450;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 10;
				this.exp_req = 76800;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 12;
				this.exp_req = 109350;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 14;
				this.exp_req = 150000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 16;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		case Fish.CLEAR:
			this.level = AssetLoader.getFishS1Level();
			this.exp = AssetLoader.getFishS1Exp();
			switch(this.level) {
			case 1:
				this.bonus = 10;
				this.exp_req = 1600;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 2:
				this.bonus = 11;
				this.exp_req = 5400;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 3:
				this.bonus = 12;
				this.exp_req = 12800;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 4:
				this.bonus = 13;
				this.exp_req = 25000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 5:
				this.bonus = 14;
				this.exp_req = 43200;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 6:
				this.bonus = 16;
				this.exp_req = 68600;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 7:
				this.bonus = 18;
				this.exp_req = 102400;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 8:
				this.bonus = 20;
				this.exp_req = 145800;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 9:
				this.bonus = 22;
				this.exp_req = 200000;
				this.percent = this.exp*100/this.exp_req;
				break;
			case 10:
				this.bonus = 24;
				this.exp_req = 10000000;
				this.percent = this.exp*100/this.exp_req;
				break;
			}
			break;
		}
	}
	
	public int getLevel() {
		return this.level;
	}

	public int getExp() {
		return this.exp;
	}
	
	public int getBonus() {
		return this.bonus;
	}
	
	/**
	 * Whole-number percentage from the last chargeStats call; it is not refreshed until
	 * chargeStats runs again.
	 */
	public int getPercent() {
		return this.percent;
	}

	public int getExpReq() {
		return this.exp_req;
	}
}
