/*
 * Builds one page fragment per Type in the list, choosing the fragment class from the Type's
 * display string, compared without case. Each tab is labelled with the Type's getType. getItem
 * only creates fragments; FragmentPagerAdapter decides when to call it, and behavior is passed
 * straight through to it.
 */
package today.radiokhmer.app.ui.home.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.news.fragments.NewsListFragment;
import today.radiokhmer.app.ui.book.fragments.BookListFragment;
import today.radiokhmer.app.ui.category.fragments.CategoriesFragment;
import today.radiokhmer.app.ui.home.fragments.HomeFragment;
import today.radiokhmer.app.ui.home.fragments.RadioFragment;
import today.radiokhmer.app.ui.home.fragments.TVFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Type> typeList;

    public MainPagerAdapter(FragmentManager childFragmentManager, int behavior, List<Type> typeList) {
        super(childFragmentManager, behavior);
        this.typeList = typeList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The checks run in order: home, category, book, radio, news. Any other display value,
        // including an unknown one, falls through to TVFragment. A null display throws at the
        // first equalsIgnoreCase.
        if (typeList.get(position).getDisplay().equalsIgnoreCase("home")) {
            fragment = HomeFragment.newInstance();
        } else if (typeList.get(position).getDisplay().equalsIgnoreCase("category")) {
            fragment = CategoriesFragment.newInstance(typeList.get(position), null, false);
        } else if (typeList.get(position).getDisplay().equalsIgnoreCase("book")) {
            // The book page is built from a fixed Category with id "0" and empty strings, not from
            // this position's Type.
            Category category = new Category("0", "", "");
            fragment = BookListFragment.newInstance(category);
        } else if (typeList.get(position).getDisplay().equalsIgnoreCase("radio")) {
            fragment = RadioFragment.newInstance(typeList.get(position), null, false);
        } else if (typeList.get(position).getDisplay().equalsIgnoreCase("news")) {
            fragment = NewsListFragment.newInstance(typeList.get(position));
        } else {
            fragment = TVFragment.newInstance(typeList.get(position), null, false);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list held by reference, so changing that list needs
        // notifyDataSetChanged on this adapter.
        return typeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position).getType();
    }
}
