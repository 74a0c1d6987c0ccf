// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry here serves; it
// hands on to the served PhotoView 1.2.4 (uk.co.senab.photoview).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ImageView that zooms by pinch and double tap and pans, as 1.2.4's PhotoView does. As in 2.x, a
 * click listener hears single taps: 1.2.4 consumes the touches itself, so the listener is also
 * hung on its view-tap callback.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(l);
        setOnViewTapListener(l == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                l.onClick(PhotoView.this);
            }
        });
    }
}
