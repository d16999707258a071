/*
 * Result panel with a title, a description and up to three buttons, inflated from
 * layout_stagetest_finish and bound with ButterKnife. Its starting text, visibilities and the
 * action codes of the first two buttons come from XML attributes, with defaults when an attribute
 * is absent; setters can change them later. Clicks on the first two buttons pass their current
 * action code to the ResultView.OnClickListener. The third button passes no code, leaving the
 * meaning of each code to the listener.
 */
package com.lantenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;

public class ResultView extends LinearLayout {

    @BindView(R.id.test_tv_result)
    TextView titleTv;
    @BindView(R.id.test_tv_chapter)
    TextView descTv;
    @BindView(R.id.test_btn_tryagain)
    Button btnOne;
    @BindView(R.id.test_btn_next)
    Button btnTwo;
    @BindView(R.id.test_btn_giveup)
    Button btnThree;

    /**
     * This is separate from View.OnClickListener and is set through the overload below. View's own
     * setOnClickListener still handles clicks on the panel itself.
     */
    private ResultView.OnClickListener onClickListener;


    /**
     * Codes 1–4 give the first button a background and codes 5–7 the second. Neither setter has a
     * background case for code 8.
     */
    public static final int ACTION_AGAIN = 1;     //重试
    public static final int ACTION_NEXT_QUESTION = 2;    //继续(下一题)
    public static final int ACTION_RESTART = 3;    //重考
    public static final int ACTION_RESPEAK = 4;    //重试(语音识别失败)
    public static final int ACTION_NEXT_LEVEL = 5;    //下一节
    public static final int ACTION_LOOK_ANSWER = 6;    //看答案
    public static final int ACTION_KEYBOARD_INPUT = 7;    //键盘输入
    public static final int ACTION_HOMEWORK_NEXT_TYPE = 8;    //进入下个类型训练

    private String title;
    private String desc;
    private boolean showDescTv = false;
    private boolean showBtnOne = true;
    private boolean showBtnTwo = false;
    private boolean showBtnThree = false;
    private int btnOneAction = ACTION_AGAIN;
    private int btnTwoAction = ACTION_NEXT_LEVEL;

    public ResultView(Context context) {
        this(context, null);
    }

    public ResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into the ResultView styleable array, so each index depends
        // on the order of attributes in that array. Defaults apply when an attribute is absent,
        // and recycle must come after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResultView);
        title = a.getString(7);
        desc = a.getString(5);
        showDescTv = a.getBoolean(6, false);
        showBtnOne = a.getBoolean(1, true);
        showBtnTwo = a.getBoolean(4, false);
        showBtnThree = a.getBoolean(2, false);
        btnOneAction = a.getInt(0, ACTION_AGAIN);
        btnTwoAction = a.getInt(3, ACTION_NEXT_LEVEL);
        a.recycle();

        // Missing attributes give null text, which becomes empty here before initView. initView
        // must run last because it applies every value read above.
        if (title == null) title = "";
        if (desc == null) desc = "";
        initView(context);
    }

    private void initView(Context context) {
        View v = View.inflate(context, com.lantenix.R.layout.layout_stagetest_finish, this);
        // Binding happens here, so any setter that touches a view needs the constructor to have
        // finished.
        ButterKnife.bind(this, v);
        titleTv.setText(title);
        descTv.setText(desc);
        descTv.setVisibility(showDescTv ? VISIBLE : GONE);
        btnOne.setVisibility(showBtnOne ? VISIBLE : GONE);
        btnTwo.setVisibility(showBtnTwo ? VISIBLE : GONE);
        btnThree.setVisibility(showBtnThree ? VISIBLE : GONE);
        // Going through the setters gives the buttons their backgrounds as well as storing the
        // actions.
        setBtnOneAction(btnOneAction);
        setBtnTwoAction(btnTwoAction);
    }

    @OnClick({R.id.test_btn_giveup, R.id.test_btn_next, R.id.test_btn_tryagain})
    public void onViewClicked(View view) {
        // Each branch needs a listener to be set; without one a click does nothing.
        switch (view.getId()) {
            case R.id.test_btn_tryagain:
                if (onClickListener != null)
                    onClickListener.onClickBtnOne(btnOneAction);
                break;
            case R.id.test_btn_next:
                if (onClickListener != null)
                    onClickListener.onClickBtnTwo(btnTwoAction);
                break;
            case R.id.test_btn_giveup:
                //放弃
                if (onClickListener != null)
                    onClickListener.onClickBtnThree();
                break;
        }
    }

    public interface OnClickListener {

        void onClickBtnOne(int action);

        void onClickBtnTwo(int action);

        void onClickBtnThree();
    }

    public void setOnClickListener(ResultView.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /****************
     * outside set mode
     *****************/

    public void setTitle(String title) {

        // Only the TextView changes; the title field keeps the value set in the constructor.
        titleTv.setText(title);
    }

    public void setTitle(int res) {

        titleTv.setText(ResourceHelper.getString(res));
    }

    public void setDesc(String desc) {

        descTv.setText(desc);
    }

    public void setDesc(int res) {

        descTv.setText(ResourceHelper.getString(res));
    }

    public void setDescTvVisibility(int visibility) {
        descTv.setVisibility(visibility);
    }

    public void setBtnOneVisibility(int visibility) {
        btnOne.setVisibility(visibility);
    }

    public void setBtnTwoVisibility(int visibility) {
        btnTwo.setVisibility(visibility);
    }

    public void setBtnThreeVisibility(int visibility) {
        btnThree.setVisibility(visibility);
    }

    public void setBtnOneAction(int btnOneAction) {
        // Codes other than 1–4 are stored and passed on click, but the background stays as it was.
        // For example, ACTION_NEXT_LEVEL here keeps the old background.
        this.btnOneAction = btnOneAction;
        // TODO: button background  bg should be selector
        switch (btnOneAction) {
            case ACTION_AGAIN:
                btnOne.setBackgroundResource(R.drawable.bg_btn_tryagain);
                break;
            case ACTION_NEXT_QUESTION:
                btnOne.setBackgroundResource(R.drawable.bg_btn_nextquestion);
                break;
            case ACTION_RESTART:
                btnOne.setBackgroundResource(R.drawable.bg_btn_restart);
                break;
            case ACTION_RESPEAK:
                btnOne.setBackgroundResource(R.drawable.bg_btn_speakagain);
                break;
        }
    }

    public void setBtnTwoAction(int btnTwoAction) {
        // Only codes 5, 6 and 7 change the background. Any other code, such as
        // ACTION_HOMEWORK_NEXT_TYPE, is only stored.
        this.btnTwoAction = btnTwoAction;
        // TODO: button background  bg should be selector
        switch (btnTwoAction) {
            case ACTION_NEXT_LEVEL:
                btnTwo.setBackgroundResource(R.drawable.bg_btn_nextlevel);
                break;
            case ACTION_LOOK_ANSWER:
                btnTwo.setBackgroundResource(R.drawable.bg_btn_look_answer);
                break;
            case ACTION_KEYBOARD_INPUT:
                btnTwo.setBackgroundResource(R.drawable.bg_btn_keyboardinput);
                break;
        }

    }
}
