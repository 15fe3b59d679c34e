/*
 * Draws a temperature trend chart: each value becomes a point joined to the next by a smoothed
 * cubic curve, with a gradient fill under the curve, a ring on each point, a label under it and a
 * dashed vertical guide through it. setData stores the value and label lists and asks for a
 * redraw. onDraw then uses those lists and the size saved in onMeasure to work out the vertical
 * range and the scales, place the points and paint them. Nothing is kept between frames: maxValue,
 * the scales, the points and the shared curvePath are rebuilt on every draw. drawArea reuses the
 * path that drawChart has just built.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 趋势气温折线
 * </pre>
 */
public class TemperatureBendLine extends View {

    /**
     * Saved in onMeasure and read when scaling, when placing points and when closing the filled
     * area at the bottom edge.
     */
    private float viewHeight, viewWidth; //视图高、宽
    /**
     * Recomputed on every draw. After findMaxValue and computeScale it is at least 20, and a value
     * equal to it plots at the top of the usable height.
     */
    private float maxValue;//Y轴最大刻度

    /**
     * values and labels are matched by index, one label per value.
     */
    private ArrayList<Float> values;//数据
    private ArrayList<String> labels;//刻度
    private ArrayList<PointF> points;//坐标
    /**
     * drawChart resets and rebuilds this path, and drawArea copies it.
     */
    private Path curvePath; //画笔路径

    private Paint valuePaint; //数值画笔
    private Paint highlightPaint; //高亮画笔
    private Paint labelPaint; //标签画笔
    private Paint linePaint; //趋势画笔
    private Paint areaPaint; //背景画笔
    private Paint axisPaint; //轴画笔
    private Paint gridPaint; // 参见线画笔
    private Paint pointStrokePaint;//点外边画笔
    private Paint dotFillPaint;//点内小圆点

    /**
     * Share of half the gap between a point's two neighbours that is used as its control-point
     * offset; 0 gives straight segments.
     */
    private float smoothness = 0.36f; //趋势线硬度
    /**
     * Space kept below the lowest plotted level, where the labels are drawn.
     */
    private float topOffset; //距顶部的距离

    /**
     * yScale is pixels per unit of value. xStep is one twenty-eighth of the width, and
     * neighbouring points sit four steps apart.
     */
    private float yScale, xStep;  //Y、X轴刻度大小

    public TemperatureBendLine(Context context) {
        super(context);
        initPaints();
    }

    public TemperatureBendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    //画渐变背景
    private void drawArea(Canvas canvas, List<PointF> currentPoints) {
        // 渐变填充
        Shader shader = new LinearGradient(
                0, 0, 0, getMeasuredHeight(),
                new int[]{
                        Color.parseColor("#ff0000ff"),
                        Color.parseColor("#ffF59EF4"),
                        Color.parseColor("#00000000")

                },
                new float[]{
                        0, 0.75f, 0.98f
                }, Shader.TileMode.REPEAT
        );
        areaPaint.setShader(shader);

        if (currentPoints.size() > 0) {
            if (points != null && points.size() > 0) {
                // currentPoints is a copy of points, so both lists have the same size. The area is
                // closed on a copy, so curvePath stays the open curve that the line draws.
                Path areaPath = new Path(curvePath);
                areaPath.lineTo(points.get(currentPoints.size() - 1).x, viewHeight);
                areaPath.lineTo(points.get(0).x, viewHeight);
                areaPath.close();
                canvas.drawPath(areaPath, areaPaint);
            }
        }
    }

    //画网格
    private void drawGrid(Canvas canvas) {
        Rect mAxisRect = new Rect();
        axisPaint.getTextBounds("0", 0, 1, mAxisRect);

            if (points != null && points.size() > 0) {
                for (PointF point : points) {
                    canvas.drawLine(point.x, dpToPx(24), point.x, getHeight() - dpToPx(24), gridPaint);
                }
            }

    }

    private void measureAxisText(Canvas canvas) {
        Rect mAxisRect = new Rect();
        axisPaint.getTextBounds("0", 0, 1, mAxisRect);
    }

    //算出Y轴的最大刻度、间距等；
    private void computeScale() {
        // maxValue already holds the padded maximum from findMaxValue, which is above every value,
        // so this loop normally leaves it unchanged.
        for (int i = 0; i < values.size(); i++) {
            if (maxValue <=  values.get(i)){
                maxValue = values.get(i);
            }
        }
        // Floor of 20, so small or negative data sets still get a usable scale.
        if(maxValue<20){ //刻度最小显示20
            maxValue = 20;
        }
        Rect bounds = new Rect();
        labelPaint.getTextBounds("分", 0, 1, bounds);
        // Usable height is the view height minus topOffset and two text heights. With height 600,
        // topOffset 70, a text height of 30 and maxValue 30, yScale is 470 / 30, about 15.67px per
        // unit.
        yScale = (viewHeight - topOffset - bounds.height() * 2) / maxValue;
        // With seven values the points fall at steps 1, 5, 9 and so on up to 25, and computePoints
        // shifts each of them right by 13dp.
        xStep = viewWidth / 28 ; //间距 视图总宽度除以28
    }

    //画趋势和气温点
    private void drawChart(Canvas canvas) {

        // With no points there is nothing to draw, not even the fill or the guides.
        if (points == null || points.size() == 0) return;
        List<PointF> mLinePoints = new ArrayList<>(); // 获取 点 坐标
        mLinePoints.addAll(points);
        // Carries the control offset computed at the previous point, so the curve leaves each
        // point along the same tangent it arrived on.
        float controlX = 0f, controlY = 0f;
        curvePath.reset();
        curvePath.moveTo(mLinePoints.get(0).x, mLinePoints.get(0).y);
        for (int i = 1; i < mLinePoints.size(); i++) {
            PointF currentPoint = mLinePoints.get(i);
            PointF prePoint = mLinePoints.get(i - 1);

            // On the first segment the carried offset is zero, so the first control sits on the
            // first point itself.
            float preControlX = prePoint.x + controlX;
            float preControlY = prePoint.y + controlY;
            int nextIndex = i + 1;
            // At the last point the point itself is used as the next neighbour, so its tangent
            // comes from the previous point alone.
            if (nextIndex >= mLinePoints.size()) {
                nextIndex = i;
            }
            PointF nextPoint = mLinePoints.get(nextIndex);
            // Half the gap from the previous to the next point, times smoothness: neighbours at x
            // 100 and 300 give controlX = (200 / 2) * 0.36 = 36.
            controlX = ((nextPoint.x - prePoint.x) / 2) * smoothness;
            controlY = ((nextPoint.y - prePoint.y) / 2) * smoothness;

            float curControlX = currentPoint.x - controlX;
            // When the incoming control is level with this point, the second control is kept level
            // too, so the curve arrives flat.
            float curControlY = preControlY == currentPoint.y ? preControlY : currentPoint.y - controlY;
            curvePath.cubicTo(preControlX, preControlY, curControlX, curControlY, currentPoint.x, currentPoint.y);
        }

        // The background goes first, under the line and the points.
        drawArea(canvas, mLinePoints); //绘制气温背景
        canvas.drawPath(curvePath, linePaint);

        //绘制气温点和文案
        for (int i = 0; i < mLinePoints.size(); i++) {
            float x = mLinePoints.get(i).x;
            float y = mLinePoints.get(i).y;
            String valueString = String.valueOf(values.get(i));
            Rect valueBounds = new Rect();
            valuePaint.getTextBounds(valueString, 0, valueString.length(), valueBounds);
            // A 3dp stroked ring with a 2dp white dot inside it marks each point.
            canvas.drawCircle(x, y, dpToPx(3), pointStrokePaint);
            canvas.drawCircle(x, y, dpToPx(2), dotFillPaint);
            //这里绘制 日期数据
            Rect labelBounds = new Rect();
            // labels.get(i) is read for every value, so labels must hold at least as many entries
            // as values.
            labelPaint.getTextBounds(labels.get(i), 0, labels.get(i).length(), labelBounds);
            //横轴 星期一 二 三
            canvas.drawText(labels.get(i), x - (labelBounds.width() / 2), viewHeight - dpToPx(2), labelPaint);
        }
        measureAxisText(canvas); //准备画布 无实际用途
        // The guides are drawn last, so they lie over the fill, the curve and the points.
        drawGrid(canvas); //参见线
    }

    //初始化画笔
    private void initPaints() {

        valuePaint = new Paint();
        valuePaint.setColor(Color.parseColor("#17CAAA"));
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(toPixels(getContext(), 12));
        valuePaint.setStrokeWidth(toPixels(getContext(), 1));

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#CBF2ED"));
        highlightPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#3B3861"));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(toPixels(getContext(), 11));

        pointStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointStrokePaint.setColor(Color.parseColor("#8BE4D4"));
        pointStrokePaint.setStrokeWidth(toPixels(getContext(), 2));
        pointStrokePaint.setStyle(Paint.Style.STROKE);

        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setColor(Color.WHITE);
        dotFillPaint.setStyle(Paint.Style.FILL);

        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);
        areaPaint.setColor(0x50ffffff); //0x50为透明度，后六位为色值
        areaPaint.setStyle(Paint.Style.FILL);

        // Converted once here. computeScale and computePoints both subtract it.
        topOffset = dpToPx(35);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#B0CAFF"));
        linePaint.setStrokeWidth(toPixels(getContext(), 2));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);


        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(dpToPx(0.5f));

        curvePath = new Path();

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(dpToPx(1));
        gridPaint.setColor(0xffdddddd);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dpToPx(6), dpToPx(5)}, 0);
        gridPaint.setPathEffect(dashPathEffect);
    }

    //计算点的坐标
    private void computePoints() {
        int mEachSpace = dpToPx(13);
        points = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // One leading step, then four steps per point, plus 13dp. With xStep 20 and 13dp at
            // 26px, index 0 sits at x 46 and index 1 at 126.
            float x = xStep + i * 4 * xStep + mEachSpace;
            // Height grows upward from topOffset above the bottom. Height 600, topOffset 70,
            // yScale 15.67 and a value of 25 give y of about 138.
            float y = viewHeight - (yScale * values.get(i)) - topOffset;
            points.add(new PointF(x, y));
            Log.d("toGetXy", "toGetXy: " + values.get(i) + " , " + y);
        }
    }

    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 13dp at density 2.75 is 35.75, and adding 0.5 then
        // truncating gives 36.
        return (int) (dp * scale + 0.5f);
    }

    //传入数据和标签
    public void setData(ArrayList<Float> list, ArrayList<String> listDateTime) {
        this.values = list;
        this.labels = listDateTime;
        // The lists are stored even when empty or null; only the redraw is skipped. With empty
        // lists onDraw later finds no points and draws nothing.
        if (values == null || values.size() <= 0 || labels == null || labels.size() <= 0) {
            return;
        }
        invalidate();
    }

    /**
     * Same rounding as dpToPx, using the given context's density. initPaints uses it for text
     * sizes and stroke widths.
     */
    public int toPixels(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public float findMaxValue(List<Float> list) {
        // Takes the largest value with a floor of 0, raises anything at or below 10 to 10, then
        // adds 20% headroom: a maximum of 25 gives 30, and a maximum of 4 gives 12.
        maxValue = 0;
        for (int i = 0; i < list.size(); i++) {
            if (maxValue < list.get(i)) {
                maxValue = list.get(i);
            }
        }
        if (maxValue <= 10f) {
            maxValue = 10f;
        }
        maxValue = (float) (maxValue * 1.2);
        return maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (values !=null && labels!=null){
            // Scale and points are recomputed before drawing, so new data or a new size takes
            // effect on the next frame.
            maxValue = findMaxValue(values);
            computeScale();
            computePoints();
            drawChart(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }
}
