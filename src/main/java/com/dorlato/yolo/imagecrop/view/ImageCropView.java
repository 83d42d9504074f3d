package com.dorlato.yolo.imagecrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows an image under a centred crop frame of a set aspect ratio. The image always covers the
 * frame; the user pans with one or more fingers and pinches to zoom (up to 4x the fitting scale).
 * getCroppedImage returns the framed part at the image's own resolution.
 */
public class ImageCropView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    /**
     * Longest side of a cropped result: 2048 is the smallest GL maximum texture size of devices, so
     * the result can always be drawn.
     */
    private static final int MAX_OUTPUT = 2048;

    private final Matrix cropMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private int aspectX = 1;
    private int aspectY = 1;
    private float lastX;
    private float lastY;
    private int lastPointerCount;
    private ValueAnimator zoomAnimator;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Frame of x:y (e.g. 16:9), as large as fits in the view; the image is fitted again.
     */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        updateCropRect();
        fitImage();
        invalidate();
    }

    /**
     * Zooms to scale times the fitting scale around the frame centre, animated over durationMs.
     */
    public void zoomTo(float scale, float durationMs) {
        if (getDrawable() == null || cropRect.isEmpty()) {
            return;
        }
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        float target = Math.max(1f, Math.min(scale, MAX_ZOOM)) * minScale();
        zoomAnimator = ValueAnimator.ofFloat(getScale(), target);
        zoomAnimator.setDuration((long) Math.max(0, durationMs));
        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scaleTo((float) animation.getAnimatedValue(), cropRect.centerX(), cropRect.centerY());
            }
        });
        zoomAnimator.start();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may call this before the fields above exist.
        if (cropMatrix != null) {
            fitImage();
        }
    }

    /**
     * The framed area as a new bitmap (longest side at most 2048 px), or null with no image.
     */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (!cropRect.isEmpty()) {
            Matrix inverse = new Matrix();
            cropMatrix.invert(inverse);
            RectF frame = new RectF(cropRect);
            inverse.mapRect(frame);
            source.intersect(frame);
        }
        float scale = Math.min(1f, MAX_OUTPUT / Math.max(source.width(), source.height()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(source.width() * scale)),
                Math.max(1, Math.round(source.height() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        canvas.translate(-source.left, -source.top);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
        fitImage();
    }

    private void updateCropRect() {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            cropRect.setEmpty();
            return;
        }
        float frameWidth = width;
        float frameHeight = width * aspectY / aspectX;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * aspectX / aspectY;
        }
        cropRect.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2);
    }

    /**
     * Smallest scale at which the image still covers the frame.
     */
    private float minScale() {
        Drawable drawable = getDrawable();
        return Math.max(cropRect.width() / drawable.getIntrinsicWidth(), cropRect.height() / drawable.getIntrinsicHeight());
    }

    private float getScale() {
        float[] values = new float[9];
        cropMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centres the image in the frame at the covering scale.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty() || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = minScale();
        cropMatrix.setScale(scale, scale);
        cropMatrix.postTranslate(cropRect.centerX() - drawable.getIntrinsicWidth() * scale / 2,
                cropRect.centerY() - drawable.getIntrinsicHeight() * scale / 2);
        setImageMatrix(cropMatrix);
    }

    private void scaleTo(float scale, float focusX, float focusY) {
        if (getDrawable() == null || cropRect.isEmpty()) {
            return;
        }
        float min = minScale();
        float factor = Math.max(min, Math.min(scale, min * MAX_ZOOM)) / getScale();
        cropMatrix.postScale(factor, factor, focusX, focusY);
        keepFrameCovered();
    }

    /**
     * Moves the image back so that no edge of it lies inside the frame.
     */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        cropMatrix.mapRect(image);
        float dx = image.left > cropRect.left ? cropRect.left - image.left
                : image.right < cropRect.right ? cropRect.right - image.right : 0;
        float dy = image.top > cropRect.top ? cropRect.top - image.top
                : image.bottom < cropRect.bottom ? cropRect.bottom - image.bottom : 0;
        cropMatrix.postTranslate(dx, dy);
        setImageMatrix(cropMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null || cropRect.isEmpty()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // Pans with the centre of the fingers still down; a finger change restarts from there.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                cropMatrix.postTranslate(x - lastX, y - lastY);
                keepFrameCovered();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
