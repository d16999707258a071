/*
 * Shows books in a four-column grid with a bookshelf decoration and opens the quick-read training
 * screen when a book is tapped. The bookList field and the adapter hold the same data. setBookList
 * and doRefresh replace it and switch between the grid and an empty-data label. The adapter is
 * only created in initView from onViewCreated, so calls made before the view exists fall into the
 * empty-data branch.
 */
package com.lantenix.dailytrain.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.base.OnItemClickListener;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.dailytrain.view.adapter.BookItemAdapter;
import com.lantenix.training.TrainingActivity;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.widget.RecyclerSpace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends BaseFragment {
    @BindView(R.id.data_null_tv)
    TextView dataNullTv;
    @BindView(R.id.rv_book_list)
    RecyclerView rvBookList;

    private BookItemAdapter bookItemAdapter;

    /**
     * Starts as an empty list so the adapter built in initView has a non-null list before any data
     * arrives.
     */
    private List<BookListModel> bookList = new ArrayList<>();

    public static BookListFragment newInstance(int type) {
        Bundle args = new Bundle();
        BookListFragment fragment = new BookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the items are redrawn from the current data
        // instead of being reloaded.
        if (!hidden) {
            if (bookItemAdapter != null) bookItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvBookList.setLayoutManager(gridLayoutManager);
        rvBookList.setHasFixedSize(true);
        // Adds a RecyclerSpace decoration using a spacing argument of 50 and the shelf drawable.
        rvBookList.addItemDecoration(new RecyclerSpace(50, ResourceHelper.getDrawable(R.drawable.img_book_shelf), -1));

        bookItemAdapter = new BookItemAdapter(getContext(), R.layout.layout_book_item, bookList);
        rvBookList.setAdapter(bookItemAdapter);

        bookItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The training screen receives trainType "quickread" and the tapped book. The
                // Serializable cast throws at tap time if the book model does not implement
                // Serializable.
                Intent intent = new Intent(getActivity(), TrainingActivity.class);
                intent.putExtra("trainType", "quickread");
                // Reads from this fragment's list, which setBookList keeps the same as the
                // adapter's data, so positions match what is on screen.
                intent.putExtra("book", (Serializable) bookList.get(position));
                getActivity().startActivity(intent);
                // Swaps the default activity transition for a fade. This must run right after
                // startActivity to take effect.
                getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        });
    }

    /**
     * A null list, or a call made before initView has created the adapter, shows the empty-data
     * label instead of the grid.
     */
    public void setBookList(List<BookListModel> bookList) {
        if (bookItemAdapter == null || bookList == null) {
            rvBookList.setVisibility(View.GONE);
            dataNullTv.setVisibility(View.VISIBLE);
        } else {
            this.bookList = bookList;
            bookItemAdapter.setData(bookList);
            rvBookList.setVisibility(View.VISIBLE);
            dataNullTv.setVisibility(View.GONE);
        }
    }

    /**
     * With null data and an existing adapter, this only redraws the current items. Every other
     * case goes through setBookList, so null before the adapter exists shows the empty-data label.
     */
    public void doRefresh(List<BookListModel> bookListModels) {
        if (bookListModels == null && bookItemAdapter != null) {
            bookItemAdapter.notifyDataSetChanged();
        } else {
            setBookList(bookListModels);
        }
    }
}
