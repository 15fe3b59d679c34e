/*
 * Draws a line of text on a SurfaceView from a background thread, moving it a few pixels per frame
 * and wrapping it back to the far side. setText measures the text and picks the starting offset;
 * startScroll launches a ScrollThread whose loop locks the canvas, moves scrollOffset, draws and
 * sleeps for a time derived from speed. Surface callbacks flip the thread's running flag, and when
 * looping is off the end of each pass posts a message to the handler, which stops the thread and
 * calls onCycleComplete on the handler's thread. drawStaticText is a one-off centred draw that
 * does not use the thread.
 */
package com.fentavel.tools.widget.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.fentavel.tools.R;

public class MarqueeView extends SurfaceView implements SurfaceHolder.Callback {
    public Context  context;
    /**
     * X of the text's left edge on the canvas, written by the scroll thread and by
     * setTextInternal.
     */
    public int      scrollOffset = 0;
    /**
     * Pixels moved per frame; also used in the per-frame sleep calculation.
     */
    public int      scrollStep   = 5;
    OnMarqueeListener marqueeListener;
    private TextPaint     textPaint;
    private SurfaceHolder holder;
    private ScrollThread  scrollThread;
    private String        text;
    private float         textSize    = 100.0F;
    private float         strokeWidth = 1.0F;
    private int           textColor   = -65536;
    private int           textWidth   = 0;
    private int           textHeight  = 0;
    private int           defaultColor = Color.BLACK;
    private int           backgroundColor    = 0;
    /**
     * Numerator of the per-frame sleep, so a larger value scrolls more slowly.
     */
    private int           speed;
    private int           direction;
    private boolean       loopScroll;
    /**
     * Non-zero makes setText start the text at the right edge of the padded display width; 0
     * starts it at x 0.
     */
    private int           fillMode;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the view, so message
     * 100 sent from the scroll thread runs stopScroll and the listener there instead of on the
     * scroll thread.
     */
    Handler               handler       = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 100) {
                stopScroll();
                if (marqueeListener != null) {
                    marqueeListener.onCycleComplete();
                }
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView, defStyleAttr, 0);
        this.textColor = typedArray.getColor(R.styleable.MarqueeView_mv_textColor, Color.RED);
        // getDimension converts the attribute's unit to pixels; the 48 fallback is already pixels.
        this.textSize = typedArray.getDimension(R.styleable.MarqueeView_mv_textSize, 48.0F);
        this.strokeWidth = typedArray.getFloat(R.styleable.MarqueeView_mv_strokeWidth, 0.0F);
        // When false, each time the text wraps the handler stops scrolling and fires
        // onCycleComplete.
        this.loopScroll = typedArray.getBoolean(R.styleable.MarqueeView_mv_loopScroll, false);
        this.fillMode = typedArray.getInt(R.styleable.MarqueeView_mv_fillMode, 0);
        this.direction = typedArray.getInt(R.styleable.MarqueeView_mv_direction, 0);
        this.speed = typedArray.getInt(R.styleable.MarqueeView_mv_speed, 20);
        this.backgroundColor = typedArray.getColor(R.styleable.MarqueeView_mv_backgroundColor, Color.RED);
        typedArray.recycle();
        this.holder = getHolder();
        this.holder.addCallback(this);
        this.textPaint = new TextPaint();
        this.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        // Puts the surface above the window and gives it an alpha channel, so pixels cleared each
        // frame show what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setBackgroundColor(this.backgroundColor);
    }

    public void startScroll() {
        // A start while a thread is running is ignored. A thread whose running flag was cleared, or
        // that has ended, is replaced by a new one.
        if(scrollThread!=null&&scrollThread.running&&scrollThread.isAlive()){
            return;
        }
        // The thread captures the holder stored now; surfaceCreated may replace the field later
        // but not the thread's copy.
        this.scrollThread = new ScrollThread(this.holder);
        this.scrollThread.start();
    }

    public void stopScroll() {
        if (this.scrollThread != null) {
            this.scrollThread.running = false;
            // The interrupt cuts short a sleep in scrollFrame; the exception is caught there and
            // the loop then sees running false and ends.
            this.scrollThread.interrupt();
        }
        // Clearing the field lets the next startScroll build a new thread.
        this.scrollThread = null;
    }

    /**
     * Size, colour and stroke are applied to the paint only here, so setTextColor and setTextSize
     * take effect at the next setText. textHeight is the font's bottom metric, not the full line
     * height.
     */
    protected void setTextInternal(String text) {
        this.text = text;
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.textColor); //设置文字颜色
        this.textPaint.setStrokeWidth(this.strokeWidth); //设置前景色描边宽
        this.textPaint.setFakeBoldText(true); //true为粗体，false为非粗体
        this.textWidth = (int) this.textPaint.measureText(this.text);
        this.textHeight = (int) this.textPaint.getFontMetrics().bottom;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayWidth = windowManager.getDefaultDisplay().getWidth();
        if (this.fillMode != 0) {
            // Starts the text just past the right edge when the view spans the display: a 1080 px
            // display with 20 px padding each side gives offset 1040.
            this.scrollOffset = displayWidth - getPaddingLeft() - getPaddingRight();
        } else {
            this.scrollOffset = 0;
        }
        setBackgroundColor(this.backgroundColor);
    }

    /**
     * Only stores the colour; it is applied at the next setText.
     */
    public void setBackground(int color) {
        this.backgroundColor = color;
    }

    public void setOnMarqueeListener(OnMarqueeListener listener) {
        this.marqueeListener = listener;
    }

    /**
     * 设置滚动时间
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }


    /**
     * 设置滚动的文字
     */
    public void setText(String text) {
        // Null or empty text is ignored, keeping whatever was set before.
        if (!TextUtils.isEmpty(text)) {
            setTextInternal(text);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sets the flag on an existing thread only; no thread is created here.
        if (this.scrollThread != null) {
            this.scrollThread.running = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag lets run end after the current frame; startScroll later creates a
        // fresh thread.
        if (this.scrollThread != null) {
            this.scrollThread.running = false;
        }
    }

    class ScrollThread extends Thread {
        private SurfaceHolder holder;
        public volatile boolean running;

        public ScrollThread(SurfaceHolder holder) {
            this.holder = holder;
            this.running = true;
        }

        public void scrollFrame() {
            try {
                synchronized (this.holder) {
                    // With no text yet the thread idles, checking once a second.
                    if (TextUtils.isEmpty(text)) {
                        Thread.sleep(1000);
                        return;
                    }
                    Canvas canvas = this.holder.lockCanvas();
                    if (canvas == null) {
                        // No surface yet: wait for it instead of failing at once again.
                        Thread.sleep(100);
                        return;
                    }
                    int paddingLeft = MarqueeView.this.getPaddingLeft();
                    int paddingRight = MarqueeView.this.getPaddingRight();
                    int contentWidth = MarqueeView.this.getWidth() - paddingLeft - paddingRight;
                    // Centres the text vertically: ascent is negative, so for a 100 px canvas,
                    // ascent -40 and descent 10, the baseline is 50 + 15 = 65.
                    int baselineY = (int) (canvas.getHeight() / 2 - (MarqueeView.this.textPaint.descent() + MarqueeView.this.textPaint.ascent()) / 2.0F);
                    int k;

                    // Direction 0 moves left and wraps to x = contentWidth (the drawable width inside
                    // the padding) once the right edge passes 0. Any other value moves right and
                    // wraps to -textWidth once the left edge reaches contentWidth.
                    if (direction == 0) {
                        if (scrollOffset <= -textWidth) {
                            if (!loopScroll) {
                                // The stop is handled later on the handler's thread, so the scroll
                                // thread may draw more frames, already wrapped, before running
                                // goes false.
                                handler.sendEmptyMessage(100);
                            }
                            // Example: textWidth 500 and contentWidth 1000 move the offset down by
                            // 5 until it reaches -500, then jump it to 1000.
                            scrollOffset = contentWidth;
                        } else {
                            scrollOffset -= scrollStep;
                        }
                    } else {
                        k = scrollOffset;
                        if (k >= contentWidth) {
                            if (!loopScroll) {
                                handler.sendEmptyMessage(100);
                            }
                            scrollOffset = -textWidth;
                        } else {
                            scrollOffset = (k + scrollStep);
                        }
                    }
                    // Clearing with CLEAR wipes the previous frame to full transparency before the
                    // text is drawn again.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.drawText(MarqueeView.this.text, MarqueeView.this.scrollOffset, baselineY, MarqueeView.this.textPaint);
                    this.holder.unlockCanvasAndPost(canvas);
                    // Example: textWidth 500 over 5 characters gives 100 px each. With step 5 that
                    // is 20 steps per character, so speed 20 sleeps 20 / 20 = 1 ms per frame. A
                    // quotient of 0 is raised to 1 ms; a step count of 0 (glyphs under 5 px) counts as 1,
                    // and text of spaces alone counts as one character.
                    k = MarqueeView.this.textWidth / Math.max(1, MarqueeView.this.text.trim().length()); //每个字符的平均宽度
                    k = Math.max(1, k / MarqueeView.this.scrollStep); //每个字符宽度对应的滚动步数
                    Thread.sleep(MarqueeView.this.speed / k == 0 ? 1 : MarqueeView.this.speed / k);
                }

            } catch (Exception e) {
                // Any failure, interruption included, is printed and the frame skipped; run keeps
                // looping while running is true.
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Only the flag ends the loop; stopScroll and surfaceDestroyed clear it.
            while (this.running) {
                scrollFrame();
            }
        }
    }

    public interface OnMarqueeListener {
        void onCycleComplete();
    }

    /**
     * Draws the text once, horizontally centred, 500 ms later and without the scroll thread.
     * Nothing is drawn if the surface does not exist by then.
     */
    public void drawStaticText() {
        // Runs on the view's thread via postDelayed and needs text already set by setText.
        // Example: a canvas 1000 px wide and text 400 px wide give x 300.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                Canvas canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//需要透明背景 绘制之前刷一下背景
                int x = canvas.getWidth() / 2 - textWidth / 2;
                int y = (int) (canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0F);
                canvas.drawText(text, x, y, textPaint);
                holder.unlockCanvasAndPost(canvas);
            }
        }, 500);
    }
}
