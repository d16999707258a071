/*
 * Runs a timed reading trial: a book and its eight questions are read from a JSON asset chosen by
 * the trial grade, the title shows for two seconds, then the text is paged two columns at a time
 * while a chronometer runs. Tapping finish stops the clock, stores the reading time and switches
 * to the quiz. There each checked answer marks a progress icon and, after a short delay, moves
 * curAnswerPage on. After the eighth question the result panel shows counts, time, speed and
 * correct rate, and the figures go to TrailPresenter. Reading uses curPage, totalPage and
 * pageDataList; the quiz uses curAnswerPage, rightAnswer and enAnswered; mHandler holds the
 * pending feedback callbacks.
 */
package com.lantenix.uc.view.trial.quickread;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.uc.bean.TrailInfoBean;
import com.lantenix.uc.contract.TrailContract;
import com.lantenix.uc.presenter.TrailPresenter;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.ResourceHelper;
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

import org.greenrobot.eventbus.EventBus;

public class TQuickReadTestFragment extends TrainBaseFragment implements TrailContract.QuickReadView {

    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.iv_1)
    ImageView iV1;
    @BindView(R.id.iv_2)
    ImageView iV2;
    @BindView(R.id.iv_3)
    ImageView iV3;
    @BindView(R.id.iv_4)
    ImageView iV4;
    @BindView(R.id.iv_5)
    ImageView iV5;
    @BindView(R.id.iv_6)
    ImageView iV6;
    @BindView(R.id.iv_7)
    ImageView iV7;
    @BindView(R.id.iv_8)
    ImageView iV8;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.tv_errors)
    TextView tvError;
    @BindView(R.id.tv_time)
    TextView tvTimes;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_show_error)
    TextView tvShowError;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    //当前页
    private int curPage = 0;
    /**
     * Index into getReadBookTests, from 0 to 7. It is reset to 0 in getTestBook and advanced only
     * inside the delayed feedback runnables.
     */
    private int curAnswerPage = 0;
    private int totalPage;//整本书的总页数
    private QuickReadTestBean.DataBean readTestBean;
    /**
     * Count of correct answers; the error count shown later is derived as 8 minus this value.
     */
    private int rightAnswer = 0;
    private TrailPresenter presenter;
    /**
     * Milliseconds between readStartTime and the finish tap; it is the divisor in the
     * reading-speed formula.
     */
    private long readTime ;//阅读时间
    private long readStartTime;//阅读开始时间
    /**
     * 页面数据集合
     */
    List<PageData> pageDataList = new ArrayList<>();
    /**
     * Gate against repeated checks. The first check on a question clears it, and only
     * setAnswerData1 sets it again, so taps during the 2 or 3 second feedback delay are ignored.
     */
    private boolean enAnswered = true;

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created before any result can be submitted from setAnswerResult.
        presenter = new TrailPresenter(this);
        getTestBook();
        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener(){
            @Override
            public void onChecked() {
                // A check that arrives while feedback for the previous one is still pending does
                // nothing.
                if(!enAnswered) return;
                enAnswered = false;
                // For questions 0 to 6 these blocks only set the matching progress icon; control
                // then falls through to the shared advance step below.
                if (curAnswerPage == 0) {
                    if (answerList.checkAnswer()) {
                        iV1.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV1.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                if (curAnswerPage == 1) {
                    if (answerList.checkAnswer()) {
                        iV2.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV2.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                if (curAnswerPage == 2) {
                    if (answerList.checkAnswer()) {
                        iV3.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV3.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                if (curAnswerPage == 3) {
                    if (answerList.checkAnswer()) {
                        iV4.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV4.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                if (curAnswerPage == 4) {
                    if (answerList.checkAnswer()) {
                        iV5.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV5.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                if (curAnswerPage == 5) {
                    if (answerList.checkAnswer()) {
                        iV6.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV6.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                if (curAnswerPage == 6) {
                    if (answerList.checkAnswer()) {
                        iV7.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                    } else {
                        iV7.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                    }
                }
                // The last question does not advance. Its delayed runnable swaps the answer layout
                // for the result panel and fills it, and the return skips the shared step.
                if (curAnswerPage == 7) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        tvShowRight.setVisibility(View.VISIBLE);
                        iV8.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_right));
                        // A right answer waits 2000 ms; a wrong one waits 3000 ms so the correct
                        // answer text stays readable longer.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutAnswer.setVisibility(View.GONE);
                                layoutResult.setVisibility(View.VISIBLE);
                                setAnswerResult();
                            }
                        },2000);
                    } else {
                        tvShowError.setVisibility(View.VISIBLE);
                        tvShowError.setText(String.format("很遗憾，回答错误\n 正确答案:%s", readTestBean.getReadBookTests().get(curAnswerPage).getAnswerRightA()));
                        iV8.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_trail_error));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutAnswer.setVisibility(View.GONE);
                                layoutResult.setVisibility(View.VISIBLE);
                                setAnswerResult();
                            }
                        },3000);
                    }
                    return;
                }
                // Shared step for questions 0 to 6: count a right answer, show feedback, then
                // after the delay hide it, advance the index and show the next question.
                if (answerList.checkAnswer()) {
                    rightAnswer++;
                    tvShowRight.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            curAnswerPage++;
                            tvShowRight.setVisibility(View.GONE);
                            setAnswerData1(curAnswerPage);
                        }
                    }, 2000);
                } else {
                    tvShowError.setVisibility(View.VISIBLE);
                    // The correct answer text is taken from the current question before the
                    // delayed runnable increments the index.
                    tvShowError.setText(String.format("很遗憾，回答错误\n 正确答案:%s", readTestBean.getReadBookTests().get(curAnswerPage).getAnswerRightA()));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            curAnswerPage++;
                            tvShowError.setVisibility(View.GONE);
                            setAnswerData1(curAnswerPage);
                        }
                    }, 3000);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trail_quickread;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, the book is reloaded and the trial restarts from
        // the title, with the quiz counters reset.
        super.onHiddenChanged(hidden);
        if (isAdded()) {
            if (!hidden) {
                getTestBook();
            }
        }
    }

    /**
     * Time of the last back tap. A second tap within 2000 ms of it leaves the trial; a slower one
     * only shows the hint again.
     */
    private long exitTime = 0;

    /**
     * The left and right book columns act as page-back and page-forward areas; finish starts the
     * quiz and either back icon needs a double tap.
     */
    @OnClick({R.id.tv_book_content_right, R.id.tv_book_content_left, R.id.iv_finish, R.id.iv_back, R.id.iv_answer_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_book_content_left://上一页
                if (curPage > 0) {
                    changePage("pre");
                } else {
                    showToast("已经是第一页了");
                }
                break;
            case R.id.tv_book_content_right://下一页
                if (curPage < (totalPage - 1)) {
                    changePage("next");
                } else {
                    showToast("已经是最后一页了");
                    // A one-page book never reaches the reveal inside changePage after the title
                    // delay hides the finish icon, so it is shown here instead.
                    if (totalPage == 1) {
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_finish://读完
                trainSgTvTime.stop();
                // readTime is measured with the wall clock from readStartTime, not from the
                // chronometer.
                readTime = System.currentTimeMillis() - readStartTime; //记录阅读时间
                csBookContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);
                csAnswerContent.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.VISIBLE);
                // Starts the quiz at curAnswerPage, which getTestBook has reset to 0, so
                // setAnswerData1 also clears all progress icons.
                setAnswerData1(curAnswerPage);
                break;
            case R.id.iv_back:
            case R.id.iv_answer_back://返回
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showToast("再按一次退出试学");
                    exitTime = System.currentTimeMillis();
                } else {
                    // Leaving the trial is done by posting a "gotoTrail" event rather than by
                    // acting on the fragment directly.
                    EventBus.getDefault().post(new MessageEvent("gotoTrail"));
                }
                break;
        }
    }

    //翻页
    private void changePage(String changeType) {
        // Any other type, such as the empty string used by setTestBook, leaves curPage unchanged
        // and only redraws the current page.
        if (changeType.equals("pre")) {
            curPage--;
        } else if (changeType.equals("next")) {
            curPage++;
        }
        // Each page holds one or two column strings. Only the last page can hold one, and the
        // right column is then blanked.
        List<String> dataContent = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(dataContent.get(0));
        if (dataContent.size() == 1) {
            rightContentTv.setText("");
        } else {
            rightContentTv.setText(dataContent.get(1));
        }
        // The finish icon appears once the reader reaches the last page.
        if (curPage == (totalPage - 1)) {
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }


    private void getTestBook() {
        readTestBean = new QuickReadTestBean.DataBean();
        curAnswerPage = 0;
        rightAnswer = 0;

        // getData replaces the empty bean created above; setTestBook skips all display work when
        // the result is null.
        readTestBean =  getData();
        setTestBook(readTestBean);
    }

    private void setTestBook(QuickReadTestBean.DataBean readTestBean) {

        if (readTestBean != null) {
            bookNameTv.setText(readTestBean.getBookName());
            setBookContent(readTestBean.getBookContent());
            leftContentTv.setMaxLength(20, 1);
            rightContentTv.setMaxLength(20, 1);
            // Draws page 0, because setBookContent has just reset curPage.
            changePage("");
            bookNameTv.setVisibility(View.VISIBLE);
            // Reading and quiz areas stay hidden while the title is shown alone for the delay
            // below.
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            /**
             * 显示书名时展示2秒，开始读书
             */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        bookNameTv.setVisibility(View.GONE);
                        csBookContent.setVisibility(View.VISIBLE);
                        mIvFinish.setVisibility(View.INVISIBLE);
                        // The base is set to the current elapsed time just before the hour is
                        // computed, so the difference is about 0 ms, the hour is 0 and the format
                        // prefix is "00:".
                        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
                        int hour = (int) ((SystemClock
                                .elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
                        trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
                        trainSgTvTime.start();
                        //记录阅读起始时间
                        readStartTime = System.currentTimeMillis();
                    }
                }
            }, 2000);
        }
    }


    //设置文章
    private void setBookContent(String bookContent) {

        // The text is split into lines and laid out into columns. The lines per column come from
        // the screen height minus 138 dp, divided by the left column's line height; for example
        // (1920 − 414) / 60 gives 25 lines with integer division.
        List<String> onePageBookList = TrainUtils.getBookPageList(18, (ScreenUtils.getScreenHeight() - SizeUtils.dp2px
                (138)) / leftContentTv.getLineHeight(), Arrays.asList(bookContent.split("\n")));
        //整本书需要用多少页来展示
        totalPage = onePageBookList.size() % 2 == 0 ? onePageBookList.size() / 2 : (onePageBookList.size() / 2 + 1);
        // Clearing the list and resetting curPage lets a reload from onHiddenChanged start at the
        // first page.
        pageDataList.clear();
        curPage = 0;
        for (int i = 0; i < totalPage; i++) {
            if (i == (totalPage - 1)) {
                // The last page takes every remaining column, which is one or two.
                pageDataList.add(new PageData(onePageBookList.subList(i * 2, onePageBookList.size())));
            } else {
                pageDataList.add(new PageData(onePageBookList.subList(i * 2, (i + 1) * 2)));
            }

        }
    }

    /**
     * Holds the delayed quiz feedback callbacks so that onDestroy can remove them together.
     */
    private Handler mHandler = new Handler();


    private void setAnswerResult() {
        if (TrainUtils.getTrialStudentInfo() != null) {
            tvName.setText(String.format("%s的成绩", TrainUtils.getTrialStudentInfo().name));
        }
        tvNumbers.setText(String.format("文章字数:%s字", readTestBean.wordnums));
        tvRights.setText(String.format("回答正确:%s题", String.valueOf(rightAnswer)));//回答正确
        // The reading time is read back from the chronometer text, which must be two numeric
        // fields split by ':'. For example "02:35" gives 2 minutes and 35 seconds.
        String[] s = trainSgTvTime.getText().toString().split(":");
        int min = Integer.parseInt(s[0]);
        int sec = Integer.parseInt(s[1]);
        String time = String.format("%s%s%s%s", String.valueOf(min), "分", String.valueOf(sec), "秒");
        tvTimes.setText(String.format("阅读时间:%s", time));
        tvError.setText(String.format("回答错误:%s题", String.valueOf(8 - rightAnswer)));//回答错误
        //阅读速度
        int speed = 0;
        if (readTestBean != null && !TextUtils.isEmpty(readTestBean.wordnums)) {
            float w = Integer.valueOf(readTestBean.wordnums);
            // Words per minute: words divided by milliseconds, times 60000. For example 1200 words
            // read in 180000 ms gives 1200 / 180000 × 60000 = 400.
            speed = (int) (w / readTime * 60000);
        }
        tvSpeed.setText(String.format("阅读速度:%s字/分钟", String.valueOf(speed)));

        //正确率
        String score = CommonUtils.formatFloat(rightAnswer / 8f * 100,"0.00");
        tvScore.setText(String.format("正确率:%s%s",score,"%"));


        // Results are submitted only when trial student info exists, and they use the same speed
        // and score values that are shown.
        if (TrainUtils.getTrialStudentInfo() != null) {
            TrailInfoBean bean = TrainUtils.getTrialStudentInfo();
            presenter.addQuickRead("1", TrainUtils.getTrialSchoolCode(), bean.school, TrainUtils.getTrialSchoolGrade()
                    , bean.year, bean.phone, bean.name, String.valueOf(speed), score);
        }
    }


    @Override
    public void onAddQuickRead(boolean status, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending feedback runnables so that none of them touches views after the fragment
        // is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    private QuickReadTestBean.DataBean getData() {
        QuickReadTestBean.DataBean bean;
        InputStream inputStream;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The asset file depends on the grade string: "3" to "6" each select their own file,
            // and any other value falls back to readbook.json.
            if (TrainUtils.getTrialSchoolGrade().equals("3")) {
                inputStream = getResources().getAssets().open("gradesan.json");
            } else if (TrainUtils.getTrialSchoolGrade().equals("4")) {
                inputStream = getResources().getAssets().open("gradesi.json");
            } else if (TrainUtils.getTrialSchoolGrade().equals("5")) {
                inputStream = getResources().getAssets().open("gradewu.json");
            } else if (TrainUtils.getTrialSchoolGrade().equals("6")) {
                inputStream = getResources().getAssets().open("gradeliu.json");
            } else {
                inputStream = getResources().getAssets().open("readbook.json");
            }
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            // Lines are joined without separators, which leaves the JSON structure intact, since
            // newlines are only whitespace between its tokens.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String s = stringBuilder.toString();
        bean = new Gson().fromJson(s, QuickReadTestBean.DataBean.class);
        return bean;
    }

    private void setAnswerData1(int i) {
        // Answering is re-enabled before the early return, so a quiz without questions leaves the
        // gate open.
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0) return;
        QuickReadTestBean.DataBean.ReadBookTestsBean item =
            readTestBean.getReadBookTests().get(i);
        questionTitle.setText(item.getTitle());
        answerList.setAnswerItem(item);
        // Question 0 begins a fresh quiz. All eight progress icons go back to the undone image and
        // both feedback texts are hidden, which clears any earlier run.
        if (i == 0) {
            tvSerial.setText("1/8");
            iV1.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV2.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV3.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV4.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV5.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV6.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV7.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            iV8.setImageDrawable(ResourceHelper.getDrawable(R.drawable.img_bg_trail_un_done));
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }
        // The counter label for question i is "(i+1)/8"; the quiz always assumes eight questions.
        if (i == 1) {
            tvSerial.setText("2/8");
        }
        if (i == 2) {
            tvSerial.setText("3/8");
        }
        if (i == 3) {
            tvSerial.setText("4/8");
        }
        if (i == 4) {
            tvSerial.setText("5/8");
        }
        if (i == 5) {
            tvSerial.setText("6/8");
        }
        if (i == 6) {
            tvSerial.setText("7/8");
        }
        if (i == 7) {
            tvSerial.setText("8/8");
        }
    }

    /**
     * One book page: the column strings shown in the left and right BookView, held as a sublist of
     * the full column list.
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
}
