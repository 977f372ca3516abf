/*
 * Home screen that, on creation, loads the interstitial, asks for external storage write
 * permission with request code 100, and plays an animated GIF with Glide. The other public methods
 * taking a View are button handlers. They open the video list, the saved-files screen, the
 * publisher's store page or the terms screen, or show the interstitial if one is ready.
 */
package com.lorvenia.app;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MainActivity extends BaseClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadadmobads(this);
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100);


        ImageView gifImage = findViewById(R.id.img);
        Glide.with(this).asGif().load(R.drawable.giftgifimg).into(gifImage);


    }

    public void start(View v) {
        startActivity(new Intent(MainActivity.this, AllVideoActivity.class));

    }

    public void creation(View v) {
        startActivity(new Intent(MainActivity.this, MyCreation.class));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request comes back with no results.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    public void more(View v) {
        try {
            // The market: link opens the store app; when no activity handles it, the
            // ActivityNotFoundException leads to the publisher's page on the web instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
        }
    }

    public void privacy(View v) {
        startActivity(new Intent(MainActivity.this, tandcactivity.class));
    }

    public void showads(View v) {
        showadmobads();
    }
}
