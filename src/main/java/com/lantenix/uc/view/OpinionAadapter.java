/*
 * List adapter for the six fixed feedback categories. The constructor fills the list with Opinion
 * items whose ids are the array positions 0 to 5, and each bound row passes its Opinion to the
 * registered OnItemClickListener when tapped.
 */
package com.lantenix.uc.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.uc.bean.Opinion;

public class OpinionAadapter extends SingleBaseAdapter<Opinion> {
	private TextView opinionTv;
	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Order sets the ids: "个人建议" is id 0, which matches OpinionFragment's default type.
	 */
	private String[] strs = {"个人建议", "图书内容", "页面显示", "软件更新", "软件卡顿", "其他内容"};

	public OpinionAadapter(Context context, int layoutId) {
		super(context, layoutId);
		for (int i = 0; i < strs.length; i++) {
			Opinion opinion = new Opinion(i, strs[i]);
			dataList.add(opinion);

		}

	}

	public interface OnItemClickListener {
		public void onItemClick(Opinion opinion);
	}

	@Override
	protected void findView(BaseViewHolder holder) {
		// Stored in one field that bindData then uses for the row being bound.
		opinionTv = holder.getView(R.id.tv_opinion);
	}

	@Override
	protected void bindData(BaseViewHolder holder, int position, final Opinion data) {
		opinionTv.setText(data.getName());
		opinionTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Not null-checked: setOnItemClickListener must be called before any row is
				// tapped.
				onItemClickListener.onItemClick(data);
			}
		});
	}
}
