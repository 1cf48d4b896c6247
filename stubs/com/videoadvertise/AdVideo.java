// Stand-in for the ad adapter base of the game SDK, which cannot be had here.
package com.videoadvertise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.deepsea.bean.AdInfo;

/** Base of the ad adapters: each one initialises its ad SDK and loads its ads. */
public abstract class AdVideo {

    public abstract void advertiseInitInApplication(Application application);

    public abstract void advertiseInit(Activity mActivity);

    public abstract void loadRewardVideoAdA(Activity mActivity, AdInfo adInfo, AdVideoCallback adVideoCallback);

    public abstract void loadBannerExpressAd(Activity mActivity, AdInfo adInfo, AdVideoCallback adCallback);

    public abstract void loadInteractionExpressAd(Activity mActivity, AdInfo adInfo, AdVideoCallback adVideoCallback);

    /** The app's config value of that name: the manifest's meta-data, or null. */
    public String getParamFromCnfByName(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
