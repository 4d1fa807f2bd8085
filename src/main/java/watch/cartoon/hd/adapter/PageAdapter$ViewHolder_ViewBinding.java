/*
 * Binds the tvPage field of a PageAdapter.ViewHolder to the required TextView with id tvTitle in
 * the row view, and nulls it on unbind; the target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package watch.cartoon.hd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import watch.cartoontv.online.R;

public class PageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PageAdapter.ViewHolder target;

    public PageAdapter$ViewHolder_ViewBinding(PageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvPage'", TextView.class);
    }

    @Override
    public void unbind() {
        PageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPage = null;
    }
}
