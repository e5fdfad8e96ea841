/*
 * A plain holder with a getter and setter per field and no logic. Level, works, fans and follows
 * are kept as Strings, not numbers, so a count must be parsed before any arithmetic. Each stays
 * null until its setter runs, and code stays 0.
 */
package com.quaneno.bean;

/**
 * The community profile of the signed-in user: a code (200 ok), level, number of works, fans
 * and followed users.
 */
public class UserInfo {
    private int code;
    private String level;
    private String artwork;
    private String fans;
    private String follow;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getArtwork() {
        return artwork;
    }

    public void setArtwork(String artwork) {
        this.artwork = artwork;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}
