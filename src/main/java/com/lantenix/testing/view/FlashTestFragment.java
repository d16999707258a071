/*
 * Runs flash-memory test rounds and their answer step. A round briefly shows content, either an
 * image grid or text for the number, Chinese and English types, then hides it and offers keyboard
 * or voice input, whose result goes to checkAnswer. Timing comes from delayed TestHandler
 * messages: 2 shows the content, 1 hides it after showTime, 4 opens the answer view 500 ms later,
 * and 3 checks a recognised voice answer. testType and testLevel decide the content, the flash
 * duration and the grid columns.
 */
package com.lantenix.testing.view;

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
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.AnswerVoice;
import com.lantenix.widget.ResultView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.lang.ref.WeakReference;
import java.util.List;

public class FlashTestFragment extends TestBaseFragment implements TestingActivity.OnFlashTest {

    @BindView(R.id.test_flash_answer_voice)
    AnswerVoice answerVoice;
    @BindView(R.id.test_flash_answer_keyboard)
    AnswerKeyboard answerKeyboard;
    @BindView(R.id.test_content)
    TextView testContent;
    @BindView(R.id.test_flash_ll_finish)
    ResultView testFtResultView;

    private View rootView;
    private TestHandler testHandler;

    //展示时间
    private int showTime = 100;
    //图片网格列数
    private int spaceCount = 2;

    /**
     * Created lazily by the first image round in TestHandler and reused in later rounds.
     */
    private FlashImgTest flashImgTest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_flashtest;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        testHandler = new TestHandler(FlashTestFragment.this);

        answerKeyboard.setOnConfirmListener(new AnswerKeyboard.OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                checkAnswer(content);
            }
        });

        answerVoice.setOnConfirmListener(new AnswerVoice.OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                // Voice answers pass on the widget's input type first, because test() switches it
                // between voice and keyboard.
                setInputType(answerVoice.getInputType());
                checkAnswer(content);
            }
        });

        answerVoice.setLanguageTag(testType);

        initResultView(testFtResultView);
        // The handler must already exist here, because startTrain posts to it.
        startTrain();

        if (testType.equals("Chinese")) {
            // The microphone permission is requested only for the Chinese type.
            checkPermission();
        }
    }

    private void startTrain() {
        if (testFtResultView != null) {
            testFtResultView.setVisibility(View.GONE);
        }
        // Reapplying type and level refreshes showTime and spaceCount before the round starts.
        setFlashTestParams(testType, testLevel);

        // The content appears two seconds later, through message 2.
        testHandler.sendEmptyMessageDelayed(2, 2000);
    }

    @OnClick({R.id.train_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_btn_back:
                back();
                break;
        }
    }

    private void showAnswerView(){

        testContent.setVisibility(View.GONE);

        switch (testType) {
            case "img":
                //图片闪现
                flashImgTest.hideImgs();
                answerKeyboard.setVisibility(View.VISIBLE);
                answerVoice.setVisibility(View.GONE);
                answerKeyboard.setTitleIcon("",flashImgTest.getTargetImg(),0);
                // For images, the expected answer is the adapter's target count, read after the
                // grid was shown; text types already set answer when their text was flashed.
                this.answer = flashImgTest.getAnswer();

                break;
            case "number":
                answerKeyboard.setVisibility(View.VISIBLE);
                answerVoice.setVisibility(View.GONE);
                answerKeyboard.setTitle("请输入闪现的数字");
                break;
            case "Chinese":
                answerKeyboard.setVisibility(View.GONE);
                answerVoice.setTitle("请说出闪现的汉字");
                answerVoice.setRecogType(testType);
                answerVoice.setVisibility(View.VISIBLE);
                break;
            case "English":
                answerKeyboard.setVisibility(View.GONE);
                answerVoice.setTitle("请说出闪现的英文");
                answerVoice.setRecogType(testType);
                answerVoice.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void test(int action) {
        switch (action) {
            // Respeak and keyboard input reopen the answer view with the matching input type,
            // without flashing again.
            case ResultView.ACTION_RESPEAK:
                //展示答案
                answerVoice.setInputType("voice");
                showAnswerView();
                break;
            case ResultView.ACTION_KEYBOARD_INPUT:
                //展示答案
                answerVoice.setInputType("keyboard");
                showAnswerView();
                break;
            default:
                // Any other action starts a round only while testLevel is below the unlocked
                // level. For example, level 3 with unlocked level 3 shows the not-yet-unlocked
                // toast.
                if (testLevel >= Integer.parseInt(TrainUtils.getTestLevel())) {
                    ToastUtils.showMessage("下一关还未解锁！");
                } else {
                    startTrain();
                }
                break;
        }
    }

    @Override
    public void showResultView(int res) {
        // Both inputs are hidden first so neither stays over the result.
        answerKeyboard.setVisibility(View.GONE);
        answerVoice.setVisibility(View.GONE);
        super.showResultView(res);
    }

    @Override
    public void onDestroyView() {
        // Pending messages are removed before the handler is nulled; otherwise handleMessage could
        // run later against destroyed views and a null testHandler.
        testHandler.removeCallbacksAndMessages(null);
        testHandler = null;
        CoundDownUtils.getInstance().destroy();
        answerVoice.destroy();
        if(flashImgTest != null) {
            flashImgTest.destroy();
            flashImgTest = null;
        }

        super.onDestroyView();
    }

    /**
     * 设置闪烁测试参数
     */
    @Override
    public void setFlashTestParams(String type, int level) {
        this.testType = type;
        this.testLevel = level;
        // Higher levels flash for less time on more grid columns. Level 0 shows content for 500 ms
        // on three columns, level 3 for 50 ms on four, and levels 4 to 6 for 20 ms on four. Levels
        // outside 0 to 9 keep the previous values, which start at 100 ms and two columns.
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
            case 5:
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
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event == null) {
            return;
        }

        // A recognised voice result is stored as the answer and checked two seconds later through
        // message 3.
        if (event.getId().equals("voiceRecognize")) {
            answerVoice.setAnswer(event.getContent());
            setInputType(answerVoice.getInputType());
            testHandler.sendEmptyMessageDelayed(3,2000);

        }
    }

    /**
     * Holds the fragment weakly so delayed messages don't keep it alive, and drops any message
     * once the fragment is gone.
     */
    private static class TestHandler extends Handler {
        private WeakReference<FlashTestFragment> mFragment;

        private TestHandler(FlashTestFragment presenter) {
            this.mFragment = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FlashTestFragment fragment = mFragment.get();
            if (fragment == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    //关闭闪烁
                    if ("img".equals(fragment.testType)) {
                        // Images are hidden through FlashImgTest, while the text view is hidden
                        // for every type.
                        fragment.flashImgTest.hideImgs();
                    }

                    fragment.testContent.setVisibility(View.GONE);
                    fragment.testHandler.sendEmptyMessageDelayed(4, 500);
                    break;
                case 2:
                    //开启动画
                    if ("img".equals(fragment.testType)) {
                        if(fragment.flashImgTest == null){
                            fragment.flashImgTest = new FlashImgTest(fragment.getContext(),fragment.rootView);
                        }
                        fragment.flashImgTest.setImgs(fragment.getContext(), fragment.spaceCount, fragment.testLevel);
                    } else {
                        fragment.testContent.setVisibility(View.VISIBLE);
                        // Text content for the type and level comes from TrainUtils and is also
                        // kept as the expected answer.
                        fragment.answer = TrainUtils.getTestContent(fragment.testType, fragment.testLevel + "");
                        fragment.testContent.setText(fragment.answer);
                    }
                    // Hiding is scheduled showTime ms after display, so at level 0 the content
                    // stays up for 500 ms.
                    fragment.testHandler.sendEmptyMessageDelayed(1, fragment.showTime);
                    break;
                case 3:
                    //检测答案
                    fragment.checkAnswer(fragment.answerVoice.getAnswer());
                    break;
                case 4:
                    //展示答案
                    fragment.answerVoice.setInputType("voice");
                    // The automatic step after a flash sets the voice input type before opening
                    // the answer view.
                    fragment.showAnswerView();
                    break;
            }
        }
    }

    /**
     * Requests the microphone permission group at runtime through AndPermission.
     */
    private void checkPermission() {
        AndPermission.with(getActivity()).runtime().permission(Permission.Group.MICROPHONE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permission) {

                    }
                }).start();
    }

}
