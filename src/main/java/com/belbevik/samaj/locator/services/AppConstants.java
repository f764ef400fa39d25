/*
 * Static helpers keep the app's local SQLite tables in step with remote JSON feeds and read them
 * back. Three loaders POST an empty body through HttpClient and read the "fields" array, where
 * each entry holds a "post" object of column values. Each loader then clears its target table and
 * inserts one row per entry. The database helpers share one static connection through
 * DatabaseHelper: they call createDataBase, then openDataBase, and close it afterwards.
 * DashBoard's background task calls checkDB, then deleteTable, then a loader for each table.
 */
package com.belbevik.samaj.locator.services;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.util.Log;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;
import com.belbevik.samaj.locator.services.dbhelper.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConstants {
	

	public static boolean isNetAvailable = false;
	
	/**
	 * Replaces tbl_Info's rows with the feed's once it has arrived. Returns false if any exception
	 * occurs. toInsert starts true, so an empty "fields" array still returns true.
	 */
	public static boolean getdatainfotable(Context c) {
		boolean toInsert = true;	
		String urlinfo = "http://locator-data.example/apps/tbl_info.php";
		DatabaseHelper helper = new DatabaseHelper(c);

		try {
			// The request and parse run before the database is touched, so a network failure or a
			// non-JSON reply goes straight to the catch and leaves tbl_Info unchanged.
			String Resp = HttpClient.SendHttpPost(urlinfo, "");

			JSONObject json = new JSONObject(Resp);
			JSONArray jArr = json.getJSONArray("fields");

			helper.createDataBase();
			int len = jArr.length();
			if(len>0)
				toInsert = true;
			Log.e("lengh", "" + len);
			if(toInsert){
				SQLiteDatabase database = DatabaseHelper.openDataBase();
				// Rows are cleared before any entry is read and no transaction wraps the loop, so
				// if entry i lacks a key, the method returns false with only entries 0 to i-1
				// stored.
				database.execSQL("Delete from tbl_Info");
				
				for (int i = 0; i < len; i++) {
	
					String id = jArr.getJSONObject(i).getJSONObject("post")
							.getString("AryaSamajID");
					String name = jArr.getJSONObject(i)
							.getJSONObject("post").getString("Name");
					String address = jArr.getJSONObject(i).getJSONObject("post")
							.getString("Address");
					String type = jArr.getJSONObject(i).getJSONObject("post")
							.getString("Type");
					String city = jArr.getJSONObject(i).getJSONObject("post")
							.getString("City");
					String state = jArr.getJSONObject(i).getJSONObject("post")
							.getString("State");
					String country = jArr.getJSONObject(i).getJSONObject("post")
							.getString("Country");
					String pincode = jArr.getJSONObject(i).getJSONObject("post")
							.getString("PinCode");
					String lat = jArr.getJSONObject(i)
							.getJSONObject("post").getString("Lat");
					String lon = jArr.getJSONObject(i)
							.getJSONObject("post").getString("Lon");
					String prName = jArr.getJSONObject(i)
							.getJSONObject("post").getString("PradhanName");
					String prCNo = jArr.getJSONObject(i)
							.getJSONObject("post")
							.getString("PradhanContactNumber");
	
					String mName = jArr.getJSONObject(i)
							.getJSONObject("post").getString("MantriName");
					String mantriC = jArr.getJSONObject(i)
							.getJSONObject("post").getString("Mantri");
					String arsno = jArr.getJSONObject(i)
							.getJSONObject("post")
							.getString("aryasamajnumber");
					String purohitno = jArr.getJSONObject(i)
							.getJSONObject("post").getString("purohitnumber");
					String woeid = jArr.getJSONObject(i)
							.getJSONObject("post").getString("Woeid");
					// Both coordinates become the text "null" when either one is "null" (in any
					// case) or empty, so a row stores both or neither; for example, Lat "23.0"
					// with Lon "" stores "null" twice.
					if(lat.equalsIgnoreCase("null") || lon.equalsIgnoreCase("null") || lat.equalsIgnoreCase("") || lon.equalsIgnoreCase(""))
					{
						lat="null";
						lon="null";
					}
					
	
					// Values bind by position to tbl_Info's column order: the loop index i fills
					// the first column, and State goes after purohitnumber, just before Woeid, not
					// beside City.
					String sql = "INSERT INTO tbl_Info VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";
	
					database.execSQL(sql, new Object[] { i, id, name, address, type,
							city, country, pincode, lat, lon, prName,
							prCNo, mName, mantriC, arsno, purohitno, state,
							woeid });
	
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			toInsert = false;
		}finally{
			DatabaseHelper.closedatabase();
		}


		return toInsert;
	}
	
	/**
	 * Replaces mServices' rows with the feed's once it has arrived with entries. Returns true
	 * only when it had entries and all were stored.
	 */
	public static boolean getdatamService(Context c){
		boolean toInsert=false;
		String urlmSer = "http://locator-data.example/apps/mservices.php";
		DatabaseHelper helper = new DatabaseHelper(c);
		try
		{
			String Resp = HttpClient.SendHttpPost(urlmSer, "");
			
			helper.createDataBase();

			
			JSONObject json = new JSONObject(Resp);
			JSONArray jArr = json.getJSONArray("fields");
			int len = jArr.length();
			
			
			if(len>0)
				toInsert = true;
			Log.e("lengh mservice", ""+len);
			
			if(toInsert){
				
				SQLiteDatabase database = DatabaseHelper.openDataBase();
				database.execSQL("Delete from mServices");
	
				for (int i = 0; i < len; i++) {
	
					String id = jArr.getJSONObject(i).getJSONObject("post")
							.getString("ID");
					String services = jArr.getJSONObject(i).getJSONObject("post")
							.getString("Services");
	
					
					String sql = "INSERT INTO mServices VALUES (?,?) ";
	
					database.execSQL(sql, new Object[] { id, services });
	
				}
			}
			
		}catch(Exception e)
		{
				e.printStackTrace();
				toInsert = false;
		}
		finally{
			DatabaseHelper.closedatabase();
		}
		
		return toInsert;
	}
	
	/**
	 * Works like getdatamService for tbl_Services: it returns true only when the feed had entries
	 * and every one stored its ID, AryaSamajID and ServiceID in that column order. An empty feed
	 * returns false and leaves the table as it was.
	 */
	public static boolean getdatamtblService(Context c){
		boolean toInsert=false;
		String urlSer = "http://locator-data.example/apps/tbl_services.php";
		DatabaseHelper helper = new DatabaseHelper(c);

		try {
			String Resp = HttpClient.SendHttpPost(urlSer, "");

			
			helper.createDataBase();

			
			JSONObject json = new JSONObject(Resp);
			JSONArray jArr = json.getJSONArray("fields");
			int len = jArr.length();
			
			
			if(len>0)
				toInsert = true;
			
			Log.e("lengh mservice", ""+len);

			if(toInsert){
				
				SQLiteDatabase database = DatabaseHelper.openDataBase();
				database.execSQL("Delete from tbl_Services");
				
				for (int i = 0; i < len; i++) {
	
					String id = jArr.getJSONObject(i).getJSONObject("post")
							.getString("ID");
					String aryaId = jArr.getJSONObject(i).getJSONObject("post")
							.getString("AryaSamajID");
					String servicesid = jArr.getJSONObject(i)
							.getJSONObject("post").getString("ServiceID");
	
					String sql = "INSERT INTO tbl_Services VALUES (?,?,?) ";
	
					database.execSQL(sql, new Object[] { id, aryaId, servicesid });
	
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
			toInsert = false;
		}finally{
			DatabaseHelper.closedatabase();
		}
		
		return toInsert;
	}

	/**
	 * Reports whether the table holds at least one row by counting a select over it. The name is
	 * joined straight into the SQL, and any failure, such as a bad name, returns false just as an
	 * empty table does.
	 */
	static boolean checkDB(Context c,String _table) {
		boolean flag = false;
		DatabaseHelper helper = new DatabaseHelper(c);
		try {
			helper.createDataBase();

			SQLiteDatabase database = DatabaseHelper.openDataBase();

			Cursor cur = database.rawQuery("select * from " + _table, null);
			int len = cur.getCount();
			System.out.println("lenght on delete " + len);
			if (len > 0) {
				flag = true;
			}
			cur.close();

		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		} finally {
			DatabaseHelper.closedatabase();
		}
		return flag;
	}
	
	
	/**
	 * Returns true once the delete has run; any exception is swallowed and gives false, which
	 * makes DashBoard skip loading that table.
	 */
	public static boolean deleteTable(Context c, String table) {
		boolean flag = false;
		DatabaseHelper helper = new DatabaseHelper(c);

		try {
			helper.createDataBase();

			SQLiteDatabase database = DatabaseHelper.openDataBase();

			
			String sql = "Delete from  " + table;

			database.execSQL(sql);
					
			System.out.println("deleted");
			
			database.close();
			DatabaseHelper.closedatabase();
			flag = true;
		} catch (Exception e) {

		}

		return flag;
	}


	
	/**
	 * The null check comes first, so the later calls on the same network info never dereference
	 * null; true needs an active network that is both available and connected.
	 */
	public static boolean checkInternetConnection(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if ((cm.getActiveNetworkInfo() != null)
				&& (cm.getActiveNetworkInfo().isAvailable())
				&& (cm.getActiveNetworkInfo().isConnected()))
			return true;
		else

			return false;

	}
	
	/**
	 * Returns {Lat, Long, Name + newline + Address} for the tbl_Info row with the given id, e.g.
	 * "Central Hall\nMain Road" in the third slot. The id is joined into the SQL unquoted, so it
	 * should be numeric. Slots stay null when no row matches or the query fails.
	 */
	public static String[] getlocation(Context c,String id) {
		String[] loc=new String[3];
		DatabaseHelper helper = new DatabaseHelper(c);
		try {
			helper.createDataBase();

			SQLiteDatabase database = DatabaseHelper.openDataBase();

			Cursor cur = database.rawQuery("select Lat,Long,Name,Address from tbl_Info where id="
					+ id, null);
			int len = cur.getCount();
			System.out.println("lenght " + len);
			if (len <= 0) {
				cur.close();
				DatabaseHelper.closedatabase();
			}
			

			// Moves from position -1 to the first row; without it, getString would have no row to
			// read.
			cur.moveToNext();


			for (int i = 0; i < len; i++) {
						
				loc[0]= cur.getString(0);
				loc[1]= cur.getString(1);
				loc[2]= cur.getString(2)+"\n"+ cur.getString(3);

			}

			cur.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseHelper.closedatabase();
		}
		return loc;
	}



}
