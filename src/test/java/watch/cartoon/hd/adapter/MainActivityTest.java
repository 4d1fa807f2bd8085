package watch.cartoon.hd.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnimeItem;

import watch.cartoon.hd.activity.DetailActivity;
import watch.cartoon.hd.activity.MainActivity;
import watch.cartoontv.online.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startSite() throws Exception {
        Site.start();
    }

    @Test
    public void listsHomeCartoonsAndOpensTheTappedOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvAnime);
        AnimeAdapter adapter = (AnimeAdapter) list.getAdapter();
        Site.idleUntil(() -> list.getChildCount() == 4);
        assertEquals("Adventure Kids", adapter.items.get(1).name);
        AnimeAdapter.ViewHolder first = (AnimeAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        AnimeAdapter.ViewHolder second = (AnimeAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Adventure Time", first.tvName.getText().toString());
        assertEquals("TV", first.tvType.getText().toString());
        assertEquals("8.6", first.tvImdb.getText().toString());
        assertEquals(View.GONE, second.tvImdb.getVisibility());
        assertEquals(View.VISIBLE, second.tvType.getVisibility());

        second.itemVideo.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        AnimeItem item = (AnimeItem) detail.getBundleExtra("bundle").getSerializable("animehome");
        assertEquals("Adventure Kids", item.name);
        assertEquals("http://localhost:8080/anime/adventure-kids", item.link);
    }
}
