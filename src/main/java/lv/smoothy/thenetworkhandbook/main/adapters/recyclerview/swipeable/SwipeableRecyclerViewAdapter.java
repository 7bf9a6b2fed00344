/*
 * Base adapter for lists whose rows can be swiped away: it owns the context, the RecyclerView and
 * the data list, removes an item on onActionRemove, hands it to the subclass through
 * onItemRemovedEvent, and offers a snackbar whose UNDO action reinserts it.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class SwipeableRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnSwipeListener {
    protected Context mContext;
    protected RecyclerView recyclerView;
    protected List<T> dataList;

    public SwipeableRecyclerViewAdapter(Context mContext, RecyclerView recyclerView, List<T> dataList) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.dataList = dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies the new last index; a list of 3 gets the item at index 3.
     */
    public void addDataItem(T item) {
        this.dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    @Override
    public void onActionRemove(int position) {
        // The list is changed before notifying so the RecyclerView sees the new size; the hook
        // gets the removed item and its old index for undo.
        final T dismissedItem = dataList.remove(position);
        notifyItemRemoved(position);
        onItemRemovedEvent(dismissedItem, position);
    }

    /**
     * Does nothing; restoring is done by the snackbar action in showUndoSnackbar.
     */
    @Override
    public void onActionUndo(int undoPosition) {
    }

    @Override
    public int getAdaptersItemCount() {
        return getItemCount();
    }

    protected abstract void onItemRemovedEvent(T dismissedItem, int dismissedItemPosition);

    /**
     * Shows the removal message with an UNDO action that restores the item.
     */
    protected void showUndoSnackbar(String message, final T dismissedItem, final int dismissedItemPosition) {
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG)
                .setAction("UNDO", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reinserts at the index it was removed from, shifting later items down;
                        // removing index 2 of 5 and undoing puts it back at 2.
                        dataList.add(dismissedItemPosition, dismissedItem);
                        notifyItemInserted(dismissedItemPosition);
                        recyclerView.scrollToPosition(dismissedItemPosition);
                    }
                }).show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
