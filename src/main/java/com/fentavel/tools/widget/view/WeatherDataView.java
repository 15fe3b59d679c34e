/*
 * Draws up to a week of daily high and low temperatures on white axes. Each day gets a label under
 * the x axis, a large dot for its high and a small dot for its low, and straight segments join
 * consecutive highs and consecutive lows. setData only stores the three lists and asks for a
 * redraw. onDraw lays everything out from the current width and height and finds the highest high
 * and the lowest low. It stores them in maxTemp and minTemp, which getScale reads to turn a
 * temperature into a vertical position. The axes are drawn even without data; the dots and lines
 * need non-empty lists.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : Weather数据画线画布
 * </pre>
 */
public class WeatherDataView extends View {

    /**
     * Display sizes, converted from dp to pixels once in initDimensions.
     */
    public float spacingLarge;
    public float spacingMedium;
    public float spacingSmall;
    public float spacingTiny;
    public float strokeSmall;
    public float textSize;

    private int viewWidth;
    private int chartBottom;
    List<String> dayLabels = new ArrayList<>();
    List<Integer> maxTemps = new ArrayList<>();
    List<Integer> minTemps = new ArrayList<>();

    //最大风速和最小风速
    int maxTemp = 0;
    int minTemp = 0;

    public WeatherDataView(Context context) {
        super(context);
        initDimensions(context);
    }

    public WeatherDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions(context);
    }

    public WeatherDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions(context);
    }

    /**
     * 初始化尺寸
     *
     * @param context
     */
    private void initDimensions(Context context) {
        // Converts dp with the default display's metrics, not the view's resources.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        spacingLarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        spacingMedium = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        spacingSmall = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        strokeSmall = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        spacingTiny = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
    }

    /**
     * 设置数据
     *
     * @param maxTemps 每天的最高温度
     * @param minTemps 每天的最低温度
     * @param dayLabel 每天的X轴标签
     */
    public void setData(List<Integer> maxTemps, List<Integer> minTemps, List<String> dayLabel) {
        // The lists are kept by reference. maxTemps and minTemps must be non-null because onDraw
        // calls size() on them, while a null dayLabels only skips the data.
        this.maxTemps = maxTemps;
        this.minTemps = minTemps;
        dayLabels = dayLabel;
        invalidate();
    }

    /**
     * 返回Y坐标的比例
     *
     * @param temp temperature
     */
    public double getScale(int temp) {
        // The result multiplies a base height: maxTemp draws at the base, minTemp at twice it.
        // When maxTemp is below minTemp, everything draws at y = 0.
        if (maxTemp < minTemp) {
            return 0;
        }
        if (temp == maxTemp) {
            // When maxTemp equals minTemp this branch is reached first, so every temperature draws
            // at the base height.
            return 1;
        }

        if (temp == minTemp) {
            return 2;
        }

        // Other temperatures lie on the line through those two: with maxTemp 10 and minTemp 4, 7
        // gives 1.5, level with the axis tick for 7.
        float scale = 1 + (maxTemp - temp) / (float) (maxTemp - minTemp);
        Log.i("hei", "height:" + temp + "\thei:" + scale);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Layout comes from the current size on each draw: the x axis sits at seven eighths of the
        // height, and the margin is a tenth of the width.
        viewWidth = getWidth();
        chartBottom = 7 * (getHeight() / 8);
        int y_margin = getWidth() / 10;

        //画笔
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getContext().getColor(R.color.white));
        textPaint.setTextSize(textSize);

        //坐标轴画笔
        Rect textBound = new Rect();
        Paint paintXY = new Paint();
        paintXY.setAntiAlias(true);
        paintXY.setColor(getContext().getColor(R.color.white));
        paintXY.setStrokeWidth(4);

        //绘制坐标系 Y轴
        canvas.drawLine(y_margin - textPaint.getTextSize(), y_margin + textPaint.getTextSize(), y_margin, y_margin, paintXY);
        canvas.drawLine(y_margin + textPaint.getTextSize(), y_margin + textPaint.getTextSize(), y_margin, y_margin, paintXY);
        canvas.drawLine(y_margin, chartBottom, y_margin, y_margin, paintXY);

        //绘制坐标系 X轴
        canvas.drawLine(y_margin * 8 + textPaint.getTextSize() * 2, chartBottom - textPaint.getTextSize(), viewWidth - y_margin, chartBottom, paintXY);
        canvas.drawLine(y_margin * 8 + textPaint.getTextSize() * 2, chartBottom + textPaint.getTextSize(), viewWidth - y_margin, chartBottom, paintXY);
        canvas.drawLine(y_margin, chartBottom, viewWidth - y_margin, chartBottom, paintXY);
        Log.i("cc", "width:" + viewWidth + "\theight:" + chartBottom);

        //绘制点
        Paint paintPoint = new Paint();
        paintPoint.setAntiAlias(true);
        paintPoint.setColor(getContext().getColor(com.wyjw.dashizhiyiban.R.color.color6EE));
        paintPoint.setStrokeWidth(60);

        //绘制线
        paintXY.setColor(getContext().getColor(R.color.white));
        paintXY.setStrokeWidth(8);

        // The axes are drawn before this check, so an empty chart still shows them.
        if (dayLabels == null || dayLabels.size() <= 0 ||
                minTemps.size() <= 0 ||
                maxTemps.size() <= 0) {
            return;
        }

        // Seeded from the first day, then widened over the length both lists share. getScale
        // relies on these being set here before it is called.
        maxTemp = maxTemps.get(0);
        minTemp = minTemps.get(0);

        //最大风速和最小风速
        for (int i = 0; i < maxTemps.size() && i < minTemps.size(); i++) {
            if (maxTemp < maxTemps.get(i)) {
                maxTemp = maxTemps.get(i);
            }

            if (minTemp > minTemps.get(i)) {
                minTemp = minTemps.get(i);
            }
            Log.i("listWindM", "listWindMin:" + String.valueOf(minTemps.get(i)) + "\tlistWindMax:" + String.valueOf(maxTemps.get(i)));
        }

        //绘制Y轴数据
        for (int i = 0; i < 4; i++) {
            // Four ticks in equal thirds from minTemp to maxTemp, truncated to int. With min 3 and
            // max 10 they read 3, 5, 7, 10. With chartBottom 700 they sit at y = 600, 500, 400,
            // 300.
            canvas.drawText("" + (int) (minTemp + ((maxTemp - minTemp) / 3f) * i), y_margin - textPaint.getTextSize() * 2, chartBottom / 7 * (6 - i), textPaint);
        }

        //X轴数据
        int x_xTitle = 0;
        int x = 0;
        float y = 0;

        List<Float> pMax = new ArrayList<>();
        List<Float> pMin = new ArrayList<>();

        // At most seven days are drawn, and no more than both temperature lists hold.
        for (x_xTitle = 0; x_xTitle < 7 && x_xTitle < dayLabels.size() && x_xTitle < maxTemps.size() && x_xTitle < minTemps.size(); x_xTitle++) {
            //X轴日期
            String dayTitle = dayLabels.get(x_xTitle);
            // Days sit one margin apart, starting two margins from the left: with width 1000 the
            // first day is at x 200.
            x = ((x_xTitle + 2) * y_margin);
            // The label baseline is one text size below the x axis.
            canvas.drawText(dayTitle, x, chartBottom + textPaint.getTextSize(), textPaint);

            //绘制点
            y = (float) ((chartBottom / 70 * 30) * getScale(maxTemps.get(x_xTitle)));
            float yMin = (float) ((chartBottom / 70 * 30) * getScale(minTemps.get(x_xTitle)));

            pMax.add(y);
            pMin.add(yMin);

            //最大值绘制
            paintPoint.setColor(getContext().getColor(com.wyjw.dashizhiyiban.R.color.color6EE));
            // Highs get a dot of radius 20 and lows a dot of radius 10, each in its own colour.
            canvas.drawCircle(x, y, 20, paintPoint);

            //最小值绘制
            paintPoint.setColor(getContext().getColor(com.wyjw.dashizhiyiban.R.color.colorAff));
            canvas.drawCircle(x, yMin, 10, paintPoint);
        }

        //绘线
        for(x_xTitle=1;x_xTitle<pMax.size();x_xTitle++){
            paintXY.setColor(getContext().getColor(com.wyjw.dashizhiyiban.R.color.color6EE));
            //画线
            canvas.drawLine(y_margin*(x_xTitle+1),pMax.get(x_xTitle-1),y_margin*(x_xTitle+2),pMax.get(x_xTitle),paintXY);
            paintXY.setColor(getContext().getColor(com.wyjw.dashizhiyiban.R.color.colorAff));
            canvas.drawLine(y_margin*(x_xTitle+1),pMin.get(x_xTitle-1),y_margin*(x_xTitle+2),pMin.get(x_xTitle),paintXY);
        }
    }
}
