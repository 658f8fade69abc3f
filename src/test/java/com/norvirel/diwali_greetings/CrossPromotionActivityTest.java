/*
 * Robolectric tests of the launcher screen: a grid of nine promoted apps, an animated enter button
 * and a confirm-on-back dialog. The tests read the activity's package-visible arrays title_arr,
 * url_arr and img_arr and its lists AppName and AppLink. Each grid position is matched back to its
 * array index by title. Starting through the manifest's launch intent also checks that this
 * activity is the launcher.
 */
package com.norvirel.diwali_greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionActivityTest {

    /** Starts the activity that the manifest names as the launcher, as Android does. */
    static CrossPromotionActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves whatever class the launch intent names, so a different launcher fails the cast
        // below instead of being replaced silently.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the activity visible, so its views are
        // laid out.
        return (CrossPromotionActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        CrossPromotionActivity activity = launch();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(9, grid.getAdapter().getCount());
        assertNotNull(activity.findViewById(R.id.enter_btn).getAnimation());
        for (int i = 0; i < 9; i++) {
            // Finds the app shown in cell i by its name, because grid order need not follow the
            // arrays' order.
            int app = Arrays.asList(activity.title_arr).indexOf(activity.AppName.get(i));
            assertEquals(activity.url_arr[app], activity.AppLink.get(i));
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(activity.title_arr[app], ((TextView) cell.findViewById(R.id.textView)).getText().toString());
            ImageView image = cell.findViewById(R.id.frame);
            // The picture arrives asynchronously, so the main looper is advanced in 50 ms steps,
            // with short real sleeps for background work. It gives up after 200 tries; a still
            // empty image then fails below with a NullPointerException.
            for (int wait = 0; wait < 200 && image.getDrawable() == null; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // One pixel of the shown bitmap is compared with the same pixel decoded from the
            // resource, as a cheap check that the right picture loaded.
            int shown = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1);
            assertEquals(BitmapFactory.decodeResource(activity.getResources(), activity.img_arr[app]).getPixel(1, 1), shown);
        }
        System.out.println("Launched " + activity.getLocalClassName() + ": " + activity.AppName);
        // A second launch must give a different AppLink list, so the promoted selection or order
        // changes between starts.
        assertNotEquals(activity.AppLink, launch().AppLink);
    }

    @Test
    public void openPromotedApp() throws Exception {
        CrossPromotionActivity activity = launch();
        GridView grid = activity.findViewById(R.id.grid_view);
        // The view argument is null, so the click handler must work from the position alone.
        grid.performItemClick(null, 4, 4);
        int app = Arrays.asList(activity.title_arr).indexOf(activity.AppName.get(4));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The store link gets a URL-encoded referrer of utm_source=diwali_greetings appended.
        assertEquals(activity.url_arr[app] + "&referrer=utm_source%3Ddiwali_greetings", opened.getDataString());

        // From here on, Robolectric will not start an activity that nothing can handle, so the
        // next click cannot open its link and the fallback toast is checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.performItemClick(null, 0, 0);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enter() throws Exception {
        CrossPromotionActivity activity = launch();
        activity.findViewById(R.id.enter_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leave() throws Exception {
        CrossPromotionActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("बंद ", title.getText().toString());
        assertEquals("नाही ", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button only dismisses the dialog. Idling the looper lets the dismissal run
        // before isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("होय ", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button confirms leaving, so the activity must be finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
