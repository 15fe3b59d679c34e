package com.fentavel.tools.widget.marquee;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.wyjw.dashizhiyiban.R;

/**
 * Shows one line of text moved by a repeating translation animation. Touches are swallowed, so the
 * user cannot scroll it.
 */
public class HorizontalMarqueeView extends HorizontalScrollView {
    private String text;
    private int textBackgroundColor;
    private int backgroundColor;
    //动画时长（毫秒）
    private int animDuration;
    private boolean leftToRight;
    private boolean bottomToTop;
    private boolean rightToLeft;
    private boolean topToBottom;
    private int textColor;
    private int textSize;

    private TextView textView;
    private ObjectAnimator animator;

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet,
                com.fentavel.tools.R.styleable.HorizontaMarqueeView, i, R.style.def_horizonta_marquee_view_layout);
        int indexCount = typedArray.getIndexCount();

        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = typedArray.getIndex(i2);
            // These are raw positions in the HorizontaMarqueeView styleable. Reordering that
            // attribute declaration changes which field each value lands in.
            if (index == 5) {
                textColor = typedArray.getColor(index, 0);
            } else if (index == 8) {
                textSize = typedArray.getInteger(index, 0);
            } else if (index == 9) {
                textBackgroundColor = typedArray.getColor(index, -1);
            } else if (index == 1) {
                // The attribute is in seconds and is stored in milliseconds: 3 becomes 3000.
                animDuration = typedArray.getInteger(index, 0) * 1000;
            } else if (index == 4) {
                topToBottom = typedArray.getBoolean(index, false);
            } else if (index == 0) {
                bottomToTop = typedArray.getBoolean(index, false);
            } else if (index == 2) {
                rightToLeft = typedArray.getBoolean(index, false);
            } else if (index == 3) {
                leftToRight = typedArray.getBoolean(index, true);
            } else if (index == 6) {
                text = typedArray.getString(index);
            } else if (index == 7) {
                backgroundColor = typedArray.getColor(index, -1);
            }
        }
        typedArray.recycle();
        initView();
    }

    /**
     * The first enabled direction wins, checked in the order left-to-right, right-to-left,
     * top-to-bottom, bottom-to-top. Returns null if none is set. Example: view width 300 and text
     * width 500 gives left-to-right from -500 to 300, so the text starts fully hidden and ends
     * just past the right edge.
     */
    private ObjectAnimator createAnimator() {
        ObjectAnimator ofFloat;
        if (this.leftToRight) {
            ofFloat = ObjectAnimator.ofFloat(this.textView, "translationX", new float[]{(float) (-this.textView.getMeasuredWidth()), (float) getWidth()});

        } else if (this.rightToLeft) {
            ofFloat = ObjectAnimator.ofFloat(this.textView, "translationX", new float[]{(float) getWidth(), (float) (-this.textView.getMeasuredWidth())});

        } else if (this.topToBottom) {
            ofFloat = ObjectAnimator.ofFloat(this.textView, "translationY", new float[]{(float) (-getHeight()), (float) (getHeight() + this.textView.getMeasuredHeight())});
        } else {
            if (this.bottomToTop) {
                ofFloat = ObjectAnimator.ofFloat(this.textView, "translationY", new float[]{(float) (getHeight() + this.textView.getMeasuredHeight()), (float) (-getHeight())});
            } else {
                ofFloat = null;
            }
        }
        return ofFloat;
    }

    private void initView() {
        setHorizontalScrollBarEnabled(false);
        this.textView = new TextView(getContext());
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
        this.textView.setTextSize(2, (float) this.textSize);
        this.textView.setTextColor(this.textColor);
        this.textView.setText(this.text);
        this.textView.setMaxLines(1);

        this.textView.setBackgroundColor(this.textBackgroundColor);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.textView.setLayoutParams(layoutParams);
        addView(this.textView);

        setBackgroundColor(this.backgroundColor);
        // Returning true consumes every touch, which blocks the scroll view's own dragging.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Does nothing until layout gives a non-zero size. onSizeChanged calls it again whenever the
     * size changes, and the animator of the old size is cancelled.
     */
    public void startAnimation() {
        if (getWidth() != 0 && getHeight() != 0) {
            ObjectAnimator createAnimator = createAnimator();
            // no direction enabled: nothing to animate
            if (createAnimator == null) {
                return;
            }
            if (this.animator != null) {
                this.animator.cancel();
            }
            this.animator = createAnimator;
            createAnimator.setDuration((long) this.animDuration);
            createAnimator.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE.
            createAnimator.setRepeatCount(-1);
            createAnimator.start();
        }
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    /** The animation stops while the view is off the window and starts again when it is back. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    /**
     * Takes seconds, like the XML attribute. It only affects animators created after the call.
     */
    public void setAnimDuration(int i) {
        this.animDuration = i * 1000;
    }

    /**
     * Changing the text does not restart the animator, whose start and end values came from the
     * old measured size.
     */
    public void setMarqueeTv(String marqueeTv) {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(marqueeTv);
        }
    }
}
