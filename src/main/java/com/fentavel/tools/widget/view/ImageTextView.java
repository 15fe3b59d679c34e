/*
 * A text view that shows one drawable beside its text, optionally resized to a set size in pixels,
 * on the side chosen by an attribute. The constructor reads the icon, size and side, then
 * refreshIcon turns the icon into a bitmap, scales it and installs it as a compound drawable. Both
 * setDrawable overloads replace the icon and refresh it the same way.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.fentavel.tools.R;

public class ImageTextView extends TextView {

    private int  iconWidth ,iconHeight ;
    private Drawable icon ;
    /**
     * Values 1 to 4 put the icon at left, top, right and bottom, the argument order of
     * setCompoundDrawablesWithIntrinsicBounds; 1 is the default.
     */
    private int iconPosition  ;
    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);

        iconWidth = a.getDimensionPixelSize(R.styleable.ImageTextView_itv_iconWidth, 0);//使用 dimension才能获取到dp,sp
        iconHeight = a.getDimensionPixelSize(R.styleable.ImageTextView_itv_iconHeight, 0);//使用 dimension才能获取到dp,sp
        icon = a.getDrawable(R.styleable.ImageTextView_itv_icon);
        iconPosition = a.getInt(R.styleable.ImageTextView_itv_iconPosition, 1);
        a.recycle();
    refreshIcon();
    }

    /**
     * 刷新图片
     */
    public   void refreshIcon() {
        if (icon != null) {
            // A BitmapDrawable gives its bitmap; any other Drawable is drawn into one.
            Bitmap oldBitmap = ImageUtils.drawable2Bitmap(icon);
            BitmapDrawable newBitmap;
            //如果为0表示不用缩放
                    if(iconWidth==0||iconHeight==0){
                        newBitmap = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(oldBitmap,
                                oldBitmap.getWidth(), oldBitmap.getHeight(),true));
                    }else{
                        newBitmap = new BitmapDrawable(getResources(), scaleBitmap(oldBitmap,
                                iconWidth, iconHeight));
                    }
            // Any other position value leaves the compound drawables as they were.
            switch (iconPosition) {
                case 1:
                    setCompoundDrawablesWithIntrinsicBounds(newBitmap, null, null, null);
                    break;
                case 2:
                    setCompoundDrawablesWithIntrinsicBounds(null, newBitmap, null, null);
                    break;
                case 3:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, newBitmap, null);
                    break;
                case 4:
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, newBitmap);
                    break;
                default:
                    break;
            }
        } else {
           //如果图标是空
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * 给icon 进行缩放
     */
    public Bitmap scaleBitmap(Bitmap oldBitmap, int newWidth, int newHeight) {
        int oldWidth = oldBitmap.getWidth();
        int oldHeight = oldBitmap.getHeight();

        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;
        // 取得想要缩放的matrix参数
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        oldBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        return oldBitmap;
    }

    /**
     * 通过资源id index,设置Bitmap,并会自动刷新iconview
     */
    public void setDrawable(int resId) {
        try {
            icon = getResources().getDrawable(resId);
        } catch (Exception e) {
            icon = null;
        }
        refreshIcon();
    }

    /**
     * 使用drawable刷新iconView
     */
    public void setDrawable(Drawable drawable) {
        // A null drawable also clears the compound drawables.
        icon = drawable;
        refreshIcon();
    }



}
