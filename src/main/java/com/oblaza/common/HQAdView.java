/*
 * Stands in for an ad banner without showing one. The constructor and all display, close, refresh,
 * enable and destroy calls return at once, the size is fixed at 480 by 75, and IsReady always
 * reports false.
 */
package com.oblaza.common;

import android.app.Activity;

import com.google.ads.AdView;

public class HQAdView {
    public static AdView mAdView = null;
    public static int mWidth = 480;
    public static int mHeight = 75;

    public HQAdView(Activity context) {
        return;
    }

    public void Destroy() {
        return;
    }

    public void DisplayAdv() {
        return;
    }

    public void CloseAdv() {
        return;
    }

    public void RefreshAdv() {
        return;
    }

    public void EnableAdv(boolean bEnable, int nType) {
        return;
    }

    /**
     * Returns literals rather than reading mWidth and mHeight, so changing those statics has no
     * effect here.
     */
    public int GetWidth() {
        return 480;
    }

    public int GetHeight() {
        return 75;
    }

    public boolean IsReady() {
        return false;
    }
}
