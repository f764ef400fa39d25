/*
 * Checks DirectionActivity as the details screen's direction button opens it: the route overlay's
 * first and last points, the destination pin, the distance text, and the toasts shown when no
 * position or no coordinates exist.
 */
package com.belbevik.samaj.locator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.LocationManager;

import com.belbevik.samaj.locator.services.dbhelper.RouteOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DirectionTest extends AppTest {

	/** DirectionActivity as the details' button starts it, with the device's last fix, if any. */
	private DirectionActivity directions(String id, double[] from) {
		// Tab "2" is the code the map screen's pins pass, so the details screen opens as it would
		// from a pin.
		Intent intent = new Intent(context, DetailActivity.class).putExtra("id", id).putExtra("tab", "2");
		open(DetailActivity.class, intent).findViewById(R.id.btndirectionto).performClick();
		// The activity is built but not yet created, so a fix can be placed before onCreate asks
		// for it.
		ActivityController<DirectionActivity> controller = Robolectric.buildActivity(DirectionActivity.class, started());
		if (from != null) {
			// Simulated before setup(), so getLastKnownLocation in onCreate already sees it; with
			// from null no fix exists.
			fix(controller.get(), LocationManager.GPS_PROVIDER, from[0], from[1]);
		}
		DirectionActivity activity = controller.setup().get();
		// Runs the route fetch and then onPostExecute, which fills the overlays and the text.
		runTasks();
		return activity;
	}

	@Test
	public void directionsShowTheRouteFromTheFixToThePlace() {
		fill();
		DirectionActivity direction = directions("0", new double[] { 28.56, 77.19 });
		assertEquals("10.2 km, 12 mins", text(direction.findViewById(R.id.tvDirection)));
		List<Overlay> overlays = ((MapView) direction.findViewById(R.id.mapviewDirection)).getOverlays();
		List<GeoPoint> route = field(overlays.get(0), "points");
		assertTrue(overlays.get(0) instanceof RouteOverlay);
		// A tolerance of 10 absorbs truncation in toGeoPoint: 28.56 × 1E6 can come out as
		// 28559999.
		assertEquals(28560000, route.get(0).getLatitudeE6(), 10);
		assertEquals(77190000, route.get(0).getLongitudeE6(), 10);
		assertEquals(28651900, route.get(route.size() - 1).getLatitudeE6(), 10);
		assertEquals(77190900, route.get(route.size() - 1).getLongitudeE6(), 10);
		// The pin title is the place id followed by "#2".
		assertEquals(List.of("0#2"), MapTest.pins((MapView) direction.findViewById(R.id.mapviewDirection)));
	}

	@Test
	public void directionsNeedAPositionAndThePlacesCoordinates() {
		fill();
		directions("0", null);
		assertEquals("Please enable location services settings", ShadowToast.getTextOfLatestToast());
		// Place 3's coordinates do not parse, so onCreate takes its catch and never starts the
		// task.
		directions("3", new double[] { 26.9, 75.8 });
		assertEquals("Sorry !!Directions Not Available", ShadowToast.getTextOfLatestToast());
	}
}
