/*
 * Fills the three view fields of an EpisodesAdapter.ViewHolder from an episode row's item view and
 * nulls them on unbind. Each lookup is required, so a row layout that lacks tvCreateat, tvDes or
 * btnEpisode fails when the holder is built, and calling unbind twice throws
 * IllegalStateException.
 */
package watch.cartoon.hd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import watch.cartoontv.online.R;

public class EpisodesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EpisodesAdapter.ViewHolder target;

    public EpisodesAdapter$ViewHolder_ViewBinding(EpisodesAdapter.ViewHolder target, View source) {
        this.target = target;

        // tvChapter is read from id tvCreateat and tvCreateat from id tvDes, matching the
        // @BindView ids in the holder.
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tvCreateat, "field 'tvChapter'", TextView.class);
        target.tvCreateat = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvCreateat'", TextView.class);
        target.btnEpisode = Utils.findRequiredViewAsType(source, R.id.btnEpisode, "field 'btnEpisode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EpisodesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChapter = null;
        target.tvCreateat = null;
        target.btnEpisode = null;
    }
}
