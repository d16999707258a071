/*
 * Spins the image endlessly at constant speed, one turn per 3 s by default, by animating the
 * view's rotation property from 0 to 360 degrees. play() toggles: it starts from STOP, resumes
 * from PAUSE and pauses while PLAYING, and the public state field records which. stop() ends the
 * animation and returns to STOP.
 */
package com.lantenix.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class RotateImageView extends AppCompatImageView {

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    public int state;
    private ObjectAnimator objectAnimator;

    public RotateImageView(Context context) {
        super(context);
        init();
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        state = STATE_STOP;
        // ObjectAnimator locates setRotation through this property name, so the string must stay
        // "rotation".
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Each call moves one step through the cycle STOP to PLAYING to PAUSE to PLAYING, so a single
     * button can drive it.
     */
    public void play(){
        if (state == STATE_STOP){
            objectAnimator.start();
            state = STATE_PLAYING;
        }else if (state == STATE_PAUSE){
            objectAnimator.resume();
            state = STATE_PLAYING;
        }else if (state == STATE_PLAYING){
            objectAnimator.pause();
            state = STATE_PAUSE;
        }
    }


    public void stop(){
        objectAnimator.end();
        state = STATE_STOP;
    }

    public void setDuration(long time){
        objectAnimator.setDuration(time);
    }
}
