package lv.smoothy.thenetworkhandbook.main.fragments.tutorials;

import android.app.Fragment;

import butterknife.Unbinder;

/**
 * Base of the tutorial step pages. A step assigns unbinder when it binds its views in
 * onCreateView; the views are released here when the page's view is destroyed.
 */
public abstract class StepFragment extends Fragment {

    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so each onDestroyView must follow exactly one bind.
        unbinder.unbind();
    }
}
