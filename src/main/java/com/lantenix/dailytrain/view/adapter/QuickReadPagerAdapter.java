package com.lantenix.dailytrain.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lantenix.bean.book.BookListModel;
import com.lantenix.dailytrain.bean.GradeLevel;
import com.lantenix.dailytrain.view.BookListFragment;
import com.lantenix.utils.TrainUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter has one BookListFragment page per grade level, and the page count follows
 * TrainUtils.getGradeLevelList().
 */
public class QuickReadPagerAdapter extends FragmentStatePagerAdapter {

    private List<GradeLevel> titleList = new ArrayList<>();
    private List<BookListFragment> bookListFragments = new ArrayList<>();

    public QuickReadPagerAdapter(FragmentManager fm) {
        super(fm);
        titleList = TrainUtils.getGradeLevelList();
    }

    @Override
    public Fragment getItem(int position) {
        BookListFragment bookListFragment = BookListFragment.newInstance(position);
        // Fragments are kept in the order they were created, not by page position. A page that is
        // created again is appended again.
        bookListFragments.add(bookListFragment);
        return bookListFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = "";
        try {
            // A position that has no level gets an empty title.
            pageTitle = titleList.get(position).getName();
        } catch (Exception e) {
            pageTitle = "";
        }
        return pageTitle;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    /**
     * The lists go to bookListFragments entries 0 to 3. If fewer than four exist, the exception is
     * caught and the remaining lists are skipped.
     */
    public void setData(List<BookListModel> dataList1, List<BookListModel> dataList2, 
                        List<BookListModel> dataList3, List<BookListModel> dataList4) {
        try {
            bookListFragments.get(0).setBookList(dataList1);
            bookListFragments.get(1).setBookList(dataList2);
            bookListFragments.get(2).setBookList(dataList3);
            bookListFragments.get(3).setBookList(dataList4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    //刷新已读
    public void refreshPage() {
        for (int i = 0; i < bookListFragments.size(); i++) {
            try {
                // Each fragment's failure is caught, so the rest still refresh.
                bookListFragments.get(i).doRefresh(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
