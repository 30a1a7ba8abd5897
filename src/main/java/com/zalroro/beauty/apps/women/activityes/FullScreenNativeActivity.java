/*
 * Shows a full-screen native install ad taken from the static nativeAd, with a skip label that the
 * countdown disables until it reaches zero. The skip tap hands imageUri to
 * EditingActivity.setImageUri before finishing, so callers must set imageUri and nativeAd before
 * starting this activity. Back is ignored, which leaves skip as the only exit.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.zalroro.beauty.apps.women.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FullScreenNativeActivity extends Activity  {
    /**
     * Must be assigned before launch; any exception while filling the views from it is swallowed,
     * and the views are then left unfilled.
     */
    public static NativeAppInstallAd nativeAd;
    TextView skipView;
    /**
     * The count starts at 6 and the first tick decrements it before anything is shown.
     */
    int countdown = 6;
    static Uri imageUri;

    public static void setImageUri(Uri uri) {
        imageUri = uri;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_native_ad);

        NativeAppInstallAdView adView=findViewById(R.id.nativeAppInstallAdView);
        skipView=findViewById(R.id.skipTextView);

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the stored URI so EditingActivity can read it in initViews.
                EditingActivity.setImageUri(imageUri);
                finish();
            }
        });

        try {

        ImageView bannerImageView = findViewById(R.id.bannerImageView);
        ImageView appIconView = findViewById(R.id.appIconImageView);
        TextView headerTextView=(TextView) findViewById(R.id.headerTextView);
        TextView bodyTextView =(TextView) findViewById(R.id.bodyTextView);
        Button installBtn=(Button) findViewById(R.id.installBtn);

        adView.setImageView(bannerImageView);
        adView.setIconView(appIconView);
        adView.setHeadlineView(headerTextView);
        adView.setBodyView(bodyTextView);
        adView.setCallToActionView(installBtn);


        // A failure in any field stops the remaining text and image setup, but setNativeAd below
        // still runs.
        try {
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image of the ad is shown.
            if (images.size() > 0) {
                ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            }

        } catch (Exception e) {
        }
        adView.setNativeAd(nativeAd);
        } catch (Exception e) {
        }
        startCountdown();


    }
    /**
     * The task runs immediately and then every 1000 ms. The first run drops 6 to 5 and shows "Skip
     * 5s", and the fifth second's run reaches 0. At that point the label changes, skip is enabled
     * and the timer is cancelled.
     */
    private void startCountdown() {
        final Timer countdownTimer = new Timer();

        TimerTask countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Decremented on the Timer thread, then read inside the UI-thread Runnable.
                countdown--;

                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        skipView.setText("Skip "+countdown+"s");
                        // Skip is disabled again on every tick until the count reaches zero.
                        skipView.setEnabled(false);

                        if (countdown == 0) {
                            skipView.setText("Skip ads >>");
                            skipView.setEnabled(true);
                            countdownTimer.cancel();
                        }
                    }
                });
            }
        };

        countdownTimer.schedule(countdownTask, 0, 1000);
    }
    /**
     * The empty override makes back do nothing, so the ad can only be left through skip.
     */
    @Override
    public void onBackPressed() {
    }

}
