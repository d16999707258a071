/*
 * Provides an answer panel that switches between speaking and typing. In voice mode, the speak
 * button toggles the shared RecordManager between start and stop, and the recognised text comes
 * back only through setAnswer, which also ends the recording state. In keyboard mode, the confirm
 * button passes the trimmed text to the listener. The RecordManager is set up on first use by
 * recorder() and freed by destroy, and the recording flag and the speak button's label are kept in
 * step on every path.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.utils.record.RecordManager;

/**
 * 语音答题面板：inputType 为 "voice" 时点按钮开始说话、再点结束，识别结果经 RecordManager 以
 * "voiceRecognize" 事件发给测试页，测试页再 setAnswer；为 "keyboard" 时用输入框作答，确定后回调 OnConfirmListener。
 */
public class AnswerVoice extends LinearLayout {

    public interface OnConfirmListener {
        void onConfirm(String answer);
    }

    private static final String SPEAK = "点击说话";

    private TextView titleTv;
    private TextView answerTv;
    private EditText answerEt;
    private Button speakBtn;
    private Button confirmBtn;
    private OnConfirmListener onConfirmListener;
    /**
     * The panel starts in voice mode; the constructor applies it through setInputType.
     */
    private String inputType = "voice";
    private String answer = "";
    /**
     * True from initEventManager in recorder() until destroy releases the engine.
     */
    private boolean recorderReady;
    /**
     * True from start until stop, cancel, setAnswer or destroy.
     */
    private boolean recording;

    public AnswerVoice(Context context) {
        this(context, null);
    }

    public AnswerVoice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleTv = add(new TextView(context));
        answerTv = add(new TextView(context));
        answerEt = add(new EditText(context));
        answerEt.setSingleLine();
        answerEt.setMinEms(8);
        speakBtn = add(new Button(context));
        speakBtn.setText(SPEAK);
        confirmBtn = add(new Button(context));
        confirmBtn.setText("确定");
        speakBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap stops listening; the result arrives later through setAnswer.
                if (recording) {
                    recording = false;
                    speakBtn.setText(SPEAK);
                    recorder().stop();
                } else {
                    // setAnswer clears recording, so the old answer has to be cleared before
                    // recording is set to true.
                    setAnswer("");
                    recording = true;
                    speakBtn.setText("说完了");
                    recorder().start();
                }
            }
        });
        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text becomes the stored answer as well as the listener's argument.
                answer = answerEt.getText().toString().trim();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(answer);
                }
            }
        });
        // Sets the first visibilities and clears the fields.
        setInputType(inputType);
    }

    /**
     * Generic so each field gets its own view type back. Every child is 24 sp text, centred and
     * sized to wrap its content.
     */
    private <T extends TextView> T add(T view) {
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The speech engine is set up on first use and released by destroy().
     */
    private RecordManager recorder() {
        if (!recorderReady) {
            RecordManager.getInstance().initEventManager();
            recorderReady = true;
        }
        return RecordManager.getInstance();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public String getInputType() {
        return inputType;
    }

    /**
     * "voice" or "keyboard"; either starts a new answer, cancelling a recognition in progress.
     */
    public void setInputType(String inputType) {
        this.inputType = inputType;
        // Cancels only while recording; the RecordManager is not touched otherwise.
        if (recording) {
            recording = false;
            recorder().cancel();
        }
        setAnswer("");
        answerEt.setText("");
        // Any value other than "voice", including null, shows the keyboard controls.
        boolean voice = "voice".equals(inputType);
        answerTv.setVisibility(voice ? VISIBLE : GONE);
        speakBtn.setVisibility(voice ? VISIBLE : GONE);
        answerEt.setVisibility(voice ? GONE : VISIBLE);
        confirmBtn.setVisibility(voice ? GONE : VISIBLE);
    }

    public void setLanguageTag(String testType) {
        // Same as setRecogType.
        setRecogType(testType);
    }

    /**
     * Recognition model: 1737 English, 1537 Mandarin.
     */
    public void setRecogType(String testType) {
        // Any other type, including null, selects 1537.
        RecordManager.getInstance().setPid("English".equals(testType) ? 1737 : 1537);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * The recognised text; recognition is over once it arrives.
     */
    public void setAnswer(String answer) {
        // A null answer is stored and shown as "".
        this.answer = answer == null ? "" : answer;
        answerTv.setText(this.answer);
        recording = false;
        speakBtn.setText(SPEAK);
    }

    public String getAnswer() {
        return answer;
    }

    public void destroy() {
        // Does nothing if the engine was never set up. After a release, the next recorder() call
        // sets it up again.
        if (recorderReady) {
            recorderReady = false;
            recording = false;
            RecordManager.getInstance().release();
        }
    }
}
