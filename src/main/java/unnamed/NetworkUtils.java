/*
 * Asks the system ConnectivityManager about the active network. When no network is active the info
 * is null and the answer is false, which the tests use to go offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;

public class NetworkUtils {
    /** True while the active network is connected. */
    public static boolean isConnected(AppCompatActivity activity) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
