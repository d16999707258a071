/*
 * A tab pager with one BookListFragment per grade level from TrainUtils, titled with the level
 * names. Live pages are kept by position in bookListFragments: they are stored in instantiateItem
 * and cleared in destroyItem. setData keeps four book lists and pushes each to the page at the
 * same index. A page instantiated later is queued in newPages, and it gets its list in
 * finishUpdate once the fragment has a view.
 */
package com.lantenix.dailytrain.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lantenix.bean.book.BookListModel;
import com.lantenix.dailytrain.bean.GradeLevel;
import com.lantenix.dailytrain.view.BookListFragment;
import com.lantenix.utils.TrainUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickReadPagerAdapter extends FragmentStatePagerAdapter {

    private List<GradeLevel> titleList = new ArrayList<>();
    private List<BookListFragment> bookListFragments = new ArrayList<>();
    /**
     * Index i goes to page i; only the first four pages ever get a list.
     */
    private final List<List<BookListModel>> dataLists = new ArrayList<>();
    /**
     * Holds pages that were instantiated but have not yet had setBookList called from
     * finishUpdate.
     */
    private final List<BookListFragment> newPages = new ArrayList<>();

    public QuickReadPagerAdapter(FragmentManager fm) {
        super(fm);
        titleList = TrainUtils.getGradeLevelList();
    }

    @Override
    public Fragment getItem(int position) {
        BookListFragment bookListFragment = BookListFragment.newInstance(position);
        // Fragments are kept by page position in instantiateItem and cleared in destroyItem.
        return bookListFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof BookListFragment) {
            // Pads with nulls so that set works when pages are created out of order. For example,
            // if position 2 comes first, the list becomes [null, null, null] and slot 2 is then
            // filled.
            while (bookListFragments.size() <= position) {
                bookListFragments.add(null);
            }
            bookListFragments.set(position, (BookListFragment) item);
            // A new page has its view only once finishUpdate has committed it.
            newPages.add((BookListFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the slot only if it still holds this same fragment, so a newer fragment at that
        // position is not dropped.
        if (position < bookListFragments.size() && bookListFragments.get(position) == object) {
            bookListFragments.set(position, null);
        }
        newPages.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // Before setData is called, dataLists is empty, so nothing runs and queued pages keep
        // waiting. newPages.remove returns true only for a queued page, so each queued page gets
        // its list once per instantiateItem.
        for (int i = 0; i < dataLists.size() && i < bookListFragments.size(); i++) {
            BookListFragment page = bookListFragments.get(i);
            if (page != null && page.getView() != null && newPages.remove(page)) {
                page.setBookList(dataLists.get(i));
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = "";
        try {
            // A position with no title gives an empty title instead of an exception.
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
     * The lists are kept and go to the pages at positions 0 to 3. A page created later gets its
     * list once its view exists (finishUpdate).
     */
    public void setData(List<BookListModel> dataList1, List<BookListModel> dataList2, 
                        List<BookListModel> dataList3, List<BookListModel> dataList4) {
        dataLists.clear();
        dataLists.add(dataList1);
        dataLists.add(dataList2);
        dataLists.add(dataList3);
        dataLists.add(dataList4);
        try {
            for (int i = 0; i < dataLists.size() && i < bookListFragments.size(); i++) {
                if (bookListFragments.get(i) != null) {
                    bookListFragments.get(i).setBookList(dataLists.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getItemPosition keeps the default, so existing pages are not recreated here; they only
        // get their new lists through the loop above.
        notifyDataSetChanged();
    }

    //刷新已读
    public void refreshPage() {
        // Calls doRefresh(null) on each live page; each call has its own try, so one failing page
        // does not stop the rest.
        for (int i = 0; i < bookListFragments.size(); i++) {
            try {
                if (bookListFragments.get(i) != null) {
                    bookListFragments.get(i).doRefresh(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
