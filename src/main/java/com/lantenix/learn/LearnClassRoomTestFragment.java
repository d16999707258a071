/*
 * Runs a classroom reading test. After an intro sound and delay, a three-second countdown fetches
 * a book for the current user and shows it page by page while a sweeper view slides down over the
 * text, paced by the reading speed; then it asks the book's questions one at a time and shows a
 * score. TrainHandler drives the reading loop with message 1 (start sweep), 3 (sweep done, next
 * page or questions) and 2 (show next page), sharing articleIndex, contentList and the sweep
 * geometry set up when the book arrives. Each finished round bumps doTimes, and a score of 70% or
 * better also bumps rightTimes. The continue button then passes the class, reports a failure, or
 * starts another round.
 */
package com.lantenix.learn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.learn.presenter.LearnPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.presenter.QuickReadTestPresenter;
import com.lantenix.testing.view.quickread.NewQuestionAnswerAdapter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomTextView;
import com.lantenix.widget.CustomTranslateAnimation;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the class number through onLearnClassStatus, the recommended book through ReadView, and
 * the upload outcome through LearnPutView.
 */
public class LearnClassRoomTestFragment extends BaseFragment implements LearnActivity.onLearnClassStatus, QuickReadTestContract.ReadView, LearnContract.LearnPutView {
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;
    @BindView(R.id.tv_time)
    TextView tvTimes;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.tv_errors)
    TextView tvError;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    @BindView(R.id.read_tv_book_name)
    TextView readTvBookName;
    @BindView(R.id.read_tv_training_grade)
    TextView readTvTrainingGrade;
    @BindView(R.id.read_tv_text)
    CustomTextView readTvText;
    @BindView(R.id.read_iv_besom)
    FrameLayout readIvBesom;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.book_content)
    FrameLayout bookContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_class_room_test)
    ImageView mIvClassRoomTest;
    @BindView(R.id.iv_continue)
    ImageView mIvContinue;
    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.train_qk_read)
    ConstraintLayout trainReadView;



    /**
     * Created anew in each getTestBook call, so every round fetches its book again.
     */
    private QuickReadTestPresenter presenter;
    /**
     * Book text and questions for the current round; null until onGetTestBookStudentId runs, and
     * replaced each round.
     */
    private QuickReadTestBean.DataBean readTestBean;

    private NewQuestionAnswerAdapter questionAnswerAdapter;
    //学习课程编号
    private String mClassNumber = "1";
    /**
     * Index of the question on screen; reset to 0 when the reading loop ends and advanced by the
     * delayed runnables after each answer.
     */
    private int curAnswerPage = 0;
    /**
     * Correct answers in the current round, reset together with curAnswerPage after the last page
     * is swept.
     */
    private int rightAnswer = 0;
    /**
     * Finished rounds, counted in setAnswerResult; the continue button decides pass or fail by the
     * fourth.
     */
    private int doTimes = 0;
    /**
     * Rounds scoring at least 70%; two of them pass the class.
     */
    private int rightTimes = 0;

    /**
     * Characters per minute, chosen by setLearnClass; it is read when the book arrives (line
     * width, sweep timing) and again on the result screen.
     */
    private int readSpeed = 800;
    /**
     * Characters per line, recomputed from readSpeed for each fetched book.
     */
    private int lineTextNum = 5;
    /**
     * Page index into contentList; advanced by message 3 and reset to 0 after the last page.
     */
    private int articleIndex = 0;
    /**
     * Pages built by TrainUtils.getBookPageList from the book's lines, lineTextNum and maxLines;
     * set to null in onDestroy.
     */
    private List<String> contentList = new ArrayList<>();
    /**
     * Milliseconds to sweep one line: 60000 / readSpeed is integer-divided first, e.g. 60000 / 800
     * = 75 ms per character, times lineTextNum, so 10 characters per line give 750 ms.
     */
    private int clearSpeed;
    /**
     * Sweeper height, set to the screen height in pixels; stays 0 if no window manager is
     * returned.
     */
    private int besomHeight = 0;
    private int marginTop;// 文字内容距离父控件顶部的高度
    /**
     * Sweeper's starting top margin, chosen so that its bottom edge sits one line height above the
     * text's top margin.
     */
    private int start;
    /**
     * Current sweep animation, cancelled by message 3 before the page is advanced.
     */
    Animation clear;
    /**
     * Line limit passed both to the page split and to the text view, so pages fit the view.
     */
    private int maxLines = 19;
    /**
     * Line count of the page on screen; it sets both the distance and the duration of the sweep.
     */
    private int lineCount = 19;
    private TrainHandler trainHandler;

    /**
     * Cleared on the first tap and set again only in setAnswerDetail, so taps during the feedback
     * delay are ignored.
     */
    private boolean enAnswered = true;
    /**
     * Carries the intro delay and the answer feedback delays; its callbacks are removed in
     * onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_class_test;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    /**
     * Test setup is held back 6000 ms while the start sound plays and mIvClassRoomTest stays
     * visible.
     */
    private void initView() {
        SoundPoolUtil.getInstance().play(SoundPoolUtil.startLearnClassTestId);
        //延迟显示问题试题操作
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvClassRoomTest.setVisibility(View.GONE);
                startClassTest();
            }
        }, 6000);
    }

    /**
     * Builds the handler, the horizontal question strip and the answer listener once; later rounds
     * reuse them and re-enter at showCountDown.
     */
    private void startClassTest() {
        trainHandler = new TrainHandler(this);

        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {

                //防止快速点击造成多次回调
                if (!enAnswered) {
                    return;
                }
                enAnswered = false;


                // Not the last question: record the result, show feedback, then after 2 s (right)
                // or 3 s (wrong) refresh the strip and move on. With 5 questions this branch
                // handles indices 0 to 3.
                if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        // "1" is stored for a correct answer and "2" for a wrong one on the shared
                        // question bean; the strip is refreshed from that same list after the
                        // delay.
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "1";
                        tvShowRight.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
     * 三秒倒计时
     */
    private void showCountDown() {
        // Hides every stage left from the previous round, including the result panel and continue
        // button, before replaying the countdown frames.
        trainReadView.setVisibility(View.GONE);
        csAnswerContent.setVisibility(View.GONE);
        layoutResult.setVisibility(View.GONE);
        mIvContinue.setVisibility(View.GONE);
        bookNameTv.setVisibility(View.GONE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();

        // Ticks are ignored; only onFinish matters, which releases the shared countdown, stops the
        // frames and fetches the book.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long disTime) {
            }

            @Override
            public void onFinish() {
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainSgIvCountdown.setVisibility(View.GONE);
                getTestBook();
            }
        });
    }

    @OnClick({R.id.iv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_continue:

                // Decision after each round. Scores of 80%, 50% and 75% give rightTimes 2 at
                // doTimes 3, so that click passes. With fewer than two good rounds, the fourth
                // click reports failure and earlier clicks start another round.
                if (doTimes <= 4) {
                    if (rightTimes >= 2) {
                        TrainUtils.saveLearnClassTest(mClassNumber, true);
                        //打开下一课
                        EventBus.getDefault().post(new MessageEvent("gotoLearn11"));
                    } else {
                        if (doTimes == 4) {
                            uploadViewExtendFailed();
                            EventBus.getDefault().post(new MessageEvent("gotoLearn11"));
                        } else {
                            showCountDown();
                        }
                    }
                } else {
                    uploadViewExtendFailed();
                    EventBus.getDefault().post(new MessageEvent("gotoLearn11"));
                }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared countdown and sound and drops pending reading and feedback messages, so
        // no queued callback touches views afterwards.
        CoundDownUtils.getInstance().destroy();
        SoundPoolUtil.getInstance().stop();
        if (trainHandler != null) {
            trainHandler.removeCallbacksAndMessages(null);
            trainHandler = null;
        }
        contentList = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取测试题推荐的测试题图书
     */
    private void getTestBook() {
        // With no user id, the callback is invoked directly with null, which shows a toast and
        // closes the activity.
        String s = TrainUtils.getUserId();
        if (!TextUtils.isEmpty(s)) {
            presenter = new QuickReadTestPresenter(this);
            presenter.getTestBookStudentId(s);
        } else {
            onGetTestBookStudentId(null);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetTestBookStudentId(QuickReadTestBean.DataBean readTestBean) {
        // Stored before the null check, so the field always reflects the latest response.
        this.readTestBean = readTestBean;
        if (readTestBean != null) {

            String bookName = readTestBean.getBookName();
            // Only the part before "[" is shown; without it, the whole name is shown.
            int bracketIndex = bookName.indexOf("[");
            String shortName = bracketIndex >= 0 ? bookName.substring(0, bracketIndex) : bookName;
            bookNameTv.setText(shortName);
            bookNameTv.setVisibility(View.VISIBLE);
            lineTextNum = TrainUtils.getLineTextNum(readSpeed);
            if (readTestBean.getBookContent() != null) {

                readTvBookName.setText(shortName + "[" + readTestBean.getBookContent().length() + "字]");
                readTvTrainingGrade.setText(readSpeed + "字/分钟");
                // The book is split on newlines, then regrouped into pages by line width and
                // maxLines.
                contentList = TrainUtils.getBookPageList(lineTextNum, maxLines,
                        Arrays.asList(readTestBean.getBookContent().split("\n")));
            } else {
                showToast("未获取到图书详情！");
                getActivity().finish();
            }

            // Computed from the reading speed before the page list is split. The text view and
            // the sweep timing below use the same value.
            readTvText.setMaxLength(lineTextNum, maxLines, 1);

            //擦除1行花费的时间
            clearSpeed = 60000 / readSpeed * lineTextNum;

            ViewGroup.LayoutParams params = bookContent.getLayoutParams();
            // Container width is the text width plus 80dp padding on each side.
            params.width = readTvText.getTextWidth() + ResourceHelper.getDimension(R.dimen.dp_80) * 2;
            bookContent.setLayoutParams(params);

            if (getActivity() != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(metrics);
                    // Screen height is used as the sweeper height, so the sweeper covers the text
                    // from above for the whole sweep.
                    besomHeight = metrics.heightPixels;
                }
            }
            // E.g. screen height 1920, top margin 100 and line height 50 give start = -1870,
            // putting the sweeper's bottom edge at 50, one line above the text.
            marginTop = ((FrameLayout.LayoutParams) readTvText.getLayoutParams()).topMargin;
            start = -besomHeight + marginTop - readTvText.getLineHeight();

            FrameLayout.LayoutParams besomParams = (FrameLayout.LayoutParams) readIvBesom.getLayoutParams();
            besomParams.setMargins(0, start, 0, 0);
            besomParams.height = besomHeight;
            readIvBesom.setLayoutParams(besomParams);

            // This Handler is separate from mHandler and is not cleared in onDestroy, so isAdded
            // guards the 2 s pause that shows the book name before reading starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        bookNameTv.setVisibility(View.GONE);
                        startTrain();
                    }
                }
            }, 2000);
        } else {
            showToast("未获取到图书详情");
            getActivity().finish();
        }
    }

    /**
     * 开始快速阅读训练
     */
    private void startTrain() {
        // Shows the first page. An IndexOutOfBoundsException from an empty page list is only
        // logged, and the sweep is still scheduled 500 ms later.
        trainReadView.setVisibility(View.VISIBLE);
        try {
            setBookContent(contentList.get(articleIndex));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        trainHandler.sendEmptyMessageDelayed(1, 500);
    }

    private void setBookContent(String text) {
        readTvText.setVisibility(View.VISIBLE);
        readTvText.setText(text);
        // Lines are counted by newlines in the page text; for example, "a\nb\nc" gives 3.
        lineCount = text.split("\n").length;
    }

    private void setAnswerResult() {
        // Counted before scoring, so the continue button sees the updated round total.
        doTimes++;
        mIvContinue.setVisibility(View.VISIBLE);

        tvName.setText("你的成绩");
        tvNumbers.setText(String.format("文章字数： %s字", readTestBean.getBookContent().length()));
        tvRights.setText(String.format("回答正确： %s题", String.valueOf(rightAnswer)));
        tvError.setText(String.format("回答错误： %s题", String.valueOf(readTestBean.getReadBookTests().size() - rightAnswer)));
        tvSpeed.setText(String.format("阅读速度： %s字/分钟", String.valueOf(readSpeed)));

        // E.g. 2000 characters at 800 per minute: minute = 2 and second = 400 * 60 / 800 = 30,
        // shown as 2分30秒. Under 800 characters, only seconds are shown.
        int minute = readTestBean.getBookContent().length() / readSpeed;
        // leftover characters converted to seconds at the reading speed
        int second = readTestBean.getBookContent().length() % readSpeed * 60 / readSpeed;
        if (minute > 0) {
            tvTimes.setText(String.format("阅读时间： %s分%s秒", String.valueOf(minute), String.valueOf(second)));
        } else {
            tvTimes.setText(String.format("阅读时间： %s秒", String.valueOf(second)));
        }
        // Accuracy is computed over the adapter's item count. E.g. 7 right of 10 gives 70.00,
        // which counts as a good round because the threshold is inclusive.
        String ac = CommonUtils.formatFloat(((float) rightAnswer / questionAnswerAdapter.getItemCount()) * 100, "0.00");
        if (((float) rightAnswer / questionAnswerAdapter.getItemCount()) * 100 >= 70) {
            rightTimes++;
        }
        tvScore.setText(String.format("正确率： %s%s", ac, "%"));
    }

    private void setAnswerDetail(int curAnswerPage) {
        // Re-enables answering before the empty-list check, so every call unlocks the listener.
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) {
            return;
        }
        // Question 0 loads the list into the strip and clears feedback left over from the previous
        // round.
        if (curAnswerPage == 0) {
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }

        QuickReadTestBean.DataBean.ReadBookTestsBean currentPage = readTestBean.getReadBookTests().get(curAnswerPage);
        questionTitle.setText(currentPage.getTitle());
        answerList.setAnswerItem(currentPage);
        // Shows a one-based position such as "3/5" from index 2 of 5 questions.
        tvSerial.setText(String.format("%s/%s", String.valueOf(curAnswerPage + 1), readTestBean.getReadBookTests().size()));
        questionAnswerAdapter.setData(readTestBean.getReadBookTests());
    }

    private void clearText() {
        try {
            // The sweep ends when the sweeper's bottom edge reaches the last line: end = marginTop
            // + lineCount * lineHeight - besomHeight.
            int height = readTvText.getLineHeight();
            int h = height * lineCount;
            int end = marginTop + h - besomHeight;
            clear = new CustomTranslateAnimation(readIvBesom, start, 0, end, 0);
            // Total time is clearSpeed * lineCount, shortened by 1000 ms when longer than that.
            // E.g. 750 ms * 19 = 14250 gives 13250 ms, while a 600 ms total stays 600.
            int l = clearSpeed * lineCount;
            int length = l - 1000;
            if (length <= 0) {
                clear.setDuration(l);
            } else {
                clear.setDuration(length);
            }
            readIvBesom.startAnimation(clear);

            // Message 3 fires 30 ms after the animation's duration to cancel it and advance the
            // page.
            trainHandler.sendEmptyMessageDelayed(3, clear.getDuration() + 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLearnClass(String classNumber) {
        this.mClassNumber = classNumber;
        // Class "1" to "8" map to 800 to 2500 characters per minute. Any other value keeps the
        // previous speed, while mClassNumber still changes.
        switch (classNumber) {
            case "1":
                readSpeed = 800;
                break;
            case "2":
                readSpeed = 1000;
                break;
            case "3":
                readSpeed = 1300;
                break;
            case "4":
                readSpeed = 1500;
                break;
            case "5":
                readSpeed = 1800;
                break;
            case "6":
                readSpeed = 2000;
                break;
            case "7":
                readSpeed = 2300;
                break;
            case "8":
                readSpeed = 2500;
                break;
        }
    }

    /**
     * Holds the fragment weakly, so queued messages don't keep it alive; messages are dropped once
     * it is gone.
     */
    private static class TrainHandler extends Handler {
        private WeakReference<LearnClassRoomTestFragment> mFragment;

        private TrainHandler(LearnClassRoomTestFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LearnClassRoomTestFragment fragment = mFragment.get();
            if (fragment == null || msg == null) return;
            // Cycle: 1 starts the sweep, 3 ends it, and 2 loads the next page and schedules 1
            // again after 500 ms.
            switch (msg.what) {
                case 1:
                    fragment.clearText();
                    break;
                case 2:
                    fragment.setBookContent(fragment.contentList.get(fragment.articleIndex));
                    fragment.trainHandler.sendEmptyMessageDelayed(1, 500);
                    break;
                case 3:
                    if (fragment.clear != null)
                        fragment.clear.cancel();
                    fragment.readTvText.setVisibility(View.GONE);
                    fragment.articleIndex++;
                    // After the last page, the page index and score reset and the question screen
                    // opens at question 0.
                    if (fragment.articleIndex >= fragment.contentList.size()) {
                        fragment.articleIndex = 0;
                        fragment.curAnswerPage = 0;
                        fragment.rightAnswer = 0;
                        fragment.trainReadView.setVisibility(View.GONE);
                        fragment.layoutResult.setVisibility(View.GONE);
                        fragment.csAnswerContent.setVisibility(View.VISIBLE);
                        fragment.layoutAnswer.setVisibility(View.VISIBLE);
                        fragment.setAnswerDetail(fragment.curAnswerPage);
                    } else {
                        fragment.trainHandler.sendEmptyMessage(2);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPutLearnInfo(boolean success, String msg) {

    }

    /**
     *学习训练拓展通关失败
     */
    private void uploadViewExtendFailed(){
        // Sends the failure for mClassNumber through a new LearnPresenter; callers post
        // gotoLearn11 right after, without waiting for onPutLearnInfo.
        new LearnPresenter(this).putLearnInfo(mClassNumber,"2","2","2","2","0");
    }
}
