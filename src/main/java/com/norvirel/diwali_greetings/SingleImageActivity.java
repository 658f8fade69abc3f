/*
 * Shows the images stored in a fixed folder on external storage in a swipeable pager and shares
 * the one on screen. onCreate builds the folder path, fills imagePaths by listing that folder,
 * passes the list to a ViewPagerAdapter and jumps to the index from the "pos" extra. The share
 * button reads the pager's current index back into the same imagePaths list, so pages and list
 * entries must stay in the same order. Page changes need no handling, since the listener's
 * callbacks are empty.
 */
package com.norvirel.diwali_greetings;

import adapters.ViewPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

public class SingleImageActivity extends Activity {
    ViewPager viewpager;
    ViewPagerAdapter viewpagerAdapter;
int pos;
    Button share_btn;
    String path;
    String fileName;
    ImageView imageView;
    private Uri uri;
    File sharedFile;
    File file;
    String ExternalStorageDirectoryPath ;
    String targetPath ;
    File[] listFile;
    ArrayList<String> imagePaths = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image);
        share_btn= findViewById(R.id.share_btn);
        fileName = getIntent().getStringExtra("position");
        // With no "pos" extra, the pager starts at the first image.
        pos =getIntent().getIntExtra("pos",0);

        viewpager= findViewById(R.id.viewPager);
        ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() ;
        // For example, with an external storage root of /storage/emulated/0 this gives
        // /storage/emulated/0/media/Diwali_Greetings.
        targetPath = ExternalStorageDirectoryPath + "/media/"+"Diwali_Greetings";
        file = new File(targetPath);
        // getFromSdcard fills the field and also returns it, so this assignment stores the same
        // list.
        imagePaths= getFromSdcard();
        viewpagerAdapter= new ViewPagerAdapter(SingleImageActivity.this,imagePaths);
        viewpager.setAdapter(viewpagerAdapter);
        // This is called after setAdapter so the page count is known; ViewPager clamps an index
        // past the end to the last page.
        viewpager.setCurrentItem(pos);




        // The true flag asks ViewPager to draw pages in reverse order while CubeOutTransformer
        // changes each page's look during a scroll.
        viewpager.setPageTransformer(true, new CubeOutTransformer());
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current pager index indexes imagePaths. With an empty folder, imagePaths is
                // empty and get() throws IndexOutOfBoundsException.
                sharedFile= new File(imagePaths.get(viewpager.getCurrentItem()));

                uri= Uri.fromFile(sharedFile);
                Intent shareIntent= new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,"Create your own greeting on this Diwali with 'Diwali Greetings In Marathi' app.\n "+"https://play.google.com/store/apps/details?id=com.norvirel.diwali_greetings");
                // The text and the image go in one send, and the MIME type decides which apps the
                // chooser offers.
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share image using"));

            }
        });


    }

    /**
     * Entries come in the order listFiles() returns them, with no sorting or filtering by type.
     * Every entry, a subdirectory included, becomes a page.
     */
    public ArrayList<String> getFromSdcard(){

        // If the path is missing or not a directory, imagePaths is returned as it stands.
        // Entries are appended, so a second call would duplicate them.
        if (file.isDirectory())
        {
            listFile = file.listFiles();

            // listFiles() returns null when the directory can't be read
            if (listFile == null)
            {
                return imagePaths;
            }

            // For example, a folder with three files gives three paths and pager pages 0 to 2.
            for (int i = 0; i < listFile.length; i++)
            {

                imagePaths.add(listFile[i].getAbsolutePath());

            }
        }
        return imagePaths;
    }
}
