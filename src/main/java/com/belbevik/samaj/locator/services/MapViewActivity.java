/*
 * Shows one record as a single pin on a map at zoom 12, centred on the record. onCreate reads the
 * required "id" extra, applies the "mapType" preference (1 street, 2 satellite, 3 traffic), gets
 * the coordinates from AppConstants.getlocation and adds one overlay item. onResume reapplies the
 * map type, so a setting changed elsewhere shows on return, and the back key reopens MainActivity.
 */
package com.belbevik.samaj.locator.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.belbevik.samaj.locator.services.dbhelper.HelloItemizedOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class MapViewActivity extends MapActivity {

	private MapView mapView;
	SharedPreferences preferences;

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.map_layout);
		Bundle extras;
		String id;
		extras = getIntent().getExtras();

		// Extras must be present, or this call throws a NullPointerException.
		id = extras.getString("id");
		System.out.println("id=" + id);
		mapView = (MapView) findViewById(R.id.mapviewlayout);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		int mapType = preferences.getInt("mapType", 1);
		if (mapType == 1) {
			mapView.setSatellite(false);
			mapView.setStreetView(true);
			mapView.setTraffic(false);
		} else if (mapType == 2) {
			mapView.setSatellite(true);
			mapView.setStreetView(false);
			mapView.setTraffic(false);
		} else if (mapType == 3) {
			mapView.setSatellite(false);
			mapView.setStreetView(false);
			mapView.setTraffic(true);
		}
		mapView.setBuiltInZoomControls(true);
		mapView.getController().setZoom(12);

		List<Overlay> mapOverlays = mapView.getOverlays();

		Drawable drawable = this.getResources().getDrawable(R.drawable.pin);

		HelloItemizedOverlay itemizedoverlay = new HelloItemizedOverlay(
				drawable, this);
		// loc[0] and loc[1] are the latitude and longitude as text, and loc[2] is the pin's
		// snippet.
		String[] loc = AppConstants.getlocation(this, id);
		GeoPoint point;
		OverlayItem overlayitem;
		try {
			float lat = Float.parseFloat(loc[0]);
			float lon = Float.parseFloat(loc[1]);
			// GeoPoint takes microdegrees: a latitude of 12.5 becomes 12500000.
			point = new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
			mapView.getController().setCenter(point);

			// The title has the form id#code with code "2", the same form NearMeActivity uses for
			// its pins.
			overlayitem = new OverlayItem(point, id + "#" + "2", loc[2]);

			itemizedoverlay.addOverlay(overlayitem);

			// If either coordinate is not a number, no pin is added and the map keeps its default
			// centre.
			mapOverlays.add(itemizedoverlay);
		} catch (NumberFormatException e) {

		}
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	public void goback(View v) {
		onBackPressed();

	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, MainActivity.class);
		// Tab index 2 is the third tab MainActivity adds, Search.
		in.putExtra("tab", 2);
		startActivity(in);
		finish();

	}

	@Override
	protected void onResume() {

		int mapType = preferences.getInt("mapType", 1);
		if (mapType == 1) {
			mapView.setSatellite(false);
			mapView.setStreetView(true);
			mapView.setTraffic(false);
		} else if (mapType == 2) {
			mapView.setSatellite(true);
			mapView.setStreetView(false);
			mapView.setTraffic(false);
		} else if (mapType == 3) {
			mapView.setSatellite(false);
			mapView.setStreetView(false);
			mapView.setTraffic(true);
		}
		super.onResume();
	}
}
