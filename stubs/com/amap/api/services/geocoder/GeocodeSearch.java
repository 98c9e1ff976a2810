// Stand-in for AMap's GeocodeSearch: the SDK asks AMap's geocoding servers, which this machine can't reach; this one answers from a small table of its own addresses, on the main thread as the SDK does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";
    /** The SDK's success code. */
    static final int OK = 1000;
    static final Object[][] TABLE = {
            {"1 Park Road, Dongcheng, Beijing", 39.9087, 116.3975}, {"8 Harbour Street, Huangpu, Shanghai", 31.2304, 121.4737},
            {"Civic Centre, Futian, Shenzhen", 22.5431, 114.0579}, {"Tianhe Road, Tianhe, Guangzhou", 23.1291, 113.2644}};

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    /** The table's addresses that hold every comma-separated part of the query (case aside). */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        String[] parts = query.getLocationName().toLowerCase().split(",");
        for (Object[] row : TABLE) {
            boolean all = true;
            for (String p : parts) all &= ((String) row[0]).toLowerCase().contains(p.trim());
            if (!all) continue;
            GeocodeAddress a = new GeocodeAddress();
            a.setFormatAddress((String) row[0]);
            a.setLatLonPoint(new LatLonPoint((Double) row[1], (Double) row[2]));
            found.add(a);
        }
        main.post(() -> { if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, found), OK); });
    }

    /** The nearest table address within the query's radius (metres), or none. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        RegeocodeAddress near = null;
        double best = query.getRadius();
        for (Object[] row : TABLE) {
            double dy = ((Double) row[1] - p.getLatitude()) * 111320, dx = ((Double) row[2] - p.getLongitude()) * 111320 * Math.cos(Math.toRadians(p.getLatitude()));
            if (Math.hypot(dx, dy) > best) continue;
            best = Math.hypot(dx, dy);
            near = new RegeocodeAddress();
            near.setFormatAddress((String) row[0]);
        }
        RegeocodeAddress address = near;
        main.post(() -> { if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), OK); });
    }
}
