/*
 * Shows News items as book cards in a paged list, where a null entry marks a loading row.
 * getItemViewType maps null to type 0 and anything else to 1. onCreateViewHolder inflates
 * item_loading or item_book from that type, and onBindViewHolder fills only book cards. setData
 * replaces the contents of the current list in place. updateData expects the last entry to be the
 * null placeholder: it removes it, then appends the next page with range notifications so existing
 * rows are not rebound. Tapping a card opens BookDetailActivity with the item under "NEWS".
 */
package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.book.activities.BookDetailActivity;
import today.radiokhmer.app.ui.views.KHTextView;

public class GridListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds News items and any null placeholders together; getItemCount counts both.
     */
    private List<News> mBooks = new ArrayList<>();
    private Activity activity;
    private boolean showLoading = false;

    public GridListAdapter(Activity activity, List<News> books) {
        this.activity = activity;
        mBooks = books;
    }

    public void renewItems(List<News> books) {
        // After this call, setData and updateData change the caller's list, because the adapter
        // keeps that object.
        mBooks = books;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        mBooks.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(News book) {
        mBooks.add(book);
        notifyDataSetChanged();
    }

    public void setData(List<News> newsList) {
        // clear runs before addAll, so passing the adapter's own list empties it and nothing is
        // copied back.
        mBooks.clear();
        mBooks.addAll(newsList);
        notifyDataSetChanged();
    }

    public void updateData(List<News> newsList) {
        // drop the trailing loading placeholder before appending the next page
        int startPos = mBooks.size() - 1;
        mBooks.remove(startPos);
        notifyItemRemoved(startPos);

        startPos = mBooks.size();
        mBooks.addAll(newsList);
        notifyItemRangeInserted(startPos, newsList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type comes from getItemViewType: 1 is a book row and 0 is the loading row.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_book, viewGroup, false);
            return new GridViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GridViewHolder) {
            // Book cards are bound only for indices that exist in the list; any other holder type
            // is left as inflated.
            if (position < mBooks.size()) {
                final GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
                final News book = mBooks.get(position);

                gridViewHolder.txtTitle.setText(book.getTitle());
                // The author line is a fixed Khmer prefix followed by the name of the item's user.
                gridViewHolder.txtAuthor.setText("អ្នកនិពន្ធ៖ " + book.getUser().getName());
                gridViewHolder.txtTitle.setTextColor(Color.WHITE);
                Glide.with(gridViewHolder.itemView)
                        .load(book.getImage())
                        .centerCrop()
                        .into(gridViewHolder.imgBook);

                gridViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(activity, BookDetailActivity.class);
                        in.putExtra("NEWS", book);
                        activity.startActivity(in);
                        activity.overridePendingTransition(R.anim.enter, R.anim.hold);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBooks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        if (mBooks.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Has no fields; the item_loading layout is shown as inflated, and onBindViewHolder never
     * touches it.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView imgBook;
        KHTextView txtTitle;
        KHTextView txtAuthor;

        public GridViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            imgBook = itemView.findViewById(R.id.img_book);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtAuthor = itemView.findViewById(R.id.txt_author);
        }
    }
}
