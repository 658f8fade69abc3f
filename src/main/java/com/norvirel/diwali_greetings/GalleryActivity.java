/*
 * Lists every file in a fixed folder under external storage in a grid and, on tap, opens
 * SingleImageActivity with the folder, the tapped file's path and its index. The file listing
 * fills imagePaths, the same list handed to the adapter, which is why grid positions index it
 * directly. An interstitial is requested unless the launching intent's showadd extra is "disable",
 * and it is shown the moment it loads.
 */
package com.norvirel.diwali_greetings;

import adapters.GallaryImageAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends Activity {

    GridView gridView;
    Toolbar toolbar;
    TextView toolbar_title;
    GallaryImageAdapter gallaryImageAdapter;
    String ExternalStorageDirectoryPath;
    String targetPath;
    File file;
    ArrayList<String> imagePaths = new ArrayList<String>();
    File[] listFile;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_text);
        toolbar_title.setText("Gallery");

        gridView = findViewById(R.id.grid_view);

        // Callers must supply showadd: getStringExtra returns null for a missing extra, and the
        // equals call below would then throw.
        String show = getIntent().getStringExtra("showadd");
        System.out.println("show= " + show);
        if (!show.equals("disable")) {
            interstitial_ad();
        }

        ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        targetPath = ExternalStorageDirectoryPath + "/media/Diwali_Greetings";
        file = new File(targetPath);
        // When the folder is missing, no adapter is set, so the grid stays empty and the item
        // listener never fires.
        if (!file.exists()) {
            Toast.makeText(this, "No Images to Display", Toast.LENGTH_LONG).show();
        } else {
            // Every file is listed, with no filter by type. The folder is read only once, in
            // onCreate, so files saved later appear only when the activity is created again.
            imagePaths = getFromSdcard();

            gallaryImageAdapter = new GallaryImageAdapter(this, imagePaths);
            gridView.setAdapter(gallaryImageAdapter);

        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(GalleryActivity.this, SingleImageActivity.class);
                intent.putExtra("target_path", targetPath);
                // imagePaths is the same list the adapter shows, so index i names the tapped
                // file; both its path and the index are passed on.
                intent.putExtra("position", imagePaths.get(i));
                intent.putExtra("pos", i);
                startActivity(intent);

            }
        });
    }


    /**
     * Appends to imagePaths and returns that same list; a plain file or an unreadable directory
     * adds nothing. Order follows listFiles, which guarantees none.
     */
    public ArrayList<String> getFromSdcard() {
        if (file.isDirectory()) {
            listFile = file.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {
                    imagePaths.add(listFile[i].getAbsolutePath());

                }
            }
        }
        return imagePaths;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Builds a new ad and requests it. Its listener calls displayInterstitial as soon as loading
     * finishes, so the ad can appear over the gallery right after it opens.
     */
    public void interstitial_ad() {

        interstitial = new InterstitialAd(GalleryActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                System.out.println("addload_in_gallery");
                displayInterstitial();
            }
        });

    }

    public void displayInterstitial() {

        // Within this class, this method is only called from that ad's listener, so interstitial
        // is already set.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }
}
