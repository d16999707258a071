/*
 * Runs a timed reading step followed by a quiz for homework. It fetches a test book through the
 * presenter, splits the text into two-column pages and times the reading. It then asks the book's
 * questions one at a time and scores reading speed and accuracy. Control passes from getTestBook
 * to the onGetTestBookStudentId callback, which builds the pages with setBookContent and shows
 * them with changePage. The finish tap starts the quiz through setAnswerDetail, and after the last
 * answer setAnswerResult sets the bottom button's label. That label then decides whether another
 * book is loaded or completion is reported, while passNum carries over across rounds.
 */
package com.lantenix.homework.view;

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
import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.testing.bean.QuickReadTestBean;
import com.lantenix.testing.contract.QuickReadTestContract;
import com.lantenix.testing.presenter.QuickReadTestPresenter;
import com.lantenix.testing.view.quickread.NewQuestionAnswerAdapter;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHQuickReadFragment extends TrainBaseFragment implements QuickReadTestContract.ReadView, HomeworkTrain2Activity.OnQuickReadTrain {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.layout_book)
    LinearLayout bookLayout;
    @BindView(R.id.tv_book_name)
    TextView bookNameTv;
    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.question_title_tv)
    TextView questionTitle;
    @BindView(R.id.iv_answer_back)
    ImageView mIvABack;
    @BindView(R.id.question_answer_list)
    TrialAnswerRagdioGroup answerList;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.btn_next_test)
    Button nextTestBtn;
    @BindView(R.id.tv_show_right)
    TextView tvShowRight;
    @BindView(R.id.tv_show_error)
    TextView tvShowError;

    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.cs_answer_content)
    ConstraintLayout csAnswerContent;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.tv_errors)
    TextView tvError;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView tvTimes;
    @BindView(R.id.layout_answer)
    ConstraintLayout layoutAnswer;
    @BindView(R.id.layout_result)
    ConstraintLayout layoutResult;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    /**
     * Created in onViewCreated before getTestBook is called, so it exists before any callback
     * arrives.
     */
    private QuickReadTestPresenter presenter;
    private NewQuestionAnswerAdapter questionAnswerAdapter;
    /**
     * curPage and totalPage track the reading pages; curAnswerPage indexes the current question in
     * readTestBean's test list; rightAnswer counts correct answers in the current quiz and is
     * reset when the quiz starts.
     */
    private int curPage = 0,curAnswerPage = 0,rightAnswer = 0, totalPage;
    /**
     * Cleared on the first check of a question and set again in setAnswerDetail, so taps during
     * the feedback delay are ignored.
     */
    private boolean enAnswered = true;
    /**
     * Runs the delayed answer-feedback transitions; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();
    private QuickReadTestBean.DataBean readTestBean;
    List<PageData> pageDataList = new ArrayList<>();
    /**
     * readStartTime is reset when reading starts; readTime is the span up to the finish tap, and
     * the reading speed is based on it.
     */
    private long readStartTime, readTime;

    /**
     * Number of passed rounds needed before the submit label appears; set by setQuickReadParams.
     * While it stays -1, passNum (which starts at 0 and only grows) never equals it, so every pass
     * offers another book.
     */
    private int trainNums = -1;
    /**
     * Words-per-minute threshold that the reading speed must strictly exceed for a pass.
     */
    private int minSpeed=200;

    /**
     * Passed rounds so far; it is not reset when a new book is loaded.
     */
    private int passNum = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readStartTime = System.currentTimeMillis();
        questionAnswerAdapter = new NewQuestionAnswerAdapter(getContext());
        mRecyclerView.setAdapter(questionAnswerAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        presenter = new QuickReadTestPresenter(this);
        getTestBook();
        answerList.setOnCheckedListener(new TrialAnswerRagdioGroup.OnCheckedListener() {
            @Override
            public void onChecked() {
                // Drops repeat checks until setAnswerDetail re-enables answering for the next
                // question.
                if (!enAnswered){
                    return;
                }
                enAnswered = false;
                if (readTestBean == null || readTestBean.getReadBookTests() == null){
                    return;
                }
                // Any question before the last one: record the result, show feedback, then advance
                // to the next question after the delay.
                if (curAnswerPage + 1 < readTestBean.getReadBookTests().size()) {
                    if (answerList.checkAnswer()) {
                        rightAnswer++;
                        // "1" marks a correct answer and "2" a wrong one on the bean, and the
                        // adapter is refreshed in the delayed runnable.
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
                        // The message says the answer is wrong and appends the bean's right
                        // answer; it stays up for 3000 ms, longer than the 2000 ms for a correct
                        // answer.
                        tvShowError.setText(String.format("很遗憾，回答错误\n 正确答案:%s",readTestBean.getReadBookTests().get(curAnswerPage).getAnswerRightA()));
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
                }else if (curAnswerPage + 1 == readTestBean.getReadBookTests().size()) {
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
                        tvShowError.setText(String.format("很遗憾，回答错误\n 正确答案:%s",readTestBean.getReadBookTests().get(curAnswerPage).getAnswerRightA()));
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

    @OnClick({R.id.iv_back, R.id.iv_answer_back,R.id.tv_book_content_left,R.id.tv_book_content_right,R.id.btn_next_test, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_answer_back:
                // Notifies listeners to refresh the test list before leaving the screen.
                MessageEvent updateQuickReadList = new MessageEvent("updateReadTestList");
                EventBus.getDefault().post(updateQuickReadList);
                back();
                break;
            case R.id.tv_book_content_left:
                // The left column acts as a previous-page tap zone; these checks keep curPage
                // within 0..totalPage-1 before changePage indexes pageDataList.
                if (curPage > 0){
                    changePage("pre");
                }else {
                    showToast("已经是第一页了");
                }
                break;

            case R.id.tv_book_content_right:
                if (curPage < totalPage - 1){
                    changePage("next");
                }else {
                    showToast("已经是最后一页了");
                    // For a one-page book, the initial changePage shows the finish icon, but the
                    // reading-start runnable hides it again, so this tap is the only way to bring
                    // it back.
                    if (totalPage == 1){
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.btn_next_test:
                // The label set in setAnswerResult decides the action, so these strings must match
                // those labels exactly.
                switch (nextTestBtn.getText().toString()){
                    case "恭喜,再读一篇":
                    case "很遗憾,再试一次":
                        getTestBook();
                        break;
                    case "提交答案":
                        // Measured from the latest reading start to this tap, saved in whole
                        // seconds under the "padbook5" key, and then the activity is told to move
                        // on.
                        readTime = System.currentTimeMillis() - readStartTime;
                        TrainUtils.saveHomeTime("padbook5", (int) (readTime/1000));
                        EventBus.getDefault().post(new MessageEvent("nextHomeworkQuestion"));
                        break;
                }
                break;

            case R.id.iv_finish:
                // Stops the reading clock and records readTime, which setAnswerResult divides the
                // word count by.
                trainSgTvTime.stop();
                readTime = System.currentTimeMillis() - readStartTime;
                //开始答题
                csBookContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);
                csAnswerContent.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.VISIBLE);
                // Starting at question 0 makes setAnswerDetail reload the adapter and hide any
                // feedback left from an earlier round.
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
            // Drops pending feedback runnables so they do not touch views after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * "pre" and "next" move one page; any other action, such as "", redraws the current page
     * without moving.
     */
    private void changePage(String action){
        if (action.equals("pre")){
            curPage--;
        }else if (action.equals("next")){
            curPage++;
        }
        List<String> lists = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(lists.get(0));
        // The last page can hold a single column when the column count is odd, so the right column
        // is blanked.
        if (lists.size() == 1){
            rightContentTv.setText("");
        }else {
            rightContentTv.setText(lists.get(1));
        }
        // Reaching the last page reveals the finish icon that starts the quiz.
        if (curPage == totalPage - 1 ){
            mIvFinish.setVisibility(View.VISIBLE);
        }

    }

    private void getTestBook() {
        String studentId = TrainUtils.getUserId();
        if (!TextUtils.isEmpty(studentId)) {
            presenter.getTestBookStudentId(studentId);
        } else {
            // With no user id there is no request, and the null bean leads to the error toast in
            // the callback.
            onGetTestBookStudentId(null);
        }
    }

    @Override
    public void onGetTestBookStudentId(QuickReadTestBean.DataBean bean) {
        // Stored even when null, so the quiz code sees the missing book through its own null
        // checks.
        readTestBean = bean;
        if (bean != null){
            bookNameTv.setText(bean.getBookName());
            setBookContent(bean.getBookContent());
            leftContentTv.setMaxLength(20,1);
            rightContentTv.setMaxLength(20,1);
            //显示第一页
            changePage("");
            csBookContent.setVisibility(View.GONE);
            csAnswerContent.setVisibility(View.GONE);
            // Only the book title is shown at first, and the text pages appear after the 2000 ms
            // delay below.
            bookNameTv.setVisibility(View.VISIBLE);

            // This is a new Handler rather than mHandler, so onDestroy does not cancel it; the
            // isAdded check keeps it from touching views once the fragment is detached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        //开始阅读并计时
                        bookNameTv.setVisibility(View.GONE);
                        csBookContent.setVisibility(View.VISIBLE);
                        mIvFinish.setVisibility(View.INVISIBLE);
                        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
                        // Computed right after setBase, so the elapsed time is about 0 and the
                        // format becomes "00:%s".
                        int minute = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
                        trainSgTvTime.setFormat("0" + String.valueOf(minute) + ":%s");
                        trainSgTvTime.start();
                        // The reading time restarts here, so the 2000 ms of title display is not
                        // counted.
                        readStartTime = System.currentTimeMillis();
                    }
                }
            }, 2000);

        } else {
            showToast("未知错误");
        }
    }

    private void setBookContent(String bookContent){
        //按换行符拆分正文并分页，每页两栏
        List<String> bookContents = TrainUtils.getBookPageList(18, (ScreenUtils.getScreenHeight()- SizeUtils.dp2px(138))/ leftContentTv.getLineHeight(), Arrays.asList(bookContent.split("\n")));

        // Two columns make one page, rounding up, so 5 columns give 3 pages and the last page
        // holds one column.
        totalPage = (bookContents.size() % 2 ==0?bookContents.size()/2:bookContents.size()/2 + 1 );
        pageDataList.clear();
        curPage = 0;
        for (int i = 0; i < totalPage; i++) {
            if ( i == totalPage - 1){
                // The last page takes whatever remains, one or two columns, so subList never runs
                // past the end.
                PageData pageData = new PageData(bookContents.subList(i * 2, bookContents.size()));
                pageDataList.add(pageData);
            }else {
                // subList returns views backed by bookContents, and each page covers columns 2i
                // and 2i+1.
                PageData pageData = new PageData(bookContents.subList(i * 2, (i+1) * 2));
                pageDataList.add(pageData);
            }

        }



    }

    @Override
    public void setQuickReadParams(String trainType, String level, int num) {
        // The minimum speed is parsed from the level argument. A non-numeric value throws
        // NumberFormatException.
        minSpeed = Integer.parseInt(level);
        // Read by setAnswerResult as the number of passes needed before the submit label appears.
        trainNums = num;
    }

    private void setAnswerResult() {
        tvName.setText(readTestBean.getBookName());
        tvNumbers.setText(String.format("文章字数:%s字", readTestBean.wordnums));
        tvRights.setText(String.format("回答正确:%s题", String.valueOf(rightAnswer)));

        //时间格式处理
        String[] timeArray = trainSgTvTime.getText().toString().split(":");
        int minute = Integer.parseInt(timeArray[0]);
        int second = Integer.parseInt(timeArray[1]);
        String formatTime = String.format("%s%s%s%s", String.valueOf(minute), "分", String.valueOf(second), "秒");

        tvTimes.setText(String.format("阅读时间:%s", formatTime));
        tvError.setText(String.format("回答错误:%s题", String.valueOf(readTestBean.getReadBookTests().size() - rightAnswer)));

        int speed = 0;
        if (readTestBean != null && !TextUtils.isEmpty(readTestBean.wordnums)){
            // Words per millisecond scaled to per minute: 1200 words in 240000 ms gives 1200 /
            // 240000 × 60000 = 300.
            speed =(int) ((float) Integer.valueOf(readTestBean.wordnums) / readTime * 60000.0F);
        }

        tvSpeed.setText(String.format("阅读速度:%s字/分钟", String.valueOf(speed)));

        // The accuracy is out of the adapter's item count, so 3 right out of 5 gives "60.00".
        String rightRate = CommonUtils.formatFloat((float)rightAnswer / questionAnswerAdapter.getItemCount() * 100,"0.00");
        tvScore.setText(String.format("正确率:%s%s", rightRate, "%"));

        // Both limits are strict: a speed equal to minSpeed or an accuracy of exactly 50.00 counts
        // as a fail, and a fail leaves passNum unchanged.
        if (speed > minSpeed && Float.parseFloat(rightRate) > 50) {
            passNum++;
            // Hitting the required number of passes switches the button to submit, and the
            // onViewClicked handler then saves the time and reports completion.
            if (passNum == trainNums){
                SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                nextTestBtn.setText("提交答案");
                nextTestBtn.setBackgroundResource(R.drawable.img_submit_answer);
            }else {
                SoundPoolUtil.getInstance().play(SoundPoolUtil.rightId);
                nextTestBtn.setText("恭喜,再读一篇");
                nextTestBtn.setBackgroundResource(R.drawable.img_pass_again);
            }

        } else {
            SoundPoolUtil.getInstance().play(SoundPoolUtil.wrongId);
            nextTestBtn.setText("很遗憾,再试一次");
            nextTestBtn.setBackgroundResource(R.drawable.img_error_again);
        }
    }

    private void setAnswerDetail(int position) {
        // Re-enables answering first, so the early return below still leaves the answer group
        // responsive.
        enAnswered = true;
        if (readTestBean == null || readTestBean.getReadBookTests().size() == 0){
            return;
        }
        // The first question also clears any right or wrong banner left from a previous round.
        if (position == 0){
            questionAnswerAdapter.setData(readTestBean.getReadBookTests());
            tvShowRight.setVisibility(View.GONE);
            tvShowError.setVisibility(View.GONE);
        }
        QuickReadTestBean.DataBean.ReadBookTestsBean testsBean = readTestBean.getReadBookTests().get(position);
        questionTitle.setText(testsBean.getTitle());
        answerList.setAnswerItem(testsBean);
        // The position is shown 1-based against the total, for example "2/5" for index 1 of five
        // questions.
        tvSerial.setText(String.format("%s/%s", String.valueOf(position + 1),readTestBean.getReadBookTests().size()));

        // The adapter is reloaded on every question so its status marks follow the bean's
        // answerStatus values.
        questionAnswerAdapter.setData(readTestBean.getReadBookTests());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_testing_quickread;
    }

    /**
     * Holds the one or two column strings shown on a single page, left column first.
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


}
