/*
 * Draws a ring and a ball that circles it, moved by one ValueAnimator built in the constructor
 * from styled attributes with defaults. The public state field holds STOP, PLAYING or PAUSE. play,
 * pause and stop move between these states by calling start, resume, pause and cancel on the
 * animator, and onDraw reads the state to decide whether to draw the ball. Each animation frame
 * stores the angle in radians and invalidates the view.
 */
package com.lantenix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lantenix.R;
import com.lantenix.utils.ValueAnimatorUtil;

/**
 * 自定义 圆周运动 View：小球沿圆环不停地转，直到暂停或停止
 */
public class CircleView extends View {

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    /**
     * Public so callers can read it; it starts at STOP.
     */
    public int state = STATE_STOP;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRingColor;
    private int mGlobuleColor;
    private float mRingWidth;
    private float mGlobuleRadius;
    private float mRingRadius;
    private float currentAngle;
    private ValueAnimator valueAnimator;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyleAttr, 0);
        mRingColor = typedArray.getColor(R.styleable.CircleView_circleRingColor, Color.GRAY);
        mGlobuleColor = typedArray.getColor(R.styleable.CircleView_circleGlobuleColor, Color.BLUE);
        // When an attribute is unset, the default is used as given, in pixels.
        mRingWidth = typedArray.getDimension(R.styleable.CircleView_circleRingWidth, 10);
        mGlobuleRadius = typedArray.getDimension(R.styleable.CircleView_circleGlobuleRadius, 25);
        mRingRadius = typedArray.getDimension(R.styleable.CircleView_circleRingRadius, 50);
        // Milliseconds per turn.
        int cycleTime = typedArray.getInteger(R.styleable.CircleView_circleCycleTime, 1200);
        typedArray.recycle();

        // One turn from 3 o'clock, clockwise, repeated until pause() or stop().
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration(cycleTime);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Degrees are converted to radians, so 90 becomes π/2. Because y grows downward,
                // that puts the ball at 6 o'clock.
                currentAngle = (float) ((Float) animation.getAnimatedValue() * Math.PI / 180);
                invalidate();
            }
        });
        // Runs on every construction, so the ball keeps moving even when the system animator scale
        // has been changed.
        ValueAnimatorUtil.resetDurationScale();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Style, width and colour are set on every draw because the same paint serves both the
        // ring and the ball.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingColor);
        canvas.drawCircle(cx, cy, mRingRadius, mPaint);
        // The ball shows while playing or paused, not when stopped.
        if (state != STATE_STOP) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGlobuleColor);
            // The ball's centre sits on the ring's radius, whatever the ring width.
            canvas.drawCircle(cx + (float) (mRingRadius * Math.cos(currentAngle)),
                    cy + (float) (mRingRadius * Math.sin(currentAngle)), mGlobuleRadius, mPaint);
        }
    }

    /**
     * From STOP this starts at angle 0, from PAUSE it resumes.
     */
    public void play() {
        if (state == STATE_STOP) {
            // After a cancel, start begins again from 0 degrees.
            valueAnimator.start();
        } else if (state == STATE_PAUSE) {
            valueAnimator.resume();
        }
        // Calling play while already PLAYING changes nothing: the animator keeps running and the
        // state stays PLAYING.
        state = STATE_PLAYING;
    }

    public void pause() {
        // Only a playing ball pauses; from STOP or PAUSE this does nothing.
        if (state == STATE_PLAYING) {
            valueAnimator.pause();
            state = STATE_PAUSE;
        }
    }

    public void stop() {
        // currentAngle keeps its last value, but the redraw after invalidate shows only the ring.
        valueAnimator.cancel();
        state = STATE_STOP;
        invalidate();
    }

    public void setDuration(long duration) {
        // In milliseconds; applies to the turn time from now on.
        valueAnimator.setDuration(duration);
    }

    public void setRingRadius(int radius) {
        // The radius is in pixels. It changes only the drawing, not the measured size of the view.
        mRingRadius = radius;
        invalidate();
    }
}
