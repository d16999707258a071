/*
 * Draws a ring and animates a small ball once around it over a configurable cycle time, with play,
 * pause and stop driven by a three-value state. A ValueAnimator running from 0 to 360 degrees
 * converts each value to radians in currentAngle and invalidates the view. onDraw always draws the
 * ring but draws the ball only while the animator is started and running, or when the angle is -1.
 * Animator start and end are forwarded to an IPlayStatusListener, which must be set before play is
 * first called because those callbacks use it without a null check. End also returns the state to
 * stop.
 */
package com.lantenix.widget;

import android.animation.Animator;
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

public class LeftCircleView extends View {

    private Paint mPaint;
    private int mRingColor; //圆环颜色、
    private int mGlobuleColor;  //小球颜色
    private float mRingWidth;   //圆环宽度 即为圆环画笔的strokeWidth
    private float mRingRadius;  //圆环半径
    private float mGlobuleRadius;   //小球半径
    /**
     * Read as an integer number of milliseconds (default 1200) and used as the animator duration.
     */
    private float mCycleTime;   //绕整圈的时间
    /**
     * Holds one of the STATE_ constants below; initAnim starts it at STATE_STOP.
     */
    public int state;   //1 正在播放  2 暂停  3 停止

    /**
     * Radians, moving from 0 up to 2π as the animator advances.
     */
    private float currentAngle; //开始到当前角度 弧度
    private ValueAnimator valueAnimator;

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;

    public LeftCircleView(Context context) {
        this(context, null);
    }

    public LeftCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LeftCircleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CircleView, defStyle, 0);
        // Attributes are read by position within R.styleable.CircleView, so each index depends on
        // the order of that styleable array. Defaults are a gray ring 10 px wide with a 50 px
        // radius and a blue ball with a 25 px radius.
        mRingColor = typedArray.getColor(3,Color.GRAY);
        mGlobuleColor = typedArray.getColor(1,Color.BLUE);
        mRingWidth = typedArray.getDimension(5,10);
        mGlobuleRadius = typedArray.getDimension(2,25f);
        mCycleTime = typedArray.getInteger(0,1200);
        mRingRadius = typedArray.getDimension(4, 50);
        typedArray.recycle();

        mPaint = new Paint();
        initAnim();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        // Any non-exact width falls back to 169 px, capped by the parent's limit under AT_MOST.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            //match_parent , accurate
            width = widthSpecSize;
        } else{
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                //wrap_content
                width = Math.min(169, widthSpecSize);
            } else {
                //unspecified
                width = 169;
            }
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            //match_parent , accurate
            height = heightSpecSize;
        } else{
            // Under AT_MOST the height follows the width, so wrap_content in a 300 by 400 area
            // gives 169 by 169.
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                //wrap_content
                height = Math.min(width,heightSpecSize);
            } else {
                //unspecified
                height = 169;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center sits at half the smaller side. In a 169 px view it is at 84, which fits the
        // default ring radius plus ball radius (50 + 25 = 75).
        int centerXY = Math.min(getWidth(), getHeight()) / 2;
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mRingColor);
        canvas.drawCircle(centerXY,centerXY,mRingRadius,mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mGlobuleColor);
        if(currentAngle == -1){
            drawGlobule(canvas, centerXY);
        }

        // Once the animator has ended, the ball is no longer drawn and only the ring shows.
        if(valueAnimator.isStarted() && valueAnimator.isRunning()){
            drawGlobule(canvas, centerXY);
        }
    }

    public void setIPlayStatusListener(LeftCircleView.IPlayStatusListener listener){
        this.iPlayStatusListener = listener;
    }

    private void drawGlobule(Canvas canvas, int centerXY){
        // Angle 0 puts the ball to the right of the center, and because screen y grows downward,
        // increasing angles move it clockwise. For example, π/2 places it at (c, c + R), directly
        // below the center.
        canvas.drawCircle(centerXY + (float)(mRingRadius * Math.cos(currentAngle)), (float)(centerXY + mRingRadius * Math.sin(currentAngle)), mGlobuleRadius, mPaint);
    }

    public IPlayStatusListener iPlayStatusListener;

    public  interface IPlayStatusListener{
        void start();
        void end();
    }

    private void initAnim() {
        state = STATE_STOP;
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration((long) mCycleTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float currentAngle = (Float) animation.getAnimatedValue();
                // Degrees become radians, so an animated value of 90 becomes π/2.
                LeftCircleView.this.currentAngle = (float)(currentAngle * Math.PI / 180.0);
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                iPlayStatusListener.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs both on natural completion and when stop() calls end(), so the state always
                // returns to stop there.
                state = STATE_STOP;
                iPlayStatusListener.end();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Linear timing moves the ball at a constant angular speed.
        valueAnimator.setInterpolator(new LinearInterpolator());
        ValueAnimatorUtil.resetDurationScale();
    }

    /**
     * From stop the animation restarts at 0 degrees, and from pause it resumes. A call while
     * already playing does nothing.
     */
    public void play() {
        if (state == STATE_STOP) {
            valueAnimator.start();
            state = STATE_PLAYING;
        }else if(state == STATE_PAUSE){
            valueAnimator.resume();
            state = STATE_PLAYING;
        }
    }

    public  void pause() {
        if (state != STATE_PLAYING) {
            return;
        }
        valueAnimator.pause();
        state = STATE_PAUSE;
    }

    public void stop() {
        // ValueAnimator.end() jumps to the final value and fires onAnimationEnd, so the listener's
        // end() runs as well.
        if (valueAnimator.isRunning()) {
            valueAnimator.end();
        }
        state = STATE_STOP;
    }

    public void setDuration(long duration){
        // Only the animator changes; mCycleTime keeps its original value.
        valueAnimator.setDuration(duration);
    }

    public void setRingRadius(int radius){
        // The view is only redrawn, not re-measured, so a larger radius can reach past the
        // measured size.
        mRingRadius = radius;
        invalidate();
    }
}
