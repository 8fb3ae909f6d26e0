// Stand-in for the Google Mobile Ads listener: the ad service is not rebuilt here (see README).
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when the person closes a shown ad. */
    public void onAdClosed() {
    }
}
