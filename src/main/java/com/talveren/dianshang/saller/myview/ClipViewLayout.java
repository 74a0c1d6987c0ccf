/*
 * Crops images through a single Matrix that maps bitmap pixels to view pixels. Only uniform
 * scaling and translation are ever applied to it. onSizeChanged builds the round frame and the
 * dimmed cover path, then loads any image that was waiting for layout. setImageSrc decodes and
 * fits the image, and touch gestures change the matrix, with every change clamped by
 * keepFrameCovered. clip() reverses the matrix to turn the frame back into bitmap coordinates.
 */
package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image cropper for the avatar: shows an image under a dimmed cover with a round window (the
 * clip frame, a centered circle whose diameter is the view's smaller side less 2 x 40dp). One finger
 * moves the image, two fingers zoom it; the image always covers the frame. clip() returns the
 * part of the image inside the frame's bounding square, at the image's own resolution.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Caps zooming at 4 times the fit scale minScale.
     */
    private static final float MAX_SCALE_FACTOR = 4f;

    private final ImageView imageView;
    /**
     * Because only scale and translate are applied, MSCALE_X alone gives the current scale.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path coverPath = new Path();
    private final float horizontalPadding;

    private Bitmap bitmap;
    /**
     * Holds a uri given before layout until onSizeChanged can load it.
     */
    private Uri pendingUri;
    /**
     * Set by fitToFrame. It is the smallest scale at which the image still covers the frame.
     */
    private float minScale;

    private float lastX;
    private float lastY;
    private float lastSpacing;
    private boolean zooming;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalPadding = 40 * density;
        setBackgroundColor(0xFF000000);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        // The MATRIX scale type makes the ImageView place its bitmap by the image matrix alone.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The alpha of 0xAA dims the area outside the circle while leaving the image visible.
        coverPaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Loads the image at uri (file or content), scaled down to about the screen's size and turned
     * upright by its EXIF orientation, and fits it to cover the clip frame. Before the view is
     * laid out, the load waits for the layout.
     */
    public void setImageSrc(Uri uri) {
        if (uri == null) {
            return;
        }
        // Without a size the frame is empty and the decode has no target size, so the load waits
        // for onSizeChanged.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingUri = uri;
            return;
        }
        pendingUri = null;
        Bitmap decoded = decode(uri);
        // If decoding fails, the current image and its position stay as they were.
        if (decoded == null) {
            return;
        }
        bitmap = decoded;
        imageView.setImageBitmap(bitmap);
        // Loading a new image resets any pan and zoom.
        fitToFrame();
    }

    /**
     * The image inside the clip frame's bounding square, or null when no image is loaded.
     */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        // Maps the frame back into bitmap pixels. For example, with frame.left 40, transX -100 and
        // scale 2, x = 70. A frame width of 1000 then gives size 500.
        int x = Math.round((frame.left - transX) / scale);
        int y = Math.round((frame.top - transY) / scale);
        int size = Math.round(frame.width() / scale);
        // Clamps values that rounding may push past the edge, so createBitmap gets a square of at
        // least 1 px that lies inside the bitmap.
        x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        size = Math.max(1, Math.min(size, Math.min(bitmap.getWidth() - x, bitmap.getHeight() - y)));
        return Bitmap.createBitmap(bitmap, x, y, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 1080x1920 view at density 3 has 120 px of padding, which gives min(840,
        // 1680) = 840.
        float diameter = Math.min(w - 2 * horizontalPadding, h - 2 * horizontalPadding);
        // A view too small for the padding falls back to its full smaller side.
        if (diameter <= 0) {
            diameter = Math.min(w, h);
        }
        float left = (w - diameter) / 2f;
        float top = (h - diameter) / 2f;
        frame.set(left, top, left + diameter, top + diameter);
        coverPath.reset();
        // Under EVEN_ODD filling, the circle cuts a hole in the full-view rectangle, so the
        // dimming covers only the outside.
        coverPath.setFillType(Path.FillType.EVEN_ODD);
        coverPath.addRect(0, 0, w, h, Path.Direction.CW);
        coverPath.addCircle(frame.centerX(), frame.centerY(), diameter / 2f, Path.Direction.CW);
        if (pendingUri != null) {
            final Uri uri = pendingUri;
            // Posting moves the decode out of the size change so that it runs in a later message.
            post(new Runnable() {
                @Override
                public void run() {
                    setImageSrc(uri);
                }
            });
        } else if (bitmap != null) {
            // A size change with an image already loaded refits it, which drops the user's pan and
            // zoom.
            fitToFrame();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!frame.isEmpty()) {
            // Drawn after the children, so the cover and the white ring lie on top of the image.
            canvas.drawPath(coverPath, coverPaint);
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, borderPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch away from the child ImageView so that onTouchEvent handles all
        // gestures.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastSpacing = spacing(event);
                    // Spacings of 10 px or less are ignored, so the zoom ratio never divides by a
                    // value near zero.
                    zooming = lastSpacing > 10f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2) {
                    float newSpacing = spacing(event);
                    if (newSpacing > 10f) {
                        // Clamps the target scale and turns it back into a factor. For example,
                        // with minScale 0.5 (max 2), current 1.8 and factor 1.5, the target 2.7 is
                        // clamped to 2, so the factor becomes 2/1.8, about 1.11.
                        float factor = newSpacing / lastSpacing;
                        float current = currentScale();
                        float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_FACTOR, current * factor));
                        factor = target / current;
                        float midX = (event.getX(0) + event.getX(1)) / 2f;
                        float midY = (event.getY(0) + event.getY(1)) / 2f;
                        // Scales around the midpoint of the two fingers, so that point stays fixed
                        // on the screen.
                        matrix.postScale(factor, factor, midX, midY);
                        lastSpacing = newSpacing;
                        keepFrameCovered();
                    }
                } else if (!zooming) {
                    // Moves the image by the finger's movement since the last event, then updates
                    // the reference point.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    keepFrameCovered();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen continues as a drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                zooming = false;
                break;
            default:
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales the image so it just covers the frame, centered on it. */
    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Takes the larger ratio so that both sides cover the frame. For example, a 1000x500
        // bitmap and an 840 frame give max(0.84, 1.68) = 1.68, which draws it at 1680x840.
        minScale = Math.max(frame.width() / bw, frame.height() / bh);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centers the scaled image on the frame's center.
        matrix.postTranslate(frame.centerX() - bw * minScale / 2f, frame.centerY() - bh * minScale / 2f);
        imageView.setImageMatrix(matrix);
    }

    /** Moves the image back so no part of the frame is left uncovered. */
    private void keepFrameCovered() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // Since the scale never drops below minScale, the image is at least as large as the frame,
        // so only one side per axis can be short. That is why else-if is enough.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    private Bitmap decode(Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size without loading any pixels.
            options.inJustDecodeBounds = true;
            in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // The bounds pass used up the stream, so the uri is opened again for the real decode.
            closeQuietly(in);
            int target = Math.max(getWidth(), getHeight());
            int sample = 1;
            // Doubles the sample size while both halved sides still reach the view's larger side.
            // For example, 8000x6000 with a target of 1920 stops at 2 and decodes 4000x3000.
            while (options.outWidth / (sample * 2) >= target && options.outHeight / (sample * 2) >= target) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            closeQuietly(in);
            in = null;
            if (decoded == null) {
                return null;
            }
            int degrees = readRotation(uri);
            if (degrees != 0) {
                Matrix rotate = new Matrix();
                rotate.postRotate(degrees);
                // Makes a rotated copy with filtering, so the width and height swap for 90 and 270
                // degrees.
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
            }
            return decoded;
        } catch (IOException | SecurityException e) {
            Log.e("ClipViewLayout", "cannot read " + uri, e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Rotation the image's EXIF data asks for; 0 when there is none or it cannot be read. */
    private int readRotation(Uri uri) {
        ExifInterface exif = null;
        InputStream in = null;
        try {
            // File uris are read by path. Content uris need the stream constructor, which is used
            // only on API 24 and above, so older devices get no rotation for them.
            if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
                exif = new ExifInterface(uri.getPath());
            } else if (Build.VERSION.SDK_INT >= 24) {
                in = getContext().getContentResolver().openInputStream(uri);
                if (in != null) {
                    exif = new ExifInterface(in);
                }
            }
        } catch (IOException | RuntimeException e) {
            exif = null;
        } finally {
            closeQuietly(in);
        }
        if (exif == null) {
            return 0;
        }
        // The flip and transpose orientations fall to the default of 0 and are left as they are.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
