/*
 * Compound view that shows a date label, weather icon, condition text and temperature text, in
 * that child order, each sized to its content. The activity finds it in its layout and fills it
 * only through the setters, each of which overwrites whatever text or image was set before.
 */
package com.belbevik.samaj.locator.services.dbhelper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Weatherlayout extends LinearLayout {

	private ImageView myWeatherImageView = null;
	private TextView myTempTextView = null;
	private TextView myTempCondition = null;
	private TextView myDate = null;

	public Weatherlayout(Context context) {
		super(context);

	}

	/**
	 * Layout inflation calls this constructor, and it is the only one that creates the child views
	 * the setters write to.
	 */
	public Weatherlayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		myWeatherImageView = new ImageView(context);

		myTempTextView = new TextView(context);
		myTempTextView.setText("");
		myTempTextView.setTextSize(16);
		myTempTextView.setTypeface(Typeface.create("Tahoma",Typeface.BOLD));

		
		  myTempCondition = new TextView(context);
		  myTempCondition.setText("");
		  myTempCondition.setTextSize(16);
		  myTempCondition.setTypeface(Typeface.create("Tahoma",Typeface.BOLD));
		  
		  myDate = new TextView(context);
		  myDate.setText("");
		  myDate.setTextSize(16);
		  myDate.setTypeface(Typeface.create("Tahoma",Typeface.BOLD));
		 
		addView(myDate, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(myWeatherImageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		addView(myTempCondition, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(myTempTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * ustawia obrazek prognozy, w ksztalcie kureczka, chmurki, deszczyku
	 * */
	public void setLocalImage(String image,Context c) {
		// Resolves the drawable by name at runtime in the caller's package; a name with no
		// matching drawable yields identifier 0.
		myWeatherImageView.setImageResource(c.getResources().getIdentifier(image,"drawable",c.getPackageName()));
	}

	/**
	 * ustawia zmienna teperatura prognozowana (pierwsza aMinTemp, druga aMaxTemp
	 * 
	 * @param aMinTemp
	 * @param aMaxTemp
	 */
	public void setTempCelsiusMinMax(String aMinTemp, String aMaxTemp) {
		myTempTextView.setText(aMinTemp + "/" + aMaxTemp+" \u00B0C");

	}

	public void setTempString(String aTempString) {
		// Appends the Celsius suffix, so "18" shows as "18 °C". It shares its view with
		// setTempCelsiusMinMax, so whichever runs later wins.
		myTempTextView.setText(aTempString+" \u00B0C");

	}

	public void setTempConditionString(String aTempString) {
		myTempCondition.setText(aTempString);

	}

	public void setDateString(String aTempString) {
		myDate.setText(aTempString);

	}
}
