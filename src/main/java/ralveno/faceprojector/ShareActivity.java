/*
 * Shows a saved image whose absolute path arrives in the IMAGE_PATH intent extra, plays a short
 * progress overlay over it, and offers ways to share it. Each share button sends an ACTION_SEND
 * image intent restricted to one app package, and one opens a chooser instead. The album button
 * opens MyCreation, and a banner ad is requested in onCreate. A rating dialog is scheduled from
 * two stored preferences, dialog_count and isRated, read and written through AppUtils; the static
 * dialogCount mirrors the stored count, and the dialog's buttons change both preferences, which
 * decides on which later visits it appears again.
 */
package ralveno.faceprojector;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.AppUtils;

public class ShareActivity extends Activity implements View.OnClickListener{


    private ImageView whatsappButton,instagramButton, savedImageView,facebookButton,hikeButton,shareMoreButton,backButton;

    private TextView pathTextView,albumButton;



    private ProgressBar progressBar;

    private FrameLayout saveImageFrame;

    /**
     * Written by the background thread in startProgress and read by runnables on the main thread.
     */
    private int progress = 0;
    /**
     * Field initialisers run while the activity is constructed on the main thread, so this Handler
     * posts to the main thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Static, so the value survives between ShareActivity instances; the rating buttons update it
     * and store it again.
     */
    static int dialogCount;


    private String imagePath;

    private AdView adView;
    private String logTag = "Shareactiity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        initViews();


        checkRatingDialog();


    }

    /**
     * Decides whether to schedule the rating dialog from the stored count, then advances the count
     * if isRated is set.
     */
    private void checkRatingDialog() {


        dialogCount = AppUtils.getIntPref(ShareActivity.this, "dialog_count");
        Log.d(logTag, "onCreate: pref" + dialogCount);
        // Only a stored count of 1 schedules the dialog; it is posted 3000 ms later and
        // isFinishing is checked again because the user may leave during that delay.
        if (dialogCount == 1) {
            if (!isFinishing()) {
                Log.d(logTag, "onCreate: pref");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            showRateDialog();
                        }

                    }
                }, 3000);
            }
        }

        // The dialog check above used the count as read, before this increment. Example with
        // isRated true: stored 5 is read, no dialog, 6 wraps to 1 and is stored; on the next visit
        // 1 is read, the dialog is scheduled, and 2 is stored. With isRated false the count is
        // never advanced here.
        boolean isRated = AppUtils.getBooleanPref(ShareActivity.this, "isRated");
        if (isRated) {
            // Count cycles through 1..5 so the dialog comes back periodically
            dialogCount = dialogCount + 1;
            if (dialogCount == 6) {

                dialogCount = 1;

            }
            AppUtils.setIntPref(ShareActivity.this, "dialog_count", dialogCount);
        }

    }

    private void initViews() {

        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(this);
        savedImageView = findViewById(R.id.imgSave);
        pathTextView = findViewById(R.id.ic_path);

        progressBar = findViewById(R.id.progressBar);
        saveImageFrame = findViewById(R.id.saveimageframe);

        // The overlay thread starts before the image is decoded, so the bar begins filling
        // straight away.
        startProgress();


        imagePath = getIntent().getStringExtra("IMAGE_PATH");
        if (imagePath != null) {
            // The file is decoded by BitmapFactory with no sampling options; with a null path the
            // view is left empty.
            savedImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }

        pathTextView.setText(imagePath);

        whatsappButton = findViewById(R.id.iv_whatsapp);
        whatsappButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.iv_instagram);
        instagramButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.iv_facebook);
        facebookButton.setOnClickListener(this);
        shareMoreButton = findViewById(R.id.iv_Share_More);
        shareMoreButton.setOnClickListener(this);
        hikeButton = findViewById(R.id.iv_Hike);
        hikeButton.setOnClickListener(this);

        albumButton = findViewById(R.id.album_btn);
        albumButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // The share intent is built before the switch, so it is created on every click, including
        // back and album. Its extras are the text AppUtils.shareText plus " Created By : " and
        // AppUtils.appLink, and a file URI for imagePath.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.shareText + " Created By : " + AppUtils.appLink);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));

        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_whatsapp:
                try {
                    // setPackage limits the intent to one app; if that app is absent startActivity
                    // throws, and the catch turns it into a toast.
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.iv_facebook:

                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instagram:

                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Hike:
                try {
                    shareIntent.setPackage("com.bsb.hike");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Share_More:
                Intent shareViaIntent = new Intent(Intent.ACTION_SEND);
                shareViaIntent.setType("image/*");
                shareViaIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.shareText + " Create By : " + AppUtils.appLink);
                shareViaIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(shareViaIntent, "Share Image using"));
                break;

            case R.id.album_btn:
                // Finishing after starting MyCreation means going back from there does not return
                // to this screen.
                startActivity(new Intent(ShareActivity.this, MyCreation.class));
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void startProgress() {

        // The worker raises progress by 1 every 30 ms, so 100 steps take about 3 seconds, and
        // posts one UI update per step. A posted runnable reads progress when it runs, not when it
        // was posted, so values may be skipped; progress stops at 100, so at least the last update
        // sees 100 and hides the overlay.
        new Thread(new Runnable() {
            public void run() {


                while (progress < 100) {
                    progress += 1;

                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progress);
                            if (progress == 100) {
                                saveImageFrame.setVisibility(View.GONE);
                            }



                        }
                    });
                }
            }
        }).start();

    }

    public void showRateDialog() {
        // Full-screen translucent dialog sized from the display metrics; it cannot be cancelled,
        // so it only closes through its three buttons.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
        dialog.setContentView(R.layout.rate_dialog);

        TextView rate = dialog.findViewById(R.id.rate);

        TextView later = dialog.findViewById(R.id.remindlater);
        TextView no = dialog.findViewById(R.id.nothanks);
        ImageView img = dialog.findViewById(R.id.img);
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        img.setAnimation(blink);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Rate opens the store link, advances and stores the count and sets isRated, so
                // from then on checkRatingDialog keeps cycling the count.
                openPlayStore();


                dialogCount = dialogCount + 1;
                AppUtils.setIntPref(ShareActivity.this, "dialog_count", dialogCount);
                AppUtils.setBooleanPref(ShareActivity.this, "isRated", true);
                dialog.dismiss();


            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remind later also turns on AppUtils.rateDialogEnabled; both later and no thanks
                // store isRated false and a count of 1, so every later visit schedules the dialog
                // again.
                AppUtils.rateDialogEnabled = true;
                AppUtils.setBooleanPref(ShareActivity.this, "isRated", false);
                AppUtils.setIntPref(ShareActivity.this, "dialog_count", 1);
                dialog.cancel();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.setBooleanPref(ShareActivity.this, "isRated", false);
                AppUtils.setIntPref(ShareActivity.this, "dialog_count", 1);
                dialog.cancel();
            }
        });
        // The dialog is built every time but only shown when AppUtils.rateDialogEnabled is true.
        if (AppUtils.rateDialogEnabled) {

            dialog.show();
        }
    }

    public void openPlayStore() {
        // Opens AppUtils.appLink in a new task that clears the existing one; when no app handles
        // the link, a toast is shown instead.
        Uri uri = Uri.parse(AppUtils.appLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();


        }

    }
}
