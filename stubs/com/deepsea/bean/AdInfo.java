// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.bean;

/** One ad request: its type, the game's position for it, the ad unit id and the ad channel. */
public class AdInfo {
    private String type, pos, adUnitId, ad_channel;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getPos() { return pos; }

    public void setPos(String pos) { this.pos = pos; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAd_channel() { return ad_channel; }

    public void setAd_channel(String ad_channel) { this.ad_channel = ad_channel; }
}
