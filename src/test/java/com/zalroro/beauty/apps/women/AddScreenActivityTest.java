/*
 * Checks that the add and my-work views of AddScreenActivity each start the expected activity.
 */
package com.zalroro.beauty.apps.women;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zalroro.beauty.apps.women.activityes.OptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddScreenActivityTest {

    @Test
    public void addOpensOptionsAndMyWorkOpensMyWork() {
        AddScreenActivity activity = Robolectric.buildActivity(AddScreenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // getNextStartedActivity takes the oldest queued start, so each assertion reads the start
        // caused by the click just before it.
        activity.findViewById(R.id.add).performClick();
        assertEquals(OptionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.mywork).performClick();
        assertEquals(MyWorkActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
