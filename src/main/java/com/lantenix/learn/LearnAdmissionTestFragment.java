/*
 * Runs a timed reading test followed by a quiz inside a fragment: a three-second countdown, a
 * fetch of the current user's test book, a two-page reading view with a chronometer, then one
 * question at a time and a score panel. Control passes from onViewCreated to showCountDown, whose
 * finish calls getTestBook; the presenter answers through onGetTestBookStudentId, which paginates
 * the text with setBookContent and starts timing. Taps on the two page views move through
 * pageDataList via changePage, and the finish button stops timing and hands over to
 * setAnswerDetail. The answer listener then advances curAnswerPage until setAnswerResult fills in
 * the scores. readTestBean, the page counters and rightAnswer are state shared by all these steps.
 */
package com.lantenix.learn;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.presenter.QuickReadTestPresenter;
import com.lantenix.testing.view.quickread.NewQuestionAnswerAdapter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LearnAdmissionTestFragment extends BaseFragment implements QuickReadTestContract.ReadView {


    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.iv_continue)
    ImageView mIvContinue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;
    @BindView(R.id.tv_time)
    TextView tvTimes;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_errors)
    TextView tvError;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;

    @BindView(R.id.layout_book)
    LinearLayout bookLayout;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    /**
     * Horizontal strip of all questions; it is refreshed after each answer so it can reflect each
     * question's answerStatus.
     */
    private NewQuestionAnswerAdapter questionAnswerAdapter;
    private QuickReadTestPresenter presenter;
    /**
     * Null until the presenter delivers a book; every later step reads the text, word count and
     * question list from it.
     */
    private QuickReadTestBean.DataBean readTestBean;
    private long readStartTime;
    /**
     * Milliseconds between the timer start and the finish tap; setAnswerResult divides by it to
     * get words per minute.
     */
    private long readTime; //阅读时间
    /**
     * Index into pageDataList, where each entry is a spread of up to two pages, not a single page.
     */
    private int curPage = 0; //内容的当前页
    private int curAnswerPage = 0; //题目的当前页
    private int rightAnswer = 0;
    /**
     * Set false on the first tap of an answer and back to true only by setAnswerDetail, so taps
     * during the 2 or 3 second feedback delay are ignored.
     */
    private boolean enAnswered = true;
    /**
     * Number of spreads, that is, half the page count rounded up.
     */
    private int totalPage;
    List<PageData> pageDataList = new ArrayList<>();
    /**
     * Only this handler is cleared in onDestroy, so the delayed feedback runnables posted on it
     * are dropped when the fragment goes away.
     */
    private Handler mHandler=new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_admission_test;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Each check handles the current question. Questions before the last are marked "1" for
        // right or "2" for wrong and then advanced after a delay. The last question instead swaps
        // to the result panel. If the list is empty, neither branch runs and enAnswered stays
        // false.
        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {
                if (!enAnswered) {
                    return;
                }
                enAnswered = false;
                if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "1";
                        tvShowRight.setVisibility(View.VISIBLE);
                        // A correct answer's feedback stays for 2000 ms. A wrong one stays for
                        // 3000 ms so the shown correct answer can be read.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter is refreshed before curAnswerPage moves, so the
                                // status just written shows up in the strip.
                                questionAnswerAdapter.notifyDataSetChanged();
                                curAnswerPage++;
                                tvShowRight.setVisibility(View.GONE);
                                setAnswerDetail(curAnswerPage);
                            }
                        }, 2000);
                    } else {
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "2";
                        tvShowError.setVisibility(View.VISIBLE);
                        tvShowError.setText(String.format("很遗憾，回答错误\n 正确答案:%s", readTestBean.getReadBookTests().get(curAnswerPage).getAnswerRightA()));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                questionAnswerAdapter.notifyDataSetChanged();
                                curAnswerPage++;
                                tvShowError.setVisibility(View.GONE);
                                setAnswerDetail(curAnswerPage);
                            }
                        }, 3000);

                    }
                } else if (curAnswerPage + 1 == readTestBean.getReadBookTests().size()) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        tvShowRight.setVisibility(View.VISIBLE);
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "1";
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutAnswer.setVisibility(View.GONE);
                                layoutResult.setVisibility(View.VISIBLE);
                                setAnswerResult();
                            }
                        }, 2000);
                    } else {
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "2";
                        tvShowError.setVisibility(View.VISIBLE);
                        tvShowError.setText(String.format("很遗憾，回答错误\n 正确答案:%s", readTestBean.getReadBookTests().get(curAnswerPage).getAnswerRightA()));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutAnswer.setVisibility(View.GONE);
                                layoutResult.setVisibility(View.VISIBLE);
                                setAnswerResult();
                            }
                        }, 3000);
                    }

                }
            }
        });
        showCountDown();

    }

    /**
     * The book and answer containers stay hidden until the countdown ends. The animation is read
     * from the image's background, so that background must be an AnimationDrawable or the cast
     * fails.
     */
    private void showCountDown() {
        csBookContent.setVisibility(View.GONE);
        csAnswerContent.setVisibility(View.GONE);
        bookNameTv.setVisibility(View.GONE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearnId);
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();
        // The countdown runs 3000 ms with 1000 ms ticks. Only onFinish does anything.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                // The countdown can finish after the fragment is detached. The views are then
                // unusable, so loading stops here.
                if (!isAdded() || getView() == null) {
                    return;
                }
                trainSgIvCountdown.setVisibility(View.GONE);
                getTestBook();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.tv_book_content_right, R.id.tv_book_content_left, R.id.iv_continue, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_continue:
                EventBus.getDefault().post(new MessageEvent("gotoLearn3"));
                break;
            case R.id.tv_book_content_right:
                // curPage is a spread index, so for 3 spreads "next" works only while curPage is 0
                // or 1.
                if (curPage < totalPage - 1) {
                    changePage("next");
                } else {
                    showToast("已经是最后一页了");
                    // With a single spread, changePage already reached the last spread during
                    // loading, but the reveal runnable hid the finish button again, so it is shown
                    // here instead.
                    if (totalPage == 1) {
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_book_content_left:
                if (curPage > 0) {
                    changePage("pre");
                } else {
                    showToast("已经是第一页了");
                }
                break;
            case R.id.iv_finish:
                trainSgTvTime.stop();
                // Uses wall-clock time against readStartTime, which is set when the chronometer
                // starts, so the two measure the same span.
                readTime = System.currentTimeMillis() - readStartTime;
                csBookContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);
                csAnswerContent.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.VISIBLE);
                // The quiz always restarts from the first question with a zero score, even if the
                // finish button is tapped twice.
                curAnswerPage = 0;
                rightAnswer = 0;
                setAnswerDetail(curAnswerPage);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One reading spread: one or two page strings, shown on the left and right BookView.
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
     * Any string other than "pre" or "next" leaves curPage unchanged and just redraws the current
     * spread; loading passes "" for this. Callers check the bounds first, so curPage stays within
     * 0..totalPage-1.
     */
    private void changePage(String pageType) {
        if (pageType.equals("pre")) {
            curPage--;
        } else if (pageType.equals("next")) {
            curPage++;
        }
        List<String> dataContent = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(dataContent.get(0));
        // An odd page count leaves a last spread with one page, so the right side is cleared
        // rather than reading past the list.
        if (dataContent.size() == 1) {
            rightContentTv.setText("");
        } else {
            rightContentTv.setText(dataContent.get(1));
        }
        // The finish button appears once the last spread has been shown. Going back afterwards
        // does not hide it.
        if (curPage == totalPage - 1) {
            mIvFinish.setVisibility(View.VISIBLE);
        }

    }

    /**
     * With no user id, the presenter is never created, and the null path of the callback only
     * shows an error toast.
     */
    private void getTestBook() {
        String userId = TrainUtils.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            presenter = new QuickReadTestPresenter(this);
            presenter.getTestBookStudentId(userId);
        } else {
            onGetTestBookStudentId(null);
        }
    }

    @Override
    public void onGetTestBookStudentId(QuickReadTestBean.DataBean readTestBean) {
        this.readTestBean = readTestBean;
        if (readTestBean != null) {
            String bookName = readTestBean.getBookName();
            // Only the text before the first '[' is shown as the book name; without it, the whole name.
            int bracketIndex = bookName.indexOf("[");
            bookNameTv.setText(bracketIndex >= 0 ? bookName.substring(0, bracketIndex) : bookName);
            setBookContent(readTestBean.getBookContent());
            leftContentTv.setMaxLength(20, 1);
            rightContentTv.setMaxLength(20, 1);
            // setBookContent has reset curPage to 0, so this draws the first spread.
            changePage("");
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            bookNameTv.setVisibility(View.VISIBLE);
            // This runnable is posted on a fresh Handler that onDestroy does not clear. The
            // isAdded check keeps it from touching views after the fragment is gone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        bookNameTv.setVisibility(View.GONE);
                        csBookContent.setVisibility(View.VISIBLE);
                        mIvFinish.setVisibility(View.INVISIBLE);
                        trainSgTvTime.setBase(SystemClock.elapsedRealtime());//计时器清零
                        // The base was set on the line above, so this value is 0 and the format
                        // becomes "00:%s".
                        int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
                        trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
                        trainSgTvTime.start();
                        readStartTime = System.currentTimeMillis();
                    }
                }
            }, 2000);
        } else {
            showToast("未知错误");
        }
    }

    /**
     * The text is split on newlines and handed to TrainUtils.getBookPageList with a per-page line
     * count. The line count is the screen height minus 138dp, divided by the BookView line height
     * with integer division. For example, 1920 px minus 414 px is 1506, and 1506 / 60 gives 25
     * lines.
     */
    private void setBookContent(String content) {
        List<String> bookContentList = Arrays.asList(content.split("\n"));
        // 每页可容纳的行数由屏幕高度和行高决定
        List<String> bookPageList = TrainUtils.getBookPageList(18, (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(138f)) / leftContentTv.getLineHeight(), bookContentList);
        // This is a ceiling division. 5 pages give 3 spreads, made as [0,2), [2,4) and [4,5).
        int count = bookPageList.size() % 2 == 0 ? bookPageList.size() / 2 : bookPageList.size() / 2 + 1;
        totalPage = count;
        pageDataList.clear();
        curPage = 0;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                // The last spread runs to the end of the list, so it may hold one page. subList
                // returns views backed by bookPageList.
                pageDataList.add(new PageData(bookPageList.subList(i * 2, bookPageList.size())));
            } else {
                pageDataList.add(new PageData(bookPageList.subList(i * 2, (i + 1) * 2)));
            }
        }
    }

    /**
     * Minutes and seconds come from the first two colon-separated fields of the chronometer text.
     * For example, "03:25" is shown as 3分25秒.
     */
    private void setAnswerResult() {
        mIvContinue.setVisibility(View.VISIBLE);
        tvName.setText("你的成绩");
        tvNumbers.setText(String.format("文章字数:%s字", readTestBean.wordnums));
        tvRights.setText(String.format("回答正确:%s题", String.valueOf(rightAnswer)));
        String str = trainSgTvTime.getText().toString();
        String[] split = str.split(":");
        int min = Integer.parseInt(split[0]);
        int s = Integer.parseInt(split[1]);
        String time = String.format("%s%s%s%s", String.valueOf(min), "分", String.valueOf(s), "秒");
        tvTimes.setText(String.format("阅读时间:%s", time));
        // Every question that was not answered right counts as an error. With 10 questions and 7
        // right, 3 is shown.
        tvError.setText(String.format("回答错误:%s题", String.valueOf(readTestBean.getReadBookTests().size() - rightAnswer)));
        int speed = 0;
        if (readTestBean != null && !TextUtils.isEmpty(readTestBean.wordnums)) {
            // Words divided by milliseconds, times 60000, gives words per minute. For example,
            // 1200 words in 240000 ms gives 300.
            speed = (int) (Integer.valueOf(readTestBean.wordnums) / (float) readTime * 60 * 1000);
        }
        tvSpeed.setText(String.format("阅读速度:%s字/分钟", String.valueOf(speed)));
        // The percentage is based on the adapter's item count. For example, 3 right out of 4 gives
        // "75.00".
        String percent = CommonUtils.formatFloat((rightAnswer / (float) questionAnswerAdapter.getItemCount()) * 100, "0.00");
        tvScore.setText(String.format("正确率:%s%s", percent, "%"));
    }

    /**
     * Re-enables answering before anything else, so even the early return for a missing or empty
     * question list leaves taps unblocked.
     */
    private void setAnswerDetail(int index) {
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) {
            return;
        }
        // Only at the first question are the feedback overlays hidden, covering a restart where
        // one was still visible.
        if (index == 0) {
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }
        QuickReadTestBean.DataBean.ReadBookTestsBean bean = readTestBean.getReadBookTests().get(index);
        questionTitle.setText(bean.getTitle());
        answerList.setAnswerItem(bean);
        // Shows a 1-based position, such as "3/10" for index 2 of 10 questions.
        tvSerial.setText(String.format("%s/%s", String.valueOf(index + 1), readTestBean.getReadBookTests().size()));
        questionAnswerAdapter.setData(readTestBean.getReadBookTests());


    }

}
