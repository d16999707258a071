/*
 * Drives the trial entry screen: three buttons open chains of CustomDialogs that collect student
 * data through TrainUtils and then post MessageEvents on the default EventBus, which
 * TrailActivity.onMessage turns into fragment switches. The quick-read path runs the info dialog,
 * the grade dialog, then posts "gotoTrailR"; the other image button runs the info dialog and posts
 * "gotoTrailS"; btn_test runs phone, grade and book dialogs and ends with "gotoTrailT" carrying
 * the chosen title. Each dialog is rebuilt on every call and kept in its own field so its
 * listeners can dismiss it. lastClickTime is shared by every throttled handler, so one accepted
 * click blocks all of them for a second.
 */
package com.lantenix.uc.view.trial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.bean.TrailInfoBean;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomDialog;
import com.lantenix.widget.CustomEditText;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 试学的fragment
 */
public class TrailFragment extends BaseFragment {
    /**
     * Each dialog field is reassigned whenever its show method runs; the listeners read the field
     * at click time, so they act on the latest instance.
     */
    CustomDialog gradeDialog;
    CustomDialog infoDialog;
    CustomDialog testGradeDialog;
    CustomDialog testPhoneDialog;
    CustomDialog testBookDialog;
    /** 点击间隔控制 */
    private long lastClickTime = 0;

    /** 间隔时间 */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Text left in the info dialog when it was last dismissed, captured by its dismiss listener;
     * showInfo prefers a non-empty temp value over the saved one, so edits survive closing and
     * reopening the dialog.
     */
    private String tempName = "";
    private String tempYear = "";
    private String tempPhone = "";
    private String tempSchool = "";
    /**
     * Filled in initView and reassigned by showInfo from the saved trial info; the confirm
     * handlers build their own local TrailInfoBean and never write to this field.
     */
    TrailInfoBean bean;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_trial;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Loads the saved trial student info, falling back to an empty bean, so bean is non-null once
     * the view exists.
     */
    private void initView() {
        if (TrainUtils.getTrialStudentInfo() != null) {
            bean = TrainUtils.getTrialStudentInfo();
        }

        if (bean == null) {
            bean = new TrailInfoBean();
        }
    }
    /**
     * Only the two image buttons are throttled; btn_test and iv_back act on every tap.
     */
    @OnClick({R.id.iv_quick_read, R.id.iv_back, R.id.iv_shuert, R.id.btn_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test:
                showTestPhone();
                break;
            case R.id.iv_back:
                getActivity().finish();
                // Applied right after finish() so the closing activity uses the fade animations
                // instead of the default transition.
                getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                break;
            case R.id.iv_quick_read:
                long curTime = Calendar.getInstance().getTimeInMillis();
                // lastClickTime starts at 0 and curTime is milliseconds since the epoch, so the
                // first tap passes; a second tap 600 ms later gives 600, not above 1000, and is
                // dropped. A gap of exactly 1000 ms is dropped too, as the test is strict.
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    showInfo(true);
                }
                break;
            case R.id.iv_shuert:
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                if (timeInMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = timeInMillis;
                    // false selects the path that posts "gotoTrailS" after the info dialog instead
                    // of opening the grade dialog.
                    showInfo(false);
                }
                break;
            default:
                break;
        }
    }

    /** 显示年级选择对话框 */
    private void showNianji() {
        // Grade dialog of the quick-read path: each button stores grade 3 to 6 through
        // TrainUtils.saveTrialSchoolGrade and posts "gotoTrailR", which TrailActivity maps to the
        // "trial_read" fragment.
        View content = ResourceHelper.getView(R.layout.dialog_trail_grade);
        gradeDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();

        gradeDialog.setView(content);
        gradeDialog.setCanceledOnTouchOutside(false);

        Button btnGrade3 = content.findViewById(R.id.btn_grade_3);
        Button btnGrade4 = content.findViewById(R.id.btn_grade_4);
        Button btnGrade5 = content.findViewById(R.id.btn_grade_5);
        Button btnGrade6 = content.findViewById(R.id.btn_grade_6);

        btnGrade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curTime = Calendar.getInstance().getTimeInMillis();
                // Shares lastClickTime with the info dialog's confirm button, so a grade tapped
                // within a second of confirming is ignored and needs another tap.
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    TrainUtils.saveTrialSchoolGrade("3");
                    EventBus.getDefault().post(new MessageEvent("gotoTrailR"));
                    gradeDialog.dismiss();
                }
            }
        });
        btnGrade4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curTime = Calendar.getInstance().getTimeInMillis();
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    TrainUtils.saveTrialSchoolGrade("4");
                    EventBus.getDefault().post(new MessageEvent("gotoTrailR"));
                    gradeDialog.dismiss();
                }
            }
        });
        btnGrade5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curTime = Calendar.getInstance().getTimeInMillis();
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    TrainUtils.saveTrialSchoolGrade("5");
                    EventBus.getDefault().post(new MessageEvent("gotoTrailR"));
                    gradeDialog.dismiss();
                }
            }
        });
        btnGrade6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curTime = Calendar.getInstance().getTimeInMillis();
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    TrainUtils.saveTrialSchoolGrade("6");
                    EventBus.getDefault().post(new MessageEvent("gotoTrailR"));
                    gradeDialog.dismiss();
                }
            }
        });

        // These calls override the setCanceledOnTouchOutside(false) made above, so the dialog does
        // close on an outside tap or a back press.
        gradeDialog.setCancelable(true);
        gradeDialog.setCanceledOnTouchOutside(true);
        gradeDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                ((BaseActivity)getActivity()).hideSoftInput(btnGrade3.getWindowToken());
            }
        });

        // The window calls bracket show(): focusNotAle runs before it, hideNavigationBar and
        // clearFocusNotAle after it; getWindow() is checked each time because it can return null.
        if (gradeDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(gradeDialog.getWindow());
        }
        gradeDialog.show();
        if (gradeDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(gradeDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(gradeDialog.getWindow());
        }
    }

    /** 显示测试的手机号对话框 */
    private void showTestPhone() {
        // First step of the test path; the phone field is prefilled from the saved trial info when
        // a phone is stored there.
        View content = ResourceHelper.getView(R.layout.dialog_test_phone);
        testPhoneDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();

        final CustomEditText etPhone = content.findViewById(R.id.et_phone);

        Button btnCancel = content.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                testPhoneDialog.dismiss();
            }
        });

        final Button btnConfirm = content.findViewById(R.id.btn_confirm);

        if (TrainUtils.getTrialStudentInfo() != null && TrainUtils.getTrialStudentInfo().phone != null) {
            etPhone.setText(TrainUtils.getTrialStudentInfo().phone);
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only emptiness and a length of exactly 11 characters are checked; for example a
                // 10-character entry shows the second toast, while any 11 characters pass.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showToast("请输入试学时预留下的手机号！");
                    return;
                } else if (etPhone.getText().length() != 11) {
                    showToast("请输入正确的手机号！");
                    return;
                }
                // Replaces the saved trial info with a bean holding only this phone; name, year
                // and school are stored as empty strings, so a later showInfo prefills those boxes
                // empty unless temp values exist.
                TrailInfoBean bean = new TrailInfoBean();
                bean.phone = etPhone.getText().toString();
                bean.school = "";
                bean.year = "";
                bean.name = "";

                TrainUtils.saveTrialStudentInfo(bean);

                // The grade step opens only after a phone passes both checks, and this dialog is
                // dismissed first.
                testPhoneDialog.dismiss();
                showTestGrade();
            }
        });

        testPhoneDialog.setView(content);
        testPhoneDialog.setCancelable(true);
        testPhoneDialog.setCanceledOnTouchOutside(true);
        testPhoneDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                ((BaseActivity)getActivity()).hideSoftInput(etPhone.getWindowToken());
            }
        });

        if (testPhoneDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(testPhoneDialog.getWindow());
        }
        testPhoneDialog.show();
        if (testPhoneDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(testPhoneDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(testPhoneDialog.getWindow());
        }
    }

    /** 显示测试的年级对话框 */
    private void showTestGrade() {
        // Unlike showNianji, these buttons are not throttled; each saves grade 1 to 6 and passes
        // that grade's two fixed titles to showTestBook.
        View content = ResourceHelper.getView(R.layout.dialog_test_grade);
        testGradeDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();

        testGradeDialog.setView(content);
        testGradeDialog.setCanceledOnTouchOutside(false);

        Button btnGrade1 = content.findViewById(R.id.btn_grade_1);
        Button btnGrade2 = content.findViewById(R.id.btn_grade_2);
        Button btnGrade3 = content.findViewById(R.id.btn_grade_3);
        Button btnGrade4 = content.findViewById(R.id.btn_grade_4);
        Button btnGrade5 = content.findViewById(R.id.btn_grade_5);
        Button btnGrade6 = content.findViewById(R.id.btn_grade_6);

        btnGrade1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TrainUtils.saveTrialSchoolGrade("1");
                testGradeDialog.dismiss();
                showTestBook("我爱吃糖果", "美丽的桥");
            }
        });
        btnGrade2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainUtils.saveTrialSchoolGrade("2");
                testGradeDialog.dismiss();
                showTestBook("好玩的大小西瓜游戏", "有趣的小刺猬");
            }
        });
        btnGrade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainUtils.saveTrialSchoolGrade("3");
                testGradeDialog.dismiss();
                showTestBook("幸福的批评", "月光下的童年");
            }
        });
        btnGrade4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainUtils.saveTrialSchoolGrade("4");
                testGradeDialog.dismiss();
                showTestBook("烈日下的回忆", "苦练-贝多芬的故事");
            }
        });
        btnGrade5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainUtils.saveTrialSchoolGrade("5");
                testGradeDialog.dismiss();
                showTestBook("有趣的“两人三足”游戏", "野百合也有春天");
            }
        });
        btnGrade6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainUtils.saveTrialSchoolGrade("6");
                testGradeDialog.dismiss();
                showTestBook("难忘小学生活", "向日葵");
            }
        });

        // As in showNianji, these later calls override the earlier
        // setCanceledOnTouchOutside(false).
        testGradeDialog.setCancelable(true);
        testGradeDialog.setCanceledOnTouchOutside(true);
        testGradeDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                ((BaseActivity)getActivity()).hideSoftInput(btnGrade1.getWindowToken());
            }
        });

        // Same window call order around show() as in showNianji.
        if (testGradeDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(testGradeDialog.getWindow());
        }
        testGradeDialog.show();
        if (testGradeDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(testGradeDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(testGradeDialog.getWindow());
        }
    }

    /** 显示测试的书目对话框 */
    private void showTestBook(final String book1, final String book2) {
        // book1 and book2 label the two buttons and become the type of the "gotoTrailT" event;
        // TrailActivity then switches to the "trail_test" fragment and hands the title on to
        // TestQuickReadFragment.
        View content = ResourceHelper.getView(R.layout.dialog_test_book);

        testBookDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        testBookDialog.setView(content);
        testBookDialog.setCanceledOnTouchOutside(false);

        final Button btnBook1 = content.findViewById(R.id.btn_book_1);
        final Button btnBook2 = content.findViewById(R.id.btn_book_2);

        btnBook1.setText(book1);
        btnBook2.setText(book2);

        btnBook1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title text itself, not an index, travels in the event, so the button labels
                // and the titles the receiver gets are always the same strings.
                EventBus.getDefault().post(new MessageEvent("gotoTrailT", book1));
                testBookDialog.dismiss();
            }
        });
        btnBook2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("gotoTrailT", book2));
                testBookDialog.dismiss();
            }
        });

        testBookDialog.setCancelable(true);
        testBookDialog.setCanceledOnTouchOutside(true);
        testBookDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                ((BaseActivity)getActivity()).hideSoftInput(btnBook1.getWindowToken());
            }
        });

        // Same window call order around show() as in showNianji.
        if (testBookDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(testBookDialog.getWindow());
        }
        testBookDialog.show();
        if (testBookDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(testBookDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(testBookDialog.getWindow());
        }
    }

    /** 显示要填写的学员信息对话框 */
    private void showInfo(final boolean isR) {
        // Builds the student info dialog; isR is captured by the confirm listener and decides the
        // step after a successful save.
        View content = ResourceHelper.getView(R.layout.dialog_trial_info);
        infoDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();

        final CustomEditText etName = content.findViewById(R.id.et_name);
        final CustomEditText etYear = content.findViewById(R.id.et_year);
        final CustomEditText etPhone = content.findViewById(R.id.et_phone);
        final CustomEditText etSchool = content.findViewById(R.id.et_school);

        // Prefill rule per field: with saved info, a non-null saved value is shown unless a
        // non-empty temp value exists, which wins; a null saved field leaves the box empty even
        // when a temp value exists. Example: saved name "x" with tempName "y" shows "y"; with
        // tempName "" it shows "x".
        if (TrainUtils.getTrialStudentInfo() != null) {
            bean = TrainUtils.getTrialStudentInfo();
            if (bean.name != null) {
                if (TextUtils.isEmpty(tempName))
                    etName.setText(bean.name);
                else
                    etName.setText(tempName);

            }
            if (bean.year != null) {
                if (TextUtils.isEmpty(tempYear))
                    etYear.setText(bean.year);
                else
                    etYear.setText(tempYear);

            }
            if (bean.phone != null) {
                if (TextUtils.isEmpty(tempPhone))
                    etPhone.setText(bean.phone);
                else
                    etPhone.setText(tempPhone);

            }
            if (bean.school != null) {
                if (TextUtils.isEmpty(tempSchool))
                    etSchool.setText(bean.school);
                else
                    etSchool.setText(tempSchool);

            }
        } else {
            // Without saved info, only non-empty temp values are restored.
            if (!TextUtils.isEmpty(tempName)) {
                etName.setText(tempName);
            }
            if (!TextUtils.isEmpty(tempYear)) {
                etYear.setText(tempYear);
            }
            if (!TextUtils.isEmpty(tempPhone)) {
                etPhone.setText(tempPhone);
            }
            if (!TextUtils.isEmpty(tempSchool)) {
                etSchool.setText(tempSchool);
            }
        }


        Button btnCancel = content.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel is throttled too; it wipes the saved trial info and empties the boxes but
                // leaves the dialog open, and the temp fields keep their old text until the next
                // dismiss overwrites them.
                long curTime = Calendar.getInstance().getTimeInMillis();
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    TrainUtils.cleanTrailStudentInfo();
                    etName.setText("");
                    etYear.setText("");
                    etPhone.setText("");
                    etSchool.setText("");
                }
            }
        });

        Button btnConfirm = content.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in the order name, age, phone; the first failure shows a toast and
                // returns with the dialog still open, and because lastClickTime is already
                // updated, a retry within a second is ignored.
                long curTime = Calendar.getInstance().getTimeInMillis();
                if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curTime;
                    TrailInfoBean bean = new TrailInfoBean();
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        showToast(R.string.name_empty);
                        return;
                    }
                    bean.name = etName.getText().toString();
                    if (TextUtils.isEmpty(etYear.getText().toString())) {
                        showToast(R.string.year_empty);
                        return;
                    }
                    // Non-numeric text such as "12a" throws and becomes -1; any value from 0 to
                    // 100 inclusive passes, so "0" and "100" are accepted and "101" is rejected.
                    int year = 0;
                    try {
                        year = Integer.parseInt(etYear.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        year = -1;
                    }
                    if (year < 0 || year > 100) {
                        showToast("请输入正确的年龄！");
                        return;
                    }
                    // The typed text is stored rather than the parsed int, so "007" is saved as
                    // entered.
                    bean.year = etYear.getText().toString();
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        showToast(R.string.phone_empty);
                        return;
                    } else if (etPhone.getText().length() != 11) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    bean.phone = etPhone.getText().toString();
                    // School is optional; when it is blank, bean.school is left unassigned.
                    if (!TextUtils.isEmpty(etSchool.getText().toString())) {
                        bean.school = etSchool.getText().toString();
                    }
                    // Saving replaces the stored info; the dismiss then fires the listener below,
                    // which copies the boxes into the temp fields.
                    TrainUtils.saveTrialStudentInfo(bean);
                    infoDialog.dismiss();
                    // true continues to the grade dialog; false posts "gotoTrailS", which
                    // TrailActivity maps to the "trial_shuert" fragment.
                    if (isR) {
                        showNianji();
                    } else {
                        EventBus.getDefault().post(new MessageEvent("gotoTrailS"));
                    }
                }
            }
        });

        // Runs on every dismissal, including a successful confirm, so the typed text is kept in
        // the temp fields for the next showInfo.
        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tempName = etName.getText().toString();
                tempYear = etYear.getText().toString();
                tempPhone = etPhone.getText().toString();
                tempSchool = etSchool.getText().toString();
            }
        });

        infoDialog.setView(content);
        // Back press and the platform's outside-touch cancel are both off, so the listener below
        // alone decides what an outside touch does.
        infoDialog.setCancelable(false);
        infoDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                // An outside tap first only hides an open soft keyboard; a tap while the keyboard
                // is hidden dismisses the dialog, which still saves the temp text.
                if (TrainUtils.isSoftShowing(getActivity())) {
                    ((BaseActivity)getActivity()).hideSoftInput(etName.getWindowToken());
                } else {
                    infoDialog.dismiss();
                }
            }
        });

        infoDialog.setCanceledOnTouchOutside(false);
        // Same window call order around show() as in showNianji.
        if (infoDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(infoDialog.getWindow());
        }
        infoDialog.show();
        if (infoDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(infoDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(infoDialog.getWindow());
        }
    }
}
