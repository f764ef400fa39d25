/*
 * Shows the records of tbl_Info as pins around the user's current position. onCreate loads every
 * row that has coordinates into parallel arrays through getAllPoints, adds a MyLocationOverlay
 * first, and registers one LocationListener with each enabled provider. Each fix calls
 * updateOverlays, which recentres the map and rebuilds the pins within the "neardis" radius, or
 * all pins when the activity was started with extras. onPause removes the updates, and onResume
 * reapplies the map type, registers again and refreshes the radius label. Updates rely on the
 * location overlay staying at index 0 of the overlay list.
 */
package com.belbevik.samaj.locator.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;
import com.belbevik.samaj.locator.services.dbhelper.HelloItemizedOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class NearMeActivity extends MapActivity {

	private MapView mapView;
	private LocationManager lm;
	/**
	 * latitudes, longitudes, names and ids are parallel arrays of length k, the count getAllPoints
	 * returns.
	 */
	private float latitudes[];
	private float longitudes[];
	/**
	 * Radius in kilometres, from the "neardis" preference, with a default of 5.
	 */
	private float distance;
	private Bundle extras;
	private String names[];
	private Button btnBack;
	private String ids[];
	/**
	 * Goes after '#' in each pin title: "1" when opened as a tab, "3" when started with extras.
	 */
	private String typeCode;
	private String tab = "1";
	/**
	 * When true, every record gets a pin, whatever its distance.
	 */
	private boolean isAll = false;
	private SharedPreferences preferences;
	private TextView tv;
	private boolean gps_enabled = false;
	private boolean network_enabled = false;
	LocationListener locListener;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nearme_layout);

		extras = getIntent().getExtras();
		// Extras without a "tab" string still turn on isAll and typeCode "3", but tab stays "1",
		// so the back button stays hidden.
		if (extras != null) {
			if (extras.getString("tab") != null)
				tab = "3";
			typeCode = "3";
			isAll = true;
		} else {
			typeCode = "1";
			isAll = false;
		}

		mapView = (MapView) findViewById(R.id.mapviewnear);
		tv = (TextView) findViewById(R.id.tvNear);
		btnBack = (Button) findViewById(R.id.btnbackNear);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		distance = preferences.getFloat("neardis", 5);
		if (tab.equals("3")) {
			tv.setText("Map");
			btnBack.setVisibility(View.VISIBLE);
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					onBackPressed();
				}
			});
		} else {
			tv.setText("Near " + distance + " Km");
			btnBack.setVisibility(View.INVISIBLE);
		}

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

		// Must run before the listener exists, because updateOverlays reads the arrays it fills;
		// len is captured by the listener.
		int len = getAllPoints();

		mapView.getController().setZoom(12);

		MyLocationOverlay myLocOverlay = new MyLocationOverlay(this, mapView);
		myLocOverlay.enableMyLocation();

		// Added before any pin, so the subList clear in updateOverlays keeps it.
		mapView.getOverlays().add(myLocOverlay);

		locListener = new LocationListener() {

			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {

			}

			@Override
			public void onProviderDisabled(String provider) {

			}

			@Override
			public void onLocationChanged(Location location) {
				updateOverlays(location, len);
			}
		};

		if (lm == null)
			lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// A provider whose check throws is treated as disabled.
		try {
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		try {
			network_enabled = lm
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
		}

		if (!gps_enabled && !network_enabled) {
			Toast.makeText(this, "Please enable location services settings",
					Toast.LENGTH_LONG).show();
		}

		// Zero minimum time and distance ask for every fix, and each fix calls updateOverlays.
		// onPause stops the updates and onResume asks for them again.
		if (gps_enabled)
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
					locListener);
		if (network_enabled)
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
					locListener);

	}

	/**
	 * Recentres on the fix and rebuilds one overlay per record within range; len must not exceed
	 * the array lengths.
	 */
	private void updateOverlays(Location mylocation, int len) {
		List<Overlay> mapOverlays = mapView.getOverlays();
		Drawable drawable = this.getResources().getDrawable(R.drawable.pin);
		// The previous fix's pins go; the user's position overlay, added first, stays.
		mapOverlays.subList(1, mapOverlays.size()).clear();

		GeoPoint geoSrc = new GeoPoint(
				(int) (mylocation.getLatitude() * 1000000),
				(int) (mylocation.getLongitude() * 1000000));
		mapView.getController().setCenter(geoSrc);
		double deslat = 0;
		double deslong = 0;
		for (int i = 0; i < len; i++) {
			deslat = latitudes[i] *1e6;
			deslong = longitudes[i] * 1e6;
			Location deslocation = new Location("");

			deslocation.setLatitude(latitudes[i]);
			deslocation.setLongitude(longitudes[i]);

			// distanceTo returns metres, hence distance * 1000 below: with a 5 km radius a record
			// 4200 m away gets a pin and one 6100 m away does not, unless isAll.
			double dkm = mylocation.distanceTo(deslocation);

			System.out.println("distance " + (int) dkm + " name=" + names[i]);
			if (dkm < distance * 1000 || isAll) {
				System.out.println("distance " + i + " " + dkm);
				HelloItemizedOverlay desoverlay = new HelloItemizedOverlay(
						drawable, this);

				// The casts truncate the microdegree values held in deslat and deslong.
				GeoPoint geodes = new GeoPoint((int) (deslat),
						(int) (deslong));
				// The title joins the id and typeCode with '#'; the snippet holds the name and
				// address.
				OverlayItem overlaydes = new OverlayItem(geodes, ids[i] + "#"
						+ typeCode, names[i]);
				desoverlay.addOverlay(overlaydes);
				mapOverlays.add(desoverlay);

			}

		}

		// Forces a redraw, so the new pins appear without waiting for another map change.
		mapView.invalidate();
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Only a launch with extras reopens MainActivity on tab 2; a launch as a tab just
		// finishes.
		if (extras != null) {
			Intent in = new Intent(this, MainActivity.class);
			in.putExtra("tab", 2);
			startActivity(in);
		}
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

		// Get the location manager
		if (lm == null)
			lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		try {
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		try {
			network_enabled = lm
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
		}

		if (!gps_enabled && !network_enabled) {
			Toast.makeText(this, "Please enable location services settings",
					Toast.LENGTH_LONG).show();
		}

		if (gps_enabled)
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,
					distance, locListener);
		if (network_enabled)
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,
					distance, locListener);
		// In tab mode, rereads the radius so a value changed in settings shows in the label.
		if (!tab.equals("3")) {
			distance = preferences.getFloat("neardis", 5);
			tv.setText("Near " + distance + " Km");
			btnBack.setVisibility(View.INVISIBLE);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// lm is always set in onCreate, so it is non-null by the first onPause.
		lm.removeUpdates(locListener);
		super.onPause();
	}

	/**
	 * Reads every tbl_Info row, keeps the rows with a latitude, and copies the first k kept
	 * entries into the float and string fields. Returns k, the number of pins the listener will
	 * test.
	 */
	private int getAllPoints() {
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		Cursor cur = null;
		int k = 0;
		String lat[], lon[], name[], id[];
		try {
			myDbHelper.createDataBase();
			SQLiteDatabase myDataBase = myDbHelper.openDataBase();
			String query = "select Lat,Long,Name,ID,Address from tbl_Info ";
			cur = myDataBase.rawQuery(query, null);
			int len = cur.getCount();
			System.out.println("lenght " + len);
			// The temporary arrays are sized to the full row count, because skipped rows are only
			// known while reading.
			lat = new String[len];
			lon = new String[len];
			name = new String[len];
			id = new String[len];
			if (len > 0) {

			} else {
				cur.close();
				myDbHelper.closedatabase();
			}
			for (int i = 0; i < len; i++) {
				cur.moveToNext();
				// rows without a latitude are skipped
				if (!(cur.getString(0).equalsIgnoreCase("null"))) {
					lat[k] = cur.getString(0);
					lon[k] = cur.getString(1);
					// Name and Address are joined by a line break, so the pin snippet shows both.
					name[k] = cur.getString(2) + "\n" + cur.getString(4);
					id[k] = cur.getInt(3) + "";
					k++;
				}

			}
			latitudes = new float[k];
			longitudes = new float[k];
			names = new String[k];
			ids = new String[k];
			for (int i = 0; i < k; i++) {
				System.out.println("at " + lat[i]);
				System.out.println("lon " + lon[i]);

				// A coordinate that is not a number throws here, and the catch below then returns
				// 0.
				latitudes[i] = Float.parseFloat(lat[i]);
				longitudes[i] = Float.parseFloat(lon[i]);
				names[i] = name[i];
				ids[i] = id[i];
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
			// no pins rather than pins from half-filled arrays
			k = 0;
		} finally {
			// The cursor is closed here too, so it is also released when an exception skips the
			// close above.
			if (cur != null)
				cur.close();
			DatabaseHelper.closedatabase();
		}
		return k;
	}

}
