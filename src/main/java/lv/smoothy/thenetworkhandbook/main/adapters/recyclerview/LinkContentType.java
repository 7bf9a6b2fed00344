/*
 * Names the two kinds of content a link can open: an activity or HTML.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview;

public enum LinkContentType {
    ACTIVITY,
    HTML
}
