/*
 * Paints a route as one blue stroke 5 pixels wide. The route's map points are projected to screen
 * pixels on every draw, so the line follows panning and zooming.
 */
package com.belbevik.samaj.locator.services.dbhelper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.List;

/**
 * Draws a route as a path through its points.
 */
public class RouteOverlay extends Overlay {

	/**
	 * Held as given, without a copy; each draw projects whatever the list contains at that moment.
	 */
	private List<GeoPoint> points;
	private Paint paint = new Paint();

	public RouteOverlay(List<GeoPoint> points) {
		this.points = points;
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Path path = new Path();
		// One Point is reused for every projection, since toPixels fills it in place.
		Point p = new Point();
		for (int i = 0; i < points.size(); i++) {
			mapView.getProjection().toPixels(points.get(i), p);
			// The first point starts the path and each later point extends it. An empty list draws
			// an empty path.
			if (i == 0) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
		canvas.drawPath(path, paint);
	}
}
