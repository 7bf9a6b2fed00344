/*
 * Holds one row of the main menu list: an int type code, a display alias and, for rows that
 * navigate, a destination path. The type is fixed at construction, and neither alias nor path has
 * a setter.
 */
package lv.smoothy.thenetworkhandbook.main.pojo.menu;

/**
 * POJO for main view's recycler view items.
 */
public class RecyclerViewMenuItem {

    private final int ITEM_TYPE;
    private String mAlias;
    // destination path has no use for section headers
    private String mDestinationPath;

    public RecyclerViewMenuItem(int ITEM_TYPE, String mAlias, String mDestinationPath) {
        this.ITEM_TYPE = ITEM_TYPE;
        this.mAlias = mAlias;
        this.mDestinationPath = mDestinationPath;
    }

    /**
     * Used for rows without a destination, so getDestinationPath() then returns null.
     */
    public RecyclerViewMenuItem(int ITEM_TYPE, String mAlias) {
        this.ITEM_TYPE = ITEM_TYPE;
        this.mAlias = mAlias;
    }

    public int getItemType() {
        return ITEM_TYPE;
    }

    public String getAlias() {
        return mAlias;
    }

    public String getDestinationPath() {
        return mDestinationPath;
    }
}
