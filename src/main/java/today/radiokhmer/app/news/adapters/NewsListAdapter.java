/*
 * Shows a paged list of news headlines, each row with title, date, category, an optional image and
 * a spinner on the last row while more items load. Items are held as Item and cast to News when
 * bound. setData replaces the list, updateData appends a page, and showLoading rebinds the last
 * row to toggle its spinner. Tapping a row starts NewsDetailActivity with the tapped News attached
 * under "data".
 */
package today.radiokhmer.app.news.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseAdapter;
import today.radiokhmer.app.news.activities.NewsDetailActivity;
import today.radiokhmer.app.news.models.Item;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.news.viewholders.NewsViewHolder;

public class NewsListAdapter extends BaseAdapter {
    private List<Item> itemList = new ArrayList<>();
    private boolean showLoading = false;

    public NewsListAdapter(Activity activity) {
        super(activity);
    }

    public void setData(List<Item> data) {
        itemList.clear();
        itemList.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<Item> data) {
        int currentSize = itemList.size();
        itemList.addAll(data);
        notifyItemRangeInserted(currentSize, data.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here; every row inflates the same news layout.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.news_item_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NewsViewHolder) {
            // Every entry must be a News, or the cast fails when the row is bound.
            final News news = (News) itemList.get(position);
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.txtTitle.setText(news.getTitle());
            newsViewHolder.txtDate.setText(news.getDate());
            newsViewHolder.txtCategory.setText(news.getCategory());



            // An empty image string hides the whole image area; the else branch sets VISIBLE
            // because a recycled row may have been hidden before.
            if (news.getImage().equalsIgnoreCase("")) {
                newsViewHolder.layoutImage.setVisibility(View.GONE);
            } else {
                newsViewHolder.layoutImage.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .setDefaultRequestOptions(new RequestOptions())
                        .load(news.getImage())
                        .into(newsViewHolder.imgNews);
            }

            // Only the last row can show the spinner, so earlier rows are reset to GONE on every
            // bind.
            if (position == itemList.size() -1) {
                if (showLoading) {
                    newsViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    newsViewHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                newsViewHolder.progressBar.setVisibility(View.GONE);
            }

            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                    // The detail screen receives "is_pushed" false for list taps, and the News
                    // object goes through the intent's extras under "data".
                    intent.putExtra("is_pushed", false);
                    intent.putExtra("data", news);
                    mActivity.startActivity(intent);
                    // overridePendingTransition comes right after startActivity so the enter and
                    // hold animations apply to this transition.
                    mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void showLoading(boolean show) {
        showLoading = show;
        // Rebinding the last position reruns the spinner check in onBindViewHolder with the new
        // flag.
        notifyItemChanged(itemList.size() - 1);
    }
}
