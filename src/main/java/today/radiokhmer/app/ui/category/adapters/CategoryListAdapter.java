/*
 * Binds a list of categories to grid cells that show each category's name and image, and opens the
 * book list screen when a cell is tapped. The adapter keeps the caller's list object itself, so
 * addItem and deleteItem also change that list, and each change redraws every row through
 * notifyDataSetChanged.
 */
package today.radiokhmer.app.ui.category.adapters;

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

    private List<Category> mCategories = new ArrayList<>();
    private Activity activity;

    public CategoryListAdapter(Activity activity, List<Category> categories) {
        this.activity = activity;
        this.mCategories = categories;
    }

    /**
     * Swaps in the given list object; later addItem and deleteItem calls change this list.
     */
    public void renewItems(List<Category> categories) {
        this.mCategories = categories;
        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to size - 1, or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        this.mCategories.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Category category) {
        this.mCategories.add(category);
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        return new CategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
        Category category = mCategories.get(position);
        viewHolder.txtName.setText(category.getName());
        Glide.with(viewHolder.itemView)
                .load(category.getImage())
                .centerCrop()
                .into(viewHolder.imgIcon);

        // A new listener is set on every bind and captures the category for this position, so a
        // recycled row opens the category it was most recently bound to.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BookListActivity.class);
                // The category is sent under the "CATEGORY" key, the same key name that
                // BookListFragment reads from its arguments.
                intent.putExtra("CATEGORY", category);
                activity.startActivity(intent);
                // The new screen plays the enter animation while this one plays hold.
                activity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView imgIcon;
        TextView txtName;
        LinearLayout layout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            imgIcon = itemView.findViewById(R.id.img_category);
            txtName = itemView.findViewById(R.id.txt_category);
        }
    }

}
