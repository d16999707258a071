/*
 * Runs a speed-reading exercise: a book's text is split into pages, and a tall "besom" view sweeps
 * down over each page at the chosen words-per-minute speed. setQuickReadParams must run before the
 * view is created, because onViewCreated and initView read book. The presenter loads the book
 * details, and onGetBookInfo splits them into contentList pages. TrainHandler drives the reading
 * loop with three messages. Message 1 starts the sweep and message 3 ends the page and advances
 * articleIndex. Message 2 shows the next page and queues message 1 again. After the last page, the
 * book is saved as read, an "updateReadState" event is posted and the finish view appears.
 */
package com.lantenix.training;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantenix.R;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.dailytrain.bean.BookDetailBean;
import com.lantenix.dailytrain.contract.DailyTrainContract;
import com.lantenix.dailytrain.presenter.DailyTrainPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomTextView;
import com.lantenix.widget.CustomTranslateAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuickReadTrainFragment extends TrainBaseFragment implements TrainingActivity.OnQuickReadTrain, DailyTrainContract.BookDetailView {
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_length)
    TextView tvBookLength;
    @BindView(R.id.btn_read_level_minus)
    Button btnReadLevelMinus;
    @BindView(R.id.btn_start_read)
    Button btnStartRead;
    @BindView(R.id.tv_read_level)
    TextView tvReadLevel;
    @BindView(R.id.btn_read_level_plus)
    Button btnReadLevelPlus;
    @BindView(R.id.ll_change_read_level)
    LinearLayout llChangeReadLevel;
    @BindView(R.id.read_tv_book_name)
    TextView readTvBookName;
    @BindView(R.id.read_tv_training_grade)
    TextView readTvTrainingGrade;
    @BindView(R.id.read_loading)
    AVLoadingIndicatorView readLoadView;
    @BindView(R.id.read_tv_text)
    CustomTextView readTvText;
    @BindView(R.id.book_content)
    FrameLayout bookContent;
    @BindView(R.id.read_iv_besom)
    FrameLayout readIvBesom;
    @BindView(R.id.train_qk_index)
    ConstraintLayout trainIndexView;
    @BindView(R.id.train_qk_read)
    ConstraintLayout trainReadView;
    @BindView(R.id.train_qk_iv_countdown)
    ImageView trainQkIvCountdown;
    @BindView(R.id.train_qk_tv_stop)
    TextView trainQkTvStop;
    @BindView(R.id.train_btn_play)
    Button trainBtnPlay;
    @BindView(R.id.train_btn_back)
    Button trainBtnBack;
    @BindView(R.id.tv_training_grade)
    TextView tvTrainingGrade;
    @BindView(R.id.tv_review)
    TextView tvReview;

    /**
     * Set by setQuickReadParams and nulled in onDestroyView; most methods read it without a null
     * check.
     */
    private BookListModel book;
    private boolean isTraining = false;
    /**
     * minSpeed and maxSpeed come from TrainUtils.getReadLevelRange. readSpeed starts at minSpeed
     * and the minus and plus buttons move it in steps of 100.
     */
    private int minSpeed;
    private int maxSpeed;
    /**
     * Characters per line, worked out from readSpeed in updateReadSpeed.
     */
    private int lineTextNum = 5;
    private int readSpeed;
    /**
     * Index of the current page in contentList. It goes back to 0 after the last page, so "read
     * again" starts from the first page.
     */
    private int articleIndex = 0;
    /**
     * Milliseconds the sweep spends on one line, set in updateReadSpeed.
     */
    private int clearSpeed;
    private List<String> contentList = new ArrayList<>();
    private String bookName;
    private DailyTrainPresenter presenter;

    /**
     * Screen height in pixels, which is also the height of the sweep view. It stays 0 when no
     * activity or window manager is available.
     */
    private int besomHeight = 0;
    /**
     * Top margin that places the sweep view's bottom edge one line above the text.
     */
    private int start;
    /**
     * The running sweep animation; message 3 cancels it.
     */
    Animation clear;
    /**
     * Lines per page. It starts at 16 and is recomputed from the screen height once the book
     * details arrive.
     */
    private int maxLines = 16;
    /**
     * Line count of the page now shown; it decides how far and how long the sweep runs.
     */
    private int lineCount = 16;
    private int  marginTop;

    private TrainHandler trainHandler;

    /**
     * The order matters here: initView needs book, and the handler has to exist before any click
     * can reach startTrain. The loading indicator stays visible until onGetBookInfo hides it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        trainHandler = new TrainHandler(this);
        presenter = new DailyTrainPresenter(this);
        presenter.getBooksInfo(book.bookId);
        readLoadView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_read_level_minus, R.id.btn_read_level_plus, R.id.btn_start_read,
            R.id.train_btn_back, R.id.train_btn_play})
    public void onViewClicked(View view) {
        // The minus and plus buttons only change readSpeed while it is inside the range, and
        // updateReadSpeed then refreshes the labels, icons and line width.
        switch (view.getId()) {
            case R.id.btn_read_level_minus:
                if (readSpeed > minSpeed) {
                    readSpeed -= 100;
                    updateReadSpeed();
                }
                break;
            case R.id.btn_read_level_plus:
                if (readSpeed < maxSpeed) {
                    readSpeed += 100;
                    updateReadSpeed();
                }
                break;
            // Pages are split again with the current lineTextNum, because the speed may have
            // changed since the details loaded. With languageFlag "2", the 30-character pages from
            // onGetBookInfo are kept.
            case R.id.btn_start_read:
                trainIndexView.setVisibility(View.GONE);
                if (book.getContentList() != null && !"2".equals(book.languageFlag)) {
                    contentList = TrainUtils.getBookPageList(lineTextNum, maxLines, book.getContentList());
                }
                startTrain();
                break;
            case R.id.train_btn_back:
                back();
                break;
            // isTraining decides whether play pauses or resumes.
            case R.id.train_btn_play:
                if (isTraining) {
                    pauseTrain();
                } else {
                    resumeTrain();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the book name and length, applies the starting speed and places the sweep view above
     * the text.
     */
    private void initView() {
        tvBookName.setText(bookName);
        if (book.wordnums != null) {
            tvBookLength.setText("【" + book.wordnums + "字】");
            readTvBookName.setText(bookName + "【" + book.wordnums + "字】");
        }
        updateReadSpeed();
        if (getActivity() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                besomHeight = dm.heightPixels;
            }
        }
        marginTop = ((FrameLayout.LayoutParams)readTvText.getLayoutParams()).topMargin;
        // Example: with besomHeight 1920, marginTop 100 and lineHeight 50, start is -1870. The
        // 1920-pixel view then ends at 50, one line above the text at 100.
        start  =-besomHeight+marginTop-readTvText.getLineHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)readIvBesom.getLayoutParams();
        layoutParams.setMargins(0, start, 0, 0);
        layoutParams.height = besomHeight;
        readIvBesom.setLayoutParams(layoutParams);
    }

    /**
     * Refreshes every speed label and sets the minus/plus icons to their pressed look at the range
     * limits. It also recomputes lineTextNum and clearSpeed and resizes the text frame to fit.
     */
    private void updateReadSpeed() {
        tvTrainingGrade.setText(readSpeed + "字/分钟");
        tvReadLevel.setText(readSpeed + "");
        readTvTrainingGrade.setText(readSpeed + "字/分钟");
        btnReadLevelMinus.setBackgroundResource(readSpeed > minSpeed ? R.drawable.img_minus : R.drawable.img_minus_p);
        btnReadLevelPlus.setBackgroundResource(readSpeed < maxSpeed ? R.drawable.img_plus : R.drawable.img_plus_p);
        lineTextNum = TrainUtils.getLineTextNum(readSpeed);
        if (book.languageFlag != null) {
            // languageFlag "2" fixes the line at 30 characters. Integer.parseInt throws
            // NumberFormatException when the flag is not numeric.
            readTvText.setMaxLength(book.languageFlag.equals("2") ? 30 : lineTextNum, maxLines, Integer.parseInt(book.languageFlag));
        }
        // Division happens before multiplication. Example: readSpeed 300 and lineTextNum 5 give
        // 60000 / 300 = 200, times 5 = 1000 ms per line. A readSpeed of 0 throws
        // ArithmeticException.
        clearSpeed = 60000 / readSpeed * lineTextNum;
        ViewGroup.LayoutParams layoutParams = bookContent.getLayoutParams();
        // The frame is the text width plus 80dp of padding on each side.
        layoutParams.width = readTvText.getTextWidth() + ResourceHelper.getDimension(R.dimen.dp_80) * 2;
        bookContent.setLayoutParams(layoutParams);
    }

    /**
     * Plays the countdown drawable for 3 seconds at 1-second ticks, then frees the shared
     * countdown and starts training.
     */
    private void showCountDown() {
        trainQkTvStop.setVisibility(View.GONE);
        trainQkIvCountdown.setVisibility(View.VISIBLE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainQkIvCountdown.getBackground();
        animationDrawable.start();
        CoundDownUtils.getInstance().countDown(3000L, 1000L, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long seconds) {

            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainQkIvCountdown.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    /**
     * Shows the page at articleIndex and, after 500 ms, sends message 1 to start the sweep over
     * it.
     */
    private void startTrain() {
        isTraining = true;
        trainBtnPlay.setVisibility(View.GONE);
        trainBtnPlay.setBackgroundResource(R.drawable.img_pause_black);
        trainBtnBack.setBackgroundResource(R.drawable.img_back_black);
        trainReadView.setVisibility(View.VISIBLE);
        // With an empty contentList the exception is printed, no page is set, training stops and
        // the start page shows again.
        try {
            setBookContent(contentList.get(articleIndex));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            stopTrain();
            trainReadView.setVisibility(View.GONE);
            trainIndexView.setVisibility(View.VISIBLE);
            return;
        }
        trainHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * 结束训练
     */
    private void stopTrain() {
        // Only queued steps are removed here. A sweep that has already started keeps animating,
        // but without message 3 the page does not advance.
        isTraining = false;
        trainBtnPlay.setBackgroundResource(R.drawable.img_play_green);
        trainBtnBack.setBackgroundResource(R.drawable.img_back_green);
        trainHandler.removeMessages(1);
        trainHandler.removeMessages(2);
        trainHandler.removeMessages(3);
    }

    /**
     * 暂停训练
     */
    private void pauseTrain() {
        stopTrain();
        showPauseView();
    }

    /**
     * 继续训练
     */
    private void resumeTrain() {
        trainQkTvStop.setVisibility(View.GONE);
        isTraining = true;
        trainBtnPlay.setVisibility(View.GONE);
        trainBtnPlay.setBackgroundResource(R.drawable.img_pause_black);
        trainBtnBack.setBackgroundResource(R.drawable.img_back_black);
        trainReadView.setVisibility(View.VISIBLE);
        trainHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * 暂停页
     */
    private void showPauseView() {
        trainReadView.setVisibility(View.GONE);
        trainQkTvStop.setVisibility(View.VISIBLE);
    }

    /**
     * 完成阅读的页面
     */
    private void showReadFinishView() {
        // Returns to the start page with the review label and the "read again" button, and hides
        // play.
        trainReadView.setVisibility(View.GONE);
        trainIndexView.setVisibility(View.VISIBLE);
        tvReview.setVisibility(View.VISIBLE);
        btnStartRead.setBackgroundResource(R.drawable.img_read_again);
        trainBtnPlay.setVisibility(View.GONE);
        trainBtnBack.setBackgroundResource(R.drawable.img_back_green);
    }

    /**
     * 正文扫描动画：从 start 移动到 marginTop + lineCount * 行高 - besomHeight
     */
    private void clearText() {
        // Example: lineHeight 50 and lineCount 16 give top 800. With marginTop 100 and besomHeight
        // 1920, to is -1020, so the view's bottom edge moves from 50 to 900, just below the last
        // line. With clearSpeed 1000 the time is 16000 ms, and 1 second is taken off (15000)
        // unless that would leave 0 or less.
        try {
            int top = readTvText.getLineHeight() * lineCount;
            int to = marginTop + top - besomHeight;
            clear = new CustomTranslateAnimation(readIvBesom, start, 0, to, 0);
            int time = clearSpeed * lineCount;
            int realTime = time - 1000;
            if (realTime <= 0) {
                clear.setDuration(time);
            } else {
                clear.setDuration(realTime);
            }
            readIvBesom.startAnimation(clear);
            // Message 3 comes 30 ms after the animation's length, which ends the page.
            trainHandler.sendEmptyMessageDelayed(3, clear.getDuration() + 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback. Null or empty data shows a toast and leaves the screen. Otherwise the
     * loading indicator is hidden, the text is split into pages, and the start page is shown.
     */
    @Override
    public void onGetBookInfo(BookDetailBean bookDetailBean) {
        try {
            if (bookDetailBean == null){
                showToast("未获取到图书详情！");
                back();
                return ;
            }
            if (readLoadView != null){
                readLoadView.setVisibility(View.GONE);
                readLoadView.clearAnimation();
            }
            if (bookDetailBean.getData() != null && bookDetailBean.getData().getContentList() != null && book != null) {
                book.setContentList(bookDetailBean.getData().getContentList());
                int lineHeight = readTvText.getLineHeight();
                // Lines per page are the screen height minus 80dp, divided by the line height.
                // Example: 1920 − 240 = 1680, and 1680 / 50 = 33 lines.
                maxLines = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80)) / lineHeight;
                if (book.languageFlag != null && book.languageFlag.equals("2")) {
                    if (book.getContentList() != null) {
                        contentList = TrainUtils.getBookPageList(30, maxLines, book.getContentList());
                    }
                } else {
                    if (book.getContentList() != null) {
                        // Pages are split here with the lineTextNum of this moment, and split
                        // again with the current lineTextNum when reading starts.
                        contentList = TrainUtils.getBookPageList(lineTextNum, maxLines, book.getContentList());
                    }
                }
                trainIndexView.setVisibility(View.VISIBLE);
            } else {
                if (trainIndexView != null){
                    trainIndexView.setVisibility(View.GONE);
                }
                showToast("未获取到图书详情！");
                back();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, and holds the fragment only through a WeakReference, so queued delayed messages
     * don't keep a destroyed fragment alive.
     */
    private static class TrainHandler extends Handler {
        private WeakReference<QuickReadTrainFragment> mFragment;

        private TrainHandler(QuickReadTrainFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuickReadTrainFragment fragment = mFragment.get();
            // Stops when the fragment has been garbage-collected.
            if (fragment == null) return;
            if (msg == null) return;
            switch (msg.what) {
                case 1:
                    fragment.clearText();
                    break;
                // Shows the page at articleIndex, then sweeps it after 500 ms.
                case 2:
                    fragment.setBookContent(fragment.contentList.get(fragment.articleIndex));
                    fragment.trainHandler.sendEmptyMessageDelayed(1, 500);
                    break;
                // Ends the page: it cancels the sweep, hides the text and moves to the next page.
                // After the last page it goes back to 0, saves the book as read, posts the event
                // and shows the finish view; otherwise it sends message 2 straight away.
                case 3:
                    if (fragment.clear != null) {
                        fragment.clear.cancel();
                    }
                    fragment.readTvText.setVisibility(View.GONE);
                    fragment.articleIndex++;
                    if (fragment.articleIndex >= fragment.contentList.size()) {
                        fragment.articleIndex = 0;
                        TrainUtils.saveReadBook(fragment.book.bookId);
                        EventBus.getDefault().post(new MessageEvent("updateReadState"));
                        fragment.showReadFinishView();
                    } else {
                        fragment.trainHandler.sendEmptyMessage(2);
                    }
                    break;
            }
        }
    }

    /**
     * Queued messages are removed before the handler reference is dropped, so no step runs against
     * a released view. The shared countdown is destroyed too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoundDownUtils.getInstance().destroy();
        trainHandler.removeCallbacksAndMessages(null);
        trainHandler = null;
        contentList = null;
        book = null;
    }

    private void setBookContent(String content) {
        readTvText.setVisibility(View.VISIBLE);
        readTvText.setText(content);
        // String.split drops trailing empty strings, so "a\nb\n" gives a lineCount of 2.
        lineCount = content.split("\n").length;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_quickread;
    }

    /**
     * Example: the title "Name[x]" becomes "Name"; a title with no "[" is kept whole. When
     * typeName is null, minSpeed and maxSpeed keep their earlier values, 0 on the first call, and
     * readSpeed still starts at minSpeed.
     */
    @Override
    public void setQuickReadParams(BookListModel book) {
        if (book.title != null) {
            bookName = book.title.substring(0, book.title.indexOf("[") == -1 ? book.title.length() : book.title.indexOf("["));
        }
        if (book.typeName != null) {
            int[] readLevelRange = TrainUtils.getReadLevelRange(book.typeName);
            minSpeed = readLevelRange[0];
            maxSpeed = readLevelRange[1];

        }
        readSpeed = minSpeed;
        this.book = book;
    }
}
