/*
 * Declares the platform calls the game code relies on, grouped into ads, Facebook session,
 * friends, scores and sharing, and coin purchases; the implementations are supplied elsewhere.
 */
package com.garlalin.ZBHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;

public interface IActivityRequestHandler {
    //ads
	public int getAmountBought();
	public void setAmountBought(int amount);
	public void showAds(boolean show);
	
	//facebook
	public boolean postScore(int score);
	
	/**
	 * This interface defines no meaning for the values of type.
	 */
	public void facebookRequest(int type);
	
    public void showFacebookLogin();
    public String getFacebookId();
    public String getFacebookName();
    /**
     * Pictures come back as raw byte buffers rather than an image type, which leaves decoding to
     * the caller.
     */
    public ByteArrayOutputStream getFacebookPicture();

    public void requestPublishPermissions();
    public boolean isGrantedPublish();

    public void prepareFriends();
    public void requestFriendsPermissions();
    public boolean isGrantedFriends();
    public List<String> getFriendNames();
    public List<String> getFriendId();

    public boolean startAlready();
    /**
     * Returns nothing itself; within this interface, FriendScore values are only read through
     * getFriendScores.
     */
    public void getFriendScore();
    public boolean friendsDone();

    public boolean isSessionOpen();

    public List<FriendScore> getFriendScores();
    public int getFriendCount();

    public List<ByteArrayOutputStream> getFriendPictures();

    public void showShareDialog(int score);
    
    public int getFBScore();

	//iap
	public void purchaseCoins(int optionSelected);
}
