/*
 * Lists the cartoons of the genre picked in a spinner. The spinner's listener clears the list and
 * passes the path genre/ plus the picked item's text to MainActivity.loadAnimes. Android also
 * fires this listener for the spinner's first selection, which is how the list fills when the
 * screen opens.
 */
package watch.cartoon.hd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import watch.cartoon.hd.adapter.AnimeAdapter;
import watch.cartoontv.online.R;

public class FilterActivity extends AppCompatActivity {
    AnimeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        adapter = new AnimeAdapter(this, R.layout.item_video);
        adapter.filterActivity = this;
        ((RecyclerView) findViewById(R.id.rvAnime)).setAdapter(adapter);
        ((Spinner) findViewById(R.id.spGenre)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // loadAnimes only appends, so without this clear a new genre would stack under the
                // old one.
                adapter.clearItems();
                MainActivity.loadAnimes(FilterActivity.this, adapter, "genre/" + parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void onAnimeSelected() {
        // Nothing of this screen's own to do before DetailActivity opens.
    }
}
