/*
 * Section list whose rows are tool screens, read from menu_tools.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.menu;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.LinkContentType;

/**
 * Lists the tool screens.
 */
public class ToolsFragment extends MenuListFragment {
    private static final String _DEBUG_TAG = ToolsFragment.class.getSimpleName();

    @Override
    protected int getMenuResourceId() {
        return R.xml.menu_tools;
    }

    @Override
    protected LinkContentType getLinkContentType() {
        // ACTIVITY makes the adapter treat each destination as a class name to start.
        return LinkContentType.ACTIVITY;
    }
}
