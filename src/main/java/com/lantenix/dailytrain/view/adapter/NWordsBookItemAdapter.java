/*
 * Lists word books with a name and a best time. The time is stored as a millisecond string and
 * shown as seconds with two decimals, or as "暂无记录" when empty. Whole-row taps go to the inherited
 * item listener by position.
 */
package com.lantenix.dailytrain.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.bean.NWordsListModel;

import java.util.List;

public class NWordsBookItemAdapter extends SingleBaseAdapter<NWordsListModel> {

    private TextView bookScore, bookName;

    public NWordsBookItemAdapter(Context mContext) {
        super(mContext, R.layout.item_nword_book);
    }


    public NWordsBookItemAdapter(Context mContext, List data) {
        super(mContext, R.layout.item_nword_book, data);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        bookScore = holder.getView(R.id.tv_score);
        bookName = holder.getView(R.id.tv_name);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, final NWordsListModel data) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        // A null name or null score leaves the view text unchanged, so it may still show what was
        // bound before.
        if (data.bookName != null) {
            bookName.setText(data.bookName);
        }
        if (data.score != null) {
            if (data.score.equals("")) {
                bookScore.setText("暂无记录");
            } else {
                try {
                    // The score is treated as milliseconds. For example, "12345" gives s = 12 and
                    // "345", which is cut to "34", so the text is "12.34秒" (cut off, not rounded).
                    // A non-numeric score is caught and printed, and the text is left unchanged.
                    int second = Integer.valueOf(data.score);
                    int s = second / 1000;
                    // milliseconds padded to three digits so leading zeros survive
                    String ss = String.format("%03d", second % 1000);
                    if (ss.length() > 2) {
                        ss = ss.substring(0, 2);
                    }
                    bookScore.setText(s + "." + ss + "秒");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
