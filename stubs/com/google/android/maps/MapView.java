package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps add-on's MapView: no tiles are drawn. It keeps its overlays, map
 * type flags, zoom and centre; its drawing draws the overlays, and a tap goes to
 * the overlays from the top down.
 */
public class MapView extends ViewGroup {

	private final List<Overlay> mOverlays = new ArrayList<Overlay>();
	private final MapController mController = new MapController(this);
	private final Projection mProjection = new Projection(this);
	private boolean mSatellite;
	private boolean mStreetView;
	private boolean mTraffic;
	int mZoomLevel = 1;
	GeoPoint mMapCenter = new GeoPoint(0, 0);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	public List<Overlay> getOverlays() {
		return mOverlays;
	}

	public MapController getController() {
		return mController;
	}

	public Projection getProjection() {
		return mProjection;
	}

	public GeoPoint getMapCenter() {
		return mMapCenter;
	}

	public void setSatellite(boolean on) {
		mSatellite = on;
	}

	public boolean isSatellite() {
		return mSatellite;
	}

	public void setStreetView(boolean on) {
		mStreetView = on;
	}

	public boolean isStreetView() {
		return mStreetView;
	}

	public void setTraffic(boolean on) {
		mTraffic = on;
	}

	public boolean isTraffic() {
		return mTraffic;
	}

	/** No zoom controls are drawn. */
	public void setBuiltInZoomControls(boolean on) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : mOverlays) {
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		GeoPoint p = mProjection.fromPixels((int) event.getX(), (int) event.getY());
		for (int i = mOverlays.size() - 1; i >= 0; i--) {
			if (mOverlays.get(i).onTap(p, this)) {
				return true;
			}
		}
		return false;
	}
}
