/*
 * Shows a grid of promoted apps in an order reshuffled on each onCreate, opens the tapped app's
 * store page with a referrer parameter, and moves on to MainActivity from the enter button. Three
 * parallel lists of names, links and images are filled in one pass from the same shuffled index
 * order. A grid position therefore indexes all three, and openAppInPlayStore can read AppLink with
 * the position the adapter reports. An interstitial is requested at start and shown, if ready,
 * when back is pressed, next to a confirm dialog whose positive button finishes the activity.
 */
package com.norvirel.diwali_greetings;

import adapters.CrossPromotionAdapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrossPromotionActivity extends Activity {
    Button btn_start;
    private Animation animation_btn;
    ImageView enter_btn;
    ArrayList<String> AppName = new ArrayList<String>();
    ArrayList<String> AppLink = new ArrayList<String>();
    ArrayList<Integer> ImageLink = new ArrayList<Integer>();
    /**
     * img_arr, title_arr and url_arr are parallel: index k in each describes the same app.
     * index_arr must list every valid k once, so all four arrays need the same length.
     */
    Integer[] img_arr = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h,R.drawable.i};
    String[] title_arr = {"महाराष्ट्रातील किल्ले", "मराठी उखाणे", "मराठी इंग्लिश ग्रामर", "मराठी कट्टा", "दिवाळी विशेष", "मराठी रेसिपी", "नदीवरील कोडी","मराठी सामान्यज्ञान (GK)","१०० मराठी गोष्टी"};
    String[] url_arr = {"https://play.google.com/store/apps/details?id=com.tigerqueen.forts_of_maharashtra", "https://play.google.com/store/apps/details?id=com.norvirel.ukhane", "https://play.google.com/store/apps/details?id=com.tigerqueen.marathi_english_grammar", "https://play.google.com/store/apps/details?id=com.norvirel.marathi_katta", "https://play.google.com/store/apps/details?id=com.norvirel.diwali_vishesh", "https://play.google.com/store/apps/details?id=com.norvirel.marathi_recipes", "https://play.google.com/store/apps/details?id=com.norvirel.river_crossing_puzzle","https://play.google.com/store/apps/details?id=com.norvirel.marathigk","https://play.google.com/store/apps/details?id=com.norvirel.marathi_stories"};
    Integer[] index_arr = {0, 1, 2, 3, 4, 5, 6, 7,8};
    private GridView gridView;
    CrossPromotionAdapter adapter;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.crosspromotion_activity);
        MobileAds.initialize(this, getString(R.string.app_id));
        // This only starts loading; nothing is shown until back is pressed, and only if the ad has
        // loaded by then.
        showAd();
        animation_btn = AnimationUtils.loadAnimation(this, R.anim.button_scale_anim_main);
        gridView = findViewById(R.id.grid_view);
        enter_btn=findViewById(R.id.enter_btn);
        enter_btn.startAnimation(animation_btn);

        // The copy keeps index_arr in its declared order, because Collections.shuffle on the
        // Arrays.asList view would reorder the backing array itself.
        List<Integer> app_list = new ArrayList<Integer>(Arrays.asList(index_arr));
        Collections.shuffle(app_list);

        // Example: if the shuffle yields [3, 0, ...], position 0 gets img_arr[3], title_arr[3] and
        // url_arr[3], which keeps the three lists aligned.
        for (int i = 0; i < app_list.size(); i++) {
            ImageLink.add(img_arr[app_list.get(i)]);
            AppName.add(title_arr[app_list.get(i)]);
            AppLink.add(url_arr[app_list.get(i)]);
        }

        adapter = new CrossPromotionAdapter(this, AppName, AppLink, ImageLink);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                openAppInPlayStore(CrossPromotionActivity.this, i);

            }
        });

        enter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CrossPromotionActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
    }

    public void showAd(){
        interstitial = new InterstitialAd(CrossPromotionActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // This only logs; unlike the gallery screen, loading does not trigger display
                // here.
                System.out.println("addload_in_main");
            }
        });
    }

    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before the dialog is built, and if no ad has loaded yet, nothing shows.
        // super.onBackPressed is not called, so back only leaves through the positive button's
        // finish().
        displayInterstitial();
        new AlertDialog.Builder(this).setTitle("बंद ")
                .setMessage("अॅप बंद करायचे आहे का ?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("होय ",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }

                        })
                .setNegativeButton("नाही ", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    public void openAppInPlayStore(Context context, int pos) {
        // Appending with & assumes the stored link already has a query string, as each url_arr
        // entry does with ?id=. The percent-encoded value adds utm_source=diwali_greetings as the
        // referrer.
        Uri uri = Uri.parse(AppLink.get(pos) + "&referrer=utm_source%3Ddiwali_greetings");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }
}
