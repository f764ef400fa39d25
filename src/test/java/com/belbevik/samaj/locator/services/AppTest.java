package com.belbevik.samaj.locator.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import standin.DataServer;

/**
 * Shared set-up: the data stand-in server, AsyncTasks on an executor that the test runs, and
 * the app started as MainActivity starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static HttpServer server;
	PausedExecutorService executor;
	Context context;

	@BeforeClass
	public static void startServer() throws Exception {
		server = DataServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	/** Loads the three tables from the server as Home's first fill does. */
	void fill() {
		AppConstants.getdatainfotable(context);
		AppConstants.getdatamService(context);
		AppConstants.getdatamtblService(context);
	}

	void networkDown() {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** Runs SQL on the app's database and gives the first column of the first row, or null. */
	String query(String sql) {
		new DatabaseHelper(context).createDataBase();
		Cursor cur = DatabaseHelper.openDataBase().rawQuery(sql, null);
		try {
			return cur.moveToFirst() ? cur.getString(0) : null;
		} finally {
			cur.close();
			DatabaseHelper.closedatabase();
		}
	}

	/** Runs the background work and then what it posts to the main thread. */
	void runTasks() {
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** MainActivity opened on a tab, as the launcher or an intent with "tab" opens it. */
	MainActivity launch(int tab) {
		Intent intent = new Intent(context, MainActivity.class).putExtra("tab", tab);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** A location fix from the provider, as the device reports it to the activity. */
	void fix(Activity activity, String provider, double latitude, double longitude) {
		Location fix = new Location(provider);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent of the next activity that the app started. */
	Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens an activity as the intent that the app started, as Android would. */
	<T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The extras of the mail that a chooser offers. */
	Bundle mail(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		return mail.getExtras();
	}

	/** The drawable resource that a view's background was made from. */
	static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static <T> T field(Object o, String name) {
		return ReflectionHelpers.getField(o, name);
	}
}
