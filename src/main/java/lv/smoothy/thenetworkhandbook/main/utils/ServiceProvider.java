/*
 * Keeps one process-wide list of services read from an XML resource, plus an array of their names
 * in the same order. It answers lookups by name or port. loadServiceList must run before
 * getService, which walks the list and returns the first entry whose name matches ignoring case or
 * whose port matches exactly.
 */
package lv.smoothy.thenetworkhandbook.main.utils;

import android.content.Context;

import com.android.internal.util.Predicate;

import java.util.List;

import lv.smoothy.thenetworkhandbook.R;

public class ServiceProvider {


    private static final String _DEBUG_TAG = ServiceProvider.class.getSimpleName();
    private static String[] sServiceArray;
    private static List<Service> sServiceList;


    public static void loadServiceList(Context context) {
        // Only the first call reads the resource; later calls, with any context, leave the list
        // and array as they are.
        if (sServiceList == null) {
            sServiceList = XmlResourceUtils.loadServicesFromXml(context, R.xml.services_protocols);
            sServiceArray = new String[sServiceList.size()];
            for (int i = 0; i < sServiceList.size(); i++) {
                sServiceArray[i] = sServiceList.get(i).getServiceName();
            }
        }
    }

    /**
     * Returns null when nothing matches, and throws NullPointerException if called before
     * loadServiceList.
     */
    public static Service getService(String parameter) {
        ServiceFilter serviceFilter = new ServiceFilter(parameter);
        for (Service service : sServiceList) {
            if (serviceFilter.filter(service)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Returns the stored array itself, which is null before loading.
     */
    public static String[] getServiceArray() {
        return sServiceArray;
    }

    private static class ServiceFilter {
        private final String mArgument;
        private Predicate<Service> mServiceNameFilter = new Predicate<Service>() {
            @Override
            public boolean apply(Service service) {
                return service.getServiceName().equalsIgnoreCase(mArgument);
            }
        };
        private Predicate<Service> mServicePortFilter = new Predicate<Service>() {
            @Override
            public boolean apply(Service service) {
                return service.getPort().equals(mArgument);
            }
        };

        public ServiceFilter(String argument) {
            this.mArgument = argument;
        }

        public boolean filter(Service service) {
            return mServiceNameFilter.apply(service) || mServicePortFilter.apply(service);
        }
    }

}
