/*
 * Shows the result of a finished timed-reading lesson. setCourse stores the LimitCourseInfo it
 * receives, and onViewCreated later copies that info's fields into the bound text views. The info
 * must therefore be set before the view is created, or the screen keeps its layout defaults. The
 * confirm button closes the hosting activity.
 */
package com.lantenix.training.limitread;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.LimitCourseInfo;

public class LimitReadFinishFragment extends BaseFragment implements LimitTestReadActivity.SetCourseListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;                    //标题
    @BindView(R.id.tv_booK_name)
    TextView tvBooKName;                //书名
    @BindView(R.id.tv_word_numbers)
    TextView tvWordNumbers;             //字数
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;                 //用时
    @BindView(R.id.tv_read_speed)
    TextView tvReadSpeed;               //阅读速度
    @BindView(R.id.tv_right)
    TextView tvRight;                   //正确率
    @BindView(R.id.btn_sure)
    Button btnSure;                     //确定按钮
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Set only through setCourse and stays null until a non-null info arrives; while it is null,
     * onViewCreated fills in nothing.
     */
    private LimitCourseInfo mInfo;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mInfo != null) {
            tvTitle.setText(getDate(mInfo.course));
            tvBooKName.setText(mInfo.bookName);
            tvWordNumbers.setText(mInfo.words + "字");
            // timeUse holds milliseconds as a string. For example, "12345" gives s = 12 and ms =
            // 345, shown as "12.345秒", and "5" shows "0.005秒" because %03d pads the remainder to
            // three digits. An empty or null value shows "0秒".
            if(!StringUtils.isEmpty(mInfo.timeUse)){
                int time = Integer.valueOf(mInfo.timeUse);
                int s = time/1000;
                int ms = time%1000;
                tvUseTime.setText(s+"."+String.format("%03d", ms)+"秒");
            }else{
                tvUseTime.setText("0秒");
            }
            tvReadSpeed.setText(mInfo.speed + "字/分钟");
            tvRight.setText(mInfo.rightRate);
        }
    }

    @Override
    public void setCourse(LimitCourseInfo info) {
        if (info != null) {
            this.mInfo = info;
        }
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // getActivity() returns null once the fragment is detached, so finish is only called while
        // an activity is attached.
        if (getActivity()!=null){
            getActivity().finish();
        }
    }

    /**
     * Turns course "1" through "6" into a lesson title; any other string falls through to the
     * default "第零课".
     */
    private String getDate(String course){
        switch (course) {
            case "1":
               return "第一课";

            case "2":
                return "第二课";
            case "3":
                return "第三课";
            case "4":
                return "第四课";
            case "5":
                return "第五课";
            case "6":
               return "第六课";
            default:
               return "第零课";
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_read_finish;
    }
}
