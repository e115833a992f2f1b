// Stand-in for the Google Mobile Ads SDK: ad listener whose load failure is onAdFailedToLoad(int).
package com.google.android.gms.ads;

/** A b_2 whose failure callback a(int) is forwarded to onAdFailedToLoad(int). */
public abstract class AdListener extends b_2 {
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
