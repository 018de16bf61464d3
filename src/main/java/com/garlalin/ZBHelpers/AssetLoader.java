/*
 * Loads and holds the game's graphics, fonts, sounds and saved player state in static fields, and
 * forwards platform requests to a registered handler. load() must run first. It creates the
 * AssetManager and builds the logos, water, ship, seaweed, loading strip and fonts right away. It
 * then queues every other texture and sound for loading in steps, and opens the preferences with
 * defaults for missing keys. Callers then call checkUpdateManager() until it returns true, and
 * only then loadingFromManager(), which fetches the queued assets and cuts them into regions and
 * animations. The preference accessors share the prefs field, the platform methods share
 * myRequestHandler, and dispose() releases the resources at shutdown.
 */
package com.garlalin.ZBHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Every member is static, so the class is used without instances and all callers read the same
 * fields. Texture, region and animation fields stay null until load() or loadingFromManager()
 * assigns them.
 */
public class AssetLoader {
	/**
	 * Assigned in load(). checkUpdateManager(), loadingFromManager() and dispose() dereference it,
	 * so calling any of them before load() throws NullPointerException.
	 */
	public static AssetManager manager;

	
	/**
	 * Platform bridge set through setIActivityRequestHandler(). Each method from showAds() to
	 * setAmountBought() calls it directly, so it must be registered before any of them runs.
	 */
	private static IActivityRequestHandler myRequestHandler;
	
	//texturas
	public static Texture loadingTexture;
	/**
	 * Sixteen 128x32 frames cut from the loading strip in load() and played by loadingAnim.
	 */
	public static TextureRegion[] loadTR;
	/**
	 * Sheet holding three 200x94 cells at (0,0), (200,0) and (0,94), so it must be at least
	 * 400x188.
	 */
	public static Texture textureshark;
	public static Texture monster;
	/**
	 * Per-fish sheets fetched from the manager in loadingFromManager(). Only texturefish is cut
	 * into regions there; the others stay whole textures.
	 */
	public static Texture texturefish,texturefish2,texturefish3, texturefish4,texturefish5,texturefish6;
	public static Texture fishdead;
	public static Texture texturehook;
	public static Texture water;
	public static Texture logoTexture;
	public static Texture logoGame;
	public static Texture textureship;
	public static Texture algastexture;
	public static Texture rewardsT;
	public static Texture tinyp;
	public static Texture arrowTexture;
	public static Texture playButton;
	public static Texture aquariumButton;
	public static Texture okButton;
	public static Texture shareT;
	public static Texture GOmenu;
	public static Texture leaderboard;
	public static Texture fb;
	public static Texture shop;
	public static Texture settings;
	public static Texture coinT;
	public static Texture texturefish0, texturefishskull, texturefishS1;
	
	
	//Animation
	public static Animation loadingAnim;
	/**
	 * Ping-pongs over sharkBack, shark and sharkFront at 0.1 s per frame. sharkAnimation2 plays
	 * the same cells mirrored on x.
	 */
	public static Animation sharkAnimation;
	public static Animation sharkAnimation2;
	/**
	 * Six-frame loop built from monsterTR. monsterAnim2 plays the x-mirrored monsterTR2.
	 */
	public static Animation monsterAnim;
	public static Animation monsterAnim2;
	/**
	 * Seaweed sway, built in load() so it exists before the asset queue has finished.
	 */
	public static Animation algasanim;
	
	//fonts
	public static BitmapFont font;
	/**
	 * Each font is loaded in load() and scaled to 60% with a negative y scale, so text shares the
	 * vertical flip of the regions.
	 */
	public static BitmapFont baveuse;
	public static BitmapFont alfa;
	
	//textureregions
	public static TextureRegion no, gom, hook;
	/**
	 * Regions here are cut in loadingFromManager(), and every one is flipped on y. Up/Down pairs
	 * come from stacked rows of one sheet. The shark ...2 regions, fishgroup2, fish2, fishItem and
	 * the Right arrows are x-mirrored copies.
	 */
	public static TextureRegion noDown;
	public static TextureRegion sharkBack;
	public static TextureRegion sharkBack2;
	public static TextureRegion shark2;
	public static TextureRegion sharkFront2;
	public static TextureRegion shark;
	public static TextureRegion sharkFront;
	public static TextureRegion fishgroup, fishgroup2;
	public static TextureRegion fish, fish2, fishd, fishItem;
	public static TextureRegion bait,food;
	public static TextureRegion ship, logo, logoG;
	public static TextureRegion algas1, algas2, algas3;
	public static TextureRegion backpanelleftcorner,backpanelrightcorner,backpanelfill;
	public static TextureRegion tinypleft,tinypright,tinypfill;
	public static TextureRegion arrowLeft,arrowRight,arrowLeftDown,arrowRightDown;
	public static TextureRegion playButtonUp, playButtonDown;
	public static TextureRegion aquariumButtonUp, aquariumButtonDown;
	public static TextureRegion restartButtonUp, restartButtonDown;
	public static TextureRegion shareUp, shareDown;
	public static TextureRegion shopt,leaderboardT, leaderIcon;
	public static TextureRegion settingst;
	public static TextureRegion coinTR,coinShop, chestbig;
	public static TextureRegion buyUp, buyDown, baitUp, baitDown, foodUp, foodDown, chest, fbt, invite;
	public static TextureRegion itemUp, itemDown, shoptitle;
	public static TextureRegion buy1dolar, buy2dolar, buy3dolar, buy5dolar, buy10dolar, buy15dolar, buyOffer;
	
	//Monster Animation
	public static TextureRegion[] monsterTR;
	/**
	 * Holds the same six cells as monsterTR, flipped on x as well as y.
	 */
	public static TextureRegion[] monsterTR2;
	
	//sounds
	public static Sound dead;
	/**
	 * The effects are loaded as whole Sound clips. song is Music, which libGDX streams, and it is
	 * set to loop at half volume in loadingFromManager().
	 */
	public static Sound flap;
	public static Sound coin;
	public static Sound clic;
	public static Music song;
			
	
	//crear el preference
	private static Preferences prefs;
	
	
	/**
	 * Must run before any other member, because it creates the manager and prefs that most methods
	 * dereference. Assets made with new Texture and new BitmapFont load synchronously on the
	 * calling thread. manager.load() only queues a file, so nothing queued is usable until
	 * checkUpdateManager() has returned true.
	 */
	public static void load() {
		// The manager has to exist before the manager.load() calls further down can queue files
		// into it.
		manager = new AssetManager();
		
		
		//textures
		logoTexture = new Texture(Gdx.files.internal("data/logo.png"));
		// Linear filtering smooths the texture when it is drawn at a size other than its own.
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Takes the 512x256 area at the top-left corner and flips it on y, as every region in this
		// class is flipped.
		logo = new TextureRegion(logoTexture, 0, 0, 512, 256);
		logo.flip(false, true);
				
		logoGame = new Texture(Gdx.files.internal("data/runfishlogo.png"));
		logoGame.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logoG = new TextureRegion(logoGame, 0, 0, 512, 256);
		logoG.flip(false, true);
		
		water = new Texture(Gdx.files.internal("data/water.jpg"));
		water.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Repeat wrap makes texture coordinates beyond 0..1 tile the image. A draw wider than the
		// texture therefore repeats the water instead of smearing its edge pixels.
		water.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
		
		textureship = new Texture(Gdx.files.internal("data/backgroundship.png"));
		textureship.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ship = new TextureRegion(textureship,0,0,512,256);
		ship.flip(false, true);
		
		algastexture = new Texture(Gdx.files.internal("data/algas.png"));
		algastexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Three 170x250 cells at x = 0, 174 and 354, so the sheet must be at least 524 wide.
		algas1 = new TextureRegion(algastexture, 0,0,170,250);
		algas1.flip(false, true);
		algas2 = new TextureRegion(algastexture, 174,0,170,250);
		algas2.flip(false, true);
		algas3 = new TextureRegion(algastexture, 354,0,170,250);
		algas3.flip(false, true);
		
		// With LOOP_PINGPONG and 0.5 s frames this order plays algas2, algas1, algas3, algas1 and
		// then repeats, so one full sway takes 2 s.
		TextureRegion[] algas = {algas2,algas1,algas3};
		algasanim = new Animation(.5f, algas);
		algasanim.setPlayMode(Animation.LOOP_PINGPONG);

		loadingTexture = new Texture(Gdx.files.internal("data/loading-animation.png"));
		loadingTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Frame i sits at y = i*32, so frame 15 starts at y = 480 and the sheet must be at least
		// 128x512. Sixteen frames at 0.05 s make a 0.8 s loop.
		loadTR = new TextureRegion[16];
		for (int i = 0; i < 16; i++) {
			loadTR[i]  = new TextureRegion(loadingTexture, 0,i*32,128,32);
			loadTR[i].flip(false, true);
		}
		
		loadingAnim = new Animation(.05f, loadTR);
		loadingAnim.setPlayMode(Animation.LOOP);
		
		//fonts
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"));
		// A scale of (.6, -.6) draws glyphs at 60% size and mirrored on y, matching the flipped
		// regions. For example, a 20-pixel line height becomes 12 pixels.
		font.setScale(.6f,-.6f);	
		
		baveuse = new BitmapFont(Gdx.files.internal("data/baveuse.fnt"));
		baveuse.setScale(.6f,-.6f);	
		
		alfa = new BitmapFont(Gdx.files.internal("data/alfa.fnt"));
		alfa.setScale(.6f,-.6f);
		
		//carga de texturas, todas con el mismo parametro de filtrado
		TextureLoader.TextureParameter param = new TextureParameter();
		// One parameter object is passed to every queued texture, so all of them get linear min
		// and mag filtering. The textures built directly above set their filters themselves.
		param.minFilter = TextureFilter.Linear;
		param.magFilter = TextureFilter.Linear;
		// loadingFromManager() fetches queued textures by these exact path strings. A path changed
		// here but not there makes manager.get() throw because that asset was never loaded.
		manager.load("data/shark_animate.png",Texture.class,param);
		manager.load("data/anim_back_monster.png",Texture.class,param);
		manager.load("data/back_fish.png",Texture.class,param);
		manager.load("data/pez.png",Texture.class,param);
		manager.load("data/pez2.png",Texture.class,param);
		manager.load("data/pez3.png",Texture.class,param);
		manager.load("data/pez4.png",Texture.class,param);
		manager.load("data/pez5.png",Texture.class,param);
		manager.load("data/pez6.png",Texture.class,param);
		manager.load("data/pezd.png",Texture.class,param);
		manager.load("data/pez0.png",Texture.class,param);
		manager.load("data/pezskull.png",Texture.class,param);
		manager.load("data/pez_special1.png",Texture.class,param);
		manager.load("data/bait.png",Texture.class,param);
		manager.load("data/flake_food.png",Texture.class,param);
		manager.load("data/hook.png",Texture.class,param);
		manager.load("data/coin.png",Texture.class,param);
		manager.load("data/chest_bubble.png",Texture.class,param);
		manager.load("data/chest.png",Texture.class,param);
		manager.load("data/fb_icon.png",Texture.class,param);
		manager.load("data/invite.png",Texture.class,param);
		manager.load("data/leaderboard_icon.png",Texture.class,param);
		manager.load("data/shop_icon.png",Texture.class,param);
		manager.load("data/settings-icon.png",Texture.class,param);
		manager.load("data/get_coins.png",Texture.class,param);
		manager.load("data/buy_button.png",Texture.class,param);
		manager.load("data/back_items.png",Texture.class,param);
		manager.load("data/bait_button.png",Texture.class,param);
		manager.load("data/flake_food_button.png",Texture.class,param);
		manager.load("data/buy_1dolar.png",Texture.class,param);
		manager.load("data/buy_2dolar.png",Texture.class,param);
		manager.load("data/buy_3dolar.png",Texture.class,param);
		manager.load("data/buy_5dolar.png",Texture.class,param);
		manager.load("data/buy_10dolar.png",Texture.class,param);
		manager.load("data/buy_15dolar.png",Texture.class,param);
		manager.load("data/offer_new_year.png", Texture.class,param);
		manager.load("data/gameover_menu.png",Texture.class,param);
		manager.load("data/backrewards.png",Texture.class,param);
		manager.load("data/tinypanel.png",Texture.class,param);
		manager.load("data/arrow.png",Texture.class,param);
		manager.load("data/play.png",Texture.class,param);
		manager.load("data/aquarium.png", Texture.class, param);
		manager.load("data/ok.png",Texture.class,param);
		manager.load("data/nope.png",Texture.class,param);
		manager.load("data/share.png",Texture.class,param);
		manager.load("data/leaderboard.png",Texture.class,param);
		manager.load("data/shop.png", Texture.class,param);
		
		//carga de las sounds
		manager.load("data/deathfish.wav",Sound.class);
		// Sounds are queued without parameters. The song is queued as Music, so the manager hands
		// back a streaming handle, not a decoded clip.
		manager.load("data/fishmove.mp3",Sound.class);
		manager.load("data/coin.wav",Sound.class);	
		manager.load("data/clic.mp3",Sound.class);
		manager.load("data/song.wav", Music.class);


		
		//los preferences
		prefs = Gdx.app.getPreferences("RunFishRun");
		// Each check writes a default only when the key is absent, so stored progress survives
		// every later call of load(). These puts stay in memory until a setter below calls
		// flush().
		if (!prefs.contains("highScore")) {
			prefs.putInteger("highScore", 0);
		}
		if (!prefs.contains("Coins")) {
			prefs.putInteger("Coins", 0);
		}
		if (!prefs.contains("fishselected")) {
			prefs.putInteger("fishselected", 0);
		}
		if (!prefs.contains("fish2unlock")) {
			prefs.putBoolean("fish2unlock", false);
		}
		if (!prefs.contains("fish3unlock")) {
			prefs.putBoolean("fish3unlock", false);
		}
		if (!prefs.contains("fish4unlock")) {
			prefs.putBoolean("fish4unlock", false);
		}
		if (!prefs.contains("fish5unlock")) {
			prefs.putBoolean("fish5unlock", false);
		}
		if (!prefs.contains("fish6unlock")) {
			prefs.putBoolean("fish6unlock", false);
		}
		if (!prefs.contains("fish0unlock")) {
			prefs.putBoolean("fish0unlock", false);
		}
		if (!prefs.contains("fishskullunlock")) {
			prefs.putBoolean("fishskullunlock", false);
		}
		if (!prefs.contains("fishS1unlock")) {
			prefs.putBoolean("fishS1unlock", false);
		}
		if (!prefs.contains("missions")) {
			// Among the defaults, missions and every fish level start at 1, while scores, coins
			// and experience start at 0.
			prefs.putInteger("missions", 1);
		}
		if (!prefs.contains("fish1level")) {
			prefs.putInteger("fish1level", 1);
		}
		if (!prefs.contains("fish2level")) {
			prefs.putInteger("fish2level", 1);
		}
		if (!prefs.contains("fish3level")) {
			prefs.putInteger("fish3level", 1);
		}
		if (!prefs.contains("fish4level")) {
			prefs.putInteger("fish4level", 1);
		}
		if (!prefs.contains("fish5level")) {
			prefs.putInteger("fish5level", 1);
		}
		if (!prefs.contains("fish6level")) {
			prefs.putInteger("fish6level", 1);
		}
		if (!prefs.contains("fish0level")) {
			prefs.putInteger("fish0level", 1);
		}
		if (!prefs.contains("fishskulllevel")) {
			prefs.putInteger("fishskulllevel", 1);
		}
		if (!prefs.contains("fishS1level")) {
			prefs.putInteger("fishS1level", 1);
		}
		if (!prefs.contains("fish1exp")) {
			prefs.putInteger("fish1exp", 0);
		}
		if (!prefs.contains("fish2exp")) {
			prefs.putInteger("fish2exp", 0);
		}
		if (!prefs.contains("fish3exp")) {
			prefs.putInteger("fish3exp", 0);
		}
		if (!prefs.contains("fish4exp")) {
			prefs.putInteger("fish4exp", 0);
		}
		if (!prefs.contains("fish5exp")) {
			prefs.putInteger("fish5exp", 0);
		}
		if (!prefs.contains("fish6exp")) {
			prefs.putInteger("fish6exp", 0);
		}
		if (!prefs.contains("fish0exp")) {
			prefs.putInteger("fish0exp", 0);
		}
		if (!prefs.contains("fishskullexp")) {
			prefs.putInteger("fishskullexp", 0);
		}
		if (!prefs.contains("fishS1exp")) {
			prefs.putInteger("fishS1exp", 0);
		}

		if (!prefs.contains("baits")) {
			// A new player starts with two baits and two food items.
			prefs.putInteger("baits", 2);
		}
		if (!prefs.contains("food")) {
			prefs.putInteger("food", 2);
		}
		if (!prefs.contains("loginActive")) {
			prefs.putBoolean("loginActive", false);
		}
		if (!prefs.contains("NotificationMessage")) {
			prefs.putInteger("NotificationMessage", 0);
		}
		
		
	
	}
	
	/**
	 * Stores val with no comparison to getHighScore(), so passing a lower score replaces a higher
	 * stored one. Checking the value is the caller's job.
	 */
	public static void setHighScore(int val) {
		prefs.putInteger("highScore", val);
		// Each setter here flushes right away, so the value is persisted at once. A series of
		// setter calls costs one write per call.
		prefs.flush();
	}
	
	public static int getHighScore() {
		// Returns the stored score, which defaults to 0 once load() has run. Calling this before
		// load() throws because prefs is still null.
		return prefs.getInteger("highScore");
	}
	
	//record de monedas
	public static void setCoins(int val) {
		// Overwrites the coin total. Adding or spending coins means reading getCoins() first and
		// writing the new total here.
		prefs.putInteger("Coins", val);
		prefs.flush();
	}
	
	public static int getCoins() {
		return prefs.getInteger("Coins");
	}
	
	//losetting del pezz seleccionado
	public static void setFishSelected(int val) {
		// Stores an int index whose meaning is set by callers, and no range check is made here.
		prefs.putInteger("fishselected", val);
		prefs.flush();
	}
	
	public static int getFishSelected() {
		return prefs.getInteger("fishselected");
	}
	
	//fish 2
	public static void setFish2Unlock(boolean val) {
		// getFish2Unlock() reads this flag under the same key. The other unlock pairs below follow
		// the same put-then-flush pattern.
		prefs.putBoolean("fish2Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFish2Unlock() {
		// Preferences.getBoolean returns false for a key that has never been written.
		return prefs.getBoolean("fish2Unlock");
	}
	
	//fish 3
	public static void setFish3Unlock(boolean val) {
		prefs.putBoolean("fish3Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFish3Unlock() {
		return prefs.getBoolean("fish3Unlock");
	}
	
	//fish 4
	public static void setFish4Unlock(boolean val) {
		prefs.putBoolean("fish4Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFish4Unlock() {
		return prefs.getBoolean("fish4Unlock");
	}
	
	//fish 5
	public static void setFish5Unlock(boolean val) {
		prefs.putBoolean("fish5Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFish5Unlock() {
		return prefs.getBoolean("fish5Unlock");
	}
	
	//fish 6
	public static void setFish6Unlock(boolean val) {
		prefs.putBoolean("fish6Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFish6Unlock() {
		return prefs.getBoolean("fish6Unlock");
	}
	
	//fish 0
	public static void setFish0Unlock(boolean val) {
		prefs.putBoolean("fish0Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFish0Unlock() {
		return prefs.getBoolean("fish0Unlock");
	}
	
	//fish skull
	public static void setFishskullUnlock(boolean val) {
		prefs.putBoolean("fishskullUnlock", val);
		prefs.flush();
	}
	
	public static boolean getFishskullUnlock() {
		return prefs.getBoolean("fishskullUnlock");
	}
	
	//fish a especial
	public static void setFishS1Unlock(boolean val) {
		prefs.putBoolean("fishS1Unlock", val);
		prefs.flush();
	}
	
	public static boolean getFishS1Unlock() {
		return prefs.getBoolean("fishS1Unlock");
	}
	//las misiones
	public static void setMission(int val) {
		// Stores the mission counter that load() starts at 1.
		prefs.putInteger("missions", val);
		prefs.flush();
	}
	
	public static int getMission() {
		return prefs.getInteger("missions");
	}
	 
//nivel de los peses
	public static void setFish1Level(int val) {
		// Level setters store whatever int they receive. No range check or cap is applied in this
		// class.
		prefs.putInteger("fish1level", val);
		prefs.flush();
	}
	
	public static int getFish1Level() {
		return prefs.getInteger("fish1level");
	}
	public static void setFish2Level(int val) {
		prefs.putInteger("fish2level", val);
		prefs.flush();
	}
	
	public static int getFish2Level() {
		return prefs.getInteger("fish2level");
	}
	public static void setFish3Level(int val) {
		prefs.putInteger("fish3level", val);
		prefs.flush();
	}
	
	public static int getFish3Level() {
		return prefs.getInteger("fish3level");
	}
	public static void setFish4Level(int val) {
		prefs.putInteger("fish4level", val);
		prefs.flush();
	}
	
	public static int getFish4Level() {
		return prefs.getInteger("fish4level");
	}
	public static void setFish5Level(int val) {
		prefs.putInteger("fish5level", val);
		prefs.flush();
	}
	
	public static int getFish5Level() {
		return prefs.getInteger("fish5level");
	}
	public static void setFish6Level(int val) {
		prefs.putInteger("fish6level", val);
		prefs.flush();
	}
	
	public static int getFish6Level() {
		return prefs.getInteger("fish6level");
	}
	public static void setFish0Level(int val) {
		prefs.putInteger("fish0level", val);
		prefs.flush();
	}
	
	public static int getFish0Level() {
		return prefs.getInteger("fish0level");
	}
	public static void setFishSkullLevel(int val) {
		prefs.putInteger("fishskulllevel", val);
		prefs.flush();
	}
	
	public static int getFishSkullLevel() {
		return prefs.getInteger("fishskulllevel");
	}
	public static void setFishS1Level(int val) {
		prefs.putInteger("fishS1level", val);
		prefs.flush();
	}
	
	public static int getFishS1Level() {
		return prefs.getInteger("fishS1level");
	}
//level experience

	public static void setFish1Exp(int val) {
		// Experience is stored per fish as a raw int, and nothing in this class converts
		// experience into levels.
		prefs.putInteger("fish1exp", val);
		prefs.flush();
	}
	
	public static int getFish1Exp() {
		return prefs.getInteger("fish1exp");
	}
	public static void setFish2Exp(int val) {
		prefs.putInteger("fish2exp", val);
		prefs.flush();
	}
	
	public static int getFish2Exp() {
		return prefs.getInteger("fish2exp");
	}
	public static void setFish3Exp(int val) {
		prefs.putInteger("fish3exp", val);
		prefs.flush();
	}
	
	public static int getFish3Exp() {
		return prefs.getInteger("fish3exp");
	}
	public static void setFish4Exp(int val) {
		prefs.putInteger("fish4exp", val);
		prefs.flush();
	}
	
	public static int getFish4Exp() {
		return prefs.getInteger("fish4exp");
	}
	public static void setFish5Exp(int val) {
		prefs.putInteger("fish5exp", val);
		prefs.flush();
	}
	
	public static int getFish5Exp() {
		return prefs.getInteger("fish5exp");
	}
	public static void setFish6Exp(int val) {
		prefs.putInteger("fish6exp", val);
		prefs.flush();
	}
	
	public static int getFish6Exp() {
		return prefs.getInteger("fish6exp");
	}
	public static void setFish0Exp(int val) {
		prefs.putInteger("fish0exp", val);
		prefs.flush();
	}
	
	public static int getFish0Exp() {
		return prefs.getInteger("fish0exp");
	}
	public static void setFishSkullExp(int val) {
		prefs.putInteger("fishskullexp", val);
		prefs.flush();
	}
	
	public static int getFishSkullExp() {
		return prefs.getInteger("fishskullexp");
	}
	public static void setFishS1Exp(int val) {
		prefs.putInteger("fishS1exp", val);
		prefs.flush();
	}
	
	public static int getFishS1Exp() {
		return prefs.getInteger("fishS1exp");
	}
	
	
//setteer los items
	
	public static void setBaits(int val) {
		// Item counts are stored as given, and nothing here rejects a zero or negative count.
		prefs.putInteger("baits", val);
		prefs.flush();
	}

	public static int getBaits() {
		return prefs.getInteger("baits");
	}
	public static void setFood(int val) {
		prefs.putInteger("food", val);
		prefs.flush();
	}

	public static int getFood() {
		return prefs.getInteger("food");
	}
	
	//logins de facebook
	public static void setLoginActive(boolean val) {
		// This flag lives in preferences, while isSessionOpen() asks the platform handler, so the
		// two are separate sources that can disagree.
		prefs.putBoolean("loginActive", val);
		prefs.flush();
	}
	public static boolean getLoginActive() {
		return prefs.getBoolean("loginActive");
	}
	
	//notificaciones
	public static void setNotifMessage(int val) {
		// Stores an int whose meaning is set by callers. load() starts it at 0.
		prefs.putInteger("NotificationMessage", val);
		prefs.flush();
	}
	
	public static int getNotifMessage() {
		return prefs.getInteger("NotificationMessage");
	}


	/**
	 * Registers the platform bridge, and a later call replaces it. Passing null makes every
	 * forwarding method below throw NullPointerException.
	 */
	public static void setIActivityRequestHandler(IActivityRequestHandler h) {
		myRequestHandler = h;
	}
	
	
	/**
	 * Each method from here to setAmountBought() forwards straight to the handler and adds no
	 * checks or caching. Its result and timing are whatever the handler provides.
	 */
	public static void showAds(boolean show) {
		myRequestHandler.showAds(show);
	}


	public static void showShareDialog(int score) {
		myRequestHandler.showShareDialog(score);
	}


	public static void loginFacebook() {
		myRequestHandler.showFacebookLogin();
	}


	public static boolean isSessionOpen() {
		return myRequestHandler.isSessionOpen();
	}


	public static boolean isGrantedFriends() {
		return myRequestHandler.isGrantedFriends();
	}


	public static boolean isGrantedPublish() {
		return myRequestHandler.isGrantedPublish();
	}


	public static void requestPublishPermissions() {
		myRequestHandler.requestPublishPermissions();
	}


	public static void requestFriendsPermissions() {
		myRequestHandler.requestFriendsPermissions();
	}


	public static String getFacebookName() {
		return myRequestHandler.getFacebookName();
	}


	public static String getFacebookId() {
		return myRequestHandler.getFacebookId();
	}


	/**
	 * The handler's picture bytes are passed through unchanged as a ByteArrayOutputStream.
	 */
	public static ByteArrayOutputStream getFacebookPicture() {
		return myRequestHandler.getFacebookPicture();
	}


	public static void prepareFriends() {
		myRequestHandler.prepareFriends();
	}


	public static void facebookRequest(int request) {
		myRequestHandler.facebookRequest(request);
	}


	public static int getFriendCount() {
		return myRequestHandler.getFriendCount();
	}


	public static List<String> getFriendNames() {
		return myRequestHandler.getFriendNames();
	}


	public static List<String> getFriendId() {
		return myRequestHandler.getFriendId();
	}


	public static List<ByteArrayOutputStream> getFriendPictures() {
		return myRequestHandler.getFriendPictures();
	}


	public static boolean postScore(int score) {
		return myRequestHandler.postScore(score);
	}


	public static int getFBScore() {
		return myRequestHandler.getFBScore();
	}


	public static void getFriendScore() {
		// This method returns nothing, so any scores it causes to be gathered have to be read
		// through a separate call.
		myRequestHandler.getFriendScore();
	}


	public static List<FriendScore> getFriendScores() {
		return myRequestHandler.getFriendScores();
	}


	public static boolean friendsDone() {
		return myRequestHandler.friendsDone();
	}


	public static void purchaseCoins(int price) {
		// The price is passed to the handler as given; this class applies no check or conversion.
		myRequestHandler.purchaseCoins(price);
	}


	public static int getAmountBought() {
		return myRequestHandler.getAmountBought();
	}


	public static void setAmountBought(int amount) {
		myRequestHandler.setAmountBought(amount);
	}

	
	/**
	 * Each call lets the manager load for a short step and returns true only once every queued
	 * asset is loaded. Call it repeatedly until then, and only afterwards call
	 * loadingFromManager().
	 */
	public static boolean checkUpdateManager() {
		return manager.update();
	}


	/**
	 * Builds every region, animation and audio field from the manager. Each manager.get() throws
	 * if its asset has not finished loading, so checkUpdateManager() must have returned true
	 * first. Rectangles are in texture pixels, measured from the top-left.
	 */
	public static void loadingFromManager() {
		
		// nope.png stacks two 256x128 states: the normal one at y 0 and the pressed one at y 128.
		no = new TextureRegion(manager.get("data/nope.png", Texture.class),0,0,256,128);
		no.flip(false, true);
		noDown = new TextureRegion(manager.get("data/nope.png", Texture.class),0,128,256,128);
		noDown.flip(false, true);
		
		textureshark = manager.get("data/shark_animate.png",Texture.class);
		sharkBack = new TextureRegion(textureshark, 0, 0, 200, 94);
		sharkBack.flip(false, true);
		shark = new TextureRegion(textureshark, 200, 0, 200, 94);
		shark.flip(false, true);
		sharkFront = new TextureRegion(textureshark, 0, 94, 200, 94);
		sharkFront.flip(false, true);
		TextureRegion[] sharks = {sharkBack,shark,sharkFront};
		
		// LOOP_PINGPONG over three frames plays 0, 1, 2, 1 and repeats, so one swim cycle lasts
		// 0.4 s at 0.1 s per frame.
		sharkAnimation = new Animation(.1f, sharks);
		sharkAnimation.setPlayMode(Animation.LOOP_PINGPONG);
		
		//otro animacion del tiburon pero la contraria
		sharkBack2 = new TextureRegion(textureshark, 0, 0, 200, 94);
		// flip(true, true) mirrors on x as well as y, so this set faces the other way. New region
		// objects are needed because flip() changes the region it is called on.
		sharkBack2.flip(true, true);
		shark2 = new TextureRegion(textureshark, 200, 0, 200, 94);
		shark2.flip(true, true);
		sharkFront2 = new TextureRegion(textureshark, 0, 94, 200, 94);
		sharkFront2.flip(true, true);
		TextureRegion[] sharks2 = {sharkBack2,shark2,sharkFront2};
		
		sharkAnimation2 = new Animation(.1f, sharks2);
		sharkAnimation2.setPlayMode(Animation.LOOP_PINGPONG);
		
		//texture Monster
		monster = manager.get("data/anim_back_monster.png",Texture.class);
		
		// The sheet is read row by row, two 512x128 frames per row across three rows. frame equals
		// i*2 + j, so i=1, j=1 gives frame 3 at (512, 128). The texture must be at least 1024x384.
		// Six frames at .05 seconds make a 0.3-second loop.
		monsterTR = new TextureRegion[6];
		int frame = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				monsterTR[frame] = new TextureRegion(monster, j*512,i*128,512,128);
				monsterTR[frame].flip(false, true);
				frame++;
			}
		}
		
		monsterAnim = new Animation(.05f, monsterTR);
		monsterAnim.setPlayMode(Animation.LOOP);
		
		monsterTR2 = new TextureRegion[6];
		// frame ended at 6 after the first loop, so without this reset the next write would index
		// past the six-slot array.
		frame = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 2; j++) {
				monsterTR2[frame] = new TextureRegion(monster, j*512,i*128,512,128);
				// These are the same cells as monsterTR, also flipped on x to give the opposite
				// facing.
				monsterTR2[frame].flip(true, true);
				frame++;
			}
		}
		
		monsterAnim2 = new Animation(.05f, monsterTR2);
		monsterAnim2.setPlayMode(Animation.LOOP);
		
		// fishgroup and fishgroup2 take the same 128x128 cell, and the second is mirrored on x.
		fishgroup = new TextureRegion(manager.get("data/back_fish.png",Texture.class),0,0,128,128);
		fishgroup.flip(false, true);
		
		fishgroup2 = new TextureRegion(manager.get("data/back_fish.png",Texture.class),0,0,128,128);
		fishgroup2.flip(true, true);
		
		texturefish = manager.get("data/pez.png",Texture.class);
		texturefish2 = manager.get("data/pez2.png",Texture.class);
		texturefish3 = manager.get("data/pez3.png",Texture.class);
		texturefish4 = manager.get("data/pez4.png",Texture.class);
		texturefish5 = manager.get("data/pez5.png",Texture.class);
		texturefish6 = manager.get("data/pez6.png",Texture.class);
		texturefish0 = manager.get("data/pez0.png",Texture.class);
		texturefishskull = manager.get("data/pezskull.png", Texture.class);
		texturefishS1 = manager.get("data/pez_special1.png", Texture.class);
		
		//texturas pez normal
		fish = new TextureRegion(texturefish,0,0,64,64);
		// fish and fish2 are the same 64x64 cell of the base fish sheet, with fish2 mirrored on x.
		fish.flip(false, true);
		fish2 = new TextureRegion(texturefish,0,0,64,64);
		fish2.flip(true, true);
		
		//textura pez dead
		fishdead = manager.get("data/pezd.png",Texture.class);
		fishd = new TextureRegion(fishdead, 0, 0, 64, 64);
		fishd.flip(false, true);
		
		//texture del item
		fishItem = new TextureRegion(texturefish, 0, 0, 64, 64);
		// This has the same cell and mirroring as fish2 but is its own object, so a later flip of
		// one leaves the other unchanged.
		fishItem.flip(true, true);
		
		//texturas bait y food
		bait = new TextureRegion(manager.get("data/bait.png", Texture.class),0,0,64,64);
		bait.flip(false, true);
		
		food = new TextureRegion(manager.get("data/flake_food.png", Texture.class),0,0,64,64);
		food.flip(false, true);
		
		//gancho
		texturehook = manager.get("data/hook.png",Texture.class);
		hook = new TextureRegion(texturehook, 0, 0, 60, 115);
		hook.flip(false, true);
		
		//monedas
		coinT = manager.get("data/coin.png", Texture.class);
		// The coin cell is 48 wide and 64 tall, taken from the top-left of coin.png.
		coinTR = new TextureRegion(coinT, 0, 0, 48, 64);
		coinTR.flip(false, true);
		
		//chest
		chest = new TextureRegion(manager.get("data/chest_bubble.png", Texture.class),0,0,128,128);
		chest.flip(false, true);
		
		chestbig = new TextureRegion(manager.get("data/chest.png",Texture.class),0,0,128,128);
		chestbig.flip(false, true);
		
		//facebook y leaderboard
		fb = manager.get("data/fb_icon.png", Texture.class);
		fbt = new TextureRegion(fb,0,0,64,64);
		fbt.flip(false, true);
		
		invite = new TextureRegion(manager.get("data/invite.png", Texture.class),0,0,116,128);
		invite.flip(false, true);
		
		// Starts 12 px in on both axes and spans 104 px, so the region ends at x and y 116.
		leaderIcon = new TextureRegion(manager.get("data/leaderboard_icon.png",Texture.class),12,12,104,104);
		leaderIcon.flip(false, true);
		
		
		//shop items
		shop = manager.get("data/shop_icon.png", Texture.class);
		shopt = new TextureRegion(shop,0,0,64,64);
		shopt.flip(false,true);
		
		settings = manager.get("data/settings-icon.png", Texture.class);
		settingst = new TextureRegion(settings,0,0,64,64);
		settingst.flip(false,true);
		
		coinShop = new TextureRegion(manager.get("data/get_coins.png",Texture.class),0,0,128,128);
		coinShop.flip(false, true);
		
		// Normal and pressed states are 64x44 cells at y 10 and y 74, 64 px apart.
		buyUp = new TextureRegion(manager.get("data/buy_button.png", Texture.class),0,10,64,44);
		buyUp.flip(false, true);
		
		buyDown = new TextureRegion(manager.get("data/buy_button.png", Texture.class),0,74,64,44);
		buyDown.flip(false, true);
		
		itemUp = new TextureRegion(manager.get("data/back_items.png", Texture.class), 0, 0, 64, 64);
		itemUp.flip(false, true);
		itemDown = new TextureRegion(manager.get("data/back_items.png", Texture.class), 0, 64, 64, 64);
		itemDown.flip(false, true);
		
		baitUp = new TextureRegion(manager.get("data/bait_button.png", Texture.class),0,0,128,128);
		baitUp.flip(false, true);
		baitDown = new TextureRegion(manager.get("data/bait_button.png", Texture.class),0,128,128,128);
		baitDown.flip(false, true);
		
		foodUp = new TextureRegion(manager.get("data/flake_food_button.png", Texture.class),0,0,128,128);
		foodUp.flip(false, true);
		foodDown = new TextureRegion(manager.get("data/flake_food_button.png", Texture.class),0,128,128,128);
		foodDown.flip(false, true);
		
		//offrtas
		buy1dolar = new TextureRegion(manager.get("data/buy_1dolar.png",Texture.class),0,0,256,128);
		// Every price button uses a 256x128 cell, while buyOffer below uses 256x256.
		buy1dolar.flip(false, true);
		
		buy2dolar = new TextureRegion(manager.get("data/buy_2dolar.png",Texture.class),0,0,256,128);
		buy2dolar.flip(false, true);
		
		buy3dolar = new TextureRegion(manager.get("data/buy_3dolar.png",Texture.class),0,0,256,128);
		buy3dolar.flip(false, true);
		
		buy5dolar = new TextureRegion(manager.get("data/buy_5dolar.png",Texture.class),0,0,256,128);
		buy5dolar.flip(false, true);
		
		buy10dolar = new TextureRegion(manager.get("data/buy_10dolar.png",Texture.class),0,0,256,128);
		buy10dolar.flip(false, true);
		
		buy15dolar = new TextureRegion(manager.get("data/buy_15dolar.png", Texture.class),0,0,256,128);
		buy15dolar.flip(false, true);
		
		buyOffer = new TextureRegion(manager.get("data/offer_new_year.png",Texture.class),0,0,256,256);
		buyOffer.flip(false, true);
		
		//GO
		GOmenu = manager.get("data/gameover_menu.png", Texture.class);
		gom = new TextureRegion(GOmenu,0,0,512,512);
		gom.flip(false, true);
		
		//rewards panels
		rewardsT = manager.get("data/backrewards.png",Texture.class);
		// The rewards panel comes from three slices, each 412 tall and starting at y 90. They are
		// a 52 px left edge at x 0, a 52 px right edge at x 460, and a 2 px fill strip at x 52 for
		// the space between them.
		backpanelleftcorner = new TextureRegion(rewardsT,0, 90, 52, 412);
		backpanelleftcorner.flip(false, true);
		backpanelrightcorner = new TextureRegion(rewardsT,460, 90, 52, 412);
		backpanelrightcorner.flip(false, true);
		backpanelfill = new TextureRegion(rewardsT,52, 90, 2, 412);
		backpanelfill.flip(false, true);
		
		tinyp = manager.get("data/tinypanel.png",Texture.class);
		// tinypanel stacks the left cap, right cap and fill vertically at y 0, 21 and 42, each 21
		// px tall. The caps are 11 px wide and the fill is 5 px.
		tinypleft = new TextureRegion(tinyp, 0,0, 11,21);
		tinypleft.flip(false, true);
		tinypright = new TextureRegion(tinyp,0,21,11,21);
		tinypright.flip(false, true);
		tinypfill = new TextureRegion(tinyp, 0, 42, 5, 21);
		tinypfill.flip(false, true);
		
		arrowTexture = manager.get("data/arrow.png",Texture.class);
		// arrow.png stacks the arrow and its pressed state at y 0 and y 120. The Right regions
		// reuse these cells mirrored on x.
		arrowLeft = new TextureRegion(arrowTexture, 0,0,128,120);
		arrowLeft.flip(false, true);
		
		arrowRight = new TextureRegion(arrowTexture, 0,0,128,120);
		arrowRight.flip(true, true);
		
		arrowLeftDown = new TextureRegion(arrowTexture, 0,120,128,120);
		arrowLeftDown.flip(false, true);
		
		arrowRightDown = new TextureRegion(arrowTexture, 0,120,128,120);
		arrowRightDown.flip(true, true);
		
		//reproducir
		playButton = manager.get("data/play.png", Texture.class);
		playButtonUp = new TextureRegion(playButton, 0, 0, 176, 128);
		playButtonUp.flip(false, true);
		playButtonDown = new TextureRegion(playButton, 0, 128, 176, 128);
		playButtonDown.flip(false, true);
		
		//aquarium
		aquariumButton = manager.get("data/aquarium.png", Texture.class);
		aquariumButtonUp = new TextureRegion(aquariumButton, 0, 0, 286, 128);
		aquariumButtonUp.flip(false, true);
		aquariumButtonDown = new TextureRegion(aquariumButton, 0, 128, 286, 128);
		aquariumButtonDown.flip(false, true);
		
		//replay
		okButton = manager.get("data/ok.png", Texture.class);
		// The two restart states differ in size: up is 156x125 at y 0 and down is 156x131 at y
		// 126, both 50 px in from the left.
		restartButtonUp = new TextureRegion(okButton, 50, 0, 156, 125);
		restartButtonUp.flip(false, true);
		restartButtonDown = new TextureRegion(okButton, 50, 126, 156, 131);
		restartButtonDown.flip(false, true);
		
		shareT = manager.get("data/share.png", Texture.class);
		shareUp = new TextureRegion(shareT, 3, 0, 250, 128);
		shareUp.flip(false, true);
		shareDown = new TextureRegion(shareT, 3, 128, 250, 128);
		shareDown.flip(false, true);
		
		leaderboard = manager.get("data/leaderboard.png", Texture.class);
		leaderboardT = new TextureRegion(leaderboard, 10, 0, 482, 128);
		leaderboardT.flip(false, true);
		
		shoptitle = new TextureRegion(manager.get("data/shop.png", Texture.class), 10, 0, 236, 128);
		shoptitle.flip(false, true);
		
		//sonidos
		dead = manager.get("data/deathfish.wav",Sound.class);
		// These fields just hold the manager's instances; nothing new is created here.
		flap = manager.get("data/fishmove.mp3",Sound.class);
		coin = manager.get("data/coin.wav",Sound.class);
		clic = manager.get("data/clic.mp3",Sound.class);
		
		song = manager.get("data/song.wav", Music.class);
		// Looping and half volume are set once here, and nothing in this class starts playback.
		song.setLooping(true);
		song.setVolume(.5f);
	}
	
	
	/**
	 * Releases the listed textures, sounds and fonts, then the manager. Both load() and
	 * loadingFromManager() must have run first, since every field it calls dispose() on has to be
	 * non-null.
	 */
	public static void dispose() {
		//texturas
		logoTexture.dispose();
		logoGame.dispose();
		loadingTexture.dispose();
		textureshark.dispose();
		texturefish.dispose();
		texturefish2.dispose();
		texturefish3.dispose();
		texturefish4.dispose();
		texturefish5.dispose();
		texturefish6.dispose();
		texturehook.dispose();
		water.dispose();
		fishdead.dispose();
		GOmenu.dispose();
		playButton.dispose();
		aquariumButton.dispose();
		okButton.dispose();
		textureship.dispose();
		algastexture.dispose();
		rewardsT.dispose();
		arrowTexture.dispose();
		coinT.dispose();
		shareT.dispose();
		tinyp.dispose();
		leaderboard.dispose();
		fb.dispose();
		
		//sounds
		dead.dispose();
		flap.dispose();
		coin.dispose();
		clic.dispose();
		song.dispose();
		
		//fonts y manager
		font.dispose();
		baveuse.dispose();
		alfa.dispose();
		manager.dispose();
	}
	

}
