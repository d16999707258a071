/*
 * Runs a timed speed-reading test and then a multiple-choice quiz on the text. The presenter
 * delivers a book through onGetTestBookStudentId. setBookContent cuts the book into spreads of two
 * text blocks, and changePage draws them. Tapping the finish icon stops the clock and starts the
 * questions. Each checked answer marks its item and, after a 2 or 3 s delay, moves on. After the
 * last question, setAnswerResult shows the results and saveTestRecord stores them. Page state
 * (curPage, totalPage, pageDataList) and quiz state (curAnswerPage, rightAnswer, enAnswered) are
 * fields shared across these callbacks.
 */
package com.lantenix.testing.view.quickread;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.stagetest.bean.QuickReadTestItemBean;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.presenter.QuickReadTestPresenter;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewQuickReadTestFragment extends TrainBaseFragment implements QuickReadTestContract.ReadView {

    /**
     * Created in onViewCreated before the first getTestBook call, which needs it to request a
     * book.
     */
    private QuickReadTestPresenter presenter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @BindView(R.id.tv_book_name)
    TextView bookNameTv;

    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;

    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;

    @BindView(R.id.btn_next_test)
    Button nextTestBtn;

    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;

    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;
    //回答题
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.iv_answer_back)
    ImageView mIvABack;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.layout_book)
    LinearLayout bookLayout;

    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;

    //结果
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.tv_time)
    TextView tvTimes;
    @BindView(R.id.tv_errors)
    TextView tvError;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_serial)
    TextView tvSerial;

    //选择题回答adapter
    private NewQuestionAnswerAdapter questionAnswerAdapter;

    /**
     * Set by the presenter callback and may be null; the quiz and result code read its question
     * list and word count.
     */
    private QuickReadTestBean.DataBean readTestBean;
    private int curPage = 0;
    /**
     * Index of the question on screen; it advances only inside the delayed runnables, once the
     * feedback has been shown.
     */
    private int curAnswerPage = 0;
    private int rightAnswer = 0;
    /**
     * Number of spreads, equal to the number of text blocks divided by two and rounded up.
     */
    private int totalPage;
    /**
     * Cleared by the first check so that extra checks during the feedback delay are ignored;
     * setAnswerDetail sets it again for the next question.
     */
    private boolean enAnswered = true;


    List<PageData> pageDataList = new ArrayList<>();

    /**
     * Holds the blocks for one spread: index 0 goes to the left BookView and index 1, if present,
     * to the right one.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_quickread;
    }

    /**
     * Runs the delayed answer transitions; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Milliseconds from the start of reading to the finish tap; used as the divisor in the
     * reading-speed formula.
     */
    private long readTime;
    private long readStartTime;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter shows a horizontal row of status icons, one per question.
        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        presenter = new QuickReadTestPresenter(this);
        getTestBook();

        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {
                // Drops checks made while the feedback for an earlier answer is still pending.
                if(!enAnswered){
                    return;
                }
                enAnswered = false;
                // Covers every question except the last. With 5 questions, indexes 0–3 take this
                // branch and index 4 takes the next one.
                if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {//普通题回答
                    // A correct answer is marked "1" and shown for 2 s. A wrong answer is marked
                    // "2" and shown with the right answer for 3 s. Either way, the runnable
                    // refreshes the icons, advances the index and loads the next question.
                    if (answerList.checkAnswer()) {//正确
                        rightAnswer++;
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

                    } else {//错误提示正确答案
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
                    // On the last question the answer is marked the same way, but the runnable
                    // switches to the result layout instead of advancing.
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
                    } else {//错误提示正确答案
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
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_book_content_left, R.id.tv_book_content_right, R.id.btn_next_test, R.id.iv_back, R.id.iv_answer_back, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Reading time is captured here, so it covers only the reading phase. The counters
                // are reset before the first question is shown.
                trainSgTvTime.stop();
                readTime = System.currentTimeMillis() - readStartTime;
                csBookContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);
                csAnswerContent.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.VISIBLE);
                curAnswerPage = 0;
                rightAnswer = 0;
                setAnswerDetail(curAnswerPage);
                break;
            case R.id.iv_back:
            case R.id.iv_answer_back:
                // Posts an event to the EventBus before leaving so that subscribers to
                // "updateReadTestList" can refresh.
                MessageEvent m = new MessageEvent("updateReadTestList");
                EventBus.getDefault().post(m);
                back();
                break;
            case R.id.btn_next_test:
                // A new book is loaded only while TrainUtils reports fewer than 3 tests today.
                if (TrainUtils.getTodayTestCount() < 3) {
                    getTestBook();
                } else {
                    showToast("今天已测试结束，请明天再来！");
                }
                break;
            case R.id.tv_book_content_left:
                if (curPage > 0) {
                    changePage("pre");
                } else {
                    showToast("已经是第一页了");
                }
                break;
            case R.id.tv_book_content_right:
                // Past the last spread only a toast appears. With a single spread, changePage
                // never reaches the last page through "next", so the finish icon is revealed here
                // instead.
                if (curPage < totalPage - 1) {//非最后一页
                    changePage("next");
                } else {
                    showToast("已经是最后一页了");
                    if (totalPage == 1) {
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending answer runnables so they do not touch views after the fragment is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void saveTestRecord(int speed, String right_ratioStr) {
        //获取数据时间
        String date = CommonUtils.formatTime(new Date().getTime(), "MM月dd日");
        String bookName = readTestBean.getBookName();
        String readSpeed = speed + "字/分钟";
        QuickReadTestItemBean readTestItemBean = new QuickReadTestItemBean(date, bookName, readSpeed, right_ratioStr);
        Gson gson = new Gson();
        // The saved list comes back newest-first, so it is reversed before appending.
        List<QuickReadTestItemBean> readTestList = TrainUtils.getReadTestList();
        // getReadTestList gives the newest first, so the list is put back in stored order (oldest
        // first) before the new record is appended.
        Collections.reverse(readTestList);
        readTestList.add(readTestItemBean);
        //只保留20条数据
        if (readTestList.size() > 20) {
            readTestList.remove(0);
        }
        // Stored as JSON under a key built from the user id, so each user has a separate history.
        SaveValueToShared.getInstance().saveToSP(TrainUtils.getUserId() + "quickread_test_list", gson.toJson(readTestList));
    }

    /**
     * "pre" and "next" move one spread. Any other string, such as "" from onGetTestBookStudentId,
     * only redraws curPage. There is no bounds check, so callers test curPage first.
     */
    private void changePage(String param) {
        if (param.equals("pre")) {
            curPage--;
        } else if (param.equals("next")) {
            curPage++;
        }
        List<String> dataContent = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(dataContent.get(0));
        // With an odd block count the last spread holds one block; for example, 5 blocks give 3
        // spreads and the right page is cleared on the third.
        if (dataContent.size() == 1) {
            rightContentTv.setText("");
        } else {
            rightContentTv.setText(dataContent.get(1));
        }
        // The finish icon appears once the last spread is reached.
        if (curPage == totalPage - 1) {
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }

    private void getTestBook() {

        String studentId = TrainUtils.getUserId();

        // Without a user id, no request is sent and the null path shows an error toast.
        if (!TextUtils.isEmpty(studentId)) {
            presenter.getTestBookStudentId(studentId);
        } else {
            onGetTestBookStudentId(null);
        }
    }

    @Override
    public void onGetTestBookStudentId(QuickReadTestBean.DataBean readTestBean) {
        this.readTestBean = readTestBean;
        if (readTestBean != null) {
            bookNameTv.setText(readTestBean.getBookName());
            setBookContent(readTestBean.getBookContent());
            leftContentTv.setMaxLength(20, 1);
            rightContentTv.setMaxLength(20, 1);
            // This must follow setBookContent, which fills pageDataList and resets curPage to 0;
            // it then draws the first spread.
            changePage("");
            // Both panels stay hidden while the book title shows alone for 2 s.
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            bookNameTv.setVisibility(View.VISIBLE);
            // This uses its own Handler, which onDestroy does not clear, so the isAdded check
            // stops it from updating a detached fragment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    bookNameTv.setVisibility(View.GONE);
                    csBookContent.setVisibility(View.VISIBLE);
                    // The finish icon stays hidden until changePage reaches the last spread or a
                    // single-spread book is tapped on the right.
                    mIvFinish.setVisibility(View.INVISIBLE);
                    // The base is set to now, so the computed hour is 0 and the format prefix
                    // becomes "00:".
                    trainSgTvTime.setBase(SystemClock.elapsedRealtime());//计时器清零
                    int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
                    trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
                    trainSgTvTime.start();
                    // Wall-clock start used for readTime; it is taken when the text becomes
                    // visible, not when it loads.
                    readStartTime = System.currentTimeMillis();
                }
            }, 2000);
        } else {
            showToast("未知错误");
        }

    }


    private void setBookContent(String content) {
        // Lines that fit on the screen once 138dp of chrome is removed. For example, a 1920 px
        // screen minus 414 px (138dp at density 3) gives 1506, and 1506 / 60 px line height gives
        // 25 lines.
        int maxLines = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(138)) / leftContentTv.getLineHeight();
        // The book is split on newlines, and the pieces are passed on as separate lines for
        // getBookPageList to pack into blocks.
        List<String> splitBook = Arrays.asList(content.split("\n"));
        //需要总页数
        List<String> splitBookLine = TrainUtils.getBookPageList(18, maxLines, splitBook);
        int total = splitBookLine.size();

        // This is ceiling division; for example, 7 blocks give 3 + 1 = 4 spreads.
        int demo = total % 2;
        if (demo == 0) {
            totalPage = total / 2;
        } else {
            totalPage = total / 2 + 1;
        }

        // Clears the previous test's spreads, so loading a new book starts again at the first
        // page.
        pageDataList.clear();
        curPage = 0;

        for (int i = 0; i < totalPage; i++) {
            if (i == totalPage - 1) {
                // The last spread takes whatever remains; with 7 blocks, it takes subList(6, 7), a
                // single block.
                List<String> pageBookLine = splitBookLine.subList(i * 2, splitBookLine.size());
                pageDataList.add(new PageData(pageBookLine));
            } else {//后面可以除尽
                List<String> pageBookLine = splitBookLine.subList(i * 2, (i + 1) * 2);
                pageDataList.add(new PageData(pageBookLine));
            }
        }
    }


    /**
     * 设置回答结果
     */

    private void setAnswerResult() {
        tvName.setText(readTestBean.getBookName());
        tvNumbers.setText(String.format("文章字数:%s字", readTestBean.wordnums));
        tvRights.setText(String.format("回答正确:%s题", String.valueOf(rightAnswer)));
        // The first two colon-separated fields of the displayed timer text are read as minutes and
        // seconds.
        String time_split[] = trainSgTvTime.getText().toString().split(":");
        int minute = Integer.parseInt(time_split[0]);
        int second = Integer.parseInt(time_split[1]);
        String readTimeStr = String.format("%s%s%s%s", String.valueOf(minute), "分", String.valueOf(second), "秒");
        tvTimes.setText(String.format("阅读时间:%s", readTimeStr));
        // Wrong count is the number of questions minus the right count, so every question counts
        // as either right or wrong.
        tvError.setText(String.format("回答错误:%s题", String.valueOf(readTestBean.getReadBookTests().size() - rightAnswer)));

        int read_speed = 0;
        if (readTestBean != null && !TextUtils.isEmpty(readTestBean.wordnums)) {
            // Words per millisecond times 60000 gives words per minute. For example, 1200 words in
            // 240000 ms gives 300. If readTime is 0, the float result is Infinity, which the int
            // cast clamps to Integer.MAX_VALUE.
            read_speed = (int) ((float) Integer.valueOf(readTestBean.wordnums) / readTime * 60000);
        }
        tvSpeed.setText(String.format("阅读速度:%s字/分钟", String.valueOf(read_speed)));
        // The divisor is the adapter's item count, which setAnswerDetail filled with the question
        // list. For example, 4 right out of 5 gives 0.8, shown as "80.00".
        float rightRatio = (float) rightAnswer / questionAnswerAdapter.getItemCount();
        String right_ratioStr = CommonUtils.formatFloat(rightRatio * 100, "0.00");
        tvScore.setText(String.format("正确率:%s%s", right_ratioStr, "%"));

        saveTestRecord(read_speed, right_ratioStr);

    }


    /**
     * 设置回答内容
     */
    private void setAnswerDetail(int page) {
        // Answering is re-enabled before the guard, so it is open even when there are no
        // questions.
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) {
            return;
        }

        // On the first question the status list is loaded and any leftover feedback is hidden.
        if (page == 0) {
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }

        QuickReadTestBean.DataBean.ReadBookTestsBean currAnswerItem = readTestBean.getReadBookTests().get(page);
        questionTitle.setText(currAnswerItem.getTitle());
        answerList.setAnswerItem(currAnswerItem);
        // Shows 1-based progress, for example "2/5".
        tvSerial.setText(String.format("%s/%s", String.valueOf(page + 1), readTestBean.getReadBookTests().size()));
        // Resetting the data redraws the icons, so the answerStatus just set for the previous
        // question becomes visible.
        questionAnswerAdapter.setData(readTestBean.getReadBookTests());
    }

    /**
     * Counts how many lines fit: text height at 20sp plus 3dp of spacing, divided into the screen
     * height minus 130dp.
     */
    private int getTextMaxLines() {
        Paint mPaint = new Paint();
        mPaint.setTextSize(SizeUtils.sp2px(20));
        mPaint.setTypeface(Typeface.DEFAULT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int textHeight = (int) (fm.bottom - fm.top) + SizeUtils.dp2px(3);
        return (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(130)) / textHeight;
    }

}
