/*
 * Shows current weather and a two-day forecast for a place chosen by row id. onCreate takes the
 * "woeid" extra as a tbl_Info id, and getWoeid maps it to a WoeidCode through DatabaseHelper. When
 * a code exists and the device is online, getWeatherData fetches a JSON forecast synchronously and
 * fills three Weatherlayout views, the forecast ones through setData. Lookup, network and parse
 * failures end in a toast rather than an exception.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;
import com.belbevik.samaj.locator.services.dbhelper.HttpClient;
import com.belbevik.samaj.locator.services.dbhelper.Weatherlayout;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherActivity extends Activity {
	/**
	 * Despite the extra's name, holds the tbl_Info row id used as the query parameter.
	 */
	String id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_layout);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			id = b.getString("woeid");
			
			String woeid = getWoeid();
			RelativeLayout relwLayout = (RelativeLayout) findViewById(R.id.relWeather);
			// Alpha 200 of 255 makes the background partly transparent.
			relwLayout.getBackground().setAlpha(200);
			
			// getWoeid returns null when no row matches or the query throws.
			if (woeid != null) {
				if (AppConstants.checkInternetConnection(this)) {
					getWeatherData(woeid);
				}else {
					Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, "Sorry !!Weather Data Not Available",Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Returns the first matching row's WoeidCode, or null when no row matches or any step throws.
	 */
	private String getWoeid() {
		String woeid="";
		DatabaseHelper helper;
		helper = new DatabaseHelper(this);
		try {
			Cursor cur;
			// createDataBase runs before the static openDataBase, and the finally block closes the
			// database on every path, including the early null return.
			helper.createDataBase();
			SQLiteDatabase database = DatabaseHelper.openDataBase();
			cur = database.rawQuery("select WoeidCode from tbl_Info where id=?", new String[]{String.valueOf(id)});
			int len=cur.getCount();
			System.out.println("lenght "+len);
			if (len == 0) {
				cur.close();
				return null;
			}

			cur.moveToNext();
			for (int i = 0; i < len; i++) {
				woeid = cur.getString(0);
				
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
			woeid = null;
		} finally {
			DatabaseHelper.closedatabase();
		}
		
		return woeid;
	}

	private void getWeatherData(String wo) {
		// The code is spliced into the query unencoded, and the u="c" condition requests Celsius
		// values.
		String queryString ="http://query.yahooapis.com/v1/public/yql?q=select%20item%20from%20weather.forecast%20where%20location%3D%22"+wo+"%22and%20u%3D%22c%22&format=json";
		try {
			// Posts with an empty body and parses the reply as JSON.
			String Resp=HttpClient.SendHttpPost(queryString, "");
			System.out.println(Resp);
			JSONObject json = new JSONObject(Resp);
			// Any missing key along query.results.channel.item throws and skips to the toast;
			// views filled before the failure keep their values.
			JSONObject job = json.getJSONObject("query").getJSONObject("results").getJSONObject("channel").getJSONObject("item");
			// Icons are drawables named "a" plus the condition code, so code 26 selects "a26".
			String cCode = job.getJSONObject("condition").getString("code");
			String ctemp = job.getJSONObject("condition").getString("temp");
			String ctext = job.getJSONObject("condition").getString("text");
			 ((Weatherlayout) findViewById(R.id.weather_today)).setTempString(ctemp);
             ((Weatherlayout) findViewById(R.id.weather_today)).setLocalImage("a"+cCode,this);
             ((Weatherlayout) findViewById(R.id.weather_today)).setTempConditionString(ctext);
             ((Weatherlayout) findViewById(R.id.weather_today)).setDateString("Current");
			JSONArray jArr = job.getJSONArray("forecast");
			int len=jArr.length();
			Log.e("lengh", len+"");
			int resId=0;
			String code="",day="",date="",High="",low="",text="";
			// The first forecast entry fills weather_1 and the second weather_2; later days have no
			// view.
			for(int i=0;i<len && i<2;i++)
			{
				code = jArr.getJSONObject(i).getString("code");
				date = jArr.getJSONObject(i).getString("date");
				day = jArr.getJSONObject(i).getString("day");
				High = jArr.getJSONObject(i).getString("high");
				low = jArr.getJSONObject(i).getString("low");
				text = jArr.getJSONObject(i).getString("text");
				if(i==0)
				{
					resId=R.id.weather_1;
				}else {
					resId=R.id.weather_2;
				}
				setData(resId,day,date,low,High,"a"+code,text);
				System.out.println(code+" Date "+date+" Day "+day + " high "+High + " Low "+low+"Text "+text);
			}
		} catch (Exception e) {
			Toast.makeText(this, " Weather Data Not Available ", Toast.LENGTH_LONG).show();
			Log.e("error", "" + e.getMessage());
		}
	}
	/**
	 * Low goes before high, so "12" and "20" display as "12/20 °C"; the day name, not the date,
	 * goes into the date label.
	 */
	private void setData(int id,String day, String date, String minTemp, String maxTemp, String icon, String des) {
		 ((Weatherlayout) findViewById(id)).setTempCelsiusMinMax(minTemp, maxTemp);
		 ((Weatherlayout) findViewById(id)).setLocalImage(icon,this);
		 ((Weatherlayout) findViewById(id)).setTempConditionString(des);
		 ((Weatherlayout) findViewById(id)).setDateString(day);
	}
	public void goback(View v)
	{
		finish();
	}
	@Override
	public void onBackPressed() {
		finish();
	}
}
