/*
 * Hook given a row position; the subnet row attaches its click listener there.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

public interface OnListViewItemClicked {
    void onViewClicked(int position);
}
