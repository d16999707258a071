/*
 * Runs a timed reading test: a book and its questions are loaded from a bundled JSON asset chosen
 * by title, and the text is shown in two-column screens. The title shows for 2 s before the
 * chronometer starts. The finish button stops the timer, stores the reading duration and switches
 * to the question layout, where each answer is scored and followed by a delayed advance. After the
 * last question the result screen computes words per minute and the correct rate, uploads them
 * through the presenter, and queries the server for earlier scores. Paging state (curPage,
 * totalPage, pageDataList) and answering state (curAnswerPage, rightAnswer, enAnswered) are shared
 * fields, reset whenever a new book is loaded.
 */
package com.lantenix.uc.view.trial.quickread;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.bean.BaseResponse;
import com.lantenix.msg.MessageEvent;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.view.quickread.NewQuestionAnswerAdapter;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.uc.bean.TrailInfoBean;
import com.lantenix.uc.bean.TrailReadBean;
import com.lantenix.uc.contract.TrailContract;
import com.lantenix.uc.presenter.TrailPresenter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the QuickReadView for TrailPresenter, though its upload callback does nothing; the other
 * state changes come from clicks, the answer listener and EventBus messages.
 */
public class TestQuickReadFragment extends TrainBaseFragment implements TrailContract.QuickReadView {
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
    @BindView(R.id.tv_old_score)
    TextView tvOldScore;
    @BindView(R.id.tv_old_speed)
    TextView tvOldSpeed;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;

    /**
     * Created in onViewCreated with this fragment as its view; setAnswerResult uses it to upload
     * results, so it must exist before the first result screen.
     */
    private TrailPresenter presenter;
    /**
     * Book title used by getData to pick the asset; null or an unknown title selects the default
     * asset.
     */
    private String tempBook;
    //读书内容分页
    private int curPage = 0;
    /**
     * Number of two-column screens, the ceiling of the page count divided by two, set in
     * setBookContent.
     */
    private int totalPage;
    //题目布局下标
    private int curAnswerPage = 0;
    /**
     * Count of correct answers; getTestBook and the finish click reset it, and setAnswerResult
     * derives the error count and score from it.
     */
    private int rightAnswer = 0;
    /**
     * Lets only the first check of each question count: the listener clears it, and only
     * setAnswerDetail sets it again, after the feedback delay.
     */
    private boolean enAnswered = true;

    private NewQuestionAnswerAdapter questionAnswerAdapter;

    /**
     * One entry per screen, each holding one or two page strings for the left and right columns.
     */
    List<PageData> pageDataList = new ArrayList<>();

    /**
     * Runs the delayed answer feedback; onDestroy removes all its pending callbacks so none
     * touches views after the fragment is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Time of the last back press, used for the double-press exit check.
     */
    private long exitTime = 0;
    private QuickReadTestBean.DataBean readTestBean;
    /**
     * Wall-clock milliseconds at which the chronometer starts; the finish click subtracts it to
     * get readTime.
     */
    private long readStartTime;
    /**
     * Milliseconds spent reading, the divisor of the words-per-minute speed in setAnswerResult.
     */
    private long readTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trail_testing;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a non-null argument is stored; without one, tempBook stays null and getData falls
        // back to its default asset.
        if (getArguments() != null && getArguments().getString("book_name") != null) {
            tempBook = getArguments().getString("book_name");
        }
        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);
        // A horizontal list lets the adapter lay out one status cell per question in a row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        presenter = new TrailPresenter(this);
        // Loads and shows the book right away, so a book is always on screen even before any
        // quick_test message arrives.
        getTestBook();
        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {
                // Taps made while feedback is still showing are ignored, because enAnswered stays
                // false until setAnswerDetail runs for the next question.
                if (!enAnswered) {
                    return;
                } else {
                    enAnswered = false;
                    // Any question but the last advances to the next one after feedback. With 5
                    // questions, index 3 gives 3+1<5 and moves to index 4, where 4+1==5 selects
                    // the result branch instead.
                    if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {
                        if (answerList.checkAnswer()) {
                            rightAnswer = rightAnswer + 1;
                            // Status "1" marks a right answer and "2" a wrong one; the adapter is
                            // only refreshed inside the delayed runnable.
                            readTestBean.getReadBookTests().get(curAnswerPage).answerStatus = "1";
                            tvShowRight.setVisibility(View.VISIBLE);
                            // A right answer waits 2000 ms, while a wrong one waits 3000 ms so the
                            // correct answer stays readable longer.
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
                            // The error banner shows the question's right answer text from
                            // getAnswerRightA.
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
                            rightAnswer = rightAnswer + 1;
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
                    } else {
                        return;
                    }
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * A quick_test event carries the new book title in its type; reloading resets the answer
     * counters and repaginates.
     */
    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        if (event.getId().equals("quick_test")) {
            tempBook = event.getType();
            getTestBook();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_finish, R.id.tv_book_content_left, R.id.tv_book_content_right, R.id.iv_answer_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_answer_back:
            case R.id.iv_back:
                // The first press only shows a toast and stores the time; a second press within
                // 2000 ms posts gotoTrail. Presses at 0 ms and 1500 ms leave; presses at 0 ms and
                // 2500 ms just show the toast again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast("再按一次退出测试");
                    exitTime = System.currentTimeMillis();
                } else {
                    EventBus.getDefault().post(new MessageEvent("gotoTrail"));
                }
                break;
            // Stops the clock before reading the duration, then shows the first question with the
            // counters reset; setAnswerResult later reads the stopped chronometer's text.
            case R.id.iv_finish:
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
            case R.id.tv_book_content_left:
                // The left column steps back and does nothing on the first screen.
                if (curPage > 0) {
                    changePage("pre");
                }
                break;
            case R.id.tv_book_content_right:
                // The right column steps forward; on the last screen it only toasts. For a
                // single-screen book this tap reveals the finish button, which the start runnable
                // in setTestBook hid.
                if (curPage < totalPage - 1) {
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

    /**
     * The title delay in setTestBook uses its own Handler and checks isAdded instead of being
     * cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * "pre" moves back one screen, "next" moves forward, and any other value just redraws the
     * current screen, which setTestBook uses with "". The left column gets the first string, and
     * the right gets the second or is blanked when the screen has only one. Reaching the last
     * screen shows the finish button.
     */
    private void changePage(String pageStatus) {
        if (pageStatus.equals("pre")) {
            curPage--;
        } else if (pageStatus.equals("next")) {
            curPage++;
        }
        List<String> contents = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(contents.get(0));
        if (contents.size() == 1) {
            rightContentTv.setText("");
        } else {
            rightContentTv.setText(contents.get(1));
        }
        if (curPage == totalPage - 1) {
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the answer index and count before loading, so a book switched in mid-test starts its
     * questions from zero.
     */
    private void getTestBook() {
        readTestBean = new QuickReadTestBean.DataBean();
        curAnswerPage = 0;
        rightAnswer = 0;
        readTestBean = getData();
        setTestBook(readTestBean);
    }

    /**
     * Reads the asset for the current title into one string, joining lines without separators,
     * which JSON parsing does not need. On IOException the stack trace is printed and parsing
     * continues with what was read; an empty string makes Gson return null, which setTestBook
     * reports with a toast.
     */
    private QuickReadTestBean.DataBean getData() {
        StringBuilder data = new StringBuilder();
        Random random = new Random();
        try {
            InputStream stream;
            // A null title is mapped to "" because a switch on a null String throws
            // NullPointerException; "" then reaches the default case.
            switch (tempBook == null ? "" : tempBook) {
                case "我爱吃糖果":
                    stream = getResources().getAssets().open("test_1_1.json");
                    break;
                case "美丽的桥":
                    stream = getResources().getAssets().open("test_1_2.json");
                    break;
                case "好玩的大小西瓜游戏":
                    stream = getResources().getAssets().open("test_2_1.json");
                    break;
                case "有趣的小刺猬":
                    stream = getResources().getAssets().open("test_2_2.json");
                    break;
                case "幸福的批评":
                    stream = getResources().getAssets().open("test_3_1.json");
                    break;
                case "月光下的童年":
                    stream = getResources().getAssets().open("test_3_2.json");
                    break;
                case "烈日下的回忆":
                    stream = getResources().getAssets().open("test_4_1.json");
                    break;
                case "苦练-贝多芬的故事":
                    stream = getResources().getAssets().open("test_4_2.json");
                    break;
                case "有趣的“两人三足”游戏":
                    stream = getResources().getAssets().open("test_5_1.json");
                    break;
                case "野百合也有春天":
                    stream = getResources().getAssets().open("test_5_2.json");
                    break;
                case "难忘小学生活":
                    stream = getResources().getAssets().open("test_6_1.json");
                    break;
                case "向日葵":
                    stream = getResources().getAssets().open("test_6_2.json");
                    break;
                default:
                    stream = getResources().getAssets().open("test_6_2.json");
                    break;
            }
            InputStreamReader inputStreamReader = new InputStreamReader(stream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
            reader.close();
            inputStreamReader.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = data.toString();
        Gson gson = new Gson();
        QuickReadTestBean.DataBean b = gson.fromJson(json, QuickReadTestBean.DataBean.class);
        return b;
    }

    /**
     * Paginates the text and draws the first screen while it is still hidden, then shows only the
     * title for 2000 ms. The delayed runnable shows the content, hides the finish button and
     * starts the chronometer and readStartTime together, so both measure from the same moment.
     */
    public void setTestBook(QuickReadTestBean.DataBean testBean) {
        readTestBean = testBean;
        if (readTestBean != null) {
            bookNameTv.setText(testBean.getBookName());
            String bookContent = testBean.getBookContent();
            setBookContent(bookContent);
            leftContentTv.setMaxLength(20, 1);
            rightContentTv.setMaxLength(20, 1);
            changePage("");
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            bookNameTv.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the UI work when the fragment was detached during the delay.
                    if (!isAdded()) return;
                    bookNameTv.setVisibility(View.GONE);
                    csBookContent.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.INVISIBLE);
                    trainSgTvTime.setBase(SystemClock.elapsedRealtime());
                    // Computed just after setBase, so the elapsed time is about zero and hour is
                    // 0, which makes the format string "00:%s".
                    int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
                    trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
                    trainSgTvTime.start();
                    readStartTime = System.currentTimeMillis();
                }
            }, 2000);

        } else {
            showToast("未知错误");
        }
    }

    /**
     * Splits the text on newlines and asks TrainUtils for page strings, passing 18 and the number
     * of lines per page. That number is the screen height minus 138dp, integer-divided by the line
     * height: 1920 px minus 414 px (138dp at density 3) over 60 px gives 25.
     */
    private void setBookContent(String bookContent) {
        String[] bookContents = bookContent.split("\n");
        List<String> bookPageData = TrainUtils.getBookPageList(18, (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(138)) / leftContentTv.getLineHeight(), Arrays.asList(bookContents));
        // Pages are paired into screens: 5 pages give totalPage 3, with screens [0,1], [2,3] and
        // [4], the last taking whatever remains.
        if (bookPageData.size() % 2 == 0) {
            totalPage = bookPageData.size() / 2;
        } else {
            totalPage = bookPageData.size() / 2 + 1;
        }
        // Clearing the list and resetting curPage lets a reloaded book replace the previous
        // pagination entirely.
        pageDataList.clear();
        curPage = 0;
        for (int i = 0; i < totalPage; i++) {
            if (i == totalPage - 1) {
                pageDataList.add(new PageData(bookPageData.subList(i * 2, bookPageData.size())));
            } else {
                pageDataList.add(new PageData(bookPageData.subList(i * 2, (i + 1) * 2)));
            }
        }
    }

    /**
     * Fills the result screen. The time comes from the chronometer text split on ":", with the
     * first two fields taken as minutes and seconds, and the error count is the question count
     * minus rightAnswer.
     */
    private void setAnswerResult() {
        tvName.setText(readTestBean.getBookName());
        tvNumbers.setText(String.format("文章字数:%s字", readTestBean.wordnums));
        tvRights.setText(String.format("回答正确:%s题", String.valueOf(rightAnswer)));
        String[] timeStrs = trainSgTvTime.getText().toString().split(":");
        int fen = Integer.parseInt(timeStrs[0]);
        int miao = Integer.parseInt(timeStrs[1]);
        String timer = String.format("%s%s%s%s", String.valueOf(fen), "分", String.valueOf(miao), "秒");
        tvTimes.setText(String.format("阅读时间:%s", timer));
        tvError.setText(String.format("回答错误:%s题", String.valueOf(readTestBean.getReadBookTests().size() - rightAnswer)));
        int readSecond = 0;
        if (readTestBean != null && !TextUtils.isEmpty(readTestBean.wordnums)) {
            // Words per minute is the word count over readTime in ms, times 60000: 1200 words read
            // in 240000 ms gives 1200 / 240000 * 60000 = 300.
            readSecond = (int) ((float) Integer.valueOf(readTestBean.wordnums) / readTime * 60000.0F);
        }

        tvSpeed.setText(String.format("%s字/分钟", String.valueOf(readSecond)));
        // The rate divides by the adapter's item count, holding the question list set in
        // setAnswerDetail: 4 right of 5 gives "80.00".
        String rightRate = CommonUtils.formatFloat((float) rightAnswer / (float) questionAnswerAdapter.getItemCount() * 100, "0.00");
        tvScore.setText(String.format("%s%s", rightRate, "%"));
        //参测结束判断是否匹配到入学前成绩，匹配到就展示，否则隐藏。
        //上传数据
        if(TrainUtils.getTrialStudentInfo()!=null){
            TrailInfoBean info = TrainUtils.getTrialStudentInfo();
            // The computed speed and rate are uploaded together with the student fields and the
            // school code and grade from TrainUtils.
            presenter.addQuickRead("2",TrainUtils.getTrialSchoolCode(),info.school,TrainUtils.getTrialSchoolGrade(),info.year,info.phone,info.name,String.valueOf(readSecond),rightRate);
            getTrailTest(info.phone,TrainUtils.getTrialSchoolCode());
        }
    }

    /**
     * Re-enables answering first, so even a null or empty question list leaves the listener
     * usable. Index 0 also clears both feedback banners left from an earlier run. The serial reads
     * as position over total, such as "3/5".
     */
    private void setAnswerDetail(int page) {
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) {
            return;
        }
        if (page == 0) {
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }
        QuickReadTestBean.DataBean.ReadBookTestsBean testsBean = readTestBean.getReadBookTests().get(page);
        questionTitle.setText(testsBean.getTitle());
        answerList.setAnswerItem(testsBean);
        tvSerial.setText(String.format("%s/%s", String.valueOf(page + 1), readTestBean.getReadBookTests().size()));
        // Re-sending the list on every question refreshes the adapter's per-question status row.
        questionAnswerAdapter.setData(readTestBean.getReadBookTests());
    }

    /**
     * Holds one screen's page strings: two, or one on an odd-sized last screen; changePage only
     * reads it.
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
     * The upload outcome is ignored, and the result screen does not depend on it.
     */
    @Override
    public void onAddQuickRead(boolean status, String msg) {

    }

    /**
     * Posts phone and school code as a JSON body, runs the request on the IO scheduler and handles
     * the reply on the main thread, with a loading dialog in between.
     */
    private void getTrailTest(String phone, String schoolCode) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("schoolCode", schoolCode);
        ApiManager.getInstance().api().getTrailInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<TrailReadBean>>() {
                    @Override
                    public void onNext(BaseResponse<TrailReadBean> trailReadBeanBaseResponse) {
                        super.onNext(trailReadBeanBaseResponse);
                        hideLoadingDialog();
                        // Only success "true" with code "0" counts. A null data object returns
                        // early, leaving the earlier-score views as they were.
                        if (trailReadBeanBaseResponse.success.equals("true") && trailReadBeanBaseResponse.code.equals("0")) {
                            if (trailReadBeanBaseResponse.data == null) {
                                return;
                            }
                            tvOldScore.setVisibility(View.VISIBLE);
                            tvOldSpeed.setVisibility(View.VISIBLE);
                            mIvNoData.setVisibility(View.GONE);
                            TrailReadBean data = trailReadBeanBaseResponse.data;
                            // A record without a name counts as no earlier result, so the
                            // old-score fields are hidden and the no-data image is shown.
                            if(data.name==null){
                                tvOldScore.setVisibility(View.GONE);
                                tvOldSpeed.setVisibility(View.GONE);
                                mIvNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Replaces the book title that setAnswerResult put in tvName with the
                            // name from the response.
                            tvName.setText(data.name);
                            if (data.readScore != null) {
                                tvOldScore.setText(String.format("正确率:%s%s", data.readScore, "%"));
                            }
                            if (data.readSpeed != null) {
                                tvOldSpeed.setText(String.format("阅读速度:%s字/分钟", String.valueOf(data.readSpeed)));
                            }
                        } else {
                            // A failed response hides the old-score fields, shows the no-data
                            // image and tells the user the lookup failed.
                            tvOldScore.setVisibility(View.GONE);
                            tvOldSpeed.setVisibility(View.GONE);
                            mIvNoData.setVisibility(View.VISIBLE);
                            showToast("获取入学前成绩失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        mIvNoData.setVisibility(View.VISIBLE);
                        showToast("获取入学前成绩失败");
                    }
                });
    }

}
