/*
 * Runs the game as a state machine: update dispatches on currentState, and each state does its
 * screen's per-frame work, from asset loading and the menu's social login and score sync to the
 * running game and the rewards after a death. Callers such as the input handler change state
 * through methods like start, ready, restart and shop. Update itself moves LOADING to MENU,
 * RUNNING to GAMEOVER to HIGHSCORE, LOGIN and FRIENDSPERMISSION back to MENU, and
 * PUBLISHPERMISSION to HIGHSCORE. Coins, missions, high score, unlocks and fish experience are
 * written through AssetLoader, and the coins field is re-read after each coin write so both agree.
 * The Fish, Handler and Aquarium are built once and handed to callers through getters.
 */
package com.garlalin.GameWorld;

import com.badlogic.gdx.Gdx;
import com.garlalin.GameObjects.Aquarium;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameObjects.Handler;
import com.garlalin.ZBHelpers.AssetLoader;
import com.garlalin.ZBHelpers.InputHandler;

public class GameWorld {

	/**
	 * Recomputed every running frame as whole seconds of play times the fish bonus; cleared by
	 * restart.
	 */
	private int score = 0;
	/**
	 * runTime truncated at the moment of death; the death animation plays until three whole
	 * seconds past it.
	 */
	private int lastRunTime;
	/**
	 * Accumulates the unclamped frame delta only while RUNNING, and feeds both the score and
	 * handler.update.
	 */
	private float playTime = 0;
	/**
	 * Whole second of playTime when invulnerability began; it ends once playTime passes this value
	 * plus 3.
	 */
	private int timeInmortal;
	private boolean fbSessionOpen = false;
	/**
	 * Guards the automatic login attempt in MENU so it is made at most once per GameWorld.
	 */
	private boolean loginCheck = false;
	/**
	 * Guards marking login as active so it is stored once, after the session is first seen open.
	 */
	private boolean loginDone = false;
	private boolean shouldRequestFriendsPermission = false;
	private boolean shouldRequestPublishPermission = false;
	/**
	 * Once true, MENU stops comparing the local and social high scores.
	 */
	private boolean syncronize = false;
	private boolean pickChest = false;
	/**
	 * 0 means no chest prize; 1 to 12 identify the outcome rolled in updateGameover.
	 */
	private int priceChest = 0;
	private boolean highscore = false;
	private boolean unlock = false;
	private boolean levelup = false;
	private boolean inmortal = false;
	private boolean leave = false;
	private boolean notifShow = false;

	public enum GameState {
		LOADING, MENU, AQUARIUM, READY, RUNNING, GAMEOVER, HIGHSCORE, BUYINGCOINS, LOGIN, LEADERBOARD, SHOP, FRIENDSPERMISSION, PUBLISHPERMISSION
	}

	public enum ShopItem {
		BAIT, FOOD, GREEN, PURPLE, RED, YELLOW, BLUE, WHITE, SKULL, CLEAR
	}

	private GameState currentState;

	private int midPointX;
	private int fishSelected;

	private Fish fish;
	private Handler handler;
	private Aquarium aquarium;

	private int coins;

	// Mission
	private int mission;
	private int score_mission;
	private int coins_mission;
	private int coin_rewards;
	private boolean mission_complete;
	
	private ShopItem shopItem;

	/**
	 * midPointX is half the screen width, so the handler and aquarium get the full width.
	 */
	public GameWorld(int midPointX) {
		currentState = GameState.LOADING;

		this.midPointX = midPointX;
		fishSelected = AssetLoader.getFishSelected();

		fish = new Fish(midPointX, 204, 64, 64);
		handler = new Handler(midPointX * 2, 0);
		aquarium = new Aquarium(midPointX * 2, this);

		// Get stored data.
		coins = AssetLoader.getCoins();

		mission = AssetLoader.getMission();
		// A stored mission below 1, such as 0, is raised to 1 so the target and reward formulas
		// start from the first mission.
		if (mission < 1) {
			mission = 1;
		}
		
		fbSessionOpen = AssetLoader.isSessionOpen();

		// Mission
		score_mission = ((10 * (mission - 1)) % 7) * 10
				+ ((3 * mission) + (mission * mission * mission)) * 10;
		// Mission targets come from the formula above: mission 1 needs 0 + 4*10 = 40, mission 2
		// needs 3*10 + 14*10 = 170, and mission 3 needs 6*10 + 36*10 = 420. The general reward
		// formula would give 0 for mission 1, so it is fixed at 50. Mission 2 pays 100 and mission
		// 3 pays 300.
		if (mission == 1) {
			coins_mission = 50;
		} else {
			coins_mission = mission * (mission - 1) * 50;
		}
		// coins_mission is overwritten with the next mission's reward as soon as a mission
		// completes, so coin_rewards keeps the amount paid this run for display; READY refreshes
		// it.
		coin_rewards = coins_mission;
		mission_complete = false;
		
		shopItem = ShopItem.BAIT;
	}

	public void update(float delta, float runTime) {
		switch (currentState) {
		case LOADING:
			// Start or stop ads.
			AssetLoader.showAds(false);
			// Menu Loading activity
			if (AssetLoader.checkUpdateManager()) {
				// Runs once, on the frame the asset manager reports completion. Textures are set
				// up before changeFish and aquarium.initFish use them, then the state moves to
				// MENU so this block does not run again.
				AssetLoader.loadingFromManager();
				fish.initTexture();
				// The notification is shown only while the stored message counter is below 1.
				if (AssetLoader.getNotifMessage() < 1) {
					notifShow = true;
				}
				fish.changeFish(fishSelected);
				aquarium.initFish();
				AssetLoader.song.play();

				((InputHandler) Gdx.input.getInputProcessor()).initButtons();
				// The cast above requires the current input processor to be an InputHandler, or it
				// throws ClassCastException.
				currentState = GameState.MENU;
			}
			break;
		case MENU:
			// Start or stop ads.
			AssetLoader.showAds(true);
			
			fbSessionOpen = AssetLoader.isSessionOpen();
			
			if(!loginCheck) {
				if(AssetLoader.getLoginActive()) {
					AssetLoader.loginFacebook();
				}
				loginCheck = true;
			}
			
			// If the session is open, for example from an earlier login, login is stored as active
			// so the next launch logs in automatically.
			if(!loginDone && fbSessionOpen) {
				if(!AssetLoader.getLoginActive()) {
					AssetLoader.setLoginActive(true);
				}
				loginDone = true;
			}

			// Sync waits until the player's name has replaced the loading placeholder. A lower
			// social score is overwritten only when publishing is granted, otherwise it is retried
			// on each later frame. A higher social score replaces the local one, and equal scores
			// just end the sync.
			if (fbSessionOpen && !AssetLoader.getFacebookName().equals("Loading...")) {
				if (!syncronize) {
					if (AssetLoader.getFBScore() < AssetLoader.getHighScore()) {
						if (AssetLoader.isGrantedPublish()) {
							AssetLoader.postScore(AssetLoader.getHighScore());
							syncronize = true;
						}
					}
					else if(AssetLoader.getFBScore() > AssetLoader.getHighScore()) {
						AssetLoader.setHighScore(AssetLoader.getFBScore());
						syncronize = true;
					}
					else {
						syncronize = true;
					}
				}
			}
			break;
		case AQUARIUM:
			aquarium.update(delta);
			
			// Start or stop ads.
			AssetLoader.showAds(false);
			break;
		case READY:
			// Start or stop ads.
			AssetLoader.showAds(false);
			fish.update(delta);
			// Re-snapshots the reward before each run.
			coin_rewards = coins_mission;
			break;
		case RUNNING:
			updateRunning(delta, runTime);
			break;
		case GAMEOVER:
			fbSessionOpen = AssetLoader.isSessionOpen();
			
			// GAMEOVER uses the overload that takes the death time; HIGHSCORE below only keeps the
			// handler moving.
			updateGameover(delta, runTime, lastRunTime);
			break;
		case HIGHSCORE:
			updateGameover(delta, runTime);
			
			// Start or stop ads.
			AssetLoader.showAds(true);
			break;
		case BUYINGCOINS:
			// The purchased amount is added once and then zeroed, so a later frame in this state
			// does not credit it again.
			if (AssetLoader.getAmountBought() > 0) {
				AssetLoader.setCoins(coins + AssetLoader.getAmountBought());
				AssetLoader.setAmountBought(0);
				this.coins = AssetLoader.getCoins();
				AssetLoader.coin.play(0.2f);
			}
			break;
		case LOGIN:
			// LOGIN and FRIENDSPERMISSION last one frame: they start the request and return to
			// MENU.
			AssetLoader.loginFacebook();
			currentState = GameState.MENU;
			break;
		case LEADERBOARD:
			AssetLoader.showAds(false);
			break;
		case SHOP:
			AssetLoader.showAds(false);
			break;
		case FRIENDSPERMISSION:
			AssetLoader.requestFriendsPermissions();
			currentState = GameState.MENU;
			break;
		case PUBLISHPERMISSION:
			AssetLoader.requestPublishPermissions();
			currentState = GameState.HIGHSCORE;
			break;
		}
	}

	/**
	 * Advances one frame of play: moves the obstacles and fish, scores, checks the mission, and
	 * handles coin, chest and obstacle collisions.
	 */
	public void updateRunning(float delta, float runTime) {
		playTime += delta;

		// playTime above uses the real delta, but movement steps are capped at 0.15 s so a long
		// frame stall cannot move objects too far in one step.
		if (delta > 0.15f) {
			delta = 0.15f;
		}
		handler.update(delta, (int) playTime);
		fish.update(delta);
		
		// For example, 12.7 s of play with a bonus of 3 gives 12 * 3 = 36.
		score = (int) (playTime) * fish.getBonus();
		// Invulnerability that began at second 10 ends on the first frame where whole playTime
		// reaches 14.
		if(inmortal && (int) playTime > timeInmortal + 3) {
			inmortal = false;
		}

		// Mission
		if (score >= score_mission && !mission_complete) {
			// A mission completes at most once per run, because mission_complete stays true until
			// restart. Completing mission 2 at score 170 pays 100 coins, sets the next target to
			// 420 and the next reward to 2*1*50... that is, 3*2*50 = 300, and stores the new
			// mission number.
			mission++;
			score_mission = ((10 * (mission - 1)) % 7) * 10
					+ ((3 * mission) + (mission * mission * mission)) * 10;
			AssetLoader.setCoins(coins + coins_mission);
			coins = AssetLoader.getCoins();
			coins_mission = mission * (mission - 1) * 50;
			AssetLoader.setMission(mission);
			mission_complete = true;
			AssetLoader.coin.play(0.10f);
		}

		// A coin pickup gives a random 5 to 19 coins; the multiplied branches above scale it by
		// the bonus.
		if (handler.getCoin().collides(fish)) {
			AssetLoader.coin.play(0.10f);
			switch (fish.getFishSelected()) {
				case Fish.WHITE:
					// Gives 5 to 19 coins; the white, skull and clear fish multiply it by the bonus,
					// others do not.
					AssetLoader.setCoins(coins + (((int) (Math.random() * 15.0) + 5) * fish.getBonus()));
					break;
				case Fish.SKULL:
					AssetLoader.setCoins(coins + (((int) (Math.random() * 15.0) + 5) * fish.getBonus()));
					break;
				case Fish.CLEAR:
					AssetLoader.setCoins(coins + (((int) (Math.random() * 15.0) + 5) * fish.getBonus()));
					break;
				default:
					AssetLoader.setCoins(coins + ((int) (Math.random() * 15.0) + 5));
					break;
				
			}
			// Moving the coin to a negative position takes it off the field until the handler
			// reuses it.
			handler.getCoin().restart(-20, -30);
			this.coins = AssetLoader.getCoins();
		}

		// A chest pickup only sets pickChest; the prize is rolled after death in updateGameover.
		if (handler.getChest().collides(fish)) {
			AssetLoader.coin.play(0.10f);
			pickChest = true;
			handler.getChest().restartOnlyPosition(-80, -80);
		}

		// Obstacle hits are ignored while invulnerable. At death each score threshold is checked
		// separately, so a score of 5000 unlocks both the green and purple fish if neither is
		// owned yet.
		if (!inmortal && handler.collides(fish)) {
			fish.die();
			AssetLoader.dead.play();
			lastRunTime = (int) runTime;
			if (score >= 500 && !AssetLoader.getFish2Unlock()) {
				unlock = true;
				AssetLoader.setFish2Unlock(true);
				aquarium.addFish(new Fish(100, 100, 64, 64, Fish.GREEN));
			}
			if (score >= 4000 && !AssetLoader.getFish3Unlock()) {
				unlock = true;
				AssetLoader.setFish3Unlock(true);
				aquarium.addFish(new Fish(190, 200, 64, 64, Fish.PURPLE));
			}
			if (score >= 10000 && !AssetLoader.getFish4Unlock()) {
				unlock = true;
				AssetLoader.setFish4Unlock(true);
				aquarium.addFish(new Fish(330, 100, 64, 64, Fish.RED));
			}
			if (score >= 25000 && !AssetLoader.getFish5Unlock()) {
				unlock = true;
				AssetLoader.setFish5Unlock(true);
				aquarium.addFish(new Fish(280, 100, 64, 64, Fish.YELLOW));
			}
			if (score >= 80000 && !AssetLoader.getFish6Unlock()) {
				unlock = true;
				AssetLoader.setFish6Unlock(true);
				aquarium.addFish(new Fish(220, 120, 64, 64, Fish.BLUE));
			}
			currentState = GameState.GAMEOVER;
		}
	}

	/**
	 * Plays the death animation until three whole seconds after lastRunTime, then settles the run
	 * in a single pass and moves to HIGHSCORE so that pass runs once. For example, a death at
	 * runTime 20.4 animates while whole runTime is below 23.
	 */
	public void updateGameover(float delta, float runTime, int lastRunTime) {
		handler.update(delta, (int) playTime);
		handler.getCoin().restart(-20, -30);

		if (lastRunTime + 3 > (int) runTime) {
			fish.updateDeath(delta);
		} else {
			
			// Sets a flag for the screens to ask for publish permission; nothing here makes the
			// request.
			if(fbSessionOpen && !AssetLoader.isGrantedPublish()) {
				shouldRequestPublishPermission = true;
			}

			// The high score is stored locally first and posted only when publishing is granted;
			// syncronize takes the post result.
			if (AssetLoader.getHighScore() < score) {
				highscore = true;
				AssetLoader.setHighScore(score);
				if (fbSessionOpen && AssetLoader.isGrantedPublish()) {
					syncronize = AssetLoader.postScore(score);
				}
			}

			// Experience stops at level 10. A level-up stores the selected fish's experience as 0
			// and drops any surplus: with 80 experience, a requirement of 100 and a score of 30,
			// the fish levels up and restarts at 0. Otherwise the score is added. Each fish
			// constant maps to its own stored level and experience.
			if (fish.getLevel() < 10) {
				if ((fish.getExp() + score) >= fish.getExpReq()) {
					levelup = true;
					switch (fish.getFishSelected()) {
						case Fish.ORANGE:
							AssetLoader.setFish1Exp(0);
							AssetLoader.setFish1Level(AssetLoader.getFish1Level() + 1);
							break;
						case Fish.GREEN:
							AssetLoader.setFish2Exp(0);
							AssetLoader.setFish2Level(AssetLoader.getFish2Level() + 1);
							break;
						case Fish.PURPLE:
							AssetLoader.setFish3Exp(0);
							AssetLoader.setFish3Level(AssetLoader.getFish3Level() + 1);
							break;
						case Fish.RED:
							AssetLoader.setFish4Exp(0);
							AssetLoader.setFish4Level(AssetLoader.getFish4Level() + 1);
							break;
						case Fish.YELLOW:
							AssetLoader.setFish5Exp(0);
							AssetLoader.setFish5Level(AssetLoader.getFish5Level() + 1);
							break;
						case Fish.BLUE:
							AssetLoader.setFish6Exp(0);
							AssetLoader.setFish6Level(AssetLoader.getFish6Level() + 1);
							break;
						case Fish.WHITE:
							AssetLoader.setFish0Exp(0);
							AssetLoader.setFish0Level(AssetLoader.getFish0Level() + 1);
							break;
						case Fish.SKULL:
							AssetLoader.setFishSkullExp(0);
							AssetLoader.setFishSkullLevel(AssetLoader.getFishSkullLevel() + 1);
							break;
						case Fish.CLEAR:
							AssetLoader.setFishS1Exp(0);
							AssetLoader.setFishS1Level(AssetLoader.getFishS1Level() + 1);
							break;
					}

				} else {
					switch (fish.getFishSelected()) {
						case Fish.ORANGE:
							AssetLoader.setFish1Exp(AssetLoader.getFish1Exp() + score);
							break;
						case Fish.GREEN:
							AssetLoader.setFish2Exp(AssetLoader.getFish2Exp() + score);
							break;
						case Fish.PURPLE:
							AssetLoader.setFish3Exp(AssetLoader.getFish3Exp() + score);
							break;
						case Fish.RED:
							AssetLoader.setFish4Exp(AssetLoader.getFish4Exp() + score);
							break;
						case Fish.YELLOW:
							AssetLoader.setFish5Exp(AssetLoader.getFish5Exp() + score);
							break;
						case Fish.BLUE:
							AssetLoader.setFish6Exp(AssetLoader.getFish6Exp() + score);
							break;
						case Fish.WHITE:
							AssetLoader.setFish0Exp(AssetLoader.getFish0Exp() + score);
							break;
						case Fish.SKULL:
							AssetLoader.setFishSkullExp(AssetLoader.getFishSkullExp() + score);
							break;
						case Fish.CLEAR:
							AssetLoader.setFishS1Exp(AssetLoader.getFishS1Exp() + score);
							break;
					}
				}
				fish.chargeStats();
			}

			if (pickChest) {
				// rand runs from 0 to 999 against cumulative limits. The odds are 20% for 50
				// coins, 15% for 100, 15% for 200, 10% for 500, 10% for 2 baits, 10% for 2 food,
				// 5% for 1000 coins, 5% for 5 baits, 5% for 5 food, 3% for 2000 coins, 1.5% for 10
				// baits and 0.5% for 5000 coins.
				int rand = (int) (Math.random() * 1000.0);
				if (rand < 200) {
					AssetLoader.setCoins(coins + 50);
					this.coins = AssetLoader.getCoins();
					priceChest = 1;
				} else if (rand < 350) {
					AssetLoader.setCoins(coins + 100);
					this.coins = AssetLoader.getCoins();
					priceChest = 2;
				} else if (rand < 500) {
					AssetLoader.setCoins(coins + 200);
					this.coins = AssetLoader.getCoins();
					priceChest = 3;
				} else if (rand < 600) {
					AssetLoader.setCoins(coins + 500);
					this.coins = AssetLoader.getCoins();
					priceChest = 4;
				} else if (rand < 700) {
					AssetLoader.setBaits(AssetLoader.getBaits() + 2);
					priceChest = 5;
				} else if (rand < 800) {
					AssetLoader.setFood(AssetLoader.getFood() + 2);
					priceChest = 6;
				} else if (rand < 850) {
					AssetLoader.setCoins(coins + 1000);
					this.coins = AssetLoader.getCoins();
					priceChest = 7;
				} else if (rand < 900) {
					AssetLoader.setBaits(AssetLoader.getBaits() + 5);
					priceChest = 8;
				} else if (rand < 950) {
					AssetLoader.setFood(AssetLoader.getFood() + 5);
					priceChest = 9;
				} else if (rand < 980) {
					AssetLoader.setCoins(coins + 2000);
					this.coins = AssetLoader.getCoins();
					priceChest = 10;
				} else if (rand < 995) {
					AssetLoader.setBaits(AssetLoader.getBaits() + 10);
					priceChest = 11;
				} else {
					AssetLoader.setCoins(coins + 5000);
					this.coins = AssetLoader.getCoins();
					priceChest = 12;
				}
			}

			currentState = GameState.HIGHSCORE;
		}
	}

	/**
	 * HIGHSCORE overload: only keeps the handler animating behind the results screen.
	 */
	public void updateGameover(float delta, float runTime) {
		handler.update(delta, (int) playTime);
	}

	public Fish getFish() {
		return fish;
	}

	public Handler getHandler() {
		return handler;
	}

	public int getMidPointX() {
		return midPointX;
	}

	public int getScore() {
		return score;
	}

	public int getCoins() {
		return coins;
	}

	/**
	 * Changes only the field; the stored coin count in AssetLoader is left as it was.
	 */
	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void start() {
		currentState = GameState.RUNNING;
	}

	public void ready() {
		currentState = GameState.READY;
	}

	public void toMenu() {
		currentState = GameState.MENU;
	}

	public void aquarium() {
		currentState = GameState.AQUARIUM;
	}

	public void buying() {
		currentState = GameState.BUYINGCOINS;
	}

	/**
	 * Clears the per-run results and rewinds the handler and fish, then returns to MENU rather
	 * than READY. The mission number and its targets carry over to the next run.
	 */
	public void restart() {
		playTime = 0;
		score = 0;
		priceChest = 0;
		pickChest = false;
		highscore = false;
		unlock = false;
		levelup = false;
		mission_complete = false;
		handler.restart();
		handler.stop();
		fish.onRestart(midPointX, 204);
		currentState = GameState.MENU;
	}

	public void login() {
		currentState = GameState.LOGIN;
	}

	public void leaderboard() {
		currentState = GameState.LEADERBOARD;
	}

	public void shop() {
		currentState = GameState.SHOP;
	}

	public void friendsPermission() {
		currentState = GameState.FRIENDSPERMISSION;
	}

	public void publishPermission() {
		currentState = GameState.PUBLISHPERMISSION;
	}

	// Information Status
	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}

	public boolean isLoading() {
		return currentState == GameState.LOADING;
	}

	public boolean isMenu() {
		return currentState == GameState.MENU;
	}

	public boolean isAquarium() {
		return currentState == GameState.AQUARIUM;
	}

	public boolean isBuying() {
		return currentState == GameState.BUYINGCOINS;
	}

	public boolean isLeaderboard() {
		return currentState == GameState.LEADERBOARD;
	}

	public boolean isShop() {
		return currentState == GameState.SHOP;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public boolean isFriendsPermission() {
		return currentState == GameState.FRIENDSPERMISSION;
	}

	public boolean isPublishPermission() {
		return currentState == GameState.PUBLISHPERMISSION;
	}

	public boolean getHighscore() {
		return highscore;
	}

	public boolean getUnlock() {
		return unlock;
	}

	public boolean getLevelUp() {
		return levelup;
	}
	
	public boolean getInmortal() {
		return inmortal;
	}

	public boolean getPickChest() {
		return pickChest;
	}

	public void setPickChest(boolean value) {
		pickChest = value;
	}

	public int getPriceChest() {
		return priceChest;
	}
	
	public boolean getNotifShow() {
		return notifShow;
	}

	public void setNotifShow(boolean value) {
		notifShow = value;
	}
	
	/**
	 * Starts invulnerability at the current whole second of playTime; updateRunning ends it after
	 * three more seconds.
	 */
	public void initInmortal() {
		timeInmortal = (int) playTime;
		inmortal = true;
	}

	/**
	 * Keeps the stored selection and the displayed fish in step.
	 */
	public void setFishSelected(int fish) {
		fishSelected = fish;
		this.fish.changeFish(fish);
	}

	public int getMission() {
		return mission;
	}

	public int getScoreMission() {
		return score_mission;
	}

	public int getCoinMission() {
		return coins_mission;
	}

	public int getCoinRewards() {
		return coin_rewards;
	}

	public boolean isMissionComplete() {
		return mission_complete;
	}

	public boolean isLeave() {
		return leave;
	}

	public void leave(boolean value) {
		leave = value;
	}
	
	public boolean isFBSessionOpen() {
		return fbSessionOpen;
	}
	
	public void setShouldRequestFriendsPermission(boolean shouldRequest) {
		this.shouldRequestFriendsPermission = shouldRequest;
	}
	
	public boolean shouldRequestFriendsPermission() {
		return shouldRequestFriendsPermission;
	}
	
	public void setShouldRequestPublishPermission(boolean shouldRequest) {
		this.shouldRequestPublishPermission = shouldRequest;
	}
	
	public boolean shouldRequestPublishPermission() {
		return shouldRequestPublishPermission;
	}
	
	public ShopItem getShopItem() {
		return shopItem;
	}

	public void setShopItem(ShopItem item) {
		this.shopItem = item;
	}

	public Aquarium getAquarium() {
		return aquarium;
	}

}
