/*
 * Shows page buttons for DetailActivity from the item_page layout and asks that activity to load a
 * page when an unselected button is tapped while online. A page's selected flag only picks which
 * background drawable the button gets. The tap writes that page's link into
 * detailActivity.pageLink and then calls loadPage. addItems and clearItems grow and empty the list
 * while reporting the changed range.
 */
package watch.cartoon.hd.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkUtils;
import unnamed.PageItem;

import watch.cartoon.hd.activity.DetailActivity;
import watch.cartoontv.online.R;

public class PageAdapter extends RecyclerView.Adapter {
    List<PageItem> pages;
    Context context;
    DetailActivity detailActivity;

    public PageAdapter(Context context) {
        this.context = context;
        pages = new ArrayList<>();
        // Because of this cast, the adapter can only be created with a DetailActivity as its
        // context; any other context throws ClassCastException here.
        detailActivity = (DetailActivity) context;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void addItems(List<PageItem> pageItems) {
        int currentPos = pages.size();
        for (PageItem item : pageItems) {
            pages.add(item);
        }
        notifyItemRangeInserted(currentPos, pageItems.size());
    }

    public void bindItem(ViewHolder holder, final int position) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (pages.get(position).selected) {
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
            // deprecated setBackgroundDrawable with the same drawable.
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                holder.tvPage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_page_selected));
            else
                holder.tvPage.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_page_selected));
        } else {
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                holder.tvPage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_page));
            else
                holder.tvPage.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_page));
        }
        holder.tvPage.setText(pages.get(position).title);
        holder.tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected((AppCompatActivity) context)) {
                    // Tapping the page that is already marked selected does nothing, so the
                    // current page is not loaded again.
                    if (!pages.get(position).selected) {
                        // pageLink is assigned before loadPage is called; this adapter never
                        // changes any selected flag itself, so those flags come only from the
                        // items passed to addItems.
                        detailActivity.pageLink = pages.get(position).link;
                        detailActivity.loadPage();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void clearItems() {
        int sizeOld = pages.size();
        pages.clear();
        notifyItemRangeRemoved(0, sizeOld);
    }

    /**
     * Holds one TextView per row, which ButterKnife binds from tvTitle in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvPage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
