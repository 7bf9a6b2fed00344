/*
 * Section list whose rows are reference pages, read from menu_references.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.menu;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.LinkContentType;

/**
 * Lists the reference pages, opened in ReferenceViewerActivity.
 */
public class ReferencesFragment extends MenuListFragment {
    private static final String _DEBUG_TAG = ReferencesFragment.class.getSimpleName();

    @Override
    protected int getMenuResourceId() {
        return R.xml.menu_references;
    }

    @Override
    protected LinkContentType getLinkContentType() {
        // HTML makes the adapter treat each destination as a page path for the viewer.
        return LinkContentType.HTML;
    }
}
