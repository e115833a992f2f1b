// Stand-in for the Google Mobile Ads SDK: the obfuscated ad-listener base (b_2), whose failure callback is a(int).
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial, by the names the app overrides: d() loaded, a(int) failed to
 * load, a() closed; c(), e() and E() are other events the app ignores. All default to no-ops.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void E() {
    }
}
