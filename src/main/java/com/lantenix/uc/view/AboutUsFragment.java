package com.lantenix.uc.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.other.IntentKey;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.uc.bean.IsLoginBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.bean.OpenLevelBean;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.uc.view.trial.TrailActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomDialog;
import com.lantenix.widget.CustomEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于我们
 */
public class AboutUsFragment extends BaseFragment implements UserCenterContract.OpenLevelView {

	/**
	 * Created in onViewCreated before either dialog can exist, so the confirm handlers can call it
	 * without a null check.
	 */
	private UserCenterPresenter mPresenter;

	@BindView(R.id.uc_aboutus_version)
	TextView ucAboutusVersion; //应用版本

	@BindView(R.id.uc_aboutus_copyright)
	TextView ucAboutCopyRight;

	@BindView(R.id.uc_aboutus_tech_support)
	TextView ubAboutusTechSupport;


	/**
	 * Timestamps of the last five icon taps, oldest first; null until the first tap and reset to
	 * null after the trial flow opens, so counting starts over.
	 */
	private long[] mHits = null;
	/**
	 * Dialog for the account's school code; onUpdateSchoolCode dismisses it on success.
	 */
	private CustomDialog schoolDialog;
	private CustomDialog trailSchoolDialog;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The app_version string resource is used as a format pattern with the version text filled
		// in.
		String version = String.format(ResourceHelper.getString(R.string.app_version), "2.9.5");
		if ("com.zhuoxu.yyzy".equals("com.zhuoxu.ssky.test")) { //测试版
			version = String.format(ResourceHelper.getString(R.string.app_version), "2.9.5" + "_test");//显示测试版
		}
		ucAboutusVersion.setText(version);

		if ("com.zhuoxu.yyzy".equals("com.zhuoxu.ssky")) {
			ucAboutCopyRight.setVisibility(View.VISIBLE);
			ubAboutusTechSupport.setVisibility(View.VISIBLE);
		} else if("com.zhuoxu.yyzy".equals("com.zhuoxu.yyzy")){//修改技术支持
			ubAboutusTechSupport.setText("示例教育集团 提供技术支持");
			ucAboutCopyRight.setVisibility(View.VISIBLE);
			ubAboutusTechSupport.setVisibility(View.VISIBLE);
		} else {
			ucAboutCopyRight.setVisibility(View.INVISIBLE);
			ubAboutusTechSupport.setVisibility(View.INVISIBLE);
		}

		mPresenter = new UserCenterPresenter(this);
		//检查是否需要输入校区，如果这个账号本身有校区了，不在检测是否需要输入
		LoginBean.DataBean dataBean = TrainUtils.getUser();
		// With no saved user there is no account to check, so the school prompt is skipped.
		if (dataBean == null)
			return;
		if (TextUtils.isEmpty(dataBean.schoolCode) || TextUtils.isEmpty(dataBean.schoolName)) {
			try {
				// Exceptions from building or showing the dialog are printed and swallowed so the
				// About screen still opens.
				showChooseSchool();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Bound through AboutUsFragment_ViewBinding, which calls this through a debouncing click
	 * listener.
	 */
	@OnClick(R.id.uc_aboutus_icon)
	public void onClicked() {
		//在试用模式下不可进入第二次
		if (IntentKey.isTrailAccount){
			// While a trial account is active, taps do nothing, so the trial flow cannot be opened
			// again from inside it.
			return;
		}
		//连续点击五次校区界面出现
		if (mHits == null)
			mHits = new long[5];

		//点击四次过后，每次都对点击末尾位重新赋值，多一位是为了遍历当前点击
		System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
		// The shift drops the oldest tap and the newest time goes in the last slot. Example: taps
		// at 1000, 3000, 5000, 7000 and 9000 ms leave mHits[0] = 1000, and 9000 − 1000 = 8000 ≤
		// 10000, so the trial flow opens.
		mHits[mHits.length - 1] = SystemClock.uptimeMillis();
		//当点击5次之后判断两点击时长是否在十秒内如果是则显示
		if (SystemClock.uptimeMillis() - mHits[0] <= 10 * 1000) {
			mHits = null;
			// A stored trial code of "0" is treated as none, so the code dialog is shown; any
			// other value goes straight to the trial screen.
			if (TrainUtils.getTrialSchoolCode().equals("0")) {
				showTrailChooseSchool();
			} else {
				startTrail();
			}
		}
	}

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
	public int getLayoutId() {
		return R.layout.fragment_uc_about_us;
	}

	@Override
	public void onGetOpenLevel(OpenLevelBean openLevelBean) {
		// Only a response that carries data is saved; the open level is stored as text.
		if (openLevelBean != null && openLevelBean.getData() != null )
			TrainUtils.saveTestLevel(String.valueOf(openLevelBean.getData().getOpenLevel()));
	}

	@Override
	public void onUpdateSchoolCode(boolean b,String message ) {
		if(b) {
			// Success is acted on only while the account dialog exists. The code saved is
			// tempCode, the last value sent from either dialog.
			if(null != schoolDialog) {
				showToast(R.string.school_modify_suc);
				schoolDialog.dismiss();
				TrainUtils.saveTrialSchoolCode(tempCode);
			}
		}else {
			// Falls back to a fixed "school does not exist" message when the server sends none.
			showToast(TextUtils.isEmpty(message) ? "该校区不存在" :message );
		}
	}


	@Override
	public void onCheckCode(boolean success, String msg) {
		// Closes the loading dialog that the trial dialog's confirm button opened, on success and
		// on failure alike.
		hideLoadingDialog();
		if (success) {
			if (null != trailSchoolDialog) {
				trailSchoolDialog.dismiss();
				// The checked code is saved before TrailActivity starts, so later icon taps skip
				// the dialog.
				TrainUtils.saveTrialSchoolCode(tempCode);
				startTrail();
			}
		} else {
			showToast(msg);
		}

	}

	/**
	 * Last code submitted from either dialog, written just before the presenter call so the
	 * callbacks can save it.
	 */
	private String tempCode;

	private void showChooseSchool() {
		View view = ResourceHelper.getView(R.layout.dialog_school_choose);
		schoolDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
		final CustomEditText editText = view.findViewById(R.id.et_school_code);
		Button btnCancel = view.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				schoolDialog.dismiss();
			}
		});
		Button btnConfirm = view.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String code = editText.getText().toString();
				if (TextUtils.isEmpty(code)) {
					showToast(R.string.school_empty);
					return;
				}
				tempCode = code;
				mPresenter.updateSchoolCode2(code);
			}
		});


		schoolDialog.setView(view);
		// Back and outside touches cannot close this dialog; only its own buttons can.
		schoolDialog.setCancelable(false);
		schoolDialog.setCanceledOnTouchOutside(false);
		schoolDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
			@Override
			public void onTouchOutSide() {
				((BaseActivity) getActivity()).hideSoftInput(editText.getWindowToken());
			}
		});
		// NavigationBarUtil.focusNotAle runs before show(); hideNavigationBar and clearFocusNotAle
		// run after it.
		if (null != schoolDialog.getWindow()) {
			NavigationBarUtil.focusNotAle(schoolDialog.getWindow());
		}
		schoolDialog.show();
		if (null != schoolDialog.getWindow()) {
			NavigationBarUtil.hideNavigationBar(schoolDialog.getWindow());
			NavigationBarUtil.clearFocusNotAle(schoolDialog.getWindow());
		}
	}

	private void showTrailChooseSchool() {
		View view = ResourceHelper.getView(R.layout.dialog_school_temp);
		trailSchoolDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
		final CustomEditText editText = view.findViewById(R.id.et_school_code);
		Button btnCancel = view.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				trailSchoolDialog.dismiss();
			}
		});
		Button btnConfirm = view.findViewById(R.id.btn_confirm);
		//点击返回更改输入学校
		if (!TrainUtils.getTrialSchoolCode().equals("0")) {
			// A code saved earlier is pre-filled so the user can edit it.
			editText.setText(TrainUtils.getTrialSchoolCode());
		}
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String code = editText.getText().toString();
				if (TextUtils.isEmpty(code)) {
					showToast(R.string.school_empty);
					return;
				}
				// Codes must be exactly four characters; only those reach the server check.
				if (code.length() != 4) {
					showToast(R.string.school_err);
					return;
				}
				tempCode = code;
				mPresenter.checkSchoolCode(code);
				showLoadingDialog();
			}
		});


		trailSchoolDialog.setView(view);
		// Unlike the account dialog, this one may be closed by back or an outside touch.
		trailSchoolDialog.setCancelable(true);
		trailSchoolDialog.setCanceledOnTouchOutside(true);
		trailSchoolDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
			@Override
			public void onTouchOutSide() {
				((BaseActivity) getActivity()).hideSoftInput(editText.getWindowToken());
			}
		});
		if (null != trailSchoolDialog.getWindow()) {
			NavigationBarUtil.focusNotAle(trailSchoolDialog.getWindow());
		}
		trailSchoolDialog.show();
		if (null != trailSchoolDialog.getWindow()) {
			NavigationBarUtil.hideNavigationBar(trailSchoolDialog.getWindow());
			NavigationBarUtil.clearFocusNotAle(trailSchoolDialog.getWindow());
		}
	}

	private void startTrail() {
		Intent i = new Intent(getActivity(), TrailActivity.class);
		// Returns without starting anything once the fragment is detached from its activity.
		if(getActivity() == null) return;
		getActivity().startActivity(i);
	}

	/**
	 * 检查设备是否已登录，请求到网络
	 *
	 * @param dataBean
	 */
	private void requestCheckIsLogin(LoginBean.DataBean dataBean) {
		// An empty user name is sent when no user or no name is available.
		String userName = "";
		if (dataBean != null && !TextUtils.isEmpty(dataBean.getUserName())) {
			userName = dataBean.getUserName();
		}
		JsonObject reqBody = new JsonObject();
		reqBody.addProperty("userName", userName);
		ApiManager.getInstance()
				.api()
				.isLogin(reqBody)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<IsLoginBean>() {
					@Override
					public void onNext(IsLoginBean bean) {
						super.onNext(bean);
						// The success field is a string, and only "true" in any letter case
						// passes. A login flag of "0" means the session ended.
						if (Boolean.parseBoolean(bean.getSuccess()) && bean.getData() != null) {
							if (bean.getData().getLoginFlag() != null && bean.getData().getLoginFlag().equals("0")) {
								ToastUtils.showMessage("登录超时，请重新登录");
								if (getActivity() != null) {
									// Unregisters the push alias for the user id and stops push
									// before the login state is cleared, then replaces this screen
									// with LoginActivity using a fade.
									JPushInterface.deleteAlias(getActivity().getApplicationContext(), Integer.valueOf(TrainUtils.getUserId()));
									JPushInterface.stopPush(getActivity().getApplicationContext());
									SaveValueToShared.getInstance().saveToSP("isLogin", false);
									getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
									getActivity().finish();
									getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
								}
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);

					}
				});
	}

}
