/*
 * Runs one shared countdown at a time through a lazily created singleton and a static
 * CountDownTimer, passing each tick and the finish to the caller's OnCountDown. Starting a new
 * countdown first tears down any running one, so each call normally builds a fresh timer with the
 * new durations and callback.
 */
package com.lantenix.utils;

import android.os.CountDownTimer;

public class CoundDownUtils {
    public static CoundDownUtils mInstance;
    private static CountDownTimer mTimer;
    public boolean isRunning = false;
    public boolean isStop = false;
    public static CoundDownUtils getInstance() {
        if(mInstance == null) {
            mInstance = new CoundDownUtils();
        }
        return mInstance;
    }
    //countDownInterval 控制倒计时间隔
    public void countDown(long millisInFuture,long countDownInterval,final OnCountDown onCountDown){
        if(isRunning){
            destroy();
        }
        if(mTimer == null){
            mTimer = new CountDownTimer(millisInFuture,countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                        onCountDown.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // isStop, set by stop, keeps a stopped countdown from reporting its finish to
                    // the callback.
                    if (isStop == false) {
                        onCountDown.onFinish();
                    }
                }
            };
        }
        mTimer.start();
        isStop = false;
        isRunning = true;
    }
    public void destroy(){
        if(mTimer != null && isRunning) {
            mTimer.cancel();
            mTimer = null;
            isRunning = false;
        }
    }


    //停止定时器
    public void stop(){
        // stop leaves mTimer and isRunning as they are, so the next countDown still goes through
        // destroy and starts a new timer.
        if(mTimer!=null&&isRunning){
            isStop = true;
            mTimer.cancel();
        }
    }
    public interface OnCountDown{
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
