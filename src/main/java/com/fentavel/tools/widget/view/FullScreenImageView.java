package com.fentavel.tools.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 将视频的一帧显示在Image上
 */
public class FullScreenImageView extends AppCompatImageView {

    public static final String TAG = FullScreenImageView.class.getSimpleName();
    private Bitmap mBitmap;

    private boolean mLock;

    public FullScreenImageView(Context context) {
        this(context,null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 手动控制视频帧的尺寸，类似newHeight  newWidth
     * @param changed The new size and position for this view, relative to its parent.
     * @param left Left position, relative to parent
     * @param top Top position, relative to parent
     * @param right Right position, relative to parent
     * @param bottom Bottom position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Scaling runs once per setImageBitmap call. Clearing mLock stops later layout passes from
        // scaling again.
        if (mBitmap == null || !mLock) return;

        mLock = false;
        float imageViewWidth = getWidth();
        float imageViewHeight = getHeight();
        float bitmapWidth = mBitmap.getWidth();
        // Each side of the frame is scaled to the same side of the view: a 540x960 view and a
        // 1080x1920 frame give 0.5 and 0.5, so the result is 540x960.
        float scaleX = imageViewWidth / bitmapWidth;
        float scaleY = imageViewHeight / mBitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap bitmap1 = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(),
                matrix, true);
        // Calls super so the override below does not reset mBitmap and mLock.
        super.setImageBitmap(bitmap1);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mLock = true;
        // The frame is scaled and shown in the layout pass this asks for.
        requestLayout();
    }
}
