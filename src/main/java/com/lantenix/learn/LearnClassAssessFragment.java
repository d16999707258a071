/*
 * Runs a timed reading assessment in three stages: a three-second countdown, reading a fetched
 * test book split into two-column pages while a chronometer runs, and answering the book's
 * questions one at a time before a result panel appears. The countdown ends in getTestBook, whose
 * presenter callback onGetTestBookStudentId builds pages with setBookContent and draws them
 * through changePage. The finish button starts the question loop driven by setAnswerDetail and the
 * answer listener, and the last answer leads to setAnswerResult. Reading state (curPage,
 * totalPage, pageDataList) and answer state (curAnswerPage, rightAnswer, enAnswered) are separate
 * fields, while doTimes and rightTimes carry over between attempts and decide what the continue
 * button does and which status is uploaded.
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
import com.lantenix.learn.contract.LearnContract;
import com.lantenix.learn.presenter.LearnPresenter;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.presenter.QuickReadTestPresenter;
import com.lantenix.testing.view.quickread.NewQuestionAnswerAdapter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LearnClassAssessFragment extends BaseFragment implements QuickReadTestContract.ReadView, LearnActivity.onLearnClassStatus, LearnContract.LearnPutView {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_continue)
    ImageView mIvContinue;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_time)
    TextView tvTimes;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.tv_errors)
    TextView tvError;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;
    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.layout_book)
    LinearLayout bookLayout;
    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private QuickReadTestPresenter presenter;
    private NewQuestionAnswerAdapter questionAnswerAdapter;
    private QuickReadTestBean.DataBean readTestBean;
    /**
     * Defaults to class "1", which matches the default readSpeed of 800; it is also the class
     * number sent with the upload.
     */
    private String mClassNumber = "1";
    /**
     * readStartTime is a wall-clock value set when the text appears, and readTime is the
     * milliseconds from then until the finish tap; readTime is the divisor of the speed formula.
     */
    private long readTime, readStartTime;
    private int curPage = 0, curAnswerPage = 0; //阅读当前页码，答题当前页码
    private int rightAnswer = 0;//正确答题数目
    private int totalPage;//总页数
    /**
     * doTimes counts finished attempts and rightTimes counts passed ones; together they decide
     * whether continue retries or closes the activity.
     */
    private int doTimes = 0, rightTimes = 0;
    private boolean enAnswered = true; //屏蔽重复回答
    List<PageData> pageDataList = new ArrayList<>();
    /**
     * Posts the delayed answer feedback; its pending callbacks are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Minimum reading speed in characters per minute needed to pass; setLearnClass changes it.
     */
    private int readSpeed = 800;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_assess;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The horizontal strip lists all questions, and the listener below marks each one's
        // answerStatus before refreshing it.
        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {
                // Drops further taps while feedback for the current question is pending;
                // setAnswerDetail opens the gate again for the next question.
                if (!enAnswered) {
                    return;
                }
                enAnswered = false;
                // Branch for every question except the last. With 5 questions, index 3 gives 4 < 5
                // and lands here, while index 4 gives 5 == 5 and takes the last-question branch.
                if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        // "1" marks a correct answer and "2" a wrong one; the adapter is refreshed
                        // after the delay, when the next question is shown.
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "1";
                        tvShowRight.setVisibility(View.VISIBLE);
                        // Correct feedback stays up for 2000 ms and wrong feedback, which also
                        // shows the right answer, for 3000 ms; each then advances curAnswerPage
                        // and loads the next question.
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
        // The countdown starts as soon as the views are bound, so the book is requested only after
        // it finishes.
        showCountDown();
    }

    /**
     * Also used to retry from the continue button. It hides the content, plays the background
     * animation and counts down 3000 ms in 1000 ms steps.
     */
    private void showCountDown() {
        mIvContinue.setVisibility(View.GONE);
        csBookContent.setVisibility(View.GONE);
        csAnswerContent.setVisibility(View.GONE);
        bookNameTv.setVisibility(View.GONE);
        //开始倒计时
        trainSgIvCountdown.setVisibility(View.VISIBLE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Nothing happens if the fragment has no activity or the activity is closing, so
                // no book request is made after leaving.
                if (getActivity() != null) {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    CoundDownUtils.getInstance().destroy();
                    animationDrawable.stop();
                    trainSgIvCountdown.setVisibility(View.GONE);
                    getTestBook();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_book_content_left, R.id.tv_book_content_right, R.id.iv_finish, R.id.iv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the left column goes back a page and tapping the right column goes forward;
            // the bounds checks keep curPage within 0 to totalPage - 1.
            case R.id.tv_book_content_left:
                if (curPage > 0) {
                    changePage("pre");
                } else {
                    showToast("已经是第一页了");
                }
                break;
            case R.id.tv_book_content_right:
                if (curPage < totalPage - 1) {
                    changePage("next");
                } else {
                    showToast("已经是最后一页了");
                    // For a one-page book the finish button is hidden 2 s after loading and is
                    // never revealed by changePage, so tapping the right column is how it appears.
                    if (totalPage == 1) {
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Closes the screen once any attempt has passed or two attempts are done; otherwise a
            // new countdown fetches a book again.
            case R.id.iv_continue:
                if (rightTimes > 0) {
                    getActivity().finish();
                } else if (doTimes >= 2) {
                    getActivity().finish();
                } else {
                    showCountDown();
                }
                break;
            // Stops the chronometer, records readTime, switches to the answer panels and resets
            // the question index and score before showing the first question.
            case R.id.iv_finish://阅读完成
                trainSgTvTime.stop();
                readTime = System.currentTimeMillis() - readStartTime;
                //开始答题
                csBookContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);
                csAnswerContent.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.VISIBLE);
                curAnswerPage = 0;
                rightAnswer = 0;
                setAnswerDetail(curAnswerPage);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * "pre" and "next" move one page; any other value, such as the empty string used at load,
     * redraws the current page. The left column takes the page's first chunk and the right its
     * second, or is blanked when the last page has only one chunk. Reaching the last page reveals
     * the finish button.
     */
    private void changePage(String type) {
        if (type.equals("pre")) {
            curPage--;
        } else if (type.equals("next")) {
            curPage++;
        }
        List<String> contentList = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(contentList.get(0));
        if (contentList.size() == 1) {
            rightContentTv.setText("");
        } else {
            rightContentTv.setText(contentList.get(1));
        }
        if (curPage == totalPage - 1) {
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }

    private void getTestBook() {
        String studentId = TrainUtils.getUserId();
        // With no user id the request is skipped and the null callback shows the error toast.
        if (!TextUtils.isEmpty(studentId)) {
            presenter = new QuickReadTestPresenter(this);
            presenter.getTestBookStudentId(studentId);
        } else {
            onGetTestBookStudentId(null);
        }
    }

    @Override
    public void onGetTestBookStudentId(QuickReadTestBean.DataBean readTestBean) {
        this.readTestBean = readTestBean;
        if (readTestBean != null) {
            String title = readTestBean.getBookName();
            int titleEnd = title.indexOf("[");
            bookNameTv.setText(titleEnd >= 0 ? title.substring(0, titleEnd) : title);
            setBookContent(readTestBean.getBookContent());
            leftContentTv.setMaxLength(20, 1);
            rightContentTv.setMaxLength(20, 1);
            changePage("");
            // The title is shown alone for 2 s before the text appears and timing starts; isAdded
            // skips that step if the fragment has been detached.
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            bookNameTv.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        bookNameTv.setVisibility(View.GONE);//隐藏文章标题，显示正文
                        csBookContent.setVisibility(View.VISIBLE);
                        mIvFinish.setVisibility(View.INVISIBLE);
                        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
                        // The base was just set to now, so the elapsed hours are 0 and the format
                        // prefix becomes "00:".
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
     * @param bookContent 拆分数据
     */
    private void setBookContent(String bookContent) {
        // Splits the text on newlines and hands TrainUtils the value 18 and a lines-per-column
        // count of (screen height minus 138 dp) divided by the left column's line height. Chunks
        // are paired into pages, so totalPage rounds up: 5 chunks give 3 pages, and the last page
        // is subList(4, 5) with one chunk. curPage is reset so a retry starts on the first page.
        List<String> strlist = TrainUtils.getBookPageList(18, (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(138)) / leftContentTv.getLineHeight(), Arrays.asList(bookContent.split("\n")));
        totalPage = strlist.size() % 2 == 0 ? strlist.size() / 2 : strlist.size() / 2 + 1;
        pageDataList.clear();
        curPage = 0;
        for (int j = 0; j < totalPage; j++) {
            if (j == totalPage - 1) {
                pageDataList.add(new PageData(strlist.subList(j * 2, strlist.size())));
            } else {
                pageDataList.add(new PageData(strlist.subList(j * 2, j * 2 + 2)));
            }
        }
    }

    /**
     * 设置结果
     */
    private void setAnswerResult() {

        // Runs once per attempt, so doTimes reaches 2 after the second attempt.
        doTimes++;
        mIvContinue.setVisibility(View.VISIBLE);
        tvName.setText(readTestBean.getBookName());
        tvNumbers.setText(String.format("文章字数:%s字", readTestBean.wordnums));
        tvRights.setText(String.format("回答正确:%s题", String.valueOf(rightAnswer)));
        // The first two colon-separated fields of the chronometer text are shown as minutes and
        // seconds.
        String[] time = trainSgTvTime.getText().toString().split(":");
        int min = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        String rightTime;
        rightTime = String.format("%s%s%s%s", String.valueOf(min), "分", String.valueOf(minute), "秒");
        tvTimes.setText(String.format("阅读时间:%s", rightTime));
        tvError.setText(String.format("回答错误:%s题", String.valueOf(readTestBean.getReadBookTests().size() - rightAnswer)));
        // Characters per minute: 1200 words read in 90000 ms gives 1200 / 90000 × 60000 = 800. An
        // empty word count gives 0.
        int speed = readTestBean == null || TextUtils.isEmpty(readTestBean.wordnums) ? 0 :
                (int) ((Integer.valueOf(readTestBean.wordnums) / (float) readTime) * 60 * 1000);
        tvSpeed.setText(String.format("阅读速度:%s字/分钟", String.valueOf(speed)));
        // Accuracy uses the adapter's item count as the total, so 4 right out of 5 gives 80, shown
        // as "80.00".
        float scres = rightAnswer / (float) questionAnswerAdapter.getItemCount() * 100;
        String allQuestion = CommonUtils.formatFloat(scres, "0.00");
        tvScore.setText(String.format("正确率:%s%s", allQuestion, "%"));

        // A pass needs at least 70 percent accuracy and a speed of at least readSpeed.
        if (scres >= 70 && speed >= readSpeed) {
            rightTimes++;
        }
        // Status "5" is sent after any pass and "4" after two attempts without one; a failed first
        // attempt uploads nothing.
        if (rightTimes > 0) {
            uploadLearnClassStatus("5");
        } else if (doTimes >= 2) {
            uploadLearnClassStatus("4");
        }
    }

    private void setAnswerDetail(int position) {
        // Reopens answering before the early return, so the gate is open even when there are no
        // questions.
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) {
            return;
        }
        // The first question clears any leftover feedback from an earlier attempt.
        if (position == 0) {
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }
        QuickReadTestBean.DataBean.ReadBookTestsBean questionAnser = readTestBean.getReadBookTests().get(position);
        questionTitle.setText(questionAnser.getTitle());
        answerList.setAnswerItem(questionAnser);
        // Shows the 1-based position over the total, for example "3/5" at index 2.
        tvSerial.setText(String.format("%s/%s", String.valueOf(position + 1), readTestBean.getReadBookTests().size()));
        questionAnswerAdapter.setData(readTestBean.getReadBookTests());
    }

    @Override
    public void setLearnClass(String classNumber) {
        mClassNumber = classNumber;
        switch (mClassNumber) {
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
     * 上传掌握了当天的课程
     * 上传完成之后发送通知
     */
    private void uploadLearnClassStatus(String learnClassStatus) {
        LearnPresenter presenter = new LearnPresenter(this);
        presenter.putLearnInfo(mClassNumber, learnClassStatus, "2", "2", "2", "2");
    }

    @Override
    public void onPutLearnInfo(boolean success, String msg) {
        EventBus.getDefault().post(new MessageEvent("updateLearnMessage"));
    }

    /**
     * One screen of the book, holding one or two text chunks for the left and right columns.
     */
    static class PageData {
        public PageData(List<String> dataContent) {
            this.dataContent = dataContent;
        }

        public List<String> getDataContent() {
            return dataContent;
        }

        public void setDataContent(List<String> dataContent) {
            this.dataContent = dataContent;
        }

        List<String> dataContent;
    }
}
