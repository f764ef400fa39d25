package com.belbevik.samaj.locator.services.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Keeps the app's one SQLite database: tbl_Info (places, in the column order that
 * AppConstants.getdatainfotable inserts), mServices (service names) and tbl_Services (the
 * comma-separated service ids of each place). The database opened last is shared through the
 * static methods.
 */
public class DatabaseHelper {

	private static final String DB_NAME = "locator.db";
	private static String DB_PATH;
	private static SQLiteDatabase myDataBase;

	private final Context myContext;

	public DatabaseHelper(Context context) {
		myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getPath();
	}

	/**
	 * Creates the database and its three tables when they are not there yet.
	 */
	public void createDataBase() {
		SQLiteDatabase db = myContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Info (id INTEGER, AryaSamajID INTEGER, Name TEXT,"
					+ " Address TEXT, Type TEXT, City TEXT, Country TEXT, PinCode TEXT, Lat TEXT, Long TEXT,"
					+ " PradhanName TEXT, PradhanContactNumber TEXT, MantriName TEXT, MantriContactNumber TEXT,"
					+ " AryaSamajNumber TEXT, PurohitNumber TEXT, State TEXT, WoeidCode TEXT)");
			db.execSQL("CREATE TABLE IF NOT EXISTS mServices (ID INTEGER, Services TEXT)");
			db.execSQL("CREATE TABLE IF NOT EXISTS tbl_Services (ID INTEGER, AryaSamajID INTEGER, ServiceID TEXT)");
		} finally {
			db.close();
		}
	}

	public static SQLiteDatabase openDataBase() {
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		return myDataBase;
	}

	public static void closedatabase() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}
}
