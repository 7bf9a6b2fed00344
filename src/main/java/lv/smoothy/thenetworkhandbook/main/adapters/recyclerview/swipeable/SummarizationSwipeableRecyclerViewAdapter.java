/*
 * Shows SummarizationHolder entries, one network address per row, on top of
 * SwipeableRecyclerViewAdapter, which owns dataList and the swipe handling. The base class reports
 * each removal through onItemRemovedEvent. This subclass builds the message and passes the removed
 * item and its old position to the base class's showUndoSnackbar.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;

/**
 * Adapter for the network address list of route summarization. A swipe removes a row and offers
 * undo in a snackbar.
 */
public class SummarizationSwipeableRecyclerViewAdapter extends SwipeableRecyclerViewAdapter<SummarizationHolder> implements OnSwipeListener {
    private static final String _DEBUG_TAG = SummarizationSwipeableRecyclerViewAdapter.class.getSimpleName();

    public SummarizationSwipeableRecyclerViewAdapter(Context mContext, RecyclerView recyclerView, List<SummarizationHolder> dataList) {
        super(mContext, recyclerView, dataList);
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_summarization_list_item, parent, false);
        return new ListItemViewHolder(view);
    }

    /**
     * The raw cast holds because every holder comes from onCreateViewHolder as a
     * ListItemViewHolder. The text is rebound from dataList on each call, so reused holders show
     * their current row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Initializable) holder).initializeValues(dataList.get(position));
    }

    @Override
    protected void onItemRemovedEvent(final SummarizationHolder dismissedItem, final int dismissedItemPosition) {
        showUndoSnackbar("NETWORK " + dismissedItem.getNetworkAddress() + " REMOVED", dismissedItem, dismissedItemPosition);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder implements Initializable<SummarizationHolder> {
        @BindView(R.id.tv_network_address)
        TextView mNetworkAddressTextView;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void initializeValues(SummarizationHolder summarizationHolder) {
            mNetworkAddressTextView.setText(summarizationHolder.getNetworkAddress());
        }
    }
}
