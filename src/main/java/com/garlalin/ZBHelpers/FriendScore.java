package com.garlalin.ZBHelpers;

/**
 * One leaderboard entry: a friend's id, or the player's own, with the score. Ordered by score, so
 * Collections.reverseOrder() puts the best first.
 */
public class FriendScore implements Comparable<FriendScore> {

    private String id;
    private int score;

    public FriendScore(String id, int score) {
        this.id = id;
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    @Override
    public int compareTo(FriendScore other) {
        return Integer.compare(score, other.score);
    }
}
