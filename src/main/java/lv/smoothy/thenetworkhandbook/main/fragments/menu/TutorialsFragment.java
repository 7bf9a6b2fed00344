/*
 * Gives MenuListFragment the tutorials menu resource and the ACTIVITY link content type, so each
 * tutorial entry in that list is opened as an activity.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.menu;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.LinkContentType;

/**
 * Lists the tutorial screens.
 */
public class TutorialsFragment extends MenuListFragment {
    private static final String _DEBUG_TAG = TutorialsFragment.class.getSimpleName();

    @Override
    protected int getMenuResourceId() {
        return R.xml.menu_tutorials;
    }

    @Override
    protected LinkContentType getLinkContentType() {
        return LinkContentType.ACTIVITY;
    }
}
