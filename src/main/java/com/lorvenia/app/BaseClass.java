/*
 * Holds one interstitial ad shared by every activity that extends this class. loadadmobads
 * replaces it with a new ad built from the given Context and starts loading it. It must run before
 * showadmobads, because the field starts null; showadmobads shows the ad only once loading has
 * finished and otherwise does nothing. After the user closes an ad, the listener requests another
 * so the next show has one ready.
 */
package com.lorvenia.app;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BaseClass extends AppCompatActivity {
    public static InterstitialAd mInterstitialAd;
    public static String Tag = "admobadslog";

    public static void loadadmobads(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(Tag, "loded");

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // i is the error code the ads library reports for the failed load.
                Log.e(Tag, "err " + i);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public static void showadmobads() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
