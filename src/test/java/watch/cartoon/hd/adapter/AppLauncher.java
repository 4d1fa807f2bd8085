/*
 * Launches MainActivity under Robolectric, waits until the home list holds at least one cartoon,
 * and prints the names. It starts no server of its own, so it lists whatever site_url points to.
 */
package watch.cartoon.hd.adapter;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import watch.cartoon.hd.activity.MainActivity;
import watch.cartoontv.online.R;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rvAnime);
        AppTest.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        System.out.println(AppTest.names(list));
    }
}
