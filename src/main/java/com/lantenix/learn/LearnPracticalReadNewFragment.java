/*
 * Runs a timed reading drill: an intro clip from the app's assets plays first, and when it
 * completes the left and right lists are shown and book text is requested for the current user
 * through QuickReadTestPresenter. The returned text is cut into blocks, the blocks are grouped
 * into pages of listNumbers * 2, and each page is spread over the two lists with the first
 * listNumbers blocks on the left. A CoundDownUtils countdown then ticks once per line time and
 * passes the index of the current row to the adapter holding it, moving to the next page when the
 * countdown finishes. After the last page a pass is counted and the text is requested again, until
 * needReadNumbers passes are done and a "gotoLearn10" MessageEvent is posted.
 */
package com.lantenix.learn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.learn.adapter.BookAdapter;
import com.lantenix.learn.bean.PracticalBookBean;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.presenter.QuickReadTestPresenter;
import com.lantenix.utils.AppUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the level callback from LearnActivity and the presenter's read-view callback. Paging
 * fields are reset on every content load, but readNumbers carries over from pass to pass.
 */
@Deprecated
public class LearnPracticalReadNewFragment extends BaseFragment implements LearnActivity.onLearnClassStatus, QuickReadTestContract.ReadView {
    @BindView(R.id.iv_practical_read)
    ImageView mIvPracticalRead;
    @BindView(R.id.layout_practical_read)
    LinearLayout mLayoutPracticalRead;
    /**
     * Left and right halves of one page; both lists get the same layout manager, chosen from
     * listNumbers, and are filled from mLeftBooks and mRightBooks.
     */
    @BindView(R.id.recycler_view_left)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.recycler_view_right)
    RecyclerView mRightRecyclerView;
    //当前页
    private int curPage = 0;
    //总页数
    private int totalPage;
    //一行汉字的数量
    private int lineWordNumbers = 5;
    //每侧的列数
    private int listNumbers = 2;
    /**
     * Reading speed in characters per minute, used by setCountDown. Together with lineWordNumbers
     * it fixes the milliseconds per line, e.g. 5 characters at 800 gives 5 * 60000 / 800 = 375 ms.
     */
    private int readWordSpeed = 800;
    /**
     * Number of completed passes through the whole text; it is raised only in onFinish of a last
     * page and is never reset here.
     */
    private int readNumbers = 0;
    /**
     * Pass count that ends the drill; reReadBooks compares it with readNumbers by equality.
     */
    private int needReadNumbers = 2;
    /**
     * Created in initView, which runs only after the intro clip completes; onGetTestBookStudentId
     * and the setBook methods use them.
     */
    private BookAdapter mLeftAdapter;
    private BookAdapter mRightAdapter;
    private MediaPlayer mMediaPlayer;
    /**
     * Backing lists shared with the adapters: each setBook method clears and refills them, and
     * setCountDown reads their sizes as the number of rows on the current page.
     */
    private List<PracticalBookBean> mLeftBooks = new ArrayList<>();
    private List<PracticalBookBean> mRightBooks = new ArrayList<>();
    /**
     * Pages for the current pass, rebuilt from scratch on every content load; each entry is a
     * subList view of that load's block list.
     */
    List<LearnPracticalReadNewFragment.PageData> pageDataList = new ArrayList<>();
    /**
     * Created in initView and reused by reReadBooks for every later pass.
     */
    QuickReadTestPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_practical_read_new;
    }

    /**
     * Screen setup starts here, after the base class has handled the new view, because the intro
     * clip's completion callback touches the bound views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Releases the player only if the completion listener has not already released it and set the
     * field to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Tears down the shared CoundDownUtils timer together with the view, since its tick and finish
     * callbacks update the adapters.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoundDownUtils.getInstance().destroy();
    }

    /**
     * Maps a level string "1" to "8" onto row width, columns per side, speed and required passes;
     * any other value leaves the current settings. initView reads listNumbers once to pick the
     * layout managers, while paging and timing read these fields on every load, so a level set
     * after initView changes paging but not the layout managers.
     */
    @Override
    public void setLearnClass(String learnClass) {
        switch (learnClass) {
            case "1":
                lineWordNumbers = 5;
                listNumbers = 3;
                readWordSpeed = 800;
                needReadNumbers = 2;
                break;
            case "2":
                lineWordNumbers = 5;
                listNumbers = 3;
                readWordSpeed = 1000;
                needReadNumbers = 2;
                break;
            case "3":
                lineWordNumbers = 5;
                listNumbers = 3;
                readWordSpeed = 1300;
                needReadNumbers = 3;
                break;
            case "4":
                lineWordNumbers = 5;
                listNumbers = 3;
                readWordSpeed = 1500;
                needReadNumbers = 3;
                break;
            // From level 5 the row width grows to 8 with 2 columns per side, e.g. 8 * 60000 / 1750
            // = 274 ms per line after integer division.
            case "5":
                lineWordNumbers = 8;
                listNumbers = 2;
                readWordSpeed = 1750;
                needReadNumbers = 3;
                break;
            case "6":
                lineWordNumbers = 8;
                listNumbers = 2;
                readWordSpeed = 2000;
                needReadNumbers = 4;
                break;
            case "7":
                lineWordNumbers = 12;
                listNumbers = 1;
                readWordSpeed = 2250;
                needReadNumbers = 4;
                break;
            // Fastest level: 12 * 60000 / 2500 = 288 ms per line, one column per side, and four
            // passes.
            case "8":
                lineWordNumbers = 12;
                listNumbers = 1;
                readWordSpeed = 2500;
                needReadNumbers = 4;
                break;
        }
    }

    /**
     * Prepares and starts the intro clip from the packaged assets. The reading screen is built
     * only from the clip's completion callback, so no content is requested while it plays.
     */
    private void init() {
        AssetFileDescriptor fd = null;
        try {
            mMediaPlayer = new MediaPlayer();
            // openFd returns a slice of the packaged asset, which is why its start offset and
            // length are passed to setDataSource along with the descriptor.
            fd = getActivity().getAssets().openFd("learn_start_practical_read.mp3");
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mMediaPlayer.setVolume(1, 1);
            mMediaPlayer.prepare();// 准备
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On completion the player is released at once and the field cleared, so onDestroy does
        // not release it a second time.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                // The clip can end after the host activity is gone or closing, in which case the
                // reading views are not built.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                initView();

            }
        });
    }

    /**
     * Presenter callback for every content load, first from initView and then from reReadBooks for
     * each further pass. A null bean only dismisses the loading dialog, which leaves the drill
     * stopped with no timer running.
     */
    @Override
    public void onGetTestBookStudentId(QuickReadTestBean.DataBean dataBean) {
        if (dataBean != null) {
            // Resets both adapters before the new text is paged.
            mLeftAdapter.setNewData(null);
            mRightAdapter.setNewData(null);
            String content = dataBean.getBookContent();

            //最大行数
            int textMaxLines = AppUtils.getTextMaxLines();
            // The text's lines go to TrainUtils together with the row width and maximum line
            // count, and come back as a list of blocks; the setBook methods split each block on
            // newlines again, one row per line.
            List<String> pageContentList = TrainUtils.getBookPageList(lineWordNumbers, textMaxLines, Arrays.asList(content.split("\n")));
            // Ceiling division of blocks by blocks per page (listNumbers * 2), e.g. 14 blocks with
            // 3 columns: 14 / 6 = 2 remainder 2, so 3 pages. No blocks gives 0 pages.
            if (pageContentList.size() % (listNumbers * 2) == 0) {
                totalPage = pageContentList.size() / (listNumbers * 2);
            } else {
                totalPage = pageContentList.size() / (listNumbers * 2) + 1;
            }

            // Reset before filling, because a reread arrives on the same fragment while the old
            // pages and page index are still set.
            pageDataList.clear();
            curPage = 0;
            // Every page but the last takes exactly listNumbers * 2 blocks; the last one runs to
            // the end of the list, e.g. blocks 12 and 13 in the 14-block case.
            for (int i = 0; i < totalPage; i++) {
                if (i == totalPage - 1) {
                    LearnPracticalReadNewFragment.PageData pageData = new LearnPracticalReadNewFragment.PageData(pageContentList.subList(listNumbers * 2 * (i), pageContentList.size()));
                    pageDataList.add(pageData);
                } else {
                    LearnPracticalReadNewFragment.PageData pageData = new LearnPracticalReadNewFragment.PageData(pageContentList.subList(listNumbers * 2 * (i), listNumbers * 2 * (i + 1)));
                    pageDataList.add(pageData);
                }
            }
            // Starts the first page; with zero pages startCoundDown only hides the dialog.
            startCoundDown();
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * Holds the blocks of one page, at most listNumbers * 2 of them; startCoundDown reads them
     * through getDataContent.
     */
    static class PageData {
        List<String> dataContent;

        public PageData(List<String> dataContent) {
            this.dataContent = dataContent;
        }

        public List<String> getDataContent() {
            return dataContent;
        }

        public void setDataContent(List<String> dataContent) {
            this.dataContent = dataContent;
        }
    }

    /**
     * Switches from the intro image to the reading layout, sets up both lists for the current
     * listNumbers, then makes the first content request. It runs once, from the audio completion
     * callback, and creates the presenter that later passes reuse.
     */
    private void initView() {
        mIvPracticalRead.setVisibility(View.GONE);
        mLayoutPracticalRead.setVisibility(View.VISIBLE);

        mLeftAdapter = new BookAdapter(mLeftBooks);
        mRightAdapter = new BookAdapter(mRightBooks);
        mLeftAdapter.setEnableLoadMore(false);
        mRightAdapter.setEnableLoadMore(false);

        // Each side gets a grid with listNumbers spans, or a plain vertical list for a single
        // column; setLearnClass only ever sets 1, 2 or 3.
        if (listNumbers == 3) {
            mLeftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else if (listNumbers == 2) {
            mLeftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if (listNumbers == 1) {
            mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Auto-measure off and a fixed size tell RecyclerView that data changes do not alter the
        // list's own size, so the frequent per-row updates do not trigger a full relayout.
        mLeftRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        mRightRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        mLeftRecyclerView.setHasFixedSize(true);
        mRightRecyclerView.setHasFixedSize(true);
        // Lets each list keep up to 36 recycled rows of view type 0, so refilling a page can reuse
        // the rows it already holds.
        mLeftRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 36);
        mRightRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 36);
        mLeftRecyclerView.setAdapter(mLeftAdapter);
        mRightRecyclerView.setAdapter(mRightAdapter);


        // The loading dialog stays up until startCoundDown shows the first page or a null result
        // arrives.
        presenter = new QuickReadTestPresenter(this);
        presenter.getTestBookStudentId(TrainUtils.getUserId());
        showLoadingDialog();
    }


    /**
     * Shows page curPage and starts its timer. An index past the end or an empty page only hides
     * the dialog, so the drill stops there without counting a pass.
     */
    private void startCoundDown() {
        //开始倒计时
        if (curPage >= pageDataList.size()) {
            hideLoadingDialog();
            return;
        }
        List<String> pageDataContent = pageDataList.get(curPage).getDataContent();
        if (pageDataContent.size() <= 0) {
            hideLoadingDialog();
            return;
        }
        // Fills mLeftBooks and mRightBooks with the setter that matches the column count;
        // setCountDown sizes its timer from those lists, so this must run first.
        switch (listNumbers) {
            case 3:
                setBook3(pageDataContent);
                break;
            case 2:
                setBook2(pageDataContent);
                break;
            case 1:
                setBook1(pageDataContent);
                break;
        }
        // Hidden only after the page is filled, so the dialog covers the gap between a load and
        // the first visible page.
        hideLoadingDialog();
        setCountDown();
    }

    /**
     * Times one page. lineNeedTimes is milliseconds per line, lineWordNumbers * 60000 /
     * readWordSpeed in integer arithmetic, and the countdown runs for that times the page's rows
     * plus a lead-in, ticking once per line. Each tick turns the time left into the index of the
     * current row and passes it to the adapter holding that row; onFinish moves to the next page
     * or ends the pass.
     */
    private void setCountDown() {
        //一行需要多少毫秒
        final int lineNeedTimes = lineWordNumbers * 60 * 1000 / readWordSpeed;
        // Rows on the page, counted after the setBook call has filled both lists.
        final int onePageSizes = mLeftBooks.size() + mRightBooks.size();
        // E.g. level 7 with 24 rows: 12 * 60000 / 2250 = 320 ms per line, so 320 * 24 = 7680 ms.
        int totalTimes = lineNeedTimes * onePageSizes;
        Log.d("TTTTTTT", "一共多少行" + String.valueOf(onePageSizes) + "一行需要多少毫秒" + String.valueOf(lineNeedTimes) + "需要多少时间一页" + String.valueOf(totalTimes));
        // The three cases differ in how many rows the left side holds (12 per column, so 12, 24 or
        // 36) and in the lead-in added to the timer.
        switch (listNumbers) {
            case 1:
                // The first page of each pass gets an extra second before its first row.
                if (curPage == 0) {
                    totalTimes += 1000;
                }
                // The extra 500 ms, plus the first-page second, is time in which the quotient
                // below exceeds onePageSizes, so those ticks are skipped. Continuing the level-7
                // example, the first page runs 9180 ms, and rows start counting up only once no
                // more than 7680 ms remain.
                CoundDownUtils.getInstance().countDown(totalTimes + 500, lineNeedTimes, new CoundDownUtils.OnCountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }

                        // Whole line times still remaining, e.g. 5000 ms left at 320 ms per line
                        // gives 15.
                        int curLine = Integer.valueOf((int) (millisUntilFinished / lineNeedTimes));
                        // Skips ticks during the lead-in, when more lines remain than the page
                        // has.
                        if (curLine > onePageSizes || curLine < 0) {
                            return;
                        }
                        // An empty page has no row to mark.
                        if (onePageSizes <= 0) {
                            return;
                        }
                        // Turns lines remaining into lines elapsed: with 24 rows and 15 remaining,
                        // the current row is 9.
                        curLine = onePageSizes - curLine;
                        Log.d("TTTTTT", String.valueOf(millisUntilFinished));
                        Log.d("TTTTTT", String.valueOf(curLine));
                        // One column per side: the left side holds rows 0 to 11, and row 12 is the
                        // handover where the left adapter gets changeData1 and the right one its
                        // row 0. Rows 13 to 23 map to right rows 1 to 11.
                        if (mRightBooks.size() > 0) {
                            if (curLine < 12) {
                                mLeftAdapter.changeData(curLine);
                            } else if (curLine == 12) {
                                mLeftAdapter.changeData1();
                                mRightAdapter.changeData(curLine - 12);
                            } else if (curLine <= 23) {
                                mRightAdapter.changeData(curLine - 12);
                            }
                        } else {
                            // Left-only page: rows from 12 up are not passed to the adapter.
                            if (mLeftBooks.size() > 0) {
                                if (curLine < 12) {
                                    mLeftAdapter.changeData(curLine);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A closing activity stops the drill here without advancing.
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        // The shared timer is torn down before startCoundDown starts the next
                        // page's countdown on the same instance.
                        CoundDownUtils.getInstance().destroy();
                        // Last page: counts the pass and then either ends the drill or reloads the
                        // text.
                        if (curPage == totalPage - 1) {
                            readNumbers++;
                            reReadBooks();
                            return;
                        }
                        // The next page runs through the whole sequence again: startCoundDown
                        // refills the lists and setCountDown starts a new timer.
                        curPage++;
                        startCoundDown();
                    }
                });
                break;
            case 2:
                if (curPage == 0) {
                    totalTimes += 1000;
                }
                CoundDownUtils.getInstance().countDown(totalTimes + 500, lineNeedTimes, new CoundDownUtils.OnCountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }

                        int curLine = Integer.valueOf((int) (millisUntilFinished / lineNeedTimes));
                        if (curLine > onePageSizes || curLine < 0) {
                            return;
                        }
                        if (onePageSizes <= 0) {
                            return;
                        }
                        curLine = onePageSizes - curLine;
                        Log.d("TTTTTT", String.valueOf(millisUntilFinished));
                        Log.d("TTTTTT", String.valueOf(curLine));
                        // Two columns per side: the left side takes rows 0 to 23, and row 24 is
                        // the handover through changeData2. A right side with more than 12 rows
                        // runs up to row 47, and one with 1 to 12 rows up to row 35.
                        if (mRightBooks.size() > 12) {
                            if (curLine < 24) {
                                mLeftAdapter.changeData(curLine);
                            } else if (curLine == 24) {
                                mLeftAdapter.changeData2();
                                mRightAdapter.changeData(curLine - 24);
                            } else if (curLine <= 47) {
                                mRightAdapter.changeData(curLine - 24);
                            }
                        } else {
                            if (mRightBooks.size() > 0) {
                                if (curLine < 24) {
                                    mLeftAdapter.changeData(curLine);
                                } else if (curLine == 24) {
                                    mLeftAdapter.changeData2();
                                    mRightAdapter.changeData(curLine - 24);
                                } else if (curLine <= 35) {
                                    mRightAdapter.changeData(curLine - 24);
                                }
                            } else {
                                // Left-only page: with more than 12 rows, rows below 24 are
                                // marked; otherwise rows below 12.
                                if (mLeftBooks.size() > 12) {
                                    if (curLine < 24) {
                                        mLeftAdapter.changeData(curLine);
                                    }
                                } else {
                                    if (mLeftBooks.size() > 0) {
                                        if (curLine < 12) {
                                            mLeftAdapter.changeData(curLine);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        CoundDownUtils.getInstance().destroy();
                        if (curPage == totalPage - 1) {
                            readNumbers++;
                            reReadBooks();
                            return;
                        }
                        curPage++;
                        startCoundDown();
                    }
                });
                break;
            case 3:
                if (curPage == 0) {
                    totalTimes += 1000;
                }
                // Three columns per side use a 1000 ms lead-in instead of 500, on top of the
                // first-page second.
                CoundDownUtils.getInstance().countDown(totalTimes + 1000, lineNeedTimes, new CoundDownUtils.OnCountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }

                        int curLine = Integer.valueOf((int) (millisUntilFinished / lineNeedTimes));
                        if (curLine > onePageSizes || curLine < 0) {
                            return;
                        }
                        if (onePageSizes <= 0) {
                            return;
                        }
                        curLine = onePageSizes - curLine;
                        Log.d("TTTTTT", String.valueOf(millisUntilFinished));
                        Log.d("TTTTTT", String.valueOf(curLine));
                        // The left side holds rows 0 to 35, and row 36 is the handover through
                        // changeData3. The right side's last row follows its size: more than 24
                        // rows runs up to 71, 13 to 24 up to 59, and 1 to 12 up to 47.
                        // changeData(0) at row 36 is the same index as curLine - 36.
                        if (mRightBooks.size() > 24) {
                            if (curLine < 36) {
                                mLeftAdapter.changeData(curLine);
                            } else if (curLine == 36) {
                                mLeftAdapter.changeData3();
                                mRightAdapter.changeData(curLine - 36);
                            } else if (curLine <= 71) {
                                mRightAdapter.changeData(curLine - 36);
                            }
                        } else {
                            if (mRightBooks.size() > 12) {
                                if (curLine < 36) {
                                    mLeftAdapter.changeData(curLine);
                                } else if (curLine == 36) {
                                    mLeftAdapter.changeData3();
                                    mRightAdapter.changeData(0);
                                } else if (curLine <= 59) {
                                    mRightAdapter.changeData(curLine - 36);
                                }
                            } else {
                                if (mRightBooks.size() > 0) {
                                    if (curLine < 36) {
                                        mLeftAdapter.changeData(curLine);
                                    } else if (curLine == 36) {
                                        mLeftAdapter.changeData3();
                                        mRightAdapter.changeData(0);
                                    } else if (curLine <= 47) {
                                        mRightAdapter.changeData(curLine - 36);
                                    }
                                } else {
                                    // Left-only page: the row limit is 36, 24 or 12, depending on
                                    // whether the left side has more than 24 rows, more than 12,
                                    // or at least one.
                                    if (mLeftBooks.size() > 24) {
                                        if (curLine < 36) {
                                            mLeftAdapter.changeData(curLine);
                                        }
                                    } else {
                                        if (mLeftBooks.size() > 12) {
                                            if (curLine < 24) {
                                                mLeftAdapter.changeData(curLine);
                                            }
                                        } else {
                                            if (mLeftBooks.size() > 0) {
                                                if (curLine < 12) {
                                                    mLeftAdapter.changeData(curLine);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        CoundDownUtils.getInstance().destroy();
                        if (curPage == totalPage - 1) {
                            readNumbers++;
                            reReadBooks();
                            return;
                        }
                        curPage++;
                        startCoundDown();
                    }
                });
                break;
        }
    }

    /**
     * Runs after each full pass. Reaching exactly needReadNumbers ends the drill; otherwise the
     * same request made in initView reloads the text, and onGetTestBookStudentId restarts at page
     * 0.
     */
    private void reReadBooks() {
        if (readNumbers == needReadNumbers) {
            // Tells the subscribers on the default EventBus that this drill is done; the fragment
            // starts no further timer after this.
            EventBus.getDefault().post(new MessageEvent("gotoLearn10"));
        } else {
            presenter.getTestBookStudentId(TrainUtils.getUserId());
            showLoadingDialog();
        }
    }


    /**
     * One column per side: block 0 fills the left list and block 1, if present, the right list,
     * each split into one row per line. Page sizes other than 1 or 2 leave both lists empty.
     */
    private void setBook1(List<String> pageDataContent) {
        mLeftBooks.clear();
        mRightBooks.clear();
        if (pageDataContent.size() == 1) {
            String textContent = pageDataContent.get(0);
            String[] values = textContent.split("\n");
            for (String value : values) {
                PracticalBookBean book = new PracticalBookBean(value);
                mLeftBooks.add(book);
            }
        } else if (pageDataContent.size() == 2) {
            String textContent1 = pageDataContent.get(0);
            String[] values1 = textContent1.split("\n");
            for (String value : values1) {
                PracticalBookBean book = new PracticalBookBean(value);
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            String[] values2 = textContent2.split("\n");
            for (String value : values2) {
                PracticalBookBean book = new PracticalBookBean(value);
                mRightBooks.add(book);
            }
        }
        // Rebinds both adapters to the refilled shared lists so that the new page is shown.
        mLeftAdapter.setNewData(mLeftBooks);
        mRightAdapter.setNewData(mRightBooks);
    }

    /**
     * Two columns per side: blocks 0 and 1 go left and blocks 2 and 3 go right, one row per line.
     * A page of 3 gives the right side only block 2's rows, and a page of 1 or 2 leaves it empty.
     */
    private void setBook2(List<String> pageDataContent) {
        mLeftBooks.clear();
        mRightBooks.clear();
        if (pageDataContent.size() == 1) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
        } else if (pageDataContent.size() == 2) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
        } else if (pageDataContent.size() == 3) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
            String textContent3 = pageDataContent.get(2);
            List<String> textValues3 = Arrays.asList(textContent3.split("\n"));
            for (int i = 0; i < textValues3.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues3.get(i));
                mRightBooks.add(book);
            }
        } else if (pageDataContent.size() == 4) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
            String textContent3 = pageDataContent.get(2);
            List<String> textValues3 = Arrays.asList(textContent3.split("\n"));
            for (int i = 0; i < textValues3.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues3.get(i));
                mRightBooks.add(book);
            }
            String textContent4 = pageDataContent.get(3);
            List<String> textValues4 = Arrays.asList(textContent4.split("\n"));
            for (int i = 0; i < textValues4.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues4.get(i));
                mRightBooks.add(book);
            }
        }
        mLeftAdapter.setNewData(mLeftBooks);
        mRightAdapter.setNewData(mRightBooks);
    }

    /**
     * Three columns per side: blocks 0 to 2 go left and 3 to 5 go right, in order, one row per
     * line. Short pages fill the left side first, so a page of 1 to 3 blocks leaves the right list
     * empty; setCountDown handles that with its left-only branches.
     */
    private void setBook3(List<String> pageDataContent) {
        mLeftBooks.clear();
        mRightBooks.clear();
        if (pageDataContent.size() == 1) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
        } else if (pageDataContent.size() == 2) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
        } else if (pageDataContent.size() == 3) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
            String textContent3 = pageDataContent.get(2);
            List<String> textValues3 = Arrays.asList(textContent3.split("\n"));
            for (int i = 0; i < textValues3.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues3.get(i));
                mLeftBooks.add(book);
            }
        } else if (pageDataContent.size() == 4) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
            String textContent3 = pageDataContent.get(2);
            List<String> textValues3 = Arrays.asList(textContent3.split("\n"));
            for (int i = 0; i < textValues3.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues3.get(i));
                mLeftBooks.add(book);
            }
            String textContent4 = pageDataContent.get(3);
            List<String> textValues4 = Arrays.asList(textContent4.split("\n"));
            for (int i = 0; i < textValues4.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues4.get(i));
                mRightBooks.add(book);
            }
        } else if (pageDataContent.size() == 5) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
            String textContent3 = pageDataContent.get(2);
            List<String> textValues3 = Arrays.asList(textContent3.split("\n"));
            for (int i = 0; i < textValues3.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues3.get(i));
                mLeftBooks.add(book);
            }
            String textContent4 = pageDataContent.get(3);
            List<String> textValues4 = Arrays.asList(textContent4.split("\n"));
            for (int i = 0; i < textValues4.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues4.get(i));
                mRightBooks.add(book);
            }
            String textContent5 = pageDataContent.get(4);
            List<String> textValues5 = Arrays.asList(textContent5.split("\n"));
            for (int i = 0; i < textValues5.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues5.get(i));
                mRightBooks.add(book);
            }
        } else if (pageDataContent.size() == 6) {
            String textContent1 = pageDataContent.get(0);
            List<String> textValues1 = Arrays.asList(textContent1.split("\n"));
            for (int i = 0; i < textValues1.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues1.get(i));
                mLeftBooks.add(book);
            }
            String textContent2 = pageDataContent.get(1);
            List<String> textValues2 = Arrays.asList(textContent2.split("\n"));
            for (int i = 0; i < textValues2.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues2.get(i));
                mLeftBooks.add(book);
            }
            String textContent3 = pageDataContent.get(2);
            List<String> textValues3 = Arrays.asList(textContent3.split("\n"));
            for (int i = 0; i < textValues3.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues3.get(i));
                mLeftBooks.add(book);
            }
            String textContent4 = pageDataContent.get(3);
            List<String> textValues4 = Arrays.asList(textContent4.split("\n"));
            for (int i = 0; i < textValues4.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues4.get(i));
                mRightBooks.add(book);
            }
            String textContent5 = pageDataContent.get(4);
            List<String> textValues5 = Arrays.asList(textContent5.split("\n"));
            for (int i = 0; i < textValues5.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues5.get(i));
                mRightBooks.add(book);
            }
            String textContent6 = pageDataContent.get(5);
            List<String> textValues6 = Arrays.asList(textContent6.split("\n"));
            for (int i = 0; i < textValues6.size(); i++) {
                PracticalBookBean book = new PracticalBookBean(textValues6.get(i));
                mRightBooks.add(book);
            }
        }
        mLeftAdapter.setNewData(mLeftBooks);
        mRightAdapter.setNewData(mRightBooks);
    }

}
