/*
 * Shows a splash layout for three seconds, then opens MainActivity and closes itself. It keeps its
 * own static interstitial, loaded in onCreate and reloaded after dismissal in the same way as
 * SingleVideoActivity. It tries to show that ad right after the hand-off.
 */
package com.lorvenia.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SplashActivity extends AppCompatActivity {
    String TAG = "adsdata";
    static InterstitialAd interstitialAd;

    /**
     * Shows the ad only if it is loaded, so a load that has not finished within the three-second
     * delay means no ad appears.
     */
    public static void showfb() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


    public void loadfbads() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fbadsid));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                // Reloading after dismissal means a later showfb call can find a loaded ad again.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadfbads();
        // The Handler is bound to the thread running onCreate, so the task runs there after 3000
        // milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish runs before showfb, so the splash leaves the back stack and pressing back
                // in MainActivity will not return to it.
                finish();
                showfb();
            }
        }, 3000);
    }


}
