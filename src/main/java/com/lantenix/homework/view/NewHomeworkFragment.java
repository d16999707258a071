/*
 * Shows a student's homework calendar and today's homework status, and starts the homework
 * session. On view creation a presenter is built and asked for homework data. Its callback
 * onGetHomework stores the bean in a field, fills the done-day counters and the points panel,
 * marks calendar dates through initCalendar, and picks one of three widgets: the go-do button, the
 * done badge or the no-task badge. Tapping a marked date opens an unfinished dialog, or, after a
 * detail request, a finished dialog whose QR bitmap is built off the main thread by a static
 * AsyncTask that holds the fragment weakly.
 */
package com.lantenix.homework.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.task.TaskModel;
import com.lantenix.homework.bean.HomeworkBean;
import com.lantenix.homework.contract.HomeworkContract;
import com.lantenix.homework.presenter.HomworkPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TimeUtils;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomDialog;
import com.lantenix.widget.CustomEditText;
import com.lantenix.widget.PointPanelView;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's index view and as the calendar's listener for select, year, month and
 * intercept events, all of which initView registers on the same CalendarView.
 */
public class NewHomeworkFragment extends BaseFragment implements HomeworkContract.IndexView,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {
    @BindView(R.id.tv_calendar_year)
    TextView mTvYear;
    @BindView(R.id.calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.homework_content)
    ConstraintLayout mHomeWorkContent;
    @BindView(R.id.btn_do_homework)
    Button doHomeworkBtn;
    @BindView(R.id.iv_task_no)
    ImageView mIvTaskNo;
    @BindView(R.id.iv_task_done)
    ImageView mIvTaskDone;
    @BindView(R.id.point_panel_view)
    PointPanelView pointPanelView;
    @BindView(R.id.tv_current_done_day)
    TextView tvCurrentDay;
    @BindView(R.id.tv_done_day)
    TextView tvDoneDay;
    @BindView(R.id.homework_loading)
    AVLoadingIndicatorView homeworkLoading;


    /**
     * Created in onViewCreated, so it is null before the view exists; onHiddenChanged checks for
     * that before using it.
     */
    private HomworkPresenter mPresenter;
    /**
     * Holds the most recent school-code dialog so onAddSchoolCode can dismiss it; each call to
     * showChooseSchool replaces it, and it stays set after dismissal.
     */
    private CustomDialog schoolDialog;
    /**
     * Only non-null responses overwrite it, so a null result keeps the previous bean;
     * startDoingHomework and initCalendar read this field rather than any fresher response.
     */
    private HomeworkBean homeworkBean;//首页显示的数据

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refetches each time the fragment is shown again after being hidden, so the calendar and
     * counters reflect homework finished while it was out of view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPresenter != null) {
            mPresenter.getHomework();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before getHomework is called, and initView registers the
        // calendar listeners before any data can arrive.
        mPresenter = new HomworkPresenter(this);
        initView();
        mPresenter.getHomework();
        // The spinner stays up and the content stays hidden until onGetHomework reverses both.
        homeworkLoading.setVisibility(View.VISIBLE);
        mHomeWorkContent.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event != null) {
            // Only the event id updateHomeworkIndex triggers a refetch; other events are passed to
            // the base class and otherwise ignored.
            if (event.getId().equals("updateHomeworkIndex")) {
                mPresenter.getHomework();
            }
        }
    }

    @OnClick({R.id.btn_do_homework, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_homework:
                // The method returns without fetching anything, so after a code is saved through
                // the dialog the user must tap the button again to start.
                if (TrainUtils.getUser() == null || TextUtils.isEmpty(TrainUtils.getUser().schoolCode)) {//说明没填写过校区码
                    showChooseSchool();
                    return;
                }
                checkTodayHomework();
                break;
            case R.id.ll_left:
                // Paging only moves the calendar; the year/month label is updated afterwards by
                // onMonthChange.
                mCalendarView.scrollToPre();
                break;
            case R.id.ll_right:
                mCalendarView.scrollToNext();
                break;
            default:
                break;
        }
    }

    private void initView() {

        // Builds the label from the calendar's current date, for example year 2024 and month 3
        // give 2024/3.
        mTvYear.setText(String.format("%s%s%s", mCalendarView.getCurYear(), "/",
                mCalendarView.getCurMonth()));
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setWeekStarWithMon();
        // Registering the intercept listener routes date taps through onCalendarIntercept and
        // onCalendarInterceptClick instead of plain selection.
        mCalendarView.setOnCalendarInterceptListener(this);
    }

    //生成带标记的日历日期
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Only the three known status labels become a scheme; any other text leaves the scheme
        // empty, which onCalendarInterceptClick treats as a day without homework.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (text.equals("未完成")) {
            calendar.setScheme("未完成");
        }
        if (text.equals("已完成")) {
            calendar.setScheme("已完成");
        }
        if (text.equals("待完成")) {
            calendar.setScheme("待完成");
        }
        return calendar;
    }


    /**
     * Presenter callback; the whole body sits in a try block so an exception from parsing or from
     * a view is printed rather than thrown, and the view null checks cover a callback arriving
     * after the views are gone.
     */
    @Override
    public void onGetHomework(HomeworkBean homeworkBean) {
        try {
            if (homeworkLoading != null) homeworkLoading.setVisibility(View.GONE);
            if (mHomeWorkContent != null) mHomeWorkContent.setVisibility(View.VISIBLE);
            if (homeworkBean != null) this.homeworkBean = homeworkBean;
            //每次请求都会更新月份显示
            if (mCalendarView != null)
                mTvYear.setText(String.format("%s%s%s", mCalendarView.getCurYear(), "/", mCalendarView.getCurMonth()));

            if (homeworkBean != null) {
                // The session-expired branch unregisters the push alias using the numeric user id,
                // stops push, clears the isLogin flag, opens the login screen and finishes the
                // host activity; returning here skips all rendering.
                if ("E302".equals(homeworkBean.getStringCode())) {//未登录 跳转登录
                    ToastUtils.showMessage("登录超时，请重新登录");
                    if (getActivity() != null) {
                        JPushInterface.deleteAlias(getActivity().getApplicationContext(), Integer.valueOf(TrainUtils.getUserId()));
                        JPushInterface.stopPush(getActivity().getApplicationContext());
                        SaveValueToShared.getInstance().saveToSP("isLogin", false);
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    }
                    return;
                }
                if (homeworkBean.getData() != null) {
                    HomeworkBean.DataBean dataBean = homeworkBean.getData();
                    // The monthly figure is counted from the list, while the total uses the
                    // separate getDoneDays value from the server rather than the list length.
                    if (!TextUtils.isEmpty(dataBean.getDoneDaysList())) {

                        //显示本月已完成作业 和 累计已完成天数
                        String[] arrDoneDays = dataBean.getDoneDaysList().split(",");
                        // Example: with done list 2024-03-01,2024-03-05,2024-02-28 and today
                        // 2024-03-10, the filter keeps two entries and the label shows 2天.
                        List<String> listMonthDoneDays = new ArrayList<>();
                        for (int i = 0; i < arrDoneDays.length; i++) {
                            // This keeps entries whose first seven characters match today's
                            // string, which is the year-and-month prefix when both are
                            // year-month-day strings. An entry shorter than seven characters
                            // does not match.
                            if (arrDoneDays[i].startsWith(TimeUtils.getTodayTime().substring(0, 7))) {
                                listMonthDoneDays.add(arrDoneDays[i]);
                            }
                        }

                        tvCurrentDay.setText(String.format("%s天", listMonthDoneDays.size()));
                        tvDoneDay.setText(String.format("%s天", dataBean.getDoneDays()));
                    } else {
                        tvCurrentDay.setText("0天");
                        tvDoneDay.setText("0天");
                    }
                    //每次进来都会更新日历
                    initCalendar();
                    // Points come straight from the response and are redrawn on every fetch.
                    pointPanelView.setPoint(dataBean.getTotalPoints());
                    // Today's string is matched with contains against the raw comma-separated
                    // lists, so the pending list wins when today appears in both; if neither list
                    // has it, the no-task badge is shown.
                    String today = TimeUtils.getTodayTime();
                    if (!StringUtils.isEmpty(dataBean.leftDaysList) && dataBean.leftDaysList.contains(today)) {//展示去做
                        doHomeworkBtn.setVisibility(View.VISIBLE);
                        mIvTaskNo.setVisibility(View.GONE);
                        mIvTaskDone.setVisibility(View.GONE);
                    } else if (!StringUtils.isEmpty(dataBean.getDoneDaysList())
                            && dataBean.getDoneDaysList().contains(today)) {//显示今日已完成
                        doHomeworkBtn.setVisibility(View.GONE);
                        mIvTaskNo.setVisibility(View.GONE);
                        mIvTaskDone.setVisibility(View.VISIBLE);
                    } else {//显示今日无作业
                        doHomeworkBtn.setVisibility(View.GONE);
                        mIvTaskDone.setVisibility(View.GONE);
                        mIvTaskNo.setVisibility(View.VISIBLE);
                    }
                    // Returning here skips the reset below, which applies only when the bean or
                    // its data is null.
                    return;
                }
            }

            // Fallback for a null bean or null data: counters become zero, the no-task badge shows
            // and points are zero, while calendar marks from an earlier fetch are left in place.
            tvCurrentDay.setText("0天");
            tvDoneDay.setText("0天");
            doHomeworkBtn.setVisibility(View.GONE);
            mIvTaskDone.setVisibility(View.GONE);
            mIvTaskNo.setVisibility(View.VISIBLE);
            pointPanelView.setPoint(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddSchoolCode(boolean isSuccess, String msg) {
        if (isSuccess) {
            if (schoolDialog != null) {
                showToast(R.string.school_modify_suc);
                schoolDialog.dismiss();
            }
        } else {
            showToast(TextUtils.isEmpty(msg) ? "该校区不存在" : msg);
        }
    }

    //请求作业信息，确认今天是否有待完成作业
    private void checkTodayHomework() {
        // Queries the server again instead of reading homeworkBean; the loading dialog is hidden
        // in both onNext and onError so it cannot be left showing.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", TrainUtils.getUserId());
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks may touch views and dialogs.
        ApiManager.getInstance().api().getHomeworkInfo(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<HomeworkBean>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(HomeworkBean homeworkBean) {
                        super.onNext(homeworkBean);
                        hideLoadingDialog();
                        // Requires the success flag, non-null data and a non-empty pending list
                        // that contains today; this fresh bean is not stored, so
                        // startDoingHomework launches with the field from the last onGetHomework.
                        if (homeworkBean.isSuccess() && homeworkBean.getData() != null
                                && !StringUtils.isEmpty(homeworkBean.getData().leftDaysList)
                                && homeworkBean.getData().leftDaysList.contains(TimeUtils.getTodayTime())) {
                            startDoingHomework();
                        } else {
                            showToast("今天没有待完成作业哦！");
                        }
                    }
                });
    }

    private void startDoingHomework() {
        if (homeworkBean != null && homeworkBean.getData() != null) {
            // The bean goes into the intent as an extra, so HomeworkBean must be a type putExtra
            // accepts, such as Serializable or Parcelable.
            Intent intent = new Intent(getContext(), HomeworkTrain2Activity.class);
            intent.putExtra("homeworkBean", homeworkBean);
            startActivity(intent);
        } else {
            showToast("今天没有待完成作业哦！");
        }

    }

    /**
     * Rebuilds all calendar marks from the stored bean and replaces the view's scheme map in one
     * call. Lists are applied in the order not-done, done, pending, so when two entries produce
     * the same key the later label wins.
     */
    private void initCalendar() {
        Map<String, Calendar> map = new HashMap<>();
        // Returning early leaves whatever marks the calendar already shows.
        if (homeworkBean == null || homeworkBean.getData() == null) {
            return;
        }
        // A list that is empty or a single space is skipped; each comma-separated entry is split
        // into year, month and day through TimeUtils.
        if (!TextUtils.isEmpty(homeworkBean.getData().notDoneDaysList) && !homeworkBean.getData().notDoneDaysList.equals(" ")) {
            String[] arrNotDoneDays = homeworkBean.getData().notDoneDaysList.split(",");
            for (int i = 0; i < arrNotDoneDays.length; i++) {
                // Each entry builds two equal Calendar objects, one only for its toString key and
                // one stored as the value.
                map.put(getSchemeCalendar(TimeUtils.getTimeYear(arrNotDoneDays[i]), TimeUtils.getTimeMonth(arrNotDoneDays[i]),
                        TimeUtils.getTimeDay(arrNotDoneDays[i]), 0xFF40DB25, "未完成").toString(), getSchemeCalendar(TimeUtils.getTimeYear(arrNotDoneDays[i]),
                        TimeUtils.getTimeMonth(arrNotDoneDays[i]), TimeUtils.getTimeDay(arrNotDoneDays[i]), 0xFF40DB25, "未完成"));
            }
        }
        if (!TextUtils.isEmpty(homeworkBean.getData().getDoneDaysList()) && !homeworkBean.getData().getDoneDaysList().equals(" ")) {

            String[] arrDoneDays = homeworkBean.getData().getDoneDaysList().split(",");
            for (int i = 0; i < arrDoneDays.length; i++) {
                map.put(getSchemeCalendar(TimeUtils.getTimeYear(arrDoneDays[i]), TimeUtils.getTimeMonth(arrDoneDays[i]),
                        TimeUtils.getTimeDay(arrDoneDays[i]), 0xFF40DB25, "已完成").toString(), getSchemeCalendar(TimeUtils.getTimeYear(arrDoneDays[i]),
                        TimeUtils.getTimeMonth(arrDoneDays[i]), TimeUtils.getTimeDay(arrDoneDays[i]), 0xFF40DB25, "已完成"));
            }
        }
        if (!TextUtils.isEmpty(homeworkBean.getData().leftDaysList) && !homeworkBean.getData().leftDaysList.equals(" ")) {
            String[] arrLeftDays = homeworkBean.getData().leftDaysList.split(",");
            for (int i = 0; i < arrLeftDays.length; i++) {
                map.put(getSchemeCalendar(TimeUtils.getTimeYear(arrLeftDays[i]), TimeUtils.getTimeMonth(arrLeftDays[i]),
                        TimeUtils.getTimeDay(arrLeftDays[i]), 0xFF40DB25, "待完成").toString(), getSchemeCalendar(TimeUtils.getTimeYear(arrLeftDays[i]),
                        TimeUtils.getTimeMonth(arrLeftDays[i]), TimeUtils.getTimeDay(arrLeftDays[i]), 0xFF40DB25, "待完成"));
            }
        }
        mCalendarView.setSchemeDate(map);
    }


    private void showChooseSchool() {
        // A fresh dialog and view are inflated on every call, so nothing typed earlier carries
        // over.
        View dialogView = ResourceHelper.getView(R.layout.dialog_school_choose);
        schoolDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        final CustomEditText editText = dialogView.findViewById(R.id.et_school_code);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schoolDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and keeps the dialog open; otherwise the presenter
                // sends the code and the dialog closes only on a successful onAddSchoolCode.
                String schoolCode = editText.getText().toString();
                if (TextUtils.isEmpty(schoolCode)) {
                    showToast(R.string.school_empty);
                    return;
                }
                mPresenter.addSchoolCode(schoolCode);
            }
        });

        schoolDialog.setView(dialogView);
        // Back and outside taps cannot close it, so only the cancel button or a successful save
        // dismisses it.
        schoolDialog.setCancelable(false);
        schoolDialog.setCanceledOnTouchOutside(false);
        // Outside touches hide the soft keyboard instead; this casts the host to BaseActivity, so
        // the fragment must be hosted by one.
        schoolDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                ((BaseActivity) getActivity()).hideSoftInput(editText.getWindowToken());
            }
        });
        // The window flag is set before show and cleared only after the navigation bar is hidden;
        // the same order is used for all three dialogs in this class.
        if (schoolDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(schoolDialog.getWindow());
        }
        schoolDialog.show();
        if (schoolDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(schoolDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(schoolDialog.getWindow());
        }
    }


    //日历选择方法
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning true for every date sends each tap to onCalendarInterceptClick, where the
        // scheme decides what happens.
        return true;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Uses getMonth for a two-digit month, so 2024 and 3 give 2024/03.
        mTvYear.setText(String.format("%s%s%s", calendar.getYear(), "/", getMonth(calendar.getMonth())));
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Called when the calendar pages; for example year 2024 and month 11 give 2024/11.
        mTvYear.setText(String.format("%s%s%s", year, "/", getMonth(month)));
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Only real clicks act. A not-done date opens the unfinished dialog and a done date
        // fetches its details. A pending date does nothing, and an unmarked date gets a toast that
        // differs for today.
        if (isClick) {
            if (!StringUtils.isEmpty(calendar.getScheme())) {
                if (calendar.getScheme().equals("未完成")) {
                    showUnFinishDialog(calendar.getMonth(), calendar.getDay());
                } else if (calendar.getScheme().equals("已完成")) {
                    getHomeWorkDetailInfo(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            } else {
                if (calendar.isCurrentDay()) {
                    showToast("今天没有作业哦！");
                } else {
                    showToast(calendar.getDay() + "号没有作业！");
                }
            }
        }
    }


    private void showUnFinishDialog(int month, int day) {
        // Purely local: shows the date as month and day, for example 3月5日, with no server call,
        // and closes on an outside tap.
        View dialogView = ResourceHelper.getView(R.layout.dialog_task_unfinish);
        final CustomDialog dialog = new CustomDialog.Builder(getContext(), R.style.dialog_theme).create();
        TextView tvTime = dialogView.findViewById(R.id.tv_time);
        tvTime.setText(month + "月" + day + "日");
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (dialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }

    private void getHomeWorkDetailInfo(final int year, final int month, final int day) {
        JsonObject jsonObject = new JsonObject();
        // The date is year, padded month and unpadded day, so 2024, 3, 5 become 2024-03-5; MyTask
        // receives the same format for the QR link.
        jsonObject.addProperty("taskDate", year + "-" + getMonth(month) + "-" + day);
        jsonObject.addProperty("studentId", TrainUtils.getUserId());
        showLoadingDialog();
        ApiManager.getInstance().api().getHomeworkTaskDetailInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<TaskModel>>() {
                    @Override
                    public void onNext(BaseResponse<TaskModel> o) {
                        super.onNext(o);
                        hideLoadingDialog();
                        // success and code are compared as strings; the score must be present
                        // because showFinishDialog formats it as the used time.
                        if (o.success.equals("true") && o.code.equals("0")
                                && o.data != null && o.data.score != null) {
                            showFinishDialog(year, month, day, o.data.score);
                        } else {
                            showToast("系统异常，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is hidden before the base handler runs, then a
                        // generic error toast follows.
                        hideLoadingDialog();
                        super.onError(e);
                        showToast("系统异常，请稍后再试！");
                    }
                });
    }

    /**
     * Points at the QR image view of the most recent finish dialog; MyTask writes into whatever
     * view this field holds when it completes.
     */
    private ImageView mCodeImage;

    private void showFinishDialog(int year, int month, int day, String usedTime) {
        View dialogView = ResourceHelper.getView(R.layout.dialog_task_finish);
        final CustomDialog dialog = new CustomDialog.Builder(getContext(), R.style.dialog_theme).create();
        TextView tvUseTime = dialogView.findViewById(R.id.tv_use_time);
        TextView tvTime = dialogView.findViewById(R.id.tv_time);
        tvTime.setText(year + "年" + month + "月" + day + "日");
        // The score string is treated as a number of seconds and formatted by millisToStringShort.
        tvUseTime.setText("用时：" + millisToStringShort(usedTime));
        mCodeImage = dialogView.findViewById(R.id.iv_code);
        // QR generation starts before the dialog is shown, and the bitmap is filled in later by
        // onPostExecute through mCodeImage.
        new MyTask(NewHomeworkFragment.this, year + "-" + getMonth(month) + "-" + day).execute();
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (dialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }


    /**
     * Static with a weak reference, so a pending task does not keep the fragment alive; the result
     * is applied only if the fragment still exists.
     */
    private static class MyTask extends AsyncTask<String, String, Bitmap> {
        /**
         * Date string added as the taskDate parameter of the encoded page link.
         */
        private String time;
        private final WeakReference<NewHomeworkFragment> vipFragment;

        MyTask(NewHomeworkFragment vipFragment, String time) {
            this.vipFragment = new WeakReference<>(vipFragment);
            this.time = time;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String path = "http://h5_test.training.example/taskinfo/index.html?studentId=" + TrainUtils.getUserId() + "&taskDate=" + time;
            //正式地址
            if ("http://saas.training.example".equals("http://saas.training.example")) {//正式环境h5地址
                path = "http://h5.training.example/taskinfo/index.html?studentId=" + TrainUtils.getUserId() + "&taskDate=" + time;
            }
            // 首先保证 context 没有被回收
            if (vipFragment.get() == null || vipFragment.get().getContext() == null) {
                return null;
            }
            Bitmap logo = BitmapFactory.decodeResource(vipFragment.get().getResources(), R.mipmap.ic_launcher);
            // Encodes the link with the student id and date into a black-on-white QR code 150dp
            // across, converted to pixels for this context, with the launcher icon as its logo.
            return QRCodeEncoder.syncEncodeQRCode(path, BGAQRCodeUtil.dp2px(vipFragment.get().getContext(), 150),
                    Color.BLACK, Color.WHITE, logo);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            //完成后续处理
            // 首先保证 context 没有被回收
            NewHomeworkFragment fragment = vipFragment.get();
            // The bitmap is dropped when the fragment has been collected, is hidden or is being
            // removed.
            if (fragment == null || fragment.isHidden() || fragment.isRemoving()) {
                return;
            }
            // A null bitmap means encoding failed or the context was gone, and a failure toast is
            // shown.
            if (bitmap != null) {
                if (fragment.mCodeImage != null)
                    fragment.mCodeImage.setImageBitmap(bitmap);

            } else {
                fragment.showToast("二维码生成失败");
            }
        }


        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    //月份转两位字符串
    private String getMonth(int month) {
        // Maps 1 to 12 to two-digit strings, for example 3 gives 03; any other value gives 0.
        switch (month) {
            case 1:
                return "01";
            case 2:
                return "02";
            case 3:
                return "03";
            case 4:
                return "04";
            case 5:
                return "05";
            case 6:
                return "06";
            case 7:
                return "07";
            case 8:
                return "08";
            case 9:
                return "09";
            case 10:
                return "10";
            case 11:
                return "11";
            case 12:
                return "12";
            default:
                return "0";
        }
    }

    /**
     * 秒数转时间
     */
    public static String millisToStringShort(String usedTime) {
        // Turns a count of seconds into hours, minutes and seconds, leaving out zero units.
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isEmpty(usedTime)) return "0秒";
        // The seconds are scaled to milliseconds and divided back down; for example 3725 gives
        // 1时2分5秒. A non-numeric string makes parseLong throw, and 0 returns an empty string, while
        // null or empty input returns 0秒.
        long millis = Long.parseLong(usedTime) * 1000;
        long hour = millis / (3600 * 1000);
        if (hour > 0) {
            sb.append(hour);
            sb.append("时");
        }
        long minute = (millis % (3600 * 1000)) / (60 * 1000);
        if (minute > 0) {
            sb.append(minute);
            sb.append("分");
        }
        long second = ((millis % (3600 * 1000)) % (60 * 1000)) / 1000;
        if (second > 0) {
            sb.append(second);
            sb.append("秒");
        }
        return sb.toString();
    }
}
