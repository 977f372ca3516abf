/*
 * Plays one video passed in through Intent extras and shows its title as a scrolling marquee.
 * Below it, a horizontal row lists the shared video list, and the user can download or share the
 * video. An interstitial ad is created and loaded in onCreate through loadfbads and reloaded after
 * each dismissal; showfb shows it when the gift area or the save button is tapped. The save and
 * share buttons each configure the file downloader with the same settings, start a download of the
 * video URL, and register a listener that reacts only to that URL and removes itself on completion
 * or failure. Leaving the screen in onPause releases every player.
 */
package com.lorvenia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import hb.xvideoplayer.MxVideoPlayer;
import hb.xvideoplayer.MxVideoPlayerWidget;

import java.io.File;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

public class SingleVideoActivity extends AppCompatActivity {
    /**
     * Log tag used by all the ad callbacks below.
     */
    String TAG = "adsdata";
    /**
     * Static so that the static showfb can reach the ad built by the latest loadfbads call; each
     * new instance of this screen replaces it.
     */
    static InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only once it has finished loading, so a tap before then does nothing
     * and callers need not check readiness. It relies on loadfbads having already created the ad.
     */
    public static void showfb() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Creates the interstitial with the placement id from resources, attaches a listener that only
     * logs events except on dismissal, and starts the first load.
     */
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
                // Loading again after each dismissal means a later showfb call can find a loaded
                // ad again.
                interstitialAd.loadAd();
            }

            // A failed load is only logged and not retried, so showfb stays a no-op until
            // loadfbads runs again.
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
        setContentView(R.layout.activity_single_video);
        // Loading starts here, before the views are set up, so an ad can be ready by the time the
        // user taps the gift area or the save button.
        loadfbads();
        // Either extra may be absent; the player call below concatenates them with an empty
        // string, so a null becomes the text null instead of throwing.
        String url=getIntent().getStringExtra("videoUrl");
        String name=getIntent().getStringExtra("videoName");

        MxVideoPlayerWidget mxVideoPlayerWidget = findViewById(R.id.mpw_video_player);
        mxVideoPlayerWidget.startPlay(""+url, 0, ""+name);

        TextView txttitle = findViewById(R.id.mywidget);
        ImageView gifImage = findViewById(R.id.imgimg);
        RelativeLayout relativeLayout = findViewById(R.id.img);
        // The gift area shows an animated GIF, and tapping it only tries to show the interstitial.
        Glide.with(this).asGif().load(R.drawable.giftgifimg).into(gifImage);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showfb();
            }
        });
        // Marquee scrolling needs the view selected and single-line; a long title then scrolls
        // instead of being cut off.
        txttitle.setSelected(true);
        txttitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txttitle.setText(name);
        txttitle.setSelected(true);
        txttitle.setSingleLine(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The adapter reads the static videoData list of AllVideoActivity, so this row shows the
        // items that screen loaded.
        AllVideoRecyclerAdapter mAdapter = new AllVideoRecyclerAdapter(this, AllVideoActivity.videoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ImageView imagesave = findViewById(R.id.save);
        // Starts a download of the current video into a folder named after the app on external
        // storage, and tries to show the interstitial as it begins.
        imagesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(SingleVideoActivity.this, "Download Start", Toast.LENGTH_SHORT).show();
                showfb();
                //Get File Download Configuration
                FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(SingleVideoActivity.this);
                // Files land in the app-named folder under external storage root; the share button
                // writes to the same folder.
                builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SingleVideoActivity.this.getString(R.string.app_name));
                // Allows up to 3 download tasks at once, 5 retries, a connect timeout of 25000 and
                // the library's debug logging.
                builder.configDownloadTaskSize(3);
                builder.configRetryDownloadTimes(5);
                builder.configDebugMode(true);
                builder.configConnectTimeout(25000);
                //Init With File Download Configuration
                FileDownloader.init(builder.build());

                // Each tap starts the download and registers a separate listener; each listener
                // removes itself on the first completed or failed event for this URL.
                FileDownloader.start(url);

                FileDownloader.registerDownloadStatusListener(new OnSimpleFileDownloadStatusListener() {
                    @Override
                    public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int i) {

                    }

                    @Override
                    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

                        // Progress callbacks only log the current status value, once per update.
                        org.wlf.filedownloader.base.Log.e("ffdfdfdf", "" + downloadFileInfo.getStatus());
                    }

                    @Override
                    public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
                        // Every listener hears every download: this one answers its own URL once.
                        if (!TextUtils.equals(url, downloadFileInfo.getUrl())) {
                            return;
                        }
                        // After unregistering, this listener hears nothing more, so another
                        // download of the same URL needs a new tap.
                        FileDownloader.unregisterDownloadStatusListener(this);
                        org.wlf.filedownloader.base.Log.e("ffdfdfdf", "complered");
                        Toast.makeText(SingleVideoActivity.this, "Download Complete", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFileDownloadStatusFailed(String failedUrl, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason) {
                        // Failures are matched on the failedUrl argument, the same rule that
                        // completion applies to the file's URL.
                        if (!TextUtils.equals(url, failedUrl)) {
                            return;
                        }
                        FileDownloader.unregisterDownloadStatusListener(this);
                        org.wlf.filedownloader.base.Log.e("ffdfdfdf", "fail" + failReason);

                        Toast.makeText(SingleVideoActivity.this, "Download Fail! Try Again!", Toast.LENGTH_SHORT).show();
                        String failType = failReason.getType();

                        if (FileDownloadStatusFailReason.TYPE_URL_ILLEGAL.equals(failType)) {
                        } else if (FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals(failType)) {
                        } else if (FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(failType)) {
                        } else if (FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(failType)) {
                        } else {
                        }

                    }
                });

            }
        });

        ImageView imageshare = findViewById(R.id.share);
        // Downloads the video the same way as save, but on completion hands the saved file to a
        // share chooser instead of showing a toast; unlike save, it does not try to show the
        // interstitial.
        imageshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SingleVideoActivity.this, "Prepairing Video Please Wait!", Toast.LENGTH_SHORT).show();
                FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(SingleVideoActivity.this);
                builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SingleVideoActivity.this.getString(R.string.app_name));
                builder.configDownloadTaskSize(3);
                builder.configRetryDownloadTimes(5);
                builder.configDebugMode(true);
                builder.configConnectTimeout(25000);
                FileDownloader.init(builder.build());
                FileDownloader.start(url);

                FileDownloader.registerDownloadStatusListener(new OnSimpleFileDownloadStatusListener() {
                    @Override
                    public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int i) {

                    }

                    @Override
                    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

                        org.wlf.filedownloader.base.Log.e("ffdfdfdf", "" + downloadFileInfo.getStatus());
                    }

                    @Override
                    public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {

                    }

                    @Override
                    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
                        // Every listener hears every download: this one answers its own URL once.
                        if (!TextUtils.equals(url, downloadFileInfo.getUrl())) {
                            return;
                        }
                        FileDownloader.unregisterDownloadStatusListener(this);
                        org.wlf.filedownloader.base.Log.e("ffdfdfdf", "complered" + downloadFileInfo.getFilePath());

                        // The share intent carries a file URI for the downloaded path with type
                        // video/mp4, so the chooser offers apps that accept that type.
                        Intent shareIntent = new Intent();

                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("video/mp4");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(downloadFileInfo.getFilePath())));
                        // createChooser makes the picker appear every time instead of going
                        // straight to a default app.
                        startActivity(Intent.createChooser(shareIntent, "Share Video!"));
                    }

                    @Override
                    public void onFileDownloadStatusFailed(String failedUrl, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason) {
                        if (!TextUtils.equals(url, failedUrl)) {
                            return;
                        }
                        FileDownloader.unregisterDownloadStatusListener(this);
                        org.wlf.filedownloader.base.Log.e("ffdfdfdf", "fail" + failReason);

                        // Share failures show a shorter message than save failures.
                        Toast.makeText(SingleVideoActivity.this, "Try Again!", Toast.LENGTH_SHORT).show();

                        String failType = failReason.getType();

                        if (FileDownloadStatusFailReason.TYPE_URL_ILLEGAL.equals(failType)) {
                        } else if (FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals(failType)) {
                        } else if (FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(failType)) {
                        } else if (FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(failType)) {
                        } else {
                        }

                    }
                });

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance, not only this screen's, so playback stops whenever the
        // screen is paused; nothing here restarts it on return.
        MxVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
