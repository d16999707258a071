/*
 * Runs a timed reading test for one course, followed by a comprehension quiz and an upload of the
 * results. The course arrives through setCourse, and initView then parses that course's JSON
 * asset. setTestBook shows the book name for two seconds and then reveals paginated text while a
 * chronometer and a countdown run. Reading ends when the countdown finishes or the finish icon is
 * tapped; showStartAnswer then computes the speed. The answer buttons start the quiz, the
 * radio-group listener steps through the questions, the last answer leads to setAnswerResult, and
 * btn_sure uploads everything and finishes the activity. Paging state (curPage, totalPage,
 * pageDataList) and quiz state (curAnswerPage, rightAnswer, enAnswered) are shared fields that
 * each phase resets before use.
 */
package com.lantenix.training.limitread;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.msg.MessageEvent;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.view.quickread.NewQuestionAnswerAdapter;
import com.lantenix.uc.presenter.TrailPresenter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements SetCourseListener so the host activity can push the selected course in before the
 * test is loaded.
 */
public class LimitReadTestFragment extends BaseFragment implements LimitTestReadActivity.SetCourseListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_booK_name)
    TextView tvBooKName;
    @BindView(R.id.tv_word_numbers)
    TextView tvWordNumbers;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_read_speed)
    TextView tvReadSpeed;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_answer_1)
    Button btnAnswer1;
    @BindView(R.id.layout_answer_1)
    LinearLayout layoutAnswer1;
    @BindView(R.id.btn_answer_2)
    Button btnAnswer2;
    @BindView(R.id.layout_answer_2)
    LinearLayout layoutAnswer2;
    @BindView(R.id.layout_finish)
    ConstraintLayout layoutResult;
    @BindView(R.id.iv_answer_back)
    ImageView ivAnswerBack;
    @BindView(R.id.tv_answer_word_numbers)
    TextView tvAnswerWordNumbers;
    @BindView(R.id.tv_answer_use_time)
    TextView tvAnswerUseTime;
    @BindView(R.id.tv_answer_read_speed)
    TextView tvAnswerReadSpeed;
    @BindView(R.id.tv_answer2_word_numbers)
    TextView tvAnswer2WordNumbers;
    @BindView(R.id.tv_answer2_use_time)
    TextView tvAnswer2UseTime;
    @BindView(R.id.tv_answer2_read_speed)
    TextView tvAnswer2ReadSpeed;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.place_title)
    View placeTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.layout_book)
    LinearLayout layoutBook;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.cs_bottom_view)
    ConstraintLayout csBottomView;
    @BindView(R.id.btn_read_again)
    Button btnReadAgain;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    private TrailPresenter presenter;
    /**
     * Words per minute computed in showStartAnswer and sent as "speed".
     */
    private int mReadSpeed = 0;
    /**
     * Counts taps on "read again"; once it is at least 1, showStartAnswer shows layoutAnswer2
     * instead of layoutAnswer1.
     */
    private int mReadNumbers = 0;
    /**
     * Milliseconds between readStartTime and the end of reading, sent as "timeUse".
     */
    private long mUserTime;
    /**
     * mRightRate is the percentage text written by setAnswerResult; mBookWords is the word count
     * kept as the string read from the JSON.
     */
    private String mCourse, mRightRate, mBookName, mBookWords;
    /**
     * Only read by setAnswerResult for the course title, so setCourse must have received a
     * non-null value before the quiz ends.
     */
    private LimitCourseInfo mCourseInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_read_test;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and its horizontal layout manager are set before initView, because
        // setAnswerDetail and setAnswerResult rely on the adapter.
        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initView();
        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {
                // enAnswered stays false from the first check until setAnswerDetail runs again, so
                // extra taps during the 2–3 second feedback delay are ignored.
                if (!enAnswered) return;
                enAnswered = false;
                // Every question but the last takes this branch; with 5 questions, pages 0 to 3
                // land here and page 4 goes to the else-if.
                if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        // answerStatus "1" marks a correct answer and "2" a wrong one; the adapter
                        // shows the change after notifyDataSetChanged in the delayed step.
                        readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "1";
                        tvShowRight.setVisibility(View.VISIBLE);
                        // A correct answer waits 2 seconds, while a wrong one waits 3 so the shown
                        // correct answer can be read before moving on.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                questionAnswerAdapter.notifyDataSetChanged();
                                // The page advances only inside the delayed runnable, and
                                // setAnswerDetail then re-enables answering for the next question.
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
                                setAnswerResult();
                            }
                        }, 3000);
                    }
                }

            }
        });
    }

    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.iv_answer_back, R.id.btn_answer_2, R.id.btn_answer_1, R.id.tv_book_content_left, R.id.tv_book_content_right, R.id.btn_read_again, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_answer_back:
                // Back needs two presses within 2 seconds; the second press posts "limitreadstart"
                // instead of closing the fragment directly.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast("再按一次退出考核");
                    exitTime = System.currentTimeMillis();
                } else {
                    EventBus.getDefault().post(new MessageEvent("limitreadstart"));
                }
                break;
            case R.id.tv_book_content_right:
                // Tapping the right page moves forward one spread. With a single spread the finish
                // icon can only appear here, because setTestBook's delayed step sets it back to
                // INVISIBLE.
                if (curPage < totalPage - 1) {
                    changePage("next");
                } else {
                    showToast("已经是最后一页了");
                    if (totalPage == 1)
                        mIvFinish.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_book_content_left:
                // Tapping the left page moves back unless the first spread is showing.
                if (curPage > 0)
                    changePage("pre");
                break;

            case R.id.btn_read_again:
                // Reloads the whole test, which restarts the intro delay, chronometer and
                // countdown, and marks the result as a reread.
                mReadNumbers++;
                initView();
                break;

            case R.id.iv_finish:
                showStartAnswer();
                break;

            case R.id.btn_answer_1:
            case R.id.btn_answer_2:
                // Both answer buttons start the quiz at question 0 with the score cleared.
                layoutAnswer1.setVisibility(View.GONE);
                layoutAnswer2.setVisibility(View.GONE);
                csAnswerContent.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.VISIBLE);
                curAnswerPage = 0;
                rightAnswer = 0;
                setAnswerDetail(curAnswerPage);
                break;

            case R.id.btn_sure:
                uploadData();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the test is reloaded from the asset for
        // the current mCourse.
        if (!isHidden())
            initView();
    }

    @Override
    public void setCourse(LimitCourseInfo courseInfo) {
        // A null course is ignored, so the previous course stays in effect.
        if (courseInfo != null) {
            mCourseInfo = courseInfo;
            mCourse = courseInfo.course;
        }
    }

    private void initView() {
        // The bean that finally drives the quiz is the one passed to setTestBook, which is parsed
        // by its own getData call.
        readTestBean = new QuickReadTestBean.DataBean();
        curAnswerPage = 0;
        rightAnswer = 0;
        readTestBean = getData();
        setTestBook(getData());
    }

    /**
     * Time of the last back press; starting at 0 makes the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * Wall-clock time when the text became visible, set in setTestBook's delayed step.
     */
    private long readStartTime;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending quiz feedback runnables so that they don't touch views after destruction.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        // The countdown is a shared singleton, so it is torn down here rather than left to fire
        // showStartAnswer.
        CoundDownUtils.getInstance().destroy();
    }

    /**
     * Any direction other than "pre" or "next", such as "", just redraws the current spread.
     */
    private void changePage(String direction) {
        if (direction.equals("pre")) {
            curPage--;
        } else if (direction.equals("next")) {
            curPage++;
        }
        // Each spread holds one or two page strings, for the left and right views; an odd page
        // count leaves the right view blank on the last spread.
        List<String> content = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(content.get(0));
        if (content.size() == 1) {
            rightContentTv.setText("");
        } else {
            rightContentTv.setText(content.get(1));
        }
        // The finish icon is only ever made visible here, once the last spread is reached; it is
        // not hidden again when paging back.
        if (curPage == totalPage - 1) {
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }

    private void showStartAnswer() {
        // Both timers stop first, so a manual finish and the countdown's onFinish give the same
        // elapsed time.
        CoundDownUtils.getInstance().stop();
        trainSgTvTime.stop();
        mUserTime = System.currentTimeMillis() - readStartTime;
        csBookContent.setVisibility(View.GONE);
        layoutResult.setVisibility(View.GONE);
        int words = 0;
        // An empty word count gives 0 words and so a speed of 0.
        if (!StringUtils.isEmpty(mBookWords))
            words = Integer.valueOf(mBookWords);
        long time = mUserTime;
        // For example, 65432 ms splits into s = 65 and ms = 432, which forms 65.432 and rounds to
        // 65.43 seconds.
        int s = (int) time / 1000;
        int ms = (int) time % 1000;
        double t = Double.valueOf(s + "." + String.format(Locale.US, "%03d", ms));
        double speedTime = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Speed = words × 60 / seconds; 1200 words in 65.43 s gives 72000 / 65.43 ≈ 1100.4,
        // truncated to 1100.
        mReadSpeed = (int) (words * 60 / speedTime);
        tvUseTime.setText(speedTime + "秒");
        tvAnswerUseTime.setText(speedTime + "秒");
        tvAnswer2UseTime.setText(speedTime + "秒");
        tvAnswerWordNumbers.setText(mBookWords + "字");
        tvAnswer2WordNumbers.setText(mBookWords + "字");
        tvWordNumbers.setText(mBookWords + "字");
        tvAnswerReadSpeed.setText(mReadSpeed + "字/分钟");
        tvAnswer2ReadSpeed.setText(mReadSpeed + "字/分钟");
        tvReadSpeed.setText(mReadSpeed + "字/分钟");
        // The first attempt and later rereads use different answer layouts.
        if (mReadNumbers >= 1) {
            layoutAnswer1.setVisibility(View.GONE);
            layoutAnswer2.setVisibility(View.VISIBLE);
        } else {
            layoutAnswer1.setVisibility(View.VISIBLE);
            layoutAnswer2.setVisibility(View.GONE);
        }
    }

    private QuickReadTestBean.DataBean getData() {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The course number plus "3" selects the asset; course "2" gives "23" and
            // limit_23.json, and any other value, null included ("null3"), falls back to
            // limit_63.json.
            String fileName = mCourse + "3";
            java.io.InputStream inputStream;
            switch (fileName) {
                case "13":
                    inputStream = getResources().getAssets().open("limit_13.json");
                    break;
                case "23":
                    inputStream = getResources().getAssets().open("limit_23.json");
                    break;
                case "33":
                    inputStream = getResources().getAssets().open("limit_33.json");
                    break;
                case "43":
                    inputStream = getResources().getAssets().open("limit_43.json");
                    break;
                case "53":
                    inputStream = getResources().getAssets().open("limit_53.json");
                    break;
                case "63":
                    inputStream = getResources().getAssets().open("limit_63.json");
                    break;
                default:
                    inputStream = getResources().getAssets().open("limit_63.json");
                    break;
            }
//            获取流
            java.io.InputStreamReader inputStreamReader = new java.io.InputStreamReader(inputStream);
            java.io.BufferedReader bufferedReader = new java.io.BufferedReader(inputStreamReader);
            String line = "";
//            里面的内容逐行读取放在StringBuilder里面
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


        // If reading failed before any text arrived, Gson returns null for the empty input, and
        // setTestBook reports that with the "未知错误" toast.
        String json = stringBuilder.toString();
        return new Gson().fromJson(json, QuickReadTestBean.DataBean.class);
    }

    /**
     * Sends the collected results; mRightRate is only filled after setAnswerResult, so the sure
     * button is meant to be reached from the result screen.
     */
    private void uploadData() {
        showLoadingDialog();
        JsonObject params = new JsonObject();
        params.addProperty("studentId", TrainUtils.getUserId());
        params.addProperty("course", mCourse);
        params.addProperty("bookName", mBookName);
        params.addProperty("words", mBookWords);
        params.addProperty("timeUse", mUserTime);
        params.addProperty("speed", mReadSpeed);
        params.addProperty("rightRate", mRightRate);
        ApiManager.getInstance().api().uploadLimitCourse(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<LimitCourseInfo>>() {
                    @Override
                    public void onNext(BaseResponse<LimitCourseInfo> p1) {
                        super.onNext(p1);
                        hideLoadingDialog();
                        // On success, other screens are told to refresh through "updateLimitEvent"
                        // and the host activity is closed; the getActivity check covers a fragment
                        // that was detached meanwhile.
                        EventBus.getDefault().post(new MessageEvent("updateLimitEvent"));
                        if (getActivity() != null) getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable p1) {
                        // Errors only hide the dialog here and leave reporting to BaseSubscriber.
                        hideLoadingDialog();
                        super.onError(p1);
                    }
                });
    }


    public void setTestBook(QuickReadTestBean.DataBean bean) {
        readTestBean = bean;
        if (bean != null) {
            mBookName = bean.getBookName();
            mBookWords = bean.wordnums;
            bookNameTv.setText(bean.getBookName());
            bookNameTv.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.getBookName());
            tvTitle1.setText(bean.getBookName());
            tvTitle2.setText(bean.getBookName());
            // The word count is shown without the "字" suffix until showStartAnswer rewrites these
            // views.
            tvAnswerWordNumbers.setText(mBookWords);
            tvAnswer2WordNumbers.setText(mBookWords);
            tvWordNumbers.setText(mBookWords);
            tvAnswerReadSpeed.setText("0字/分钟");
            tvAnswer2ReadSpeed.setText("0字/分钟");
            tvReadSpeed.setText("0字/分钟");
            setBookContent(bean.getBookContent());
            leftContentTv.setMaxLength(20, 1);
            rightContentTv.setMaxLength(20, 1);
            // setBookContent has reset curPage to 0, so an empty direction renders the first
            // spread without moving.
            changePage("");
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            layoutAnswer2.setVisibility(View.GONE);
            layoutAnswer1.setVisibility(View.GONE);
            layoutAnswer.setVisibility(View.GONE);
            layoutResult.setVisibility(View.GONE);
            // This Handler is separate from mHandler and is not cleared in onDestroy, which is why
            // the runnable first checks isAdded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    bookNameTv.setVisibility(View.GONE);
                    csBookContent.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.INVISIBLE);
                    // The base is set to now, so the elapsed difference is 0, hour is 0 and the
                    // format becomes "00:%s".
                    trainSgTvTime.setBase(SystemClock.elapsedRealtime());
                    int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
                    trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
                    trainSgTvTime.start();
                    readStartTime = System.currentTimeMillis();
                    // The countdown length comes from LimitUtils for the course and test "3"; when
                    // it runs out, reading is forced to end, and onTick does nothing.
                    CoundDownUtils.getInstance().countDown(LimitUtils.getLimitTime(mCourse, "3"), 1000, new CoundDownUtils.OnCountDown() {
                        @Override
                        public void onFinish() {
                            try {
                                showStartAnswer();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                    });
                }
            }, 2000);
        } else {
            showToast("未知错误");
        }
    }

    /**
     * Rebuilt on each setBookContent call; each entry is one two-page spread.
     */
    List<PageData> pageDataList = new ArrayList<>();

    private void setBookContent(String content) {
        // 18 characters per line are passed to TrainUtils.getBookPageList to split the text into
        // pages.
        Integer perLineCount = 18;
        // 计算每页面最多能够展示的行数
        int lineCountPerPage = ((int) ((ScreenUtils.getScreenHeight() - SizeUtils.dp2px(138)) / (leftContentTv.getLineHeight())));
        List<String> contentList = TrainUtils.getBookPageList(perLineCount, lineCountPerPage, Arrays.asList(content.split("\n")));
        // Pages pair into spreads, rounding up: 7 pages give 4 spreads, and the last one holds a
        // single page.
        totalPage = contentList.size() % 2 == 0 ? contentList.size() / 2 : contentList.size() / 2 + 1;
        pageDataList.clear();
        curPage = 0;
        for (int i = 0; i < totalPage; i++) {
            if (i == totalPage - 1) {
                // The last spread takes whatever remains, which is one or two pages; the others
                // take exactly two.
                pageDataList.add(new PageData(contentList.subList(i * 2, contentList.size())));
            } else {
                pageDataList.add(new PageData(contentList.subList(i * 2, (i + 1) * 2)));
            }
        }
    }

    /**
     * Holds the page strings of one spread, with index 0 for the left view and index 1 for the
     * optional right view.
     */
    static class PageData {
        public PageData(List<String> dataContent) {
            this.dataContent = dataContent;
        }

        List<String> dataContent;

        public List<String> getDataContent() {
            return dataContent;
        }

        public void setDataContent(List<String> dataContent) {
            this.dataContent = dataContent;
        }
    }

    private void setAnswerDetail(int i) {
        // Answering is re-enabled before the empty check, so it is on even when there are no
        // questions.
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) {
            return;
        } else {
            // The first question reloads the question list into the adapter and hides any feedback
            // banner left from an earlier run.
            if (i == 0) {
                questionAnswerAdapter.setData(readTestBean.getReadBookTests());
                tvShowRight.setVisibility(View.GONE);
                tvShowError.setVisibility(View.GONE);
            }
            QuickReadTestBean.DataBean.ReadBookTestsBean item = readTestBean.getReadBookTests().get(i);
            questionTitle.setText(item.getTitle());
            answerList.setAnswerItem(item);
            // Shows progress as position over total, for example "3/5".
            tvSerial.setText(String.format("%s/%s", String.valueOf(i + 1), readTestBean.getReadBookTests().size()));
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
        }
    }


    /**
     * Index of the spread shown, from 0 to totalPage − 1.
     */
    private int curPage = 0;
    private int totalPage;
    private NewQuestionAnswerAdapter questionAnswerAdapter;
    private QuickReadTestBean.DataBean readTestBean;
    /**
     * Index of the current question; rightAnswer counts correct answers in this quiz run.
     */
    private int curAnswerPage = 0;
    private int rightAnswer = 0;
    /**
     * Runs the delayed quiz feedback steps; cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    private boolean enAnswered = true;

    private void setAnswerResult() {
        layoutAnswer.setVisibility(View.GONE);
        layoutAnswer1.setVisibility(View.GONE);
        layoutAnswer2.setVisibility(View.GONE);
        csAnswerContent.setVisibility(View.GONE);
        csBookContent.setVisibility(View.GONE);
        // The title comes from the course number of mCourseInfo, not from mCourse.
        tvTitle.setText(getDate(mCourseInfo.course));
        tvBooKName.setText(mBookName);
        tvWordNumbers.setText(mBookWords + "字");
        // Shows the time with three decimals, while showStartAnswer shows the rounded two-decimal
        // value.
        int s = (int) mUserTime / 1000;
        int ms = (int) mUserTime % 1000;
        tvUseTime.setText(s + "." + String.format(Locale.US, "%03d", ms) + "秒");
        tvReadSpeed.setText(mReadSpeed + "字/分钟");
        // The rate divides by the adapter's item count; for example, 3 right out of 4 gives 0.75,
        // shown as "75.00%".
        float right = (float) rightAnswer / questionAnswerAdapter.getItemCount();
        String result = CommonUtils.formatFloat(right * 100, "0.00");
        tvRight.setText(String.format("%s%s", result, "%"));
        // The uploaded rate is read back from the view, so it matches the displayed text exactly.
        mRightRate = tvRight.getText().toString();
        layoutResult.setVisibility(View.VISIBLE);
    }

    /**
     * Maps course numbers "1" to "6" to lesson labels; any other string gets the "第零课" label.
     */
    private String getDate(String courseNum) {
        switch (courseNum) {
            case "1":
                return "第一课";
            case "2":
                return "第二课";
            case "3":
                return "第三课";
            case "4":
                return "第四课";
            case "5":
                return "第五课";
            case "6":
                return "第六课";
        }
        return "第零课";
    }
}
