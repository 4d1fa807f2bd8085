/*
 * Drives the whole app under Robolectric against a local HTTP server, run from
 * stubs/CartoonSite.java on stubs/cartoons.txt and reached at SITE. Each test opens screens
 * through the app's own clicks and menu items, then follows the started Intent with next, which
 * builds the target activity from it. Replies arrive on a background thread and then reach the
 * main looper, so every check on loaded data waits in idleUntil first.
 */
package watch.cartoon.hd.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import unnamed.AnimeItem;

import watch.cartoon.hd.activity.*;
import watch.cartoontv.online.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String SITE = "http://localhost:8080/";

    /** Starts the website stand-in on the sample data (where it is up already, that one serves). */
    @BeforeClass
    public static void startSite() throws Exception {
        // The java launcher runs a single source file directly, so the server needs no build step;
        // the shutdown hook kills the process when the test JVM exits.
        Process site = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/CartoonSite.java",
                "stubs/cartoons.txt").start();
        Runtime.getRuntime().addShutdownHook(new Thread(site::destroy));
        // Polls the port up to 300 times, 100 ms apart (about 30 s), and returns on the first
        // connection that succeeds.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("localhost", 8080)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }

    /** Idles the main looper until done holds, as when a list has filled. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper's clock by 20 ms, which runs posted runOnUiThread
        // work. It also sleeps 20 ms of real time so readPage's thread can finish. With at most
        // 250 rounds, that is about 5 s.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last 100 ms lets layout and any remaining posts settle before the final check.
        shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertTrue(done.getAsBoolean());
    }

    static MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rvAnime)).getChildCount() == 4);
        return main;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent it returns, so a later null means nothing new
        // was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> names(RecyclerView list) {
        return ((AnimeAdapter) list.getAdapter()).items.stream().map(item -> item.name).collect(Collectors.toList());
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int color(RecyclerView pages, int position) {
        // Page rows carry a GradientDrawable background, and its default color tells the selected
        // page from the others.
        return ((GradientDrawable) row(pages, position).getBackground()).getColor().getDefaultColor();
    }

    static void offline(Activity activity) {
        // With no active network, NetworkUtils.isConnected returns false from here on.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static DetailActivity openFirstCartoon() throws Exception {
        MainActivity main = start();
        row(main.findViewById(R.id.rvAnime), 0).performClick();
        return next(main, DetailActivity.class);
    }

    @Test
    public void listsTheHomeCartoonsAndOpensTheTappedOne() throws Exception {
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rvAnime);
        assertEquals(asList("Adventure Time", "Adventure Kids", "Space Cats", "Ocean Tales"), names(list));
        AnimeAdapter.ViewHolder first = (AnimeAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("TV", first.tvType.getText().toString());
        assertEquals("8.6", first.tvImdb.getText().toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvName).getVisibility());

        row(list, 1).performClick();
        Intent detail = next(main, DetailActivity.class).getIntent();
        // The site's href /anime/adventure-kids was resolved against the page URL by abs:href,
        // giving this absolute link.
        assertEquals(SITE + "anime/adventure-kids", ((AnimeItem) detail.getBundleExtra("bundle").getSerializable("animehome")).link);
    }

    @Test
    public void searchesByKeywordAndIgnoresABlankOne() throws Exception {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.search);
        SearchAnimeActivity search = next(main, SearchAnimeActivity.class);
        EditText keyword = search.findViewById(R.id.etKeyword);
        RecyclerView list = search.findViewById(R.id.rvAnime);
        // A blank keyword trims to empty, so the action sets an error and sends no request.
        keyword.setText(" ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(keyword.getError());

        keyword.setText("adventure");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(asList("Adventure Time", "Adventure Kids"), names(list));
        row(list, 1).performClick();
        next(search, DetailActivity.class);
    }

    @Test
    public void filtersByTheGenrePicked() throws Exception {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.filter);
        FilterActivity filter = next(main, FilterActivity.class);
        RecyclerView list = filter.findViewById(R.id.rvAnime);
        // Nothing is selected here: the spinner's first selection has already loaded the first
        // genre.
        idleUntil(() -> names(list).equals(asList("Adventure Time", "Space Cats")));
        ((Spinner) filter.findViewById(R.id.spGenre)).setSelection(2);
        idleUntil(() -> names(list).equals(asList("Ocean Tales")));
    }

    @Test
    public void showsTheEpisodesAPageAtATime() throws Exception {
        DetailActivity detail = openFirstCartoon();
        RecyclerView pages = detail.findViewById(R.id.rvPage);
        EpisodesAdapter episodes = (EpisodesAdapter) ((RecyclerView) detail.findViewById(R.id.rvEpisode)).getAdapter();
        // Three page links and ten episodes make up the first page of the first cartoon.
        idleUntil(() -> pages.getChildCount() == 3);
        assertEquals(10, episodes.getItemCount());
        assertEquals("Episode 1", episodes.episodes.get(0).name);
        int selected = color(pages, 0), other = color(pages, 1);
        assertNotEquals(selected, other);

        row(pages, 1).performClick();
        idleUntil(() -> episodes.episodes.get(0).name.equals("Episode 11"));
        // The selected color moves with the click: page 2 now has it and page 1 has the other.
        assertEquals(selected, color(pages, 1));
        assertEquals(other, color(pages, 0));

        // the selected page, and any page while offline, loads nothing
        detail.pageLink = "unchanged";
        row(pages, 1).performClick();
        offline(detail);
        row(pages, 0).performClick();
        assertEquals("unchanged", detail.pageLink);
    }

    @Test
    public void playsAndWatchesAnEpisodeOnlyWhileOnline() throws Exception {
        DetailActivity detail = openFirstCartoon();
        RecyclerView episodes = detail.findViewById(R.id.rvEpisode);
        idleUntil(() -> episodes.getChildCount() > 2);
        // Tapping the date view of row 1 starts PlayActivity with that episode's absolute url and
        // its name.
        row(episodes, 1).findViewById(R.id.tvCreateat).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(SITE + "episode/adventure-time/2", play.getStringExtra("url"));
        assertEquals("Episode 2", play.getStringExtra("name"));
        // Waits for the adapter update so the tapped row shows its gray background.
        idleUntil(() -> !episodes.hasPendingAdapterUpdates());
        int gray = detail.getResources().getColor(R.color.colorGray);
        assertEquals(gray, ((ColorDrawable) row(episodes, 1).getBackground()).getColor());
        offline(detail);
        row(episodes, 0).findViewById(R.id.tvCreateat).performClick();
        // The Intent from the earlier tap was already taken, so null here means the offline tap
        // started nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Runs PlayActivity on the captured Intent. It reads the episode page, whose iframe src
        // /player/adventure-time/2 resolves to the URL checked below, then finishes.
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        idleUntil(player::isFinishing);
        WebView view = next(player, WebviewActivity.class).findViewById(R.id.wide);
        assertEquals(SITE + "player/adventure-time/2", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void anEpisodePageWithNoPlayerStartsNothing() throws Exception {
        // SITE is the home page, which has no iframe, so PlayActivity shows no_player and starts
        // nothing.
        Intent intent = new Intent().putExtra("url", SITE).putExtra("name", "none");
        PlayActivity player = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        idleUntil(player::isFinishing);
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
