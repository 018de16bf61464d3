/*
 * Spawns and advances the hazards and background actors each time update is called. Idle hooks,
 * the shark and the background characters are relaunched with random positions, speeds and
 * directions, moving ones are advanced, and stop and restart act on them all together. Speeds
 * widen as the playtime passed to update grows, and only the hooks and the shark count for fish
 * collisions.
 */
package com.garlalin.GameObjects;

public class Handler {

    private int ScreenWidth;

    private int speed;
    private Hook hook1;
    private Hook hook2;
    private Hook hook3;
    private Shark shark;
    private BackChar monster;
    private BackChar fishgroup1;
    private BackChar fishgroup2;
    private Coin coin;
    private Chest chest;

    private float coinTimer;
    private int time;

    public Handler(int SWidth, int playtime){
        ScreenWidth = SWidth;
        speed = 85;

        hook1 = new Hook(-24, -44, 24, 44, speed);
        hook2 = new Hook(-24, -44, 24, 44, speed);
        hook3 = new Hook(-24, -44, 24, 44, speed);
        shark = new Shark(-280, -82, 280, 82, speed, Shark.LEFT_TO_RIGHT, ScreenWidth);
        monster = new BackChar(-500, -500, 440, 110, speed, BackChar.LEFT_TO_RIGHT, ScreenWidth);
        fishgroup1 = new BackChar(-320, -300, 150, 150, speed, BackChar.LEFT_TO_RIGHT, ScreenWidth);
        fishgroup2 = new BackChar(-320, -300, 100, 100, speed, BackChar.LEFT_TO_RIGHT, ScreenWidth);
        coin = new Coin(-20, -30, 20, 30);
        chest = new Chest(-80, -80, 60, 60);

        coinTimer = 0;
        time = playtime;
    }

    public void update(float delta, int playtime){
        time = playtime;

        // An idle hook is relaunched at once. start runs on every roll, so the last roll is the
        // one that sticks. The x is re-rolled while it lies strictly within 72 of either other
        // hook; for example, hook2 at 100 rejects any x from 29 to 171.
        if(!hook1.isWorking()){
            int hookX;
            do{
                hookX = getRandom(ScreenWidth);
                hook1.start(hookX, getRandomSpeed());
            } while ((hookX < (hook2.getX() + 72) && hookX > (hook2.getX() - 72)) || (hookX < (hook3.getX() + 72) && hookX > (hook3.getX() - 72)));
        }else{
             hook1.update(delta);
        }

        if(!hook2.isWorking()){
            int hookX;
            do{
                hookX = getRandom(ScreenWidth);
                hook2.start(hookX, getRandomSpeed());
            } while ((hookX < (hook1.getX() + 72) && hookX > (hook1.getX() - 72)) || (hookX < (hook3.getX() + 72) && hookX > (hook3.getX() - 72)));
        }else{
            hook2.update(delta);
        }

        if(!hook3.isWorking()){
            int hookX;
            do{
                hookX = getRandom(ScreenWidth);
                hook3.start(hookX, getRandomSpeed());
            } while ((hookX < (hook2.getX() + 72) && hookX > (hook2.getX() - 72)) || (hookX < (hook1.getX() + 72) && hookX > (hook1.getX() - 72)));
        }else{
            hook3.update(delta);
        }

        // The shark is sent again as soon as it leaves the screen, at a y from 0 to 339.
        if(!shark.isWorking()){
            shark.start(getRandom(340), getRandomSpeed(), getRandomDir());
        }else{
            shark.update(delta);
        }

        if(!monster.isWorking()){
            // Only 6998 or 6999 pass, which is a 2 in 7000 chance per call.
            if(getRandom(7000) >= 6998) {
                monster.start(getRandom(300), 850, getRandomDir());
            }
        }else{
            monster.update(delta);
        }

        if(!fishgroup1.isWorking()){
            if(getRandom(300) >= 298) {
                fishgroup1.start(getRandom(320), getRandom(300) + 200, getRandomDir());
            }
        }else{
            fishgroup1.update(delta);
        }

        if(!fishgroup2.isWorking()){
            if(getRandom(500) >= 498) {
                fishgroup2.start(getRandom(280), getRandom(300) + 200, getRandomDir());
            }
        }else{
            fishgroup2.update(delta);
        }

        // Delta accumulates while the truncated timer is 0, and the call after it reaches 1
        // updates the coin and resets the timer. With delta 0.4 the timer reads 0.4, 0.8 and 1.2,
        // and the next call updates the coin.
        int rt = (int) coinTimer;
        if (rt == 0) {
            coinTimer += delta;
        }else {
            if (rt >= 1) {
                coin.update(ScreenWidth, 408);
                coinTimer = 0;
            }
        }
        chest.update(delta, ScreenWidth);
    }

    /**
     * The hooks and the shark keep their working flags with zero speed, so update does not
     * relaunch them. The coin is not stopped.
     */
    public void stop(){
        hook1.stop();
        hook2.stop();
        hook3.stop();
        shark.stop();
        monster.stop();
        fishgroup1.stop();
        fishgroup2.stop();
        chest.stop();
    }

    /**
     * The hooks and the shark become idle, so the next update relaunches them. The coin is not
     * reset.
     */
    public void restart(){
        hook1.restart(-24, -44);
        hook2.restart(-24, -44);
        hook3.restart(-24, -44);
        shark.restart(-280, -82);
        monster.restart(-500, -500);
        fishgroup1.restart(-320, -80);
        fishgroup2.restart(-320, -80);
        chest.restart(-80, -80);
    }

    public int getRandom(int maxLimit){
        return (int) (Math.random()*maxLimit);
    }

    /**
     * Rolls 0 to 84, multiplies by 85 and wraps at time+300 (at most 600), then adds min_speed,
     * which is time+100 (at most 300), to any result below it. With time 0, roll 10 gives 850 %
     * 300 = 250, and roll 4 gives 40, which is raised to 140.
     */
    public int getRandomSpeed(){
        int x;
        int max_speed = time + 300;
        if(max_speed > 600) max_speed = 600;
        x = (getRandom(speed));

        x = (x * speed) % max_speed;
        int min_speed = time +100;
        if(min_speed > 300) min_speed = 300;
        if(x < min_speed){
            x += min_speed;
        }

        return x;
    }

    /**
     * Returns 1 or 2, matching Shark's LEFT_TO_RIGHT and RIGHT_TO_LEFT.
     */
    public int getRandomDir(){
        return (int) ((Math.random() * 2) + 1);
    }

    public boolean collides(Fish fish){
        return hook1.collides(fish) || hook2.collides(fish) ||hook3.collides(fish) || shark.collides(fish);
    }

    public Hook getHook1() {
        return hook1;
    }

    public Hook getHook2() {
        return hook2;
    }

    public Hook getHook3() {
        return hook3;
    }

    public Shark getShark() {
        return shark;
    }

    public BackChar getMonster() {
        return monster;
    }

    public BackChar getFishgroup1() {
        return fishgroup1;
    }

    public BackChar getFishgroup2() {
        return fishgroup2;
    }

    public Coin getCoin() {
        return coin;
    }

    public Chest getChest() {
        return chest;
    }
}
