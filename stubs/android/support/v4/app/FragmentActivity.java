package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentActivity: the framework's Activity with the short
 * name that the app calls for its fragment manager.
 */
public class FragmentActivity extends Activity {

    public FragmentManager f() {
        return getFragmentManager();
    }
}
