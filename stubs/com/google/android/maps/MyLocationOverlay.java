package com.google.android.maps;

import android.content.Context;

/**
 * Stand-in for the Google Maps add-on's MyLocationOverlay: the user's position is not drawn.
 */
public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		return true;
	}
}
