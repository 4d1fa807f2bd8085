/*
 * Sets no layout of its own. It reads the episode page named by the url extra, opens
 * WebviewActivity on the first iframe's absolute src with the name extra passed on, and finishes
 * in every case. A page without an iframe gets the no_player toast; an unreadable page was already
 * toasted by readPage.
 */
package watch.cartoon.hd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import org.jsoup.nodes.Element;

import watch.cartoontv.online.R;

public class PlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.readPage(this, getIntent().getStringExtra("url"), page -> {
            Element player = page == null ? null : page.selectFirst("iframe");
            if (player != null) {
                startActivity(new Intent(this, WebviewActivity.class).putExtra("url", player.attr("abs:src"))
                        .putExtra("name", getIntent().getStringExtra("name")));
            } else if (page != null) {
                Toast.makeText(this, R.string.no_player, Toast.LENGTH_SHORT).show();
            }
            finish();
        });
    }
}
