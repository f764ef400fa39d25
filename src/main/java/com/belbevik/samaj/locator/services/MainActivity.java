package com.belbevik.samaj.locator.services;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

public class MainActivity extends TabActivity {
	/**
	 * Static so showTabs and hideTabs can reach it from other classes. It is null until onCreate
	 * has run.
	 */
	static TabHost tabh;
	int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tabhost_dental);
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		tabh = tabHost;
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		Bundle b = getIntent().getExtras();

		if (b != null) {
			// The tab extra is read as an int and indexes the tabs in the order they are added
			// below: 0 Home, 1 NearMe, 2 Search, 3 Settings, 4 About.
			index = b.getInt("tab");

		}

		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, DashBoard.class);

		spec = tabHost
				.newTabSpec("Home")
				.setIndicator("", res.getDrawable(R.drawable.ic_home))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, NearMeActivity.class);

		spec = tabHost
				.newTabSpec("NearMe")
				.setIndicator("", res.getDrawable(R.drawable.ic_near))
				.setContent(intent);

		tabHost.addTab(spec);

		intent = new Intent().setClass(this, Search.class);

		spec = tabHost
				.newTabSpec("Search")
				.setIndicator("", res.getDrawable(R.drawable.ic_search))
				.setContent(intent);

		tabHost.addTab(spec);

		intent = new Intent().setClass(this, SettingActivity.class);

		spec = tabHost
				.newTabSpec("Settings")
				.setIndicator("", res.getDrawable(R.drawable.ic_setting))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, AboutActivity.class);

		spec = tabHost
				.newTabSpec("About")
				.setIndicator("", res.getDrawable(R.drawable.ic_about))
				.setContent(intent);
		tabHost.addTab(spec);

		tabHost.setCurrentTab(index);
	}

	public static void showTabs() {
		tabh.getTabWidget().setVisibility(View.VISIBLE);
	}

	public static void hideTabs() {

		// GONE, so the tab bar also gives up its space.
		tabh.getTabWidget().setVisibility(View.GONE);

	}

}
