/*
 * Stand-in, not the real services: on the desktop there is no phone ad network, no Facebook and
 * no in-app billing, so this class plays their part with state kept in memory. Ads only print
 * when they are shown or hidden, billing never takes a payment (every pack stays unpaid), and
 * Facebook is the local player, with friends read from the text file named by the system
 * property runfishrun.friends, one friend a line: id,name,score.
 */
package com.garlalin.RunFishRun;

import com.badlogic.gdx.Gdx;
import com.garlalin.ZBHelpers.FriendScore;
import com.garlalin.ZBHelpers.IActivityRequestHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all state in the fields of one instance. showFacebookLogin opens the session and rereads
 * the friend lists from the file. postScore stores a score only after both showFacebookLogin and
 * requestPublishPermissions have been called. prepareFriends and getFriendScore each rebuild the
 * score list from the friends read so far plus the player's own stored score, and friendsDone
 * turns true from then on. Each picture is a new stream holding the same icon bytes, which are
 * read once on first use, so Gdx.files must be set before that call.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {

    private static final String OWN_ID = "local-player";

    private boolean adsShown = false;
    private int amountBought = 0;

    private boolean sessionOpen = false;
    private boolean grantedFriends = false;
    private boolean grantedPublish = false;
    private int score = 0;

    private List<String> friendIds = new ArrayList<String>();
    private List<String> friendNames = new ArrayList<String>();
    private List<Integer> friendScores = new ArrayList<Integer>();
    private List<FriendScore> scores = null;
    private byte[] png;

    //ads
    @Override
    public int getAmountBought() {
        return amountBought;
    }

    @Override
    public void setAmountBought(int amount) {
        amountBought = amount;
    }

    @Override
    public void showAds(boolean show) {
        if (show != adsShown) {
            System.out.println(show ? "Ads: shown" : "Ads: hidden");
        }
        adsShown = show;
    }

    //facebook
    @Override
    public boolean postScore(int score) {
        if (sessionOpen && grantedPublish) {
            this.score = score;
            return true;
        }
        return false;
    }

    @Override
    public void facebookRequest(int type) {
        System.out.println("Facebook: would send invite request " + type + " to friends");
    }

    @Override
    public void showFacebookLogin() {
        sessionOpen = true;
        readFriends();
    }

    @Override
    public String getFacebookId() {
        return OWN_ID;
    }

    @Override
    public String getFacebookName() {
        return System.getProperty("user.name");
    }

    @Override
    public ByteArrayOutputStream getFacebookPicture() {
        return picture();
    }

    @Override
    public void requestPublishPermissions() {
        grantedPublish = true;
    }

    @Override
    public boolean isGrantedPublish() {
        return grantedPublish;
    }

    @Override
    public void prepareFriends() {
        fillScores();
    }

    @Override
    public void requestFriendsPermissions() {
        grantedFriends = true;
    }

    @Override
    public boolean isGrantedFriends() {
        return grantedFriends;
    }

    @Override
    public List<String> getFriendNames() {
        return friendNames;
    }

    @Override
    public List<String> getFriendId() {
        return friendIds;
    }

    @Override
    public boolean startAlready() {
        return false;
    }

    @Override
    public void getFriendScore() {
        fillScores();
    }

    @Override
    public boolean friendsDone() {
        return scores != null;
    }

    @Override
    public boolean isSessionOpen() {
        return sessionOpen;
    }

    @Override
    public List<FriendScore> getFriendScores() {
        return scores;
    }

    @Override
    public int getFriendCount() {
        return friendIds.size();
    }

    @Override
    public List<ByteArrayOutputStream> getFriendPictures() {
        List<ByteArrayOutputStream> pictures = new ArrayList<ByteArrayOutputStream>();
        for (int i = 0; i < friendIds.size(); i++) {
            pictures.add(picture());
        }
        return pictures;
    }

    @Override
    public void showShareDialog(int score) {
        System.out.println("Facebook: would share the score " + score);
    }

    @Override
    public int getFBScore() {
        return score;
    }

    //iap
    @Override
    public void purchaseCoins(int optionSelected) {
        System.out.println("Billing: pack " + optionSelected + " was not paid");
    }

    private void readFriends() {
        friendIds.clear();
        friendNames.clear();
        friendScores.clear();
        String file = System.getProperty("runfishrun.friends");
        if (file == null || !Files.isRegularFile(Paths.get(file))) {
            return;
        }
        try {
            for (String line : Files.readAllLines(Paths.get(file))) {
                String[] fields = line.split(",");
                if (fields.length == 3) {
                    friendIds.add(fields[0].trim());
                    friendNames.add(fields[1].trim());
                    friendScores.add(Integer.parseInt(fields[2].trim()));
                }
            }
        } catch (IOException e) {
            System.out.println("Facebook: cannot read friends from " + file + ": " + e);
        }
    }

    private void fillScores() {
        List<FriendScore> filled = new ArrayList<FriendScore>();
        for (int i = 0; i < friendIds.size(); i++) {
            filled.add(new FriendScore(friendIds.get(i), friendScores.get(i)));
        }
        filled.add(new FriendScore(OWN_ID, score));
        scores = filled;
    }

    // The profile pictures are the placeholder Facebook icon.
    private ByteArrayOutputStream picture() {
        if (png == null) {
            png = Gdx.files.internal("data/fb_icon.png").readBytes();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(png.length);
        out.write(png, 0, png.length);
        return out;
    }
}
