/*
 * Runs one timed reading practice. getData picks a JSON book from assets by the course and tag
 * given to setCourse; setTestBook splits its text into two-column pages and starts a countdown.
 * Either the finish icon or the countdown's end turns the elapsed time into a words-per-minute
 * speed and opens an answer prompt. pageDataList, totalPage and curPage are rebuilt by
 * setBookContent and walked by changePage. Back and close post a "limitreadstart" event, and
 * finishing also records completion under course plus tag.
 */
package com.lantenix.training.limitread;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LimitReadPractiseFragment extends BaseFragment implements LimitTestReadActivity.SetCourseListener {

    @BindView(R.id.layout_book)
    LinearLayout layoutBook;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_speed_1)
    TextView tvSpeed1;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trailTvTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cs_bottom_view)
    ConstraintLayout csBottomView;
    @BindView(R.id.cs_book_content)
    ConstraintLayout csBookContent;
    @BindView(R.id.tv_book_content_left)
    BookView leftContentTv;
    @BindView(R.id.tv_book_content_right)
    BookView rightContentTv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_speed_2)
    TextView tvSpeed2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.layout_answer_1)
    LinearLayout layoutAnswer1;
    @BindView(R.id.btn_read_again)
    Button btnReadAgain;
    @BindView(R.id.btn_finish_answer)
    Button btnFinishAnswer;
    @BindView(R.id.tv_answer_1)
    TextView tvAnswer1;
    @BindView(R.id.btn_answer_1)
    Button btnAnswer1;
    @BindView(R.id.layout_answer_2)
    LinearLayout layoutAnswer2;

    @BindView(R.id.btn_answer_2)
    Button btnAnswer2;
    @BindView(R.id.layout_answer)
    LinearLayout layoutAnswer;
    /**
     * mCourse and mTag are joined as the asset key in getData and as the save key in the
     * finish-answer branch; setCourse only ever sets them together.
     */
    private String mCourse;
    private String mTag;

    /**
     * Reset to 0 by setCourse and raised once per finished read while it is below 2.
     */
    private    int mReadNumbers = 0;//阅读次数
    private    String mBookName;
    private    String mBookWords;//字数
    /**
     * First holds the elapsed milliseconds of a read, then is overwritten with the computed
     * words-per-minute value.
     */
    private long mReadTime;       //阅读时间

    @Override
    public void setCourse(LimitCourseInfo info) {
        if (info != null) {
            // Resetting the count restarts the prompt sequence for the new course. Course and tag
            // are replaced only when both are non-empty; otherwise the previous pair stays.
            mReadNumbers = 0;
            if(!StringUtils.isEmpty(info.course)&&!StringUtils.isEmpty(info.noTag)){
                mCourse = info.course;
                mTag = info.noTag;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trailTvTime.setWidth(SizeUtils.dp2px(150f));
        // Loads and shows the book as soon as the view exists, so setCourse should have run first.
        // If both fields are still null, the key is "nullnull" and getData falls to its default
        // asset.
        QuickReadTestBean.DataBean testBook = getData();
        setTestBook(testBook);
    }

    @OnClick({R.id.iv_close, R.id.iv_back, R.id.iv_finish, R.id.btn_read_again, R.id.btn_finish_answer,
            R.id.btn_answer_1, R.id.btn_answer_2, R.id.tv_book_content_left, R.id.tv_book_content_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                EventBus.getDefault().post(new MessageEvent("limitreadstart"));
                break;
            case R.id.iv_finish:
                // Speed is words * 60 / seconds. For example, 600 words in 120000 ms gives 600 *
                // 60 / 120.0 = 300, shown as "300字/分钟". An empty word count counts as 0 words.
                mReadTime = System.currentTimeMillis()-mReadStartTime;
                int t= (int) mReadTime;
                int s = !StringUtils.isEmpty(mBookWords)?Integer.valueOf(mBookWords):0;
                double time = t/1000.0;
                mReadTime = (int)(s*60/time);
                tvSpeed1.setText(mReadTime+"字/分钟");
                tvSpeed2.setText(mReadTime+"字/分钟");
                CoundDownUtils.getInstance().stop();
                csBookContent.setVisibility(View.GONE);
                // On the first and second reads the count rises and layoutAnswer1 shows; from the
                // third read on, layoutAnswer2 shows and the count stays at 2.
                if(mReadNumbers>=2){
                    layoutAnswer1.setVisibility(View.GONE);
                    layoutAnswer2.setVisibility(View.VISIBLE);
                }else{
                    mReadNumbers++;
                    layoutAnswer1.setVisibility(View.VISIBLE);
                    layoutAnswer2.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_read_again:
                // Reloads the same asset, which resets the pages, timer and panels for another
                // read.
                QuickReadTestBean.DataBean data = getData();
                setTestBook(data);
                break;
            case R.id.btn_finish_answer:
                // Stores the done flag under the same course+tag key that getData uses, before
                // returning to the start screen.
                TrainUtils.saveIsLimitRead(mCourse+mTag, true);
                EventBus.getDefault().post(new MessageEvent("limitreadstart"));
                break;
            case R.id.btn_answer_1:
            case R.id.btn_answer_2:
                // Both answer buttons hide the two prompts and reveal layoutAnswer, whose text
                // setTestBook filled from LimitUtils.getAnswer.
                layoutAnswer2.setVisibility(View.GONE);
                layoutAnswer1.setVisibility(View.GONE);
                layoutAnswer.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_book_content_left://上一页
                // Tapping the left column goes back one page; the tap is ignored on the first
                // page.
                if(curPage>0) {
                    changePage("pre");
                }
                break;
            case R.id.tv_book_content_right://下一页
                // Tapping the right column moves forward. On the last page it only shows a toast,
                // and for a one-page book it also reveals the finish icon, because setTestBook
                // hides that icon after its first changePage call.
                if(curPage<totalPage-1) {
                    changePage("next");
                }else{
                    showToast("已经是最后一页了");
                    if(totalPage==1){
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the book is reloaded, resetting the page, timer
        // and panels while keeping mReadNumbers.
        if (!isHidden()){
            QuickReadTestBean.DataBean data = getData();
            setTestBook(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown comes from CoundDownUtils.getInstance(), so this fragment stops it if
        // running and then destroys it when it goes away.
        if (CoundDownUtils.getInstance().isRunning){
            CoundDownUtils.getInstance().stop();
        }
        CoundDownUtils.getInstance().destroy();
    }
    private int totalPage;
    private int curPage=0;
    /**
     * readLine strips line endings and the lines are appended without them, so the "\n" that
     * setBookContent splits on must come from escapes inside the JSON strings. On an IOException
     * the stack trace is printed and whatever text was read is parsed; setTestBook shows a toast
     * if the result is null.
     */
    private QuickReadTestBean.DataBean getData() {
        String readBookJson;//声明存储数据的Sting
        StringBuilder builder=new StringBuilder();
        try {
            InputStream is;
            // The key is the course digit followed by the tag digit; for example, course "3" and
            // tag "2" open limit_32.json. Any other key opens limit_12.json.
            switch (mCourse+mTag){
                case "11":
                    is  = getResources().getAssets().open("limit_11.json");
                    break;
                case "12":
                    is  = getResources().getAssets().open("limit_12.json");
                    break;
                case "21":
                    is  = getResources().getAssets().open("limit_21.json");
                    break;
                case "22":
                    is  = getResources().getAssets().open("limit_22.json");
                    break;
                case "31":
                    is  = getResources().getAssets().open("limit_31.json");
                    break;
                case "32":
                    is  = getResources().getAssets().open("limit_32.json");
                    break;
                 case "41":
                     is  = getResources().getAssets().open("limit_41.json");
                     break;
                 case "42":
                     is  = getResources().getAssets().open("limit_42.json");
                     break;
                case "51":
                    is  = getResources().getAssets().open("limit_51.json");
                    break;
                case "52":
                    is  = getResources().getAssets().open("limit_52.json");
                    break;
                case "61":
                    is  = getResources().getAssets().open("limit_61.json");
                    break;
                case "62":
                    is  = getResources().getAssets().open("limit_62.json");
                    break;
                default:
                    is  = getResources().getAssets().open("limit_12.json");
                    break;
            }
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(inputStreamReader);
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            inputStreamReader.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        readBookJson = builder.toString();
        Gson gson = new Gson();
        QuickReadTestBean.DataBean testBook = gson.fromJson(readBookJson, QuickReadTestBean.DataBean.class);
        return testBook;
    }

    /**
     * Posts the course, book, word count, time, speed and rate for the current user on an IO
     * thread and observes the result on the main thread; both callbacks only defer to
     * BaseSubscriber.
     */
    private void uploadData(String timeUse,String speed,String rightRate){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", TrainUtils.getUserId());
        jsonObject.addProperty("course",mCourse);
        jsonObject.addProperty("bookName",mBookName);
        jsonObject.addProperty("words",mBookWords);
        jsonObject.addProperty("timeUse", timeUse);
        jsonObject.addProperty("speed",speed);
        jsonObject.addProperty("rightRate",rightRate);
        ApiManager.getInstance().api().uploadLimitCourse(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<LimitCourseInfo>>() {
                    @Override
                    public void onNext(BaseResponse<LimitCourseInfo> limitCourseInfoBaseResponse) {
                        super.onNext(limitCourseInfoBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * "pre" and "next" move curPage by one; any other string, such as the "" passed by
     * setTestBook, redraws the current page. Callers check the bounds before moving.
     */
    private void changePage(String str) {
        if(str.equals("pre")){
            curPage =curPage-1;
        }else if(str.equals("next")){
            curPage =curPage+1;
        }
        List<String> strings = pageDataList.get(curPage).getDataContent();
        leftContentTv.setText(strings.get(0));
        // The last page may hold one chunk, in which case the right column is cleared.
        if(strings.size()==1){
            rightContentTv.setText("");
        }else {
            rightContentTv.setText(strings.get(1));
        }

        // The finish icon appears only when the last page is reached through this method; it stays
        // visible until setTestBook hides it.
        if(curPage==totalPage-1){
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }
    private void setBookContent(String content){
        int size = 18;
        int screenHeight = ScreenUtils.getScreenHeight();
        int contentViewHeight = screenHeight - SizeUtils.dp2px(138f);
        float lineHeight = leftContentTv.getLineHeight();
        // Lines per column equal (screen height minus 138dp) divided by the left view's line
        // height. For example, a 1920px screen at 3x density loses 414px, leaving 1506px; with
        // 60px lines that gives 25 lines.
        int lineNumber = (int) (contentViewHeight / lineHeight);
        String[] split = content.split("\n");
        List<String> pageList = Arrays.asList(split);
        // Re-chunks the paragraphs by the font size 18 and lineNumber, so each resulting string
        // fills one column.
        pageList = TrainUtils.getBookPageList(size, lineNumber, pageList);
        // Two chunks make one page. For example, 5 chunks give totalPage = 5/2 + 1 = 3, and the
        // third page holds only chunk 5.
        totalPage = pageList.size()%2==0?pageList.size()/2:pageList.size()/2+1;
        //每页左右各一段，最后一页可能只有左边一段
        pageDataList.clear();
        curPage = 0;
        // The last page takes whatever remains, either one or two chunks; every other page takes
        // exactly two.
        for (int i = 0; i <totalPage; i++) {
            if(i==totalPage-1){
                pageDataList.add(new PageData(pageList.subList(i*2,pageList.size())));
            }else {
                pageDataList.add(new PageData(pageList.subList(i*2,(i+1)*2)));
            }
        }
    }

    /**
     * A null book only shows a toast and leaves the screen as it was.
     */
    public void setTestBook(QuickReadTestBean.DataBean testBook){
        if(testBook!=null) {
            mBookName = testBook.getBookName();
            mBookWords = testBook.wordnums;
            tvTitle1.setText(mBookName);
            tvTitle2.setText(mBookName);
            tvSpeed1.setText("0字/分钟");
            tvSpeed2.setText("0字/分钟");
            tvAnswer1.setText(LimitUtils.getAnswer(mCourse,mTag));
            String bookContent = testBook.getBookContent();
            setBookContent(bookContent);
            leftContentTv.setMaxLength(20,1);
            rightContentTv.setMaxLength(20,1);
            // Draws page 0 without moving, since "" matches neither direction.
            changePage("");

            // All panels except the book content are hidden, including the finish icon, so a new
            // read starts from a clean screen.
            ivClose.setVisibility(View.GONE);
            layoutAnswer1.setVisibility(View.GONE);
            layoutAnswer2.setVisibility(View.GONE);
            layoutAnswer.setVisibility(View.GONE);
            csBookContent.setVisibility(View.VISIBLE);
            mIvFinish.setVisibility(View.GONE);
            // Taken just before the countdown starts, so both the finish icon and onFinish measure
            // from this moment.
            mReadStartTime = System.currentTimeMillis();
            CoundDownUtils.getInstance().countDown(LimitUtils.getLimitTime(mCourse,mTag),10L, new CoundDownUtils.OnCountDown() {
                @Override
                public void onTick(long t) {
                    // Ticks can arrive after the views are unbound, so a null view is skipped.
                    if (trailTvTime!=null){
                        String time = LimitUtils.formatTime(t,"ss.SS");
                        trailTvTime.setText(time);
                    }
                }
                @Override
                public void onFinish() {
                    // Repeats the finish icon's speed and prompt logic when the time limit runs
                    // out. It returns early when the views are already unbound.
                    if (tvSpeed1==null){
                        return;
                    }
                    mReadTime = System.currentTimeMillis()-mReadStartTime;
                    int t= (int) mReadTime;
                    int s = !StringUtils.isEmpty(mBookWords)?Integer.valueOf(mBookWords):0;
                    double time = t/1000.0;
                    mReadTime = (int)(s*60/time);
                    tvSpeed1.setText(mReadTime+"字/分钟");
                    tvSpeed2.setText(mReadTime+"字/分钟");
                    csBookContent.setVisibility(View.GONE);
                    if(mReadNumbers>=2){
                        layoutAnswer1.setVisibility(View.GONE);
                        layoutAnswer2.setVisibility(View.VISIBLE);
                    }else{
                        mReadNumbers++;
                        layoutAnswer1.setVisibility(View.VISIBLE);
                        layoutAnswer2.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            showToast("未知错误");
        }
    }
    private long mReadStartTime;
    /**
     * One spread of the book: the left column's text and, if present, the right column's text.
     */
    static class PageData {
        List<String> dataContent;
        public PageData(List<String> dataContent){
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
     * Filled by setBookContent and read by changePage at index curPage.
     */
    private List<PageData> pageDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_limit_read_practise;
    }

}
