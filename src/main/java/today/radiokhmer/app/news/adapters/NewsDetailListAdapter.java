/*
 * Renders one news article as a RecyclerView of mixed rows: title, image, text content and video.
 * getItemViewType picks a type number from each ItemDetail's flags, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then dispatches on the holder class
 * and casts the item to the model for that row. setData replaces the list and updateData appends
 * to it. showLoading toggles a spinner, which is bound only on a title row in last position, and
 * the title row's share button opens a system chooser.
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
import today.radiokhmer.app.news.models.ItemDetail;
import today.radiokhmer.app.news.models.detail.NewsContent;
import today.radiokhmer.app.news.models.detail.NewsImage;
import today.radiokhmer.app.news.models.detail.NewsTitle;
import today.radiokhmer.app.news.models.detail.NewsVideo;
import today.radiokhmer.app.news.viewholders.ContentViewHolder;
import today.radiokhmer.app.news.viewholders.ImageViewHolder;
import today.radiokhmer.app.news.viewholders.TitleViewHolder;
import today.radiokhmer.app.news.viewholders.VideoViewHolder;

public class NewsDetailListAdapter extends BaseAdapter {
    /**
     * The adapter keeps its own list; setData and updateData copy entries into it, so a caller's
     * later edits to the passed list do not reach the adapter.
     */
    private List<ItemDetail> itemList = new ArrayList<>();
    /**
     * Read at bind time for the last position only, so it takes effect when that row is rebound.
     */
    private boolean showLoading = false;

    /**
     * The values only need to be distinct, because onCreateViewHolder compares against 1 to 3 and
     * sends every other value to the video layout.
     */
    private int VIEW_TYPE_IMAGE = 1;
    private int VIEW_TYPE_TITLE = 2;
    private int VIEW_TYPE_CONTENT = 3;
    private int VIEW_TYPE_VIDEO = 4;

    public NewsDetailListAdapter(Activity activity) {
        super(activity);
    }

    public void setData(List<ItemDetail> data) {
        itemList.clear();
        itemList.addAll(data);
        // A full refresh rebinds every row, including the previous last row, which clears its
        // spinner state.
        notifyDataSetChanged();
    }

    public void updateData(List<ItemDetail> data) {
        int currentSize = itemList.size();
        itemList.addAll(data);
        // With 10 rows held and 5 new items, this notifies positions 10 to 14 as inserted, so the
        // existing rows are not rebound.
        notifyItemRangeInserted(currentSize, data.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any viewType other than content, title or image, not just VIEW_TYPE_VIDEO, falls through
        // to the video layout.
        if (viewType == VIEW_TYPE_CONTENT) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.news_item_content, parent, false);
            return new ContentViewHolder(view);
        } else if (viewType == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.news_item_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == VIEW_TYPE_IMAGE) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.news_item_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(mActivity).inflate(R.layout.news_item_video, parent, false);
            return new VideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each branch casts the item to the model matching its holder, so getItemViewType and
        // onCreateViewHolder must keep type, layout and model paired.
        if (holder instanceof TitleViewHolder) {
            NewsTitle news = (NewsTitle) itemList.get(position);
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.txtTitle.setText(news.getTitle());
            titleViewHolder.txtDate.setText(news.getDate());
            titleViewHolder.txtCategory.setText(news.getCategory());

            // Non-last rows set GONE explicitly because a recycled holder may still show the
            // spinner from an earlier last-position bind.
            if (position == itemList.size() - 1) {
                if (showLoading) {
                    titleViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                titleViewHolder.progressBar.setVisibility(View.GONE);
            }


            // The listener is reset on each bind so a recycled holder shares the title now bound,
            // not the one it showed before.
            titleViewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareTextUrl(news);
                }
            });


        } else if (holder instanceof ImageViewHolder) {
            NewsImage image = (NewsImage) itemList.get(position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            Glide.with(mActivity)
                    .setDefaultRequestOptions(new RequestOptions())
                    .load(image.getImage())
                    .into(imageViewHolder.imgNews);
        } else if (holder instanceof ContentViewHolder) {
            NewsContent content = (NewsContent) itemList.get(position);
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.txtContent.setText(content.getContent());
        } else if (itemList.get(position) instanceof NewsVideo) {
            // Ad rows share the video layout and are left unbound.
            NewsVideo video = (NewsVideo) itemList.get(position);
            ((VideoViewHolder) holder).videoView.loadUrl(video.getUrl());
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks decides ties: an item flagged as both content and image is treated
        // as content, and an item with no flag becomes a video row.
        if (itemList.get(position).isContent()) {
            return VIEW_TYPE_CONTENT;
        } else if (itemList.get(position).isImage()) {
            return VIEW_TYPE_IMAGE;
        } else if (itemList.get(position).isTitle()) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    public void showLoading(boolean show) {
        showLoading = show;
        // Only the last position is rebound, and the spinner appears only if that row is a title
        // row.
        notifyItemChanged(itemList.size() - 1);
    }


    private void shareTextUrl(NewsTitle news) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own document task instead
        // of inside this activity's task.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, news.getTitle());
        share.putExtra(Intent.EXTRA_TEXT, news.getLink());

        // Wrapping in createChooser shows the app picker on every share instead of reusing a
        // default handler.
        mActivity.startActivity(Intent.createChooser(share, "Share to"));
    }
}
