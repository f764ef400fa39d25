/*
 * Shows the contact details of one tbl_Info entry, chosen by the "id" extra of the starting
 * intent. onCreate calls setData, which fills the static name and phone fields from the database,
 * and only then copies them into the text views. The save buttons read the same fields, so setData
 * has to run first. The buttons go back, open an email chooser with a prefilled subject, or open
 * the contacts app's insert screen prefilled with the Pradhan's or Mantri's name and phone.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;

public class ContactInfo extends Activity implements android.view.View.OnClickListener {
	
	private TextView tvPrName,tvArPhone,tvMnName,tvMnPhone,tvPrPhone,tvPuPhone;
	private Button btnback,btnReport,btnSaveMn,btnSavePr;
	String id;
	private Intent intent;
	
	/**
	 * These are filled by setData, which blanks them first, so no entry shows a previous entry's
	 * values.
	 */
	public static String prName="",prPhone="",MnName="",MnPhone="",ArPhone="",PuPhone="";
	
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.contact_info);
			
			// getExtras() is read without a check, so the starting intent must carry an "id"
			// extra.
			id = getIntent().getExtras().getString("id");
			
			tvPrName= (TextView) findViewById(R.id.tvPrName);
			tvArPhone= (TextView) findViewById(R.id.tvArContact);
			tvMnName= (TextView) findViewById(R.id.tvMnName);
			tvMnPhone= (TextView) findViewById(R.id.tvMnPhone);
			tvPrPhone = (TextView) findViewById(R.id.tvPrPhone);
			tvPuPhone= (TextView) findViewById(R.id.tvPuContact);
			
			btnback = (Button) findViewById(R.id.btnbackcontact);
			btnReport = (Button) findViewById(R.id.btnContactReport);
			btnSaveMn = (Button) findViewById(R.id.btnSaveMn);
			btnSavePr = (Button) findViewById(R.id.btnSavePradhan);
			
			setData(ContactInfo.this,id);
			
			
			btnback.setOnClickListener(this);
			btnReport.setOnClickListener(this);
			btnSaveMn.setOnClickListener(this);
			btnSavePr.setOnClickListener(this);
			
			tvPrName.setText("Name : "+prName);
			tvPrPhone.setText("Phone No. : "+prPhone);
			tvMnName.setText("Name : "+MnName);
			tvMnPhone.setText("Phone No. : "+MnPhone);
			tvArPhone.setText("Phone No. : "+ArPhone);
			tvPuPhone.setText("Phone No. : "+PuPhone);
			
			
			
		}

	@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnbackcontact:
				onBackPressed();
				break;
			case R.id.btnContactReport:
				// Opens a chooser for any app that handles message/rfc822, with fixed To and CC
				// recipients, the subject "Report Change" and an empty body.
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "reports@locator.example"});		
				email.putExtra(Intent.EXTRA_SUBJECT, "Report Change");
				email.putExtra(Intent.EXTRA_CC,new String[]{"office@locator.example"});
				email.putExtra(Intent.EXTRA_TEXT, "");
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email, "Choose an Email client :"));
				break;
			case R.id.btnSavePradhan:
				// ACTION_INSERT with the contacts MIME type opens the new-contact screen
				// prefilled; a field that setData blanked because it was stored as "null" arrives
				// empty. Both save buttons use request code 100.
				intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				
				intent.putExtra(ContactsContract.Intents.Insert.NAME, prName);
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, prPhone);
		
				int PICK_CONTACT1=100;
				startActivityForResult(intent, PICK_CONTACT1);
				
				break;

			case R.id.btnSaveMn:
				intent = new Intent(Intent.ACTION_INSERT);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				
				intent.putExtra(ContactsContract.Intents.Insert.NAME, MnName);
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, MnPhone);
		
				int PICK_CONTACT=100;
				startActivityForResult(intent, PICK_CONTACT);
			}
		
			
		}
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Returns a one-line summary of the entry and skips any field stored as "null". Example: Name
	 * "S", PradhanName "A", PradhanContactNumber "null", MantriName "B" and MantriContactNumber
	 * "123" give "S Pradhan Name :A , Mantri Name :B , Mantri phone :123". If several rows match,
	 * the last row's values are kept.
	 */
	public static String setData(Context c,String id) {
		String contact="";
		prName=prPhone=MnName=MnPhone=ArPhone=PuPhone="";
		DatabaseHelper helper = new DatabaseHelper(c);
		try {
			helper.createDataBase();

			SQLiteDatabase database = DatabaseHelper.openDataBase();

			Cursor cur = database.rawQuery("select PradhanName,PradhanContactNumber,MantriName,MantriContactNumber,AryaSamajNumber,PurohitNumber,Name from tbl_Info where id="
					+ id, null);
			int len = cur.getCount();
			System.out.println("lenght " + len);
			if (len <= 0) {
				cur.close();
				DatabaseHelper.closedatabase();
			}
		

			for (int i = 0; i < len; i++) {
				String tmp="";
				cur.moveToNext();
				
				contact = cur.getString(6) + " ";
				prName  = cur.getString(0);
				
				if(prName.equalsIgnoreCase("null") ){
					prName="";
				}else{
					contact = contact + "Pradhan Name :"+prName+" , ";
				}
				prPhone = cur.getString(1);
								
				if(prPhone.equalsIgnoreCase("null")){
					prPhone="";
				}else{
					contact = contact + "Pradhan phone :"+prPhone+" , ";
				}
				MnName = cur.getString(2);
				if(MnName.equalsIgnoreCase("null")){
					MnName="";
				}else{
					contact = contact + "Mantri Name :"+MnName+" , ";
				}
				MnPhone = cur.getString(3);
				if(MnPhone.equalsIgnoreCase("null")){
					MnPhone="";
				}else{
					contact = contact + "Mantri phone :"+MnPhone;
				}
				
				// This check is case-sensitive, unlike the four above, so only the exact text
				// "null" is dropped; otherwise the field keeps the empty value set at the start.
				tmp = cur.getString(4);
				if(!tmp.equals("null"))
					ArPhone = tmp;
				tmp = cur.getString(5);
				if(!tmp.equals("null"))
					PuPhone = tmp;
				
			}

			cur.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseHelper.closedatabase();
		}
		return contact;
	}



}
