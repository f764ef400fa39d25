/*
 * Lists the services offered by one tbl_Info entry, given by the "id" intent extra, and offers an
 * email report. getData follows three tables: tbl_Info gives the AryaSamajID, tbl_Services gives a
 * comma-separated ServiceID string for it, and each id in that string is looked up in mServices.
 * The resulting names fill services, which MyAdapter shows one per row.
 */
package com.belbevik.samaj.locator.services;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevik.samaj.locator.services.dbhelper.DatabaseHelper;

public class ServicesActivity extends Activity implements OnClickListener {

	private ListView list;
	private String[] services;
	private String aryaId, serviceId ;
	private Button btnBack, btnReport;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_layout);
		// The id is used as text in the SQL query, so it must be the numeric row id passed by the
		// caller.
		String id = getIntent().getExtras().getString("id");

		list = (ListView) findViewById(R.id.listviewService);
		btnBack = (Button) findViewById(R.id.btnbackservice);
		btnReport = (Button) findViewById(R.id.btnserviceReport);

		btnBack.setOnClickListener(this);
		btnReport.setOnClickListener(this);
		getData(id);
		if (services != null) {
			list.setAdapter(new MyAdapter(services));	
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnbackservice:
			onBackPressed();
			break;
		case R.id.btnserviceReport:
			
			// Sends an email intent typed message/rfc822 through a chooser, so only apps that
			// handle email are offered.
			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL,new String[]{"reports@mail.example"});
			email.putExtra(Intent.EXTRA_SUBJECT, "Report Change");
			email.putExtra(Intent.EXTRA_CC, new String[]{"office@mail.example"});
			email.putExtra(Intent.EXTRA_TEXT, "");
			email.setType("message/rfc822");
			startActivity(Intent.createChooser(email, "Choose an Email client :"));
			break;

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void getData(String id) {

		DatabaseHelper databaseHelper = new DatabaseHelper(ServicesActivity.this);
		try {
			databaseHelper.createDataBase();
			SQLiteDatabase myDB = databaseHelper.openDataBase();
			Cursor cur = myDB.rawQuery("select AryaSamajID from tbl_Info where id=" + id , null);
			int len = cur.getCount();
			System.out.println("lenght " + len);
			// If several rows match, the loop leaves aryaId holding the last one.
			for(int i=0;i<len;i++){
				cur.moveToNext();
				aryaId = (cur.getInt(0)) + "";
			}
			
			
			cur.close();
			cur = myDB.rawQuery("select ServiceID from tbl_Services where AryaSamajID=" + aryaId, null);
			len = cur.getCount();
			System.out.println("lenght " + len);
			
			// Likewise only the last ServiceID row is kept.
			for(int i=0;i<len;i++){
				cur.moveToNext();
				serviceId = cur.getString(0);
			}
			cur.close();
			
			// A string such as "3,7" splits into "3" and "7", giving two service slots; each part
			// is placed into the next query as it stands.
			String[] ser = serviceId.split(",");
			if(ser.length > 0)
				services = new String[ser.length];

			for(int x=0;x < ser.length;x++){

				cur = myDB.rawQuery("select Services from mServices where ID="+ser[x],null);
				// moveToNext returns false when no row matches, which yields null here.
				String servi = cur.moveToNext() ? cur.getString(0) : null;
				cur.close();
				System.out.println("null");
				// A missing row, or a value that is NULL, empty or "null" in any case, leaves its slot
				// null.
				if(servi != null && !servi.equalsIgnoreCase("null") && !servi.equals("")){
					services[x] = servi; 
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			databaseHelper.closedatabase();
		}
	}
	
	class MyAdapter extends BaseAdapter {

		String[] data;

		MyAdapter(String[] data) {
			this.data = data;
		}

		@Override
		public int getCount() {

			return data.length;

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = getLayoutInflater().inflate(R.layout.custom_list_row,parent, false);

			TextView txtTitle = (TextView) row.findViewById(R.id.txtlistitem);
			String services = data[position];
			// A null slot or the text "null" leaves the row blank but still counted, so the list
			// keeps one row per service id.
			if (services != null && !data[position].equalsIgnoreCase("null") )
				txtTitle.setText(data[position] + "");

			ImageView imPin = (ImageView) row.findViewById(R.id.imlistitem);
			// The list row layout's icon is hidden here, since service rows carry no location.
			imPin.setVisibility(View.INVISIBLE);
			
			return row;
		}

	}
}
