package com.google.android.maps;

/**
 * Stand-in for the Google Maps add-on's MapController: sets the map's zoom and centre.
 */
public class MapController {

	private final MapView mMapView;

	MapController(MapView mapView) {
		mMapView = mapView;
	}

	public int setZoom(int zoomLevel) {
		mMapView.mZoomLevel = zoomLevel;
		mMapView.invalidate();
		return zoomLevel;
	}

	public void setCenter(GeoPoint point) {
		mMapView.mMapCenter = point;
		mMapView.invalidate();
	}
}
