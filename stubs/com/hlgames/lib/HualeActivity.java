/*
 * Prints one line per ad call and tracks only whether a banner shows.
 */
package com.hlgames.lib;

import com.platform.sdk.core.api.ad.IAd;

/** Ad SDK stand-in: banners, interstitials and more games, printed as one line each. */
public final class HualeActivity {
    public static boolean bannerShown;

    public static void showBanner(IAd.AD_POS position) {
        bannerShown = true;
        System.out.println("ad: banner at " + position);
    }

    public static void hideBanner() {
        bannerShown = false;
        System.out.println("ad: banner hidden");
    }

    public static void showInterstitial(IAd.AD_POS position) {
        System.out.println("ad: interstitial at " + position);
    }

    public static void openMoreGames() {
        System.out.println("ad: more games");
    }
}
