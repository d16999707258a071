/*
 * Holds the answer-checking and result-panel logic shared by test fragments. A subclass calls
 * initResultView once with its ResultView, sets answer, and passes the user's input to
 * checkAnswer. checkAnswer keeps a streak of correct answers in rightTimes, then either moves
 * straight on through test or shows the panel as right, wrong or pass. Panel button clicks adjust
 * the streak and level, hide the panel and call test with the button's action. A pass saves
 * progress through TrainUtils, or in homework mode saves the elapsed time and posts an EventBus
 * message. back posts a state-update event and closes the host activity.
 */
package com.lantenix.testing.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.ResultView;

import org.greenrobot.eventbus.EventBus;

/**
 * 训练基础Fragment
 */
public abstract class TestBaseFragment extends BaseFragment {

    /**
     * 答对
     */
    public static final int TEST_STATUS_RIGHT = 1;
    /**
     * 答错
     */
    public static final int TEST_STATUS_WRONG = 2;
    /**
     * 一致正确
     */
    public static final int TEST_STATUS_PASS = 3;
    /**
     * 超时
     */
    public static final int TEST_STATUS_OVERTIME = 4;

    /**
     * 训练类型
     */
    public String testType = "vm_hz";
    /**
     * 训练难度
     */
    public int testLevel = 0;

    public int trainNums = 1;

    /*
    连续做对次数
     */
    public int rightTimes = 0;
    /*
    连续做对多少次过关
     */
    public int requireRightTime = 3;
    /*
    为 true 时点击按钮不清零连续做对次数
     */
    private boolean isAddRightTime = false;
    // 作业训练
    private boolean isHomework = false;
    // 答案
    public String answer;

    public String yourAnswer;

    public String errorAnswer;

    private String inputType;


    public boolean isLastType = false;


    /**
     * Set by initResultView; every other method here dereferences it, so initResultView must run
     * first.
     */
    private ResultView resultView;

    /**
     * Only the four-argument initResultView sets this, and the homework pass time is measured from
     * it.
     */
    private long readStartTime;
    private long readTime;

    /**
     * Also starts the homework timer, so call this when the test first appears rather than on each
     * question.
     */
    public void initResultView(ResultView resultView, int require, boolean addRight, boolean isHomework) {
        readStartTime = System.currentTimeMillis();
        requireRightTime = require;
        isAddRightTime = addRight;
        this.isHomework = isHomework;
        initResultView(resultView);
    }

    public void initResultView(ResultView resultView) {
        this.resultView = resultView;
        resultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int action) {
                // The streak is cleared only when isAddRightTime is false and this button's action
                // value equals TEST_STATUS_RIGHT or TEST_STATUS_OVERTIME.
                if (!isAddRightTime && (action == TEST_STATUS_RIGHT || action == TEST_STATUS_OVERTIME)) {
                    rightTimes = 0;
                }
                nextTest(action);
            }

            @Override
            public void onClickBtnTwo(int action) {
                // Next level always clears the streak, whatever isAddRightTime is, and raises the
                // level to at most 9: for example 8 becomes 9, but 9 stays 9.
                if (action == ResultView.ACTION_NEXT_LEVEL) {
                    rightTimes = 0;
                    // 最高难度
                    if (testLevel < 9) {
                        testLevel++;
                    }
                } else if (action == ResultView.ACTION_KEYBOARD_INPUT) {
                    if (!isAddRightTime) {
                        rightTimes = 0;
                    }
                }
                nextTest(action);
            }

            @Override
            public void onClickBtnThree() {
                if (!isAddRightTime) {
                    rightTimes = 0;
                }
                nextTest(0);
            }
        });
    }

    /**
     * Every path to the next question goes through here, so the panel is hidden before the
     * subclass renders.
     */
    private void nextTest(int action) {
        resultView.setVisibility(View.GONE);
        test(action);
    }

    /**
     * Receives 0 for automatic advances, and otherwise the action of the clicked panel button.
     */
    public abstract void test(int action);


    /**
     * errorAnswer records every input, but yourAnswer records only a wrong one. A match also
     * counts when userAnswer equals answer with all punctuation and whitespace removed, e.g. answer
     * "a, b" accepts "ab". answer must be set before this call.
     */
    public void checkAnswer(String userAnswer) {
        errorAnswer = userAnswer;
        if (answer.equals(userAnswer) || answer.replaceAll("[\\p{Punct}\\p{Space}]+", "").equals(userAnswer)) {
            ++rightTimes;
            // For types starting with vm_, correct answers below the required streak skip the
            // panel. With requireRightTime 3, answers one and two go straight to test(0), and the
            // third reaches showResultView as PASS.
            if (testType.startsWith("vm_") && rightTimes < requireRightTime) {
                nextTest(0);
                return;
            }
            // Other types show RIGHT for each correct answer until the streak equals
            // requireRightTime. A wrong answer does not clear the streak here; only panel buttons
            // or a PASS do.
            showResultView(rightTimes == requireRightTime ? TEST_STATUS_PASS : TEST_STATUS_RIGHT);
        } else {
            yourAnswer = userAnswer;
            // Wrong answers in homework vm_ tests move on silently without showing the panel.
            if (isHomework && testType.startsWith("vm_")) {
                nextTest(0);
                return;
            }
            showResultView(TEST_STATUS_WRONG);
        }
    }


    public void showResultView(int state) {
        resultView.setVisibility(View.VISIBLE);
        switch (state) {
            case TEST_STATUS_RIGHT:
                SoundPoolUtil.getInstance().play(SoundPoolUtil.rightId);
                resultView.setTitle(R.string.test_answer_right);
                resultView.setDesc(answer);
                resultView.setDescTvVisibility(TextUtils.isEmpty(answer) ? View.GONE : View.VISIBLE);
                resultView.setBtnOneVisibility(View.GONE);
                resultView.setBtnTwoVisibility(View.GONE);
                resultView.setBtnOneAction(ResultView.ACTION_NEXT_QUESTION);
                resultView.setBtnThreeVisibility(View.GONE);
                // Advances after 1000 ms without a click, so the click listener's streak reset is
                // bypassed and the streak survives. The isAdded check stops this from calling test
                // after the fragment has been detached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            nextTest(0);
                        }
                    }
                }, 1000);
                break;
            case TEST_STATUS_PASS:
                // The streak restarts at 0 on every pass, so the next round needs requireRightTime
                // new correct answers.
                rightTimes = 0;
                if (isHomework) {
                    resultView.setVisibility(View.GONE);
                    if (testType.startsWith("vm_")) {
                        // In homework vm_ tests, a pass on an intermediate type moves to the next
                        // type. Only when isLastType is set does it record the time and request
                        // the next homework question.
                        if (isLastType) {
                            SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                            readTime = System.currentTimeMillis() - readStartTime;
                            // Elapsed milliseconds are truncated to whole seconds, so 65,400 ms
                            // saves 65.
                            TrainUtils.saveHomeTime("viewpoint1", (int) (readTime / 1000));
                            EventBus.getDefault().post(new MessageEvent("nextHomeworkQuestion"));
                        } else {
                            nextTest(ResultView.ACTION_HOMEWORK_NEXT_TYPE);
                        }
                    } else {
                        SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                        readTime = System.currentTimeMillis() - readStartTime;
                        TrainUtils.saveHomeTime("flash3", (int) (readTime / 1000));
                        EventBus.getDefault().post(new MessageEvent("nextHomeworkQuestion"));
                    }

                } else {
                    SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                    resultView.setTitle(R.string.test_success);
                    resultView.setDesc("当前 第" + TrainUtils.numberToChinese(testLevel) + "关");
                    resultView.setDescTvVisibility(View.VISIBLE);
                    resultView.setBtnOneVisibility(View.VISIBLE);
                    // Next level is hidden at level 9, which matches the cap applied in
                    // onClickBtnTwo.
                    resultView.setBtnTwoVisibility(testLevel == 9 ? View.GONE : View.VISIBLE);
                    resultView.setBtnOneAction(ResultView.ACTION_AGAIN);
                    resultView.setBtnTwoAction(ResultView.ACTION_NEXT_LEVEL);
                    resultView.setBtnThreeVisibility(View.GONE);
                    TrainUtils.savePassChapter(testType, testLevel);
                }
                break;
            case TEST_STATUS_WRONG:
                SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
                resultView.setTitle(R.string.test_answer_wrong);
                resultView.setDescTvVisibility(View.VISIBLE);
                resultView.setBtnOneVisibility(View.VISIBLE);
                resultView.setBtnOneAction(ResultView.ACTION_AGAIN);
                // Only Chinese offers re-speak, keyboard input and a third button, and it shows
                // what the user entered instead of the expected answer.
                switch (testType) {
                    case "Chinese":
                        resultView.setBtnThreeVisibility(View.VISIBLE);
                        resultView.setBtnTwoVisibility(View.VISIBLE);
                        resultView.setBtnTwoAction(ResultView.ACTION_KEYBOARD_INPUT);
                        resultView.setBtnOneAction(ResultView.ACTION_RESPEAK);
                        resultView.setDesc(errorAnswer);
                        break;
                    case "English":
                        resultView.setBtnThreeVisibility(View.GONE);
                        resultView.setBtnTwoVisibility(View.GONE);
                        resultView.setDesc(answer);
                        break;
                    case "number":
                        resultView.setBtnThreeVisibility(View.GONE);
                        resultView.setBtnTwoVisibility(View.GONE);
                        resultView.setDesc(answer);
                        break;
                    case "img":
                        resultView.setBtnThreeVisibility(View.GONE);
                        resultView.setBtnTwoVisibility(View.GONE);
                        resultView.setDesc(answer);
                        break;
                    default:
                        resultView.setBtnThreeVisibility(View.GONE);
                        resultView.setBtnTwoVisibility(View.GONE);
                        resultView.setDesc(answer);
                        break;

                }

                break;
            case TEST_STATUS_OVERTIME:
                SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
                resultView.setTitle(R.string.test_overtime);
                resultView.setBtnThreeVisibility(View.GONE);
                resultView.setDescTvVisibility(View.GONE);
                resultView.setBtnOneVisibility(View.VISIBLE);
                resultView.setBtnOneAction(ResultView.ACTION_AGAIN);
                resultView.setBtnTwoVisibility(View.GONE);
                break;
        }
    }

    /**
     * 使用自定义的标题和描述显示结果
     *
     * @param text1 标题
     * @param text2 描述
     */
    public void showResultView(String text1, String text2) {
        // Leaves the button actions, and the visibility of buttons two and three, as the last
        // showResultView call set them.
        resultView.setVisibility(View.VISIBLE);
        resultView.setTitle(text1);
        resultView.setDesc(text2);
        resultView.setDescTvVisibility(View.VISIBLE);
        resultView.setBtnOneVisibility(View.VISIBLE);
    }

    public void back() {

        MessageEvent messageEvent;
        // Homework runs post updateHomeworkIndex; other runs post updateTestState carrying
        // testType.
        if (isHomework) {
            messageEvent = new MessageEvent("updateHomeworkIndex");
        } else {
            messageEvent = new MessageEvent("updateTestState", testType);
        }
        EventBus.getDefault().post(messageEvent);
        getActivity().finish();
        // Replaces the default exit animation with a fade; it is called right after finish.
        getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }
}
