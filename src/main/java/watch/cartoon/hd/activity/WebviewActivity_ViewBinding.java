/*
 * Binds WebviewActivity's webView field to the WebView with id wide inside the given source view,
 * and unbind clears it again; because the target reference is nulled on the first unbind, a second
 * call throws IllegalStateException.
 */
package watch.cartoon.hd.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import watch.cartoontv.online.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.wide, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
