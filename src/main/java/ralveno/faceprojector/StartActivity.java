/*
 * Lists twelve frame drawables through FrameAdapter and lets the user pair the tapped frame with a
 * gallery image or video. The choice is passed on only through public static fields: the frame's
 * resource id, pickSource, and the picked URI or its string; ProjectorActivity reads them once
 * this activity starts it from onActivityResult. Two interstitial sources are kept: a Google
 * Mobile Ads one requested in onCreate and shown when a picker opens or a video comes back, and an
 * Audience Network one rebuilt on every onResume and shown after an image comes back. Both request
 * a new ad after theirs is dismissed.
 */
package ralveno.faceprojector;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import unnamed.FrameAdapter;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    // 1 = image picked from the gallery, 2 = video picked
    public static int pickSource = 0, selectedImageResId;
    public static Uri selectedImageUri;
    /**
     * The two request codes differ (image 2, video 1), which is what lets onActivityResult tell
     * the two picker results apart.
     */
    private static int requestImage = 2;
    /**
     * Empty until a video result arrives; it then holds the content URI as a string, which
     * ProjectorActivity passes to setVideoPath.
     */
    public static String selectedVideoPath = "";


    private ListView listView;
    private ImageView backButton;

    private int requestVideo = 1;
    ArrayList<Integer> imageResIds;

    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        interstitialAd = createInterstitialAd();
        loadAd();
        setupViews();
    }

    private void setupViews() {
        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);

        listView = findViewById(R.id.listview);
        loadImageList();

        listView.setAdapter(new FrameAdapter(this, imageResIds));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The frame id is stored as soon as the row is tapped, before any source is
                // chosen, and stays set even if the dialog is closed.
                selectedImageResId = imageResIds.get(i);
                final Dialog dialog = new Dialog(StartActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog);
                dialog.setTitle("Custom Dialog");

                ImageView galleryButton = dialog.findViewById(R.id.ivGallery);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickImage();
                        dialog.dismiss();
                    }
                });

                ImageView videoButton = dialog.findViewById(R.id.ivVideo);
                videoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pickSource is set before the picker opens, so it changes even when the
                        // user cancels the picker.
                        pickSource = 2;
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, requestVideo);
                        // The ad is shown right after the picker starts, only if one has loaded.
                        showAd();
                        dialog.dismiss();
                    }
                });

                ImageView cross = dialog.findViewById(R.id.dailog_close);
                cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        });

    }

    /**
     * Fixed list of twelve frames; its order is the row order in the list, and onItemClick indexes
     * into it by position.
     */
    private void loadImageList() {
        imageResIds = new ArrayList<>();
        imageResIds.add(R.drawable.f1);
        imageResIds.add(R.drawable.f2);
        imageResIds.add(R.drawable.f3);
        imageResIds.add(R.drawable.f4);
        imageResIds.add(R.drawable.f5);
        imageResIds.add(R.drawable.f6);
        imageResIds.add(R.drawable.f7);
        imageResIds.add(R.drawable.f8);
        imageResIds.add(R.drawable.f9);
        imageResIds.add(R.drawable.f10);
        imageResIds.add(R.drawable.f11);
        imageResIds.add(R.drawable.f12);
    }

    private void pickImage() {
        pickSource = 1;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, requestImage);
        showAd();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK starts ProjectorActivity; a cancelled picker does nothing here, leaving
        // pickSource already changed. The image branch also requires non-null data.
        if (requestCode == requestVideo && resultCode == RESULT_OK) {
            selectedVideoPath = data.getData().toString();
            Intent intent = new Intent(StartActivity.this, ProjectorActivity.class);
            startActivity(intent);
            showAd();

        } else if (requestCode == requestImage && resultCode == RESULT_OK && data != null) {

            selectedImageUri = data.getData();
            Intent intent = new Intent(StartActivity.this, ProjectorActivity.class);
            startActivity(intent);
            // An image result shows the Audience Network ad, while a video result shows the Google
            // one.
            showFacebookAd();

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Audience Network interstitial is created on every resume and replaces the
        // reference to the one before it.
        loadFacebookAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private com.google.android.gms.ads.InterstitialAd createInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string
                .interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
        return interstitialAd;
    }

    private void loadAd() {
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInterstitial);
    }

    private void showAd() {
        // Skips silently when no ad has loaded yet.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadFacebookAd() {
        facebookInterstitial = new InterstitialAd(StartActivity.this, getResources()
                .getString(R.string.fb_interstitial));
        facebookInterstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // Reload once the current interstitial is done
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Refers to the field, so it reloads whichever interstitial the field holds at
                // dismissal time.
                facebookInterstitial.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        facebookInterstitial.loadAd();

    }

    private void showFacebookAd() {
        // Skips when none has been created or it has not finished loading.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }
    }
}
