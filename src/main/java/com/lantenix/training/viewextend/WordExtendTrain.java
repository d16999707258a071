/*
 * Runs a peripheral-vision drill: one to four text lines, chosen by level, are each filled with a
 * single random character repeated, and on a timer each line grows or shrinks by two characters.
 * The constructor binds the views, applies the level and seeds each line with a doubled character.
 * startTrain shows the layout, starts background music and begins a Handler loop that reschedules
 * itself every trainTime ms. destroy stops the music once and removes pending callbacks, which is
 * what ends the loop.
 */
package com.lantenix.training.viewextend;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.SoundPoolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordExtendTrain {

    @BindView(R.id.layout_ve_word)
    RelativeLayout wordExtendLayout;
    @BindView(R.id.text_view_1)
    TextView mTv1;
    @BindView(R.id.text_view_2)
    TextView mTv2;
    @BindView(R.id.text_view_3)
    TextView mTv3;
    @BindView(R.id.text_view_4)
    TextView mTv4;
    /**
     * Per-line direction flags: true grows the line by two characters per tick, false shrinks it
     * by two.
     */
    private boolean isZheng1 = true;
    private boolean isZheng2 = true;
    private boolean isZheng3 = true;
    private boolean isZheng4 = true;

    /**
     * Number of visible lines, tick interval in ms, and the length at which a growing line turns
     * back; setTrainType sets all three from the level.
     */
    private int wordLines = 1;
    private int trainTime = 1000;
    private int maxLength = 30;

    private String trainLevel = "菜鸟";
    private boolean isDestroyed = false;
    private View rootView;
    private Handler mHandler;

    /**
     * The character currently shown on each line; every tick replaces it with a new random pick.
     */
    private String tv1, tv2, tv3, tv4;

    public WordExtendTrain(View rootView, String trainLevel) {
        ButterKnife.bind(this, rootView);

        this.rootView = rootView;
        this.trainLevel = trainLevel;

        mHandler = new Handler();

        setTrainType();
    }

    private void setTrainType() {
        // An unrecognised level keeps the defaults of 1000 ms, one line and a 30-character limit,
        // and makes no line visible.
        switch (trainLevel) {
            case "菜鸟":
                trainTime = 1000;
                wordLines = 1;
                maxLength = 18;
                mTv1.setVisibility(View.VISIBLE);
                break;
            case "简单":
                trainTime = 500;
                wordLines = 1;
                maxLength = 18;
                mTv1.setVisibility(View.VISIBLE);
                break;
            case "一般":
                trainTime = 500;
                wordLines = 2;
                maxLength = 22;
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                break;
            case "困难":
                trainTime = 300;
                wordLines = 3;
                maxLength = 26;
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.VISIBLE);
                break;
            case "大神":
                trainTime = 300;
                wordLines = 4;
                maxLength = 30;
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv3.setVisibility(View.VISIBLE);
                mTv4.setVisibility(View.VISIBLE);
                break;
        }
        tv1 = getRandomText();
        // Doubling the single character gives each line a starting length of 2, which the grow and
        // shrink steps then change two at a time.
        tv1 += tv1;
        tv2 = getRandomText();
        tv2 += tv2;
        tv3 = getRandomText();
        tv3 += tv3;
        tv4 = getRandomText();
        tv4 += tv4;

        if (wordLines == 1) {
            mTv1.setText(tv1);
        } else if (wordLines == 2) {
            mTv1.setText(tv1);
            mTv2.setText(tv2);
        } else if (wordLines == 3) {
            mTv1.setText(tv1);
            mTv2.setText(tv2);
            mTv3.setText(tv3);
        } else if (wordLines == 4) {
            mTv1.setText(tv1);
            mTv2.setText(tv2);
            mTv3.setText(tv3);
            mTv4.setText(tv4);
        }
    }

    public void startTrain() {
        // Background music starts here and is stopped only in destroy; the fragment's onStop only
        // pauses it.
        wordExtendLayout.setVisibility(View.VISIBLE);
        SoundPoolUtil.getInstance().playBgMusic();
        postDelay();
    }

    private void postDelay() {
        // Each run schedules the next one, so the loop continues until destroy removes the pending
        // callbacks.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // All four characters are redrawn even when fewer lines are shown; only the
                // visible lines get written.
                tv1 = getRandomText();
                tv2 = getRandomText();
                tv3 = getRandomText();
                tv4 = getRandomText();

                if (wordLines == 1) {
                    set1Data();
                } else if (wordLines == 2) {
                    set1Data();
                    set2Data();
                } else if (wordLines == 3) {
                    set1Data();
                    set2Data();
                    set3Data();
                } else if (wordLines == 4) {
                    set1Data();
                    set2Data();
                    set3Data();
                    set4Data();
                }
                // A press sound plays on every tick, whether the lines grew or shrank.
                SoundPoolUtil.getInstance().play(SoundPoolUtil.pressId);
                postDelay();
            }
        }, trainTime);
    }

    private String getRandomText() {
        Random random = new Random();
        List<String> stringList = getStringTextList();
        // The index lies between 0 and the list size minus 1, so each entry is picked with equal
        // chance.
        int index = random.nextInt(stringList.size());
        return stringList.get(index);
    }

    private List<String> getStringTextList() {
        List<String> strings = new ArrayList<>();
        // Each character of this fixed string becomes one entry in the list, in string order.
        String words = "\u56b8\u5759\u583b\u583c\u583d\u5a0f\u5a10\u5a11\u5c30\u5c32\u5d24\u5d60\u5dc4\u5dc5\u5f38\u5f3b\u61d9\u61da\u61db\u61dc\u61dd\u64e1\u64e2\u64e4\u64e5\u64e7\u64e8\u64e9\u64ea\u64eb\u64ed\u64ee\u6448\u5d26\u66d1\u66d2\u66d3\u66d4\u66d5\u66d7\u66d8\u5fbd\u5fbe\u5fbf";
        for (int i = 1; i <= words.length(); i++) {
            String subWord = words.substring(i - 1, i);
            strings.add(subWord);
        }

        return strings;
    }

    public void destroy() {
        // isDestroyed makes the music stop and the layout hiding happen only once, while the
        // handler and root view are cleared on every call.
        if (!isDestroyed) {
            SoundPoolUtil.getInstance().stopBgMusic();
            isDestroyed = true;
            wordExtendLayout.setVisibility(View.GONE);
        }
        rootView = null;
        if (mHandler != null) {
            // Removing every pending callback ends the self-rescheduling loop started in
            // postDelay.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Builds the new text by appending the current character length plus or minus two times. With
     * maxLength 18, the line goes 2, 4, … 18, then turns and shrinks 16, 14, … 4; at 4 the flag
     * flips back and it shrinks once more to 2 before growing again.
     */
    private void set1Data() {
        if (isZheng1) {
            if (mTv1.length() < maxLength) {
                StringBuffer stringBuffer = new StringBuffer(mTv1.length() + 2);
                for (int i = 0; i < mTv1.length() + 2; i++) {
                    stringBuffer.append(tv1);
                }
                mTv1.setText(stringBuffer.toString());
            } else {
                isZheng1 = false;
                // Hitting the limit flips direction and shrinks in the same tick, so the line
                // never goes past maxLength.
                StringBuffer stringBuffer = new StringBuffer(mTv1.length() - 2);
                for (int i = 0; i < mTv1.length() - 2; i++) {
                    stringBuffer.append(tv1);
                }
                mTv1.setText(stringBuffer.toString());
            }
        } else {
            // The flag flips at length 4 but the shrink still runs, so 2 is the shortest length
            // shown.
            if (mTv1.length() <= 4) {
                isZheng1 = true;
            }
            StringBuffer stringBuffer = new StringBuffer(mTv1.length() - 2);
            for (int i = 0; i < mTv1.length() - 2; i++) {
                stringBuffer.append(tv1);
            }
            mTv1.setText(stringBuffer.toString());
        }
    }

    /**
     * Same grow and shrink cycle as set1Data, applied to the second line and its own direction
     * flag.
     */
    private void set2Data() {
        if (isZheng2) {
            if (mTv2.length() < maxLength) {
                StringBuffer stringBuffer = new StringBuffer(mTv2.length() + 2);
                for (int i = 0; i < mTv2.length() + 2; i++) {
                    stringBuffer.append(tv2);
                }
                mTv2.setText(stringBuffer.toString());
            } else {
                isZheng2 = false;
                StringBuffer stringBuffer = new StringBuffer(mTv2.length() - 2);
                for (int i = 0; i < mTv2.length() - 2; i++) {
                    stringBuffer.append(tv2);
                }
                mTv2.setText(stringBuffer.toString());
            }
        } else {
            if (mTv2.length() <= 4) {
                isZheng2 = true;
            }
            StringBuffer stringBuffer = new StringBuffer(mTv2.length() - 2);
            for (int i = 0; i < mTv2.length() - 2; i++) {
                stringBuffer.append(tv2);
            }
            mTv2.setText(stringBuffer.toString());
        }
    }

    /**
     * Same grow and shrink cycle as set1Data, applied to the third line.
     */
    private void set3Data() {
        if (isZheng3) {
            if (mTv3.length() < maxLength) {
                StringBuffer stringBuffer = new StringBuffer(mTv3.length() + 2);
                for (int i = 0; i < mTv3.length() + 2; i++) {
                    stringBuffer.append(tv3);
                }
                mTv3.setText(stringBuffer.toString());
            } else {
                isZheng3 = false;
                StringBuffer stringBuffer = new StringBuffer(mTv3.length() - 2);
                for (int i = 0; i < mTv3.length() - 2; i++) {
                    stringBuffer.append(tv3);
                }
                mTv3.setText(stringBuffer.toString());
            }
        } else {
            if (mTv3.length() <= 4) {
                isZheng3 = true;
            }
            StringBuffer stringBuffer = new StringBuffer(mTv3.length() - 2);
            for (int i = 0; i < mTv3.length() - 2; i++) {
                stringBuffer.append(tv3);
            }
            mTv3.setText(stringBuffer.toString());
        }
    }

    /**
     * Same grow and shrink cycle as set1Data, applied to the fourth line.
     */
    private void set4Data() {
        if (isZheng4) {
            if (mTv4.length() < maxLength) {
                StringBuffer stringBuffer = new StringBuffer(mTv4.length() + 2);
                for (int i = 0; i < mTv4.length() + 2; i++) {
                    stringBuffer.append(tv4);
                }
                mTv4.setText(stringBuffer.toString());
            } else {
                isZheng4 = false;
                StringBuffer stringBuffer = new StringBuffer(mTv4.length() - 2);
                for (int i = 0; i < mTv4.length() - 2; i++) {
                    stringBuffer.append(tv4);
                }
                mTv4.setText(stringBuffer.toString());
            }
        } else {
            if (mTv4.length() <= 4) {
                isZheng4 = true;
            }
            StringBuffer stringBuffer = new StringBuffer(mTv4.length() - 2);
            for (int i = 0; i < mTv4.length() - 2; i++) {
                stringBuffer.append(tv4);
            }
            mTv4.setText(stringBuffer.toString());
        }
    }
}
