/*
 * Draws two equal rings side by side, with a filled ball riding the left ring at the angle held in
 * currentAngle. Two linear animators each sweep that angle once around in the cycle time and,
 * through their end listeners, start each other while state is playing, so the ball loops until
 * stop. play, pause and stop move state between stopped, playing and paused. Attaching to or
 * detaching from a window resumes or pauses both animators while playing. A separate eased
 * animator from startCirMotion also writes currentAngle.
 */
package com.lantenix.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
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

/**
 * 自定义 锥八 View
 */
public class ZEightCircleView extends View {

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    private Paint mPaint;
    private int mRingColor;
    private int mGlobuleColor;
    private float mRingWidth;
    private float mGlobuleRadius;
    /**
     * 完成一次循环需要的时间
     */
    private float mCycleTime;
    /**
     * 圆环半径
     */
    private float mRingRadius;
    /**
     * Ball angle in radians, set by the animator listeners; its default of 0 puts the ball at the
     * right-most point of the left ring.
     */
    private float currentAngle;

    /**
     * 播放状态
     */
    public int state;

    /**
     * 绘制圆形动画
     */
    private ValueAnimator valueAnimator;
    /**
     * Runs after valueAnimator ends and starts it again in turn, with the same 0 to 360 sweep.
     */
    private ValueAnimator valueAnimator2;

    public ZEightCircleView(Context context) {
        // Each constructor ends in the three-argument one, so attributes are always read and the
        // animators always built.
        this(context, null);
    }

    public ZEightCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZEightCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyleAttr, 0);
        mRingColor = typedArray.getColor(R.styleable.CircleView_circleRingColor, Color.GRAY);
        mGlobuleColor = typedArray.getColor(R.styleable.CircleView_circleGlobuleColor, Color.BLUE);
        mRingWidth = typedArray.getDimension(R.styleable.CircleView_circleRingWidth, 10);
        mGlobuleRadius = typedArray.getDimension(R.styleable.CircleView_circleGlobuleRadius, 25);
        // The cycle time is read as a whole number, default 3000, and used in milliseconds as the
        // animator duration.
        mCycleTime = typedArray.getInteger(R.styleable.CircleView_circleCycleTime, 3000);
        mRingRadius = typedArray.getDimension(R.styleable.CircleView_circleRingRadius, 50);
        typedArray.recycle();
        mPaint = new Paint();
        // Runs after the attributes are read, because the animators take their duration from
        // mCycleTime.
        initAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two rings side by side need twice the height in width: width becomes 338 when
        // unconstrained and at most 338 under AT_MOST. Height under AT_MOST is half the width, so
        // a 400 px height limit yields 338 × 169.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(338, widthSize);
            } else {
                widthSize = 338;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(widthSize / 2, heightSize);
            } else {
                // With no limit the height is a fixed 169, half the unconstrained width, whatever
                // width was chosen.
                heightSize = 169;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centerPoint is half the shorter side. For 338 × 169 the ring centers are at x = 84 and x
        // = 252, so the second ring fits when the view is about twice as wide as tall.
        int width = Math.min(getWidth(), getHeight());
        int centerPoint = width / 2;
        // One paint serves both the rings and the ball, so style and color are reset on every
        // draw.
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mRingColor);
        //绘制两个标准圆，圆心分别是(centerPoint,centerPoint) (3*centerPoint,centerPoint)
        canvas.drawCircle(centerPoint, centerPoint, mRingRadius, mPaint);
        canvas.drawCircle(centerPoint * 3, centerPoint, mRingRadius, mPaint);

        // Switched to fill for the ball; the stroke width set above does not change a filled
        // circle.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mGlobuleColor);

        // Only a value of -1 starts the eased motion here; the sweeps from the paired animators
        // run from 0 up to 2π.
        if (currentAngle == -1) {
            startCirMotion();
        }
        drawGlobule(canvas, centerPoint);
    }

    /**
     * Places the ball on the left ring only, since the x center is centerPoint. With centerPoint
     * 84 and radius 50, angle 0 gives (134, 84) and π/2 gives (84, 134), below the center, so
     * rising angles turn clockwise on screen.
     */
    private void drawGlobule(Canvas canvas, float centerPoint) {
        canvas.drawCircle(
                (float) (mRingRadius * Math.cos(currentAngle)) + centerPoint,
                (float) (centerPoint + mRingRadius * Math.sin(currentAngle)),
                mGlobuleRadius,
                mPaint
        );
    }

    /**
     * 圆圈走动的动画
     */
    public void startCirMotion() {
        // Sweeps from 90 to 450 degrees, a full turn starting and ending at the bottom of the
        // ring, repeating forever. The animator is not stored in a field, so pause, stop and the
        // window callbacks leave it running.
        ValueAnimator animator = ValueAnimator.ofFloat(90, 90 + 360);
        animator.setDuration((long) mCycleTime).setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentAngle = (float) (currentValue * Math.PI / 180f);
                invalidate();
            }
        });
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Eases each turn around its midpoint: input 0 gives 0, 0.25 gives about 0.354,
                // 0.5 gives 0.5 from both branches and 1 gives 1. The ball therefore slows almost
                // to a halt at the top of the ring (270 degrees) and then speeds up again.
                return input < 0.5 ? (float) Math.sin(input * Math.PI) / 2 : (1 - (float) Math.sin(input * Math.PI) / 2);
            }
        });
        animator.start();
    }

    private void initAnim() {
        state = STATE_STOP;
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration((long) mCycleTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentAngle = (float) (currentValue * Math.PI / 180f);
                invalidate();
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hands over to the second animator only while playing; stop sets state first, so
                // ending from stop does not restart the loop.
                if (state == STATE_PLAYING) {
                    valueAnimator2.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator2 = ValueAnimator.ofFloat(0, 360);
        valueAnimator2.setDuration((long) mCycleTime);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentValue = (Float) animation.getAnimatedValue();
                currentAngle = (float) (currentValue * Math.PI / 180f);
                invalidate();
            }
        });
        valueAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == STATE_PLAYING) {
                    valueAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator2.setInterpolator(new LinearInterpolator());
    }

    /**
     * 开始播放
     */
    public void play() {
        // From stopped, a fresh loop starts with the first animator. From paused, both animators
        // are resumed, since either may be the one mid-sweep. Calls while already playing do
        // nothing.
        if (state == STATE_STOP) {
            valueAnimator.start();
            state = STATE_PLAYING;
        } else if (state == STATE_PAUSE) {
            valueAnimator.resume();
            valueAnimator2.resume();
            state = STATE_PLAYING;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Only a playing view is paused; otherwise state stays as it is.
        if (state != STATE_PLAYING) {
            return;
        }
        valueAnimator.pause();
        valueAnimator2.pause();
        state = STATE_PAUSE;
    }

    /**
     * 停止播放
     */
    public void stop() {
        // State changes before the end calls, so the end listeners, which check for playing, do
        // not start the other animator.
        state = STATE_STOP;
        valueAnimator.end();
        valueAnimator2.end();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == STATE_PLAYING) {
            valueAnimator.resume();
            valueAnimator2.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses animation while off screen, but state stays playing so reattaching resumes it.
        if (state == STATE_PLAYING) {
            valueAnimator.pause();
            valueAnimator2.pause();
        }
        super.onDetachedFromWindow();
    }

    public void setDuration(long duration) {
        // Only the first animator takes the new duration; the second keeps the attribute cycle
        // time, so alternate turns can differ in length.
        valueAnimator.setDuration(duration);
    }

    public void setRingRadius(int radius) {
        // Redraws with the new radius but does not remeasure the view.
        mRingRadius = radius;
        invalidate();
    }

}
