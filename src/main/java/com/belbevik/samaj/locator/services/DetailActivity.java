/*
 * Shows the name, address, city, state and country of one record, and offers buttons that open
 * other screens or an email chooser for that record. onCreate reads the "id" and "tab" extras,
 * binds the views, registers this activity as the click listener of all seven buttons, and then
 * calls setData to fill the text views from tbl_Info. The stored id travels with every screen
 * opened from here, and the stored "tab" value decides where onBackPressed returns.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;

public class DetailActivity extends Activity implements View.OnClickListener {

	private TextView tvName, tvAddr, tvCity, tvState, tvCountry;
	private Button btnDirection, btnContact, btnService, btnShare, btnReport,
			btnback;
	private Intent intent;
	private String id = "";
	/**
	 * Return target for the back key: 1 reopens MainActivity, 3 reopens NearMeActivity, and any
	 * other value just finishes.
	 */
	int type = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_layout);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			id = extras.getString("id");
			// Whenever extras exist, "tab" must be a numeric string, because Integer.parseInt
			// throws on null or non-digits.
			type = Integer.parseInt(extras.getString("tab"));
		}
		System.out.println("id =" + id);
		tvName = (TextView) findViewById(R.id.txtdtName);
		tvAddr = (TextView) findViewById(R.id.txtdtAdrs);
		tvCity = (TextView) findViewById(R.id.txtdtCity);
		tvState = (TextView) findViewById(R.id.txtdtState);
		tvCountry = (TextView) findViewById(R.id.txtdtContry);
		btnContact = (Button) findViewById(R.id.btncontactde);
		btnDirection = (Button) findViewById(R.id.btndirectionto);
		btnReport = (Button) findViewById(R.id.btnreport);
		btnService = (Button) findViewById(R.id.btnservicede);
		btnShare = (Button) findViewById(R.id.btnshare);
		btnWeather = (Button) findViewById(R.id.btnwheather);
		btnback = (Button) findViewById(R.id.btnbackDetail);
		btnback.setOnClickListener(this);

		btnContact.setOnClickListener(this);
		btnDirection.setOnClickListener(this);
		btnReport.setOnClickListener(this);
		btnService.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnWeather.setOnClickListener(this);
		// Runs last because setData writes into the text views bound above.
		setData(id);
	}

	private Button btnWeather;

	@Override
	public void onClick(View v) {

		// Each navigation case passes the record id, so the target screen looks up the same
		// record.
		switch (v.getId()) {
		case R.id.btnbackDetail:
			onBackPressed();
			break;
		case R.id.btndirectionto:
			intent = new Intent(DetailActivity.this, DirectionActivity.class);
			intent.putExtra("id", id);
			startActivity(intent);			
			break;
		case R.id.btnservicede:
			intent = new Intent(DetailActivity.this, ServicesActivity.class);
			intent.putExtra("id", id);
			startActivity(intent);
			break;
		case R.id.btncontactde:
			intent = new Intent(DetailActivity.this, ContactInfo.class);
			intent.putExtra("id", id);
			startActivity(intent);
			break;
		case R.id.btnwheather:
			intent = new Intent(DetailActivity.this, WeatherActivity.class);
			// The weather screen receives the same record id, under the key "woeid".
			intent.putExtra("woeid", id);
			startActivity(intent);
			break;
		case R.id.btnshare:
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "" });
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Report Service Change");
			// The share body is the text ContactInfo.setData returns for this id.
			String addr = ContactInfo.setData(DetailActivity.this, id);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, addr);
			// The "message/rfc822" type makes the chooser offer email apps.
			intent.setType("message/rfc822");
			startActivity(Intent.createChooser(intent, "Choose an Email client :"));
			break;
		case R.id.btnreport:
			// The report email goes to fixed To and CC addresses, with an empty body.
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "reports@temple-finder.example" });
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Report Change");
			i.putExtra(android.content.Intent.EXTRA_CC, new String[] { "council@temple-finder.example" });
			i.putExtra(android.content.Intent.EXTRA_TEXT, "");
			i.setType("message/rfc822");
			startActivity(Intent.createChooser(i, "Choose an Email client :"));
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		if (type == 1) {
			Intent in = new Intent(this, MainActivity.class);
			// MainActivity passes this int to setCurrentTab, so 1 selects the second tab added
			// there, NearMe.
			in.putExtra("tab", 1);
			startActivity(in);
		} else if (type == 3) {
			Intent in = new Intent(this, NearMeActivity.class);
			// Any non-null "tab" string puts NearMeActivity in map mode, with the back button
			// shown and every pin drawn.
			in.putExtra("tab", "3");
			startActivity(in);
		}
		finish();

	}

	private void setData(String id) {
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		Cursor cur;
		try {
			myDbHelper.createDataBase();
			SQLiteDatabase myDataBase = myDbHelper.openDataBase();
			String query = "select Name,Address,City,State,";
			query = query + "Country from tbl_Info where id=?";

			// The id is bound as a parameter. A null id becomes the text "null" and matches no
			// row.
			cur = myDataBase.rawQuery(query, new String[] { String.valueOf(id) });
			int len = cur.getCount();
			System.out.println("lenght " + len);
			if (len > 0) {

			} else {
				cur.close();
				myDbHelper.closedatabase();
			}
			// Each matching row overwrites the views, so the last row wins; with zero rows the
			// views keep their layout text.
			for (int k = 0; k < len; k++) {
				cur.moveToNext();

				tvName.setText(cur.getString(0));

				tvAddr.setText(cur.getString(1));

				tvCity.setText(cur.getString(2));

				tvState.setText(cur.getString(3));

				tvCountry.setText(cur.getString(4));

			}
			cur.close();
		} catch (Exception e) {
			// A failed copy, open or query is only printed, and the screen stays unfilled.
			e.printStackTrace();
		} finally {
			DatabaseHelper.closedatabase();
		}
	}
}
