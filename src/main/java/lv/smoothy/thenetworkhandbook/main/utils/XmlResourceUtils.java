/*
 * Reads compiled XML resources with Android's pull parser into lists: menu rows for a
 * RecyclerView, and Service entries. Both methods walk events up to END_DOCUMENT and close the
 * parser afterwards. The menu loader acts on start tags and returns null if any exception occurs.
 * The service loader builds each Service across several events: it sets a field at each closing
 * field tag and adds the entry at the closing service tag. On a parse or I/O error it returns the
 * entries finished so far.
 */
package lv.smoothy.thenetworkhandbook.main.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lv.smoothy.thenetworkhandbook.main.pojo.menu.MenuItemType;
import lv.smoothy.thenetworkhandbook.main.pojo.menu.RecyclerViewMenuItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlResourceUtils {

    private static final String _DEBUG_TAG = XmlResourceUtils.class.getSimpleName();

    /**
     * These are element names, except header and key, which are attribute names read from category
     * and child tags.
     */
    private static final String START_TAG_MENU_CATEGORY = "category";
    private static final String START_TAG_MENU_CHILD = "child";
    private static final String START_TAG_MENU_HEADER = "header";
    private static final String START_TAG_MENU_KEY = "key";
    private static final String START_TAG_SERVICES_SERVICE = "service";
    private static final String START_TAG_SERVICES_NAME = "name";
    private static final String START_TAG_SERVICES_PORT = "port";
    private static final String START_TAG_SERVICES_PROTOCOL = "protocol";
    private static final String START_TAG_SERVICES_ABBREVIATION = "abbreviation";
    private static final String START_TAG_SERVICES_DESCRIPTION = "description";


    /**
     * Builds menu rows in document order: category tags pass SECTION_HEADER and their header
     * attribute, child tags pass SECTION_ITEM, their key attribute and their text.
     */
    public static List<RecyclerViewMenuItem> loadMenuFromXml(Context context, int xmlResourceId) {
        List<RecyclerViewMenuItem> recyclerViewMenuItems = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(xmlResourceId);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals(START_TAG_MENU_CATEGORY)) {
                        recyclerViewMenuItems.add(new RecyclerViewMenuItem(MenuItemType.SECTION_HEADER.ordinal(), parser.getAttributeValue(null, START_TAG_MENU_HEADER)));
                    } else if (parser.getName().equals(START_TAG_MENU_CHILD)) {
                        // nextText() reads the child's text and leaves the parser on its end tag,
                        // so the following next() moves past it.
                        recyclerViewMenuItems.add(new RecyclerViewMenuItem(MenuItemType.SECTION_ITEM.ordinal(), parser.getAttributeValue(null, START_TAG_MENU_KEY), parser.nextText()));
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            recyclerViewMenuItems = null;
            e.printStackTrace();
        }
        parser.close();
        return recyclerViewMenuItems;
    }

    public static List<Service> loadServicesFromXml(Context context, int xmlResourceId) {
        List<Service> serviceList = new LinkedList<>();
        XmlResourceParser parser = context.getResources().getXml(xmlResourceId);
        try {
            // Holds the Service being built. It stays null until the first service start tag, so
            // field tags must be nested inside a service element.
            Service service = null;
            int eventType;
            String text = null;
            for (eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                String tagname = parser.getName();
                switch (eventType) {
                    // For <service><name>HTTP</name><port>80</port></service>, the service start
                    // creates a Service, name's end sets HTTP, port's end sets 80, and service's
                    // end adds it.
                    case XmlPullParser.START_TAG:
                        text = "";
                        if (tagname.equalsIgnoreCase(START_TAG_SERVICES_SERVICE)) {
                            service = new Service();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Only the latest text is kept; an element with no text of its own keeps
                        // the empty text set at its start tag.
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase(START_TAG_SERVICES_SERVICE)) {
                            // The entry is appended only at its closing tag, so an unterminated
                            // service is not listed.
                            serviceList.add(service);
                        } else if (tagname.equalsIgnoreCase(START_TAG_SERVICES_NAME)) {
                            service.setServiceName(text);
                        } else if (tagname.equalsIgnoreCase(START_TAG_SERVICES_PORT)) {
                            service.setPort(text);
                        } else if (tagname.equalsIgnoreCase(START_TAG_SERVICES_PROTOCOL)) {
                            service.setProtocolType(text);
                        } else if (tagname.equalsIgnoreCase(START_TAG_SERVICES_ABBREVIATION)) {
                            service.setServiceAbbreviation(text);
                        } else if (tagname.equalsIgnoreCase(START_TAG_SERVICES_DESCRIPTION)) {
                            service.setServiceDescription(text);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        parser.close();
        return serviceList;
    }
}
