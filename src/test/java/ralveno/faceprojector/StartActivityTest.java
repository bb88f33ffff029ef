/*
 * Robolectric tests of StartActivity's frame list and its choice dialog, and of how a picked image
 * or video appears in ProjectorActivity. The pick helper walks the whole path. It taps a frame,
 * taps the image or video choice in the dialog and answers the picker intent with a URI. It then
 * builds the ProjectorActivity that StartActivity starts. pictureFile writes a small PNG that
 * ProjectorActivityTest reuses.
 */
package ralveno.faceprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 1 to 4: the frame list, the choice dialog, and the picked image or video in ProjectorActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    /**
     * JUnit makes a new test object per test, so each test gets a freshly created StartActivity.
     */
    private final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

    /** Taps frame `position`, then the dialog's `choice`, and answers the picker with `picked`. */
    private ProjectorActivity pick(int position, int choice, String pickAction, Uri pickedUri) {
        ListView list = start.findViewById(R.id.listview);
        // The view may be null here; position and id are both the row index.
        list.performItemClick(null, position, position);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();

        ShadowActivity shadow = shadowOf(start);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker's data is the media store content URI for images or for video, as passed in.
        assertEquals(pickAction, picker.intent.getData().toString());
        // Answering with RESULT_OK and the picked URI is what makes StartActivity start the
        // projector.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pickedUri));

        Intent opened = shadow.getNextStartedActivity();
        assertEquals(ProjectorActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the started intent gives the projector the same extras a real launch
        // would.
        return Robolectric.buildActivity(ProjectorActivity.class, opened).setup().visible().get();
    }

    /**
     * Package-private so ProjectorActivityTest can reuse it; writes a 40 × 30 solid PNG in the
     * cache folder and returns its file URI.
     */
    static Uri pictureFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void listsTheTwelveFramesInOrderAndBackCloses() {
        ListView list = start.findViewById(R.id.listview);
        assertEquals(12, list.getAdapter().getCount());
        // Items are drawable ids in order, f1 at index 0 through f12 at index 11.
        assertEquals(R.drawable.f1, list.getAdapter().getItem(0));
        assertEquals(R.drawable.f12, list.getAdapter().getItem(11));

        start.findViewById(R.id.ic_back).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void tappingAFrameChoosesItAndOpensTheDialogThatCloses() {
        ListView list = start.findViewById(R.id.listview);
        list.performItemClick(null, 3, 3);
        // Row 3 is the fourth frame, so the static choice becomes f4.
        assertEquals(R.drawable.f4, StartActivity.selectedImageResId);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.ivGallery));
        assertNotNull(dialog.findViewById(R.id.ivVideo));
        dialog.findViewById(R.id.dailog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPickedImageGoesUnderTheFrameAndEachLayerMovesAlone() throws Exception {
        ProjectorActivity projector = pick(2, R.id.ivGallery,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), pictureFile());

        ImageView frame = projector.findViewById(R.id.frmimage);
        ImageView image1 = projector.findViewById(R.id.image1);
        ImageView image2 = projector.findViewById(R.id.image2);
        // Glide decodes off the main thread and hands the image over through the main looper.
        for (int i = 0; i < 250 && (image1.getDrawable() == null || image2.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(frame.getDrawable());
        assertNotNull(image1.getDrawable());
        assertNotNull(image2.getDrawable());
        // In image mode the video area stays hidden and the save button shows.
        assertEquals(View.GONE, projector.findViewById(R.id.relative2).getVisibility());
        assertEquals(View.VISIBLE, projector.findViewById(R.id.btnsave).getVisibility());

        long now = SystemClock.uptimeMillis();
        image1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        image1.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 70, 0));
        image1.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 80, 70, 0));
        // The finger moves from (50, 50) to (80, 70), so image1 shifts by 80 − 50 = 30 and 70 − 50
        // = 20.
        assertEquals(30f, image1.getTranslationX(), 0.01f);
        assertEquals(20f, image1.getTranslationY(), 0.01f);
        // Only the touched layer moves; image2 keeps translation 0.
        assertEquals(0f, image2.getTranslationX(), 0f);
    }

    @Test
    public void aPickedVideoPlaysInBothViewsWithoutTheSaveButton() {
        // A content URI with no file behind it is enough, since the test checks only the path the
        // shadow VideoView records and its playing state.
        Uri video = Uri.parse("content://media/external/video/media/7");
        ProjectorActivity projector = pick(0, R.id.ivVideo,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(), video);

        // Video mode hides the image area and the save button and shows the video area.
        assertEquals(View.GONE, projector.findViewById(R.id.relative).getVisibility());
        assertEquals(View.GONE, projector.findViewById(R.id.btnsave).getVisibility());
        assertEquals(View.VISIBLE, projector.findViewById(R.id.relative2).getVisibility());
        for (int id : new int[] {R.id.video_player_view, R.id.videoview}) {
            VideoView view = projector.findViewById(id);
            assertEquals(video.toString(), shadowOf(view).getVideoPath());
            assertTrue(view.isPlaying());
        }
    }

    @Test
    public void aCancelledPickerOpensNothing() {
        ListView list = start.findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivGallery).performClick();
        ShadowActivity shadow = shadowOf(start);
        // A cancelled result carries no data intent.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The latest start is still the picker: no ProjectorActivity followed.
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
    }
}
