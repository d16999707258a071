/*
 * Replaces Chronometer's own text with minutes:seconds:hundredths worked out from getBase().
 * start() runs a runnable that reposts itself every 10 ms while ticking is true. stop() clears
 * that flag, drops the queued post and freezes the last reading. setBase and construction redraw
 * at once, so the text is right even before start().
 */
package com.lantenix.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * 计时器：显示 "分:秒:百分秒"（如 01:05:30），这就是读取方（TrainUtils.formatUseTime、成绩页）解析的格式。
 * 文字每 10 ms 由 getBase() 算出，stop() 时定格；setFormat 的前缀不参与显示。
 */
public class CustomChronometer extends Chronometer {

    private boolean ticking;

    /**
     * Draws first, then reposts only while ticking; after stop() a post already running draws once
     * more and ends the chain.
     */
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            if (ticking) {
                postDelayed(this, 10);
            }
        }
    };

    public CustomChronometer(Context context) {
        this(context, null);
    }

    public CustomChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime();
    }

    @Override
    public void setBase(long base) {
        super.setBase(base);
        showTime();
    }

    @Override
    public void start() {
        // Dropping any queued tick first keeps a second start() from running two reposting chains
        // side by side.
        removeCallbacks(tick);
        ticking = true;
        tick.run();
    }

    @Override
    public void stop() {
        if (ticking) {
            ticking = false;
            removeCallbacks(tick);
            showTime();
        }
    }

    private void showTime() {
        // Clamped at zero, so a base later than now shows 00:00:00; e.g. 65300 ms gives
        // 65300/60000 = 1, 65 % 60 = 5, 6530 % 100 = 30, so "01:05:30".
        long ms = Math.max(0, SystemClock.elapsedRealtime() - getBase());
        setText(String.format(Locale.US, "%02d:%02d:%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100));
    }
}
