/*
 * Robolectric tests of ShareActivity opened on one saved JPEG. They cover its preview and
 * progress, sharing to a named app or through a chooser, and the album button. They also cover the
 * rating prompt, whose count and rated flag live in shared preferences through AppUtils. Each test
 * first writes Image-7.jpg into a new album folder. open() starts the screen on that file.
 * rateDialogAfterThreeSeconds runs the main looper 3 s ahead and returns the rating dialog only if
 * it is showing.
 */
package ralveno.faceprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppUtils;

/** Jobs 6 to 10: the share screen, sharing, the album and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File image;

    @Before
    public void saveAnImage() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), AppUtils.folderName);
        // mkdirs must create the folder, so the test fails if the album already exists.
        assertTrue(album.mkdirs());
        image = new File(album, "Image-7.jpg");
        // A 60 × 80 solid bitmap, so the preview check can compare width 60.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private ShareActivity open() {
        // The path goes in the IMAGE_PATH extra, the same key that ProjectorActivity's save passes
        // on.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("IMAGE_PATH", image.getAbsolutePath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private void assertSend(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the two ends of the text are checked; anything may sit between shareText and
        // appLink.
        assertTrue(text.startsWith(AppUtils.shareText) && text.endsWith(AppUtils.appLink));
    }

    @Test
    public void showsTheSavedImageAndItsPathThenHidesTheProgress() throws Exception {
        ShareActivity share = open();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) share.findViewById(R.id.imgSave)).getDrawable();
        // Width 60 shows the preview is the saved file itself, decoded at its own size.
        assertEquals(60, shown.getBitmap().getWidth());
        assertEquals(image.getAbsolutePath(), ((TextView) share.findViewById(R.id.ic_path)).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.saveimageframe).getVisibility());

        // The progress runs on its own thread for about 3 s and posts to the main thread.
        Thread.sleep(3600);
        // idle runs what the progress thread posted to the main looper during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, ((ProgressBar) share.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.GONE, share.findViewById(R.id.saveimageframe).getVisibility());

        // Laid out in the default window, the picture takes room and all five targets can be tapped.
        View window = share.getWindow().getDecorView();
        // Each share target must lie wholly inside the window, so none is pushed off screen by the
        // picture.
        assertTrue(share.findViewById(R.id.imgSave).getHeight() > 0);
        for (int id : new int[] {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instagram, R.id.iv_Hike,
                R.id.iv_Share_More}) {
            View target = share.findViewById(id);
            int[] at = new int[2];
            target.getLocationInWindow(at);
            assertTrue(target.getWidth() > 0 && at[0] >= 0 && at[0] + target.getWidth() <= window.getWidth()
                    && at[1] >= 0 && at[1] + target.getHeight() <= window.getHeight());
        }
    }

    @Test
    public void sharesToOneAppOrToastsWhenItIsAbsent() {
        // checkActivities(true) makes Robolectric throw for an intent that no registered activity
        // handles, as on a device without the app.
        shadowOf(app).checkActivities(true);
        ShareActivity share = open();
        share.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.iv_Hike).performClick();
        assertEquals("Hike doesn't installed", ShadowToast.getTextOfLatestToast());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ShareTarget");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "image/*");
        // Implicit startActivity only matches filters with the DEFAULT category, so without it the
        // app would still look absent.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        share.findViewById(R.id.iv_whatsapp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        // The send intent is pinned to the registered app's package.
        assertEquals("com.whatsapp", sent.getPackage());
        assertSend(sent);
    }

    @Test
    public void sharesToAnyAppThroughAChooser() {
        ShareActivity share = open();
        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the same send intent under EXTRA_INTENT.
        assertSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void albumOpensMyCreationWithTheSavedImages() {
        ShareActivity share = open();
        share.findViewById(R.id.album_btn).performClick();
        // The album button also finishes the share screen.
        assertTrue(share.isFinishing());
        Intent album = shadowOf(share).getNextStartedActivity();
        assertEquals(MyCreation.class.getName(), album.getComponent().getClassName());

        MyCreation creation = Robolectric.buildActivity(MyCreation.class, album).setup().get();
        GridView grid = creation.findViewById(R.id.gridview);
        // Image-7.jpg from setup is the only .jpg in the album, so the grid holds it alone.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(image, grid.getAdapter().getItem(0));
    }

    private Dialog rateDialogAfterThreeSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any other latest dialog, or one already closed, counts as no prompt.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rate) != null ? dialog : null;
    }

    @Test
    public void aFirstVisitAsksForARatingAndRateOpensTheStorePage() {
        ShareActivity share = open();
        Dialog dialog = rateDialogAfterThreeSeconds();
        assertNotNull(dialog);
        dialog.findViewById(R.id.rate).performClick();

        Intent store = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(AppUtils.appLink), store.getData());
        assertFalse(dialog.isShowing());
        assertTrue(AppUtils.getBooleanPref(app, "isRated"));
        // A count never set reads 1, which shows the prompt on the first visit; that visit then
        // stores 2.
        assertEquals(2, AppUtils.getIntPref(app, "dialog_count"));
    }

    @Test
    public void withoutAStoreRateToastsAndStillCountsOn() {
        // No store app resolves, so Rate falls back to a toast but still records the rating and
        // the count.
        shadowOf(app).checkActivities(true);
        open();
        rateDialogAfterThreeSeconds().findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.getBooleanPref(app, "isRated"));
        assertEquals(2, AppUtils.getIntPref(app, "dialog_count"));
    }

    @Test
    public void onceRatedTheCountCyclesAndThePromptComesBackOnOne() {
        AppUtils.setBooleanPref(app, "isRated", true);
        AppUtils.setIntPref(app, "dialog_count", 2);
        // With isRated true and count 2, each visit steps the count to 3, 4, 5 and back to 1
        // without a prompt; the visit that reads 1 prompts and stores 2.
        for (int expected : new int[] {3, 4, 5, 1}) {
            open();
            assertNull(rateDialogAfterThreeSeconds());
            assertEquals(expected, AppUtils.getIntPref(app, "dialog_count"));
        }
        open();
        assertNotNull(rateDialogAfterThreeSeconds());
        assertEquals(2, AppUtils.getIntPref(app, "dialog_count"));
    }

    @Test
    public void laterAndNoThanksResetTheCycle() {
        for (int button : new int[] {R.id.remindlater, R.id.nothanks}) {
            AppUtils.setBooleanPref(app, "isRated", true);
            AppUtils.setIntPref(app, "dialog_count", 5);
            open();
            // The first visit only wraps the count from 5 to 1; the second visit reads 1 and shows
            // the prompt.
            rateDialogAfterThreeSeconds();
            open();
            Dialog dialog = rateDialogAfterThreeSeconds();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(AppUtils.getBooleanPref(app, "isRated"));
            // Either button clears isRated and sets the count back to 1, and the prompt stays
            // enabled.
            assertEquals(1, AppUtils.getIntPref(app, "dialog_count"));
            assertTrue(AppUtils.rateDialogEnabled);
        }
    }
}
