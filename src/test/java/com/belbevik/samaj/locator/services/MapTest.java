/*
 * Checks the map screens: which places NearMe pins for a fix and when, MapViewActivity's pin,
 * centre, map type and back target, and the dialog a tapped pin opens. pins reads each
 * HelloItemizedOverlay's private item list, so assertions compare pin titles "id#code" in overlay
 * order.
 */
package com.belbevik.samaj.locator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.belbevik.samaj.locator.services.dbhelper.HelloItemizedOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MapTest extends AppTest {

	/** The titles ("id#code") of the pins on the map. */
	static List<String> pins(MapView map) {
		List<String> titles = new ArrayList<String>();
		for (Overlay overlay : map.getOverlays()) {
			if (overlay instanceof HelloItemizedOverlay) {
				// The explicit type argument is required: inside a for-each there is no target
				// type, so field's T would be inferred as Object, which cannot be iterated.
				for (OverlayItem item : AppTest.<List<OverlayItem>> field(overlay, "mOverlays")) {
					titles.add(item.getTitle());
				}
			}
		}
		return titles;
	}

	private MapViewActivity mapOf(String id) {
		return open(MapViewActivity.class, new Intent(context, MapViewActivity.class).putExtra("id", id));
	}

	@Test
	public void nearMePinsOnlyPlacesWithinTheDistanceOfTheFix() {
		fill();
		NearMeActivity near = (NearMeActivity) launch(1).getCurrentActivity();
		// With no "neardis" stored the label reads 5.0 Km. The back button is hidden when NearMe
		// is opened as a tab.
		assertEquals("Near 5.0 Km", text(near.findViewById(R.id.tvNear)));
		assertEquals(View.INVISIBLE, near.findViewById(R.id.btnbackNear).getVisibility());

		// From this fix only place 2 lies within the distance. Code 1 is the tab code that
		// ScreensTest shows sends the details' back to MainActivity's tab 1.
		fix(near, LocationManager.GPS_PROVIDER, 27.19, 78.02);
		assertEquals(List.of("2#1"), pins((MapView) near.findViewById(R.id.mapviewnear)));
		// A new fix replaces the earlier pins instead of adding to them.
		fix(near, LocationManager.GPS_PROVIDER, 28.59, 77.34);
		assertEquals(List.of("1#1"), pins((MapView) near.findViewById(R.id.mapviewnear)));
	}

	@Test
	public void nearMeFromSearchPinsEveryPlaceWithCoordinatesWhileShown() {
		fill();
		// Tab "2" means NearMe was opened from Search, which changes the label to "Map" and shows
		// the back button.
		Intent intent = new Intent(context, NearMeActivity.class).putExtra("tab", "2");
		ActivityController<NearMeActivity> controller = Robolectric.buildActivity(NearMeActivity.class, intent).setup();
		NearMeActivity near = controller.get();
		assertEquals("Map", text(near.findViewById(R.id.tvNear)));
		assertEquals(View.VISIBLE, near.findViewById(R.id.btnbackNear).getVisibility());

		// While paused, a fix adds no pins.
		controller.pause();
		fix(near, LocationManager.GPS_PROVIDER, 10, 10);
		assertEquals(List.of(), pins((MapView) near.findViewById(R.id.mapviewnear)));
		controller.resume();
		// After resume, every place with coordinates is pinned whatever the distance; place 3 has
		// none, so three pins appear, each with code 3.
		fix(near, LocationManager.GPS_PROVIDER, 10, 10);
		assertEquals(List.of("0#3", "1#3", "2#3"), pins((MapView) near.findViewById(R.id.mapviewnear)));
	}

	@Test
	public void mapViewPinsAndCentresThePlaceInTheChosenMapType() {
		fill();
		// mapType 2 must give satellite without street view.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("mapType", 2).commit();
		MapViewActivity map = mapOf("1");
		MapView view = (MapView) map.findViewById(R.id.mapviewlayout);
		assertEquals(List.of("1#2"), pins(view));
		GeoPoint centre = view.getMapCenter();
		// The centre is the place's own coordinates in microdegrees, with a tolerance of 10 for
		// truncation.
		assertEquals(28592100, centre.getLatitudeE6(), 10);
		assertEquals(77340500, centre.getLongitudeE6(), 10);
		assertTrue(view.isSatellite());
		assertFalse(view.isStreetView());

		map.findViewById(R.id.btnBackMap).performClick();
		// Back reopens MainActivity on tab 2, the Search tab.
		Intent back = started();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("tab", -1));

		// Place 3 has no coordinates, so its map gets no pin.
		assertEquals(List.of(), pins((MapView) mapOf("3").findViewById(R.id.mapviewlayout)));
	}

	@Test
	public void tappingAPinShowsItsPlaceAndOpensTheDetails() {
		fill();
		MapView view = (MapView) mapOf("0").findViewById(R.id.mapviewlayout);
		// Passing null makes toPixels return a new Point.
		Point at = view.getProjection().toPixels(view.getMapCenter(), null);
		long now = SystemClock.uptimeMillis();
		// The touch lands 5 pixels above the point because boundCenterBottom draws the marker
		// above its location.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y - 5, 0));

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The snippet is the name and the address on two lines.
		assertEquals("Samaj Mandir Karol Bagh\n12 Temple Road", text(dialog.findViewById(R.id.dialogtv)));
		dialog.findViewById(R.id.btndialog).performClick();
		assertFalse(dialog.isShowing());
		Intent detail = started();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("0", detail.getStringExtra("id"));
		// Pins on MapViewActivity carry code 2, which DetailActivity receives as the "tab" string.
		assertEquals("2", detail.getStringExtra("tab"));
	}
}
