package com.belbevik.samaj.locator.services.dbhelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belbevik.samaj.locator.services.DetailActivity;
import com.belbevik.samaj.locator.services.R;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Map pins. Each item's title is "id#code", where the code tells DetailActivity where it was
 * opened from; its snippet is the place's name and address. Tapping a pin shows them in a dialog
 * whose button opens the place's details.
 */
public class HelloItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Context mContext;

	public HelloItemizedOverlay(Drawable defaultMarker, Context context) {
		super(boundCenterBottom(defaultMarker));
		mContext = context;
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		OverlayItem item = mOverlays.get(index);
		final String[] title = item.getTitle().split("#");
		final Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.dialog_layout);
		((TextView) dialog.findViewById(R.id.dialogtv)).setText(item.getSnippet());
		dialog.findViewById(R.id.btndialog).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, DetailActivity.class);
				intent.putExtra("id", title[0]);
				// DetailActivity parses the code from a string.
				intent.putExtra("tab", title[1]);
				mContext.startActivity(intent);
				dialog.dismiss();
			}
		});
		dialog.show();
		return true;
	}
}
