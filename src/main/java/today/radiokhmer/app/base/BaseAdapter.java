/*
 * RecyclerView adapter base that keeps the activity given at construction for subclasses to use.
 */
package today.radiokhmer.app.base;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    protected Activity mActivity;

    public BaseAdapter(Activity mActivity){
        this.mActivity = mActivity;
    }
}
