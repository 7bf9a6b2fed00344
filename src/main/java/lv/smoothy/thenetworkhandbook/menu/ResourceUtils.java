/*
 * Reads compiled XML resources through a pull parser and turns them into either an ordered
 * key-to-text map or a list of menu categories with their child keys. Both methods walk the event
 * stream once and keep a little state between start, text and end events. Both return null when a
 * child element has no key attribute or when parsing throws.
 */
package lv.smoothy.thenetworkhandbook.menu;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads key/value maps and grouped menu entries from XML resources.
 * <p/>
 * Example xml layout
 * <groups>
 *     <category header="Hardware">
 *         <child key="Network point cabling info" />
 *         <child key="Legacy networking devices" />
 *         <child key="Network Topologies" />
 *     </category>
 * </groups>
 */
public class ResourceUtils {
    private static final String START_TAG_HEADER = "header";
    private static final String START_TAG_KEY = "key";
    private static final String START_TAG_CATEGORY = "category";
    private static final String START_TAG_CHILD = "child";

    /**
     * Each child element gives its key attribute as the map key and the text inside it as the
     * value, e.g. <child key="a">x</child> gives a → x. A child with no text maps to null. A
     * repeated key replaces the earlier value but keeps its first position in the LinkedHashMap.
     */
    public static Map<String, String> getHashMapResource(Context c,
                                                         int hashMapResId) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        XmlResourceParser parser = c.getResources().getXml(hashMapResId);

        // The key is non-null only between a child's start and end tags, which is how text outside
        // a child is ignored.
        String key = null, value = null;

        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals(START_TAG_CHILD)) {
                        key = parser.getAttributeValue(null, START_TAG_KEY);
                        if (null == key) {
                            parser.close();
                            return null;
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parser.getName().equals(START_TAG_CHILD)) {
                        map.put(key, value);
                        key = null;
                        value = null;
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    if (null != key) {
                        value = parser.getText();
                    }
                }

                eventType = parser.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure while parsing discards the partial map, and the parser is still closed
            // just below.
            map = null;
        }

        parser.close();
        return map;
    }

    /**
     * A category start tag records its header attribute, each child appends its key to the current
     * list, and the category end tag wraps header and list into a MenuGroup. Children that appear
     * before any category stay in the list and end up in the next category's group.
     */
    public static List<MenuGroup> getMenuGroupsResource(Context c,
                                                        int menuGroupsResId) {

        List<MenuGroup> groups = new ArrayList<MenuGroup>();
        XmlResourceParser parser = c.getResources().getXml(menuGroupsResId);

        String header = null;
        List<String> children = new ArrayList<String>();

        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals(START_TAG_CATEGORY)) {
                        header = parser
                                .getAttributeValue(null, START_TAG_HEADER);
                    } else if (parser.getName().equals(START_TAG_CHILD)) {
                        String item = parser
                                .getAttributeValue(null, START_TAG_KEY);
                        children.add(item);

                        if (item == null) {
                            parser.close();
                            return null;
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parser.getName().equals(START_TAG_CATEGORY)) {
                        MenuGroup menuGroup = new MenuGroup(header, children);
                        groups.add(menuGroup);

                        // A fresh list is needed because the MenuGroup just built keeps this list
                        // object; clearing and reusing it would empty the earlier group.
                        children = new ArrayList<String>();
                    }
                }

                eventType = parser.next();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            groups = null;
        }

        parser.close();
        return groups;
    }
}
