/*
 * Holds the home screen and the two static helpers every screen uses to read the site. readPage
 * fetches a URL with Jsoup on a new thread and hands back the Document, or null on an IOException,
 * on the UI thread. loadAnimes builds on readPage, turning each .anime element into an AnimeItem
 * that it appends to an adapter. onCreate passes an empty path, so the home list is the page at
 * site_url itself.
 */
package watch.cartoon.hd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnimeItem;

import watch.cartoon.hd.adapter.AnimeAdapter;
import watch.cartoontv.online.R;

/** The app's start: the site's home cartoons, with Search and Filter in the options menu. */
public class MainActivity extends AppCompatActivity {
    AnimeAdapter adapter;

    /**
     * Callback of readPage, run on the UI thread; it must accept a null page.
     */
    public interface PageListener {
        void onPage(Document page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adapter = new AnimeAdapter(this, R.layout.item_video);
        adapter.mainActivity = this;
        ((RecyclerView) findViewById(R.id.rvAnime)).setAdapter(adapter);
        loadAnimes(this, adapter, "");
    }

    /** Reads url off the main thread and hands the page, or null where the site can't be reached, to listener. */
    public static void readPage(Activity activity, String url, PageListener listener) {
        new Thread(() -> {
            Document page = null;
            try {
                page = Jsoup.connect(url).get();
            } catch (IOException e) {
                // no page
            }
            // page is assigned inside the try, so it is not effectively final; this copy is what
            // the UI-thread lambda may capture.
            Document result = page;
            activity.runOnUiThread(() -> {
                // The toast comes before the listener runs, so listeners need only return on null.
                if (result == null)
                    Toast.makeText(activity, R.string.site_error, Toast.LENGTH_SHORT).show();
                listener.onPage(result);
            });
        }).start();
    }

    /** Adds the cartoons of the site page at path, relative to site_url, to adapter. */
    public static void loadAnimes(Activity activity, AnimeAdapter adapter, String path) {
        readPage(activity, activity.getString(R.string.site_url) + path, page -> {
            if (page == null)
                return;
            List<AnimeItem> items = new ArrayList<>();
            for (Element e : page.select(".anime")) {
                AnimeItem item = new AnimeItem();
                item.name = e.select(".name").text();
                item.type = e.select(".type").text();
                item.imdb = e.select(".imdb").text();
                // abs: resolves the attribute against the page's URL, so an href of /anime/x
                // becomes the site's host plus anime/x. An element that isn't found gives an empty
                // string.
                item.thumbnail = e.select("img").attr("abs:src");
                item.link = e.select("a").attr("abs:href");
                items.add(item);
            }
            // Items are appended, never replaced, so callers that reload clear the adapter first.
            adapter.addItems(items);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search)
            startActivity(new Intent(this, SearchAnimeActivity.class));
        else if (item.getItemId() == R.id.filter)
            startActivity(new Intent(this, FilterActivity.class));
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    public void onAnimeSelected() {
        // Nothing of this screen's own to do before DetailActivity opens.
    }
}
