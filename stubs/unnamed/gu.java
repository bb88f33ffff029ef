/*
 * Stand-in for the app's base activity, outside code the app calls by this name. It hands
 * everything on to android.app.Activity and adds nothing.
 */
package unnamed;

import android.app.Activity;

public class gu extends Activity {
}
