/*
 * Checks the visible behaviour of each screen: the five tabs, Home's sound toggle, the settings
 * preferences and contact mail, search filtering and its two modes, the place details and their
 * buttons, where back goes for each tab code, the services list, the contacts screen and About.
 * Tests that show place data call fill first. Started activities are read one at a time through
 * started(), so the order of clicks decides which intent each call returns.
 */
package com.belbevik.samaj.locator.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class ScreensTest extends AppTest {

	/**
	 * Reads the same default preferences the screens write.
	 */
	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Opens DetailActivity directly with a place id and a tab code, the two extras it reads.
	 */
	private DetailActivity detail(String id, String tab) {
		Intent intent = new Intent(context, DetailActivity.class).putExtra("id", id).putExtra("tab", tab);
		return open(DetailActivity.class, intent);
	}

	@Test
	public void startShowsFiveTabsAndOpensTheOneThatTabNames() {
		// Tab 4 is About, so launching on it must open AboutActivity.
		MainActivity main = launch(4);
		assertEquals(5, main.getTabWidget().getTabCount());
		assertEquals("About", main.getTabHost().getCurrentTabTag());
		assertTrue(main.getCurrentActivity() instanceof AboutActivity);
	}

	@Test
	public void homeSoundButtonTogglesPreferenceBackgroundAndMusic() {
		DashBoard home = (DashBoard) launch(0).getCurrentActivity();
		Button sound = (Button) home.findViewById(R.id.btnplaysound);
		// Read by reflection. It plays at start because no "sound" preference exists yet and an
		// absent value counts as on.
		Music music = field(home, "mMusic");
		assertTrue(music.isPlaying());
		assertEquals(R.drawable.soundon, background(sound));
		// The first click stores false, pauses the music and switches the button to the mute
		// image.
		sound.performClick();
		assertFalse(prefs().getBoolean("sound", true));
		assertFalse(music.isPlaying());
		assertEquals(R.drawable.mute, background(sound));
		// The second click reverses all three.
		sound.performClick();
		assertTrue(prefs().getBoolean("sound", false));
		assertTrue(music.isPlaying());
		assertEquals(R.drawable.soundon, background(sound));
	}

	@Test
	public void settingsStoreMapTypeDistanceAndMailTheContact() {
		SettingActivity settings = (SettingActivity) launch(3).getCurrentActivity();
		// Clicking Hybrid, Sate and Stand stores mapType 1, 2 and 3; for example i = 1 stores 2.
		// Only the clicked button gets the highlighted background.
		int[] buttons = { R.id.btnSetingHybrid, R.id.btnSetingSate, R.id.btnSetingStand };
		for (int i = 0; i < 3; i++) {
			settings.findViewById(buttons[i]).performClick();
			assertEquals(i + 1, prefs().getInt("mapType", 0));
			for (int j = 0; j < 3; j++) {
				assertEquals(i == j ? R.drawable.btnmaphigh : R.drawable.btnmaploght,
						background(settings.findViewById(buttons[j])));
			}
		}
		// The last click stored 3, and a NearMe map opened afterwards shows traffic.
		assertTrue(((com.google.android.maps.MapView) launch(1).getCurrentActivity()
				.findViewById(R.id.mapviewnear)).isTraffic());

		EditText distance = (EditText) settings.findViewById(R.id.etsetDistance);
		// Typing stores the value at once as the float "neardis", so "12" becomes 12f.
		distance.setText("12");
		assertEquals(12f, prefs().getFloat("neardis", 0), 0);
		// Text that does not parse, such as ".", leaves the previous 12f in place.
		distance.setText(".");
		assertEquals(12f, prefs().getFloat("neardis", 0), 0);

		// Takes one earlier started intent off the queue, so the next call returns the contact
		// button's chooser.
		started();
		settings.findViewById(R.id.btnSetingContact).performClick();
		assertArrayEquals(new String[] { "contact@mail.example" },
				mail(started()).getStringArray(Intent.EXTRA_EMAIL));
	}

	@Test
	public void searchFiltersByKeywordOrPinCodeAndOpensTheMap() {
		fill();
		MainActivity main = launch(2);
		Search search = (Search) main.getCurrentActivity();
		ListView list = (ListView) search.findViewById(R.id.listview);
		EditText field = (EditText) search.findViewById(R.id.etSearch);
		// Unfiltered, the list shows all four places.
		assertEquals(4, list.getAdapter().getCount());

		field.setFocusable(true);
		field.setFocusableInTouchMode(true);
		// Focusing the search field hides the tab bar, and clearing the focus shows it again.
		field.requestFocus();
		assertEquals(View.GONE, main.getTabWidget().getVisibility());
		field.clearFocus();
		assertEquals(View.VISIBLE, main.getTabWidget().getVisibility());

		// Matching ignores case: "FORT" and "noida" each match one place, and "InDiA" matches all
		// four.
		field.setText("FORT");
		assertEquals(1, list.getAdapter().getCount());
		field.setText("noida");
		assertEquals(1, list.getAdapter().getCount());
		field.setText("InDiA");
		assertEquals(4, list.getAdapter().getCount());
		field.setText("agra");
		// After the search button is pressed all four places show again, although the field still
		// holds "agra".
		search.findViewById(R.id.btnsearch).performClick();
		assertEquals(4, list.getAdapter().getCount());

		// Setting the text again filters to the Agra place. Its row opens MapViewActivity with
		// that place's id.
		field.setText("agra");
		list.getAdapter().getView(0, null, list).performClick();
		Intent map = started();
		assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("2", map.getStringExtra("id"));

		// Switching to pin code mode outlives the screen: a freshly launched Search has numeric
		// input.
		search.findViewById(R.id.btnSearchPin).performClick();
		search = (Search) launch(2).getCurrentActivity();
		list = (ListView) search.findViewById(R.id.listview);
		field = (EditText) search.findViewById(R.id.etSearch);
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
		// In pin code mode "2013" leaves only the Noida place.
		field.setText("2013");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Samaj Bhawan Noida", text(list.getAdapter().getView(0, null, list).findViewById(R.id.txtlistitem)));

		// The map button opens NearMe with tab "2", the Search code MapTest checks.
		search.findViewById(R.id.btnSearchMap).performClick();
		Intent near = started();
		assertEquals(NearMeActivity.class.getName(), near.getComponent().getClassName());
		assertEquals("2", near.getStringExtra("tab"));
	}

	@Test
	public void detailsShowThePlaceAndStartItsScreens() {
		fill();
		DetailActivity detail = detail("1", "1");
		assertEquals("Samaj Bhawan Noida", text(detail.findViewById(R.id.txtdtName)));
		assertEquals("Sector 12 Market", text(detail.findViewById(R.id.txtdtAdrs)));
		assertEquals("Noida", text(detail.findViewById(R.id.txtdtCity)));
		assertEquals("Uttar Pradesh", text(detail.findViewById(R.id.txtdtState)));
		assertEquals("India", text(detail.findViewById(R.id.txtdtContry)));

		// Each button starts its screen with the place id. The weather screen gets it as "woeid",
		// whose value for place 1 is also "1".
		int[] buttons = { R.id.btnservicede, R.id.btncontactde, R.id.btndirectionto, R.id.btnwheather };
		Class<?>[] screens = { ServicesActivity.class, ContactInfo.class, DirectionActivity.class,
				WeatherActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			detail.findViewById(buttons[i]).performClick();
			Intent intent = started();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals("1", intent.getExtras().getString(i == 3 ? "woeid" : "id"));
		}

		detail.findViewById(R.id.btnshare).performClick();
		// The shared text is exactly what ContactInfo.setData builds for the same place.
		assertEquals(ContactInfo.setData(context, "1"), mail(started()).getString(Intent.EXTRA_TEXT));
		detail.findViewById(R.id.btnreport).performClick();
		assertArrayEquals(new String[] { "reports@temple-finder.example" },
				mail(started()).getStringArray(Intent.EXTRA_EMAIL));
	}

	@Test
	public void detailsBackGoesWhereTheTabSays() {
		fill();
		// Code "1" sends back to MainActivity as the int tab 1.
		detail("0", "1").findViewById(R.id.btnbackDetail).performClick();
		Intent back = started();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("tab", -1));

		// Code "3" sends back to NearMeActivity, passing the code on as a string.
		detail("0", "3").onBackPressed();
		back = started();
		assertEquals(NearMeActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("3", back.getStringExtra("tab"));

		// Code "2" only finishes the screen and starts nothing.
		DetailActivity fromMap = detail("0", "2");
		fromMap.onBackPressed();
		assertNull(started());
		assertTrue(fromMap.isFinishing());
	}

	@Test
	public void servicesListThePlacesServiceNames() {
		fill();
		Intent intent = new Intent(context, ServicesActivity.class).putExtra("id", "0");
		ListView list = (ListView) open(ServicesActivity.class, intent).findViewById(R.id.listviewService);
		// Place 0 has two services, and they are listed as Havan then Library.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Havan", text(list.getAdapter().getView(0, null, list).findViewById(R.id.txtlistitem)));
		assertEquals("Library", text(list.getAdapter().getView(1, null, list).findViewById(R.id.txtlistitem)));

		intent.putExtra("id", "3");
		// A place without services gets no adapter at all, not an empty one.
		assertNull(((ListView) open(ServicesActivity.class, intent)
				.findViewById(R.id.listviewService)).getAdapter());
	}

	@Test
	public void contactsShowBlankForNullAndSaveOrReport() {
		fill();
		Intent intent = new Intent(context, ContactInfo.class).putExtra("id", "2");
		ContactInfo contacts = open(ContactInfo.class, intent);
		// A missing value leaves only the label, so "Name : " stands alone.
		assertEquals("Name : ", text(contacts.findViewById(R.id.tvPrName)));
		assertEquals("Phone No. : ", text(contacts.findViewById(R.id.tvPrPhone)));
		assertEquals("Name : Gopal Verma", text(contacts.findViewById(R.id.tvMnName)));
		assertEquals("Phone No. : 9811000022", text(contacts.findViewById(R.id.tvMnPhone)));
		assertEquals("Phone No. : 05622220001", text(contacts.findViewById(R.id.tvArContact)));

		// The save button starts an insert whose name and phone are the Mantri's.
		contacts.findViewById(R.id.btnSaveMn).performClick();
		Bundle insert = started().getExtras();
		assertEquals("Gopal Verma", insert.getString(ContactsContract.Intents.Insert.NAME));
		assertEquals("9811000022", insert.getString(ContactsContract.Intents.Insert.PHONE));
		// Place 1 has no contact number, so only the label shows.
		ContactInfo next = open(ContactInfo.class, new Intent(context, ContactInfo.class).putExtra("id", "1"));
		assertEquals("Phone No. : ", text(next.findViewById(R.id.tvArContact)));

		// putExtra replaces "id" on the same intent, so this opens place 0.
		contacts = open(ContactInfo.class, intent.putExtra("id", "0"));
		contacts.findViewById(R.id.btnSavePradhan).performClick();
		Intent save = started();
		// The Pradhan's save is a plain ACTION_INSERT carrying name and phone.
		assertEquals(Intent.ACTION_INSERT, save.getAction());
		assertEquals("Ravi Kumar", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("9811000001", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));

		contacts.findViewById(R.id.btnContactReport).performClick();
		assertArrayEquals(new String[] { "reports@locator.example" },
				mail(started()).getStringArray(Intent.EXTRA_EMAIL));
	}

	@Test
	public void aboutShowsTitleAndText() {
		AboutActivity about = (AboutActivity) launch(4).getCurrentActivity();
		// The title shows the app name, and the scroll view's first child holds the about_app
		// text.
		assertEquals(context.getString(R.string.app_name), text(about.findViewById(R.id.tvTitle1)));
		ScrollView scroll = (ScrollView) about.findViewById(R.id.aboutscroll);
		assertEquals(context.getString(R.string.about_app), text(scroll.getChildAt(0)));
	}
}
