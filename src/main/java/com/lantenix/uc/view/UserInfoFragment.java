/*
 * Shows the signed-in user's profile from TrainUtils.getUser: avatar, name, grade, gender, masked
 * account, birthday and trial school. Each field can be edited in its own dialog, whose confirm
 * button hands the value to UserCenterPresenter. The matching onUpdate... callback then redraws
 * the row from the stored user, not from what was typed. The avatar takes a longer path:
 * permission request, then camera or gallery, then onActivityResult, compression, an OSS upload,
 * and finally the presenter with the uploaded URL. The name, school and password dialogs are kept
 * in fields and closed only when the server reports success, while the other dialogs close as soon
 * as their value is sent.
 */
package com.lantenix.uc.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.event.ReceiveCameraBack;
import com.lantenix.event.UpdateHeaderSuccess;
import com.lantenix.msg.MessageEvent;
import com.lantenix.retrofit.BaseModelCallBack;
import com.lantenix.retrofit.OSSImageManager;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.utils.ApiUtils;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.PathUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;
import com.lantenix.utils.ValidatorUtil;
import com.lantenix.utils.camera.CameraEngine;
import com.lantenix.utils.compress.ImageObject;
import com.lantenix.utils.compress.ZIPs;
import com.lantenix.widget.CustomDialog;
import com.lantenix.widget.CustomEditText;
import com.lantenix.widget.DateChooseDialog;
import com.lantenix.widget.WheelView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */
public class UserInfoFragment extends BaseFragment implements UserCenterContract.UserInfoView2 {

    /**
     * Main avatar on the page. It is loaded in setUserInfo and loaded again in
     * onUpdateUserImageInfo after a successful upload.
     */
    @BindView(R.id.iv_image)
    CircleImageView mIvImage;
    @BindView(R.id.tv_name_info)
    TextView tvNameInfo;
    @BindView(R.id.tv_gradle_number)
    TextView tvGradleNumber;
    @BindView(R.id.tv_sex_info)
    TextView tvSexInfo;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.tv_birthday_info)
    TextView tvBirthdayInfo;
    @BindView(R.id.tv_school_info)
    TextView tvSchoolInfo;
    
    /**
     * Name dialog. It is kept as a field so onUpdateUserNameInfo can dismiss it only after the
     * server accepts the name, which leaves the typed text in place on failure.
     */
    CustomDialog editDialog;
    //试用校区确定
    CustomDialog schoolDialog;
    /**
     * Password dialog, held for the same reason as editDialog: onUpdatePwd closes it only on
     * success.
     */
    private CustomDialog pwdDialog;
    /**
     * Set from the school dialog on every confirm. onUpdateSchoolCode saves it through
     * TrainUtils.saveTrialSchoolCode only on success, so after a failure it keeps the last
     * attempted code until the next confirm overwrites it.
     */
    private String tempCode;//用于缓存试用校区

    /**
     * Created in onViewCreated and set to null in onDestroy. Anything that runs late, such as the
     * upload callback, has to check it for null first.
     */
    private UserCenterPresenter mPresenter;
    /**
     * Cached user. It is read again from TrainUtils in setUserInfo and showImageChange, but the
     * update callbacks read their own fresh copy instead of using this field.
     */
    private LoginBean.DataBean mUser;

    /**
     * Created lazily by openCamera and then reused. It holds the URI and path of the last photo it
     * dispatched, which onCameraResult reads back later.
     */
    private CameraEngine mCameraEngine;
    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to route each
     * result to the camera or the gallery handler, so the two values must stay different.
     */
    private static final int CAMERA_CODE = 1024;
    private static final int PICTURE_CODE = 1025;
    /**
     * Preview image inside the avatar chooser dialog. It is kept so onUpdateUserImageInfo can also
     * refresh that dialog if it is still showing; it stays null until the chooser has been opened
     * once.
     */
    private ImageView mImageDialogHeader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uc_info;
    }

    /**
     * Fills the rows before creating the presenter, because setUserInfo only reads local data and
     * never calls the presenter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUserInfo();
        mPresenter = new UserCenterPresenter(this);
    }

    /**
     * Fills each row only when the stored value is non-empty, so a missing value leaves the
     * layout's default text in place. Nothing happens at all when there is no stored user.
     */
    @SuppressLint("SetTextI18n")
    private void setUserInfo() {
        mUser = TrainUtils.getUser();
        if (null != mUser) {
            if (TextUtils.isEmpty(mUser.getHeadProtrait())) {
            } else {
                // On a load failure Glide shows the default head icon. With an empty URL nothing
                // is loaded, and the layout's own image stays.
                Glide.with(getContext()).load(mUser.getHeadProtrait()).error(R.drawable.img_headicon_default).into(mIvImage);
            }
            if (TextUtils.isEmpty(mUser.schoolName)) {

            } else {
                tvSchoolInfo.setText(mUser.schoolName);
            }

            if (TextUtils.isEmpty(mUser.getName())) {
            } else {
                tvNameInfo.setText(mUser.getName());
            }

            if (TextUtils.isEmpty(mUser.getGradeId())) {
            } else {
                // The stored grade id is one more than the number shown. For example, gradeId "4"
                // passes 3 to TrainUtils.numberToChinese before the grade suffix is added. A
                // non-numeric id is caught here and the row is left unchanged.
                try {
                    int grade = Integer.parseInt(mUser.getGradeId());
                    String re = TrainUtils.numberToChinese(grade - 1) + "年级";
                    tvGradleNumber.setText(re);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (TextUtils.isEmpty(mUser.getGender())) {

            } else {
                // Maps the gender code to a label: "0" to the secret label, "1" to male, "2" to
                // female. Any other code falls back to the secret label, the same as "0".
                switch (mUser.getGender()) {
                    case "0":
                        tvSexInfo.setText("保密");
                        break;
                    case "1":
                        tvSexInfo.setText("男");
                        break;
                    case "2":
                        tvSexInfo.setText("女");
                        break;
                    default:
                        tvSexInfo.setText("保密");
                        break;
                }
            }

            if (TextUtils.isEmpty(mUser.getBirthday())) {
            } else {
                tvBirthdayInfo.setText(mUser.getBirthday());
            }
            // Uses userName for the account row when it has exactly 11 characters, otherwise phone
            // when that has 11. If neither does, the row is left unchanged. Characters at indices
            // 3 to 6 are masked, so "12345678901" becomes "123****8901".
            if (TextUtils.isEmpty(mUser.getUserName()) || mUser.getUserName().length() != 11) {
                if (TextUtils.isEmpty(mUser.getPhone()) || mUser.getPhone().length() != 11) {
                } else {
                    StringBuilder stringBuilder = new StringBuilder(mUser.getPhone());
                    stringBuilder.replace(3, 7, "****");
                    String phone = stringBuilder.toString();
                    tvAccountInfo.setText(phone);
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder(mUser.getUserName());
                stringBuilder.replace(3, 7, "****");
                String phone = stringBuilder.toString();
                tvAccountInfo.setText(phone);
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isAdded()) return;
    }


    /**
     * One handler for all profile rows. Each dialog is seeded with the row's current text, so the
     * dialogs start from what is shown on screen, not from the stored user.
     */
    @OnClick({R.id.root_birthday, R.id.root_gradle, R.id.root_sex, R.id.root_password, R.id.root_name, R.id.root_school, R.id.root_image})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.root_image:
                showImageChange();
                break;
            case R.id.root_name:
                showNameDialog(tvNameInfo.getText().toString());
                break;
            case R.id.root_birthday:
                showDateDialog(tvBirthdayInfo.getText().toString());
                break;
            case R.id.root_sex:
                showSexDialog(tvSexInfo.getText().toString());
                break;
            case R.id.root_gradle:
                showGradeDialog(tvGradleNumber.getText().toString());
                break;
            case R.id.root_password:
                showEditPwdDialog();
                break;
            case R.id.root_school:
                // The school can only be set while its row is empty. Once a school name is shown,
                // taps on this row do nothing.
                if (!TextUtils.isEmpty(tvSchoolInfo.getText().toString())) {
                    return;
                }
                showSchool();
                break;

            default:
                break;
        }
    }

    /**
     * Dialog for entering a trial school code. It cannot be cancelled by back or by an outside
     * touch, so only the cancel button or a successful onUpdateSchoolCode closes it.
     */
    private void showSchool() {
        View dialogView = ResourceHelper.getView(R.layout.dialog_school_choose);
        // Stored in the schoolDialog field, replacing any earlier instance, so the success
        // callback dismisses the dialog opened most recently.
        schoolDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        CustomEditText etSchoolCode = dialogView.findViewById(R.id.et_school_code);
        Button btnCancle = dialogView.findViewById(R.id.btn_cancel);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schoolDialog.dismiss();
            }
        });
        Button btnClear = dialogView.findViewById(R.id.btn_confirm);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is refused with a toast. Otherwise the code is remembered in
                // tempCode before the request, so the success callback can save exactly what was
                // sent.
                final String schoolCode = etSchoolCode.getText().toString();
                if (TextUtils.isEmpty(schoolCode)) {
                    showToast(R.string.school_empty);
                    return;
                }
                tempCode = schoolCode;
                mPresenter.updateSchoolCode(schoolCode);
            }
        });
        schoolDialog.setView(dialogView);
        schoolDialog.setCancelable(false);
        schoolDialog.setCanceledOnTouchOutside(false);
        // An outside touch does not close the dialog. It only hides the soft keyboard, using the
        // edit field's window token.
        schoolDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                //点击外部的时候
                BaseActivity act = (BaseActivity) getActivity();
                act.hideSoftInput(etSchoolCode.getWindowToken());
            }
        });
        // The three NavigationBarUtil calls wrap show(): focusNotAle runs before it, and
        // hideNavigationBar and clearFocusNotAle run only after it. Every dialog in this class
        // repeats that order, and each call is guarded because getWindow() can return null.
        if (null != schoolDialog.getWindow()) {
            NavigationBarUtil.focusNotAle(schoolDialog.getWindow());
        }
        schoolDialog.show();
        if (null != schoolDialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(schoolDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(schoolDialog.getWindow());
        }
    }


    /**
     * Name editor, prefilled with the current name. The confirm button sends the text but leaves
     * the dialog open. onUpdateUserNameInfo closes it on success; on failure it stays open with
     * the text still in the field.
     */
    private void showNameDialog(String msg) {
        View dialogView = ResourceHelper.getView(R.layout.dialog_edit);
        // Assigned to the editDialog field so the presenter callback can dismiss it later.
        editDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        CustomEditText etText = dialogView.findViewById(R.id.et_name);

        if (!TextUtils.isEmpty(msg)) {
            etText.setText(msg);
        }

        Button btnCancle = dialogView.findViewById(R.id.btn_cancel);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
        Button btnClear = dialogView.findViewById(R.id.btn_confirm);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String newText = etText.getText().toString();
                if (TextUtils.isEmpty(newText)) {
                    showToast(R.string.name_empty);
                    return;
                }
                // Any non-empty text is sent as is. The row is updated only by the callback.
                mPresenter.updateUserNameInfo(newText);
            }
        });
        editDialog.setView(dialogView);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                //点击外部的时候
                BaseActivity act = (BaseActivity) getActivity();
                act.hideSoftInput(etText.getWindowToken());
            }
        });
        if (null != editDialog.getWindow()) {
            NavigationBarUtil.focusNotAle(editDialog.getWindow());
        }
        editDialog.show();
        if (null != editDialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(editDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(editDialog.getWindow());
        }
    }

    /**
     * Avatar chooser. It shows the current avatar and offers gallery or camera; each button first
     * asks for runtime permissions. The dialog stays open while the upload runs, which lets the
     * success callback refresh its preview too.
     */
    private void showImageChange() {
        View dialogView = ResourceHelper.getView(R.layout.dialog_choose_image);
        final CustomDialog dialog;
        dialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View ivExit = dialogView.findViewById(R.id.iv_close);
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Stored in a field so onUpdateUserImageInfo can reload it after an upload.
        mImageDialogHeader = (CircleImageView) dialogView.findViewById(R.id.iv_image);
        // Reads the user again instead of relying on mUser, so the preview reflects the latest
        // stored avatar.
        mUser = TrainUtils.getUser();
        if (null != mUser && mUser.getHeadProtrait() != null && !StringUtils.isEmpty(mUser.getHeadProtrait()) && mImageDialogHeader != null) {
            Glide.with(getContext()).load(mUser.getHeadProtrait()).into(mImageDialogHeader);
        } else {
            // Without a stored avatar URL, the bundled default head icon is shown.
            Glide.with(getContext()).load(R.drawable.img_headicon_default).into(mImageDialogHeader);
        }

        Button btnAlbum = dialogView.findViewById(R.id.btn_album);
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPicturesPermission();
            }
        });
        Button btnCamera = dialogView.findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCameraPermission();
            }
        });
        if (null != dialog.getWindow()) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (null != dialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }

    }

    /**
     * Grade picker with nine fixed labels. The value sent is the label text itself, for example
     * the label for grade three, not a numeric id.
     */
    private void showGradeDialog(String msg) {
        View dialogView = ResourceHelper.getView(R.layout.dialog_gradepicker);
        final CustomDialog dialog;
        dialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        WheelView mWheelView = dialogView.findViewById(R.id.grade_list);
        // The order of this list decides which wheel position shows the current grade through
        // indexOf below.
        final List<String> gradeItems = Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级");
        mWheelView.setOffset(1);
        mWheelView.setItems(gradeItems);
        // If the row text is not one of the nine labels, for example when it is empty, indexOf
        // returns -1 and that value is passed to the wheel.
        mWheelView.setSeletion(gradeItems.indexOf(msg));
        // A one-element array lets the anonymous listener change a value captured from this
        // method. It starts as the current row text, so confirming without scrolling sends the
        // existing grade.
        final String[] selectedGrade = {msg};
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Each wheel change is kept in selectedGrade, and the confirm button sends it.
                // The grade row changes only when the server replies.
                selectedGrade[0] = item;
            }
        });

        Button cancelBtn = dialogView.findViewById(R.id.grade_btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button confirmBtn = dialogView.findViewById(R.id.grade_btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty value only happens when the row was empty and the wheel never fired.
                // That case shows the grade_empty toast.
                String gradeStr = selectedGrade[0];
                if (TextUtils.isEmpty(gradeStr)) {
                    showToast(R.string.grade_empty);
                    return;
                }
                // The dialog closes right after sending. The row changes later in
                // onUpdateUserGradeInfo, and only on success.
                mPresenter.updateUserGradeInfo(gradeStr);
                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (null != dialog.getWindow()) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (null != dialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }


    /**
     * Birthday picker seeded with the current birthday text. DateChooseDialog passes the chosen
     * date string to the positive listener.
     */
    private void showDateDialog(String msg) {
        final DateChooseDialog.Builder builder = new DateChooseDialog.Builder(getContext(), msg);
        builder.setTitle("请选择您的生日：");
        builder.setPositiveButton("确定", new DateChooseDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog, String data) {

                if (TextUtils.isEmpty(data)) {
                    showToast(R.string.birthday_empty);
                    return;
                }
                // Sends the date string and closes at once. onUpdateUserBirthdayInfo redraws the
                // row from the stored user.
                mPresenter.updateUserBirthdayInfo(data);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消");
        DateChooseDialog dataDialog = builder.create();
        if (null != dataDialog.getWindow()) {
            NavigationBarUtil.focusNotAle(dataDialog.getWindow());
        }
        dataDialog.show();
        if (null != dataDialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(dataDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dataDialog.getWindow());
        }
    }


    /**
     * Gender picker with three radio buttons. It is preselected from the row's label, not from the
     * stored gender code.
     */
    private void showSexDialog(String msg) {
        View dialogView = ResourceHelper.getView(R.layout.dialog_check_sex);
        final CustomDialog dialog;
        dialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();

        RadioGroup sexRg = dialogView.findViewById(R.id.sex_rg);
        RadioButton sexMaleRb = dialogView.findViewById(R.id.sex_male_rb);
        RadioButton sexFemaleRb = dialogView.findViewById(R.id.sex_female_rb);
        RadioButton sexSecretRb = dialogView.findViewById(R.id.sex_secret_rb);

        // A label that matches none of the three cases, such as an empty row, leaves all buttons
        // unchecked.
        switch (msg) {
            case "男":
                sexMaleRb.setChecked(true);
                break;
            case "女":
                sexFemaleRb.setChecked(true);
                break;
            case "保密":
                sexSecretRb.setChecked(true);
                break;
        }


        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkId是选中RadioButton的id
                Log.e("sex", "checkedId ==> " + checkedId);
            }
        });

        Button cancelBtn = dialogView.findViewById(R.id.sex_btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button confirmBtn = dialogView.findViewById(R.id.sex_btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts as the secret label, so with nothing checked (getCheckedRadioButtonId
                // returns -1) the secret label is sent.
                String sex = "保密";
                int id = sexRg.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.sex_male_rb:
                        sex = "男";
                        break;
                    case R.id.sex_female_rb:
                        sex = "女";
                        break;
                    case R.id.sex_secret_rb:
                        sex = "保密";

                }
                if (TextUtils.isEmpty(sex)) {
                    showToast(R.string.sex_empty);
                    return;
                }
                // Sends the display label, not the "0"/"1"/"2" code that setUserInfo reads. The
                // dialog closes before the reply arrives.
                mPresenter.updateUserSexInfo(sex);
                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        if (null != dialog.getWindow()) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (null != dialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }

    /**
     * Password change dialog with separate eye toggles for the old and new fields. Both passwords
     * must be non-empty and pass ValidatorUtil.isRightPwd, the old one checked first. The dialog
     * closes only through onUpdatePwd on success or the cancel button.
     */
    private void showEditPwdDialog() {
        View dialogView = ResourceHelper.getView(R.layout.dialog_edit_pwd);
        pwdDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        final CustomEditText oldPwdEt = dialogView.findViewById(R.id.edit_pwd_et_old_pwd);
        final CustomEditText newPwdEt = dialogView.findViewById(R.id.edit_pwd_et_new_pwd);

        final CheckedTextView oldPwdEye = dialogView.findViewById(R.id.edit_pwd_ctv_eye_old);
        oldPwdEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked means visible: the field switches to plain text. Unchecked restores the
                // password variation, which masks the characters.
                oldPwdEye.setChecked(!oldPwdEye.isChecked());
                oldPwdEt.setInputType(oldPwdEye.isChecked() ? InputType.TYPE_CLASS_TEXT : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Moves the cursor back to the end after the input type changes, so typing
                // continues after the existing text.
                oldPwdEt.setSelection(oldPwdEt.getText().length());
            }
        });

        final CheckedTextView newsPwdEye = dialogView.findViewById(R.id.edit_pwd_ctv_eye_new);
        newsPwdEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newsPwdEye.setChecked(!newsPwdEye.isChecked());
                newPwdEt.setInputType(newsPwdEye.isChecked() ? InputType.TYPE_CLASS_TEXT : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                newPwdEt.setSelection(newPwdEt.getText().length());
            }
        });

        Button btn_cancel = dialogView.findViewById(R.id.edit_pwd_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdDialog.dismiss();
            }
        });
        final Button confirmBtn = dialogView.findViewById(R.id.edit_pwd_btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPwd = oldPwdEt.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast(R.string.old_pwd_empty);
                    return;
                }
                if (!ValidatorUtil.isRightPwd(oldPwd)) {
                    showToast(R.string.old_pwd_format);
                    return;
                }
                String newPwd = newPwdEt.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    showToast(R.string.new_pwd_empty);
                    return;
                }
                if (!ValidatorUtil.isRightPwd(newPwd)) {
                    showToast(R.string.new_pwd_format);
                    return;
                }
                // The argument order is new password first, then old password.
                mPresenter.updatePwd(newPwd, oldPwd);
            }
        });
        //键盘发送/完成时提交
        newPwdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or an Enter key-down on the new-password field submits through the
                // confirm button, so the same checks run. Returning true consumes every editor
                // action on this field, including ones that do not submit.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    confirmBtn.performClick();
                }
                return true;
            }
        });
        pwdDialog.setView(dialogView);
        // An outside touch only hides the keyboard, as in the other text dialogs. The dialog stays
        // open.
        pwdDialog.setCanceledOnTouchOutside(false);
        pwdDialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                //点击外部的时候
                BaseActivity act = (BaseActivity) getActivity();
                act.hideSoftInput(oldPwdEt.getWindowToken());
            }
        });
        if (null != pwdDialog.getWindow()) {
            NavigationBarUtil.focusNotAle(pwdDialog.getWindow());
        }
        pwdDialog.show();
        if (null != pwdDialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(pwdDialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(pwdDialog.getWindow());
        }
    }

    /**
     * Presenter callback for the password change. On failure it shows the server message, or a
     * default message when that is empty.
     */
    @Override
    public void onUpdatePwd(boolean isSucceed, String msg) {
        if (isSucceed) {
            // The success toast and dismiss depend on pwdDialog existing. Without a dialog
            // instance nothing is shown.
            if (null != pwdDialog) {
                showToast(R.string.pwd_modify_suc);
                pwdDialog.dismiss();
            }
        } else {
            showToast(TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.pwd_modify_err) : msg);
        }
    }

    /**
     * 更改年级
     */
    @Override
    public void onUpdateUserGradeInfo(boolean isSucceed, String msg) {
        // On success the row is rebuilt from the stored user's grade id with the same grade - 1
        // mapping as setUserInfo. The dialog has already closed.
        if (isSucceed) {
            //修改年级成功
            showToast(R.string.grade_modify_suc);
            LoginBean.DataBean userLocal = TrainUtils.getUser();
            if (null != userLocal && userLocal.getGradeId() != null) {
                // Unlike setUserInfo, this parse is not wrapped in a try block.
                int grade = Integer.parseInt(userLocal.getGradeId());
                String re = TrainUtils.numberToChinese(grade - 1) + "年级";
                tvGradleNumber.setText(re);

            }
        } else {
            showToast(TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.grade_modify_err) : msg);
        }
    }

    /**
     * 更改性别
     */
    @Override
    public void onUpdateUserSexInfo(boolean isSucceed, String msg) {
        // On success the row is rebuilt from the stored gender code, not from the label that was
        // sent.
        if (isSucceed) {
            showToast(R.string.sex_modify_suc);
            LoginBean.DataBean userLocal = TrainUtils.getUser();
            if (null != userLocal && userLocal.getGender() != null) {
                String sexData = "保密";
                // A code other than "0", "1" or "2" keeps the secret label from the line above.
                switch (userLocal.getGender()) {
                    case "0":
                        sexData = "保密";
                        break;
                    case "1":
                        sexData = "男";
                        break;
                    case "2":
                        sexData = "女";
                        break;
                }
                tvSexInfo.setText(sexData);
            }
        } else {
            showToast(TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.sex_modify_err) : msg);
        }
    }

    /**
     * 更改生日
     */
    @Override
    public void onUpdateUserBirthdayInfo(boolean isSucceed, String msg) {
        // Birthday success shows the stored birthday string as is. Failure falls back to a default
        // message when the server sends none.
        if (isSucceed) {
            //修改生日成功
            showToast(R.string.birthday_modify_suc);
            LoginBean.DataBean userLocal = TrainUtils.getUser();
            if (null != userLocal && userLocal.getBirthday() != null) {
                tvBirthdayInfo.setText(userLocal.getBirthday());
            }
        } else {
            showToast(TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.birthday_modify_err) : msg);
        }
    }

    /**
     * 更改姓名
     */
    @Override
    public void onUpdateUserNameInfo(boolean isSucceed, String msg) {
        // Name success closes editDialog, shows the stored name, and posts MessageEvent
        // "updateIcon" on the default EventBus. All three steps are skipped when editDialog is
        // null.
        if (isSucceed) {
            if (null != editDialog) {
                showToast(R.string.name_modify_suc);
                editDialog.dismiss();
                LoginBean.DataBean userLocal = TrainUtils.getUser();
                if (null != userLocal && userLocal.getName() != null) {
                    tvNameInfo.setText(userLocal.getName());
                }
                EventBus.getDefault().post(new MessageEvent("updateIcon"));
            }

        } else {
            showToast(TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.name_modify_err) : msg);
        }
    }

    /**
     * 更改头像
     */
    @Override
    public void onUpdateUserImageInfo(boolean isSucceed, String msg) {
        // Hides the loading dialog first, so it closes on both success and failure.
        hideLoadingDialog();
        if (isSucceed) {
            showToast("修改头像成功");

            // Both images reload from the stored user's avatar URL. If none is stored, the old
            // images stay.
            LoginBean.DataBean userLocal = TrainUtils.getUser();
            if (null != userLocal && userLocal.getHeadProtrait() != null) {
                Glide.with(getContext()).load(userLocal.getHeadProtrait()).error(R.drawable.img_headicon_default).into(mIvImage);
                if (null != mImageDialogHeader) {
                    Glide.with(getContext()).load(userLocal.getHeadProtrait()).error(R.drawable.img_headicon_default).into(mImageDialogHeader);
                }
            }

            // Posts UpdateHeaderSuccess on the default EventBus for other subscribers. It is sent
            // even when no URL was found to reload.
            EventBus.getDefault().post(new UpdateHeaderSuccess());

        } else {
            showToast(TextUtils.isEmpty(msg) ? "头像修改失败" : msg);
        }

    }


    /**
     * 更改试用校区
     */
    @Override
    public void onUpdateSchoolCode(boolean isSucceed, String msg) {
        // School success closes the dialog, shows the stored school name, and saves the code typed
        // in the dialog. That school name also makes onClickView ignore later taps on the school
        // row.
        if (isSucceed) {
            if (null != schoolDialog) {
                showToast(R.string.school_modify_suc);
                schoolDialog.dismiss();
                LoginBean.DataBean userLocal = TrainUtils.getUser();
                if (null != userLocal && userLocal.schoolName != null) {
                    tvSchoolInfo.setText(userLocal.schoolName);
                }
                if (tempCode != null) {
                    TrainUtils.saveTrialSchoolCode(tempCode);
                }
            }
        } else {
            // On failure, and with no server message, a fixed message says the school does not
            // exist. The dialog stays open for another code.
            showToast(TextUtils.isEmpty(msg) ? "该校区不存在" : msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the upload callback in onUploadRequest can tell the fragment is gone and skip
        // the presenter call.
        mPresenter = null;
    }

    /**
     * A result that is not RESULT_OK returns before the routing below, so super.onActivityResult
     * is not called for it either.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_CODE) {
            onCameraResult();
        } else if (requestCode == PICTURE_CODE) {
            onPictureResult(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Second way into the camera result, for a ReceiveCameraBack event posted on EventBus; it is
     * handled on the main thread. It expects openCamera to have created mCameraEngine already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraSuccessBack(ReceiveCameraBack camera) {
        if (camera != null) {
            onCameraResult();
        }
    }

    /**
     * Requests camera and storage permissions, then opens the camera.
     */
    private void onCameraPermission() {
        // Asks for the camera and both storage permissions together through AndPermission. The
        // camera opens only once all are granted.
        AndPermission.with(getActivity()).runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openCamera();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();

    }

    /**
     * Requests camera and storage permissions, then opens the album.
     */
    private void onPicturesPermission() {
        // Requests the same three permissions as the camera path, camera included, before opening
        // the gallery.
        AndPermission.with(getActivity()).runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openPictures();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();

    }


    /**
     * this method that open camera
     */
    private void openCamera() {
        // The engine is created once and reused. Its stored photo URI and path are what
        // onCameraResult reads.
        if (mCameraEngine == null) {
            mCameraEngine = new CameraEngine(getActivity());
        }
        // The third argument is the FileProvider authority used for the capture target. It has to
        // match a provider declared for the app.
        mCameraEngine.dispatchCaptureIntent(getContext(), CAMERA_CODE, "com.zhuoxu.yyzy.fileProvider");

    }


    /**
     * this method that open pictures from album
     */
    private void openPictures() {
        // ACTION_PICK on external image media. The selected item's content Uri comes back in
        // onActivityResult under PICTURE_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICTURE_CODE);
    }

    /**
     * this method that camera result
     */
    private void onCameraResult() {
        // Reads the URI and path saved by the engine when the capture was dispatched, not anything
        // from the result Intent.
        Uri uri = mCameraEngine.getCurrentPhotoUri();
        String path = mCameraEngine.getCurrentPhotoPath();
        // When ApiUtils.api21() is false, the read and write grants on the photo URI are revoked
        // before the file is used.
        if (!ApiUtils.api21()) {
            getActivity().revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Unlike the gallery path, no loading dialog is shown here before compression starts.
        onCompress(path);

    }

    /**
     * this method that picture result
     */
    private void onPictureResult(Intent data) {

        // A missing Intent or Uri leaves everything unchanged, with no loading dialog and no
        // toast.
        if (data != null && data.getData() != null) {
            showLoadingDialog();
            Uri uri = data.getData();
            // PathUtils turns the content Uri into a file path, because the compressor takes a
            // path.
            onCompress(PathUtils.getPath(getActivity(), uri));

        }
    }


    /**
     * this method that on compress
     */
    private void onCompress(String path) {
        // Compresses the picture, then uploads the compressed file's path, not the original. On
        // failure it closes the loading dialog and shows the shared avatar-failed message.
        ImageObject imageObject = ZIPs.compressImage(getActivity(), path);
        if (imageObject.isSuccessful()) {
            onUploadRequest(imageObject.getPath());

        } else {
            hideLoadingDialog();
            showToast("头像修改失败");
        }

    }


    /**
     * this method that upload request
     */
    private void onUploadRequest(final String path) {
        // Uploads through OSSImageManager. On success the returned URL goes to the presenter,
        // whose reply arrives in onUpdateUserImageInfo, and that is where the loading dialog is
        // closed.
        OSSImageManager.getInstance(getContext()).uploadImage(path, new BaseModelCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                // Skips the presenter when the fragment was destroyed during the upload. In that
                // case the loading dialog is not hidden here.
                if (mPresenter != null) {
                    mPresenter.updateUserImageInfo(url);
                }

            }

            @Override
            public void onError() {
                // On upload failure it hides the loading dialog itself, because the presenter
                // callback will not run.
                hideLoadingDialog();
                showToast("头像修改失败");
            }
        });
    }

    /**
     * Installs a filter that rejects an insertion equal to a single space. Since the check is
     * equals(" "), pasted text such as "a b" keeps its space.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Returning an empty string drops the inserted characters. Returning null keeps
                // them unchanged.
                if (charSequence.equals(" ")) {
                    //这里返回空字符串就是禁止输入空格
                    return "";
                }
                //返回null表示不改变输入的值
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so any earlier filter, such as a
        // length limit, is removed.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Installs a filter that rejects a whole insertion when any of its characters is in the listed
     * ASCII or full-width punctuation class. Pasting "ab!" drops all three characters, not just
     * the "!".
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                // A single character class with both half-width and full-width symbols. It is
                // compiled again each time the filter runs.
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(charSequence.toString());
                // find() succeeds on the first matching character anywhere in the inserted text,
                // which rejects the whole insertion.
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Like the space filter, this replaces every filter the field had before.
        editText.setFilters(new InputFilter[]{filter});
    }


}
