/*
 * Fragment base that stores its host activity in mActivity during onCreate; the field is null
 * before then.
 */
package today.radiokhmer.app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected Activity mActivity;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }
}
