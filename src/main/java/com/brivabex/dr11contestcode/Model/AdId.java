/*
 * Holds four ad identifier strings with plain getters and setters and no checks, so any of them
 * may be null.
 */
package com.brivabex.dr11contestcode.Model;

public class AdId {
    private String GBannerAd;
    private String GInterstitialAd;
    private String GRewardedVideoAd;
    private String GAdmobAppId;

    /**
     * Leaves every field null until the setters fill them.
     */
    public AdId() {
    }

    /**
     * Arguments are taken in field order: banner, interstitial, rewarded video, then app id.
     */
    public AdId(String GBannerAd, String GInterstitialAd, String GRewardedVideoAd, String GAdmobAppId) {
        this.GBannerAd = GBannerAd;
        this.GInterstitialAd = GInterstitialAd;
        this.GRewardedVideoAd = GRewardedVideoAd;
        this.GAdmobAppId = GAdmobAppId;
    }

    public String getGBannerAd() {
        return GBannerAd;
    }

    public void setGBannerAd(String GBannerAd) {
        this.GBannerAd = GBannerAd;
    }

    public String getGInterstitialAd() {
        return GInterstitialAd;
    }

    public void setGInterstitialAd(String GInterstitialAd) {
        this.GInterstitialAd = GInterstitialAd;
    }

    public String getGRewardedVideoAd() {
        return GRewardedVideoAd;
    }

    public void setGRewardedVideoAd(String GRewardedVideoAd) {
        this.GRewardedVideoAd = GRewardedVideoAd;
    }

    public String getGAdmobAppId() {
        return GAdmobAppId;
    }

    public void setGAdmobAppId(String GAdmobAppId) {
        this.GAdmobAppId = GAdmobAppId;
    }
}
