/*
 * Finds the package's launcher activity through the package manager, drives it through setup, then
 * measures, lays out and draws the window's root view in that order, writes the drawing to a PNG
 * and prints the list counts.
 */
package ralveno.faceprojector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host (README): launches the manifest's launcher activity, lays the
 * screen out, draws it into target/start-screen.png and says what the list shows. Checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // then getComponent on the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ralveno.faceprojector");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume, so its views exist before
        // the drawing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Exact specs fix the size at 480 by 1600 pixels. The bitmap below has the same size, so
        // the drawing fills it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // Layout has to follow measure. Drawing a view that was never laid out would paint
        // nothing.
        screen.layout(0, 0, 480, 1600);
        Bitmap bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));

        // The path is relative to the working directory, so FileOutputStream throws if target/ is
        // missing.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ListView list = activity.findViewById(R.id.listview);
        System.out.println("Started " + launcher.getSimpleName() + "; screen drawn to " + png);
        // The adapter count covers every item in the list. The child count covers only the rows
        // laid out within 1600 pixels, so it can be smaller.
        System.out.println("The list shows " + list.getAdapter().getCount() + " frames ("
                + list.getChildCount() + " on screen)");
    }
}
