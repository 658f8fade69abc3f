/*
 * The background files are listed once in onCreate into images. image_pos, starting at 0, is the
 * index that the next button advances and showBackground reads, and the chosen file is decoded
 * again on every change. Saving renders the greeting frame at its current on-screen size, so the
 * picture matches what is displayed.
 */
package com.norvirel.diwali_greetings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the chosen message ("txtpos") over a background image from the assets folder named by
 * "folder_name". Save draws both into a JPEG in the Diwali_Greetings folder and opens the gallery.
 */
public class ImageActivity extends Activity {
    FrameLayout greeting;
    ImageView background;
    TextView message;
    Button next_btn;
    Button save_btn;
    String folder_name;
    /**
     * File names inside the assets folder, in the order AssetManager.list gives them. If the
     * folder is empty, the first showBackground throws ArrayIndexOutOfBoundsException.
     */
    String[] images;
    int image_pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting);
        greeting = findViewById(R.id.greeting);
        background = findViewById(R.id.background);
        message = findViewById(R.id.message);
        next_btn = findViewById(R.id.next_btn);
        save_btn = findViewById(R.id.save_btn);
        message.setText(getIntent().getStringExtra("txtpos"));
        folder_name = getIntent().getStringExtra("folder_name");
        try {
            // An unreadable folder cannot be recovered from here, so the checked IOException is
            // rethrown unchecked and onCreate fails.
            images = getAssets().list(folder_name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        showBackground();

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps to 0 after the last file. With 3 images, the index runs 0, 1, 2, 0.
                image_pos = (image_pos + 1) % images.length;
                showBackground();
            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveGreeting();
            }
        });
    }

    void showBackground() {
        // try-with-resources closes the asset stream once the bitmap has been decoded.
        try (InputStream in = getAssets().open(folder_name + "/" + images[image_pos])) {
            background.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void saveGreeting() {
        // Uses the frame's laid-out size, so this must run after layout. A zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(greeting.getWidth(), greeting.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame draws its children too, so the background and message end up in one
        // picture, as shown.
        greeting.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/Diwali_Greetings");
        // The result is not checked. If the folder cannot be made, opening the stream below fails
        // and the toast is shown instead.
        folder.mkdirs();
        // The millisecond timestamp gives each save its own name, so earlier greetings are kept.
        File file = new File(folder, "greeting_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100. The bitmap's alpha channel is dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "Not able to save the greeting", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(ImageActivity.this, GalleryActivity.class);
        // "disable" is the one value that keeps the gallery from requesting its interstitial.
        i.putExtra("showadd", "disable");
        startActivity(i);
    }
}
