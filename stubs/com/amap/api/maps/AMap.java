// Stand-in for AMap's map controller: the SDK finds the marker under a touch and the point under a press with its native engine, which this JVM can't load; this one keeps the markers it is given and reports clicks and long presses from its MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    OnMarkerClickListener markerClick;
    OnMapLongClickListener longClick;

    AMap(MapView view) { this.view = view; }

    /** Keeps a copy of the options (callers reuse one MarkerOptions for many markers). */
    public final Marker addMarker(MarkerOptions o) {
        MarkerOptions copy = new MarkerOptions().position(o.getPosition()).title(o.getTitle()).snippet(o.getSnippet()).icon(o.getIcon());
        Marker marker = new Marker(null, copy, "Marker" + markers.size());
        markers.add(marker);
        view.showMarkers(markers);
        return marker;
    }

    public final void clear() {
        markers.clear();
        view.showMarkers(markers);
    }

    public final List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public final void setOnMarkerClickListener(OnMarkerClickListener l) { markerClick = l; }

    public final void setOnMapLongClickListener(OnMapLongClickListener l) { longClick = l; }
}
