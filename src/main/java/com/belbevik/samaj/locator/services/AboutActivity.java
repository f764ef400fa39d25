/*
 * Shows the about screen from about_layout and makes the title's and scroll area's backgrounds
 * partly transparent (alpha 100 on the 0–255 scale); pressing back finishes the activity.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class AboutActivity extends Activity {
	
	
	private TextView tvtitle;
	private ScrollView scr;
	
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.about_layout);
			tvtitle = (TextView) findViewById(R.id.tvTitle1);
			tvtitle.getBackground().setAlpha(100);
			scr = (ScrollView) findViewById(R.id.aboutscroll);
			scr.getBackground().setAlpha(100);
			
		}
	public void onBackPressed() {
		finish();
	}

}
