package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.book.activities.BookDetailActivity;

/**
 * Feeds News items to the auto image slider view: each slide shows the title in white over the
 * item's image. Tapping a slide opens BookDetailActivity with the item under "NEWS". renewItems
 * swaps in the caller's list, while deleteItem and addItem change the current list in place, and
 * each calls notifyDataSetChanged. The slider library sizes itself through getCount instead of
 * RecyclerView's getItemCount.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private List<News> mSliderItems = new ArrayList<>();
    private Activity activity;

    public SliderAdapter(Activity activity, List<News> sliderItems) {
        this.activity = activity;
        mSliderItems = sliderItems;
    }

    public void renewItems(List<News> sliderItems) {
        mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1 or remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(News sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null root means the layout_ attributes on item_slide's root are not
        // turned into layout params here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        final News sliderItem = mSliderItems.get(position);

        viewHolder.textViewDescription.setText(sliderItem.getTitle());
        // Size (in sp) and color are set on every bind so each slide looks the same whatever the
        // layout defaults are.
        viewHolder.textViewDescription.setTextSize(16);
        viewHolder.textViewDescription.setTextColor(Color.WHITE);
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImage())
                .centerCrop()
                .into(viewHolder.imageViewBackground);

        // The listener covers the whole slide and captures the item bound at this position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, BookDetailActivity.class);
                in.putExtra("NEWS", sliderItem);
                activity.startActivity(in);
                activity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;
        /**
         * Keeps the inflated view so onBindViewHolder can give it to Glide and attach the click
         * listener.
         */
        View itemView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
