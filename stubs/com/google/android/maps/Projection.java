package com.google.android.maps;

import android.graphics.Point;

/**
 * Stand-in for the Google Maps add-on's Projection: maps GeoPoints to pixels around the map's
 * centre, 256 pixels for the whole world at zoom 0, doubling at each zoom level.
 */
public class Projection {

	private final MapView mMapView;

	Projection(MapView mapView) {
		mMapView = mapView;
	}

	private double pixelsPerMicrodegree() {
		return 256 * Math.pow(2, mMapView.mZoomLevel) / 360e6;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		double scale = pixelsPerMicrodegree();
		out.x = (int) Math.round(mMapView.getWidth() / 2
				+ (in.getLongitudeE6() - mMapView.mMapCenter.getLongitudeE6()) * scale);
		out.y = (int) Math.round(mMapView.getHeight() / 2
				- (in.getLatitudeE6() - mMapView.mMapCenter.getLatitudeE6()) * scale);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		double scale = pixelsPerMicrodegree();
		return new GeoPoint(
				(int) Math.round(mMapView.mMapCenter.getLatitudeE6() - (y - mMapView.getHeight() / 2) / scale),
				(int) Math.round(mMapView.mMapCenter.getLongitudeE6() + (x - mMapView.getWidth() / 2) / scale));
	}
}
