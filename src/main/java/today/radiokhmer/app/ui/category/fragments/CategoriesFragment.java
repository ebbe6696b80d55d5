/*
 * Loads the category list through the NewsManager singleton and shows it as a three-column grid of
 * CategoryListAdapter cells. getData shows the loading state and sends the request;
 * onResponseListener then builds the grid from the list NewsManager holds, or shows "No Data".
 */
package today.radiokhmer.app.ui.category.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.databinding.FragmentCategoriesBinding;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.ui.category.adapters.CategoryListAdapter;

public class CategoriesFragment extends Fragment {

    private Activity mActivity;

    private Type type;

    private FragmentCategoriesBinding binding;
    private List<Category> categoryList = new ArrayList<>();

    /**
     * Only type is put in the arguments, under the "types" key that onCreate reads back.
     */
    public static CategoriesFragment newInstance(Type type, Station station, boolean needHome) {

        Bundle args = new Bundle();
        args.putSerializable("types", type);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and used as the context for NewsManager, the layout manager and the
        // adapter.
        mActivity = getActivity();
        // With no arguments, type stays null.
        if (getArguments() != null) {
            type = (Type) getArguments().getSerializable("types");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCategoriesBinding.inflate(inflater);

        getData();
        return binding.getRoot();
    }

    private void getData() {
        binding.infoView.showLoading();
        NewsManager.getInstance(mActivity).getCategories(onResponseListener);

    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            if (isSuccess) {
                bindDataToList();
            } else {
                binding.infoView.showInfo("No Data");
            }
        }
    };

    /**
     * A new layout manager and adapter are built on each successful response, so the grid shows
     * whatever list NewsManager holds at that moment.
     */
    private void bindDataToList() {
        binding.infoView.hide();

        categoryList = NewsManager.getInstance(mActivity).getCategoryList();

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        binding.recyclerView.setLayoutManager(manager);
        CategoryListAdapter adapter = new CategoryListAdapter(mActivity, categoryList);
        binding.recyclerView.setAdapter(adapter);
    }
}
