/*
 * Lets the user place a chosen frame drawable over a picked image or video, then save the composed
 * image. Everything it shows comes from public static fields of StartActivity: pickSource picks
 * the layout, selectedImageResId the frame, and selectedImageUri or selectedVideoPath the content,
 * which is shown in two views that each get a MultiTouchListener. In image mode the save button
 * renders mainFrame into a JPEG in external storage, asks the media scanner to index it and opens
 * ShareActivity with the file path. One interstitial is requested in onCreate, may be shown after
 * a save, and is requested again each time it is closed.
 */
package ralveno.faceprojector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.MultiTouchListener;

public class ProjectorActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView frmImageView, image1View, image2View;
    private VideoView videoPlayerView, videoView;

    private FrameLayout mainFrame;
    private RelativeLayout relativeLayout,relative2Layout;
    /**
     * Set on every save attempt to the string form of the target file's URI; public static so it
     * stays readable after this activity is gone.
     */
    public static String savedImageUri;

    private FloatingActionButton saveButton;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projector);
        // The interstitial must be assigned before loadAd, which calls loadAd on this field.
        interstitialAd = createInterstitialAd();
        loadAd();
        setupViews();

    }

    private void setupViews() {

        videoPlayerView = findViewById(R.id.video_player_view);
        videoView = findViewById(R.id.videoview);
        frmImageView = findViewById(R.id.frmimage);
        image1View = findViewById(R.id.image1);
        image2View = findViewById(R.id.image2);
        saveButton = findViewById(R.id.btnsave);
        saveButton.setOnClickListener(this);

        relative2Layout = findViewById(R.id.relative2);
        relativeLayout = findViewById(R.id.relative);
        mainFrame = findViewById(R.id.frm_Main);

        // 1 = image picked from the gallery, 2 = video picked
        if (StartActivity.pickSource == 1) {

            // Image mode hides the video container and keeps relativeLayout and the save button
            // visible.
            relative2Layout.setVisibility(View.GONE);

            frmImageView.setImageResource(StartActivity.selectedImageResId);
            // The same picked image is loaded into both image views, so the frame can be laid over
            // two independent copies.
            Glide.with(ProjectorActivity.this).load(StartActivity.selectedImageUri).into(image1View);
            Glide.with(ProjectorActivity.this).load(StartActivity.selectedImageUri).into(image2View);


            image1View.setOnTouchListener(new MultiTouchListener());
            image2View.setOnTouchListener(new MultiTouchListener());
        } else if (StartActivity.pickSource == 2) {

            // Video mode swaps the containers and hides the save button, so saving is only
            // possible in image mode.
            relative2Layout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);

            frmImageView.setImageResource(StartActivity.selectedImageResId);

            // Both video views play the same path, each with its own playback started here.
            videoPlayerView.setVideoPath(StartActivity.selectedVideoPath);
            videoPlayerView.start();

            videoView.setVideoPath(StartActivity.selectedVideoPath);
            videoView.start();

            videoPlayerView.setOnTouchListener(new MultiTouchListener());
            videoView.setOnTouchListener(new MultiTouchListener());
        }


    }

    /**
     * Writes the current look of mainFrame to a new JPEG, then hands the file to ShareActivity;
     * nothing is written when external storage is not mounted, and no message is shown then.
     */
    private void saveImage() {

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File saveFolder = new File(Environment.getExternalStorageDirectory().toString(), AppUtils.folderName);
            if (!saveFolder.exists()) {
                if (!saveFolder.mkdirs()) {
                    // A failed mkdirs only shows a toast; the method still goes on to build the
                    // file and try the write.
                    Toast.makeText(this, "Folder is not created,,Please try again!!!", Toast.LENGTH_SHORT).show();
                }
            }

            // Names start from a random 0..999; a name already taken steps on to the next free
            // number, so no earlier image is replaced.
            int n = new Random().nextInt(1000);
            File f = new File(saveFolder, "Image-" + n + ".jpg");
            while (f.exists()) {
                f = new File(saveFolder, "Image-" + ++n + ".jpg");
            }

            // Assigned before the bitmap is written, so it holds the new file's URI even when
            // compress or the write fails.
            savedImageUri = String.valueOf(Uri.fromFile(f));

            // Render the composed frame into a bitmap
            Bitmap returnedBitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // Drawing the frame captures the frame drawable and both moved copies at their
            // on-screen size; createBitmap needs the frame already laid out, since it rejects a
            // width or height of 0.
            mainFrame.draw(canvas);

            try {
                OutputStream fos = new FileOutputStream(f);
                // JPEG at quality 95 out of 100.
                returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                fos.flush();
                fos.close();

                // The scan broadcast makes the new file visible to apps that read the media store.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                Intent intent = new Intent(ProjectorActivity.this, ShareActivity.class);
                intent.putExtra("IMAGE_PATH", f.getAbsolutePath());
                startActivity(intent);
                // The ad is shown after ShareActivity has been started, and only if one finished
                // loading; otherwise nothing is shown.
                showAd();

            } catch (Exception e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(this, "Saving Failed!!.Please Try Again!!!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only btnsave is registered with this listener.
        switch (view.getId()) {
            case R.id.btnsave:
                saveImage();
                break;

        }

    }

    /**
     * Builds the interstitial with the unit id string. Its listener's onAdClosed calls loadAd, so
     * another request follows.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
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
        // A default request with no targeting options.
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInterstitial);
    }

    private void showAd() {
        // Skips silently when no ad has loaded yet; it does not wait for a load.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


}
