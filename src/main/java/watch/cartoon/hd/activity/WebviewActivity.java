/*
 * Plays an episode by loading the url extra into a WebView with JavaScript on, under the name
 * extra as title.
 */
package watch.cartoon.hd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import watch.cartoontv.online.R;

public class WebviewActivity extends AppCompatActivity {
    @BindView(R.id.wide)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must follow setContentView, because the bound WebView is looked up in the inflated
        // layout; called earlier, webView would stay null.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("name"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
