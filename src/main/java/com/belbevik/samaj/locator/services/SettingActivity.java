/*
 * Settings screen that stores a map type (1, 2 or 3) and a nearby distance in the default
 * SharedPreferences, and lets the user send mail or refresh local tables. onCreate loads both
 * values, shows the distance, highlights the button matching the map type and wires the listeners.
 * onClick writes the chosen map type and re-highlights the buttons, while a text watcher saves
 * each parseable distance as it is typed. updateDb starts UpdateAsync, which shows a blocking
 * progress dialog while three AppConstants loaders run in the background.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SettingActivity extends Activity implements View.OnClickListener {

	private Button btnHybrid, btnSatellite, btnStandard,btncontact;
	private EditText etDistance;
	private SharedPreferences preferences;
	/**
	 * Mirrors the "mapType" preference: 1 hybrid, 2 satellite, 3 standard, matching the button
	 * each value highlights.
	 */
	int mapType;
	private Context context;
	/**
	 * Overwritten in onCreate from "neardis", so the initializer only matters before that point.
	 */
	float distance = 5;
	ProgressDialog progress;
	private UpdateAsync async;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		progress = new ProgressDialog(this);
		context = this;
		btnHybrid = (Button) findViewById(R.id.btnSetingHybrid);
		btnSatellite = (Button) findViewById(R.id.btnSetingSate);
		btnStandard = (Button) findViewById(R.id.btnSetingStand);
		btncontact = (Button) findViewById(R.id.btnSetingContact);
		etDistance = (EditText) findViewById(R.id.etsetDistance);

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults of 1 and 5 apply when these keys have never been written.
		mapType = preferences.getInt("mapType", 1);
		distance = preferences.getFloat("neardis", 5);
		// Concatenating a float gives its Java text form, so the default 5 shows as "5.0".
		etDistance.setText("" + distance);
		etDistance.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An emptied field is not saved, so the last stored distance stays. Each parseable
				// keystroke commits at once: typing "12" stores 1, then 12.
				if (s.length() > 0) {
					float dis;
					try {
						dis = Float.parseFloat(s.toString());
					} catch (NumberFormatException e) {
						// incomplete input such as "." or "-"
						return;
					}
					preferences.edit().putFloat("neardis",
							dis).commit();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// A stored value outside 1 to 3 leaves all three buttons with their layout backgrounds.
		if (mapType == 1) {
			btnHybrid.setBackgroundResource(R.drawable.btnmaphigh);
			btnSatellite.setBackgroundResource(R.drawable.btnmaploght);
			btnStandard.setBackgroundResource(R.drawable.btnmaploght);
		} else if (mapType == 2) {
			btnHybrid.setBackgroundResource(R.drawable.btnmaploght);
			btnSatellite.setBackgroundResource(R.drawable.btnmaphigh);
			btnStandard.setBackgroundResource(R.drawable.btnmaploght);
		} else if (mapType == 3) {
			btnHybrid.setBackgroundResource(R.drawable.btnmaploght);
			btnSatellite.setBackgroundResource(R.drawable.btnmaploght);
			btnStandard.setBackgroundResource(R.drawable.btnmaphigh);
		}
		btnHybrid.setOnClickListener(this);
		btnSatellite.setOnClickListener(this);
		btnStandard.setOnClickListener(this);
		btncontact.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		
		// Each map case commits the preference before re-highlighting, so the stored type and the
		// highlighted button stay in step.
		switch (v.getId()) {
		case R.id.btnSetingHybrid: {
			mapType=1;
			preferences.edit().putInt("mapType",mapType).commit();
			btnHybrid.setBackgroundResource(R.drawable.btnmaphigh);
			btnSatellite.setBackgroundResource(R.drawable.btnmaploght);
			btnStandard.setBackgroundResource(R.drawable.btnmaploght);
		}
			break;
		case R.id.btnSetingSate:{
			mapType=2;
			preferences.edit().putInt("mapType",mapType).commit();
			btnHybrid.setBackgroundResource(R.drawable.btnmaploght);
			btnSatellite.setBackgroundResource(R.drawable.btnmaphigh);
			btnStandard.setBackgroundResource(R.drawable.btnmaploght);
		}
			break;
		case R.id.btnSetingStand:{
			mapType=3;
			preferences.edit().putInt("mapType",mapType).commit();
			btnHybrid.setBackgroundResource(R.drawable.btnmaploght);
			btnSatellite.setBackgroundResource(R.drawable.btnmaploght);
			btnStandard.setBackgroundResource(R.drawable.btnmaphigh);
		}
			break;
		case R.id.btnSetingContact:{
			// Opens a mail chooser with recipients, CC and subject prefilled and an empty body;
			// the user picks the client.
			Intent email = new Intent(Intent.ACTION_SEND);
		
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
		
			email.putExtra(Intent.EXTRA_SUBJECT, "Contact us");
			email.putExtra(Intent.EXTRA_CC, new String[]{"office@mail.example"});
		    email.putExtra(Intent.EXTRA_TEXT, "");   
		
			//need this to prompts email client only
			email.setType("message/rfc822");
		
			startActivity(Intent.createChooser(email, "Choose an Email client :"));
			
		}
			break;
		}
	}

	/**
	 * Has the single-View signature that layout onClick attributes require. It stores the
	 * connectivity check in the shared AppConstants.isNetAvailable flag; without a connection
	 * nothing happens and no message is shown.
	 */
	public void updateDb(View v) {
		AppConstants.isNetAvailable = AppConstants.checkInternetConnection(this);
		if (AppConstants.isNetAvailable) {
			async = new UpdateAsync();
			async.execute();
		}
	}

	/**
	 * Reloads three tables in a fixed order. Each load replaces a table's rows only once its feed
	 * has arrived, so a failed fetch keeps them. A failure on one table does not stop the next,
	 * and succeeded ends up holding only the last table's result.
	 */
	class UpdateAsync extends AsyncTask<Void, Void, Void> {
		boolean succeeded;

		@Override
		protected void onPreExecute() {
			progress.setMessage("Loading...");
			// Not cancelable, so the dialog blocks the screen until onPostExecute dismisses it
			// after all three loads.
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread, using the activity context captured in onCreate.
			succeeded = AppConstants.getdatainfotable(context);
			System.out.println("setted data info " + succeeded);

			succeeded = AppConstants.getdatamService(context);
			System.out.println("setted data service " + succeeded);

			succeeded = AppConstants.getdatamtblService(context);
			System.out.println("setted data  tbl service " + succeeded);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progress.dismiss();
			super.onPostExecute(result);
		}
	}
	@Override
	public void onBackPressed() {
		finish();
	}
}
