/*
 * Builds one row per menu entry, choosing the header or item layout by view type, and turns a tap
 * on an item row into an explicit intent. The same context serves both to start the target screen
 * and, when it is a MainActivity, to reach that activity's interstitial ad. When the ad is loaded,
 * it is shown and a new one is requested before the intent starts.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.activities.MainActivity;
import lv.smoothy.thenetworkhandbook.main.activities.references.ReferenceViewerActivity;
import lv.smoothy.thenetworkhandbook.main.pojo.menu.MenuItemType;
import lv.smoothy.thenetworkhandbook.main.pojo.menu.RecyclerViewMenuItem;

/**
 * Adapter for the section lists. Header rows only show their alias; a tap on an item row opens its
 * destination, an activity class name or an asset path, depending on the link content type.
 */
public class MenuRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String _DEBUG_TAG = MenuRecyclerViewAdapter.class.getSimpleName();
    /**
     * The HTML path travels in the intent under this key, so whatever reads it has to use the same
     * string.
     */
    private static final String FILE_URL_KEY = "FILE_URL";

    /**
     * Must be an Activity context for the interstitial step to run; MenuListFragment passes
     * getActivity().
     */
    private final Context mContext;
    /**
     * May be null. The adapter still works because a null list gives a count of zero, so no
     * position is ever bound.
     */
    private final List<RecyclerViewMenuItem> mMenuItems;
    private final LinkContentType mLinkContentType;

    public MenuRecyclerViewAdapter(Context context, List<RecyclerViewMenuItem> menuItems, LinkContentType linkContentType) {
        this.mContext = context;
        this.mMenuItems = menuItems;
        this.mLinkContentType = linkContentType;
    }

    @Override
    public int getItemViewType(int position) {
        // XmlResourceUtils builds items with the ordinals of MenuItemType.
        return mMenuItems.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header ordinal gets the item layout. The anonymous subclass
        // is needed because RecyclerView.ViewHolder is abstract.
        int layout = viewType == MenuItemType.SECTION_HEADER.ordinal() ? R.layout.recyclerview_menu_header : R.layout.recyclerview_menu_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root view of both row layouts has to be a TextView, since the alias is set through a
        // cast on itemView.
        final RecyclerViewMenuItem menuItem = mMenuItems.get(position);
        ((TextView) holder.itemView).setText(menuItem.getAlias());
        // Header and item rows have different view types, so a holder is only reused for rows of
        // its own type. An item holder gets a new listener on each bind, and a header holder never
        // gets one.
        if (menuItem.getItemType() == MenuItemType.SECTION_ITEM.ordinal()) {
            // The listener captures this position's item, so a reused holder opens the row it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDestination(menuItem.getDestinationPath());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The loader returns null when the xml cannot be parsed.
        return mMenuItems == null ? 0 : mMenuItems.size();
    }

    private void openDestination(String destinationPath) {
        Intent intent;
        // For HTML the path goes to the viewer as an extra. Any other type treats the path as a
        // fully qualified class name in the context's package; a name with no matching activity
        // makes startActivity throw ActivityNotFoundException.
        if (mLinkContentType == LinkContentType.HTML) {
            intent = new Intent(mContext, ReferenceViewerActivity.class);
            intent.putExtra(FILE_URL_KEY, destinationPath);
        } else {
            intent = new Intent().setClassName(mContext, destinationPath);
        }
        // The transition to another screen shows the preloaded interstitial, then loads the next.
        if (mContext instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mContext;
            InterstitialAd interstitialAd = mainActivity.getInterstitialAd();
            // If no ad has loaded yet, nothing is shown or requested here and the screen opens
            // straight away.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                mainActivity.requestNewInterstitial();
            }
        }
        mContext.startActivity(intent);
    }
}
