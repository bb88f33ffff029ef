/*
 * Backs a list with one ImageView per drawable id from the given list, keeping that list by
 * reference and showing the ids in its order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * StartActivity's list: one row per frame drawable id, in the order given.
 */
public class FrameAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> imageResIds;

    public FrameAdapter(Context context, ArrayList<Integer> imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed Integer drawable id, not a view or a position.
        return imageResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; anything else gets a fresh one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(imageResIds.get(position));
        return imageView;
    }
}
