/*
 * Static helpers that return a new bitmap, resized by a scale matrix applied to the whole source
 * with filtering on. scaleToHeight and scaleToWidth keep the aspect ratio by using one factor for
 * both axes, while scaleToSize stretches each axis on its own.
 */
package com.fentavel.tools.widget.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {

  /**
   * 保持宽高比缩放 图片缩放到特定的高度
   */
  public static Bitmap scaleToHeight(Bitmap b, float height) {
    int width = b.getWidth();
    int bitmapHeight = b.getHeight();

    float scaleHeight = height / bitmapHeight;
    // The width factor works out equal to the height factor, so a 200x100 bitmap asked for height
    // 50 scales by 0.5 both ways and comes out 100x50.
    float scaleWidth = scaleHeight * width / width;

    // 缩放bitmap的宽高
    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, width, bitmapHeight, matrix, true);

    return resizedBitmap;
  }

  /**
   * 图片缩放到特定的宽度
   *
   * @param width 目标宽度
   */
  public static Bitmap scaleToWidth(Bitmap b, float width) {
    int b_width = b.getWidth();
    int b_height = b.getHeight();

    float scaleWidth = width / b_width;
    float scaleHeight = scaleWidth * b_height / b_height;

    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, b_width, b_height, matrix, true);
    return resizedBitmap;
  }

  /**
   * 缩放到指定的宽高
   */
  public static Bitmap scaleToSize(Bitmap b, float width, float height) {
    int b_width = b.getWidth();
    int b_height = b.getHeight();
    Matrix matrix = new Matrix();
    matrix.postScale(width / b_width, height / b_height);
    Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, b_width, b_height, matrix, true);
    return resizedBitmap;
  }
}
