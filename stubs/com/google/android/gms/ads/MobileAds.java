// Stand-in for the Google Mobile Ads service, which is not rebuilt here: it requests and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
