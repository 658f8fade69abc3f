/*
 * Shows the home screen with two image buttons, each of which plays a shared scale animation and,
 * half a second later, opens either the message list or the gallery. On creation it initializes
 * the Mobile Ads SDK and requests an interstitial ad, and the ad listener shows the ad as soon as
 * it finishes loading, so it appears over this screen without any tap. The field i is reused by
 * both click handlers and holds whichever intent was launched last.
 */
package com.norvirel.diwali_greetings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    ImageView btn_create_greeting;
    ImageView gallery;
    private InterstitialAd interstitial;
    Intent i;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One Animation instance serves both buttons; it is final so the anonymous listeners can
        // capture it.
        final Animation animation_btn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_scale_anim);


        btn_create_greeting=findViewById(R.id.btn_create_greeting);
        gallery=findViewById(R.id.gallery);
        // The SDK is initialized before interstitial_ad() issues its first request.
        MobileAds.initialize(this,getString(R.string.app_id));
        interstitial_ad();
        btn_create_greeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_create_greeting.startAnimation(animation_btn);
                // The 500 ms delay lets the scale animation play before the next activity covers
                // this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        i= new Intent(MainActivity.this , MessageListActivity.class);
                        startActivity(i);
                    }
                },500);
            }
        });

      gallery.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              gallery.startAnimation(animation_btn);
              new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      i= new Intent(MainActivity.this , GalleryActivity.class);
                    // Only the gallery path sends the "showadd" extra; the message list is opened
                    // with no extras.
                    i.putExtra("showadd","enable");
                      startActivity(i);
                  }
              },500);
          }
      });

    }
    /**
     * Each call replaces the interstitial field with a new ad object, so any earlier ad is no
     * longer referenced from here.
     */
    public void interstitial_ad(){

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("addload_in_main");
                displayInterstitial();
            }
        });}

    /**
     * If the ad has not finished loading, nothing is shown and the call has no effect.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }}
