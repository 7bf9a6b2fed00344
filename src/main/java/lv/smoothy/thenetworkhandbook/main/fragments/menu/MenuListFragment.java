/*
 * Base class for the main screen's section lists. A subclass supplies the xml menu resource and
 * the link type. onCreateView inflates the list, has XmlResourceUtils load the rows and hands them
 * to MenuRecyclerViewAdapter.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.menu;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.LinkContentType;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.MenuRecyclerViewAdapter;
import lv.smoothy.thenetworkhandbook.main.utils.XmlResourceUtils;

/**
 * A section list of the main screen: the rows of one xml menu resource in a RecyclerView.
 */
public abstract class MenuListFragment extends Fragment {

    protected abstract int getMenuResourceId();

    protected abstract LinkContentType getLinkContentType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_menu_list must itself be a RecyclerView, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_menu_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The menu is read again each time the view is created. The activity is passed as context,
        // so the adapter can reach MainActivity's interstitial when that is the host.
        recyclerView.setAdapter(new MenuRecyclerViewAdapter(getActivity(), XmlResourceUtils.loadMenuFromXml(getActivity(), getMenuResourceId()), getLinkContentType()));
        return recyclerView;
    }
}
