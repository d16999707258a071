/*
 * Shows an eight-lesson course picker whose content stays hidden behind a loading indicator while
 * a LearnPresenter fetches the learner's course data, both on creation and on an
 * "updateLearnMessage" event. When onGetLearnInfo receives the data, the course number, study
 * status, test-limit flag and status time are kept in fields, with course number and status also
 * saved through SPUtils. The tab row is then rebuilt with lesson titles written in Chinese
 * numerals. Selecting a tab restyles and animates its title and calls setTabInfo, which compares
 * the tab's lesson with the current course number to show a picture and either a status image or
 * the start and test buttons, whose clicks open LearnActivity.
 */
package com.lantenix.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.OnlineLearnModel;
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.learn.presenter.LearnPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SPUtils;
import com.lantenix.utils.TimeUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class LearnFragment extends BaseFragment implements LearnContract.LearnGetView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.iv_place)
    ImageView imagePlace;
    @BindView(R.id.iv_class_open)
    ImageView imageStatus;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_test)
    Button btnTest;

    /**
     * Lesson number, 1 to 8, of the tab last passed to setTabInfo; the button listeners read it at
     * click time to send as class_tag.
     */
    private int numbers = 1;

    /**
     * Digit names indexed by digit value, used by the Chinese numeral conversion.
     */
    static String[] CHN_NUMBER = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Units for the ones, tens, hundreds and thousands places inside a four-digit section, indexed
     * by place.
     */
    static String[] CHN_UNIT = {"", "十", "百", "千"};
    /**
     * Units appended to each four-digit section, indexed by section from the lowest; index 0 is
     * empty so the lowest section takes no unit.
     */
    static String[] CHN_UNIT_SECTION = {"", "万", "亿", "万亿"};

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    /**
     * Created on first use in getLearnInfo and reused on later refreshes.
     */
    private LearnPresenter mPresenter;

    // 最新课程
    private String courseNo = "0";
    // 学习状态
    private String mLearnStatus = "1";
    // 是否限制测验
    private String mLimitTestStatus = "0";
    // 接口返回的时间
    private String mLearnTime = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts as soon as the view exists; the tabs are built only when the result
        // arrives, so the tab row is empty until then.
        getLearnInfo();
    }

    @Override
    public void onMessage(MessageEvent message) {
        super.onMessage(message);
        if (message.getId().equals("updateLearnMessage")) {
            getLearnInfo(); // 初始化信息
        }
    }

    /**
     * Rebuilds the tab row from scratch. Existing listeners and tabs are removed first because
     * this runs after every fetch, and keeping them would add eight more tabs and another listener
     * each time.
     */
    private void initView() {
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.removeAllTabs();
        // Titles come out as 第一课 for i = 1 through 第八课 for i = 8, exactly the texts setTabInfo
        // switches on; changing the title format or the numeral conversion would make setTabInfo
        // skip its lesson mapping.
        for (int i = 1; i <= 8; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText("第" + NumberToChn(i) + "课"));
            // Reaches the tab's text view by casting the TabLayout's first child to the strip of
            // tab views and the tab view's second child to a TextView; index i - 1 is the tab just
            // added because tabs are appended in order.
            LinearLayout linearLayout = (LinearLayout)((LinearLayout)mTabLayout.getChildAt(0)).getChildAt(i-1);
            TextView textView = (TextView) linearLayout.getChildAt(1);//获取tab文字控件
            // The first tab is the one that starts selected, so it gets the selected size,
            // padding, background and grow animation while the others get the unselected look.
            if (i == 1){
                // dip2px turns the dp value into a pixel count, which is then passed as a pixel
                // size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(getActivity(), 50));
                textView.setPadding(16, 10, 16, 10);
                textView.setBackground(getResources().getDrawable(R.drawable.tab_background_selected));
                changeTabSelect(textView);
            }else{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(getActivity(), 30));
                textView.setPadding(16, 8, 16, 8);
                textView.setBackground(getResources().getDrawable(R.drawable.tab_background_unselected));
                changeTabNormal(textView);
            }
        }
        // Attached only after all tabs exist, so the initial selection of the first tab triggers
        // no callback. The newly selected title is restyled the same way as in the loop above, and
        // the previously selected one is reverted.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout)((LinearLayout)mTabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout.getChildAt(1);//获取tab文字控件
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(getActivity(), 50));//改变文字样式字体大小
                textView.setPadding(16, 10, 16, 10);//改变文字padding
                textView.setBackground(getResources().getDrawable(R.drawable.tab_background_selected));//设置选中背景
                // Updates the lesson number, picture and buttons before the grow animation starts.
                setTabInfo(tab);
                changeTabSelect(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//设置未被选中的tab
                LinearLayout linearLayout = (LinearLayout)((LinearLayout)mTabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout.getChildAt(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(getActivity(), 30));
                textView.setPadding(16, 8, 16, 8);
                textView.setBackground(getResources().getDrawable(R.drawable.tab_background_unselected));//设置未被选中的背景
                changeTabNormal(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Because the listener was attached after the first tab became selected, setTabInfo is
        // called here by hand so the first tab's state appears.
        if (mTabLayout != null && mTabLayout.getTabCount() > 0 && mTabLayout.getTabAt(0) != null) {
            setTabInfo(mTabLayout.getTabAt(0));
        }
    }

    /**
     * Maps the tab title to a lesson number and picture, then chooses what to show by comparing
     * that lesson with courseNo. A courseNo of 0 means no course has started, a lower lesson is
     * marked passed, a higher one is marked not open, and only the current lesson shows the start
     * and test buttons. For example, with courseNo "3" the tab 第二课 sets numbers to 2 and shows the
     * passed image. A title outside the eight cases leaves numbers at its previous value.
     */
    private void setTabInfo(TabLayout.Tab tab) {
        if (null == tab)
            return;
        if (TextUtils.isEmpty(tab.getText()))
            return;
        switch (tab.getText().toString()) {
            case "第一课":
                numbers = 1;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_1));
                break;
            case "第二课":
                numbers = 2;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_2));
                break;
            case "第三课":
                numbers = 3;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_3));
                break;
            case "第四课":
                numbers = 4;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_4));
                break;
            case "第五课":
                numbers = 5;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_5));
                break;
            case "第六课":
                numbers = 6;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_6));
                break;
            case "第七课":
                numbers = 7;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_7));
                break;
            case "第八课":
                numbers = 8;
                imagePlace.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_8));
                break;
        }

        // Integer.valueOf throws NumberFormatException if courseNo is not a decimal integer; it
        // starts as "0" and only non-empty server values replace it.
        int number = Integer.valueOf(courseNo);
        if (number == 0) {
            // 所有课程未开始
            btnStart.setVisibility(View.GONE);
            btnTest.setVisibility(View.GONE);
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_un_open));
        } else {
            if (numbers < number) {
                btnStart.setVisibility(View.GONE);
                btnTest.setVisibility(View.GONE);
                imageStatus.setVisibility(View.VISIBLE);
                imageStatus.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_class_passed));
            } else if (numbers == number) {
                // The buttons are made visible here because the other branches, possibly run for
                // an earlier tab, hid them.
                btnStart.setVisibility(View.VISIBLE);
                btnTest.setVisibility(View.VISIBLE);
                imageStatus.setVisibility(View.GONE);
                // Converts study status "1" to "5" into cases 0 to 4. Any other status leaves i at
                // -1, which matches no case, so the buttons stay visible with whatever background
                // and enabled state they had before.
                int i = -1;
                switch (mLearnStatus) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    case "4":
                        i = 3;
                        break;
                    case "5":
                        i = 4;
                        break;
                }
                switch (i) {
                    // Status "1": learning is open and the test is not.
                    case 0:
                        btnStart.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_primary));
                        btnStart.setEnabled(true);
                        // 学习或测验未开始
                        btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                        btnTest.setEnabled(false);
                        break;
                    // Status "2", and status "4" below, which is handled the same way. A limit
                    // flag of "1" disables both buttons. Otherwise starting is disabled and the
                    // test is enabled unless mLearnTime equals TimeUtils.getTodayTime(), so a
                    // status time equal to today's value keeps the test gray.
                    case 1:
                        if (mLimitTestStatus.equals("1")) {
                            // 课程已经限制，禁止测验和学习
                            btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                            btnTest.setEnabled(false);
                            btnStart.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                            btnStart.setEnabled(false);
                        } else {
                            // 判断是否为当天
                            if (TimeUtils.getTodayTime().equals(mLearnTime)) {
                                btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                                btnTest.setEnabled(false);
                            } else {
                                btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_primary));
                                btnTest.setEnabled(true);
                            }
                            btnStart.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                            btnStart.setEnabled(false);
                        }
                        break;
                    // Status "3": only the test is available.
                    case 2:
                        btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_primary));
                        btnTest.setEnabled(true);
                        btnStart.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                        btnStart.setEnabled(false);
                        break;
                    case 3:
                        if (mLimitTestStatus.equals("1")) {
                            // 课程已经限制，禁止测验和学习
                            btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                            btnTest.setEnabled(false);
                            btnStart.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                            btnStart.setEnabled(false);
                        } else {
                            // 判断是否为当天
                            if (TimeUtils.getTodayTime().equals(mLearnTime)) {
                                btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                                btnTest.setEnabled(false);
                            } else {
                                btnTest.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_primary));
                                btnTest.setEnabled(true);
                            }
                            btnStart.setBackground(ResourceHelper.getDrawable(R.drawable.bg_btn_learn_gray));
                            btnStart.setEnabled(false);
                        }
                        break;
                    // Status "5": the lesson counts as passed, so the buttons are hidden and
                    // replaced by the passed image.
                    case 4:
                        // 课程已结束
                        btnStart.setVisibility(View.GONE);
                        btnTest.setVisibility(View.GONE);
                        imageStatus.setVisibility(View.VISIBLE);
                        imageStatus.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_class_passed));
                        break;
                }
                // 进入课程
                btnStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 按钮不可用时不进入
                        if (!btnStart.isEnabled())
                            return;
                        // 立即学习
                        Intent intent = new Intent(getActivity(), LearnActivity.class);
                        // LearnActivity receives the mode in class_type ("learn" or "test") and
                        // the lesson number as a string in class_tag, for example "3" for 第三课.
                        intent.putExtra("class_type", "learn");
                        intent.putExtra("class_tag", String.valueOf(numbers));
                        startActivity(intent);
                    }
                });
                // 当前课程测验
                btnTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 按钮不可用时不进入
                        if (!btnTest.isEnabled())
                            return;
                        // 立即测验
                        Intent intent = new Intent(getActivity(), LearnActivity.class);
                        intent.putExtra("class_type", "test");
                        intent.putExtra("class_tag", String.valueOf(numbers));
                        startActivity(intent);
                    }
                });
            } else {
                // A lesson above the current course number is not open yet.
                btnStart.setVisibility(View.GONE);
                btnTest.setVisibility(View.GONE);
                imageStatus.setVisibility(View.VISIBLE);
                imageStatus.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_learn_un_open));
            }
        }
    }

    /**
     * Converts a non-negative int to Chinese numerals by splitting it into four-digit sections
     * from the lowest up, converting each with SectionNumToChn, adding the section unit for
     * non-zero sections and prepending the result. needZero records that a section was between 1
     * and 999, so a 零 is inserted before it when a higher section follows. For example, for 10005
     * the low section 5 gives 五 and sets needZero, then the next pass inserts 零 and adds 一万,
     * giving 一万零五. Zero gives 零, and a negative number skips the loop and gives an empty string.
     */
    private static String NumberToChn(int number) {
        StringBuffer buffer = new StringBuffer();
        Boolean needZero = false;
        if (0 == number) {
            buffer.insert(0, CHN_NUMBER[0]);
        }
        for (int i = 0; number > 0; i++) {
            int p = number % 10000;
            if (needZero) {
                buffer.insert(0, CHN_NUMBER[0]);
            }
            String str = SectionNumToChn(p);
            str += (0 != p) ? CHN_UNIT_SECTION[i] : CHN_UNIT_SECTION[0];
            buffer.insert(0, str);
            needZero = (p < 1000 && p > 0);
            number = number / 10000;
        }
        return buffer.toString();
    }

    /**
     * Grows a title from scale 1 to 1.1 over 200 ms. The update listener sets scale and alpha from
     * the animated value, with alpha rising from 0.5 at 1.0 to 1.0 at 1.1; for example, 1.05 gives
     * 0.75.
     */
    private void changeTabSelect(final TextView view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "big", 1f, 1.1f).setDuration(200);
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float)animation.getAnimatedValue();
                view.setAlpha((currentValue-1)*5+0.5f);
                view.setScaleX(currentValue);
                view.setScaleY(currentValue);
            }
        });
        oa.start();
    }

    /**
     * Mirror of changeTabSelect: shrinks from 1 to 0.9 over 200 ms while alpha falls from 1.0 to
     * 0.5; for example, 0.95 gives 0.75.
     */
    private void changeTabNormal(final TextView view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "small", 1f, 0.9f).setDuration(200);
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                view.setAlpha(1-((1-currentValue)*5));
                view.setScaleX(currentValue);
                view.setScaleY(currentValue);
            }
        });
        oa.start();
    }

    /**
     * Converts one section of 0 to 9999 digit by digit from the ones place up, prepending each
     * non-zero digit with its place unit. unitZero is true while no non-zero digit has been
     * written since the last zero, so trailing zeros are dropped and a run of inner zeros yields
     * one 零. For example, 1005 gives 五, then 零 for the tens, nothing for the hundreds, then 一千,
     * producing 一千零五; 10 gives 一十 and 0 gives an empty string.
     */
    private static String SectionNumToChn(int number) {
        StringBuffer buffer = new StringBuffer();
        Boolean unitZero = true;// 低位是否为零
        int p = 0;
        for (int i = 0; number > 0; i++) {
            p = number % 10;
            if (p == 0) {
                if (number == 0 || !unitZero) {
                    unitZero = true;
                    buffer.insert(0, CHN_NUMBER[p]);
                }
            } else {
                unitZero = false;
                buffer.insert(0, new StringBuffer(CHN_NUMBER[p]).append(
                        CHN_UNIT[i]));
            }
            number = number / 10;
        }
        return buffer.toString();
    }

    /**
     * Rounds dp times screen density to the nearest pixel; with density 2.0, 50 dp gives (int)(100
     * + 0.5) = 100 and 30 dp gives 60.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows the loading indicator in place of the content until onGetLearnInfo arrives with the
     * result.
     */
    private void getLearnInfo() {
        if (null == mPresenter)
            mPresenter = new LearnPresenter(this);
        mLayoutContent.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        mPresenter.getLearnInfo();
    }

    /**
     * Callback of the LearnGetView contract carrying the fetched data. A null model returns early
     * and leaves the loading indicator showing. An empty course number keeps the previous value,
     * while an empty status, limit flag and time fall back to "1", "0" and "0". The tabs are
     * rebuilt last so setTabInfo sees the new values.
     */
    @Override
    public void onGetLearnInfo(OnlineLearnModel model) {
        if (null == model)
            return;
        if (!TextUtils.isEmpty(model.courseNo)) {
            courseNo = model.courseNo;
            SPUtils.saveLearnCrouseNo(model.courseNo);
        }
        if (!TextUtils.isEmpty(model.studyStatus)) {
            mLearnStatus = model.studyStatus;
            SPUtils.saveLearnCrouseStatus(model.studyStatus);
        } else
            mLearnStatus = "1";
        if (!TextUtils.isEmpty(model.limit_test_flag))
            mLimitTestStatus = model.limit_test_flag;
        else
            mLimitTestStatus = "0";
        if (!TextUtils.isEmpty(model.statusTime))
            mLearnTime = model.statusTime;
        else
            mLearnTime = "0";
        mLoading.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        initView();
    }
}
