package watch.cartoon.hd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import org.jsoup.nodes.Element;

import watch.cartoontv.online.R;

/**
 * Finds the player that an episode's page embeds and opens it in WebviewActivity.
 */
public class PlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String name = getIntent().getStringExtra("name");
        setTitle(name);
        MainActivity.readPage(this, getIntent().getStringExtra("url"), page -> {
            Element player = page == null ? null : page.selectFirst("iframe");
            if (player != null) {
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("url", player.attr("abs:src"));
                intent.putExtra("name", name);
                startActivity(intent);
            } else if (page != null) {
                Toast.makeText(this, R.string.no_player, Toast.LENGTH_SHORT).show();
            }
            finish();
        });
    }
}
