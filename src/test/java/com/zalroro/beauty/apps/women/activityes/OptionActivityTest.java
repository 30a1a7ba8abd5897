/*
 * Checks OptionActivity's buttons. With both permissions granted, they start MyWorkActivity,
 * StoreActivity and a view intent for a promo page. After both permissions are refused, the store
 * button still starts StoreActivity.
 */
package com.zalroro.beauty.apps.women.activityes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zalroro.beauty.apps.women.MyWorkActivity;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.StoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

    @Test
    public void buttonsOpenMyWorkStoreAndPromoPage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OptionActivity activity = Robolectric.buildActivity(OptionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Drops starts queued during setup, so each check below reads only its own click.
        shadow.clearNextStartedActivities();

        activity.findViewById(R.id.mywork).performClick();
        assertEquals(MyWorkActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.store).performClick();
        assertEquals(StoreActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.men).performClick();
        Intent promo = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        // Compares the intent's data string with the promo page address exactly.
        assertEquals("https://play.google.com/store/apps/details?id=com.wow.girl.men.police.suit.photo.editor", promo.getDataString());
    }

    @Test
    public void refusedPermissionsStillLeaveButtonsWorking() {
        OptionActivity activity = Robolectric.buildActivity(OptionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The activity asks for permissions on start, using request code 1.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        shadow.clearNextStartedActivities();

        // -1 is PackageManager.PERMISSION_DENIED, so both permissions are refused.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new int[]{-1, -1});
        activity.findViewById(R.id.store).performClick();
        assertEquals(StoreActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
