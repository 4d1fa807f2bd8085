/*
 * Fills the view fields of an AnimeAdapter.ViewHolder from its item view and clears them again on
 * unbind. The constructor looks up five views by id, each required and cast to its field's type,
 * so a row layout missing any of these ids fails as soon as the holder is built. The id-to-field
 * pairs match the @BindView annotations in the holder.
 */
package watch.cartoon.hd.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import watch.cartoontv.online.R;

public class AnimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnimeAdapter.ViewHolder target;

    public AnimeAdapter$ViewHolder_ViewBinding(AnimeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvName'", TextView.class);
        target.itemVideo = Utils.findRequiredViewAsType(source, R.id.itemVideo, "field 'itemVideo'", CardView.class);
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgPorn, "field 'imgThumbnail'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvVideoDelete, "field 'tvType'", TextView.class);
        target.tvImdb = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvImdb'", TextView.class);
    }

    @Override
    public void unbind() {
        AnimeAdapter.ViewHolder target = this.target;
        // Nulling target before the fields makes unbind one-shot; any repeat call ends at this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.itemVideo = null;
        target.imgThumbnail = null;
        target.tvType = null;
        target.tvImdb = null;
    }
}
