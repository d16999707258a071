/*
 * Runs a figure-eight tracking drill: two paired circle views play alternating half-loops, the
 * user counts the loops and types the count, and the answer is scored on a result panel. The level
 * string fixes loop duration, ring radius and the range the hidden count is drawn from.
 * startHTrain runs the horizontal stage and startZTrain the vertical one, and both share
 * rotateNumbers, turnNumbers and the score counters. Two correct answers pass a stage, a
 * horizontal pass leads to the vertical stage, and the drill's outcome leaves as an EventBus
 * message.
 */
package com.lantenix.learn;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.BottomCircleView;
import com.lantenix.widget.LeftCircleView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.RightCircleView;
import com.lantenix.widget.TopCircleView;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class NewCircleMoveTrain {
    /**
     * Event names posted by nextTest: the passed one after the vertical stage is passed, the error
     * one after a wrong answer once eight or more answers have been given.
     */
    public static String HCircleMoveTrainPassed = "h_circle_move_passed";
    public static String HCircleMoveTrainError = "h_circle_move_error";
    //水平动
    @BindView(R.id.h_circle_left)
    LeftCircleView leftHCircleView;
    @BindView(R.id.h_circle_right)
    RightCircleView rightHCircleView;
    @BindView(R.id.layout_h8)
    ConstraintLayout mLayoutH8;
    @BindView(R.id.layout_z8)
    ConstraintLayout mLayoutZ8;

    //Z轴动
    @BindView(R.id.z_circle_top)
    TopCircleView topCircleView;
    @BindView(R.id.z_circle_bottom)
    BottomCircleView bottomCircleView;
    @BindView(R.id.learn_answer_view)
    AnswerKeyboard mAnswerKeyboard;
    @BindView(R.id.train_ve_resultview)
    ResultView trainVeResultView;

    /**
     * Read by the result buttons and showAnswerView to choose which stage to restart or which
     * layout to hide; set only by startHTrain and startZTrain.
     */
    private String trainType = "h_8";//动画类型：h_8=水平平面8字  z_8=垂直平面8字
    private String trainLevel = "1";
    /**
     * These defaults survive only when the level is not "1" to "8", because setAnimDuration
     * overwrites both for those levels.
     */
    private int animDuration = 3000;
    private int ringRadius = ResourceHelper.getDimension(R.dimen.dp_200);
    private String answerNumbers;

    private boolean isDestroyed = false;

    /**
     * turnNumbers is the hidden loop count the user must report; rotateNumbers counts loops played
     * in the current run, from 1 up to turnNumbers.
     */
    private int turnNumbers = 1;
    private int rotateNumbers = 1;
    /**
     * doTimes counts every non-empty answer across both stages and is never reset, so once it
     * reaches 8 a wrong answer ends the drill; rightTimes is reset only on moving to the vertical
     * stage.
     */
    private int doTimes = 0;
    private int rightTimes = 0;

    public NewCircleMoveTrain(View view, String level) {
        // Binding must come first, since every later step in the constructor touches the bound
        // views.
        ButterKnife.bind(this, view);
        this.trainLevel = level;
        setAnimDuration();

        mAnswerKeyboard.setOnConfirmListener(new AnswerKeyboard.OnConfirmListener() {
            @Override
            public void onConfirm(String str) {
                // An empty entry is ignored by checkAnswer, so after hiding the keyboard neither
                // it nor the result panel is visible.
                mAnswerKeyboard.setVisibility(View.GONE);
                checkAnswer(str);
            }
        });

        trainVeResultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int action) {
                // 答错且已答满8次则结束，否则重新开始当前训练
                if (action == ResultView.ACTION_AGAIN && doTimes >= 8) {
                    nextTest(1);
                } else if (trainType.equals("h_8")) {
                    startHTrain();
                } else {
                    startZTrain();
                }
            }

            @Override
            public void onClickBtnTwo(int action) {
                // Only the pass panel shows button two. After a horizontal pass rightTimes is
                // cleared so the vertical stage again needs two correct answers; after a vertical
                // pass the drill reports success.
                if (action == ResultView.ACTION_NEXT_LEVEL) {
                    if (trainType.equals("h_8")) {
                        rightTimes = 0;
                        startZTrain();
                    } else {
                        nextTest(0);
                    }
                }
            }

            @Override
            public void onClickBtnThree() {

            }
        });
    }

    /**
     * Maps the level to per-loop duration in ms, ring radius and an initial count; duration drops
     * by 200 ms per level, from 3600 at level 1 to 2200 at level 8. Any other level string matches
     * no case and keeps the field defaults.
     */
    private void setAnimDuration() {

        Random random = new Random();

        switch (trainLevel) {
            case "1":

                // nextInt(6) + 5 yields 5 to 10 inclusive.
                turnNumbers = random.nextInt(6) + 5;

                animDuration = 3600;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "2":
                turnNumbers = random.nextInt(6) + 5;
                animDuration = 3400;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "3":
                // nextInt(7) + 6 yields 6 to 12 inclusive.
                turnNumbers = random.nextInt(7) + 6;
                animDuration = 3200;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "4":
                turnNumbers = random.nextInt(7) + 6;
                animDuration = 3000;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "5":
                // nextInt(9) + 6 yields 6 to 14 inclusive.
                turnNumbers = random.nextInt(9) + 6;
                animDuration = 2800;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "6":
                turnNumbers = random.nextInt(9) + 6;
                animDuration = 2600;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "7":
                turnNumbers = random.nextInt(9) + 6;
                animDuration = 2400;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
            case "8":
                turnNumbers = random.nextInt(9) + 6;
                animDuration = 2200;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                break;
        }
    }


    /**
     * Redraws the hidden count with the same level ranges as setAnimDuration, leaving duration and
     * radius alone; an unknown level keeps the previous count.
     */
    private void setTurnNumbers(){
        Random random = new Random();
        switch (trainLevel) {
            case "1":
                turnNumbers = random.nextInt(6) + 5;
                break;
            case "2":
                turnNumbers = random.nextInt(6) + 5;
                break;
            case "3":
                turnNumbers = random.nextInt(7) + 6;
                break;
            case "4":
                turnNumbers = random.nextInt(7) + 6;
                break;
            case "5":
                turnNumbers = random.nextInt(9) + 6;
                break;
            case "6":
                turnNumbers = random.nextInt(9) + 6;
                break;
            case "7":
                turnNumbers = random.nextInt(9) + 6;
                break;
            case "8":
                turnNumbers = random.nextInt(9) + 6;
                break;
        }
    }

    /**
     * Runs when the last loop ends: pauses background music, hides the current stage's animation
     * layout and opens the keyboard for the count.
     */
    private void showAnswerView() {
        SoundPoolUtil.getInstance().pauseBgMusic();
        if (trainType.equals("h_8")) {
            mLayoutH8.setVisibility(View.GONE);
        } else if (trainType.equals("z_8")) {
            mLayoutZ8.setVisibility(View.GONE);
        }
        mAnswerKeyboard.setVisibility(View.VISIBLE);
        mAnswerKeyboard.setTitle(R.string.learn_input_title);
    }

    /**
     * Counts the attempt, then compares the typed number with turnNumbers. Example: count 7, entry
     * "7" with rightTimes 0 gives rightTimes 1 and panel type 1; a later correct answer in the
     * same stage gives type 3. A non-numeric entry makes Integer.valueOf throw
     * NumberFormatException after doTimes is already increased.
     */
    private void checkAnswer(String str) {
        if (!TextUtils.isEmpty(str)) {
            answerNumbers = str;
            doTimes++;
            int ri = Integer.valueOf(str);
            if (ri == turnNumbers) {
                rightTimes++;
                if (rightTimes >= 2) {
                    showResultView(3);
                } else {
                    showResultView(1);
                }
            } else {
                showResultView(2);
            }
        }
    }

    /**
     * Type 1 is a correct answer (button one restarts), 2 a wrong one (button one retries or ends
     * the drill), 3 a passed stage (only button two, to the next level). Any other value just
     * shows the panel with its previous contents.
     */
    public void showResultView(int showType) {
        trainVeResultView.setVisibility(View.VISIBLE);
        switch (showType) {
            case 1:
                SoundPoolUtil.getInstance().play(SoundPoolUtil.rightId);
                trainVeResultView.setTitle(R.string.test_answer_right);
                trainVeResultView.setDesc(answerNumbers);

                trainVeResultView.setDescTvVisibility(TextUtils.isEmpty(answerNumbers) ? View.GONE : View.VISIBLE);
                trainVeResultView.setBtnOneVisibility(View.VISIBLE);
                trainVeResultView.setBtnOneAction(ResultView.ACTION_NEXT_QUESTION);
                trainVeResultView.setBtnTwoVisibility(View.GONE);
                trainVeResultView.setBtnThreeVisibility(View.GONE);
                break;
            case 2:
                SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
                trainVeResultView.setTitle(R.string.test_answer_wrong);
                trainVeResultView.setDesc(answerNumbers);
                trainVeResultView.setDescTvVisibility(TextUtils.isEmpty(answerNumbers) ? View.GONE : View.VISIBLE);
                trainVeResultView.setBtnOneVisibility(View.VISIBLE);
                trainVeResultView.setBtnTwoVisibility(View.GONE);
                trainVeResultView.setBtnThreeVisibility(View.GONE);
                trainVeResultView.setBtnOneAction(ResultView.ACTION_AGAIN);
                break;
            case 3:
                SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                trainVeResultView.setTitle(R.string.test_success);
                trainVeResultView.setDescTvVisibility(View.GONE);
                trainVeResultView.setBtnOneVisibility(View.GONE);
                trainVeResultView.setBtnTwoVisibility(View.VISIBLE);
                trainVeResultView.setBtnTwoAction(ResultView.ACTION_NEXT_LEVEL);
                trainVeResultView.setBtnThreeVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //水平8字
    public void startHTrain() {
        // Clears keyboard and result panel, resets the loop counter and draws a new count before
        // replacing both listeners.
        mAnswerKeyboard.setVisibility(View.GONE);
        trainVeResultView.setVisibility(View.GONE);
        mLayoutH8.setVisibility(View.VISIBLE);
        trainType = "h_8";
        rotateNumbers = 1;

        setTurnNumbers();

        // Each circle plays half a loop, so one full figure eight takes animDuration; at level 1
        // each half is 1800 ms.
        leftHCircleView.setDuration(animDuration / 2);
        leftHCircleView.setRingRadius(ringRadius);
        //设置播放状态监听
        leftHCircleView.setIPlayStatusListener(new LeftCircleView.IPlayStatusListener() {
            @Override
            public void start() {
            }

            @Override
            public void end() {
                // destroy() stops the circles, which ends them: the partner must not start again.
                if (isDestroyed) return;
                // Holds for every left half of a run, because the right listener stops advancing
                // once rotateNumbers equals turnNumbers.
                if (rotateNumbers<=turnNumbers) {
                    rightHCircleView.play();
                }
            }
        });

        rightHCircleView.setDuration(animDuration / 2);
        rightHCircleView.setRingRadius(ringRadius);
        rightHCircleView.setPlayListener(new RightCircleView.PlayListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                if (isDestroyed) return;
                // Ends the run after the right half of loop turnNumbers. Example: a count of 5
                // plays left then right five times, rotateNumbers going 1 to 5, then the keyboard
                // opens.
                if (rotateNumbers == turnNumbers) {
                    showAnswerView();
                } else if (rotateNumbers < turnNumbers) {
                    rotateNumbers++;
                    leftHCircleView.play();
                }
            }
        });
        // Starts the chain; the two listeners carry it on until the count is reached.
        leftHCircleView.play();
        SoundPoolUtil.getInstance().playBgMusic();
    }

    //垂直8字
    public void startZTrain() {
        // Same chain as startHTrain, with top as the first half and bottom as the second;
        // rightTimes is not reset here, the next-level button does that before calling.
        mAnswerKeyboard.setVisibility(View.GONE);
        trainVeResultView.setVisibility(View.GONE);
        mLayoutZ8.setVisibility(View.VISIBLE);
        trainType = "z_8";
        rotateNumbers = 1;
        setTurnNumbers();

        topCircleView.setDuration(animDuration / 2);
        topCircleView.setRingRadius(ringRadius);
        //设置播放状态监听
        topCircleView.setIPlayStatusListener(new TopCircleView.IPlayStatusListener() {
            @Override
            public void start() {
            }

            @Override
            public void end() {
                if (isDestroyed) return;
                if (rotateNumbers<=turnNumbers) {
                    bottomCircleView.play();
                }
            }
        });

        bottomCircleView.setDuration(animDuration / 2);
        bottomCircleView.setRingRadius(ringRadius);
        bottomCircleView.setPlayListener(new BottomCircleView.PlayListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                if (isDestroyed) return;
                if (rotateNumbers == turnNumbers) {
                    showAnswerView();
                } else if (rotateNumbers < turnNumbers) {
                    rotateNumbers++;
                    topCircleView.play();
                }
            }
        });
        topCircleView.play();
        SoundPoolUtil.getInstance().playBgMusic();
    }

    /**
     * The flag is set before stopping so end callbacks fired by stop return early, and it makes a
     * second call do nothing. The start methods use the nulled circle fields, so they must not run
     * afterwards.
     */
    public void destroy() {
        if (!isDestroyed) {
            isDestroyed = true;
            leftHCircleView.stop();
            rightHCircleView.stop();
            topCircleView.stop();
            bottomCircleView.stop();

            leftHCircleView = null;
            rightHCircleView = null;
            topCircleView = null;
            bottomCircleView = null;
        }
    }

    /**
     * 0 posts the passed event and 1 the error event; any other value posts nothing.
     */
    private void nextTest(int resultType) {
        if (resultType == 0) {
            EventBus.getDefault().post(new MessageEvent(HCircleMoveTrainPassed));
        } else if (resultType == 1) {
            EventBus.getDefault().post(new MessageEvent(HCircleMoveTrainError));
        }
    }

}
