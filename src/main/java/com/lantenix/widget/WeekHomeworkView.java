/*
 * A LinearLayout exposing fifteen ButterKnife-bound fields, a container, an icon and a text for
 * each of five day slots. The constructor neither inflates nor binds, so the fields hold views
 * only after ButterKnife.bind runs on this view with those ids present in its children.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lantenix.R;

/**
 * 一周作业：周一到周五各一列（完成状态图标和文字）
 */
public class WeekHomeworkView extends LinearLayout {

    /**
     * Each day uses ids layout_dayN, iv_dayN_do_icon and iv_dayN_do_text; the TextView's id
     * carries the iv_ prefix as well.
     */
    @BindView(R.id.layout_day1) LinearLayout day1Layout;
    @BindView(R.id.iv_day1_do_icon) ImageView day1IconIv;
    @BindView(R.id.iv_day1_do_text) TextView day1TextTv;
    @BindView(R.id.layout_day2) LinearLayout day2Layout;
    @BindView(R.id.iv_day2_do_icon) ImageView day2IconIv;
    @BindView(R.id.iv_day2_do_text) TextView day2TextTv;
    @BindView(R.id.layout_day3) LinearLayout day3Layout;
    @BindView(R.id.iv_day3_do_icon) ImageView day3IconIv;
    @BindView(R.id.iv_day3_do_text) TextView day3TextTv;
    @BindView(R.id.layout_day4) LinearLayout day4Layout;
    @BindView(R.id.iv_day4_do_icon) ImageView day4IconIv;
    @BindView(R.id.iv_day4_do_text) TextView day4TextTv;
    @BindView(R.id.layout_day5) LinearLayout day5Layout;
    @BindView(R.id.iv_day5_do_icon) ImageView day5IconIv;
    @BindView(R.id.iv_day5_do_text) TextView day5TextTv;

    /**
     * The attribute-set constructor is the only one, so the view is made by layout inflation
     * rather than by new with a lone Context.
     */
    public WeekHomeworkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
