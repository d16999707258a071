/*
 * Hosts the main screen: a left column of CustomRadioButton menu items plus an avatar and name,
 * and a right pane (uc_right) whose fragment switchFragment swaps by tag. lastCheckedId is the
 * shared selection state; every path that changes the pane (clicks, the homework intent extra, the
 * pushHomework event) first unchecks the previous button, restyles the avatar and name, checks the
 * new button and records its id. On every onStart, requestCheckSystemInfo posts device and user
 * data to checkAPP and, from the reply, either shows an uncancelable date warning, logs the user
 * out, or offers an app update. EventBus messages drive logout, name and avatar refresh, and jumps
 * to homework.
 */
package com.lantenix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.AppCheckModel;
import com.lantenix.bean.BaseResponse;
import com.lantenix.event.ReceiveCameraBack;
import com.lantenix.event.UpdateHeaderSuccess;
import com.lantenix.msg.MessageEvent;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TimeUtils;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.utils.update.UpdateFragment;
import com.lantenix.widget.CustomDialog;
import com.lantenix.widget.CustomRadioButton;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends com.lantenix.base.BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @BindView(R.id.uc_homework)
    CustomRadioButton mHomeworkRb;

    @BindView(R.id.uc_headicon)
    CircleImageView mHeadIcon;

    @BindView(R.id.uc_username)
    TextView mUsername;

    @BindView(R.id.uc_daily_training)
    CustomRadioButton mDailyTrainingRb;

    @BindView(R.id.uc_stage_test)
    CustomRadioButton mStageTestRb;

    @BindView(R.id.uc_eleven_plus)
    CustomRadioButton mElevenPlusRb;

    @BindView(R.id.uc_live)
    CustomRadioButton mLiveRb;

    @BindView(R.id.uv_repair)
    CustomRadioButton mRepairRb;

    @BindView(R.id.uc_learn)
    CustomRadioButton mLearnRb;
    /**
     * Built once in onCreate and reused; showWarnDialog shows it and the onStart check dismisses
     * it once the two dates agree.
     */
    private CustomDialog mWarnDialog;
    // 当前选中的菜单项id，-1 表示个人中心
    private int lastCheckedId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden whenever this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The user center pane is shown first, matching lastCheckedId's starting value of -1.
        switchFragment(getSupportFragmentManager(), "usercenter", R.id.uc_right);
        LoginBean.DataBean dataBean = TrainUtils.getUser();
        // Falls back to the placeholder name when no user is stored.
        mUsername.setText(dataBean != null ? dataBean.getName() : "用户");
        //加载头像
        if (dataBean != null && dataBean.getHeadProtrait() != null) {
            // Loads the avatar only when a path is stored; if loading fails Glide shows
            // img_headicon_default instead.
            Glide.with(this).load(dataBean.getHeadProtrait()).error(R.drawable.img_headicon_default).into(mHeadIcon);
        }
        // An intent extra main_enter_type of "homework" opens the homework pane directly; any
        // other or absent value leaves the user center. The null check on the extra runs before
        // equals, so a missing extra does not throw.
        if (getIntent() != null && getIntent().getStringExtra("main_enter_type") != null && getIntent().getStringExtra("main_enter_type").equals("homework")) { //进练习册功能
            if (lastCheckedId != -1) {
                ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
            }
            mHeadIcon.setBackground(null);
            mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
            mHomeworkRb.setChecked(true);
            lastCheckedId = R.id.uc_homework;
            // Posted before the pane is switched, the same order the pushHomework event uses.
            EventBus.getDefault().post(new MessageEvent("updateHomeworkIndex"));
            switchFragment(getSupportFragmentManager(), "homework", R.id.uc_right);
        }
        // The warn dialog's view is inflated from dialog_warn; its confirm button sends the user
        // to the system date settings.
        View dialogView = ResourceHelper.getView(R.layout.dialog_warn);
        mWarnDialog = new CustomDialog.Builder(MainActivity.this, R.style.dialog_theme).create();
        Button mConfirmBtn = dialogView.findViewById(R.id.logout_btn_confirm);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSetting();
            }
        });
        mWarnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        mWarnDialog.setView(dialogView);
        // 设置点击屏幕Dialog不消失
        mWarnDialog.setCanceledOnTouchOutside(false);
        // With the line above, neither back nor an outside tap closes the dialog, so the only way
        // out is correcting the date; the next onStart check then dismisses it.
        mWarnDialog.setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, including coming back from the date settings
        // opened by the warn dialog, so a corrected clock clears the dialog.
        requestCheckSystemInfo();
    }


    /**
     * Each menu branch does nothing when its item is already selected. Otherwise it unchecks the
     * previously checked button (none when lastCheckedId is -1), sets the avatar border to white
     * and the name to color_333333, checks its own button, stores its id and switches the right
     * pane by tag.
     */
    @OnClick({R.id.uc_headicon, R.id.uc_daily_training, R.id.uc_eleven_plus, R.id.uc_homework, R.id.uc_live, R.id.uv_repair, R.id.uc_stage_test, R.id.uc_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selecting the avatar highlights it instead: colorPrimary border and name, no radio
            // button checked, and lastCheckedId back to -1.
            case R.id.uc_headicon:
                if (lastCheckedId != R.id.uc_headicon) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.colorPrimary));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.colorPrimary));
                    lastCheckedId = -1;
                    switchFragment(getSupportFragmentManager(), "usercenter", R.id.uc_right);
                }
                break;
            case R.id.uc_homework:
                if (lastCheckedId != R.id.uc_homework) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBackground(null);
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mHomeworkRb.setChecked(true);
                    lastCheckedId = R.id.uc_homework;
                    switchFragment(getSupportFragmentManager(), "homework", R.id.uc_right);
                }
                break;
            case R.id.uc_daily_training:
                if (lastCheckedId != R.id.uc_daily_training) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mDailyTrainingRb.setChecked(true);
                    lastCheckedId = R.id.uc_daily_training;
                    switchFragment(getSupportFragmentManager(), "dailytrain", R.id.uc_right);
                }
                break;
            case R.id.uc_live:
                if (lastCheckedId != R.id.uc_live) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBackground(null);
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mLiveRb.setChecked(true);
                    lastCheckedId = R.id.uc_live;
                    switchFragment(getSupportFragmentManager(), "frag_live", R.id.uc_right);
                }
                break;
            case R.id.uc_learn:
                if (lastCheckedId != R.id.uc_learn) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBackground(null);
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mLearnRb.setChecked(true);
                    lastCheckedId = R.id.uc_learn;
                    // Learn, stage test and homework-from-intent post an EventBus message before
                    // switching; the other items switch without one.
                    EventBus.getDefault().post(new MessageEvent("updateLearnMessage"));
                    switchFragment(getSupportFragmentManager(), "frag_learn", R.id.uc_right);
                }
                break;
            case R.id.uv_repair:
                if (lastCheckedId != R.id.uv_repair) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBackground(null);
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mRepairRb.setChecked(true);
                    lastCheckedId = R.id.uv_repair;
                    switchFragment(getSupportFragmentManager(), "frag_repair", R.id.uc_right);
                }
                break;
            case R.id.uc_stage_test: //分阶段测试
                if (lastCheckedId != R.id.uc_stage_test) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }

                    mHeadIcon.setBackground(null);
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mStageTestRb.setChecked(true);
                    lastCheckedId = R.id.uc_stage_test;
                    EventBus.getDefault().post(new MessageEvent("updateTestLevel"));
                    switchFragment(getSupportFragmentManager(), "stagetest", R.id.uc_right);
                }
                break;
            case R.id.uc_eleven_plus:
                if (lastCheckedId != R.id.uc_eleven_plus) {
                    if (lastCheckedId != -1) {
                        ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                    }
                    mHeadIcon.setBackground(null);
                    mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                    mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                    mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                    mElevenPlusRb.setChecked(true);
                    lastCheckedId = R.id.uc_eleven_plus;
                    switchFragment(getSupportFragmentManager(), "upGrade", R.id.uc_right);
                }
                break;
        }
    }

    /**
     * 设置收到消息后的针对具体不同类型的处理操作
     *
     * @param event 收到的事件
     */
    @Override
    public void onMessage(MessageEvent event) {
        // The base handling runs first; the switch below adds this screen's cases, and any other
        // id is ignored here.
        super.onMessage(event);
        switch (event.getId()) {
            // Refreshes only the name text, with the same fallback as onCreate.
            case "updateIcon":  //修改图像后刷新界面
                LoginBean.DataBean dataBean = TrainUtils.getUser();
                mUsername.setText(dataBean != null ? dataBean.getName() : "用户");
                break;
            case "gotoLogin":
                // Logout: the push alias is removed using the stored user id parsed as an int,
                // push is stopped, and isLogin is cleared before LoginActivity starts.
                JPushInterface.deleteAlias(getApplicationContext(), Integer.valueOf(TrainUtils.getUserId()));
                JPushInterface.stopPush(getApplicationContext());
                SaveValueToShared.getInstance().saveToSP("isLogin", false);
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
                // Called after finish so the fade animation applies to leaving this screen.
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                break;
            case "pushHomework": //查询到有作业发布，进入作业界面
                // Unlike a click, there is no already-selected guard: the homework pane is
                // re-selected and updateHomeworkIndex posted even when it is already showing.
                if (lastCheckedId != -1) {
                    ((CustomRadioButton) findViewById(lastCheckedId)).setChecked(false);
                }

                mHeadIcon.setBackground(null);
                mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
                mHeadIcon.setBorderWidth(SizeUtils.dp2px(2));
                mUsername.setTextColor(ResourceHelper.getColor(R.color.color_333333));
                mHomeworkRb.setChecked(true);
                lastCheckedId = R.id.uc_homework;
                EventBus.getDefault().post(new MessageEvent("updateHomeworkIndex"));
                switchFragment(getSupportFragmentManager(), "homework", R.id.uc_right);
                break;
        }
    }

    /**
     * 屏蔽返回操作
     *
     * @param keyCode 键值
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed: the task goes to the background instead of this activity
        // finishing, so the menu state survives.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back presses that reach here without passing onKeyDown get the same effect.
        moveTaskToBack(true);
    }


    //网络请求检测系统信息
    private void requestCheckSystemInfo() {
        LoginBean.DataBean user = TrainUtils.getUser();
        // An absent user or empty user name sends an empty string rather than null.
        String username = (user == null || TextUtils.isEmpty(user.getUserName())) ? "" : user.getUserName();
        JsonObject object = new JsonObject();
        object.addProperty("requestTime", TimeUtils.getTodayTime());
        object.addProperty("studentId", TrainUtils.getUserId());
        object.addProperty("userName", username);
        object.addProperty("tokenType", "2");
        // Dots are removed from the version, so 2.9.5 is sent as 295.
        object.addProperty("appVersion", "2.9.5".replace(".", ""));
        object.addProperty("deviceType", 2);
        object.addProperty("appType", 1);
        // The request runs on an IO thread and the reply is handled on the main thread, where the
        // dialog, toast and activity calls are made.
        ApiManager.getInstance().api()
                .checkAPP(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<AppCheckModel>>() {
                    @Override
                    public void onNext(final BaseResponse<AppCheckModel> response) {
                        super.onNext(response);
                        // Any reply other than code "0" with success "true", or one with no data,
                        // is ignored.
                        if (response.code.equals("0") && response.success.equals("true")) {
                            if (response.data != null) {
                                String requestDay = response.data.requestTime;
                                String requesttime = TimeUtils.date2YMD(response.data.parseTime);
                                // Compares the returned requestTime with parseTime reduced by
                                // date2YMD to year-month-day; a mismatch blocks the screen with
                                // the warn dialog and skips the login and update checks.
                                if (!requestDay.equals(requesttime)) {  //检测服务器时间与手机时间是否一致
                                    showWarnDialog();
                                } else {
                                    // The dates agree, so a warning left from an earlier check is
                                    // closed.
                                    if (mWarnDialog != null && mWarnDialog.isShowing()) {
                                        mWarnDialog.dismiss();
                                    }
                                    // loginFlag "0" runs the same logout steps as the gotoLogin
                                    // message, with a toast first.
                                    if (response.data.loginFlag.equals("0")) { //登录超时
                                        ToastUtils.showMessage("登录超时，请重新登录");
                                        JPushInterface.deleteAlias(getApplicationContext(), Integer.valueOf(TrainUtils.getUserId()));
                                        JPushInterface.stopPush(getApplicationContext());
                                        SaveValueToShared.getInstance().saveToSP("isLogin", false);
                                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                        finish();
                                        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                                    } else { //app更新
                                        // apkUpdateFlag "1" asks for storage permission, and only
                                        // when it is granted is the update fragment shown. Forced
                                        // mode is apkCompelFlag "1", and the name passed is "yyzy"
                                        // followed by apkNewVersion.
                                        if (response.data.apkUpdateFlag.equals("1")) {
                                            //需要更新
                                            AndPermission.with(MainActivity.this)
                                                    .runtime()
                                                    .permission(Permission.Group.STORAGE)
                                                    .onGranted(new Action<List<String>>() {
                                                        @Override
                                                        public void onAction(List<String> data) {  //需要更新
                                                            UpdateFragment.showFragment(MainActivity.this, response.data.apkCompelFlag.equals("1"), response.data.apkUrl, "yyzy" + response.data.apkNewVersion, response.data.apkUpdateInfo, "com.zhuoxu.yyzy");
                                                        }
                                                    })
                                                    .onDenied(new Action<List<String>>() {
                                                        @Override
                                                        public void onAction(List<String> data) {
                                                            // Without storage access the update is skipped until
                                                            // the next onStart check asks again.
                                                            showToast("需要获取存储权限！");
                                                        }
                                                    })
                                                    .start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 相机返回后发送通知
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1024 becomes a ReceiveCameraBack event for any result code, a cancel
        // included, and is not passed to super; other codes go to super.
        if (requestCode == 1024) {
            EventBus.getDefault().post(new ReceiveCameraBack());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on the main thread whatever thread posted UpdateHeaderSuccess, so views can be touched;
     * it reloads name and avatar the same way onCreate does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeaderUpdateEvent(UpdateHeaderSuccess event) {
        if (event != null) {
            LoginBean.DataBean dataBean = TrainUtils.getUser();
            mUsername.setText(dataBean != null ? dataBean.getName() : "用户");
            //加载头像
            if (dataBean != null && dataBean.getHeadProtrait() != null) {
                Glide.with(this).load(dataBean.getHeadProtrait()).error(R.drawable.img_headicon_default).into(mHeadIcon);
            }
        }

    }

    //隐藏导航栏并显示dialog 除非设置正确,否则阻止任何操作
    private void showWarnDialog() {
        // focusNotAle is applied before show, and hideNavigationBar then clearFocusNotAle after
        // it, each only when the dialog has a window.
        if (mWarnDialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(mWarnDialog.getWindow());
        }
        mWarnDialog.show();
        if (mWarnDialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(mWarnDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(mWarnDialog.getWindow());
        }

    }

    //打开系统设置页面去自己修改
    private void openSetting() {
        Intent intent = new Intent();
        // Opens the system date and time settings, where the user can correct the clock.
        intent.setAction(Settings.ACTION_DATE_SETTINGS);
        startActivity(intent);
    }
}
