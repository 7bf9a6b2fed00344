/*
 * Swipe callbacks: remove or undo at a position, and report the item count.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

public interface OnSwipeListener {
    void onActionRemove(int position);
    void onActionUndo(int position);
    int getAdaptersItemCount();
}
