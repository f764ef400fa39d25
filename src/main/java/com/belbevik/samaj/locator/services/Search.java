/*
 * Lets the user search the rows of the local tbl_Info table by keyword or by pin code and opens
 * the map view for a chosen result. onCreate restores the saved search mode, loads every row once
 * through getData into parallel arrays, and shows all names. Each text change runs filterKeyWord
 * over those arrays, which swaps in a new CustomAdapter and a matching idtogo array. A tapped row
 * passes its idtogo entry as the "id" extra to MapViewActivity, so idtogo must always line up with
 * the array the adapter shows.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;

public class Search extends Activity implements OnClickListener {

	private Button btnPinCode, btnKeyword, btnMap, btnCross;
	private String searchHint;

	private EditText etSearch;
	private ImageView imSearch;
	private ListView list;
	/**
	 * Search mode: 1 filters by pin code, 2 by keyword; it is stored in shared preferences under
	 * "searchType".
	 */
	int cSearchType;
	private SharedPreferences preferences;

	private String TAG = "SearchView";
	/**
	 * data holds the names currently shown after filtering, and ids holds every row's id.
	 */
	private String[] data = null, ids = null;
	/**
	 * names, keywords and pinCode are parallel to ids, one slot per table row, while idtogo is
	 * parallel to whichever array the list shows.
	 */
	private String[] names, keywords, pinCode, idtogo;
	/**
	 * Row count from getData; the filter loops stop at it, so with no rows every search yields an
	 * empty list.
	 */
	int length = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		btnPinCode = (Button) findViewById(R.id.btnSearchPin);
		btnKeyword = (Button) findViewById(R.id.btnSearchKey);
		btnMap = (Button) findViewById(R.id.btnSearchMap);
		etSearch = (EditText) findViewById(R.id.etSearch);
		btnCross = (Button) findViewById(R.id.btnsearch);

		imSearch = (ImageView) findViewById(R.id.imsearch);
		imSearch.bringToFront();

		list = (ListView) findViewById(R.id.listview);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// With no saved choice, keyword search (2) is the default.
		cSearchType = preferences.getInt("searchType", 2);
		btnMap.setBackgroundColor(Color.parseColor("#f7b700"));

		if (cSearchType == 1) {
			searchHint = "      By PinCode";
			btnKeyword.setBackgroundColor(Color.parseColor("#f7b700"));
			btnPinCode.setBackgroundColor(Color.parseColor("#d55e00"));
			etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else {
			btnKeyword.setBackgroundColor(Color.parseColor("#d55e00"));
			btnPinCode.setBackgroundColor(Color.parseColor("#f7b700"));
			searchHint = "     By Keyword";
			etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		etSearch.setHint(searchHint);
		// The field is not focusable until it is tapped or searchClicked runs, so the keyboard
		// does not pop up when the screen opens.
		etSearch.setFocusable(false);
		btnPinCode.setOnClickListener(this);
		btnMap.setOnClickListener(this);
		btnKeyword.setOnClickListener(this);

		imSearch.setVisibility(View.VISIBLE);
		btnCross.setVisibility(View.INVISIBLE);
		// getData must run before the adapter is set, because it fills names; if the table is
		// empty, names stays null and no list is shown.
		getData();
		if (names != null) {
			list.setAdapter(new CustomAdapter(names));
		}
		etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					MainActivity.hideTabs();
				} else {
					MainActivity.showTabs();
				}
			}
		});
		etSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				imSearch.setVisibility(View.INVISIBLE);
				btnCross.setVisibility(View.VISIBLE);
				etSearch.setFocusable(true);
				etSearch.setFocusableInTouchMode(true);
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				imSearch.setVisibility(View.INVISIBLE);
				btnCross.setVisibility(View.VISIBLE);

				String text = s.toString();
				// Each change filters the full table again, not the previous results, so deleting
				// characters widens the list.
				filterKeyWord(text, cSearchType);

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Copies the database from the helper if needed, then reads every tbl_Info row into the
	 * parallel arrays; column 0 is the id, 2 the name, 7 the pin code.
	 */
	private void getData() {

		DatabaseHelper databaseHelper = new DatabaseHelper(Search.this);
		try {
			databaseHelper.createDataBase();
			SQLiteDatabase myDB = databaseHelper.openDataBase();
			Cursor cur = myDB.rawQuery("select * from tbl_Info", null);
			int len = cur.getCount();
			length = len;
			if (len > 0) {
				idtogo = new String[len];
				ids = new String[len];
				keywords = new String[len];
				names = new String[len];
				pinCode = new String[len];
			} else {
				cur.close();
				databaseHelper.closedatabase();
			}
			cur.moveToNext();

			for (int x = 0; x < len; x++) {

				ids[x] = (cur.getInt(0)) + "";
				names[x] = cur.getString(2);
				System.out.println(names[x]);
				// Columns 3, 5 and 6 are joined with spaces and lowercased, so "Arya", "Delhi",
				// "India" becomes "arya delhi india", and the search text "Delhi" then matches.
				keywords[x] = (cur.getString(3)+ " "+ cur.getString(5)+ " " + cur.getString(6)).toLowerCase();
				pinCode[x] = cur.getString(7);

				cur.moveToNext();

			}
			// Before any filtering, list positions equal table rows, so idtogo can simply point at
			// ids.
			idtogo = ids;
			cur.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and after an exception, so the database is closed either way.
			databaseHelper.closedatabase();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSearchPin:

			searchHint = "By PinCode";

			btnKeyword.setBackgroundColor(Color.parseColor("#f7b700"));
			btnPinCode.setBackgroundColor(Color.parseColor("#d55e00"));
			cSearchType = 1;
			// Saving the mode makes the next opening of this screen start in it.
			preferences.edit().putInt("searchType", cSearchType).commit();
			etSearch.setHint(searchHint);
			etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case R.id.btnSearchKey:
			btnKeyword.setBackgroundColor(Color.parseColor("#d55e00"));
			btnPinCode.setBackgroundColor(Color.parseColor("#f7b700"));
			searchHint = "By Keyword";
			cSearchType = 2;
			preferences.edit().putInt("searchType", cSearchType).commit();
			etSearch.setHint(searchHint);
			etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case R.id.btnSearchMap:
			Intent nearMe = new Intent(this, NearMeActivity.class);
			nearMe.putExtra("tab", "2");
			startActivity(nearMe);
			// finish keeps this screen off the back stack once the near-me screen opens.
			finish();
			break;

		}
	}

	public void searchClicked(View v) {
		imSearch.setVisibility(View.INVISIBLE);
		btnCross.setVisibility(View.VISIBLE);
		etSearch.setFocusable(true);
		etSearch.setFocusableInTouchMode(true);
	}

	/**
	 * Clear-button handler: restores the unfiltered list and idtogo, returns the field to its idle
	 * state and hides the keyboard.
	 */
	public void onCloseCalled(View v) {
		if (names != null) {
			idtogo = ids;
			list.setAdapter(new CustomAdapter(names));
		}
		
		Log.e(TAG, "SearchView is about to close.");
		btnCross.setVisibility(View.INVISIBLE);
		imSearch.setVisibility(View.VISIBLE);
		etSearch.setFocusable(false);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
	}

	/**
	 * Restores the full list and ids the same way without touching the views; it returns false.
	 */
	public boolean onClose() {
		if (names != null) {
			idtogo = ids;
			list.setAdapter(new CustomAdapter(names));
		}
		Log.e(TAG, "SearchView is about to close.");
		return false;
	}

	/**
	 * Makes two passes: the first counts matches to size data and idtogo, the second fills them in
	 * table order, so a row's name and id share an index.
	 */
	private void filterKeyWord(String key, int type) {
		// Only the search text is lowercased here; keywords are already lowercase, making keyword
		// search case-insensitive, while pin codes are compared as stored.
		key = key.toLowerCase();

		if (type == 2) { // for keyword
			int j = 0;
			for (int i = 0; i < length; i++) {
				if (keywords[i].contains(key)) {
					j++;
				}
			}
			System.out.println("size " + j);
			data = new String[j];
			idtogo = new String[j];
			System.out.println("size " + j);

			for (int i = 0, j1 = 0; i < length; i++) {
				if (keywords[i].contains(key)) {
					data[j1] = names[i];
					idtogo[j1] = ids[i];
					System.out.println("data" + data[j1]);
					j1++;
				}
			}
		} else if (type == 1) { // for pincode
			int j = 0;
			for (int i = 0; i < length; i++) {
				if (pinCode[i].contains(key)) {
					j++;
				}
			}

			data = new String[j];
			idtogo = new String[j];

			for (int i = 0, j1 = 0; i < length; i++) {
				if (pinCode[i].contains(key)) {
					data[j1] = names[i];
					idtogo[j1] = ids[i];
					j1++;
				}
			}
		}
		// data stays null only until a filter of type 1 or 2 has run, so any other type leaves the
		// current list in place.
		if (data != null) {
			list.setAdapter(new CustomAdapter(data));
		}

	}

	/**
	 * Shows one string per row; positions match idtogo, which the row click uses to choose the id.
	 */
	class CustomAdapter extends BaseAdapter {

		private TextView tvLocation;
		private String[] data_text;

		public CustomAdapter(String[] data_text) {
			this.data_text = data_text;
		}

		@Override
		public int getCount() {
			return data_text.length;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {

			View row = getLayoutInflater().inflate(R.layout.custom_list_row,
					parent, false);

			tvLocation = (TextView) row.findViewById(R.id.txtlistitem);

			tvLocation.setText("" + data_text[position]);

			row.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					Intent mapActivity = new Intent(Search.this, MapViewActivity.class);
					// idtogo is read when the row is clicked, not when it is built, so a filter
					// run in between changes which id is sent.
					mapActivity.putExtra("id", idtogo[position]);
					startActivity(mapActivity);
					finish();
				}
			});

			return row;
		}

	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
