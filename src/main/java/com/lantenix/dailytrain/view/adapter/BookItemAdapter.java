/*
 * Shows one book per grid item. A cover background is picked from the grade, the title is cut
 * before any "[", and "new" and "read" corner badges are toggled through TrainUtils. Cover taps go
 * to the inherited item listener by position. bindData writes to the view fields that findView
 * last filled, not to the holder it is given.
 */
package com.lantenix.dailytrain.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.utils.TrainUtils;

import java.util.List;

/**
 * 单次训练的书籍列表Item
 */
public class BookItemAdapter extends SingleBaseAdapter<BookListModel> {

    private ImageView bookIcon, isNewIcon, isReadIcon;
    private TextView bookName;

    public BookItemAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    public BookItemAdapter(Context mContext, int layoutId, List data) {
        super(mContext, layoutId, data);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        bookIcon = holder.getView(R.id.book_iv);
        isNewIcon = holder.getView(R.id.book_iv_corner_new);
        isReadIcon = holder.getView(R.id.book_iv_corner_read);
        bookName = holder.getView(R.id.book_tv_name);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BookListModel data) {
        // Only grades "1", "2" and "3" set a background; any other grade leaves the image view as
        // it was, and a null gradeId throws a NullPointerException in the String switch.
        switch (data.gradeId) {
            case "1":
                bookIcon.setImageResource(R.drawable.img_book_bg_1);
                break;
            case "2":
                bookIcon.setImageResource(R.drawable.img_book_bg_2);
                break;
            case "3":
                bookIcon.setImageResource(R.drawable.img_book_bg_3);
                break;
        }
        String name = data.title;
        // Only the text before the first "[" is kept, so "Story[Part 2]" shows as "Story"; a title
        // that starts with "[" shows as empty text.
        if (name.indexOf("[") != -1) {
            name = name.substring(0, name.indexOf("["));
        }
        bookName.setText(name);
        isNewIcon.setVisibility(TrainUtils.isNewBook(data.createTime) ? View.VISIBLE : View.GONE);
        isReadIcon.setVisibility(TrainUtils.isReaded(data.bookId) ? View.VISIBLE : View.GONE);
        bookIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

}
