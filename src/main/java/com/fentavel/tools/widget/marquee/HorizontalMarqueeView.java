/*
 * Scrolls a single line of text across a HorizontalScrollView by animating the child TextView's
 * translation, not by scrolling. The constructor reads colours, size, text, duration and direction
 * from styled attributes, then builds the child; the animator is built only once the view has a
 * non-zero size, is rebuilt on each size change or attach, and is cancelled on detach. One
 * direction is used, chosen in the order left-to-right, right-to-left, top-to-bottom,
 * bottom-to-top, and all touches are swallowed so the user cannot scroll it.
 */
package com.fentavel.tools.widget.marquee;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.wyjw.dashizhiyiban.R;

public class HorizontalMarqueeView extends HorizontalScrollView {
    private String text;
    private int textBackgroundColor;
    private int backgroundColor;
    //动画时长（毫秒）
    private int animDuration;
    /**
     * Only the first true flag in createAnimator's order counts; if none is set there is no
     * animation.
     */
    private boolean leftToRight;
    private boolean bottomToTop;
    private boolean rightToLeft;
    private boolean topToBottom;
    private int textColor;
    /**
     * Whole number taken as sp in initView.
     */
    private int textSize;

    private TextView textView;
    private ObjectAnimator animator;

    public HorizontalMarqueeView(Context context) {
        this(context, null);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HorizontalMarqueeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet,
                com.fentavel.tools.R.styleable.HorizontaMarqueeView, defStyleAttr, R.style.def_horizonta_marquee_view_layout);
        // getIndexCount covers only attributes that have a value from the layout or the default
        // style, so every unset field keeps its Java default: false, 0 or null.
        int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_textColor) {
                textColor = typedArray.getColor(index, 0);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_textSize) {
                textSize = typedArray.getInteger(index, 0);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_textBackgroundColor) {
                textBackgroundColor = typedArray.getColor(index, Color.WHITE);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_animDuration) {
                // The attribute is in seconds: a value of 8 gives 8000 ms.
                animDuration = typedArray.getInteger(index, 0) * 1000;
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_topToBottom) {
                topToBottom = typedArray.getBoolean(index, false);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_bottomToTop) {
                bottomToTop = typedArray.getBoolean(index, false);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_rightToLeft) {
                rightToLeft = typedArray.getBoolean(index, false);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_leftToRight) {
                leftToRight = typedArray.getBoolean(index, true);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_text) {
                text = typedArray.getString(index);
            } else if (index == com.fentavel.tools.R.styleable.HorizontaMarqueeView_hmv_backgroundColor) {
                backgroundColor = typedArray.getColor(index, Color.WHITE);
            }
        }
        // initView reads the fields just filled, so it must run after the loop.
        typedArray.recycle();
        initView();
    }

    /**
     * Start and end values come from the current measured sizes and stay fixed in the animator.
     * With the view 1080 px wide and the text view measured at 400 px, left-to-right runs
     * translationX from -400, text just off the left edge, to 1080, just off the right edge;
     * right-to-left runs the same values in reverse.
     */
    private ObjectAnimator createAnimator() {
        ObjectAnimator newAnimator;
        if (this.leftToRight) {
            newAnimator = ObjectAnimator.ofFloat(this.textView, "translationX", -this.textView.getMeasuredWidth(), getWidth());

        } else if (this.rightToLeft) {
            newAnimator = ObjectAnimator.ofFloat(this.textView, "translationX", getWidth(), -this.textView.getMeasuredWidth());

        } else if (this.topToBottom) {
            // Vertical travel uses the view height: for a 100 px view and 40 px text, translationY
            // goes from -100 to 140.
            newAnimator = ObjectAnimator.ofFloat(this.textView, "translationY", -getHeight(), getHeight() + this.textView.getMeasuredHeight());
        } else {
            if (this.bottomToTop) {
                newAnimator = ObjectAnimator.ofFloat(this.textView, "translationY", getHeight() + this.textView.getMeasuredHeight(), -getHeight());
            } else {
                newAnimator = null;
            }
        }
        return newAnimator;
    }

    private void initView() {
        setHorizontalScrollBarEnabled(false);
        this.textView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
        this.textView.setTextColor(this.textColor);
        this.textView.setText(this.text);
        this.textView.setMaxLines(1);

        this.textView.setBackgroundColor(this.textBackgroundColor);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.textView.setLayoutParams(layoutParams);
        // HorizontalScrollView accepts only one child, so this TextView must stay the only view
        // added.
        addView(this.textView);

        setBackgroundColor(this.backgroundColor);
        // Returning true consumes every touch, so drags never scroll the view or disturb the
        // translation.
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
            ObjectAnimator newAnimator = createAnimator();
            // no direction enabled: nothing to animate
            if (newAnimator == null) {
                return;
            }
            // The old animator is cancelled only after a new one exists, so with no direction set
            // any running animation is left alone.
            if (this.animator != null) {
                this.animator.cancel();
            }
            this.animator = newAnimator;
            newAnimator.setDuration(this.animDuration);
            newAnimator.setInterpolator(new LinearInterpolator());
            // Repeats forever; each repeat restarts from the start value, giving a continuous
            // loop.
            newAnimator.setRepeatCount(ValueAnimator.INFINITE);
            newAnimator.start();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the size may still be zero, in which case onSizeChanged does the
        // real start.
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
     * Takes seconds, so 3 becomes 3000 ms, and does not touch a running animator; it applies from
     * the next startAnimation.
     */
    public void setAnimDuration(int seconds) {
        this.animDuration = seconds * 1000;
    }

    /**
     * Changes only the text; the running animator keeps the travel range computed from the earlier
     * measured size until startAnimation runs again.
     */
    public void setMarqueeTv(String marqueeTv) {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(marqueeTv);
        }
    }
}
