/*
 * Robolectric tests that open ProjectorActivity in image mode, press save and check the written
 * JPEG, the media scan broadcast and the share screen it starts. They also drive two-finger
 * touches on one layer. restoreFolder puts back the static album folder name that one test
 * changes, since static fields outlive a single test.
 */
package ralveno.faceprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import unnamed.AppUtils;

/** Job 5, saving the image composition, and the touch rules its layers rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectorActivityTest {

    /**
     * Read when the test object is made, before any test can change the shared static value.
     */
    private final String folderName = AppUtils.folderName;
    private ProjectorActivity projector;

    @Before
    public void openInImageMode() throws Exception {
        // These are static fields, so they are set before buildActivity for the projector to be
        // created with them; the picked image is the small PNG that StartActivityTest.pictureFile
        // writes.
        StartActivity.pickSource = 1;
        StartActivity.selectedImageResId = R.drawable.f5;
        StartActivity.selectedImageUri = StartActivityTest.pictureFile();
        // visible() attaches the window, so the frame is laid out and has the width and height
        // that the saved bitmap is compared with.
        projector = Robolectric.buildActivity(ProjectorActivity.class).setup().visible().get();
    }

    @After
    public void restoreFolder() {
        AppUtils.folderName = folderName;
    }

    private File album() {
        return new File(Environment.getExternalStorageDirectory(), AppUtils.folderName);
    }

    @Test
    public void saveWritesTheFrameAsAJpegAndOpensTheShareScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View frame = projector.findViewById(R.id.frm_Main);
        projector.findViewById(R.id.btnsave).performClick();

        File[] saved = album().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved bitmap has the frame view's size in pixels, so the save draws the frame at its
        // on-screen size.
        assertEquals(frame.getWidth(), bitmap.getWidth());
        assertEquals(frame.getHeight(), bitmap.getHeight());

        Application app = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The first broadcast asks the media scanner to index the new file, by its file URI.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(saved[0]), broadcasts.get(0).getData());

        Intent share = shadowOf(projector).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), share.getStringExtra("IMAGE_PATH"));
    }

    @Test
    public void saveKeepsEveryEarlierImageWhenTheRandomNumberRepeats() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Empty files Image-0.jpg to Image-999.jpg take every name below 1000, so the save must
        // pick Image-1000.jpg without overwriting any of them.
        assertTrue(album().mkdirs());
        for (int n = 0; n < 1000; n++) {
            assertTrue(new File(album(), "Image-" + n + ".jpg").createNewFile());
        }
        projector.findViewById(R.id.btnsave).performClick();

        File[] saved = album().listFiles();
        assertEquals(1001, saved.length);
        for (File file : saved) {
            // Only the new file has bytes: Image-5.jpg still has length 0, while Image-1000.jpg
            // has more.
            assertEquals(file.getName().equals("Image-1000.jpg"), file.length() > 0);
        }
        String path = shadowOf(projector).getNextStartedActivity().getStringExtra("IMAGE_PATH");
        assertEquals(new File(album(), "Image-1000.jpg").getAbsolutePath(), path);
    }

    @Test
    public void saveDoesNothingWithoutStorageAndToastsWhenTheFolderCannotBeMade() throws Exception {
        // With storage removed the save does nothing: no folder, no share screen and no toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        projector.findViewById(R.id.btnsave).performClick();
        assertNull(album().listFiles());
        assertNull(shadowOf(projector).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file named blocker stops the folder /blocker/album from being made, which takes
        // the save down its failure path.
        File blocker = new File(Environment.getExternalStorageDirectory(), "blocker");
        assertTrue(blocker.createNewFile());
        AppUtils.folderName = "/blocker/album";
        projector.findViewById(R.id.btnsave).performClick();
        // Two toasts come in turn: the folder message first, then the saving failure as the last
        // one shown.
        assertTrue(ShadowToast.showedToast("Folder is not created,,Please try again!!!"));
        assertEquals("Saving Failed!!.Please Try Again!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(projector).getNextStartedActivity());
    }

    @Test
    public void twoFingersScaleAndTurnTheTouchedLayer() {
        View image2 = projector.findViewById(R.id.image2);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        image2.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The second finger's pointer index, 1, is packed into the action bits.
        image2.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, 200, 100));
        // The second finger goes from 100 px right of the first to 200 px straight below it.
        image2.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, ids, 100, 300));
        // The span goes from 100 to 200 at scale 1, so scale is 1 × 200 × 1 / 100 = 2. The angle
        // goes from atan2(0, 100) = 0° to atan2(200, 0) = 90°, so rotation is 0 + 90 + 0 − 0 = 90.
        assertEquals(2f, image2.getScaleX(), 0.01f);
        assertEquals(2f, image2.getScaleY(), 0.01f);
        assertEquals(90f, image2.getRotation(), 0.5f);
        assertEquals(0f, image2.getTranslationX(), 0f);
        assertEquals(1f, projector.findViewById(R.id.image1).getScaleX(), 0f);
    }

    /**
     * Builds a two-pointer event with the first finger fixed at (100, 100) and the second at (x1,
     * y1). The trailing arguments give no meta or button state, precision 1, and zero for device,
     * edge flags, source and flags.
     */
    private static MotionEvent twoFingers(long t, int action, MotionEvent.PointerProperties[] ids, float x1, float y1) {
        MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
        first.x = 100;
        first.y = 100;
        MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
        second.x = x1;
        second.y = y1;
        return MotionEvent.obtain(t, t, action, 2, ids, new MotionEvent.PointerCoords[] {first, second},
                0, 0, 1, 1, 0, 0, 0, 0);
    }
}
