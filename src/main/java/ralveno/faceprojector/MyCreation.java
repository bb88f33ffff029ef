/*
 * Shows the .jpg files in the album folder on external storage as a grid. The files are listed
 * once in onCreate and sorted by path. Each cell is an ImageView that Glide fills from the file's
 * URI.
 */
package ralveno.faceprojector;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppUtils;

/**
 * The album: lists the images that ProjectorActivity saved under AppUtils.folderName in external
 * storage. Nothing is listed when the folder is missing or empty.
 */
public class MyCreation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        File folder = new File(Environment.getExternalStorageDirectory().toString(), AppUtils.folderName);
        ArrayList<File> images = new ArrayList<>();
        // listFiles gives null when the folder is missing or is not a directory, which leaves the
        // list empty rather than failing.
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorting is by path text, so Image-10.jpg comes before Image-9.jpg.
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    images.add(file);
                }
            }
        }

        GridView gridView = findViewById(R.id.gridview);
        // Resource id 0 is never inflated, since getView builds its own ImageView.
        gridView.setAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                Glide.with(MyCreation.this).load(Uri.fromFile(getItem(position))).into(imageView);
                return imageView;
            }
        });
    }
}
