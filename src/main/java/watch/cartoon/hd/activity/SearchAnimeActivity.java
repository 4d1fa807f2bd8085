/*
 * Searches the site for the keyword typed into etKeyword and lists the matches. The editor
 * listener reacts only to the search action and rejects a blank keyword with an inline error.
 * Otherwise it clears the list and loads search?keyword= plus the encoded keyword through
 * MainActivity.loadAnimes. onAnimeSelected hides the soft keyboard.
 */
package watch.cartoon.hd.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import watch.cartoon.hd.adapter.AnimeAdapter;
import watch.cartoontv.online.R;

public class SearchAnimeActivity extends AppCompatActivity {
    AnimeAdapter adapter;
    EditText etKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        adapter = new AnimeAdapter(this, R.layout.item_video);
        adapter.searchActivity = this;
        ((RecyclerView) findViewById(R.id.rvAnime)).setAdapter(adapter);
        etKeyword = findViewById(R.id.etKeyword);
        etKeyword.setOnEditorActionListener((view, actionId, event) -> {
            // Other actions return false, so the editor's default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            String keyword = etKeyword.getText().toString().trim();
            if (keyword.isEmpty()) {
                etKeyword.setError(getString(R.string.empty_keyword));
                return true;
            }
            adapter.clearItems();
            // Uri.encode escapes the keyword for the query, so space cats is sent as space%20cats.
            MainActivity.loadAnimes(this, adapter, "search?keyword=" + Uri.encode(keyword));
            return true;
        });
    }

    public void onAnimeSelected() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etKeyword.getWindowToken(), 0);
    }
}
