/*
 * Runs the flash-recognition homework test. Content appears briefly (text from TrainUtils, or
 * images through FlashImgTest), then it is hidden and the student answers by keyboard or voice.
 * TestHandler drives the timing as a chain of messages: 2 shows the content and schedules 1 after
 * showTime ms, 1 hides it and schedules 4 after 500 ms, and 4 opens the answer view. A voice
 * result schedules 3, which checks the answer after 2 s. setFlashTestParams picks showTime and
 * spaceCount from the level, and test() sends ResultView actions either to the answer view or to a
 * new round.
 */
package com.lantenix.homework.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.view.FlashImgTest;
import com.lantenix.testing.view.TestBaseFragment;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.AnswerVoice;
import com.lantenix.widget.ResultView;

import java.lang.ref.WeakReference;

/**
 * 作业--闪现测试
 */
public class HFlashFragment extends TestBaseFragment implements HomeworkTrain2Activity.OnFlashTrain {

    @BindView(R.id.test_content)
    TextView testContent;
    @BindView(R.id.test_flash_ll_finish)
    ResultView testFtResultView;
    @BindView(R.id.test_flash_answer_keyboard)
    AnswerKeyboard answerKeyboard;
    @BindView(R.id.test_flash_answer_voice)
    AnswerVoice answerVoice;
    /**
     * Created on the first image round and reused afterwards; released in onDestroyView.
     */
    private FlashImgTest flashImgTest;
    private View rootView;

    private TestHandler testHandler;

    /**
     * These defaults apply only until setFlashTestParams runs; startTrain calls it each round, so
     * the level table wins.
     */
    private int showTime = 100;//显示时间 毫秒
    /**
     * Passed to FlashImgTest.setImgs for image tests; text rounds do not read it.
     */
    private int spaceCount = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_flashtest;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // The handler must exist before startTrain, which posts to it at the end of this method.
        testHandler = new TestHandler(this);
        answerKeyboard.setOnConfirmListener(new AnswerKeyboard.OnConfirmListener() {
            @Override
            public void onConfirm(String answer) {
                checkAnswer(answer);
            }
        });
        answerVoice.setOnConfirmListener(new AnswerVoice.OnConfirmListener() {
            @Override
            public void onConfirm(String answer) {
                // Records whether this answer came by voice or by keyboard before it is checked.
                setInputType(answerVoice.getInputType());
                checkAnswer(answer);
            }
        });
        answerVoice.setLanguageTag(testType);
        // The result view is set up for trainNums rounds before the first round starts.
        initResultView(testFtResultView, trainNums, true, true);
        startTrain();//开始
    }

    @OnClick(R.id.train_btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_btn_back:
                back();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending messages are dropped first so that no handler step touches views after they are
        // released; only then is the handler reference cleared.
        testHandler.removeCallbacksAndMessages(null);
        testHandler = null;
        CoundDownUtils.getInstance().destroy();
        answerVoice.destroy();
        if (flashImgTest != null) {
            flashImgTest.destroy();
            flashImgTest = null;
        }
        super.onDestroyView();
    }

    @Override
    public void test(int action) {
        // Action 4 asks for a voice answer and 7 for a keyboard answer. Any other action runs
        // another flash round.
        switch (action) {
            case ResultView.ACTION_RESPEAK:
                answerVoice.setInputType("voice");
                showAnswerView();
                break;
            case ResultView.ACTION_KEYBOARD_INPUT:
                answerVoice.setInputType("keyboard");
                showAnswerView();
                break;
            default:
                startTrain();//继续下一次训练
                break;
        }
    }

    @Override
    public void showResultView(int state) {//显示结果
        // Both input widgets are hidden so that only the result view remains.
        answerKeyboard.setVisibility(View.GONE);
        answerVoice.setVisibility(View.GONE);
        super.showResultView(state);
    }

    @Override
    public void setFlashTestParams(String type, int level, int nums) {
        testType = type;
        testLevel = level;
        trainNums = nums;
        // Higher levels flash for less time, down to 20 ms from level 4 on, and use more spaces
        // for images; for example, level 3 shows for 50 ms with 4 spaces. A level outside 0-9
        // keeps the previous values.
        switch (level) {
            case 0:
                showTime = 500;
                spaceCount = 3;
                break;
            case 1:
                showTime = 300;
                spaceCount = 3;
                break;
            case 2:
                showTime = 100;
                spaceCount = 3;
                break;
            case 3:
                showTime = 50;
                spaceCount = 4;
                break;
            case 4:
                showTime = 20;
                spaceCount = 4;
                break;
            case 5:
                showTime = 20;
                spaceCount = 4;
                break;
            case 6:
                showTime = 20;
                spaceCount = 4;
                break;
            case 7:
                showTime = 20;
                spaceCount = 5;
                break;
            case 8:
                showTime = 20;
                spaceCount = 5;
                break;
            case 9:
                showTime = 20;
                spaceCount = 6;
                break;
        }
    }


    @Override
    public void onMessage(MessageEvent message) {
        super.onMessage(message);
        // Only events with the id "voiceRecognize" are handled here. The recognized text is shown,
        // and the answer check waits 2 s through message 3.
        if (message != null && message.getId().equals("voiceRecognize")) {
            answerVoice.setAnswer(message.getContent());
            setInputType(answerVoice.getInputType());
            testHandler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    private void startTrain() {//开始闪现训练
        if (testFtResultView != null)
            testFtResultView.setVisibility(View.GONE);
        // Applies the level table again each round, so showTime and spaceCount follow the current
        // level.
        setFlashTestParams(testType, testLevel, trainNums);
        // The first flash starts 2 s after the result view is hidden.
        testHandler.sendEmptyMessageDelayed(2, 2000);
    }

    private void showAnswerView() {//显示答案输入视图
        testContent.setVisibility(View.GONE);
        // For img the expected answer comes from FlashImgTest, while text tests set it earlier in
        // message 2. Numbers use the keyboard; Chinese and English use voice recognition, with
        // testType as the recognition type.
        switch (testType) {
            case "img":
                flashImgTest.hideImgs();
                answerKeyboard.setVisibility(View.VISIBLE);
                answerVoice.setVisibility(View.GONE);
                answerKeyboard.setTitleIcon("", flashImgTest.getTargetImg(), 0);
                answer = flashImgTest.getAnswer();
                break;
            case "number":
                answerKeyboard.setVisibility(View.VISIBLE);
                answerVoice.setVisibility(View.GONE);
                answerKeyboard.setTitle("请输入闪现的数字");
                break;
            case "Chinese"://汉字 闪现
                answerKeyboard.setVisibility(View.GONE);
                answerVoice.setTitle("请说出闪现的汉字");
                answerVoice.setRecogType(testType);
                answerVoice.setVisibility(View.VISIBLE);
                break;
            case "English"://英文字母  闪现
                answerKeyboard.setVisibility(View.GONE);
                answerVoice.setTitle("请说出闪现的英文");
                answerVoice.setRecogType(testType);
                answerVoice.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Static, with a weak reference, so queued messages do not keep the fragment alive; each
     * message is ignored once the fragment has been collected.
     */
    private static class TestHandler extends Handler {
        private WeakReference<HFlashFragment> mFragment;

        private TestHandler(HFlashFragment fragment) {
            mFragment = new WeakReference<HFlashFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HFlashFragment fragment = mFragment.get();
            if (fragment == null || msg == null) return;
            switch (msg.what) {
                case 1://停止显示 0.5秒后显示答题
                    if ("img".equals(fragment.testType))
                        fragment.flashImgTest.hideImgs();
                    fragment.testContent.setVisibility(View.GONE);
                    fragment.testHandler.sendEmptyMessageDelayed(4, 500);
                    break;
                case 2://开始显示   showTime 毫秒后进行停止
                    if ("img".equals(fragment.testType)) {
                        if (fragment.flashImgTest == null) {//实例化
                            fragment.flashImgTest = new FlashImgTest(fragment.getContext(), fragment.rootView);
                        }
                        fragment.flashImgTest.setImgs(fragment.getContext(), fragment.spaceCount, fragment.testLevel);
                    } else {
                        fragment.testContent.setVisibility(View.VISIBLE);
                        // The displayed text is also stored as the expected answer for
                        // checkAnswer.
                        fragment.answer = TrainUtils.getTestContent(fragment.testType, fragment.testLevel + "");
                        fragment.testContent.setText(fragment.answer);
                    }
                    // Message 1 hides the content showTime ms later; for example, at level 0 it
                    // stays visible for 500 ms.
                    fragment.testHandler.sendEmptyMessageDelayed(1, fragment.showTime);
                    break;
                case 3://延迟获取 语音识别结果，然后进行下一步
                    fragment.checkAnswer(fragment.answerVoice.getAnswer());
                    break;
                case 4:
                    // Message 4 always resets input to voice, while test() selects keyboard for
                    // action 7.
                    fragment.answerVoice.setInputType("voice");
                    fragment.showAnswerView();
                    break;
            }
        }
    }
}
