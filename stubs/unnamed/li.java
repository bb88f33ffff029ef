/*
 * Stand-in for the outside image loader, called as li.a(context).a(uri).a(imageView). It really
 * puts the image at the URI into the view, through ImageView.setImageURI (file: and content:).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class li {
    private Uri uri;

    public static li a(Context context) {
        return new li();
    }

    public li a(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void a(ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
