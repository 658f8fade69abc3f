/*
 * Drives ImageActivity end to end on the dipavali assets folder. It checks the message text,
 * presses next and expects a different background, then saves. Finally it checks the JPEG written
 * to external storage and the intent that opens the gallery.
 */
package com.norvirel.diwali_greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void savesTheGreetingAsJpegAndOpensTheGallery() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("txtpos", "दिवाळीच्या हार्दिक शुभेच्छा!").putExtra("folder_name", "dipavali");
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, start).setup().get();
        assertEquals("दिवाळीच्या हार्दिक शुभेच्छा!", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        ImageView background = activity.findViewById(R.id.background);
        int first = ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(1, 1);
        activity.findViewById(R.id.next_btn).performClick();
        // Assumes the folder's first two images differ at pixel (1, 1).
        assertNotEquals(first, ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(1, 1));

        activity.findViewById(R.id.save_btn).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "media/Diwali_Greetings").listFiles();
        // Exactly one file shows that the save made the folder and wrote a single greeting.
        assertEquals(1, saved.length);
        Bitmap greeting = BitmapFactory.decodeFile(saved[0].getPath());
        View shown = activity.findViewById(R.id.greeting);
        // The JPEG must match the frame's on-screen size, since the frame is drawn into a bitmap
        // of its width and height.
        assertEquals(shown.getWidth(), greeting.getWidth());
        assertEquals(shown.getHeight(), greeting.getHeight());
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The save path must pass disable, so the gallery skips its interstitial.
        assertEquals("disable", gallery.getStringExtra("showadd"));
    }
}
