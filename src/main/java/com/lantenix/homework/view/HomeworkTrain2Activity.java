/*
 * Runs one day's homework as a sequence of training exercises on one screen. Homework data comes
 * either from the launching intent or from the presenter, and becomes an ordered list of exercise
 * titles. Control then moves from the loading view to a rules card, to the matching training
 * fragment after a fixed 3-second delay, and back to the rules card when the fragment posts a
 * "nextHomeworkQuestion" event. setQuestionIndex fills the shared fields trainType, trainLevel and
 * trainNum, and the show* methods read them, so it must run before changeFragment. Progress is
 * saved through TrainUtils so that reopening on the same day resumes after the last finished
 * exercise.
 */
package com.lantenix.homework.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.App;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.homework.bean.HomeworkBean;
import com.lantenix.homework.bean.HomeworkStatus;
import com.lantenix.homework.contract.HomeworkContract;
import com.lantenix.homework.presenter.HomworkPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.utils.TimeUtils;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomRatingBar;
import com.lantenix.widget.SquareList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the TrainView for HomworkPresenter: fetched homework arrives in onGetHomework and the
 * submit result in onDoneHomework.
 */
public class HomeworkTrain2Activity extends BaseActivity implements HomeworkContract.TrainView {
    /**
     * The button's tag, "next" or "submitHomework", picks what a click does in onClick;
     * onGetHomework sets the tag and setQuestionIndex switches it on the last exercise.
     */
    @BindView(R.id.homework_btn_next_question)
    Button                homeworkNextBtn;//下一题
    @BindView(R.id.train_btn_back)
    Button                backBtn;
    @BindView(R.id.homework_question)
    RelativeLayout        questionView;//题目页

    //    题目
    @BindView(R.id.homework_tv_question_index)
    TextView              homeworkIndexTv;//第*题
    @BindView(R.id.homework_iv_train_status)
    ImageView             doStatusIv;//作业做题状态(完成、未完成)
    @BindView(R.id.homework_tv_question_title)
    TextView              homeworkTitleTv;
    @BindView(R.id.homework_type_viewmove_rule)
    LinearLayout          viewmoveRuleLayout;//视点移动
    @BindView(R.id.homework_viewmove_count_tv)
    SquareList            squareList;//个数
    @BindView(R.id.homework_test_level)
    LinearLayout          questionLevelLayout;//难度布局
    @BindView(R.id.homework_rb_level)
    CustomRatingBar       questionLevelRatingBar;//难度
    @BindView(R.id.homework_type_viewextend_rule)
    LinearLayout          viewextendRuleLayout;//视辐拓展
    @BindView(R.id.homework_viewextend_time_tv)
    TextView              questionViewextendTimeTv;//时间
    @BindView(R.id.homework_type_read_rule)
    LinearLayout          readRuleLayout;//快速阅读
    @BindView(R.id.homework_read_speed_tv)
    TextView              questionReadSpeedTv;//阅读速度
    @BindView(R.id.homework_read_grade_tv)
    TextView              questionReadGradeTv;//检测等级
    @BindView(R.id.homewor_read_count_tv)
    TextView              questionReadCountTv;//篇数
    @BindView(R.id.homework_type_flash_rule)
    LinearLayout          flashRuleLayout;//快闪训练
    @BindView(R.id.homework_flash_type_tv)
    TextView              questionFlashTypeTv;//快闪内容
    @BindView(R.id.homewor_flash_count_tv)
    TextView              questionFlashCountTv;//快闪次数
    @BindView(R.id.homework_type_schulte_rule)
    LinearLayout          schulteRuleLayout;//舒尔特表
    @BindView(R.id.homework_schulte_type_tv)
    TextView              questionSchulteTypeTv;//舒尔特表大小
    @BindView(R.id.homework_schulte_time_tv)
    TextView              questionSchulteTimeTv;//时间
    @BindView(R.id.homewor_schulte_count_tv)
    TextView              questionSchulteCountTv;//次数
    @BindView(R.id.homework_train)
    LinearLayout          homeworkTrainLayout;
    /**
     * Shown in onCreate and hidden by hideLoadingView 3 seconds after homework data is handled.
     */
    @BindView(R.id.homework_index)
    ConstraintLayout      loadingView;

    /**
     * Progress rows one to five; onGetHomework hides the rows beyond the number of exercises
     * present and writes exercise titles into the visible ones.
     */
    @BindView(R.id.layout_zy_1)
    LinearLayout          zy1;
    @BindView(R.id.layout_zy_2)
    LinearLayout          zy2;
    @BindView(R.id.tv_zy_1)
    TextView              tv1;
    @BindView(R.id.tv_zy_2)
    TextView              tv2;
    @BindView(R.id.tv_zy_3)
    TextView              tv3;
    @BindView(R.id.layout_zy_3)
    LinearLayout          zy3;
    @BindView(R.id.tv_zy_4)
    TextView              tv4;
    @BindView(R.id.layout_zy_4)
    LinearLayout          zy4;
    @BindView(R.id.tv_zy_5)
    TextView              tv5;
    @BindView(R.id.layout_zy_5)
    LinearLayout          zy5;

    /**
     * Ordered exercise titles, indexed by curQuestionIndex. The same Chinese strings are switch
     * keys in setQuestionIndex and changeFragment, so all three places must spell them
     * identically.
     */
    private List<String>  questionTitles = new ArrayList<>();
    public Animation      showAnim;
    public Animation      outAnim;
    /**
     * Zero-based position in questionTitles; onGetHomework may start it past exercises already
     * finished today.
     */
    private int curQuestionIndex = 0;
    /**
     * Date captured when the screen opens; submit compares it with the current date and refuses
     * once the day has changed.
     */
    private String mCurrentDay;//当天日期
    /**
     * Fragment callbacks cached the first time each fragment type is shown, then reused on later
     * shows of that type.
     */
    private OnFlashTrain onFlashTest;
    private OnViewMoveTrain onViewMoveTrain;
    private OnViewExtendTrain onViewExtendTrain;
    private OnSchulteGridTrain onSchulteGridTrain;
    private OnQuickReadTrain onQuickReadTrain;
    /**
     * Parameters for the current exercise, written by setQuestionIndex. trainLevel holds either a
     * number in text form, which is parsed with Integer.parseInt for view-move, flash and Schulte,
     * or a text value passed on as is.
     */
    private String trainType;
    private String trainLevel = "一般";
    private int trainNum = 1;
    private String trainGrade;

    private HomworkPresenter mPresenter;
    private String homeworkId = "";
    /**
     * Becomes true only after a successful submit; a later submit press then only shows a message
     * and leaves.
     */
    private boolean      isSubmit          = false;
    private HomeworkBean.DataBean homeworkInfo;
    /**
     * Set when the loading view is hidden, so the reported time excludes the 3-second loading
     * delay.
     */
    private long mTimeStart;//记录学生做作业 计时


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both animations are forced to half a second, whatever the resource defines.
        showAnim = AnimationUtils.loadAnimation(this,R.anim.anim_hide_to_show);
        showAnim.setDuration(500);
        outAnim = AnimationUtils.loadAnimation(this,R.anim.anim_show_to_hide);
        outAnim.setDuration(500);
        mCurrentDay = TimeUtils.getTodayTime();
        mPresenter = new HomworkPresenter(this);
        // A homework passed in the intent is used directly; otherwise the presenter fetches one
        // and calls onGetHomework back.
        if (getIntent() != null && getIntent().getSerializableExtra("homeworkBean") != null){
            onGetHomework((HomeworkBean) getIntent().getSerializableExtra("homeworkBean"));
        }else {
            mPresenter.getHomework();
        }
        // This still runs first in effect after a direct onGetHomework call, because
        // hideLoadingView only acts 3 seconds later.
        showLoadingView();
    }

    @OnClick({R.id.homework_btn_next_question,R.id.homework_question,R.id.train_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_btn_back:
                back();
                break;
            case R.id.homework_btn_next_question:
                // "next" advances to the following exercise, refreshes the rules card, and
                // schedules the fragment swap 3 seconds later.
                if (homeworkNextBtn.getTag().equals("next")) {
                    curQuestionIndex += 1;
                    setQuestionIndex(curQuestionIndex);
                    changeFragmentDelayed();
                } else if (homeworkNextBtn.getTag().equals("submitHomework")){//作业提交
                    LoginBean.DataBean dataBean = TrainUtils.getUser();
                    // Submitting needs a logged-in user with both school code and school name;
                    // otherwise the screen closes without sending.
                    if (dataBean == null || TextUtils.isEmpty(dataBean.schoolCode) || TextUtils.isEmpty(dataBean.schoolName)){
                        showToast("你还没未选择校区，不能提交作业哦！");
                        back();
                    }else {
                        // Homework opened on an earlier day can't be submitted.
                        if (!mCurrentDay.equals(TimeUtils.getTodayTime())){//如果是第二天的作业，直接返回
                            showToast("作业已超时，不能提交作业哦！");
                            back();
                            return;
                        }
//                        判断作业是否已提交，如果已做完就提示，并退出训练界面
                        if (!isSubmit){//作业未提交
                            // Elapsed milliseconds become whole seconds by integer division; for
                            // example 95,400 ms is sent as "95".
                            long doneTime = System.currentTimeMillis() - mTimeStart;
                            mPresenter.doneHomework(homeworkId,String.valueOf(doneTime/1000));
                            // The dialog is dismissed in onDoneHomework.
                            showLoadingDialog();
                        }else {
                            showToast("今天作业已做完,明天才能继续做哦！");
                            back();
                        }
                    }
                }
                break;
        }
    }

    //    显示加载页
    private void showLoadingView() {
        loadingView.startAnimation(showAnim);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        // Runs after 3 seconds. The isDestroyed check stops the runnable from touching views once
        // the activity is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    mTimeStart = System.currentTimeMillis();
                    loadingView.startAnimation(outAnim);
                    loadingView.setVisibility(View.GONE);
                    //显示 作业题目
                    questionView.startAnimation(showAnim);
                    questionView.setVisibility(View.VISIBLE);
                    // Shows the rules card with the status icon, next button and training area
                    // hidden; changeFragmentDelayed then brings in the exercise 3 seconds later.
                    showQuestionTitle(View.VISIBLE,
                            View.GONE, View.GONE,
                            View.GONE);
                    changeFragmentDelayed();
                }
            }
        }, 3000);
    }

    /**
     * Leaves the rules card visible for 3 seconds before changeFragment replaces it with the
     * training fragment; it is skipped if the activity is destroyed.
     */
    private void changeFragmentDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    changeFragment();
                }
            }
        }, 3000);
    }

    /**
     * The four arguments set the visibility of the rules card, status icon, next button and
     * training container. The card is clickable only while the status icon is not visible.
     */
    private void showQuestionTitle(int viewDisplayMode, int iconDisplayMode,
                                   int changeDisplayMode, int layoutDisplayMode) {
        questionView.setVisibility(viewDisplayMode);//question题目
        questionView.setClickable(iconDisplayMode == View.VISIBLE ? false :
                true);
        doStatusIv.setVisibility(iconDisplayMode);//作业状态
        homeworkNextBtn.setVisibility(changeDisplayMode);//下一题
        homeworkTrainLayout.setVisibility(layoutDisplayMode);//作业内容
        if (iconDisplayMode == View.VISIBLE) {//作业状态显示时
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        // On the last exercise the back button stays hidden even while the status icon shows, so
        // leaving goes through submit.
        if ("submitHomework".equals(homeworkNextBtn.getTag())) {//作业提交状态时
            backBtn.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setQuestionIndex(int questionIndex) {
        // Every rule layout is hidden first so that only the one matching this exercise ends up
        // visible.
        doStatusIv.setVisibility(View.GONE);
        homeworkNextBtn.setVisibility(View.GONE);
        viewmoveRuleLayout.setVisibility(View.GONE);
        viewextendRuleLayout.setVisibility(View.GONE);
        readRuleLayout.setVisibility(View.GONE);
        flashRuleLayout.setVisibility(View.GONE);
        schulteRuleLayout.setVisibility(View.GONE);

        homeworkIndexTv.setText("第" + TrainUtils.numberToChinese(questionIndex) +
                "题");
        homeworkTitleTv.setText(questionTitles.get(questionIndex));
        switch (questionTitles.get(questionIndex)) {
            case "视点移动":
                // Slot 0 is empty so stored types map from 1; for example type 3 gives "vm_h8". An
                // out-of-range type throws and falls back to slot 1.
                String[] vmTypes = new String[]{"", "vm_vz", "vm_vz", "vm_h8",
                        "vm_v8"};
                questionLevelLayout.setVisibility(View.VISIBLE);
                viewmoveRuleLayout.setVisibility(View.VISIBLE);//规则布局
                // Stars are half the stored level, so level 6 shows 3 stars, while trainLevel
                // becomes level minus one, "5".
                questionLevelRatingBar.setStar(homeworkInfo.getViewpoint_movemen().getLevel()/2f);//设置难度
                squareList.setCount(homeworkInfo.getViewpoint_movemen().getNums());//设置个数
                try {
                    trainType = vmTypes[homeworkInfo.getViewpoint_movemen().getType()];
                } catch (Exception e) {
                    e.printStackTrace();
                    trainType = vmTypes[1];
                }
                trainLevel = (homeworkInfo.getViewpoint_movemen().getLevel() - 1) + "";
                trainNum = homeworkInfo.getViewpoint_movemen().getNums();
                break;
            case "视辐拓展":
                // Unlike view-move, the star count uses the level unhalved. The level also picks a
                // label, for example 3 gives "一般", with slot 1 as the fallback.
                String[] veTypes = new String[]{"", "circlemove", "arrow",
                        "rectangle"};
                String[] veLevels = new String[]{"", "菜鸟", "简单", "一般",
                        "困难", "大神"};//难度等级处理
                questionLevelLayout.setVisibility(View.VISIBLE);
                viewextendRuleLayout.setVisibility(View.VISIBLE);
                questionLevelRatingBar.setStar(homeworkInfo.getApparent_expansion().getLevel());
                questionViewextendTimeTv.setText(homeworkInfo.getApparent_expansion().getTimelimit() + "秒");
                try {
                    trainType = veTypes[homeworkInfo.getApparent_expansion().getType()];
                } catch (Exception e) {
                    e.printStackTrace();
                    trainType = veTypes[1];
                }
                try {
                    trainLevel = veLevels[homeworkInfo.getApparent_expansion().getLevel()];
                } catch (Exception e) {
                    e.printStackTrace();
                    trainLevel = veLevels[1];
                }
                // trainNum carries the time limit in seconds here, not a count.
                trainNum = homeworkInfo.getApparent_expansion().getTimelimit();
                break;
            case "快速阅读":
                // When the grade is out of range, the grade text and trainGrade keep their
                // previous values.
                String[] grades = new String[]{"", "1-3年级", "4-6年级",
                        "7-9年级"};//测试等级
                questionLevelLayout.setVisibility(View.GONE);//没有难度
                readRuleLayout.setVisibility(View.VISIBLE);//规则布局
                try {//测试等级特殊处理
                    questionReadGradeTv.setText(grades[homeworkInfo.getPadbook().getGrade()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                questionReadSpeedTv.setText(homeworkInfo.getPadbook().getMinspeed() + "字/分钟");
                questionReadCountTv.setText(homeworkInfo.getPadbook().getNums() + "篇");
                try {
                    trainGrade = grades[homeworkInfo.getPadbook().getGrade()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trainType = "quickread";
                trainLevel = homeworkInfo.getPadbook().getMinspeed() + "";//速度，如：1000
                trainNum = homeworkInfo.getPadbook().getNums();//几篇文章，如：5
                break;
            case "快闪训练":
                // words and qfTypes share the type index, so type 2 shows "数字" and sends "number".
                // If the type is out of range, trainType keeps the previous exercise's value.
                String[] words = new String[]{"", "中文", "数字", "英文"};
                String[] qfTypes = new String[]{"", "Chinese", "number",
                        "English"};
                questionLevelLayout.setVisibility(View.VISIBLE);
                flashRuleLayout.setVisibility(View.VISIBLE);//规则布局
                questionLevelRatingBar.setStar(homeworkInfo.getFlash_mob().getLevel() / 2f);
                try {
                    questionFlashTypeTv.setText(words[homeworkInfo.getFlash_mob().getType()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                questionFlashCountTv.setText(homeworkInfo.getFlash_mob().getNums() + "次");
                try {
                    trainType = qfTypes[homeworkInfo.getFlash_mob().getType()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trainLevel = (homeworkInfo.getFlash_mob().getLevel() - 1) + "";//难度，如：int:2
                trainNum = homeworkInfo.getFlash_mob().getNums();//几次，如：5
                break;
            case "舒尔特表":
                // Indexed directly by grid type, so types 4 to 8 give "4X4" to "8X8" and lower
                // types give an empty label. trainType carries the size label, and trainLevel
                // carries the time limit.
                String[] sizes = new String[]{"", "", "", "", "4X4", "5X5",
                        "6X6", "7X7", "8X8"};
                questionLevelLayout.setVisibility(View.GONE);//没有难度
                schulteRuleLayout.setVisibility(View.VISIBLE);//规则布局
                try {
                    questionSchulteTypeTv.setText(sizes[homeworkInfo.getSchulte_grid().getType()]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                questionSchulteTimeTv.setText(homeworkInfo.getSchulte_grid().getTimelimit() + "秒");
                questionSchulteCountTv.setText(homeworkInfo.getSchulte_grid().getNums() + "次");
                try {
                    trainType = sizes[homeworkInfo.getSchulte_grid().getType()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trainLevel = homeworkInfo.getSchulte_grid().getTimelimit() + "";//时间，如：120
                trainNum = homeworkInfo.getSchulte_grid().getNums();//几次，如：3
                break;
        }
//        最后一题时
        if (curQuestionIndex == questionTitles.size() - 1) {
            homeworkNextBtn.setTag("submitHomework");
            homeworkNextBtn.setBackgroundResource(R.drawable.img_submit_homwork);
        }
    }

//    作业数据返回
    @Override
    public void onGetHomework(HomeworkBean bean) {
        // Scheduled before validation, so the loading view disappears even when no usable data
        // arrived.
        hideLoadingView();
        if (bean == null || bean.getData() == null){
            // A message is shown only when the response has no data, a nonzero code and a success
            // flag.
            if (bean != null && bean.getCode() != 0 && bean.isSuccess()){
                showToast(bean.getMsg());
            }
            return;
        }
        homeworkInfo = bean.getData();
        HomeworkBean.DataBean dataBean = bean.getData();
        questionTitles.clear();
        homeworkId = dataBean.getHomeworkId();//作业id
        // The order of these checks fixes the exercise order: view-move, view-extend, flash,
        // Schulte, then quick-read. Absent sections are skipped.
        if (dataBean.getViewpoint_movemen() != null) {//视点移动
            questionTitles.add("视点移动");
        }
        if (dataBean.getApparent_expansion() != null) {//视辐拓展
            questionTitles.add("视辐拓展");
        }
        if (dataBean.getFlash_mob() != null) {//快闪训练
            questionTitles.add("快闪训练");
        }
        if (dataBean.getSchulte_grid() != null) {//舒尔特表
            questionTitles.add("舒尔特表");
        }
        if (dataBean.getPadbook() != null) {//快速阅读
            questionTitles.add("快速阅读");
        }
//        显示下标的显示与隐藏
        switch (questionTitles.size()) {
            case 1:
                zy2.setVisibility(View.GONE);
                zy3.setVisibility(View.GONE);
                zy4.setVisibility(View.GONE);
                zy5.setVisibility(View.GONE);
                tv1.setText(questionTitles.get(0));
                break;
            case 2:
                zy3.setVisibility(View.GONE);
                zy4.setVisibility(View.GONE);
                zy5.setVisibility(View.GONE);
                tv1.setText(questionTitles.get(0));
                tv2.setText(questionTitles.get(1));
                break;
            case 3:
                zy4.setVisibility(View.GONE);
                zy5.setVisibility(View.GONE);
                tv1.setText(questionTitles.get(0));
                tv2.setText(questionTitles.get(1));
                tv3.setText(questionTitles.get(2));
                break;
            case 4:
                zy5.setVisibility(View.GONE);
                tv1.setText(questionTitles.get(0));
                tv2.setText(questionTitles.get(1));
                tv3.setText(questionTitles.get(2));
                tv4.setText(questionTitles.get(3));
                break;
            default:
                break;
        }
        //        控制"下一题"按钮
        homeworkNextBtn.setTag("next");
        homeworkNextBtn.setBackgroundResource(R.drawable.img_next_question);

        //        作业：初始题目处理
        HomeworkStatus status = TrainUtils.getHomeworkDoStatus();
        if (status != null && !TextUtils.isEmpty(status.getDate())
                && status.getDate().equals(TimeUtils.getTodayTime())) {
            curQuestionIndex = status.getDoneIndex() + 1;
        }
        // Wraps back to the first exercise once every exercise is done; for example doneIndex 2
        // with three titles gives 3, which becomes 0.
        if (curQuestionIndex >= questionTitles.size()) {
            curQuestionIndex = 0;
        }
        setQuestionIndex(curQuestionIndex);
    }

    @Override
    public void onDoneHomework(boolean isSuccess, String errorMsg) {
        // On success the submit flag is set and the screen closes; on failure the screen stays, so
        // submit can be pressed again.
        hideLoadingDialog();
        if (isSuccess){//上传成功
            isSubmit = true;
            ToastUtils.showMessage(App.getInstance(),"作业提交成功！");
            back();
        }else {
            ToastUtils.showMessage(App.getInstance(),
                    TextUtils.isEmpty(errorMsg) ? "作业提交失败！" : errorMsg);
        }
    }

    public void changeFragment() {//题目处理
        // An empty trainType means setQuestionIndex hasn't filled parameters, so no fragment is
        // shown.
        if (TextUtils.isEmpty(trainType)) {
            return;
        }

        questionView.startAnimation(outAnim);
        // Hides the rules card and reveals the container the training fragments are placed into.
        showQuestionTitle(View.GONE, View.GONE, View.GONE, View.VISIBLE);

        if (questionTitles.size() == 0)
            return;
        // Maps the title to a number and then to a show method; an unknown title leaves -1 and
        // shows nothing.
        int index = -1;
        String titleString = questionTitles.get(curQuestionIndex);
        switch (titleString) {
            case "视点移动":
                index = 0;
                break;
            case "视辐拓展":
                index = 1;
                break;
            case "快闪训练":
                index = 2;
                break;
            case "舒尔特表":
                index = 3;
                break;
            case "快速阅读":
                index = 4;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                showViewMove();
                break;
            case 1:
                showViewExtend();
                break;
            case 2:
                showFlashTrain();//快闪训练
                break;
            case 3:
                showSchulteGrid();//舒尔特表
                break;
            case 4:
                showQuickRead();
                break;
        }
    }

    private void showViewMove() {//视点移动
        // The callback is taken from mCurFragment only when it is the view-move fragment class.
        // The level text, such as "5", is parsed to an int.
        switchFragment(getSupportFragmentManager(), "homework_viewmove",
                R.id.homework_train);
        if (onViewMoveTrain == null && mCurFragment instanceof HViewMoveFragment) {
            onViewMoveTrain = (OnViewMoveTrain) mCurFragment;
        }

        if (onViewMoveTrain != null) {
            onViewMoveTrain.setViewMoveParams(trainType,
                    Integer.parseInt(trainLevel), trainNum);
        }
    }

    private void showViewExtend() {//视辐拓展
        // View-extend receives its level as the label text, for example "一般", not as a number.
        switchFragment(getSupportFragmentManager(), "homework_viewextend",
                R.id.homework_train);
        if (onViewExtendTrain == null && mCurFragment instanceof HViewExtendFragment) {
            onViewExtendTrain = (OnViewExtendTrain) mCurFragment;
        }

        if (onViewExtendTrain != null) {
            onViewExtendTrain.setViewExtendParams(trainType, trainLevel,
                    trainNum);
        }
    }

    private void showQuickRead() {
        // Quick-read receives the minimum speed as trainLevel text and the article count as
        // trainNum.
        switchFragment(getSupportFragmentManager(), "homework_quickread",
                R.id.homework_train);
        if (onQuickReadTrain == null && mCurFragment instanceof NewHQuickReadFragment) {
            onQuickReadTrain = (OnQuickReadTrain) mCurFragment;
        }

        if (onQuickReadTrain != null) {
            onQuickReadTrain.setQuickReadParams(trainType, trainLevel,
                    trainNum);
        }
    }

    private void showFlashTrain() {//快闪训练
        // Flash receives level minus one as an int and the repeat count.
        switchFragment(getSupportFragmentManager(), "homework_flash",
                R.id.homework_train);
        if (onFlashTest == null && mCurFragment instanceof HFlashFragment) {
            onFlashTest = (OnFlashTrain) mCurFragment;
        }

        if (onFlashTest != null) {
            onFlashTest.setFlashTestParams(trainType, Integer.parseInt
                    (trainLevel), trainNum);
        }
    }

    private void showSchulteGrid() {//舒尔特表
        // Schulte receives the time limit parsed to an int as its level, and random ordering
        // turned on.
        switchFragment(getSupportFragmentManager(), "homework_schulte",
                R.id.homework_train);
        if (onSchulteGridTrain == null && mCurFragment instanceof HSchulteGridFragment) {
            onSchulteGridTrain = (OnSchulteGridTrain) mCurFragment;
        }

        if (onSchulteGridTrain != null) {
            onSchulteGridTrain.setSchulteGridParams(trainType, Integer.parseInt
                    (trainLevel), trainNum, true);
        }
    }

    /**
     * Implemented by the homework training fragments to receive the exercise parameters chosen in
     * setQuestionIndex.
     */
    public interface OnFlashTrain {
        void setFlashTestParams(String trainType, int level, int num);
    }

    public interface OnViewMoveTrain {
        void setViewMoveParams(String trainType, int level, int num);
    }

    public interface OnViewExtendTrain {
        void setViewExtendParams(String trainType, String level, int num);
    }

    public interface OnQuickReadTrain {
        void setQuickReadParams(String trainType, String level, int num);
    }

    public interface OnSchulteGridTrain {
        void setSchulteGridParams(String trainType, int level, int num, boolean
                isRandom);
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        // A fragment finished its exercise: the index is saved, marked final when it is the last
        // title, so a same-day reopen resumes after it. The rules card then returns with the
        // status icon and next or submit button.
        if (event != null && event.getId().equals("nextHomeworkQuestion")) {
            int index = curQuestionIndex;
            TrainUtils.saveHomeworkDoStatus(index, 0, 0,
                    index == questionTitles.size() - 1);
            showQuestionTitle(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        }
    }

    public void back() {
        // Posts "updateHomeworkIndex" before finishing, and closes with a fade transition.
        MessageEvent messageEvent = new MessageEvent("updateHomeworkIndex");
        EventBus.getDefault().post(messageEvent);
        finish();
        overridePendingTransition(R.anim.anim_fade_in,
                R.anim.anim_fade_out);
    }

    /**
     * Uses the default back handling, so unlike back() no "updateHomeworkIndex" event is posted.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Delayed runnables still pending check isDestroyed, so they don't touch views after this
        // point.
        showAnim.cancel();
        showAnim = null;
        outAnim.cancel();
        outAnim = null;
    }

    @Override
    public int getLayoutId() {
        // Layout holding the loading view, rules card, progress rows and the homework_train
        // fragment container.
        return R.layout.activity_homework_training;
    }
}
