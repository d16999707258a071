/*
 * Shared base for the stage test tabs: it holds the current test type, the chapter adapter built
 * from it, two slide animations and the function button group a subclass hands over. A chapter tap
 * goes through the item listener to showTestDialog, which titles a dialog from testType and, when
 * its start button is pressed, opens TestingActivity with the type and chapter. The adapter is
 * redrawn when the fragment is shown again or an "updateTestState" message arrives. Subclasses
 * must set testType before calling onViewCreated and call setFuncBtnGroup before showFucBtns.
 */
package com.lantenix.stagetest.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.base.OnItemClickListener;
import com.lantenix.msg.MessageEvent;
import com.lantenix.other.IntentKey;
import com.lantenix.stagetest.view.adapter.TestChapterAdapter;
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomDialog;

public abstract class StageTestBaseFragment extends BaseFragment {

    /**
     * Default used when a subclass sets no type before onViewCreated; it is also read at
     * button-press time, so the latest selection is what TestingActivity receives.
     */
    public String testType = "img";
    /**
     * Created in onViewCreated; subclasses attach it to their list and call refreshData with a
     * type to redraw it.
     */
    public TestChapterAdapter testChapterAdapter;


    public Animation topIn;// 向上进入动画
    public Animation topOut;// 向上离开动画

    RadioGroup funcBtnGroup;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_hide_to_show);
        topOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_show_to_hide);
        // The adapter is built with testType as it stands here, which is why subclasses assign it
        // before calling super.
        testChapterAdapter = new TestChapterAdapter(getContext(), R.layout.layout_chapter_item, testType);
        testChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A trial account may open only position 0; for example a tap at position 2 shows
                // a toast instead of the dialog.
                if (IntentKey.isTrailAccount && position > 0) {
                    ToastUtils.showMessage("体验版不支持该功能");
                } else {
                    showTestDialog(position);
                }

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws only when becoming visible; before onViewCreated the adapter is null and the
        // call is skipped.
        if (!hidden && testChapterAdapter != null) {
            testChapterAdapter.refreshData(testType);
        }
    }

    //训练对话框
    public void showTestDialog(final int chapter) {
        String title = "";
        // Any type not listed leaves the title empty; the four vm_ types append "训练" to their
        // label while the others use the string as is.
        switch (testType) {
            case "vm_hz":
                title = ResourceHelper.getString(R.string.dailytrain_func_vm_hz) + "训练";
                break;
            case "img":
                title = ResourceHelper.getString(R.string.dailytrain_func_ft_img_test);
                break;
            case "vm_vz":
                title = ResourceHelper.getString(R.string.dailytrain_func_vm_vz) + "训练";
                break;
            case "vm_h8":
                title = ResourceHelper.getString(R.string.dailytrain_func_vm_h8) + "训练";
                break;
            case "vm_v8":
                title = ResourceHelper.getString(R.string.dailytrain_func_vm_v8) + "训练";
                break;
            case "two":
                title = ResourceHelper.getString(R.string.dailytrain_func_ve_two);
                break;
            case "quickcompute":
                title = ResourceHelper.getString(R.string.dailytrain_func_ve_quickcompute);
                break;
            case "number":
                title = ResourceHelper.getString(R.string.dailytrain_func_ft_number_test);
                break;
            case "Chinese":
                title = ResourceHelper.getString(R.string.dailytrain_func_ft_Chinese_test);
                break;
            case "English":
                title = ResourceHelper.getString(R.string.dailytrain_func_ft_English_test);
                break;
        }
        showTestDialog(title, chapter);
    }

    public void showTestDialog(String title, final int chapter) {
        View view = ResourceHelper.getView(R.layout.dialog_stagetest);
        final CustomDialog dialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        TextView dialogTitle = view.findViewById(R.id.dialog_stagetest_title);
        TextView dialogDesc = view.findViewById(R.id.dialog_stagetest_desc);
        dialogTitle.setText(title);
        // The chapter is the adapter position, so position 0 is described through
        // numberToChinese(0), wrapped in "第" and "关".
        String desc = "第" + TrainUtils.numberToChinese(chapter) + "关";
        dialogDesc.setText(desc);
        Button button = view.findViewById(R.id.dialog_stagetest_btn_start);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), TestingActivity.class);
                    // testType is read when the button is pressed, not when the dialog was opened.
                    intent.putExtra("trainType", testType);
                    intent.putExtra("trainLevel", chapter);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    // The dialog is dismissed only after the activity has been started, and only
                    // while the host activity still exists.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Each window call is guarded because getWindow can return null; focusNotAle is applied
        // before show, while hideNavigationBar and clearFocusNotAle run after it.
        if (dialog.getWindow() != null)
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        dialog.show();
        if (dialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event != null) {
            if (event.getId().equals("updateTestState")) {
                // Redraws with the type carried by the event rather than testType; a later
                // refreshData(testType) call switches back to the fragment's own type.
                testChapterAdapter.refreshData(event.getType());
            }
        }
    }

    public void setFuncBtnGroup(RadioGroup funcBtnGroup) {
        this.funcBtnGroup = funcBtnGroup;
    }

    public void showFucBtns() {
        // Toggles the group: a visible group starts topOut and is hidden at once, while a hidden
        // group is made visible first so topIn plays on a shown view.
        if (funcBtnGroup.getVisibility() == View.VISIBLE) {
            funcBtnGroup.startAnimation(topOut);
            funcBtnGroup.setVisibility(View.GONE);
        } else {
            funcBtnGroup.setVisibility(View.VISIBLE);
            funcBtnGroup.startAnimation(topIn);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animations are cancelled and set to null here, so showFucBtns must not run after
        // onDestroy.
        topIn.cancel();
        topIn = null;
        topOut.cancel();
        topOut = null;
    }
}
