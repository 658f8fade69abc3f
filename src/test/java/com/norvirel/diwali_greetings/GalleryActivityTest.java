/*
 * Robolectric tests of the saved-greetings gallery, its full-screen viewer and the cube page turn.
 * The gallery lists the files in media/Diwali_Greetings on external storage, and the viewer pages
 * through the same files and shares the current one. Files are written by the tests themselves
 * into Robolectric's per-test external storage, so a test that writes none sees no folder.
 */
package com.norvirel.diwali_greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private static GalleryActivity open() {
        // Starts the gallery the way the main screen does, with showadd set to enable.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("showadd", "enable");
        return Robolectric.buildActivity(GalleryActivity.class, start).setup().get();
    }

    private static List<String> saveGreetings() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "media/Diwali_Greetings");
        folder.mkdirs();
        for (String name : new String[] {"one.jpg", "two.jpg", "three.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Blank 40×30 images are enough, because only paths and counts are checked.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        List<String> paths = new ArrayList<String>();
        // Paths are read back in listFiles order, which is the order the gallery must show them
        // in.
        for (File file : folder.listFiles()) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    @Test
    public void showsEverySavedGreetingAndOpensTheTappedOne() throws Exception {
        List<String> paths = saveGreetings();
        GalleryActivity activity = open();
        assertEquals("Gallery", ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString());
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(paths.size(), grid.getAdapter().getCount());
        for (int i = 0; i < paths.size(); i++) {
            assertEquals(paths.get(i), grid.getAdapter().getItem(i));
        }
        // Tapping cell 1 must hand the viewer both the path, as position, and the index, as pos.
        grid.performItemClick(null, 1, 1);
        Intent single = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleImageActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(paths.get(1), single.getStringExtra("position"));
        assertEquals(1, single.getIntExtra("pos", -1));
    }

    @Test
    public void withoutTheFolderSaysSo() {
        GalleryActivity activity = open();
        assertEquals("No Images to Display", ShadowToast.getTextOfLatestToast());
        // With no folder, the grid gets no adapter at all rather than an empty one.
        assertNull(((GridView) activity.findViewById(R.id.grid_view)).getAdapter());
    }

    @Test
    public void viewerOpensAtPosAndSharesTheFileShown() throws Exception {
        List<String> paths = saveGreetings();
        // Only pos is passed, so the viewer must list the files itself and open at index 2.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleImageActivity.class).putExtra("pos", 2);
        SingleImageActivity activity = Robolectric.buildActivity(SingleImageActivity.class, start).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // Moving to page 1 without animation checks that sharing uses the current page, not the
        // starting pos.
        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        // The shared stream must be a file Uri of the exact path shown on page 1.
        assertEquals(Uri.fromFile(new File(paths.get(1))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cubeTurnsPagesAboutTheirInnerEdge() {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 200, 100);
        // At -0.5 the page sits left of centre. It pivots on its right edge (x 200, the width) at
        // half height (y 50) and turns -45 degrees.
        new CubeOutTransformer().transformPage(page, -0.5f);
        assertEquals(200f, page.getPivotX(), 0f);
        assertEquals(50f, page.getPivotY(), 0f);
        assertEquals(-45f, page.getRotationY(), 0f);
        // At 0.5 the pivot moves to the left edge, 0, and the turn mirrors to 45 degrees.
        new CubeOutTransformer().transformPage(page, 0.5f);
        assertEquals(0f, page.getPivotX(), 0f);
        assertEquals(45f, page.getRotationY(), 0f);
    }
}
