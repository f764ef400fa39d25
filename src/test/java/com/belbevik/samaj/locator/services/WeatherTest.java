/*
 * weatherOf opens the details screen for a place id with tab "2", clicks its weather button and
 * opens the activity that click started. shown flattens one weather panel to
 * date|icon|condition|temperature, so a test compares a whole panel with one string.
 */
package com.belbevik.samaj.locator.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WeatherTest extends AppTest {

	private WeatherActivity weatherOf(String id) {
		Intent intent = new Intent(context, DetailActivity.class).putExtra("id", id).putExtra("tab", "2");
		open(DetailActivity.class, intent).findViewById(R.id.btnwheather).performClick();
		return open(WeatherActivity.class, started());
	}

	/** The texts of a Weatherlayout: date, condition and temperature, and the icon's name. */
	private String shown(View weather) {
		LinearLayout layout = (LinearLayout) weather;
		// Robolectric records the resource a drawable was loaded from, and its entry name, such as
		// a32, is what gets compared.
		int icon = shadowOf(((ImageView) layout.getChildAt(1)).getDrawable()).getCreatedFromResId();
		return text(layout.getChildAt(0)) + "|" + context.getResources().getResourceEntryName(icon)
				+ "|" + text(layout.getChildAt(2)) + "|" + text(layout.getChildAt(3));
	}

	@Test
	public void weatherShowsCurrentAndTheFirstTwoForecastDays() {
		fill();
		WeatherActivity weather = weatherOf("0");
		// The today panel shows one temperature, while forecast panels show low/high, as in 9/25.
		assertEquals("Current|a32|Sunny|24 \u00B0C", shown(weather.findViewById(R.id.weather_today)));
		assertEquals("Wed|a32|Sunny|9/25 \u00B0C", shown(weather.findViewById(R.id.weather_1)));
		assertEquals("Thu|a30|Partly Cloudy|8/23 \u00B0C", shown(weather.findViewById(R.id.weather_2)));
	}

	@Test
	public void weatherOfAnUnknownLocationIsNotAvailable() {
		fill();
		// The test expects id 3 to give no weather, so the toast text is matched exactly, spaces
		// included.
		weatherOf("3");
		assertEquals(" Weather Data Not Available ", ShadowToast.getTextOfLatestToast());
	}
}
