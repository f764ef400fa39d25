package com.google.android.maps;

import android.content.Context;

/**
 * Stand-in for the Google Maps add-on's MyLocationOverlay: keeps whether it is enabled; the user's
 * position is not drawn.
 */
public class MyLocationOverlay extends Overlay {

	private boolean mEnabled;

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		mEnabled = true;
		return true;
	}
}
