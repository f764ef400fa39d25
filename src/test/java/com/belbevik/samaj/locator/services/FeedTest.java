/*
 * Checks how the three tables are loaded from the feed: Home's first fill behind a progress
 * dialog, refetching only the tables that are empty, no fetch offline, the settings update
 * replacing every table but keeping them when the fetch fails, and places stored without
 * coordinates. Requests reach the test server through the http.proxyPort property. feedDown points
 * that property at a dead port, and feedUp restores it after every test.
 */
package com.belbevik.samaj.locator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

public class FeedTest extends AppTest {

	/**
	 * Counts compare as strings because query reads the first column with getString.
	 */
	private void assertCounts(String info, String mServices, String tblServices) {
		assertEquals(info, query("select count(*) from tbl_Info"));
		assertEquals(mServices, query("select count(*) from mServices"));
		assertEquals(tblServices, query("select count(*) from tbl_Services"));
	}

	@Test
	public void homeFillsEmptyTablesFromTheFeedBehindTheLoadingDialog() {
		launch(0);
		// Read before runTasks, while the fill is still queued on the paused executor, so the
		// dialog must be showing.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading....", shadowOf(dialog).getMessage().toString());
		runTasks();
		assertFalse(dialog.isShowing());
		// The server's data holds 4 places, 3 service names and 3 service rows.
		assertCounts("4", "3", "3");
		assertEquals("Samaj Mandir Karol Bagh", query("select Name from tbl_Info where id=0"));
	}

	@Test
	public void homeRefetchesOnlyEmptyTables() {
		fill();
		// Edits go through query too. Names marked here show later whether tbl_Info was fetched
		// again.
		query("update tbl_Info set Name='kept'");
		query("delete from mServices");
		launch(0);
		runTasks();
		// All four rows keep the mark, so tbl_Info was left alone while the emptied mServices was
		// filled again.
		assertEquals("4", query("select count(*) from tbl_Info where Name='kept'"));
		assertCounts("4", "3", "3");
	}

	@Test
	public void homeFetchesNothingOffline() {
		networkDown();
		launch(0);
		runTasks();
		assertCounts("0", "0", "0");
	}

	@Test
	public void settingsUpdateReplacesEveryTableAndKeepsThemWhenTheFeedFails() throws Exception {
		SettingActivity settings = (SettingActivity) launch(3).getCurrentActivity();
		runTasks();
		query("update tbl_Info set Name='old'");
		settings.findViewById(R.id.btnSetingUpdate).performClick();
		runTasks();
		// No marked row remains, so the update replaced the rows instead of adding to them.
		assertEquals("0", query("select count(*) from tbl_Info where Name='old'"));
		assertCounts("4", "3", "3");

		// With the feed down, unchanged counts show the failed update did not clear the tables.
		feedDown();
		settings.findViewById(R.id.btnSetingUpdate).performClick();
		runTasks();
		assertCounts("4", "3", "3");
	}

	@Test
	public void settingsUpdateDoesNothingOffline() {
		fill();
		query("update tbl_Info set Name='old'");
		networkDown();
		SettingActivity settings = (SettingActivity) launch(3).getCurrentActivity();
		settings.findViewById(R.id.btnSetingUpdate).performClick();
		runTasks();
		assertEquals("4", query("select count(*) from tbl_Info where Name='old'"));
	}

	@Test
	public void placeWithoutACoordinateStoresNeither() {
		assertTrue(AppConstants.getdatainfotable(context));
		// The text "null" is stored: a SQL NULL would come back from getString as Java null and
		// fail this check.
		assertEquals("null", query("select Lat from tbl_Info where Name='Samaj Kendra Jaipur'"));
		assertEquals("null", query("select Long from tbl_Info where Name='Samaj Kendra Jaipur'"));
	}

	/** Points the app at a port where nothing listens, until the test ends. */
	private void feedDown() throws Exception {
		// Port 0 asks the system for a free port, and closing the socket leaves a port where
		// connections are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
	}

	@After
	public void feedUp() {
		// Runs after every test, including those that never called feedDown.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Test
	public void failedFeedStoresNothing() throws Exception {
		feedDown();
		// A failed fetch makes getdatainfotable return false and leaves tbl_Info empty.
		assertFalse(AppConstants.getdatainfotable(context));
		assertEquals("0", query("select count(*) from tbl_Info"));
	}
}
