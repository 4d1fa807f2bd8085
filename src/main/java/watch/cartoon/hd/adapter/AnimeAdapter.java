/*
 * Shows a list of AnimeItem rows in a RecyclerView using a layout chosen by the caller, and opens
 * DetailActivity when a row's card is tapped. onCreateViewHolder inflates layoutRes into a
 * ViewHolder whose views ButterKnife binds, and onBindViewHolder fills that holder from the items
 * list. Callers grow the list with addItems and empty it with clearItems, each of which reports
 * the changed range so the RecyclerView can animate just those rows. Before starting the detail
 * screen, a tap calls onAnimeSelected on whichever of the three activity fields has been set.
 */
package watch.cartoon.hd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import unnamed.AnimeItem;

import watch.cartoon.hd.activity.DetailActivity;
import watch.cartoon.hd.activity.FilterActivity;
import watch.cartoon.hd.activity.MainActivity;
import watch.cartoon.hd.activity.SearchAnimeActivity;
import watch.cartoontv.online.R;

public class AnimeAdapter extends RecyclerView.Adapter {
    List<AnimeItem> items;
    /**
     * Besides choosing the row layout, this value switches behaviour: only R.layout.item_video
     * gets the tvImdb line filled in.
     */
    int layoutRes;
    Context context;
    /**
     * Null until assigned from outside; at tap time each of these three fields that is non-null
     * gets notified.
     */
    public MainActivity mainActivity;
    public SearchAnimeActivity searchActivity;
    public FilterActivity filterActivity;

    public AnimeAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void addItems(List<AnimeItem> animeItems) {
        // currentPos is the old size, so adding 2 items to 3 passes 3 and 2.
        int currentPos = items.size();
        for (AnimeItem item : animeItems) {
            items.add(item);
        }
        notifyItemRangeInserted(currentPos, animeItems.size());
    }

    public void recycleHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void bindItem(ViewHolder holder, final int position) {
        AnimeItem item = items.get(position);
        holder.tvName.setText(item.name);
        // Holders are reused across rows, so visibility is reset on every bind rather than relying
        // on whatever the holder showed before.
        holder.imgThumbnail.setVisibility(View.VISIBLE);

        // For any other layout, tvImdb keeps its inflated visibility and its text is never set.
        if (layoutRes == R.layout.item_video) {
            if (!item.imdb.equals("")) {
                holder.tvImdb.setText(item.imdb);
                holder.tvImdb.setVisibility(View.VISIBLE);
            } else {
                holder.tvImdb.setVisibility(View.GONE);
            }
        }
        // A null type and an empty type both hide tvType, so an item without a type shows no blank
        // label.
        if (item.type == null || item.type.equals("")) {
            holder.tvType.setVisibility(View.GONE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(item.type);
        }

        // Glide is given the application context, so the image request is tied to the application
        // rather than to an activity's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(item.thumbnail)
                .into(holder.imgThumbnail);
        holder.itemVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These checks are independent: if more than one screen field is set, each is
                // notified in this order, and all of this happens before the new screen is
                // started.
                if (mainActivity != null)
                    mainActivity.onAnimeSelected();
                if (searchActivity != null)
                    searchActivity.onAnimeSelected();
                if (filterActivity != null)
                    filterActivity.onAnimeSelected();
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                // The tapped item goes into a Bundle under the key animehome, and that Bundle goes
                // into the Intent under bundle, so whoever reads the Intent has to unwrap both
                // keys.
                bundle.putSerializable("animehome", items.get(position));
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The list is emptied first, then notifyItemRangeRemoved gets 0 and the old count.
     */
    public void clearItems() {
        int sizeOld = items.size();
        items.clear();
        notifyItemRangeRemoved(0, sizeOld);
    }

    /**
     * Routes onViewRecycled through recycleHolder, which calls the base onViewRecycled. Any holder
     * passed in must be this adapter's ViewHolder or the cast throws.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((ViewHolder) holder);
    }


    /**
     * Holds the five views of one row; ButterKnife.bind fills them from the item view when the
     * holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPage)
        TextView tvName;
        @BindView(R.id.itemVideo)
        CardView itemVideo;
        @BindView(R.id.imgPorn)
        ImageView imgThumbnail;
        @BindView(R.id.tvVideoDelete)
        TextView tvType;
        @BindView(R.id.tvName)
        TextView tvImdb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
