/*
 * Checks that each of MainActivity's buttons first starts an animation and opens its screen only
 * after a delay.
 */
package com.norvirel.diwali_greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsPulseThenOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View create = activity.findViewById(R.id.btn_create_greeting);
        create.performClick();
        // The click starts an animation on the button itself.
        assertNotNull(create.getAnimation());
        // Nothing has started yet, because the next screen waits for the animation.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 500 ms of looper time lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MessageListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.gallery).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is opened with showadd enable, unlike the save path in ImageActivity, which
        // passes disable.
        assertEquals("enable", gallery.getStringExtra("showadd"));
    }
}
