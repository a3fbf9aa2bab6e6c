// Stands in for AndroidX's FragmentActivity: the activity base that hosts the app's fragments.
package host;

import android.app.Activity;

public class FragmentHost extends Activity {
}
