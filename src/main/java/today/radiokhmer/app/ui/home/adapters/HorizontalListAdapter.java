/*
 * Binds News items to horizontal cards that show the title over the cover image (getCover, not
 * getImage). Tapping a card opens BookDetailActivity with the item under "NEWS". renewItems swaps
 * in the caller's list, while deleteItem and addItem change the current list in place. All three
 * call notifyDataSetChanged, so every visible card is rebound.
 */
package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.book.activities.BookDetailActivity;

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.HorizontalViewHolder> {

    private List<News> mBooks = new ArrayList<>();
    private Activity activity;

    public HorizontalListAdapter(Activity activity, List<News> books) {
        this.activity = activity;
        mBooks = books;
    }

    public void renewItems(List<News> books) {
        mBooks = books;
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1 or remove throws IndexOutOfBoundsException; later items shift
     * down by one.
     */
    public void deleteItem(int position) {
        mBooks.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(News book) {
        mBooks.add(book);
        notifyDataSetChanged();
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal, parent, false);
        return new HorizontalViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder viewHolder, int position) {

        final News book = mBooks.get(position);

        viewHolder.textViewDescription.setText(book.getTitle());
        // The one-argument setTextSize uses sp, and size and color are set on every bind, so each
        // recycled holder gets the same look.
        viewHolder.textViewDescription.setTextSize(16);
        viewHolder.textViewDescription.setTextColor(Color.WHITE);
        Glide.with(viewHolder.itemView)
                .load(book.getCover())
                .centerCrop()
                .into(viewHolder.imageViewBackground);

        // The click target is the FrameLayout with id layout, not the holder's whole view; the
        // listener captures this bind's item.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, BookDetailActivity.class);
                in.putExtra("NEWS", book);
                activity.startActivity(in);
                activity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBooks.size();
    }

    class HorizontalViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layout;
        ImageView imageViewBackground;
        TextView textViewDescription;
        /**
         * Declares its own itemView that hides the inherited field; the constructor assigns it the
         * same view, so both refer to one object.
         */
        View itemView;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            // The image and text ids match the ones SliderAdapter's holder uses, so
            // item_horizontal must declare them.
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
