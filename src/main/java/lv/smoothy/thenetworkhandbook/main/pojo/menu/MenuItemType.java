package lv.smoothy.thenetworkhandbook.main.pojo.menu;

/**
 * Contains main view's recycler view available items
 */
public enum MenuItemType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes those values.
     */
    SECTION_HEADER,
    SECTION_ITEM
}
