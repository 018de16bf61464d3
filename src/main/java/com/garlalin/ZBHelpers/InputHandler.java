/*
 * Turns libGDX touch and key events into game actions by reading GameWorld's current state and
 * sending the scaled touch point only to the buttons that state shows. touchDown presses the
 * matching buttons, or passes the point to the fish or the aquarium. touchUp checks the same
 * buttons for a release and then switches world state, spends coins, food or baits through
 * AssetLoader, or asks for permissions. The shop page index, the can't-buy flag and its message
 * are shared by the touch handlers and the draw methods, which a renderer calls to paint the
 * buttons owned here. initButtons must run after the constructor and before any touch or draw
 * call, because every button is created there.
 */
package com.garlalin.ZBHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameWorld.GameWorld;
import com.garlalin.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a libGDX InputProcessor, so touch and key events arrive here. A touchDown decides
 * which buttons may become pressed, and the following touchUp decides what action a release
 * triggers.
 */
public class InputHandler implements InputProcessor {

    // Buttons
    private SimpleButton noLeave, yesLeave, yesFriends, noFriends, yesPublish, noPublish;
    /**
     * Shop, aquarium, game-over and pop-up buttons. Each is drawn through one of the draw methods
     * below and is only fed touches while its screen or dialog is active.
     */
    private SimpleButton buyButton, baitButton, foodButton, coinShopButton, leftButton, rightButton, okCantBuy,okChest,okNotif;
    /**
     * Main-menu and result-screen buttons. Nine of them are also collected in menuButtons for the
     * renderer.
     */
    private SimpleButton playButton, aquariumButton, restartButton, loginButton, leaderboardButton, shopButton, settingsButton, shareButton,inviteButton;
    /**
     * Coin-pack buttons for the buying screen. Each one passes its own integer to
     * AssetLoader.purchaseCoins on release.
     */
    private SimpleButton buyCoins1dolar,buyCoins2dolar,buyCoins3dolar,buyCoins5dolar,buyCoins10dolar,buyCoins15dolar,buyOffer;
    /**
     * Ten shop item slots, held in this order in itemList. Index i is matched to a fixed ShopItem
     * in touchUp.
     */
    private SimpleButton Item1, Item2,Item3,Item4,Item5,Item6,Item7,Item8,Item9,Item10;
    /**
     * The main-menu buttons in the order they were added. getMenuButtons hands the caller this
     * same list, not a copy.
     */
    private List<SimpleButton> menuButtons;
    /**
     * Shop slots indexed 0 to 9. Pages of four, four and two slots are picked by indexOption.
     */
    private List<SimpleButton> itemList;

    // reference to game world
    private GameWorld myWorld;
    /**
     * Cached from the world at construction. Every fish click, level-up and repositioning in this
     * class goes through this reference.
     */
    private Fish myFish;
    /**
     * Set by touchUp when a shop purchase fails, and cleared by okCantBuy. While it is true,
     * touchDown sends shop touches only to okCantBuy, and drawIfCantBuy paints the pop-up.
     */
    private boolean cantBuy = false;
    /**
     * Text of the last failed purchase, built in touchUp and drawn by drawIfCantBuy. It only
     * matters while cantBuy is true.
     */
    private String message = "";

    // ratio variables
    private float scaleFactorX;
    /**
     * Divisors that turn raw screen pixels into game coordinates, applied by scaleX and scaleY.
     * For example, with a factor of 2.0, a touch at pixel 540 maps to 270.
     */
    private float scaleFactorY;

    /**
     * Horizontal centre of the world in game units, read once from GameWorld. Most button
     * positions are offsets from it, and midPointX * 2 is used as the right edge.
     */
    int midPointX;
    /**
     * Current shop page: 0, 1 or 2. Both the touch handlers and drawItems branch on it, so they
     * must agree on which slots belong to which page. Pressing back from the shop resets it to 0.
     */
    private int indexOption;

    /**
     * Stores the world and scale factors and creates empty button lists. Buttons themselves are
     * built later in initButtons, so this must be followed by an initButtons call.
     */
    public InputHandler(GameWorld myWorld, float scaleFactorX, float scaleFactorY) {
        this.myWorld = myWorld;
        myFish = myWorld.getFish();
        // Makes libGDX deliver the Android back key to keyDown instead of letting the system
        // handle it. keyDown uses it to go back between screens or to open the leave dialog.
        Gdx.input.setCatchBackKey(true);

        // Read only here, so later world changes to the midpoint do not move buttons that are
        // already built.
        midPointX = myWorld.getMidPointX();

        indexOption = 0;

        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;

        // The lists start empty. initButtons appends to them, so calling it twice would add a
        // second set of buttons.
        menuButtons = new ArrayList<SimpleButton>();
        itemList = new ArrayList<SimpleButton>();
    }

    /**
     * Builds every button. Positions are given in game units relative to midPointX. Each button
     * takes up and down images from AssetLoader, whose textures must already be loaded, and item
     * slots also carry an icon region.
     */
    public void initButtons() {
        // main menu buttons
        playButton = new SimpleButton(midPointX - 160, 273, 110, 80,
                AssetLoader.playButtonUp, AssetLoader.playButtonDown);
        aquariumButton = new SimpleButton(midPointX + 8, 273, 175, 80,
                AssetLoader.aquariumButtonUp, AssetLoader.aquariumButtonDown);
        // With width 84, this starting x is later overwritten by setRestartButton depending on
        // whether the share button is shown.
        restartButton = new SimpleButton(midPointX - 129, 284, 84, 70,
                AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        // Sits right of centre, next to the restart button when setRestartButton moves it left to
        // midPointX - 130.
        shareButton = new SimpleButton(midPointX + 10, 280, 144, 74, AssetLoader.shareUp, AssetLoader.shareDown);
        loginButton = new SimpleButton(10, 10, 50, 50, AssetLoader.fbt, AssetLoader.fbt);
        inviteButton = new SimpleButton(5, 5, 70, 74, AssetLoader.invite, AssetLoader.invite);
        leaderboardButton = new SimpleButton(8, 75, 56, 56, AssetLoader.leaderIcon, AssetLoader.leaderIcon);
        // Anchored to the right edge. For example, with midPointX 400, the right edge is 800 and
        // the 70-wide button spans 720 to 790, leaving a 10-unit margin.
        shopButton = new SimpleButton(midPointX * 2 - 80, 10, 70, 70, AssetLoader.shopt, AssetLoader.shopt);
        settingsButton = new SimpleButton(midPointX * 2 - 70, 90, 50, 50, AssetLoader.settingst, AssetLoader.settingst);

        // Login and leaderboard are both in the list, but touch handling only feeds the one that
        // matches the FB session state.
        menuButtons.add(playButton);
        menuButtons.add(aquariumButton);
        menuButtons.add(restartButton);
        menuButtons.add(shareButton);
        menuButtons.add(loginButton);
        menuButtons.add(leaderboardButton);
        menuButtons.add(shopButton);
        menuButtons.add(settingsButton);
        menuButtons.add(inviteButton);

        //itemslist buttons
        Item1 = new SimpleButton(midPointX - 175, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,
                new TextureRegion(AssetLoader.manager.get("data/bait.png", Texture.class)));
        // The four slot x values, midPointX - 175, -85, +5 and +95, each 80 wide with 10-unit
        // gaps, span -175 to +175 around the centre.
        Item2 = new SimpleButton(midPointX - 85, 320, 80, 80,AssetLoader.itemUp, AssetLoader.itemDown,
                new TextureRegion(AssetLoader.manager.get("data/flake_food.png", Texture.class)));
        Item3 = new SimpleButton(midPointX + 5, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,  new TextureRegion(AssetLoader.texturefish2));
        Item4 = new SimpleButton(midPointX + 95, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,new TextureRegion(AssetLoader.texturefish3));
        // Item5 to Item8 reuse the rectangles of Item1 to Item4, and Item9 and Item10 reuse the
        // first two again. Only the current page's slots may receive touches, or one tap would hit
        // up to three slots.
        Item5 = new SimpleButton(midPointX - 175, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,new TextureRegion(AssetLoader.texturefish4));
        Item6 = new SimpleButton(midPointX - 85, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown, new TextureRegion(AssetLoader.texturefish5));
        Item7 = new SimpleButton(midPointX + 5, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,new TextureRegion(AssetLoader.texturefish6));
        Item8 = new SimpleButton(midPointX + 95, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown, new TextureRegion(AssetLoader.texturefish0));
        Item9 = new SimpleButton(midPointX - 175, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,  new TextureRegion(AssetLoader.texturefishskull));
        Item10 = new SimpleButton(midPointX - 85, 320, 80, 80, AssetLoader.itemUp, AssetLoader.itemDown,new TextureRegion(AssetLoader.texturefishS1));


        // The order here fixes the index-to-item mapping in touchUp. Index 0 is bait, 1 is food, 2
        // to 9 are the fish in the order of the ShopItem cases.
        itemList.add(Item1); itemList.add(Item2); itemList.add(Item3); itemList.add(Item4); itemList.add(Item5);itemList.add(Item6);itemList.add(Item7);itemList.add(Item8);itemList.add(Item9);itemList.add(Item10);

        // shop page arrows
        leftButton= new SimpleButton(midPointX - 259, 325, 74, 70, AssetLoader.arrowLeft, AssetLoader.arrowLeftDown);
        // The left arrow spans -259 to -185 and the right arrow spans +185 to +259. Each leaves
        // the same 10-unit gap beside the outer item slots at -175 and +175.
        rightButton= new SimpleButton(midPointX + 185, 325, 74, 70, AssetLoader.arrowRight, AssetLoader.arrowRightDown);
        // friends permission buttons
        yesFriends = new SimpleButton(midPointX - 60 - 50, 220, 60, 48, AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        // The friends, publish and leave dialogs use identical yes and no rectangles. This works
        // because touchDown and touchUp only route to the buttons of the dialog currently shown.
        noFriends = new SimpleButton(midPointX + 40, 222, 96, 48, AssetLoader.no, AssetLoader.noDown);

        // publish permission buttons
        yesPublish = new SimpleButton(midPointX - 60 - 50, 220, 60, 48, AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        noPublish = new SimpleButton(midPointX + 40, 222, 96, 48, AssetLoader.no, AssetLoader.noDown);

        // leave permission buttons
        yesLeave = new SimpleButton(midPointX - 60 - 50, 220, 60, 48, AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        noLeave = new SimpleButton(midPointX + 40, 222, 96, 48, AssetLoader.no, AssetLoader.noDown);


        // One shared buy button for whichever ShopItem is selected. What a release does depends on
        // myWorld.getShopItem() at that moment.
        buyButton = new SimpleButton(midPointX + 89, 168, 64, 44, AssetLoader.buyUp, AssetLoader.buyDown);
        coinShopButton = new SimpleButton(midPointX * 2 - 90, 12, 80, 80, AssetLoader.coinShop, AssetLoader.coinShop);
        baitButton = new SimpleButton(midPointX - 50, 280, 100, 100, AssetLoader.baitUp, AssetLoader.baitDown);
        foodButton = new SimpleButton(midPointX + 110, 320, 80, 80, AssetLoader.foodUp, AssetLoader.foodDown);
        // Confirmation for the can't-buy pop-up. It is centred, since x = midPointX - 30 with
        // width 60.
        okCantBuy = new SimpleButton(midPointX - 30, 220, 60, 48, AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        // okChest and okNotif share a rectangle. They belong to different screens, the high-score
        // screen and the menu, so they are never live together.
        okChest = new SimpleButton(midPointX - 30, 270, 60, 48, AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        okNotif = new SimpleButton(midPointX - 30, 270, 60, 48, AssetLoader.restartButtonUp, AssetLoader.restartButtonDown);
        // The coin packs form a two-column grid, with columns at -205 and +5 each 200 wide (a
        // 10-unit gap), and rows at y 56, 166 and 276, spaced 110 apart.
        buyCoins1dolar = new SimpleButton(midPointX - 205, 56, 200, 100, AssetLoader.buy1dolar, AssetLoader.buy1dolar);
        buyCoins2dolar = new SimpleButton(midPointX + 5, 56, 200, 100,AssetLoader.buy2dolar, AssetLoader.buy2dolar);
        buyCoins3dolar = new SimpleButton(midPointX - 205,166, 200, 100, AssetLoader.buy3dolar, AssetLoader.buy3dolar);
        buyCoins5dolar = new SimpleButton(midPointX + 5,166, 200, 100, AssetLoader.buy5dolar, AssetLoader.buy5dolar);
        buyCoins10dolar = new SimpleButton(midPointX - 205, 276, 200, 100, AssetLoader.buy10dolar, AssetLoader.buy10dolar);
        buyCoins15dolar = new SimpleButton(midPointX + 5,276, 200, 100,AssetLoader.buy15dolar, AssetLoader.buy15dolar);
        // Placed in the top-right corner, 5 units in from the right edge, since it spans midPointX
        // * 2 - 115 to midPointX * 2 - 5.
        buyOffer = new SimpleButton(midPointX *2-115, 5, 110, 110,AssetLoader.buyOffer, AssetLoader.buyOffer);
    }

    /**
     * Presses buttons only. No game action except starting a run or clicking the fish happens
     * here. States are checked in a fixed priority: leave dialog, aquarium, high score, ready,
     * running, game over, menu, shop, leaderboard, buying. A button not fed here on touch-down is
     * not fed for that gesture.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Can now use Scaled X and Y values
        int scaledX = scaleX(screenX);
        // Scaling happens before any hit test, so every button rectangle is compared in game
        // units.
        int scaledY = scaleY(screenY);

        // The leave dialog overrides every other state, so while it is open, no other button under
        // the same point can be pressed.
        if(myWorld.isLeave()) {
            yesLeave.isTouchDown(scaledX, scaledY);
            noLeave.isTouchDown(scaledX, scaledY);
        } else {
            // The aquarium gets the raw scaled point before the food button. Both may react to the
            // same tap.
            if(myWorld.isAquarium()){
                myWorld.getAquarium().onPressed(scaledX, scaledY);
                foodButton.isTouchDown(scaledX, scaledY);
            } else {
                if (myWorld.isHighScore()) {

                    // Within the high-score screen, the chest pop-up beats the publish prompt,
                    // which beats restart and share. Only the topmost layer receives the press.
                    if(myWorld.getPickChest()) {
                        okChest.isTouchDown(scaledX, scaledY);
                    } else {
                        if(myWorld.shouldRequestPublishPermission()) {
                          yesPublish.isTouchDown(scaledX, scaledY);
                          noPublish.isTouchDown(scaledX, scaledY);
                        } else {
                          restartButton.isTouchDown(scaledX, scaledY);
                          // Share is only pressable while an FB session is open. This matches
                          // setRestartButton, which moves restart aside to make room for it.
                          if(myWorld.isFBSessionOpen()){
                              shareButton.isTouchDown(scaledX, scaledY);
                        }
                    }
                }

                } else {
                    // The first tap in the ready state both starts the run and counts as a fish
                    // click, so the player does not need a second tap.
                    if (myWorld.isReady()) {
                        myWorld.start();
                        myFish.onClick(scaledX, scaledY);
                    } else if (myWorld.isRunning()) {
                        myFish.onClick(scaledX, scaledY);
                    } else if(myWorld.isGameOver()) {
                        // The bait button only receives presses while at least one bait remains.
                        // With 0 baits, a game-over tap does nothing here.
                        if(AssetLoader.getBaits() > 0) {
                           baitButton.isTouchDown(scaledX, scaledY);
                        }
                    } else {
                        if (myWorld.isMenu()) {
                            // A pending notification blocks the rest of the menu. After it, a
                            // pending friends-permission prompt also blocks the rest of the menu.
                            if(myWorld.getNotifShow()){
                               okNotif.isTouchDown(scaledX,scaledY);
                            } else {
                                    if (myWorld.shouldRequestFriendsPermission()) {
                                        yesFriends.isTouchDown(scaledX, scaledY);
                                        noFriends.isTouchDown(scaledX, scaledY);
                                    } else {
                                        playButton.isTouchDown(scaledX, scaledY);
                                        aquariumButton.isTouchDown(scaledX, scaledY);
                                        shopButton.isTouchDown(scaledX, scaledY);
                                        // Login and leaderboard are mutually exclusive on the
                                        // session flag, so exactly one of them is live in the
                                        // menu.
                                        if (!myWorld.isFBSessionOpen()) {
                                            loginButton.isTouchDown(scaledX, scaledY);
                                        }
                                        if (myWorld.isFBSessionOpen()) {
                                            leaderboardButton.isTouchDown(scaledX, scaledY);
                                        }
                                    }
                                }
                        } else {
                               if(myWorld.isShop()){
                                   // While the can't-buy pop-up is open, only its OK button is
                                   // pressable. Slots, arrows, buy and coin shop are all blocked
                                   // until it is dismissed.
                                   if(cantBuy) {
                                       okCantBuy.isTouchDown(scaledX,scaledY);
                                   } else {
                                       coinShopButton.isTouchDown(scaledX, scaledY);
                                       // Bait and food can always be bought again. Each fish case
                                       // only lets the buy button be pressed while that fish is
                                       // still locked in AssetLoader.
                                       switch (myWorld.getShopItem()) {
                                           case BAIT:
                                               buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case FOOD:
                                               buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case GREEN:
                                               if (!AssetLoader.getFish2Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case PURPLE:
                                               if (!AssetLoader.getFish3Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case RED:
                                               if (!AssetLoader.getFish4Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case YELLOW:
                                               if (!AssetLoader.getFish5Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case BLUE:
                                               if (!AssetLoader.getFish6Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case WHITE:
                                               if (!AssetLoader.getFish0Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case SKULL:
                                               if (!AssetLoader.getFishskullUnlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                           case CLEAR:
                                               if (!AssetLoader.getFishS1Unlock())
                                                   buyButton.isTouchDown(scaledX, scaledY);
                                               break;
                                       }
                                       // Forwards only the slots and arrows of the current page,
                                       // the same split drawItems uses. Page 0 has no left arrow
                                       // and page 2 has no right arrow.
                                       if (indexOption == 0) {
                                           itemList.get(0).isTouchDown(scaledX, scaledY);
                                           itemList.get(1).isTouchDown(scaledX, scaledY);
                                           itemList.get(2).isTouchDown(scaledX, scaledY);
                                           itemList.get(3).isTouchDown(scaledX, scaledY);
                                           rightButton.isTouchDown(scaledX, scaledY);
                                       } else if (indexOption == 1) {
                                           itemList.get(4).isTouchDown(scaledX, scaledY);
                                           itemList.get(5).isTouchDown(scaledX, scaledY);
                                           itemList.get(6).isTouchDown(scaledX, scaledY);
                                           itemList.get(7).isTouchDown(scaledX, scaledY);
                                           leftButton.isTouchDown(scaledX, scaledY);
                                           rightButton.isTouchDown(scaledX, scaledY);
                                       } else if (indexOption == 2) {
                                           itemList.get(8).isTouchDown(scaledX, scaledY);
                                           itemList.get(9).isTouchDown(scaledX, scaledY);
                                           leftButton.isTouchDown(scaledX, scaledY);
                                       }
                                   }
                            } else {
                                   // The leaderboard and buying screens each have their own
                                   // buttons. Any other state falls through with nothing pressed.
                                   if(myWorld.isLeaderboard()){
                                       inviteButton.isTouchDown(scaledX,scaledY);
                                   } else if(myWorld.isBuying()){
                                       buyCoins1dolar.isTouchDown(scaledX,scaledY);
                                       buyCoins2dolar.isTouchDown(scaledX,scaledY);
                                       buyCoins3dolar.isTouchDown(scaledX,scaledY);
                                       buyCoins5dolar.isTouchDown(scaledX,scaledY);
                                       buyCoins10dolar.isTouchDown(scaledX,scaledY);
                                       buyCoins15dolar.isTouchDown(scaledX,scaledY);
                                       buyOffer.isTouchDown(scaledX,scaledY);
                               }
                            }
                        }
                    }
                }
            }
        }
        // Every touch-down is reported as handled, even when no button or state matched.
        return true; // Return true to say we handled the touch.

    }

    /**
     * Acts on releases. Most branches return true as soon as one button fires, so at most one
     * action runs per tap. Unlike touchDown, the leave dialog is checked after all state branches,
     * and the method ends by returning false when nothing returned earlier.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {


        int scaledX = scaleX(screenX);
        int scaledY = scaleY(screenY);

        // On the high-score screen, restart, chest OK, share and the publish prompt are checked in
        // that order, and the first released one wins.
        if(myWorld.isHighScore()) {
            if (restartButton.isTouchUp(scaledX, scaledY)) {
                myWorld.restart();
                return true;
            }
            if(okChest.isTouchUp(scaledX, scaledY)) {
                myWorld.setPickChest(false);
                return true;
            }
            if(shareButton.isTouchUp(scaledX, scaledY)) {
                // Passes the run's score from the world to AssetLoader's share dialog.
                AssetLoader.showShareDialog(myWorld.getScore());
                return true;
            }

            // Both yes paths clear the publish request flag. Only when publish is not yet granted
            // does the world also request it, so a second yes after granting just closes the
            // prompt.
            if (yesPublish.isTouchUp(scaledX, scaledY)) {
                if (!AssetLoader.isGrantedPublish()) {
                    myWorld.publishPermission();
                    myWorld.setShouldRequestPublishPermission(false);
                    return true;
                } else {
                    myWorld.setShouldRequestPublishPermission(false);
                    return true;
                }
            } else if (noPublish.isTouchUp(scaledX, scaledY)) {
                myWorld.setShouldRequestPublishPermission(false);
                return true;
            }
        } else {
            // The leaderboard screen only handles its invite button. AssetLoader.facebookRequest
            // is called with argument 0.
            if(myWorld.isLeaderboard()){
                if(inviteButton.isTouchUp(scaledX, scaledY)) {
                    AssetLoader.facebookRequest(0);
                    return true;
                }
            } else {
                if (myWorld.isMenu()) {


                    if (playButton.isTouchUp(scaledX, scaledY)) {
                        myWorld.ready();
                        return true;
                    }
                    // Moves the fish to a fixed aquarium spot, (midPointX - 170, 335), before
                    // switching state. keyDown moves it back to (midPointX, 204) on leaving.
                    if (aquariumButton.isTouchUp(scaledX, scaledY)) {
                        myFish.onRestart(midPointX-170, 335);
                        myWorld.aquarium();
                        return true;
                    }
                    if (shopButton.isTouchUp(scaledX, scaledY)) {
                        myWorld.shop();
                        return true;
                    }
                    if (loginButton.isTouchUp(scaledX, scaledY)) {
                        myWorld.login();
                        return true;
                    }
                    // If friends permission is already granted, this clears the request flag,
                    // fetches friend scores, prepares the friends list and opens the leaderboard.
                    // If not, it sets the request flag, so the next menu touchDown goes to the yes
                    // and no friends buttons instead of the main buttons.
                    if (leaderboardButton.isTouchUp(scaledX, scaledY)) {
                        boolean valid = AssetLoader.isGrantedFriends();
                        if(valid) {
                            myWorld.setShouldRequestFriendsPermission(!valid);
                            AssetLoader.getFriendScore();
                            AssetLoader.prepareFriends();
                            myWorld.leaderboard();
                        } else
                            myWorld.setShouldRequestFriendsPermission(!valid);
                        return true;
                    }
                    // Dismissing the notification also tells AssetLoader to store notification
                    // message 1.
                    if(okNotif.isTouchUp(scaledX, scaledY)) {
                        myWorld.setNotifShow(false);
                        AssetLoader.setNotifMessage(1);
                        return true;
                    }
                    // Both answers close the friends prompt. Yes also asks the world for friends
                    // permission, but only when it is not already granted. These branches do not
                    // return early, so the method reaches its final return false.
                    if (yesFriends.isTouchUp(scaledX, scaledY)) {
                        if (!AssetLoader.isGrantedFriends()) {
                            myWorld.friendsPermission();
                            myWorld.setShouldRequestFriendsPermission(false);
                        } else {
                            myWorld.setShouldRequestFriendsPermission(false);
                        }
                    } else if (noFriends.isTouchUp(scaledX, scaledY)) {
                        myWorld.setShouldRequestFriendsPermission(false);
                    }
                } else {
                    if (myWorld.isAquarium()) {
                        // A food-button release always returns true, even when nothing is fed
                        // because no food remains or the fish is already at the level cap.
                        if ((foodButton.isTouchUp(scaledX, scaledY))) {
                            if(AssetLoader.getFood() > 0) {
                                // Fish stop levelling at level 10. At that level a tap neither
                                // changes experience nor uses food.
                                if(myFish.getLevel() < 10) {
                                    // Each food is worth bonus * 100 experience. For example, with
                                    // exp 450, bonus 2 and a requirement of 600: 450 + 200 = 650 ≥
                                    // 600, so the level rises by one and exp restarts at 0,
                                    // dropping the extra 50.
                                    if (myFish.getExp() + myFish.getBonus() * 100 >= myFish.getExpReq()){
                                        // Each fish type maps to its own stored exp and level.
                                        switch (myFish.getFishSelected()) {
                                            case Fish.ORANGE: //basic fish
                                                AssetLoader.setFish1Exp(0);
                                                AssetLoader.setFish1Level(AssetLoader.getFish1Level()+1);
                                                break;
                                            case Fish.GREEN: //green fish
                                                AssetLoader.setFish2Exp(0);
                                                AssetLoader.setFish2Level(AssetLoader.getFish2Level()+1);
                                                break;
                                            case Fish.PURPLE: //purple fish
                                                AssetLoader.setFish3Exp(0);
                                                AssetLoader.setFish3Level(AssetLoader.getFish3Level()+1);
                                                break;
                                            case Fish.RED: //red fish
                                                AssetLoader.setFish4Exp(0);
                                                AssetLoader.setFish4Level(AssetLoader.getFish4Level()+1);
                                                break;
                                            case Fish.YELLOW: //yellow fish
                                                AssetLoader.setFish5Exp(0);
                                                AssetLoader.setFish5Level(AssetLoader.getFish5Level()+1);
                                                break;
                                            case Fish.BLUE: //blue fish
                                                AssetLoader.setFish6Exp(0);
                                                AssetLoader.setFish6Level(AssetLoader.getFish6Level()+1);
                                                break;
                                            case Fish.WHITE: //normal white fish
                                                AssetLoader.setFish0Exp(0);
                                                AssetLoader.setFish0Level(AssetLoader.getFish0Level()+1);
                                                break;
                                            case Fish.SKULL: //skull fish
                                                AssetLoader.setFishSkullExp(0);
                                                AssetLoader.setFishSkullLevel(AssetLoader.getFishSkullLevel()+1);
                                                break;
                                            case Fish.CLEAR: //clear glass fish
                                                AssetLoader.setFishS1Exp(0);
                                                AssetLoader.setFishS1Level(AssetLoader.getFishS1Level()+1);
                                                break;
                                        }
                                    } else {
                                        // Below the requirement, the same bonus * 100 is added to
                                        // the stored exp of the selected fish type. For example,
                                        // 200 + 2 * 100 gives 400.
                                        switch (myFish.getFishSelected()) {
                                            case Fish.ORANGE: //basic fish
                                                AssetLoader.setFish1Exp(AssetLoader.getFish1Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.GREEN: //green fish
                                                AssetLoader.setFish2Exp(AssetLoader.getFish2Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.PURPLE: //purple fish
                                                AssetLoader.setFish3Exp(AssetLoader.getFish3Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.RED: //red fish
                                                AssetLoader.setFish4Exp(AssetLoader.getFish4Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.YELLOW: //yellow fish
                                                AssetLoader.setFish5Exp(AssetLoader.getFish5Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.BLUE: //blue fish
                                                AssetLoader.setFish6Exp(AssetLoader.getFish6Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.WHITE: //normal white fish
                                                AssetLoader.setFish0Exp(AssetLoader.getFish0Exp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.SKULL: //skull fish
                                                AssetLoader.setFishSkullExp(AssetLoader.getFishSkullExp()+myFish.getBonus()*100);
                                                break;
                                            case Fish.CLEAR: //clear glass fish
                                                AssetLoader.setFishS1Exp(AssetLoader.getFishS1Exp()+myFish.getBonus()*100);
                                                break;
                                        }
                                    }
                                    // One food is spent for either outcome. Then the fish reloads
                                    // its stats, presumably from the values just written to
                                    // AssetLoader.
                                    AssetLoader.setFood(AssetLoader.getFood() - 1);
                                    myFish.chargeStats();
                                }
                            }
                            return true;
                        }
                    } else {
                        if(myWorld.isGameOver()) {
                            // Spends one bait to continue the run. The world gets its inmortal
                            // setup, restarts running, and the fish is put back at (midPointX,
                            // 204). There is no early return here.
                            if (baitButton.isTouchUp(scaledX, scaledY)) {
                                AssetLoader.setBaits(AssetLoader.getBaits() - 1);
                                myWorld.initInmortal();
                                myWorld.start();
                                myFish.onRestart(midPointX, 204);
                            }
                        } else {
                                if(myWorld.isShop()) {
                                    // Spends coins, or checks the friend count, for the selected
                                    // item. On shortfall it sets cantBuy and a message giving the
                                    // amount missing instead of buying.
                                    if (buyButton.isTouchUp(scaledX, scaledY)) {
                                       switch(myWorld.getShopItem()) {
                                           case BAIT:
                                               // For example, with 120 coins and bait costing 300,
                                               // the check fails, and the message reads "Missing
                                               // 180 coins to buy this item."
                                               if (AssetLoader.getCoins() >= 300) {
                                                   AssetLoader.setBaits(AssetLoader.getBaits()+1);
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-300);
                                                   // Coin costs are taken both from AssetLoader's
                                                   // stored total and from the world's own coin count,
                                                   // so both show the purchase.
                                                   myWorld.setCoins(myWorld.getCoins()-300);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (300 - AssetLoader.getCoins()) + " coins to buy this item.";
                                               }
                                               break;
                                           case FOOD: //cuesta 200 doblones
                                               if (AssetLoader.getCoins() >= 200) {
                                                   AssetLoader.setFood(AssetLoader.getFood()+1);
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-200);
                                                   myWorld.setCoins(myWorld.getCoins()-200);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (200 - AssetLoader.getCoins()) + " coins to buy this item.";
                                               }
                                               break;
                                           case GREEN: //cuesta 500 doblones
                                               if (AssetLoader.getCoins() >= 500) {
                                                   AssetLoader.setFish2Unlock(true);
                                                   // Unlocking a fish also adds a new Fish of that
                                                   // colour to the aquarium at a fixed position. Each
                                                   // colour uses its own starting x and y.
                                                   myWorld.getAquarium().addFish(new Fish(100.0f, 100, 64, 64, Fish.GREEN));
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-500);
                                                   myWorld.setCoins(myWorld.getCoins()-500);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (500 - AssetLoader.getCoins()) + " coins to buy this fish.";
                                               }
                                               break;
                                           case PURPLE: //cuesta 4000 doblones
                                               if (AssetLoader.getCoins() >= 4000) {
                                                   AssetLoader.setFish3Unlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(190.0f, 200, 64, 64, Fish.PURPLE));
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-4000);
                                                   myWorld.setCoins(myWorld.getCoins()-4000);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (4000 - AssetLoader.getCoins()) + " coins to buy this fish.";
                                               }
                                               break;
                                           case RED: //cuesta 13 500 doblones
                                               if (AssetLoader.getCoins() >= 13500) {
                                                   AssetLoader.setFish4Unlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(330.0f, 100, 64, 64, Fish.RED));
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-13500);
                                                   myWorld.setCoins(myWorld.getCoins()-13500);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (13500 - AssetLoader.getCoins()) + " coins to buy this fish.";
                                               }
                                               break;
                                           case YELLOW: // cuesta 32 000 doblones
                                               if (AssetLoader.getCoins() >= 32000) {
                                                   AssetLoader.setFish5Unlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(280.0f, 100, 64, 64, Fish.YELLOW));
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-32000);
                                                   myWorld.setCoins(myWorld.getCoins()-32000);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (32000 - AssetLoader.getCoins()) + " coins to buy this fish.";
                                               }
                                               break;
                                           case BLUE: // cuesta 62 500 doblones
                                               if (AssetLoader.getCoins() >= 62500) {
                                                   AssetLoader.setFish6Unlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(220.0f, 120, 64, 64, Fish.BLUE));
                                                   AssetLoader.setCoins(AssetLoader.getCoins()-62500);
                                                   myWorld.setCoins(myWorld.getCoins()-62500);
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (62500 - AssetLoader.getCoins()) + " coins to buy this fish.";
                                               }
                                               break;
                                           // The last three fish cost no coins. They unlock once
                                           // AssetLoader's friend count reaches 5, 10 or 15.
                                           case WHITE: // cuesta 5 amigos
                                               if (AssetLoader.getFriendCount() >= 5) {
                                                   AssetLoader.setFish0Unlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(80.0f, 50, 64, 64, Fish.WHITE));
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (5 - AssetLoader.getFriendCount()) + " friends to unlock this fish.";
                                               }
                                               break;
                                           case SKULL: // cuesta 10 amigos
                                               if (AssetLoader.getFriendCount() >= 10) {
                                                   AssetLoader.setFishskullUnlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(160.0f, 80, 64, 64, Fish.SKULL));
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (10 - AssetLoader.getFriendCount()) + " friends to unlock this fish.";
                                               }
                                               break;
                                           case CLEAR: // cuesta 15 amigos
                                               if (AssetLoader.getFriendCount() >= 15) {
                                                   AssetLoader.setFishS1Unlock(true);
                                                   myWorld.getAquarium().addFish(new Fish(120.0f, 160, 64, 64, Fish.CLEAR));
                                               } else {
                                                   cantBuy = true;
                                                   message = "Missing " + (15 - AssetLoader.getFriendCount()) + " friends to unlock this fish.";
                                               }
                                               break;
                                       }
                                       // Any buy-button release counts as handled, whether the
                                       // purchase succeeded or opened the can't-buy pop-up.
                                       return true;
                                    } else {
                                        // Closing the pop-up clears cantBuy, which restores normal
                                        // shop touches in touchDown and hides the panel in
                                        // drawIfCantBuy.
                                        if(okCantBuy.isTouchUp(scaledX, scaledY)) {
                                            cantBuy = false;
                                            return true;
                                        } else {
                                            // Opens the coin-pack screen, where buyCoins touches
                                            // are handled. The back key returns from there to the
                                            // shop.
                                            if(coinShopButton.isTouchUp(scaledX, scaledY)) {
                                                myWorld.buying();
                                                return true;
                                            }

                                            // Each page maps its slots to fixed items, in the same
                                            // order as itemList. The arrows move one page at a
                                            // time, 0 to 1 to 2 and back, so indexOption stays
                                            // within 0 to 2.
                                            if (indexOption == 0) {
                                                if (itemList.get(0).isTouchUp(scaledX, scaledY)) {
                                                    myWorld.setShopItem(GameWorld.ShopItem.BAIT);
                                                    return true;
                                                }
                                                if (itemList.get(1).isTouchUp(scaledX, scaledY)) {
                                                    myWorld.setShopItem(GameWorld.ShopItem.FOOD);
                                                    return true;
                                                }
                                                if (itemList.get(2).isTouchUp(scaledX, scaledY)) {
                                                    myWorld.setShopItem(GameWorld.ShopItem.GREEN);
                                                    return true;
                                                }
                                                if (itemList.get(3).isTouchUp(scaledX, scaledY)) {
                                                    myWorld.setShopItem(GameWorld.ShopItem.PURPLE);
                                                    return true;
                                                }

                                                if (rightButton.isTouchUp(scaledX, scaledY)) {
                                                    indexOption = 1;
                                                    return true;
                                                }
                                            } else {
                                                if (indexOption == 1) {
                                                    if (itemList.get(4).isTouchUp(scaledX, scaledY)) {
                                                        myWorld.setShopItem(GameWorld.ShopItem.RED);
                                                        return true;
                                                    }
                                                    if (itemList.get(5).isTouchUp(scaledX, scaledY)) {
                                                        myWorld.setShopItem(GameWorld.ShopItem.YELLOW);
                                                        return true;
                                                    }
                                                    if (itemList.get(6).isTouchUp(scaledX, scaledY)) {
                                                        myWorld.setShopItem(GameWorld.ShopItem.BLUE);
                                                        return true;
                                                    }
                                                    if (itemList.get(7).isTouchUp(scaledX, scaledY)) {
                                                        myWorld.setShopItem(GameWorld.ShopItem.WHITE);
                                                        return true;
                                                    }

                                                    if (leftButton.isTouchUp(scaledX, scaledY)) {
                                                        indexOption = 0;
                                                        return true;
                                                    }
                                                    if (rightButton.isTouchUp(scaledX, scaledY)) {
                                                        indexOption = 2;
                                                        return true;
                                                    }
                                                } else  {
                                                    if (indexOption == 2) {
                                                        if (itemList.get(8).isTouchUp(scaledX, scaledY)) {
                                                            myWorld.setShopItem(GameWorld.ShopItem.SKULL);
                                                            return true;
                                                        }
                                                        if (itemList.get(9).isTouchUp(scaledX, scaledY)) {
                                                            myWorld.setShopItem(GameWorld.ShopItem.CLEAR);
                                                            return true;
                                                        }

                                                        if (leftButton.isTouchUp(scaledX, scaledY)) {
                                                            indexOption = 1;
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }


                                    }
                                } else {
                                    // Each pack button sends its own integer to
                                    // AssetLoader.purchaseCoins and returns immediately. The coin
                                    // balance is not changed here.
                                    if (myWorld.isBuying()) {
                                        if (buyCoins1dolar.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(1);
                                            return true;
                                        }
                                        if (buyCoins2dolar.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(2);
                                            return true;
                                        }
                                        if (buyCoins3dolar.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(3);
                                            return true;
                                        }
                                        if (buyCoins5dolar.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(5);
                                            return true;
                                        }
                                        if (buyCoins10dolar.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(10);
                                            return true;
                                        }
                                        if (buyCoins15dolar.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(15);
                                            return true;
                                        }
                                        if (buyOffer.isTouchUp(scaledX, scaledY)) {
                                            AssetLoader.purchaseCoins(99);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // Reached for states whose branch above did not return. Yes ends the app through
        // Gdx.app.exit, and no closes the dialog by calling leave(false).
        if (myWorld.isLeave()) {
            if (yesLeave.isTouchUp(scaledX, scaledY)) {
                Gdx.app.exit();
            } else if (noLeave.isTouchUp(scaledX, scaledY)) {
                myWorld.leave(false);
            }
        }

        // Releases that fired no action are reported unhandled.
        return false;
    }

    /**
     * Handles only the back key, and only after loading. Each screen goes one step back, and the
     * menu opens the leave confirmation instead of exiting directly.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK && !myWorld.isLoading()){
            if (myWorld.isMenu()) {
                // Only opens the dialog. Exiting needs the yes button, which touchDown and touchUp
                // give priority while isLeave is true.
                myWorld.leave(true);
            } else if(myWorld.isLeaderboard()){
                myWorld.toMenu();
            } else if(myWorld.isShop()){
                // Leaving the shop resets the page and the selected item, so the next visit starts
                // on page 0 with bait selected.
                indexOption = 0;
                myWorld.setShopItem(GameWorld.ShopItem.BAIT);
                myWorld.toMenu();
            } else if(myWorld.isAquarium()){
                // Puts the fish back at the same spot the bait restart uses, undoing the aquarium
                // placement done on entry.
                myFish.onRestart(midPointX, 204);
                myWorld.toMenu();
            } else if(myWorld.isBuying()) {
                // From the coin-pack screen, back returns to the shop rather than the menu.
                myWorld.shop();
            }
        }
        // Back presses are still reported unhandled, even after acting on them.
        return false;

    }

    /**
     * keyUp and the remaining InputProcessor events are not used. They return false so libGDX
     * treats them as unhandled.
     */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * Converts a screen x to game units by division and truncation. For example, pixel 301 with
     * factor 1.5 gives 200.67, which becomes 200.
     */
    private int scaleX(int screenX) {
        return (int) (screenX / scaleFactorX);
    }

    /**
     * Same conversion for y. The axis is not flipped, so button y values are measured from the
     * top, like screen pixels.
     */
    private int scaleY(int screenY) {
        return (int) (screenY / scaleFactorY);
    }

    /**
     * Returns the live list, so the caller sees the same nine buttons that touch handling uses.
     */
    public List<SimpleButton> getMenuButtons() {
        return menuButtons;
    }

    /**
     * Without the share button, x = midPointX - 42 centres the 84-wide restart button. With it,
     * restart moves left to -130 so it does not overlap share at +10.
     */
    public void setRestartButton(boolean fbOpen){
        if(fbOpen){
            restartButton.setX(midPointX - 130);
        } else {
            restartButton.setX(midPointX - 42);
        }
    }
    
    /**
     * The three dialog draw methods draw only yes and no. The caller draws the surrounding panel
     * and chooses when each dialog is visible.
     */
    public void drawFriendsOptions( SpriteBatch batcher){
        yesFriends.draw(batcher);
        noFriends.draw(batcher);
    }
    
    public void drawPublishOptions( SpriteBatch batcher){
        yesPublish.draw(batcher);
        noPublish.draw(batcher);
    }
    
    public void drawLeaveOptions( SpriteBatch batcher){
        yesLeave.draw(batcher);
        noLeave.draw(batcher);
    }
    
    public void drawBuyButton(SpriteBatch batcher){
        buyButton.draw(batcher);
    }
    
    public void drawCoinShopButton(SpriteBatch batcher){
        coinShopButton.draw(batcher);
    }
    
    public void drawBaitButton(SpriteBatch batcher){
        baitButton.draw(batcher);
    }
    
    public void drawFoodButton(SpriteBatch batcher){
        foodButton.draw(batcher);
    }

    /**
     * Must match the page split in touchDown and touchUp. Page 0 shows slots 0 to 3 with a right
     * arrow, page 1 shows 4 to 7 with both arrows, and page 2 shows 8 and 9 with a left arrow. Any
     * other index draws nothing.
     */
    public void drawItems(SpriteBatch batcher){
        if (indexOption == 0) {
            for(int i = 0; i<4; i++)
           itemList.get(i).drawWithTexture(batcher);
            rightButton.draw(batcher);
        } else if(indexOption == 1) {
            for(int i = 4; i<8; i++)
            itemList.get(i).drawWithTexture(batcher);
            leftButton.draw(batcher);
            rightButton.draw(batcher);
        } else  {
            if(indexOption == 2) {
                for(int i = 8; i<10; i++)
                    itemList.get(i).drawWithTexture(batcher);
                leftButton.draw(batcher);
            }
        }
    }
    
    /**
     * Draws the can't-buy pop-up only while cantBuy is set. The panel is built from two 52-wide
     * corners and a 444-wide fill, giving one strip from midPointX - 274 to +274.
     */
    public void drawIfCantBuy(SpriteBatch batcher){
        if(cantBuy) {
            batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 274, 102, 52, 204);
            batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 222, 102, 52, 204);
            batcher.draw(AssetLoader.backpanelfill, midPointX - 222,102 ,444, 204);
            int messageLength = message.length();
            // A negative y scale flips the glyphs, which suits the top-down y coordinates used for
            // these buttons.
            AssetLoader.alfa.setScale(0.32f, -0.32f);
            AssetLoader.alfa.setColor(Color.DARK_GRAY);
            // Centres the text by assuming about 12 units per character. For example, a
            // 35-character message starts at midPointX - 210 + 1 = midPointX - 209.
            AssetLoader.alfa.draw(batcher, message, midPointX - (messageLength * 6) + 1, 166);
            okCantBuy.draw(batcher);
        }
    }
    
    /**
     * Shown on the high-score screen while a chest is being picked. touchUp clears setPickChest
     * when it is released.
     */
    public void drawChestOk(SpriteBatch batcher){
         okChest.draw(batcher);
    }
    
    public void drawNotifOk(SpriteBatch batcher){
        okNotif.draw(batcher);
    }
    
    /**
     * Draws all seven coin buttons of the buying screen: the two-column grid plus the corner
     * offer.
     */
    public void drawCoinsBuyButtons(SpriteBatch batcher){
        buyCoins1dolar.draw(batcher);
        buyCoins2dolar.draw(batcher);
        buyCoins3dolar.draw(batcher);
        buyCoins5dolar.draw(batcher);
        buyCoins10dolar.draw(batcher);
        buyCoins15dolar.draw(batcher);
        buyOffer.draw(batcher);
    }
    
}
