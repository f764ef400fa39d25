/*
 * Shows the route from the device's last known position to one stored place, with its distance and
 * duration. onCreate reads the place id, sets the map mode from the "mapType" preference, takes a
 * GPS fix or else a network fix, reads the place's coordinates through AppConstants.getlocation
 * and builds a Directions URL. RouteAsync fetches that URL off the main thread, and its
 * onPostExecute turns the first leg into GeoPoints, adds a RouteOverlay and a pin, and writes the
 * text. The fields id and loc are assigned before the task starts, and onPostExecute reads both.
 */
package com.belbevik.samaj.locator.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevik.samaj.locator.services.dbhelper.HelloItemizedOverlay;
import com.belbevik.samaj.locator.services.dbhelper.HttpClient;
import com.belbevik.samaj.locator.services.dbhelper.RouteOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Route from the user's last known position to the place whose tbl_Info id arrives in the "id"
 * extra, with its distance and duration.
 */
public class DirectionActivity extends MapActivity {

	private MapView mapView;
	private TextView tv;
	private String id;
	/**
	 * Filled by AppConstants.getlocation: entries 0 and 1 are parsed as latitude and longitude,
	 * and entry 2 becomes the pin's snippet.
	 */
	private String[] loc;
	SharedPreferences preferences;

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.direction_layout);
		// Kept as a string because it is reused in the pin title built in onPostExecute.
		id = getIntent().getExtras().getString("id");
		mapView = (MapView) findViewById(R.id.mapviewDirection);
		tv = (TextView) findViewById(R.id.tvDirection);
		Button btnBack = (Button) findViewById(R.id.btnbackDirection);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The default is 1 when nothing is stored. 1 turns on street view, 2 satellite and 3
		// traffic; any other value leaves all three off.
		int mapType = preferences.getInt("mapType", 1);
		mapView.setSatellite(mapType == 2);
		mapView.setStreetView(mapType == 1);
		mapView.setTraffic(mapType == 3);
		mapView.setBuiltInZoomControls(true);
		// The zoom is fixed here, and the centre is set only once the route arrives.
		mapView.getController().setZoom(12);

		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// The GPS fix wins, and the network provider is asked only when GPS has none.
		Location from = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (from == null)
			from = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// Without a fix no request is sent, loc stays null and the map stays empty.
		if (from == null) {
			Toast.makeText(this, "Please enable location services settings",
					Toast.LENGTH_LONG).show();
			return;
		}

		loc = AppConstants.getlocation(this, id);
		// A missing or non-numeric coordinate, such as the stored text "null", makes parseDouble
		// throw and ends in the toast below. For a fix at 28.56,77.19 the query starts
		// "origin=28.56,77.19&destination=".
		try {
			String url = "http://maps.googleapis.com/maps/api/directions/json?origin="
					+ from.getLatitude() + "," + from.getLongitude() + "&destination="
					+ Double.parseDouble(loc[0]) + "," + Double.parseDouble(loc[1]) + "&sensor=false";
			// doInBackground runs on the AsyncTask executor, and onPostExecute is delivered later
			// on the main thread.
			new RouteAsync().execute(url);
		} catch (Exception e) {
			// no coordinates stored for this place
			Toast.makeText(this, "Sorry !!Directions Not Available", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Converts degrees to the int microdegrees GeoPoint takes, truncating. For example, 28.6519 ×
	 * 1E6 gives about 28651900, and float error can shift it by one.
	 */
	private static GeoPoint toGeoPoint(JSONObject location) throws Exception {
		return new GeoPoint((int) (location.getDouble("lat") * 1E6),
				(int) (location.getDouble("lng") * 1E6));
	}

	/**
	 * Fetches the route in the background, then draws it with the place's pin and shows its
	 * distance and duration. A failed request or an unreadable answer shows a toast instead.
	 */
	class RouteAsync extends AsyncTask<String, Void, String> {

		/**
		 * Any failure is printed and becomes null, and parsing null in onPostExecute then fails
		 * into its catch.
		 */
		@Override
		protected String doInBackground(String... url) {
			try {
				return HttpClient.SendHttpPost(url[0], "");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String resp) {
			// Only the first route and its first leg are read. Each step adds its start_location,
			// so n steps give n points before the end is appended.
			try {
				JSONObject leg = new JSONObject(resp).getJSONArray("routes").getJSONObject(0)
						.getJSONArray("legs").getJSONObject(0);
				List<GeoPoint> points = new ArrayList<GeoPoint>();
				JSONArray steps = leg.getJSONArray("steps");
				for (int i = 0; i < steps.length(); i++) {
					points.add(toGeoPoint(steps.getJSONObject(i).getJSONObject("start_location")));
				}
				// The leg's end is appended because step starts alone would stop at the start of
				// the final step.
				points.add(toGeoPoint(leg.getJSONObject("end_location")));
				// Added before the pin overlay, so the route is overlay 0 and the pin is drawn
				// above it.
				mapView.getOverlays().add(new RouteOverlay(points));

				Drawable drawable = getResources().getDrawable(R.drawable.pin);
				HelloItemizedOverlay itemizedoverlay = new HelloItemizedOverlay(drawable,
						DirectionActivity.this);
				// The pin goes at the route's end point as returned by the service, not at the
				// stored coordinates.
				GeoPoint point = points.get(points.size() - 1);
				// HelloItemizedOverlay splits this title on "#" and passes "2" to DetailActivity
				// as its "tab" extra.
				itemizedoverlay.addOverlay(new OverlayItem(point, id + "#" + "2", loc[2]));
				mapView.getOverlays().add(itemizedoverlay);
				mapView.getController().setCenter(point);

				// Joins the two service strings, for example "10.2 km" and "12 mins" into "10.2
				// km, 12 mins".
				tv.setText(leg.getJSONObject("distance").getString("text") + ", "
						+ leg.getJSONObject("duration").getString("text"));
			} catch (Exception e) {
				// A missing key or an empty routes array ends here. Overlays added before the
				// failing step stay on the map.
				Toast.makeText(DirectionActivity.this, "Sorry !!Directions Not Available",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * MapActivity asks this to learn whether the screen shows a route, and this screen always
	 * draws one.
	 */
	protected boolean isRouteDisplayed() {
		return true;
	}
}
