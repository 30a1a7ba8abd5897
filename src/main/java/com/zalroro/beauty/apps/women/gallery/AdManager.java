/*
 * Loads and shows Google Mobile Ads interstitials and banners through one lazily created instance.
 * loadInterstitial keeps one interstitial in a static field and reloads it each time it closes, so
 * showAdRandomly can show it later if it has finished loading. loadAndShowInterstitial instead
 * builds a separate interstitial that shows itself as soon as it loads. loadBanner keeps a banner
 * hidden until it loads, then sets the bottom margin of EditingActivity's header layout from
 * OptionActivity's screen size.
 */
package com.zalroro.beauty.apps.women.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.activityes.EditingActivity;
import com.zalroro.beauty.apps.women.activityes.OptionActivity;

import java.util.Random;

public class AdManager {

    /**
     * Rewritten from the interstitial_adid string resource by each load call.
     */
    public static String adUnitId;
    private static AdManager instance;
    /**
     * Static and shared by every caller. Each loadInterstitial call replaces it with a new ad.
     */
    public static  InterstitialAd interstitialAd;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        } else {
            return instance;
        }
        return instance;
    }

    // Shows the loaded interstitial always when rndValue is 1, otherwise with a 1 in rndValue chance.
    public void showAdRandomly(int rndValue) {
        Random random = new Random();
        if (rndValue == 1) {
            InterstitialAd interstitialAd = getInterstitial();
            if (interstitialAd != null) {
                // show is reached only after loading has finished. Otherwise the call does
                // nothing.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        } else {
            // nextInt gives 0 to rndValue-1, so with rndValue 3 the ad shows only when 1 comes up,
            // a one-in-three chance. A zero or negative rndValue makes nextInt throw.
            int add = random.nextInt(rndValue);
            if (add == 1) {
                InterstitialAd interstitialAd = getInterstitial();
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        }
    }

    public void loadInterstitial(Activity activity) {
        adUnitId = activity.getResources().getString(R.string.interstitial_adid);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Each close starts a new request on the same ad object, so a loaded ad can be ready for
        // the next show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public  InterstitialAd getInterstitial() {
        return interstitialAd;
    }

    public void loadAndShowInterstitial(Activity activity) {
        adUnitId = activity.getResources().getString(R.string.interstitial_adid);
        // Kept local, so getInterstitial cannot reach it and showAdRandomly never uses it.
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adUnitId);
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad at once when loading completes, whenever that happens.
                interstitial.show();
            }
        });
    }

    public void loadBanner(final AdView adView) {
        // Stays hidden until an ad arrives, so a failed load takes up no space.
        adView.setVisibility(View.GONE);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                // EditingActivity.headerLayout must already be set when the ad loads. Example: a
                // 1080 x 2160 screen matches and gets a margin of 150, while 1080 x 1920 or any
                // other width gets 90.
                if (OptionActivity.screenWidth == 1080 && OptionActivity.screenHeight >= 2016) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) EditingActivity.headerLayout.getLayoutParams();
                    params.bottomMargin = 150;
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) EditingActivity.headerLayout.getLayoutParams();
                    params.bottomMargin = 90;
                }
            }
        });
    }
}
