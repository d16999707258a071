/*
 * Feedback form: the user picks a category from a popup list, optionally enters contact details,
 * writes the message and submits it through the presenter. The category field accepts no typed
 * input; tapping it opens a PopupWindow built once around OpinionAadapter, and picking a row sets
 * opinionType to that Opinion's id and shows its name. submit checks the type and content, then
 * calls addFeedBack. onAddFeedBack either resets the form to category 0 or shows the server's
 * error text. The popup is dismissed in onDestroy if it is still showing.
 */
package com.lantenix.uc.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.uc.bean.Opinion;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.widget.RecyclerSpace;

import java.util.List;

public class OpinionFragment  extends BaseFragment implements UserCenterContract.OpinionView {
	@BindView(R.id.uc_info_et_opinion_type)
	EditText ucInfoEtOpinionType; //消息反馈类型
	@BindView(R.id.uc_info_et_opinion_phone)
	EditText ucInfoEtOpinionPhone; //联系方式
	@BindView(R.id.uc_info_et_opinion_content)
	EditText ucInfoEtOpinionContent; //反馈信息
	@BindView(R.id.uc_opinion_submit)
	Button ucOpinionSubmit; //提交按钮
	/**
	 * Id of the chosen category; 0 matches the first adapter entry, so a category is set even
	 * before the popup is used.
	 */
	private int opinionType = 0;
	private UserCenterPresenter mPresenter;
	private PopupWindow opinionWin = null;
	private OpinionAadapter adapter = null;
	private static List<Opinion> opinionList;

	@OnClick({R.id.uc_info_et_opinion_type, R.id.uc_opinion_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Clicks on the type field and on the submit button both arrive here and are told
			// apart by view id.
			case R.id.uc_info_et_opinion_type: {
				//弹出界面选择反馈类型
				showListPopupWindow(view);
			}
			break;
			case R.id.uc_opinion_submit:
				//提交反馈
				submit();
				break;
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// TYPE_NULL keeps the soft keyboard from opening, so a tap only opens the category popup.
		ucInfoEtOpinionType.setInputType(InputType.TYPE_NULL);
		mPresenter = new UserCenterPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_uc_opinion;
	}

	private void submit() {
		String phone = ucInfoEtOpinionPhone.getText().toString();
		String content = ucInfoEtOpinionContent.getText().toString();

		// -1 is treated as no category chosen; the phone field may be empty.
		if (opinionType == -1) {
			showToast(R.string.opinion_type_empty);
			return;
		}
		if (TextUtils.isEmpty(content)) {
			showToast(R.string.opinion_content_empty);
			return;
		}
		mPresenter.addFeedBack(phone, opinionType, content);
	}


	@Override
	public void onAddFeedBack(boolean b, String msg) {
		if (b) {
			showToast(R.string.opinion_submit_suc);
			//提交成功清除
			opinionType = 0;
			// The text and the type 0 set above match the first adapter entry, so the field and
			// the stored type agree after a reset.
			ucInfoEtOpinionType.setText("个人建议");
			ucInfoEtOpinionPhone.setText("");
			ucInfoEtOpinionContent.setText("");
		} else {
			// Shows the server message, or the generic failure text when it is empty.
			showToast(TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.opinion_submit_err) : msg);
		}
	}

	//弹出窗口选择反馈类型
	public void showListPopupWindow(View view) {
		if (opinionWin == null) {
			View contentView = ResourceHelper.getView(R.layout.layout_opinion_list);
			// The last argument makes the popup focusable, so it takes touch input until
			// dismissed.
			opinionWin = new PopupWindow(contentView, ResourceHelper.getDimension(R.dimen.dp_400), ViewGroup.LayoutParams.WRAP_CONTENT, true);
			RecyclerView recyclerView = contentView.findViewById(R.id.opinion_list);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
			linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.addItemDecoration(new RecyclerSpace(1, ResourceHelper.getDrawable(R.drawable.shape_line), 1));
			adapter = new OpinionAadapter(getContext(), R.layout.layout_opinion_item);
			adapter.setOnItemClickListener(new OpinionAadapter.OnItemClickListener() {
				@Override
				public void onItemClick(Opinion opinion) {
					// Type and label are both taken from the tapped Opinion, so they stay in step.
					opinionType = opinion.getId();
					ucInfoEtOpinionType.setText(opinion.getName());
					opinionWin.dismiss();
				}
			});
			recyclerView.setAdapter(adapter);
			opinionWin.setTouchable(true);
			opinionWin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog));
		}
		// Created only on the first call; later calls show the same window under the tapped field.
		opinionWin.showAsDropDown(view);
	}

	@Override
	public void onDestroy() {
		// A window still showing would outlive the fragment's views, so it is closed before
		// super.onDestroy.
		if (opinionWin != null && opinionWin.isShowing()) {
			opinionWin.dismiss();
		}
		super.onDestroy();
		mPresenter = null;
	}
}
