// Stand-in for AMap's MapView: the SDK draws tiles with native code this JVM can't load; this view shows each marker as a child (a tap on it is the marker click) and turns a long press into the point under it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import java.util.List;

public class MapView extends FrameLayout {
    /** Degrees per pixel; the camera centres on the first marker (Beijing with none). */
    private static final double SCALE = 0.00005;
    private final AMap map = new AMap(this);
    private LatLng centre = new LatLng(39.9087, 116.3975);
    private float downX, downY;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            LatLng p = new LatLng(centre.latitude - (downY - getHeight() / 2f) * SCALE, centre.longitude + (downX - getWidth() / 2f) * SCALE);
            if (map.longClick != null) map.longClick.onMapLongClick(p);
            return map.longClick != null;
        });
    }

    public AMap getMap() { return map; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) { downX = e.getX(); downY = e.getY(); }
        return super.onTouchEvent(e);
    }

    void showMarkers(List<Marker> markers) {
        removeAllViews();
        if (!markers.isEmpty()) centre = markers.get(0).getPosition();
        for (Marker m : markers) {
            ImageView icon = new ImageView(getContext());
            if (m.getOptions().getIcon() != null) icon.setImageBitmap(m.getOptions().getIcon().getBitmap());
            icon.setContentDescription(m.getTitle());
            icon.setTranslationX((float) ((m.getPosition().longitude - centre.longitude) / SCALE));
            icon.setTranslationY((float) ((centre.latitude - m.getPosition().latitude) / SCALE));
            icon.setOnClickListener(v -> { if (map.markerClick != null) map.markerClick.onMarkerClick(m); });
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
    }

    public final void onCreate(Bundle state) {}
    public final void onResume() {}
    public final void onPause() {}
    public final void onDestroy() { map.clear(); }
    public final void onSaveInstanceState(Bundle state) {}
}
