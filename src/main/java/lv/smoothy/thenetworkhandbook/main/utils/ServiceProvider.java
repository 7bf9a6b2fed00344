package lv.smoothy.thenetworkhandbook.main.utils;

import android.content.Context;

import com.android.internal.util.Predicate;

import java.util.List;

import lv.smoothy.thenetworkhandbook.R;

public class ServiceProvider {


    private static final String _DEBUG_TAG = ServiceProvider.class.getSimpleName();
    private static String[] sServiceArray;
    private static List<Service> sServiceArrayList;


    /**
     * Loads only once; later calls reuse the first list. sServiceArray keeps the names in list
     * order.
     */
    public static void loadServiceList(Context context) {
        if (sServiceArrayList == null) {
            sServiceArrayList = XmlResourceUtils.loadServicesFromXml(context, R.xml.services_protocols);
            sServiceArray = new String[sServiceArrayList.size()];
            for (int i = 0; i < sServiceArrayList.size(); i++) {
                sServiceArray[i] = sServiceArrayList.get(i).getServiceName();
            }
        }
    }

    /**
     * Call loadServiceList first; otherwise the list is null and this throws. Returns the first
     * match in list order, or null.
     */
    public static Service getService(String parameter) {
        ServiceFilter serviceFilter = new ServiceFilter(parameter);
        for (Service service : sServiceArrayList) {
            if (serviceFilter.filter(service)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Null until loaded; callers get the shared array itself.
     */
    public static String[] getServiceArray() {
        return sServiceArray;
    }

    private static class ServiceFilter {
        private final String mArgument;
        private Predicate<Service> ServiceNameFilter = new Predicate<Service>() {
            @Override
            public boolean apply(Service service) {
                return service.getServiceName().equalsIgnoreCase(mArgument);
            }
        };
        private Predicate<Service> ServicePortFilter = new Predicate<Service>() {
            @Override
            public boolean apply(Service service) {
                return service.getPort().equals(mArgument);
            }
        };

        public ServiceFilter(String argument) {
            this.mArgument = argument;
        }

        public boolean filter(Service service) {
            // The name match ignores case and the port match is exact; a service with a null name
            // or port throws here.
            return ServiceNameFilter.apply(service) || ServicePortFilter.apply(service);
        }
    }

}
