/*
 * Shows one cartoon's episodes and its page links, taking the cartoon from the Intent's "bundle"
 * extra under the key "animehome". onCreate takes the cartoon's link as the first pageLink, hooks
 * both adapters to their lists, then calls loadPage. loadPage fetches pageLink through
 * MainActivity.readPage and swaps both lists on the UI thread. pageLink is public and read at call
 * time, so code outside this class can point it at another page and call loadPage again.
 */
package watch.cartoon.hd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimeItem;
import unnamed.EpisodeItem;
import unnamed.PageItem;

import watch.cartoon.hd.adapter.EpisodesAdapter;
import watch.cartoon.hd.adapter.PageAdapter;
import watch.cartoontv.online.R;

public class DetailActivity extends AppCompatActivity {
    public String pageLink;
    PageAdapter pageAdapter;
    EpisodesAdapter episodesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        AnimeItem anime = (AnimeItem) getIntent().getBundleExtra("bundle").getSerializable("animehome");
        setTitle(anime.name);
        pageLink = anime.link;
        pageAdapter = new PageAdapter(this);
        episodesAdapter = new EpisodesAdapter(this);
        ((RecyclerView) findViewById(R.id.rvPage)).setAdapter(pageAdapter);
        ((RecyclerView) findViewById(R.id.rvEpisode)).setAdapter(episodesAdapter);
        loadPage();
    }

    /** Shows the episodes and the pages of the page at pageLink. */
    public void loadPage() {
        MainActivity.readPage(this, pageLink, page -> {
            if (page == null)
                return;
            // Both lists are built in full before either adapter is touched, so a null page
            // (already toasted by readPage) leaves the shown lists as they were.
            List<EpisodeItem> episodes = new ArrayList<>();
            for (Element e : page.select(".episode")) {
                EpisodeItem item = new EpisodeItem();
                item.name = e.select("a").text();
                item.createdAt = e.select(".date").text();
                item.url = e.select("a").attr("abs:href");
                episodes.add(item);
            }
            List<PageItem> pages = new ArrayList<>();
            for (Element e : page.select(".pages a")) {
                PageItem item = new PageItem();
                item.title = e.text();
                item.link = e.attr("abs:href");
                // Only the link with class current is selected, e.g. on page 2 of 3 only the
                // second item is.
                item.selected = e.hasClass("current");
                pages.add(item);
            }
            episodesAdapter.clearItems();
            episodesAdapter.addItems(episodes);
            pageAdapter.clearItems();
            pageAdapter.addItems(pages);
        });
    }
}
