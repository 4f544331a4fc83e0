// Part of the stand-in for Google Play services' maps (see GoogleMap): the view of a
// SupportMapFragment, which draws the map's markers where its camera puts them. A tap on a marker
// opens its info window (title and snippet); a tap on an open info window reports it to the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Draws a plain map: background, markers (image or default pin) and the open info window.
 */
class MapRenderView extends View {

    private final GoogleMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private Marker mSelected;
    private RectF mInfoWindow;

    MapRenderView(Context context, GoogleMap map) {
        super(context);
        mMap = map;
        mDensity = context.getResources().getDisplayMetrics().density;
        // Only this flat colour is drawn behind the markers, with no map tiles, roads or labels,
        // unlike Google Maps, whose view draws the map itself.
        setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
        setClickable(true);
        map.attach(this);
    }

    /** Screen position of a marker under the map's camera. */
    private PointF project(Marker marker) {
        double scale = mMap.getTileSize() * Math.pow(2, mMap.zoom());
        double dx = (GoogleMap.x(marker.getPosition().longitude) - GoogleMap.x(mMap.target().longitude)) * scale;
        double dy = (GoogleMap.y(marker.getPosition().latitude) - GoogleMap.y(mMap.target().latitude)) * scale;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pin = 10 * mDensity;
        for (Marker marker : mMap.markers()) {
            PointF p = project(marker);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                mPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                // A marker without an image is drawn as a plain circle, unlike Google Maps, which
                // draws its pin-shaped default marker.
                canvas.drawCircle(p.x, p.y - pin, pin, mPaint);
            }
        }
        mInfoWindow = null;
        if (mSelected != null && mMap.markers().contains(mSelected)) {
            drawInfoWindow(canvas, mSelected, project(mSelected));
        }
    }

    private void drawInfoWindow(Canvas canvas, Marker marker, PointF p) {
        String title = marker.getTitle() == null ? "" : marker.getTitle();
        String snippet = marker.getSnippet();
        float text = 14 * mDensity;
        float pad = 8 * mDensity;
        mPaint.setTextSize(text);
        float width = mPaint.measureText(title);
        if (snippet != null) {
            width = Math.max(width, mPaint.measureText(snippet));
        }
        float height = text * (snippet == null ? 1 : 2) + 2 * pad;
        float top = p.y - 2 * 10 * mDensity - height - pad;
        mInfoWindow = new RectF(p.x - width / 2 - pad, top, p.x + width / 2 + pad, top + height);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mInfoWindow, mPaint);
        mPaint.setColor(Color.BLACK);
        canvas.drawText(title, mInfoWindow.left + pad, top + pad + text, mPaint);
        if (snippet != null) {
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(snippet, mInfoWindow.left + pad, top + pad + 2 * text, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here, so dragging or pinching never pans or zooms the camera,
        // unlike Google Maps, which moves the camera with these gestures.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (mSelected != null && mInfoWindow != null && mInfoWindow.contains(event.getX(), event.getY())) {
            mMap.infoWindowClicked(mSelected);
            return true;
        }
        Marker hit = null;
        float best = 24 * mDensity;
        for (Marker marker : mMap.markers()) {
            PointF p = project(marker);
            float d = (float) Math.hypot(p.x - event.getX(), p.y - 10 * mDensity - event.getY());
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        mSelected = hit;
        invalidate();
        performClick();
        return true;
    }
}
