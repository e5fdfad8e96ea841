/*
 * Mutable holder filled field by field; id defaults to 0 and the strings to null when a reply
 * omits them.
 */
package com.alretra.drone.activities.bean;

/**
 * One promotional activity shown in the home banner: its page url, banner image and event id.
 */
public class PromotionalActivitiesBean {

    private String url;
    private String bannerImg;
    private int id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
