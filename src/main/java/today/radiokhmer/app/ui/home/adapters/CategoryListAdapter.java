/*
 * Binds a list of Category objects to RecyclerView rows, each showing the category name and an
 * image that Glide loads. Tapping a row opens BookListActivity with that category in the
 * "CATEGORY" extra. The adapter holds the list by reference: renewItems swaps in another list,
 * while deleteItem and addItem change the current list in place. Each of these three calls
 * notifyDataSetChanged, so every visible row is rebound.
 */
package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.ui.book.activities.BookListActivity;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {
    /**
     * The empty initializer is overwritten in the constructor, so the adapter works on the
     * caller's list object, not a copy.
     */
    private List<Category> mCategories = new ArrayList<>();
    private Activity activity;

    public CategoryListAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        mCategories = categories;
    }

    public void renewItems(List<Category> categories) {
        mCategories = categories;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // remove(int) shifts later items down by one, and position must be in 0..size-1 or it
        // throws IndexOutOfBoundsException.
        mCategories.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Category category) {
        mCategories.add(category);
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {

        final Category category = mCategories.get(position);

        viewHolder.txtName.setText(category.getName());

        Glide.with(viewHolder.itemView)
                .load(category.getImage())
                .centerCrop()
                .into(viewHolder.imgIcon);

        // The listener captures this row's category, so when a recycled holder is rebound the new
        // listener replaces the old one and points at the new item.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, BookListActivity.class);
                in.putExtra("CATEGORY", category);
                activity.startActivity(in);
                // The enter/hold animations apply to the launch just started, so this call must
                // stay directly after startActivity.
                activity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView imgIcon;
        TextView txtName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            imgIcon = itemView.findViewById(R.id.img_category);
            txtName = itemView.findViewById(R.id.txt_category);
        }
    }
}
