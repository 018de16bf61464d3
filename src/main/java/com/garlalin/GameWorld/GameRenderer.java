/*
 * Draws one frame of the underwater fishing game from the state held by a GameWorld, in fixed
 * layers: a gradient background, translucent scenery, the gameplay sprites, a tiled water haze,
 * the hook ropes and then the menu, dialog and score overlays. The constructor caches the world's
 * objects and the input processor's menu buttons, and render is the one entry point. It alternates
 * a ShapeRenderer and a SpriteBatch that share one y-down camera. Each draw helper checks a world
 * state flag and draws nothing when its screen is not active, so the whole frame is rebuilt on
 * every call. Button drawing and several dialog controls are handed back to the InputHandler set
 * as the input processor.
 */
package com.garlalin.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.garlalin.GameObjects.BackChar;
import com.garlalin.GameObjects.Chest;
import com.garlalin.GameObjects.Coin;
import com.garlalin.GameObjects.Fish;
import com.garlalin.GameObjects.Handler;
import com.garlalin.GameObjects.Hook;
import com.garlalin.GameObjects.Shark;
import com.garlalin.ZBHelpers.AssetLoader;
import com.garlalin.ZBHelpers.FriendScore;
import com.garlalin.ZBHelpers.InputHandler;
import com.garlalin.ui.SimpleButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameRenderer {

    // acceso al mundo del juego
    private GameWorld myWorld;

    // mitad del ancho de la pantalla
    private int midPointX;

    // objetos del juego
    private BackChar fishgroup1, fishgroup2, monster;
    /**
     * The three hooks are drawn as sprites only in gameplay states, but their ropes are drawn as
     * filled rectangles in every frame, both from rectangles these objects expose.
     */
    private Hook hook1, hook2, hook3;
    private Fish fish;
    private Shark shark;
    private Coin coin;
    private Chest chest;
    /**
     * Buttons from the InputHandler, looked up by position: 0 play, 1 aquarium, 2 restart, 3
     * share, 4 connect, 5 leaderboard, 6 shop, and 8 drawn on the leaderboard screen. The order of
     * that list must match these indices.
     */
    private List<SimpleButton> menuButtons;

    // ortographic cam
    private OrthographicCamera cam;

    // tiling mar
    private int tilesW, tilesH;

    // declaraciones Game Objects
    private SpriteBatch batcher;
    /**
     * Draws the background gradient and the hook ropes. Its begin and end calls never overlap the
     * batch's, because only one of the two renderers may be active at a time.
     */
    private ShapeRenderer shapeRenderer;

    // objeto manejador
    private Handler handler;

    /**
     * Precondition: the input processor must already be an InputHandler and AssetLoader.water must
     * be loaded, since both are read here. gameWidth is the horizontal extent of the view and
     * midPointX its centre, which most layout calculations below build on.
     */
    public GameRenderer(GameWorld world, int gameWidth, int midPointX) {
        myWorld = world;

        // Centred elements are placed at midPointX minus half their width, and midPointX * 2 is
        // used as the full width in render and drawAlgae.
        this.midPointX = midPointX;

        // lista de los botones del menu
        menuButtons = ((InputHandler) Gdx.input.getInputProcessor())
                .getMenuButtons();

        cam = new OrthographicCamera();
        // A y-down orthographic view, gameWidth wide and 408 tall. Because y grows downward, fonts
        // are scaled with a negative y and decoded photos are flipped vertically elsewhere in this
        // class.
        cam.setToOrtho(true, gameWidth, 408);

        // tiles del mar
        tilesW = gameWidth / AssetLoader.water.getWidth() + 1;
        // One tile more than fits in each direction, so a partial tile covers the far edge. For
        // example, a 544-wide view and a 128-wide water texture give 544 / 128 + 1 = 5 tiles, or
        // 640 units, which covers the 544.
        tilesH = 408 / AssetLoader.water.getHeight() + 1;

        // The batch and the shape renderer get the same combined matrix, so sprites and shapes
        // line up in the same 408-high world.
        batcher = new SpriteBatch();
        // le decimos que no muestre nada que no este dentro de la camara
        batcher.setProjectionMatrix(cam.combined);

        shapeRenderer = new ShapeRenderer();
        // The matrix is set only here, once, for both renderers. The camera is not moved
        // afterwards, so nothing needs to refresh it.
        shapeRenderer.setProjectionMatrix(cam.combined);

        // llamamos al metodo encargado de inicializar los objetos del juego
        initGameObjects();
    }

    // obtenemos los objetos desde el mundo
    private void initGameObjects() {
        // The references are fetched once and kept, and the renderer never asks the world or the
        // handler for them again. The fish comes from the world directly; the hooks, shark,
        // background characters, coin and chest come through the handler.
        fish = myWorld.getFish();
        handler = myWorld.getHandler();
        hook1 = handler.getHook1();
        hook2 = handler.getHook2();
        hook3 = handler.getHook3();
        shark = handler.getShark();
        monster = handler.getMonster();
        fishgroup1 = handler.getFishgroup1();
        fishgroup2 = handler.getFishgroup2();
        coin = handler.getCoin();
        chest = handler.getChest();
    }

    /**
     * RIGHT_TO_LEFT picks the first set of frames and any other value picks the mirrored set. The
     * sprite is drawn 20 px higher and 30 px taller than the shark bounds, so the image extends
     * past its bounds. A stopped shark shows a still frame instead of the animation.
     */
    private void drawShark(float runTime) {
        if (shark.getDirection() == Shark.RIGHT_TO_LEFT) {
            if (!shark.isStop()) {
                // getKeyFrame picks the frame from the elapsed runTime, so two calls with the same
                // runTime show the same frame. Whether the animation loops is set on the animation
                // itself.
                batcher.draw(AssetLoader.sharkAnimation.getKeyFrame(runTime),
                        shark.getX(), shark.getY() - 20, shark.getWidth(),
                        shark.getHeight() + 30);
            } else {
                batcher.draw(AssetLoader.shark, shark.getX(), shark.getY() - 20,
                        shark.getWidth(), shark.getHeight() + 30);
            }
        } else {
            if (!shark.isStop()) {
                batcher.draw(AssetLoader.sharkAnimation2.getKeyFrame(runTime),
                        shark.getX(), shark.getY() - 20, shark.getWidth(),
                        shark.getHeight() + 30);
            } else {
                batcher.draw(AssetLoader.shark2, shark.getX(), shark.getY() - 20,
                        shark.getWidth(), shark.getHeight() + 30);
            }
        }
    }

    /**
     * Draws nothing while the world is loading. Unlike the shark, a stopped monster is not drawn
     * at all rather than shown still. render calls this while the batch alpha is still 0.20 from
     * the ship, so the monster appears faded.
     */
    private void drawMonster(float runTime) {
        if (!myWorld.isLoading()) {
            if (monster.getDirection() == BackChar.RIGHT_TO_LEFT) {
                if (!monster.isStop()) {
                    batcher.draw(AssetLoader.monsterAnim.getKeyFrame(runTime),
                            monster.getX(), monster.getY(), monster.getWidth(),
                            monster.getHeight());
                }
            } else {
                if (!monster.isStop()) {
                    batcher.draw(AssetLoader.monsterAnim2.getKeyFrame(runTime),
                            monster.getX(), monster.getY(), monster.getWidth(),
                            monster.getHeight());
                }
            }
        }
    }

    /**
     * runTime is passed in but the group is a still texture. RIGHT_TO_LEFT picks fishgroup and any
     * other value picks fishgroup2. The group is not drawn while loading or while stopped.
     */
    private void drawFishgroup1(float runTime) {
        // render calls this under a 0.7 batch alpha set just before it.
        if (!myWorld.isLoading()) {

            if (fishgroup1.getDirection() == BackChar.RIGHT_TO_LEFT) {
                if (!fishgroup1.isStop()) {
                    batcher.draw(AssetLoader.fishgroup, fishgroup1.getX(),
                            fishgroup1.getY(), fishgroup1.getWidth(),
                            fishgroup1.getHeight());
                }
            } else {
                if (!fishgroup1.isStop()) {
                    batcher.draw(AssetLoader.fishgroup2, fishgroup1.getX(),
                            fishgroup1.getY(), fishgroup1.getWidth(),
                            fishgroup1.getHeight());
                }
            }
        }
    }

    /**
     * Same rules as drawFishgroup1, applied to the second group with the same two textures. render
     * calls it under a 0.5 alpha, so the two groups differ only in position, direction and
     * opacity.
     */
    private void drawFishgroup2(float runTime) {
        if (!myWorld.isLoading()) {
            if (fishgroup2.getDirection() == BackChar.RIGHT_TO_LEFT) {
                if (!fishgroup2.isStop()) {
                    batcher.draw(AssetLoader.fishgroup, fishgroup2.getX(),
                            fishgroup2.getY(), fishgroup2.getWidth(),
                            fishgroup2.getHeight());
                }
            } else {
                if (!fishgroup2.isStop()) {
                    batcher.draw(AssetLoader.fishgroup2, fishgroup2.getX(),
                            fishgroup2.getY(), fishgroup2.getWidth(),
                            fishgroup2.getHeight());
                }
            }
        }
    }

    /**
     * Hidden on the menu. The sprite is drawn 24 units left and up of the fish position, so getX
     * and getY name a point inside the sprite rather than its corner.
     */
    private void drawFish() {
        if (!myWorld.isMenu()) {
            if (fish.isAlive()) {
                if (fish.getDirection() == Fish.RIGHT_TO_LEFT) {

                    // The live textures come from the fish itself, so the selected skin is drawn
                    // without this class choosing it.
                    batcher.draw(fish.getTexture1(), fish.getX() - 24, fish
                            .getY() - 24, fish.getWidth(), fish.getHeight());
                } else {

                    batcher.draw(fish.getTexture2(), fish.getX() - 24, fish
                            .getY() - 24, fish.getWidth(), fish.getHeight());
                }
            } else {
                // A dead fish always uses the fishd texture, whatever its direction.
                batcher.draw(AssetLoader.fishd, fish.getX() - 24,
                        fish.getY() - 24, fish.getWidth(), fish.getHeight());
            }
        }
    }

    /**
     * Only while running. render also calls this in the ready, game over and high score states,
     * and this check makes the coin disappear in those states.
     */
    private void drawCoin() {
        if (myWorld.isRunning()) {

            if (coin.isOnScreen()) {

                batcher.draw(AssetLoader.coinTR, coin.getX(), coin.getY(),
                        coin.getWidth(), coin.getHeight());
            }
        }
    }

    /**
     * Gated like drawCoin: visible only while running and while the chest reports it is on screen.
     */
    private void drawChest() {
        if (myWorld.isRunning()) {

            if (chest.isOnScreen()) {

                batcher.draw(AssetLoader.chest, chest.getX(), chest.getY(),
                        chest.getWidth(), chest.getHeight());
            }
        }
    }

    /**
     * Coin purchase screen, drawn while isBuying holds: a panel, the coin counter pill and the
     * purchase buttons supplied by the InputHandler. Each panel is a 52-wide left corner, a fill
     * and a 52-wide right corner. Here the left corner spans midPointX - 251 to - 199 and the
     * right corner + 199 to + 251, each overlapping the 400-wide fill by 1 unit.
     */
    private void drawShopCoins() {
        if (myWorld.isBuying()) {
            // backscreen
            // -250 width completo 500 utiliza 52 en cada corner
            batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 251, 5,
                    52, 412);

            // + 200
            batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 199, 5,
                    52, 412);

            // -200 width completo 400
            batcher.draw(AssetLoader.backpanelfill, midPointX - 200, 5, 400, 412);

            // cuantos coins tiene el jugador
            int coins = myWorld.getCoins();
            String coinText = "Coins: " + coins;
            // The pill width is estimated at 10 units per character. "Coins: 1500" has 11
            // characters, so the fill runs from 31 to 141 and the right cap starts at 141.
            int len = coinText.length();

            // tinytiles
            Color c = batcher.getColor();
            // Only the alpha changes, and the batch tint is kept. The pill is drawn at 0.6
            // opacity, and alpha is set back to 1 right after so later sprites are not faded.
            batcher.setColor(c.r, c.g, c.b, 0.6f);
            batcher.draw(AssetLoader.tinypleft, 20, 2, 11, 26);
            batcher.draw(AssetLoader.tinypright, (len * 10) + 31, 2, 11, 26);
            batcher.draw(AssetLoader.tinypfill, 31, 2, len * 10, 26);
            batcher.setColor(c.r, c.g, c.b, 1f);

            // scoreboard
            AssetLoader.font.setScale(0.26f, -0.26f);
            // font is shared through AssetLoader, so its scale and colour are set right before
            // each use. The negative y scale keeps glyphs upright under the y-down camera.
            AssetLoader.font.setColor(Color.WHITE);
            // The text starts 5 units inside the pill fill, which begins at 31.
            AssetLoader.font.draw(batcher, "Coins: " + coins, 36, 7);

            // compra window extras
            ((InputHandler) Gdx.input.getInputProcessor()).drawCoinsBuyButtons(batcher);

        }
    }


    // muestra la ventana de la tienda
    private void drawShop() {
        // Shop item view, in this order: a 408-wide panel, the title, the shop buttons and item
        // selector from the InputHandler, and the coin pill. Then comes one block for the current
        // ShopItem with its picture, name, price, a SOLD mark or buy button, and a wrapped
        // description.
        if (myWorld.isShop()) {
            // backscreen
            batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 204, 38,
                    52, 290);

            // + 152
            batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 152, 38,
                    52, 290);

            // -153 width completo 306
            batcher.draw(AssetLoader.backpanelfill, midPointX - 153, 38, 306, 290);

            // tienda titulo
            batcher.draw(AssetLoader.shoptitle, midPointX - 88, 12, 186, 100);

            // tienda botones
            ((InputHandler) Gdx.input.getInputProcessor())
                    .drawCoinShopButton(batcher);

            // items selector
            ((InputHandler) Gdx.input.getInputProcessor()).drawItems(batcher);

            // cuantos coins tiene el jugador
            int coins = myWorld.getCoins();
            // The same coin pill as drawShopCoins, at the same position.
            String coinText = "Coins: " + coins;
            int len = coinText.length();

            // tinytiles
            Color c = batcher.getColor();
            batcher.setColor(c.r, c.g, c.b, 0.6f);
            batcher.draw(AssetLoader.tinypleft, 20, 2, 11, 26);
            batcher.draw(AssetLoader.tinypright, (len * 10) + 31, 2, 11, 26);
            batcher.draw(AssetLoader.tinypfill, 31, 2, len * 10, 26);
            batcher.setColor(c.r, c.g, c.b, 1f);

            // scoreboard
            AssetLoader.font.setScale(0.26f, -0.26f);
            AssetLoader.font.setColor(Color.WHITE);
            AssetLoader.font.draw(batcher, "Coins: " + coins, 36, 7);

            // Each case sets alfa's scale and colour itself, because those settings persist on the
            // shared font between calls: 0.35 for the name, 0.32 for the price, 0.26 for the
            // description. A value with no case draws no item block, but drawIfCantBuy still runs
            // after the switch.
            switch (myWorld.getShopItem()) {
                case BAIT:

                    // BAIT and FOOD are counted items. The buy button is always drawn for them,
                    // and the description shows the current count from AssetLoader.
                    batcher.draw(AssetLoader.bait, midPointX - 135, 110, 80, 80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Bait", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "300 coins", midPointX - 15,
                            144);
                    ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    // descripcion del item y cuantos anzuelos tiene el jugador
                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    // drawWrapped breaks the text within 310 units starting at midPointX - 158, so
                    // the description spans about the panel's fill width.
                    AssetLoader.alfa.drawWrapped(batcher, "Use for save one fish once after capture." + "\nBait x"
                            + AssetLoader.getBaits(), midPointX - 158, 220, 310);
                    break;

                case FOOD:

                    batcher.draw(AssetLoader.food, midPointX - 135, 110, 80, 80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Flake Food", midPointX - 15,
                            116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "200 coins", midPointX - 15,
                            144);
                    ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    // descripcion del item y cuanta comida tiene el jugador
                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa
                            .drawWrapped(batcher, "Use to increase the growth of a single fish." + "\nFlake Food x"
                                    + AssetLoader.getFood(), midPointX - 158, 220, 310);
                    break;

                case GREEN:

                    // fishItem is one shared region whose texture is swapped before it is drawn.
                    // The batch reads the texture at draw time, but the region keeps the last
                    // texture set, so other code drawing fishItem must set its own texture first.
                    AssetLoader.fishItem.setTexture(AssetLoader.texturefish2);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Green", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "500 coins", midPointX - 15,
                            144);

                    // An unlocked fish shows SOLD near the buy button's place, and no buy button
                    // is drawn for it. The same pattern repeats for each fish case below.
                    if (AssetLoader.getFish2Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher, "Score x2 \nMax Level. Score x14 \nUnlock getting score 500",
                            midPointX - 158, 220, 310);
                    break;

                case PURPLE:

                    AssetLoader.fishItem.setTexture(AssetLoader.texturefish3);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Purple", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "4,000 coins", midPointX - 15,
                            144);

                    if (AssetLoader.getFish3Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher, "Score x3 \nMax Level. Score x18 \nUnlock getting score 4,000",
                            midPointX - 158, 220, 310);
                    break;

                case RED:

                    AssetLoader.fishItem.setTexture(AssetLoader.texturefish4);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Red", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "13,500 coins", midPointX - 15,
                            144);

                    if (AssetLoader.getFish4Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher, "Score x5 \nMax Level. Score x24 \nUnlock getting score 10,000",
                            midPointX - 158, 220, 310);
                    break;

                case YELLOW:

                    AssetLoader.fishItem.setTexture(AssetLoader.texturefish5);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Yellow", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "32,000 coins", midPointX - 15,
                            144);

                    if (AssetLoader.getFish5Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher,
                            "Score x8 \nMax Level. Score x30 \n" + "Unlock getting score 25,000", midPointX - 158,
                            220, 310);
                    break;

                case BLUE:

                    AssetLoader.fishItem.setTexture(AssetLoader.texturefish6);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Blue", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "62,500 coins", midPointX - 15,
                            144);

                    if (AssetLoader.getFish6Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher,
                            "Score x10 \nMax Level. Score x35 \n" + "Unlock getting score 80,000", midPointX - 158,
                            220, 310);
                    break;

                case WHITE:
                    // WHITE, SKULL and CLEAR show "Special" in place of a price. Their
                    // descriptions give a friend count as the unlock condition.
                    AssetLoader.fishItem.setTexture(AssetLoader.texturefish0);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "White", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "Special", midPointX - 15, 144);

                    if (AssetLoader.getFish0Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher,"Score and Coins x2 " + "\nMax Lv. Score and Coins x10 " +
                                    "\nUnlock getting 5 friends", midPointX - 158, 220, 310);
                    break;

                case SKULL:
                    AssetLoader.fishItem.setTexture(AssetLoader.texturefishskull);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Skull", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "Special", midPointX - 15, 144);

                    if (AssetLoader.getFishskullUnlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher, "Score and Coins x5 " + "\nMax Lv. Score and Coins x16 "
                            + "\nUnlock getting 10 friends", midPointX - 158, 220, 310);
                    break;

                case CLEAR:

                    AssetLoader.fishItem.setTexture(AssetLoader.texturefishS1);
                    batcher.draw(AssetLoader.fishItem, midPointX - 135, 110, 80,
                            80);
                    AssetLoader.alfa.setScale(0.35f, -0.35f);
                    AssetLoader.alfa.setColor(Color.DARK_GRAY);
                    AssetLoader.alfa.draw(batcher, "Clear", midPointX - 15, 116);
                    AssetLoader.alfa.setScale(0.32f, -0.32f);
                    AssetLoader.alfa.draw(batcher, "Special", midPointX - 15, 144);

                    if (AssetLoader.getFishS1Unlock()) {
                        AssetLoader.alfa.setScale(0.35f, -0.35f);
                        AssetLoader.alfa.draw(batcher, "SOLD", midPointX + 90, 168);
                    } else {
                        ((InputHandler) Gdx.input.getInputProcessor()).drawBuyButton(batcher);
                    }

                    AssetLoader.alfa.setScale(0.26f, -0.26f);
                    AssetLoader.alfa.drawWrapped(batcher, "Score and Coins x10 " + "\nMax Lv. Score and Coins x24 "
                                    + "\nUnlock getting 15 friends", midPointX - 158, 220, 310);
                    break;
            }

            ((InputHandler) Gdx.input.getInputProcessor()).drawIfCantBuy(batcher);
        }
    }


    /**
     * Lower panel of the aquarium screen. It starts at y 250 and is 250 tall, so it runs past the
     * 408-high view and only its top 158 units show. It holds the fish in its standard pose, the
     * food button, a SELECTED title, the stats of the selected fish and the flake food count.
     */
    private void drawAquariumUI() {
        if (myWorld.isAquarium()) {
            // backpanel
            batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 251, 250, 52,
                    250);

            // + 200
            batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 199, 250, 52,
                    250);

            // -200 width completo 400
            batcher.draw(AssetLoader.backpanelfill, midPointX - 200, 250, 400, 250);

            // standard pose
            batcher.draw(fish.getTexture2(), fish.getX() - 24, fish.getY() - 24,
                    fish.getWidth(), fish.getHeight());

            ((InputHandler) Gdx.input.getInputProcessor()).drawFoodButton(batcher);

            // texto
            AssetLoader.baveuse.setScale(0.35f, -0.35f);
            // Two passes make a shadowed title: dark grey one unit left and one down, then the
            // coloured copy over it.
            AssetLoader.baveuse.setColor(Color.DARK_GRAY);
            AssetLoader.baveuse.draw(batcher, "SELECTED", midPointX - 96, 286);
            // score bold +1 -1 x y
            AssetLoader.baveuse.setColor(Color.valueOf("00785dff"));
            AssetLoader.baveuse.draw(batcher, "SELECTED", midPointX - 95, 285);

            // Scale and colour are set once for the whole switch because every case uses the same
            // font settings.
            AssetLoader.alfa.setScale(0.24f, -0.24f);
            AssetLoader.alfa.setColor(Color.DARK_GRAY);
            // descripcion
            switch (fish.getFishSelected()) {
                // Each case shows the name, bonus, level and percent to the next level. ORANGE to
                // BLUE label the bonus "Score x"; WHITE, SKULL and CLEAR label it "Score and Coins
                // x". A value matching none of the nine constants draws no description.
                case Fish.ORANGE:
                    AssetLoader.alfa.drawWrapped(batcher, "Orange " + "\nScore x" + fish.getBonus() + " \nLevel " +
                            fish.getLevel() + "\nNext Lv. " + fish.getPercent() + "%", midPointX - 106, 315, 310);
                    break;
                case Fish.GREEN:
                    AssetLoader.alfa.drawWrapped(batcher, "Green " +
                            "\nScore x" + fish.getBonus() + " \nLevel " + fish.getLevel()
                            + "\nNext Lv. " + fish.getPercent() + "%", midPointX - 106, 315, 310);
                    break;
                case Fish.PURPLE:
                    AssetLoader.alfa.drawWrapped(batcher, "Purple " + "\nScore x" + fish.getBonus()
                            + " \nLevel " + fish.getLevel() + "\nNext Lv. " + fish.getPercent() + "%",
                            midPointX - 106, 315, 310);
                    break;
                case Fish.RED:
                    AssetLoader.alfa.drawWrapped(batcher, "Red " + "\nScore x" + fish.getBonus() + " \nLevel " +
                                    fish.getLevel() + "\nNext Lv. " + fish.getPercent() + "%", midPointX - 106,
                            315, 310);
                    break;
                case Fish.YELLOW:
                    AssetLoader.alfa.drawWrapped(batcher, "Yellow " + "\nScore x" + fish.getBonus() + " \nLevel " +
                                    fish.getLevel() + "\nNext Lv. " + fish.getPercent() +
                                    "%", midPointX - 106, 315, 310);
                    break;
                case Fish.BLUE:
                    AssetLoader.alfa.drawWrapped(batcher, "Blue " + "\nScore x" + fish.getBonus() + " \nLevel " +
                                    fish.getLevel() + "\nNext Lv. " + fish.getPercent() + "%", midPointX - 106, 315,
                            310);
                    break;
                case Fish.WHITE:
                    AssetLoader.alfa.drawWrapped(batcher, "White " + "\nScore and Coins x" + fish.getBonus() +
                                    " \nLevel " + fish.getLevel() + "\nNext Lv. " + fish.getPercent() + "%",
                            midPointX - 106, 315, 310);
                    break;
                case Fish.SKULL:
                    AssetLoader.alfa.drawWrapped(batcher, "Skull " + "\nScore and Coins x" + fish.getBonus() +
                                    " \nLevel " + fish.getLevel() + "\nNext Lv. " + fish.getPercent() + "%",
                            midPointX - 106, 315, 310);
                    break;
                case Fish.CLEAR:
                    AssetLoader.alfa.drawWrapped(batcher, "Clear " + "\nScore and Coins x" + fish.getBonus() +
                                    " \nLevel " + fish.getLevel() + "\nNext Lv. " + fish.getPercent() +
                                    "%", midPointX - 106, 315, 310);
                    break;
            }

            // flakeFOODcounter
            AssetLoader.alfa.setScale(0.22f, -0.22f);
            // Still uses the 0.22 scale set here and the dark grey set above. The food label and
            // its count sit to the right of the description.
            AssetLoader.alfa.draw(batcher, "Flake Food", midPointX + 110, 290);
            AssetLoader.alfa.draw(batcher, "x" + AssetLoader.getFood(),
                    midPointX + 130, 305);
        }
    }


    /**
     * The aquarium draws its own contents into this batch during render's main pass, before the
     * water haze, so the haze covers them.
     */
    private void drawAquarium() {
        if (myWorld.isAquarium()) {
            myWorld.getAquarium().drawAquarium(batcher);
        }
    }

    /**
     * Layering follows draw order: button 8 first, then the 340-wide panel, then the friend rows,
     * then the title image. The title spans y 0 to 110 and is drawn over whatever lies beneath it.
     */
    private void drawInvite() {
        if (myWorld.isLeaderboard()) {
            menuButtons.get(8).draw(batcher);

            batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 212, 0, 52,
                    450);

            // + 170
            batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 170, 0, 52,
                    450);

            // -170 width completo 340
            batcher.draw(AssetLoader.backpanelfill, midPointX - 170, 0, 340, 450);

            // drawFriends repeats the isLeaderboard check, which always holds at this point.
            drawFriends();
            // leaderboardTxt
            batcher.draw(AssetLoader.leaderboardT, midPointX - 200, 0, 400, 110);
        }
    }

    /**
     * Algae tiles every 50 units, each 60 wide, so neighbours overlap by 10. With midPointX 272
     * the loop runs i = 0, 50, ..., 500: eleven tiles, the last reaching 560, past the 544 width.
     * All tiles use the frame for the same runTime, so they move in step.
     */
    private void drawAlgae(float runTime) {
        for (int i = 0; i < midPointX * 2; i += 50) {
            batcher.draw(AssetLoader.algasanim.getKeyFrame(runTime), i, 338, 60,
                    100);
        }
    }

    // cargando animacion
    private void loadingBar(float runTime) {
        // Shown only while loading: a 192-wide animation centred at midPointX - 96, below the
        // LOADING... text drawn by drawMenuUI.
        if (myWorld.isLoading()) {

            batcher.draw(AssetLoader.loadingAnim.getKeyFrame(runTime),
                    midPointX - 96, 278, 192, 32);

        }
    }

    // DRAW SOLO SI ESTAMOS En Leaderboard y friendsDone
    private void drawFriends() {
        // Rows appear only after friendsDone reports true and the friend count is above zero. A
        // null or empty score list also draws nothing.
        if (myWorld.isLeaderboard()) {
            if (AssetLoader.friendsDone()) {

                // no cargo nada o no tiene amigos
                if (AssetLoader.getFriendCount() > 0) {
                    // VAMOS A LISTAR LOS 5 MAS PODEROSOS

                    // obtenemos una copia de los puntaje junto con los ID de
                    // cada amigo que juega
                    List<FriendScore> myFriendScores = AssetLoader.getFriendScores();

                    if (myFriendScores != null && !myFriendScores.isEmpty()) {
                        // reverseOrder reverses FriendScore's natural ordering, so the entries
                        // that rank highest by that ordering come first. Collections.sort reorders
                        // the very list returned by getFriendScores.
                        Comparator<FriendScore> comparator = Collections
                                .reverseOrder();
                        Collections.sort(myFriendScores, comparator);

                        // At most five rows, one per score in sorted order. Row i sits at y = i *
                        // 60 + 100, giving 100, 160, 220, 280 and 340. A score whose id is neither
                        // a friend's nor the player's leaves its row empty, and later rows keep
                        // their positions.
                        int friends_with_score = myFriendScores.size();

                        // hasta 5
                        for (int i = 0; i < friends_with_score && i < 5; i++) {

                            // getFriendId, getFriendPictures and getFriendNames are read at the
                            // same index. The id's position in the first list selects the picture
                            // and name, so the three lists must stay in the same order.
                            if (AssetLoader.getFriendId().contains(myFriendScores.get(i).getId())) {

                                // posicion del amigo en la lista de ids
                                int friendPos = AssetLoader.getFriendId().indexOf(myFriendScores.get(i).getId());

                                // converting to Texture
                                byte[] byteArray = AssetLoader.getFriendPictures().get(friendPos).toByteArray();
                                // The picture bytes are decoded and copied into a pixmap whose
                                // sides are the next powers of two; a 50 by 50 photo goes into 64
                                // by 64. The region then covers only the original size, so the
                                // padding is never drawn.
                                Pixmap pixmap = new Pixmap(byteArray, 0, byteArray.length);
                                int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
                                int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
                                Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());
                                potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
                                TextureRegion photo = new TextureRegion(new Texture(potPixmap), 0, 0, pixmap.getWidth(),
                                        pixmap.getHeight());
                                // Both pixmaps are released once the texture holds the pixels. The
                                // region is flipped because the camera is y-down.
                                pixmap.dispose();
                                potPixmap.dispose();
                                photo.flip(false, true);

                                // rellenamos amigos
                                batcher.draw(photo, (midPointX - 160), (i * 60 + 100), 50, 50);
                                // The flush sends this photo to the GPU before its texture is
                                // disposed on the next line. Disposing first would leave the batch
                                // pointing at a deleted texture. A new texture is created and
                                // freed for every row on every frame.
                                batcher.flush();
                                photo.getTexture().dispose();

                                // name score
                                AssetLoader.alfa.setScale(0.24f, -0.24f);
                                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                                // The name goes on the row's top line and the score 25 units
                                // lower, both at midPointX - 90, to the right of the 50-wide photo
                                // at midPointX - 160.
                                AssetLoader.alfa.draw(batcher, AssetLoader.getFriendNames().get(friendPos),
                                        (midPointX - 90), (i * 60 + 100));

                                // SCORE
                                AssetLoader.alfa.draw(batcher,
                                        "" + myFriendScores.get(i).getScore(),
                                        (midPointX - 90), (i * 60 + 125));
                            } else if (myFriendScores.get(i).getId().equals(AssetLoader.getFacebookId())) {
                                // The player's own entry uses the same decode, pad, flip, draw,
                                // flush and dispose sequence, with the player's picture and name.
                                byte[] byteArray = AssetLoader.getFacebookPicture().toByteArray();
                                Pixmap pixmap = new Pixmap(byteArray, 0, byteArray.length);
                                int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
                                int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
                                Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());
                                potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
                                TextureRegion photo = new TextureRegion(new Texture(potPixmap), 0, 0, pixmap.getWidth(),
                                        pixmap.getHeight());
                                pixmap.dispose();
                                potPixmap.dispose();
                                photo.flip(false, true);
                                batcher.draw(photo, (midPointX - 160), (i * 60 + 100), 50, 50);
                                batcher.flush();
                                photo.getTexture().dispose();
                                AssetLoader.alfa.setScale(0.24f, -0.24f);
                                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                                AssetLoader.alfa.draw(batcher, AssetLoader.getFacebookName(), (midPointX - 90), (i * 60 + 100));
                                AssetLoader.alfa.draw(batcher, "" + myFriendScores.get(i).getScore(), (midPointX - 90), (i * 60 + 125));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Leave confirmation, drawn while isLeave holds: a panel from midPointX - 274 to + 274, the
     * question, and the options drawn by the InputHandler.
     */
    private void drawLeave() {
        if (myWorld.isLeave()) {
            batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 274, 102, 52,
                    204);

            batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 222, 102, 52,
                    204);

            batcher.draw(AssetLoader.backpanelfill, midPointX - 222, 102, 444, 204);

            String text;

            text = "Do you want to leave?";
            // The question is centred at 7 units per character. Its 21 characters give midPointX -
            // 147 + 1 = midPointX - 146.
            int len1 = text.length();

            AssetLoader.alfa.setScale(0.32f, -0.32f);
            AssetLoader.alfa.setColor(Color.DARK_GRAY);
            AssetLoader.alfa.draw(batcher, text, midPointX - (len1 * 7) + 1, 166);

            ( (InputHandler) Gdx.input.getInputProcessor()).drawLeaveOptions(batcher);
        }
    }

    /**
     * Loading is checked on its own, so its logo and text can appear alongside any state. The rest
     * is an if-else chain, so at most one of the high score, menu and ready branches draws per
     * frame.
     */
    private void drawMenuUI() {
        // logoG_0 y texto de carga
        if (myWorld.isLoading()) {

            batcher.draw(AssetLoader.logoG, midPointX - 180, 20, 360, 180);

            String text = "LOADING...";
            // LOADING... has 10 characters, so at 8 units each it starts at midPointX - 80. The
            // grey shadow is drawn first, 2 units right and down, then the orange text over it.
            int len = text.length();

            //dropShadow
            AssetLoader.baveuse.setScale(0.36f, -0.36f);
            AssetLoader.baveuse.setColor(Color.DARK_GRAY);
            AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 8) + 2, 250);

            //texto
            AssetLoader.baveuse.setColor(Color.ORANGE);
            AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 8), 248);
        }
        // fin de la partida
        if (myWorld.isHighScore()) {
            // With a session open, the restart button moves left to make room for the share
            // button. Without a session it is centered on its own and share is not drawn.
            if (myWorld.isFBSessionOpen()) {
                ((InputHandler) Gdx.input.getInputProcessor()).setRestartButton(true);

                // restart button
                SimpleButton restartButton = menuButtons.get(2);
                // setX changes the shared button, so its position is set again on every frame and
                // matches the layout chosen in this branch. setRestartButton passes that choice to
                // the InputHandler.
                restartButton.setX(midPointX - 130);
                restartButton.draw(batcher);

                // share button
                SimpleButton shareButton = menuButtons.get(3);
                shareButton.draw(batcher);
            } else {
                ((InputHandler) Gdx.input.getInputProcessor()).setRestartButton(false);
                // restart button
                SimpleButton restartButton = menuButtons.get(2);
                restartButton.setX(midPointX - 42);
                restartButton.draw(batcher);
            }

            // The publish permission prompt is drawn after the result buttons, so it lies over
            // them. It uses the same panel size as the leave dialog.
            if (myWorld.shouldRequestPublishPermission()) {
                batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 274, 102, 52,
                        204);

                // + 222
                batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 222, 102, 52,
                        204);

                // -222 width completo 444
                batcher.draw(AssetLoader.backpanelfill, midPointX - 222, 102, 444, 204);

                String text;

                text = "Synchronize your score with Facebook.";
                // Each line is centred at an estimated 5.3 or 5.5 units per character at scale
                // 0.26, using the lengths measured here.
                int len1 = text.length();
                text = "Do yu want to continue?";
                int len2 = text.length();

                AssetLoader.alfa.setScale(0.26f, -0.26f);
                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                AssetLoader.alfa.draw(batcher, "Synchronize your score with Facebook.",
                        midPointX - (int) (len1 * 5.3) + 1, 136);

                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                AssetLoader.alfa.draw(batcher, "Do you want to continue?",
                        midPointX - (int) (len2 * 5.5) + 1, 166);

                // botones SI NO
                ((InputHandler) Gdx.input.getInputProcessor()).drawPublishOptions(batcher);
            }

            // Chest reward panel, 400 wide: the large chest image, an OK button from the
            // InputHandler and one message chosen by getPriceChest. A value outside 1 to 12 shows
            // no message.
            if (myWorld.getPickChest()) {
                // backpanel
                batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 201, 65, 52,
                        292);

                // + 149
                batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 149, 65, 52,
                        292);

                // -150 width completo 300
                batcher.draw(AssetLoader.backpanelfill, midPointX - 150, 65, 300, 292);

                // imagen cofre
                batcher.draw(AssetLoader.chestbig, midPointX - 70, 100, 140, 140);

                // ok
                ((InputHandler) Gdx.input.getInputProcessor()).drawChestOk(batcher);

                String text;

                // Each case centres its message at 5.3 units per character. "You got 50 coins" has
                // 16 characters; 16 * 5.3 = 84.8 truncates to 84, so the text starts at midPointX
                // - 83 on y 240, where the chest image ends.
                switch (myWorld.getPriceChest()) {
                    case 1:
                        // texto
                        text = "You got 50 coins";
                        int len1 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 50 coins",
                                midPointX - (int) (len1 * 5.3) + 1, 240);
                        break;
                    case 2:
                        // texto
                        text = "You got 100 coins";
                        int len2 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 100 coins",
                                midPointX - (int) (len2 * 5.3) + 1, 240);
                        break;
                    case 3:
                        // texto
                        text = "You got 200 coins";
                        int len3 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 200 coins",
                                midPointX - (int) (len3 * 5.3) + 1, 240);
                        break;
                    case 4:
                        // texto
                        text = "You got 500 coins";
                        int len4 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 500 coins",
                                midPointX - (int) (len4 * 5.3) + 1, 240);
                        break;
                    case 5:
                        // texto
                        text = "You got Baits x2";
                        int len5 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got Baits x2",
                                midPointX - (int) (len5 * 5.3) + 1, 240);
                        break;
                    case 6:
                        // texto
                        text = "You got Flake Food x2";
                        int len6 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got Flake Food x2",
                                midPointX - (int) (len6 * 5.3) + 1, 240);
                        break;
                    case 7:
                        // texto
                        text = "You got 1,000 coins";
                        int len7 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 1,000 coins",
                                midPointX - (int) (len7 * 5.3) + 1, 240);
                        break;
                    case 8:
                        // texto
                        text = "You got Baits x5";
                        int len8 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got Baits x5",
                                midPointX - (int) (len8 * 5.3) + 1, 240);
                        break;
                    case 9:
                        // texto
                        text = "You got Flake Food x5";
                        int len9 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got Flake Food x5",
                                midPointX - (int) (len9 * 5.3) + 1, 240);
                        break;
                    case 10:
                        // texto
                        text = "You got 2,000 coins";
                        int len10 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 2,000 coins",
                                midPointX - (int) (len10 * 5.3) + 1, 240);
                        break;
                    case 11:
                        // texto
                        text = "You got Baits x10";
                        int len11 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got Baits x10",
                                midPointX - (int) (len11 * 5.3) + 1, 240);
                        break;
                    case 12:
                        // texto
                        text = "You got 5,000 coins";
                        int len12 = text.length();

                        AssetLoader.alfa.setScale(0.26f, -0.26f);
                        AssetLoader.alfa.setColor(Color.DARK_GRAY);
                        AssetLoader.alfa.draw(batcher, "You got 5,000 coins",
                                midPointX - (int) (len12 * 5.3) + 1, 240);
                        break;
                }
            }
        } else if (myWorld.isMenu()) {

            // iniciamos boton play y aquarium
            SimpleButton play = menuButtons.get(0);
            // Play and aquarium are always shown on the menu. The connect button takes the place
            // of the welcome area while isFBSessionOpen is false.
            play.draw(batcher);
            SimpleButton aquariumButton = menuButtons.get(1);
            aquariumButton.draw(batcher);

            if (!myWorld.isFBSessionOpen()) {
                SimpleButton connectFB = menuButtons.get(4);
                connectFB.draw(batcher);
            } else {
                // While the name still reads "Loading..." only that text is shown, with no picture
                // and no leaderboard button.
                if (AssetLoader.getFacebookName().equals("Loading...")) {
                    AssetLoader.baveuse.setScale(0.30f, -0.30f);
                    AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                    AssetLoader.baveuse.draw(batcher, AssetLoader.getFacebookName(), 8, 10);

                    AssetLoader.baveuse.setColor(Color.ORANGE);
                    AssetLoader.baveuse.draw(batcher, AssetLoader.getFacebookName(), 6, 8);
                } else {
                    // A missing picture skips only the photo; the welcome text and the leaderboard
                    // button are still drawn.
                    if (AssetLoader.getFacebookPicture() != null) {
                        // The same power-of-two conversion as in drawFriends, drawn as a 50 by 50
                        // photo at the top left. It is flushed and then disposed in the same
                        // order, for the same reason.
                        byte[] byteArray = AssetLoader.getFacebookPicture().toByteArray();
                        Pixmap pixmap = new Pixmap(byteArray, 0, byteArray.length);
                        int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
                        int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());
                        Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());
                        potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
                        TextureRegion photo = new TextureRegion(new Texture(potPixmap), 0, 0, pixmap.getWidth(),
                                pixmap.getHeight());
                        pixmap.dispose();
                        potPixmap.dispose();
                        photo.flip(false, true);
                        batcher.draw(photo, 10, 10, 50, 50);
                        batcher.flush();
                        photo.getTexture().dispose();
                    }
                    // The welcome text starts at x 66, clear of the photo's 10 to 60 span. The
                    // grey copy, 2 units right and down, is its shadow.
                    AssetLoader.baveuse.setScale(0.30f, -0.30f);
                    AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                    AssetLoader.baveuse.draw(batcher, "Welcome, " + AssetLoader.getFacebookName() + "!", 68, 12);

                    AssetLoader.baveuse.setColor(Color.ORANGE);
                    AssetLoader.baveuse.draw(batcher, "Welcome, " + AssetLoader.getFacebookName() + "!", 66, 10);

                    SimpleButton leaderboardButton = menuButtons.get(5);
                    leaderboardButton.draw(batcher);
                }
            }

            // The logo sits at the top centre, 360 wide, in the same place as on the loading
            // screen.
            batcher.draw(AssetLoader.logoG, midPointX - 180, 20, 360, 180);

            SimpleButton shopButton = menuButtons.get(6);
            shopButton.draw(batcher);

            // Description to ScoreBoard
            int highscore = AssetLoader.getHighScore();
            // The pill is centred with half-width len * 5 on each side. "Record: 50 Coins: 20" has
            // 20 characters, so the fill runs from midPointX - 100 to + 100. The left cap spans
            // midPointX - 110 to - 99, and the right cap starts at midPointX + 100.
            String scoreText = "Record: " + highscore + " Coins: " + myWorld.getCoins();
            int len = scoreText.length();

            // tinytiles
            Color c = batcher.getColor();
            // Alpha is 0.5 here, lighter than the 0.6 of the other pills. It is set back to 1
            // before the text.
            batcher.setColor(c.r, c.g, c.b, 0.5f);
            batcher.draw(AssetLoader.tinypleft, midPointX - (len * 5) - 10, 238, 11,
                    31);
            batcher.draw(AssetLoader.tinypright, midPointX - (len * 5) + (len * 10),
                    238, 11, 31);
            batcher.draw(AssetLoader.tinypfill, midPointX - (len * 5), 238,
                    len * 10, 32);
            batcher.setColor(c.r, c.g, c.b, 1f);

            // scoreboard
            AssetLoader.font.setScale(0.26f, -0.26f);
            AssetLoader.font.setColor(Color.WHITE);
            AssetLoader.font.draw(batcher, "Record: " + highscore + "   Coins: "
                    + myWorld.getCoins(), midPointX - (len * 5) + 3, 246);

            // Friends permission prompt, laid out like the publish prompt and drawn over the menu
            // items above it.
            if (myWorld.shouldRequestFriendsPermission()) {
                batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 274, 102, 52,
                        204);

                // + 222
                batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 222, 102, 52,
                        204);

                // -222 width completo 444
                batcher.draw(AssetLoader.backpanelfill, midPointX - 222, 102, 444, 204);

                String text;

                text = "We need your friends to make leaderboard.";
                int len1 = text.length();
                text = "Do yu want to continue?";
                int len2 = text.length();

                AssetLoader.alfa.setScale(0.26f, -0.26f);
                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                AssetLoader.alfa.draw(batcher,
                        "We need your friends to make leaderboard.",
                        midPointX - (int) (len1 * 5.3) + 1, 136);

                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                AssetLoader.alfa.draw(batcher, "Do you want to continue?",
                        midPointX - (int) (len2 * 5.5) + 1, 166);

                // botones SI NO
                ( (InputHandler) Gdx.input.getInputProcessor() ).drawFriendsOptions(batcher);
            }

            // Offer notice: a 400-wide panel with the offer image, a one-line note centred at 4.8
            // units per character, and an OK button from the InputHandler. It is drawn after the
            // other menu items, so it covers them.
            if (myWorld.getNotifShow()) {

                // backd
                batcher.draw(AssetLoader.backpanelleftcorner, midPointX - 201, 45, 52,
                        312);

                // + 149
                batcher.draw(AssetLoader.backpanelrightcorner, midPointX + 149, 45, 52,
                        312);

                // -150 width completo 300
                batcher.draw(AssetLoader.backpanelfill, midPointX - 150, 45, 300, 312);

                // contenido
                batcher.draw(AssetLoader.buyOffer, midPointX - 80, 80, 160, 160);

                // disc
                String text = "Available until 31/01/2015.";

                AssetLoader.alfa.setScale(0.24f, -0.24f);
                AssetLoader.alfa.setColor(Color.DARK_GRAY);
                AssetLoader.alfa.draw(batcher, text, midPointX - (int) (text.length() * 4.8) + 1, 250);

                // boton ok
                ((InputHandler) Gdx.input.getInputProcessor()).drawNotifOk(batcher);
            }
        } else if (myWorld.isReady()) {
            // READY has 5 characters at full scale and 25 units each, so it starts at midPointX -
            // 125. The prompt below uses 9 units per character of len at scale 0.4.
            String text = "Touch anywhere and run !!";
            int len = text.length();

            String texts = "READY";
            int lens = texts.length();

            //dropShadow
            AssetLoader.baveuse.setScale(1, -1);
            AssetLoader.baveuse.setColor(Color.DARK_GRAY);
            AssetLoader.baveuse.draw(batcher, texts, midPointX - (lens * 25) + 2, 67);

            //texto
            AssetLoader.baveuse.setColor(Color.ORANGE);
            AssetLoader.baveuse.draw(batcher, texts, midPointX - (lens * 25), 65);

            AssetLoader.baveuse.setScale(0.4f, -0.4f);
            AssetLoader.baveuse.setColor(Color.DARK_GRAY);
            AssetLoader.baveuse.draw(batcher, "Touch anywhere and run!", midPointX - (len * 9) + 2, 147);
            AssetLoader.baveuse.setColor(Color.LIGHT_GRAY);
            AssetLoader.baveuse.draw(batcher, "Touch anywhere and run!", midPointX - (len * 9), 145);

        }
    }

    /**
     * Draws the score pill at the top left, widened by 10 units per character of the measured
     * text. It also draws the mission line at the top centre: the reward message once the mission
     * is complete, otherwise the mission number and its target score.
     */
    private void drawScore() {
        // draws scoreboard in running, and game over, (not in shop)
        if (myWorld.isRunning() || myWorld.isGameOver() || myWorld.isHighScore()) {

            // scoreboard positions
            int score = myWorld.getScore();
            int coins = myWorld.getCoins();
            String scoreText = "Score: " + score + " Coins: " + coins;
            int len = scoreText.length();

            // tinytiles
            Color c = batcher.getColor();
            // The same 0.6 alpha pill as in the shop, with alpha back to 1 before the text.
            batcher.setColor(c.r, c.g, c.b, 0.6f);
            batcher.draw(AssetLoader.tinypleft, 20, 2, 11, 26);
            batcher.draw(AssetLoader.tinypright, (len * 10) + 31, 2, 11, 26);
            batcher.draw(AssetLoader.tinypfill, 31, 2, len * 10, 26);
            batcher.setColor(c.r, c.g, c.b, 1f);

            // scoreboard
            AssetLoader.font.setScale(0.26f, -0.26f);
            AssetLoader.font.setColor(Color.WHITE);
            AssetLoader.font.draw(batcher, "Score: " + score + "   Coins: "+ coins, 36, 7);

            // mission
            if (myWorld.isMissionComplete()) {
                // Grey shadow at midPointX - 3, 9, then the orange copy one unit left and up.
                AssetLoader.baveuse.setScale(0.24f, -0.24f);
                AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                AssetLoader.baveuse.draw(batcher, "Complete! Reward: " + ( myWorld.getCoinRewards() ) + " coins.", midPointX - 3, 9);

                AssetLoader.baveuse.setColor(Color.ORANGE);
                AssetLoader.baveuse.draw(batcher, "Complete! Reward: " + ( myWorld.getCoinRewards() ) + " coins.",midPointX - 4, 8);

            } else {
                AssetLoader.baveuse.setScale(0.24f, -0.24f);
                AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                AssetLoader.baveuse.draw(batcher, "Mission " + (myWorld.getMission()) +
                        ". Get " + (myWorld.getScoreMission()) + " score.", midPointX - 3, 9);

                AssetLoader.baveuse.setColor(Color.ORANGE);
                AssetLoader.baveuse.draw(batcher, "Mission " + (myWorld.getMission()) + ". Get "
                        + (myWorld.getScoreMission()) + " score.", midPointX - 4, 8);
            }
        }
    }

    /**
     * Two independent checks. Game over adds the unlock notice and the bait button. High score
     * draws the result panel with optional level up and high score labels.
     */
    private void drawGameOver() {
        if (myWorld.isGameOver()) {

            // "Unlock!" has 7 characters at 14 units each at scale 0.65, so it starts at midPointX
            // - 98.
            if (myWorld.getUnlock()) {
                String text = "Unlock!";

                int len = text.length();

                //dropShadow
                AssetLoader.baveuse.setScale(0.65f, -0.65f);
                AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 14) + 2, 192);

                //texto
                AssetLoader.baveuse.setColor(Color.WHITE);
                AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 14), 190);
            }

            // The bait button appears only while at least one bait is stored.
            if (AssetLoader.getBaits() > 0) {
                (( InputHandler ) Gdx.input.getInputProcessor()).drawBaitButton(batcher);
            }
        }
        // gom is a 408 square centred at midPointX - 204 that fills the full height of the view.
        if (myWorld.isHighScore()) {

            // panel de puntaje
            batcher.draw(AssetLoader.gom, midPointX - 204, 0, 408, 408);

            // descripciones levelup and highscore
            int len;
            String text;

            // level up
            if (myWorld.getLevelUp()) {
                text = "Level Up!";
                len = text.length();

                // dropShadow
                AssetLoader.baveuse.setScale(0.35f, -0.35f);
                AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                // "Level Up!" has 9 characters at 8 units each, so the shadow starts at midPointX
                // - 72 and the red copy one unit left and up.
                AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 8), 181);

                // texto
                AssetLoader.baveuse.setColor(Color.RED);
                AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 8) - 1, 180);
            }

            // The score is centred at 12.5 units per character. "Score: 120" has 10 characters, 10
            // * 12.5 = 125, so it starts at midPointX - 124.
            text = "Score: " + myWorld.getScore();
            len = text.length();

            // txtScore
            AssetLoader.baveuse.setScale(0.55f, -0.55f);
            AssetLoader.baveuse.setColor(Color.DARK_GRAY);
            AssetLoader.baveuse.draw(batcher, text, midPointX - (int) (len * 12.5) + 1, 211);

            // score.txtHighScore
            if (myWorld.getHighscore()) {
                // "HighScore" has 9 characters at 9 units each, so it starts at midPointX - 81, on
                // y 250 below the score at 211.
                text = "HighScore";
                len = text.length();

                // dropShadow
                AssetLoader.baveuse.setScale(0.35f, -0.35f);
                AssetLoader.baveuse.setColor(Color.DARK_GRAY);
                AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 9), 251);

                // texto
                AssetLoader.baveuse.setColor(Color.YELLOW);
                AssetLoader.baveuse.draw(batcher, text, midPointX - (len * 9) - 1, 250);
            }
        }
    }

    /**
     * Call once per frame with the elapsed runTime that drives all animations. Layers are drawn
     * back to front, so moving a call changes what covers what.
     */
    public void render(float delta, float runTime) {

        // The clear colour shows only where the full-width gradient drawn next does not reach.
        Gdx.gl.glClearColor(0.000f, 0.000f, 0.000f, 1.000f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // lo primero va el fondo, todo lo demas va despues
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(48 / 255.0f, 156 / 255.0f, 234 / 255.0f,
                1);

        // The width midPointX * 2 + 6 runs slightly past the view. The first two colours apply
        // along y = 0, which the y-down camera shows at the top, and the last two along y = 408 at
        // the bottom, giving a vertical gradient.
        shapeRenderer.rect(0, 0, (midPointX * 2) + 6, 408, Color.valueOf(
                "1b92e6ff"), Color.valueOf("1b92e6ff"), Color.valueOf(
                "000e62ff"), Color.valueOf("000e62ff"));
        // The shape pass must end before the batch begins, since only one renderer may be active
        // at a time.
        shapeRenderer.end();

        // dibujamos a nuestros personajes
        batcher.begin();

        // transparencias
        batcher.enableBlending();

        // Barco de fondo
        // transparencia
        Color c = batcher.getColor();
        // From here on each layer changes only the batch alpha: ship and monster at 0.20, the
        // first fish group at 0.7, the second group and the algae at 0.5, then gameplay at 1.
        batcher.setColor(c.r, c.g, c.b, 0.20f);
        // The ship is as wide as the view and midPointX tall, placed so its bottom lies midPointX
        // / 9 below the view. With midPointX 272, y = 408 - 272 + 30 = 166 and the bottom is at
        // 438.
        batcher.draw(AssetLoader.ship, 0, 408 - midPointX + (midPointX / 9),
                midPointX * 2, midPointX);

        drawMonster(runTime);

        batcher.setColor(c.r, c.g, c.b, 0.7f);
        drawFishgroup1(runTime);

        batcher.setColor(c.r, c.g, c.b, 0.5f);
        drawFishgroup2(runTime);
        drawAlgae(runTime);

        batcher.setColor(c.r, c.g, c.b, 1f);

        // necesitamos activar sharks, enemies, coins,... y luego game over.
        if (myWorld.isReady() || myWorld.isRunning() || myWorld.isGameOver()
                || myWorld.isHighScore()) {
            // Gameplay objects show in the ready, running, game over and high score states. The
            // coin and chest narrow this to running inside their own methods.
            drawShark(runTime);
            drawCoin();
            drawChest();

            // While getInmortal is true the fish is drawn at 0.6 alpha. Alpha then returns to 1 so
            // the hooks stay opaque.
            if (myWorld.getInmortal()) {
                batcher.setColor(c.r, c.g, c.b, 0.6f);
                drawFish();
                batcher.setColor(c.r, c.g, c.b, 1f);
            } else {
                drawFish();
            }

            // Hook sprites use the rectangle from getHook. Their ropes are drawn later with
            // shapes, in every state.
            batcher.draw(AssetLoader.hook, hook1.getHook().getX(), hook1
                            .getHook().getY(), hook1.getHook().getWidth(), hook1
                            .getHook().getHeight()
            );

            batcher.draw(AssetLoader.hook, hook2.getHook().getX(), hook2
                            .getHook().getY(), hook2.getHook().getWidth(), hook2
                            .getHook().getHeight()
            );

            batcher.draw(AssetLoader.hook, hook3.getHook().getX(), hook3
                            .getHook().getY(), hook3.getHook().getWidth(), hook3
                            .getHook().getHeight()
            );
        }

        // Aquarium contents come after the gameplay layer, so the haze below covers both.
        drawAquarium();

        // fondo neblina
        c = batcher.getColor();
        // The water texture is drawn over the whole scene at 0.12 alpha as a haze. u runs from 0
        // to tilesW and v from tilesH to 0, so the texture repeats tilesW by tilesH times when its
        // wrap mode repeats. The reversed v flips it to suit the y-down view.
        batcher.setColor(c.r, c.g, c.b, 0.12f);
        // mar
        batcher.draw(AssetLoader.water, 0, 0, AssetLoader.water.getWidth()
                * tilesW, AssetLoader.water.getHeight() * tilesH, 0, tilesH,
                tilesW, 0);

        batcher.setColor(c.r, c.g, c.b, 1f);

        // The batch ends so the shape renderer can draw the ropes. Because the ropes come after
        // the haze, the haze does not fade them.
        batcher.end();

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Ropes are solid dark grey rectangles, drawn in every state even when the hook sprites
        // are not.
        shapeRenderer.setColor(64 / 255.0f, 64 / 255.0f, 64 / 255.0f, 1);

        // cuerdas de los anzuelos
        shapeRenderer.rect(hook1.getRope().x, hook1.getRope().y, hook1
                .getRope().width, hook1.getRope().height);

        shapeRenderer.rect(hook2.getRope().x, hook2.getRope().y, hook2
                .getRope().width, hook2.getRope().height);

        shapeRenderer.rect(hook3.getRope().x, hook3.getRope().y, hook3
                .getRope().width, hook3.getRope().height);

        shapeRenderer.end();

        // DRAW HOOK DEBUG MODE
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.end();

        // Metodos encargados de mostrar texto en pantalla.
        batcher.begin();
        // The UI pass runs last, so it covers the scene. Each method checks its own state, and
        // later calls draw over earlier ones: the leave dialog sits above the shop, which sits
        // above the menu and score overlays.
        drawScore();
        drawGameOver();
        drawMenuUI();
        loadingBar(runTime);
        drawAquariumUI();
        drawInvite();
        drawShop();
        drawShopCoins();
        drawLeave();
        batcher.end();
    }
}
