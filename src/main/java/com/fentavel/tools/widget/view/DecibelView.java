/*
 * Draws a round decibel gauge: a shadow and face bitmap, ticks swept up to the current reading, a
 * gradient arc, a gradient needle, min and max markers, the number in the middle and a level icon
 * below. setDb turns a reading into an angle at 7 degrees per 2.62 dB and invalidates, and
 * setMinDb and setMaxDb store the marker values the same way. Sizes and colors are read from
 * attributes before the paints and bitmaps are built, since those use them. onSizeChanged fixes
 * the center, the arc rectangle and the gradient, which onDraw reads, so drawing depends on a size
 * pass having happened first.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.wyjw.dashizhiyiban.R;

/**
 * 分贝
 */

public class DecibelView extends View {
    private float needleLength;
    private float tickLength;
    private int tickColor;
    private int baseColor;
    private float textSize;
    private float radius;
    private float outerRadius;
    private   float faceRadius;
    /**
     * Half the span of the dial in degrees; the arc covers twice this, centered on the top of the
     * circle.
     */
    private  float sweepAngle;
    private Matrix rotationMatrix = new Matrix();
    private RectF arcRect;
    private SweepGradient sweepShader;
    Paint basePaint, textPaint, tickPaint, arcPaint, needlePaint, progressPaint,valueTextPaint;

    private  final static float maxTicks = 44.0f;
    private Bitmap maxValueBitmap;
    /**
     * Angle in degrees from the dial's start to the needle, set only by setDb.
     */
    float currentAngle = 0;
    private Bitmap backgroundBitmap;

    int viewHeight, viewWidth, centerX, centerY;

    public DecibelView(Context context) {
        this(context, null);
    }

    public DecibelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Attributes must be read before initPaints, because the paints and the scaled face bitmap use
     * textSize, tickColor, baseColor and faceRadius.
     */
    public DecibelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs, defStyleAttr);
        initPaints();

    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(dpToPx(5.f));
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(baseColor);
        progressPaint.setStrokeWidth(5);

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(baseColor);
        basePaint.setStrokeWidth(dpToPx(3.f));
        basePaint.setStrokeJoin(Paint.Join.ROUND);
        basePaint.setStrokeCap(Paint.Cap.ROUND);

        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(10);
        needlePaint.setStrokeJoin(Paint.Join.ROUND);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);

        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setStyle(Paint.Style.FILL);
        valueTextPaint.setColor(Color.BLACK);
        valueTextPaint.setTextSize(spToPx(20f));
        valueTextPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dpToPx(4.f));
        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_decibel_bg_shadow);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_decibel_bg);
        // The face is stretched to a square of side 2 * faceRadius so it fills the circle drawn at
        // the same radius in onDraw; with the default 402 px radius it becomes 804x804.
        backgroundBitmap = BitmapScaler.scaleToSize(backgroundBitmap, faceRadius * 2, faceRadius * 2);
        iconLevel1 = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_decibel_01);
        iconLevel2 = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_decibel_02);
        iconLevel3 = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_decibel_03);
        iconLevel4 = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_decibel_04);
        iconLevel5 = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_decibel_05);
        iconLevel6 = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_decibel_06);
    }

    private void updateRect() {
        //重新计算当前 RectF的left,top,right,bottom
        arcRect = new RectF();
        // A square around the center with half-side radius, used as the bounds of the gradient
        // arc; it is rebuilt whenever the center moves.
        arcRect.left = centerX - radius;
        arcRect.top = centerY - radius;
        arcRect.right = centerX + radius;
        arcRect.bottom = centerY + radius;
    }
    private void updateShader() {
        //重绘 SweepGradient
        sweepShader = new SweepGradient(centerX, centerY, gradientColors, null);

    }
    private float dpToPx(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, on a screen with density 2, 5 dp gives 10 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }
    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.fentavel.tools.R.styleable.DecibelView, defStyleAttr, 0);
        // The defaults are raw pixels, and a view made in code without attrs gets them all.
        faceRadius = typedArray.getDimension(com.fentavel.tools.R.styleable.DecibelView_dv_faceRadius, 402); // 表盘半径
        radius = typedArray.getDimension(com.fentavel.tools.R.styleable.DecibelView_dv_radius, 325); //刻度半径
        needleLength = typedArray.getDimension(com.fentavel.tools.R.styleable.DecibelView_dv_needleLength, 339);//指针长度
        tickLength = typedArray.getDimension(com.fentavel.tools.R.styleable.DecibelView_dv_tickLength, 342);//刻度的长度
        outerRadius = typedArray.getDimension(com.fentavel.tools.R.styleable.DecibelView_dv_outerRadius, 525);  //弧形外环半径
        textSize = typedArray.getDimension(com.fentavel.tools.R.styleable.DecibelView_dv_textSize, spToPx(60));//字体大小
        tickColor = typedArray.getColor(com.fentavel.tools.R.styleable.DecibelView_dv_tickColor, 0x33ffffff);//刻度线颜色
        baseColor = typedArray.getColor(com.fentavel.tools.R.styleable.DecibelView_dv_baseColor, 0x0bffffff);//最底层的圆圈颜色 好像是
        sweepAngle = typedArray.getFloat(com.fentavel.tools.R.styleable.DecibelView_dv_sweepAngle, 125f);//指针旋转角度
        // The max-value marker bitmap is loaded here whatever the attributes hold.
        maxValueBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.decibel_max_value)).getBitmap();
        typedArray.recycle();

    }
    private float spToPx(float sp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
        return px;
    }
    /**
     * Together with tickAngle this maps readings to angles: an angle is db / 2.62 * 7 degrees.
     */
    private static float dbScale = 2.62f;//1格代表2.62分贝
    private static float tickAngle = 7f;//刻度每格的角度
    private int[] gradientColors = new int[]{0xff2081ff, 0xff43f31c, 0xffffda23, 0xffff3f29};//根据指针旋转而变化的颜色
    private int maxDb;
    private int minDb;

    int dbValue = 0;
    /**
     * Layers stack in drawing order: shadow and face first, then ticks, arc, needle, markers,
     * number and icon, each later one on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(shadowBitmap,centerX  - shadowBitmap.getWidth()/2, centerY-shadowBitmap.getHeight()/2, basePaint);
        basePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, faceRadius, basePaint);//灰色小圆形
        basePaint.setColor(baseColor);//灰色

        canvas.drawBitmap(backgroundBitmap, centerX - faceRadius, centerY - faceRadius, basePaint);

        canvas.save();

        canvas.rotate(-this.sweepAngle+1,centerX,centerY);
        for(int i=0;i<=maxTicks;i++){
        }
        canvas.restore();

        canvas.save();
        canvas.rotate(-this.sweepAngle+1,centerX,centerY);
        // 只画当前角度以内的刻度
        for (float i = 0; i <= (int)currentAngle; i += DecibelView.tickAngle) {
            // The loop steps i by 7 degrees up to the integer part of currentAngle, and a tick is
            // drawn only when the needle is at least half a tick past its start: at currentAngle
            // 24, i runs 0, 7, 14, 21 with diffs 24, 17, 10, 3, so three ticks are drawn and the
            // last is skipped.
            float diff = currentAngle - i;
            if (diff >= tickAngle / 2) {
                canvas.drawLine(centerX, centerY - outerRadius - tickLength,centerX, centerY - outerRadius, tickPaint);
            }
            // Each pass turns the canvas one tick further, so the same line above the center,
            // outside outerRadius, lands at the next angle.
            canvas.rotate(tickAngle, centerX, centerY);//把画布进行旋转
        }
        canvas.restore();

        //绘制 SweepGradient 弧形
        canvas.save();
        // The gradient is turned so its first color lines up with the arc's start at 270 -
        // sweepAngle; with the default 125 the arc runs from 145 to 395 degrees.
        rotationMatrix.setRotate(270f - sweepAngle, centerX, centerY);
        sweepShader.setLocalMatrix(rotationMatrix);
        arcPaint.setShader(sweepShader);//每次画的时候都要设置
        canvas.drawArc(arcRect, 270f-sweepAngle, sweepAngle*2, false, arcPaint);
        arcPaint.setShader(null);
        canvas.restore();

        //画指针
        canvas.save();
        // The needle starts at the same angle as the first tick and turns by currentAngle, so it
        // points at the last tick reached.
        canvas.rotate(-this.sweepAngle+1+currentAngle, centerX, centerY);

        // The needle's gradient turns back as the reading rises: currentAngle 0 gives 270 degrees,
        // and currentAngle 250, the full default span, gives 0.
        float indicatorRotation = (1 - currentAngle / (sweepAngle * 2)) * 270f;
        rotationMatrix.setRotate(indicatorRotation, centerX, centerY);

        sweepShader.setLocalMatrix(rotationMatrix);
        needlePaint.setShader(sweepShader);//每次画的时候都要设置
        canvas.drawLine(centerX, centerY - outerRadius - needleLength, centerX, centerY - outerRadius, needlePaint);

        needlePaint.setShader(null);

        //最大值标记
        canvas.rotate((float)-this.sweepAngle+(this.maxDb*1/dbScale * tickAngle),centerX,centerY);
        // The marker's left edge sits on the center line, 10 dp above the top of the face.
        canvas.drawBitmap(maxValueBitmap,centerX,centerY-faceRadius -  dpToPx(10),textPaint);
        canvas.restore();


        canvas.save();
        //最小值标记
        canvas.rotate((float)-this.sweepAngle+(this.minDb*1/dbScale * tickAngle),centerX,centerY);
        canvas.drawBitmap(maxValueBitmap,centerX,centerY-faceRadius -  dpToPx(10),textPaint);
        canvas.restore();

        //画分贝数值
        float ascent = -textPaint.ascent();
        float width = textPaint.measureText(dbValue + "");//绘制该字串的水平后的距离
        canvas.drawText(dbValue + "", centerX - width / 2.f, centerY + ascent / 2.f+20f, textPaint);//在屏幕中间画进度数字

        // Thresholds are strict, so a reading of exactly 60 picks iconLevel3 and only readings
        // above 100 pick iconLevel6; anything 20 or below, negatives included, picks iconLevel1.
        int db = dbValue;
        if (db > 100) {
            currentIcon = iconLevel6;
        } else if (db > 80) {
            currentIcon = iconLevel5;
        } else if (db > 60) {
            currentIcon = iconLevel4;
        } else if (db > 40) {
            currentIcon = iconLevel3;
        } else if (db > 20) {
            currentIcon = iconLevel2;
        } else {currentIcon = iconLevel1;}
        // The icon is centered across and its top sits radius below the center.
        canvas.drawBitmap(currentIcon,centerX - (currentIcon.getWidth()/2),centerY+radius,null);

    }

    private Bitmap iconLevel1, iconLevel2, iconLevel3, iconLevel4, iconLevel5, iconLevel6;
    private Bitmap currentIcon ;
    private Bitmap shadowBitmap;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        centerX = viewWidth / 2;
        viewHeight = getHeight();
        // centerY is 180 dp plus the tick radius from the top, whatever the view height, while
        // centerX follows the width.
        centerY = (int) (dpToPx(180) + radius);
        // updateRect and updateShader read the new center, so they must run after it is set;
        // onDraw reads arcRect and sweepShader, which stay null until this has run once.
        updateRect();
        updateShader();
    }
    //当前角度 current angle
    public void setDb(float db) {
        // The display keeps only the integer part, while the angle uses the full value:
        // setDb(52.4) shows 52 and gives 52.4 / 2.62 * 7 = 140 degrees.
        dbValue = (int) db;
        currentAngle = (db/dbScale) *tickAngle;
        invalidate();
    }

    public void setMaxDb(int max) {
        // Both setters only store the value and invalidate; the marker angle is worked out in
        // onDraw.
        maxDb = max;invalidate();
    }
    public void setMinDb(int min) {
        minDb = min;
        invalidate();
    }
}
