/*
 * Places a hand-built NativeAppInstallAd in FullScreenNativeActivity's static nativeAd field. It
 * checks that the ad's texts and images are shown and that back is ignored during the countdown.
 * It then records each distinct state of the skip label until it reads "Skip ads >>". Finally,
 * skip passes the Uri to EditingActivity and finishes. dropAd clears the static field so later
 * tests do not see this ad.
 */
package com.zalroro.beauty.apps.women.activityes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.zalroro.beauty.apps.women.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenNativeActivityTest {

    // The ads SDK never loads a native ad here: this is the ad object it would hand over.
    private static final NativeAd.Image IMAGE = new NativeAd.Image() {
        public Drawable getDrawable() { return new ColorDrawable(Color.RED); }
        public Uri getUri() { return null; }
        public double getScale() { return 1; }
    };

    /**
     * Only the headline, images, body, icon and call to action return values. The other getters
     * return null and the actions do nothing.
     */
    private static final NativeAppInstallAd AD = new NativeAppInstallAd() {
        public CharSequence getHeadline() { return "Ring Shop"; }
        public List<NativeAd.Image> getImages() { return Collections.singletonList(IMAGE); }
        public CharSequence getBody() { return "Rings for every day"; }
        public NativeAd.Image getIcon() { return IMAGE; }
        public CharSequence getCallToAction() { return "Get it"; }
        public Double getStarRating() { return null; }
        public CharSequence getStore() { return null; }
        public CharSequence getPrice() { return null; }
        public VideoController getVideoController() { return null; }
        public Bundle getExtras() { return null; }
        public NativeAd.AdChoicesInfo getAdChoicesInfo() { return null; }
        public CharSequence getMediationAdapterClassName() { return null; }
        public void destroy() { }
        protected Object zzjo() { return null; }
        public void performClick(Bundle bundle) { }
        public boolean recordImpression(Bundle bundle) { return false; }
        public void reportTouchEvent(Bundle bundle) { }
    };

    @After
    public void dropAd() {
        FullScreenNativeActivity.nativeAd = null;
    }

    @Test
    public void showsAdThenSkipCountsDownAndHandsUriToEditor() throws InterruptedException {
        Uri uri = Uri.parse("file:///sdcard/cropped.jpg");
        FullScreenNativeActivity.nativeAd = AD;
        // Set before building, like the ad, because the activity is expected to pass this Uri on.
        FullScreenNativeActivity.setImageUri(uri);
        FullScreenNativeActivity activity = Robolectric.buildActivity(FullScreenNativeActivity.class).setup().get();

        assertEquals("Ring Shop", ((TextView) activity.findViewById(R.id.headerTextView)).getText().toString());
        assertEquals("Rings for every day", ((TextView) activity.findViewById(R.id.bodyTextView)).getText().toString());
        assertEquals("Get it", ((TextView) activity.findViewById(R.id.installBtn)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.appIconImageView)).getDrawable() instanceof ColorDrawable);
        assertTrue(((ImageView) activity.findViewById(R.id.bannerImageView)).getDrawable() instanceof ColorDrawable);
        // Back during the countdown does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        TextView skip = activity.findViewById(R.id.skipTextView);
        List<String> seen = new ArrayList<>();
        // Polls up to 160 times at 50 ms, about 8 seconds. A state is recorded only when it
        // differs from the last one, so each second appears once however often it is polled.
        for (int i = 0; i < 160 && !"Skip ads >>".equals(skip.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String state = skip.getText() + (skip.isEnabled() ? "" : " disabled");
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(state)) {
                seen.add(state);
            }
        }
        // Five one-second steps with the label disabled, then the enabled skip label.
        assertEquals(Arrays.asList("Skip 5s disabled", "Skip 4s disabled", "Skip 3s disabled",
                "Skip 2s disabled", "Skip 1s disabled", "Skip ads >>"), seen);

        skip.performClick();
        // assertSame requires the very Uri instance that was passed in.
        assertSame(uri, EditingActivity.selectedImageUri);
        assertTrue(activity.isFinishing());
    }
}
