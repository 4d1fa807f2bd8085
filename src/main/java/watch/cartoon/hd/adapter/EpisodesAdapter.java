/*
 * Lists EpisodeItem rows from the item_epi layout and starts PlayActivity when an episode title is
 * tapped while the device is connected. Each row's background shows whether its item is flagged
 * selected. A successful tap passes that episode's url and name to PlayActivity, then calls
 * selectEpisode, which moves the flag to the tapped row and redraws the whole list. addItems and
 * clearItems grow and empty the list while reporting the changed range.
 */
package watch.cartoon.hd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import unnamed.NetworkUtils;

import watch.cartoon.hd.activity.PlayActivity;
import watch.cartoontv.online.R;

public class EpisodesAdapter extends RecyclerView.Adapter {
    List<EpisodeItem> episodes;
    public String selectedUrl = "";

    Context context;

    public EpisodesAdapter(Context context) {
        this.context = context;
        episodes = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_epi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void addItems(List<EpisodeItem> episodeItems) {
        int currentPos = episodes.size();
        for (EpisodeItem item : episodeItems) {
            episodes.add(item);
        }
        notifyItemRangeInserted(currentPos, episodeItems.size());
    }

    public void bindItem(ViewHolder holder, final int position) {
        // Both branches set a colour because a reused holder would otherwise keep the previous
        // row's background.
        if (episodes.get(position).selected) {
            holder.btnEpisode.setBackgroundColor(context.getResources().getColor(R.color.colorGray));
        } else {
            holder.btnEpisode.setBackgroundColor(context.getResources().getColor(R.color.colorBgApp));
        }
        holder.tvChapter.setText(episodes.get(position).name);
        holder.tvCreateat.setText(episodes.get(position).createdAt);

        // Only the title text reacts to taps, not the whole btnEpisode row.
        holder.tvChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to AppCompatActivity here, so this adapter must be built
                // with one; when offline the tap does nothing and the selection stays as it was.
                if (NetworkUtils.isConnected((AppCompatActivity) context)) {
                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("url", episodes.get(position).url);
                    intent.putExtra("name", episodes.get(position).name);
                    context.startActivity(intent);
                    // The highlight moves only after the play screen has been started, and only on
                    // the connected path.
                    selectEpisode(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void clearItems() {
        int sizeOld = episodes.size();
        episodes.clear();
        notifyItemRangeRemoved(0, sizeOld);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCreateat)
        TextView tvChapter;
        @BindView(R.id.tvDes)
        TextView tvCreateat;
        @BindView(R.id.btnEpisode)
        LinearLayout btnEpisode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every flag is cleared before one is set, so afterwards exactly one episode is selected.
     * notifyDataSetChanged rebinds all rows because the position of the old highlight is not
     * tracked. For example, tapping row 2 after row 0 unflags row 0, flags row 2 and redraws both
     * rows.
     */
    public void selectEpisode(int position) {
        for (EpisodeItem item : episodes) {
            item.selected = false;
        }
        episodes.get(position).selected = true;
        notifyDataSetChanged();
    }
}
