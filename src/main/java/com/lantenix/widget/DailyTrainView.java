/*
 * Training card that inflates its layout into itself and binds a tip text, an icon and a level
 * radio group through ButterKnife. It holds the chosen level label in trainLevel. Clicking a level
 * button updates the label, and the start button passes it to OnStartPracticeListener.
 * setTrainLevel works the other way, checking the button that matches a label. The bindings are
 * released when the view leaves the window.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lantenix.R;

/**
 * Desc: 每日训练view
 */
public class DailyTrainView extends LinearLayout {

    /**
     * Set to null after unbinding, so onDetachedFromWindow unbinds at most once.
     */
    public Unbinder unbinder;
    @BindView(R.id.tv_train_tip)
    TextView tvTrainTip;
    @BindView(R.id.iv_train_icon)
    ImageView ivTrainIcon;
    @BindView(R.id.rg_level)
    RadioGroup rgLevel;

    /**
     * Default label; it matches the rb_level_normal case.
     */
    private String trainLevel = "一般";
    private OnStartPracticeListener onStartPracticeListener;

    public DailyTrainView(Context context) {
        this(context, null);
    }

    public DailyTrainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so each instance inflates and binds exactly once.
     */
    public DailyTrainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Attaching to this makes the inflated children part of this LinearLayout; binding against
        // them fills the annotated fields.
        View view = View.inflate(context, R.layout.layout_dailytrain_common, this);

        unbinder = ButterKnife.bind(this, view);
    }

    @OnClick({R.id.rb_level_difficult, R.id.rb_level_master, R.id.rb_level_newbie, R.id.rb_level_normal, R.id.rb_level_simple, R.id.btn_start_practice})
    public void onViewClicked(View view) {
        // Level buttons only update trainLevel; nothing is reported until the start button is
        // clicked.
        switch (view.getId()) {
            case R.id.rb_level_difficult:
                trainLevel = "困难";
                break;
            case R.id.rb_level_master:
                trainLevel = "大神";
                break;
            case R.id.rb_level_newbie:
                trainLevel = "菜鸟";
                break;
            case R.id.rb_level_normal:
                trainLevel = "一般";
                break;
            case R.id.rb_level_simple:
                trainLevel = "简单";
                break;
            case R.id.btn_start_practice:
                // The listener must be set before the start button is clicked.
                onStartPracticeListener.onStartPractice(trainLevel);
                break;
        }
    }

    public void setOnStartPracticeListener(OnStartPracticeListener onStartPracticeListener) {
        this.onStartPracticeListener = onStartPracticeListener;
    }

    public void setTrainTip(String content) {
        tvTrainTip.setText(content);
    }

    public void setTrainTip(int trainTip) {
        tvTrainTip.setText(trainTip);
    }

    public void setTrainIcon(int iconId) {
        ivTrainIcon.setImageResource(iconId);
    }

    public void setTrainLevelVisibility(int visibility) {
        rgLevel.setVisibility(visibility);
    }

    public void setTrainLevel(String trainLevel) {
        this.trainLevel = trainLevel;
        // An unknown label is still stored, but no button is checked.
        switch (trainLevel) {
            case "困难":
                rgLevel.check(R.id.rb_level_difficult);
                break;
            case "大神":
                rgLevel.check(R.id.rb_level_master);
                break;
            case "菜鸟":
                rgLevel.check(R.id.rb_level_newbie);
                break;
            case "一般":
                rgLevel.check(R.id.rb_level_normal);
                break;
            case "简单":
                rgLevel.check(R.id.rb_level_simple);
                break;

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once unbound, the bound views are null, so the setters must not be used afterwards.
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface OnStartPracticeListener {
        void onStartPractice(String trainLevel);
    }
}
