/*
 * Runs a timed, paged reading drill over one book's text, for up to three rounds. start() passes a
 * numeric type and a book id as extras. onCreate maps the type to a row count per page and
 * requests the book detail, then shows the start screen. Each round, showReadView restarts the
 * chronometer and repaginates through setBookInfo, which fills the rows via changePage. The finish
 * button stops the timer, records the round time and uploads a score, with doTime limiting the
 * rounds to three. The paging state in curPage, totalPage and pageDataList is shared by the click
 * handler and changePage.
 */
package com.lantenix.training;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseResponse;
import com.lantenix.bean.NWordsDetailModel;
import com.lantenix.bean.SelfResponse;
import com.lantenix.retrofit.ApiManager;
import com.lantenix.retrofit.BaseSubscriber;
import com.lantenix.utils.TimeUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhiYaTestActivity extends BaseActivity {

    /**
     * Drill type that setReadInfo maps to a row count; stays 4 when the intent carries no type.
     */
    private int readType = 4;
    /**
     * Rows shown per page, set to 4, 3 or 2 by setReadInfo; the initial 3 survives only for a type
     * outside 4 to 18.
     */
    private int readLines = 3;
    /**
     * Replaced by the intent extra in onCreate, so it is null when the extra is absent; sent as-is
     * in both requests.
     */
    private String bookId = "0";
    @BindView(R.id.book_content) LinearLayout bookContent;
    @BindView(R.id.layout_book1) RelativeLayout mLayoutBook1;
    @BindView(R.id.iv_left) ImageView mIvLeft;
    @BindView(R.id.tv_book_1) TextView tvBook1;
    @BindView(R.id.iv_right) ImageView mIvRight;
    @BindView(R.id.layout_book2)RelativeLayout mLayoutBook2;
    @BindView(R.id.tv_book_2) TextView tvBook2;
    @BindView(R.id.layout_book3)RelativeLayout mLayoutBook3;
    @BindView(R.id.tv_book_3) TextView tvBook3;
    @BindView(R.id.layout_book4)RelativeLayout mLayoutBook4;
    @BindView(R.id.tv_book_4) TextView tvBook4;
    @BindView(R.id.btn_start_read) Button btnStartRead;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.view_1)View view1;
    @BindView(R.id.view_2)View view2;
    @BindView(R.id.view_3)View view3;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.layout_start) ConstraintLayout mLayoutStart;
    @BindView(R.id.bottom_view)FrameLayout mBottomView;
    @BindView(R.id.tv_book_name) TextView tvBookName;
    @BindView(R.id.tv_book_length) TextView tvBookLength;
    @BindView(R.id.tv_review) TextView tvReview;
    @BindView(R.id.tv_read_level) TextView tvReadLevel;
    @BindView(R.id.ll_change_read_level)
    LinearLayout llChangeReadLevel;
    @BindView(R.id.trail_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.layout_j1)LinearLayout mLayoutj1;
    @BindView(R.id.layout_j2)LinearLayout mLayoutj2;
    @BindView(R.id.layout_j3)LinearLayout mLayoutj3;
    @BindView(R.id.layout_j4)LinearLayout mLayoutj4;
    @BindView(R.id.tv_time1) TextView mTvTime1;
    @BindView(R.id.tv_time2) TextView mTvTime2;
    @BindView(R.id.tv_time3) TextView mTvTime3;
    @BindView(R.id.layout_end) LinearLayout mLayoutEnd;
    @BindView(R.id.iv_continue) ImageView mIvContinue;
    @BindView(R.id.iv_finish)ImageView mIvFinish;

    /**
     * Page count computed by setBookInfo; curPage must stay within 0 to totalPage - 1 before
     * changePage reads pageDataList.
     */
    private int totalPage;
    /**
     * Filled only on a successful detail response; setBookInfo closes the screen while it is still
     * null.
     */
    private NWordsDetailModel mBookData;

    /**
     * The type travels as a string and is parsed with Integer.valueOf in onCreate, so it must be a
     * decimal integer.
     */
    public static void start(Context context,String type ,String bookId) {
        Intent starter = new Intent(context, ZhiYaTestActivity.class);
        starter.putExtra("zhiya_type", type);
        starter.putExtra("zhiya_id", bookId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null){
            String type = getIntent().getStringExtra("zhiya_type");
            if (!TextUtils.isEmpty(type)){
                readType = Integer.valueOf(type);
            }
            bookId = getIntent().getStringExtra("zhiya_id");

            // The row count must be set before any pagination, which first happens after the
            // detail request and a start click.
            setReadInfo();
            getBookDetail();
        }

    }

    private String bookName;
    /**
     * Builds a request with the current user id and bookId. The call runs on the IO scheduler and
     * delivers on the main thread, so the callbacks can touch views directly.
     */
    private void getBookDetail() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", TrainUtils.getUserId());
        jsonObject.addProperty("bookId", bookId);

        ApiManager.getInstance().api().getNWordsDetail(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse<NWordsDetailModel>>() {
                    @Override
                    public void onNext(BaseResponse<NWordsDetailModel> response) {
                        super.onNext(response);
                        // Success needs all three: code "0", success "true" and non-null data. Any
                        // other reply, or a network error, shows a toast and closes the screen, so
                        // no reading view is ever shown without mBookData.
                        if (response.code.equals("0") && response.success.equals("true") && response.data != null) {

                            mBookData = response.data;
                            bookName = mBookData.bookName;
                            tvBookName.setText(bookName);
                            tvBookLength.setText("【"+ mBookData.wordnums + "字】");
                            tvBookTitle.setText(bookName + "【"+ mBookData.wordnums + "字】");
                            showStartView();
                        } else {
                            showToast("未获取到图书详情！");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("未获取到图书详情！");
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_zhiya;
    }

    /**
     * Completed rounds, raised in showRestart; continue starts another round only while this is
     * below 3.
     */
    private int doTime = 0;
    /**
     * Zero-based index of the page on screen, reset to 0 in setBookInfo at the start of each
     * round.
     */
    private int curPage = 0;

    /**
     * Drives the screen states: start and continue enter reading, finish ends a round, and the
     * arrows page through pageDataList.
     */
    @OnClick({R.id.btn_back, R.id.btn_start_read, R.id.iv_right, R.id.iv_continue, R.id.iv_left, R.id.iv_finish})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_read:
                showReadView();
                break;
            case R.id.btn_back:
                finish();
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                break;
            case R.id.iv_continue:
                // After the third finished round doTime is 3, so continue closes the screen
                // instead of starting a fourth.
                if (doTime < 3){
                    showReadView();
                }else {
                    finish();
                }
                break;
            case R.id.iv_finish:
                trainSgTvTime.stop();
                showRestart();
                break;
            case R.id.iv_left:
                if (curPage > 0){
                    // Moving back from page 1 lands on the first page, where the left arrow is
                    // hidden. Any page moved back to has a later page, so the right arrow returns
                    // in place of the finish button.
                    if (curPage == 1){
                        mIvLeft.setVisibility(View.INVISIBLE);
                    }
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvFinish.setVisibility(View.GONE);
                    changePage("pre");
                }else {
                    // Already on the first page: nothing to go back to, only the arrow is hidden.
                    mIvLeft.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_right:
                // Advances only when a later page exists; on the last page changePage has already
                // swapped the right arrow for the finish button.
                if (curPage < totalPage -1){
                    changePage("next");
                    mIvLeft.setVisibility(View.VISIBLE);
                }else {
                    // A one-page book: the arrows are removed and only the finish button is left.
                    if (totalPage == 1){
                        mIvLeft.setVisibility(View.GONE);
                        mIvRight.setVisibility(View.GONE);
                        mIvFinish.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * One entry per page, rebuilt each round; each entry holds a subList view of that round's line
     * list.
     */
    List<PageData> pageDataList = new ArrayList<>();

    /**
     * Splits the content on newlines and lets TrainUtils.getBookPageList form the line list from
     * readType and a row capacity. The capacity is the screen height minus reserved space, divided
     * by the text line height.
     */
    private void setBookInfo() {
        if (mBookData == null) {
            showToast("未获取到图书详情！");
            finish();
            return;
        }
        //设置每页的行数、字数
        int mHeight = tvBook1.getLineHeight();
        int maxLines = 0;
        // At the default 160 dpi the full screen height minus 280dp is used; at any other density,
        // the app screen height minus 175dp.
        if (getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_DEFAULT){
            maxLines = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(280)) / mHeight;//可以显示的行数
        }else {
            maxLines = (ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(175)) / mHeight;//可以显示的行数
        }

        List<String> dataList = TrainUtils.getBookPageList(readType,maxLines,Arrays.asList(mBookData.content.split("\n")));

        // Ceiling division. For example, 10 entries with readLines 3 gives 10 % 3 = 1, so 10 / 3 +
        // 1 = 4 pages.
        totalPage = dataList.size() % readLines == 0 ? dataList.size() / readLines : (dataList.size() / readLines) + 1;
        pageDataList.clear();
        curPage = 0;
        for (int i = 0; i < totalPage; i++) {
            // The last page takes whatever remains. In the 10-entry example it is subList(9, 10),
            // a single row, while pages 0 to 2 hold 3 rows each.
            if (i == (totalPage - 1)) {
                pageDataList.add(new PageData(dataList.subList(readLines * i, dataList.size())));
            } else {
                pageDataList.add(new PageData(dataList.subList(readLines * i, readLines * (i + 1))));
            }
        }
        // An empty change type leaves curPage at 0 and just renders the first page.
        changePage("");
    }

    /**
     * "pre" and "next" move curPage by one and any other value re-renders it; there is no bounds
     * check here, so callers must check first. Each branch shows exactly readLines row containers
     * and readLines - 1 separators, hides the rest, then fills rows from the page data.
     */
    private void changePage(String changeType) {
        if (changeType.equals("pre")){
            curPage--;
        }else if (changeType.equals("next")){
            curPage++;
        }
        // A page holds between 1 and readLines entries; only the last page can be short.
        List<String> subData = pageDataList.get(curPage).getDataContent();

        // Every row holder is hidden first and then made visible only for the entries present, so
        // a short last page shows blank rows. Texts of missing rows are cleared so a previous
        // page's lines do not linger.
        if (readLines == 4){
            mLayoutBook1.setVisibility(View.VISIBLE);
            mLayoutBook2.setVisibility(View.VISIBLE);
            mLayoutBook3.setVisibility(View.VISIBLE);
            mLayoutBook4.setVisibility(View.VISIBLE);

            mLayoutj1.setVisibility(View.INVISIBLE);
            mLayoutj2.setVisibility(View.INVISIBLE);
            mLayoutj3.setVisibility(View.INVISIBLE);
            mLayoutj4.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            if (subData.size() > 0){
                mLayoutj1.setVisibility(View.VISIBLE);
                // The regex matches a literal backslash followed by P, which is stripped before
                // display.
                tvBook1.setText(subData.get(0).replaceAll("\\\\P",""));
                if (subData.size() > 1){
                    mLayoutj2.setVisibility(View.VISIBLE);
                    tvBook2.setText(subData.get(1).replaceAll("\\\\P",""));
                    if (subData.size() > 2){
                        mLayoutj3.setVisibility(View.VISIBLE);
                        tvBook3.setText(subData.get(2).replaceAll("\\\\P",""));
                        if (subData.size() > 3){
                            mLayoutj4.setVisibility(View.VISIBLE);
                            tvBook4.setText(subData.get(3).replaceAll("\\\\P",""));
                        }else {
                            mLayoutj4.setVisibility(View.INVISIBLE);
                            tvBook4.setText("");
                        }
                    }else {
                        mLayoutj3.setVisibility(View.INVISIBLE);
                        mLayoutj4.setVisibility(View.INVISIBLE);
                        tvBook3.setText("");
                        tvBook4.setText("");
                    }
                }else {
                    mLayoutj2.setVisibility(View.INVISIBLE);
                    mLayoutj3.setVisibility(View.INVISIBLE);
                    mLayoutj4.setVisibility(View.INVISIBLE);
                    tvBook2.setText("");
                    tvBook3.setText("");
                    tvBook4.setText("");
                }
            }else {
                mLayoutj1.setVisibility(View.INVISIBLE);
                mLayoutj2.setVisibility(View.INVISIBLE);
                mLayoutj3.setVisibility(View.INVISIBLE);
                mLayoutj4.setVisibility(View.INVISIBLE);
                tvBook1.setText("");
                tvBook2.setText("");
                tvBook3.setText("");
                tvBook4.setText("");
            }
        }
        // Three rows: the fourth container is removed from layout and only the first two
        // separators stay visible.
        if (readLines == 3){
            mLayoutBook1.setVisibility(View.VISIBLE);
            mLayoutBook2.setVisibility(View.VISIBLE);
            mLayoutBook3.setVisibility(View.VISIBLE);
            mLayoutBook4.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.INVISIBLE);
            mLayoutj1.setVisibility(View.INVISIBLE);
            mLayoutj2.setVisibility(View.INVISIBLE);
            mLayoutj3.setVisibility(View.INVISIBLE);
            mLayoutj4.setVisibility(View.INVISIBLE);

            if (subData.size() > 0){
                mLayoutj1.setVisibility(View.VISIBLE);
                tvBook1.setText(subData.get(0).replaceAll("\\\\P",""));
                if (subData.size() > 1){
                    mLayoutj2.setVisibility(View.VISIBLE);
                    tvBook2.setText(subData.get(1).replaceAll("\\\\P",""));
                    if (subData.size() > 2){
                        mLayoutj3.setVisibility(View.VISIBLE);
                        tvBook3.setText(subData.get(2).replaceAll("\\\\P",""));
                    }else {
                        mLayoutj3.setVisibility(View.INVISIBLE);
                        tvBook3.setText("");
                    }
                }else {
                    mLayoutj2.setVisibility(View.INVISIBLE);
                    mLayoutj3.setVisibility(View.INVISIBLE);
                    tvBook2.setText("");
                    tvBook3.setText("");
                }
            }else {
                mLayoutj1.setVisibility(View.INVISIBLE);
                mLayoutj2.setVisibility(View.INVISIBLE);
                mLayoutj3.setVisibility(View.INVISIBLE);
                tvBook1.setText("");
                tvBook2.setText("");
                tvBook3.setText("");
            }
        }
        // Two rows: containers three and four are removed and a single separator remains.
        if (readLines == 2){
            mLayoutBook1.setVisibility(View.VISIBLE);
            mLayoutBook2.setVisibility(View.VISIBLE);
            mLayoutBook3.setVisibility(View.GONE);
            mLayoutBook4.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
            mLayoutj1.setVisibility(View.INVISIBLE);
            mLayoutj2.setVisibility(View.INVISIBLE);
            mLayoutj3.setVisibility(View.INVISIBLE);
            mLayoutj4.setVisibility(View.INVISIBLE);

            if (subData.size() > 0){
                mLayoutj1.setVisibility(View.VISIBLE);
                tvBook1.setText(subData.get(0).replaceAll("\\\\P",""));
                if (subData.size() > 1){
                    mLayoutj2.setVisibility(View.VISIBLE);
                    tvBook2.setText(subData.get(1).replaceAll("\\\\P",""));
                }else {
                    mLayoutj2.setVisibility(View.INVISIBLE);
                    tvBook2.setText("");
                }
            }else {
                mLayoutj1.setVisibility(View.INVISIBLE);
                mLayoutj2.setVisibility(View.INVISIBLE);
                tvBook1.setText("");
                tvBook2.setText("");
            }
        }

        // On the last page the right arrow gives way to the finish button, which ends the round.
        if (curPage == totalPage -1){
            mIvRight.setVisibility(View.GONE);
            mIvFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the rows of one page as a list of display strings.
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
     * Pre-drill screen: the reading area and bottom bar are hidden and the start button shows its
     * first-start image.
     */
    private void showStartView() {
        bookContent.setVisibility(View.GONE);
        mLayoutStart.setVisibility(View.VISIBLE);
        tvBookTitle.setVisibility(View.INVISIBLE);
        mBottomView.setVisibility(View.INVISIBLE);
        btnStartRead.setBackgroundResource(R.drawable.img_start_read);

        mBtnBack.setVisibility(View.VISIBLE);
    }
    /**
     * Same layout as the start screen but with the read-again image; it leaves the back button and
     * the bottom bar as they are.
     */
    private void showReStartView() {
        bookContent.setVisibility(View.GONE);
        mLayoutStart.setVisibility(View.VISIBLE);
        tvBookTitle.setVisibility(View.INVISIBLE);
        btnStartRead.setBackgroundResource(R.drawable.img_read_again);
    }
    /**
     * Enters a reading round: it hides the back button, start panel and end panel, and shows the
     * row holders. It resets the arrows to right visible with finish hidden, then restarts the
     * timer from zero.
     */
    private void showReadView() {
        mBtnBack.setVisibility(View.GONE);
        mLayoutStart.setVisibility(View.GONE);

        bookContent.setVisibility(View.VISIBLE);
        tvBookTitle.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.VISIBLE);

        mLayoutEnd.setVisibility(View.GONE);

        mLayoutj1.setVisibility(View.VISIBLE);
        mLayoutj2.setVisibility(View.VISIBLE);
        mLayoutj3.setVisibility(View.VISIBLE);
        mLayoutj4.setVisibility(View.VISIBLE);

        mIvRight.setVisibility(View.VISIBLE);
        mIvFinish.setVisibility(View.GONE);

        // The base is set to now, so the elapsed minutes computed next are 0 and the format prefix
        // becomes "00:".
        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
        int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
        trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");
        trainSgTvTime.start();

        // Pagination runs on every round, so curPage and the page list restart fresh each time.
        setBookInfo();
    }
    /**
     * Ends a round: it shows the end panel and the back button, counts the round, writes its time
     * into the label for rounds one to three, and uploads the chronometer text as a score.
     */
    private void showRestart() {
        mBtnBack.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.GONE);
        bookContent.setVisibility(View.GONE);
        mLayoutEnd.setVisibility(View.VISIBLE);
        doTime ++;
        String useTime = TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) + "秒";

        // Upload failures are caught inside uploadScore, so the round label below is still set.
        uploadScore(trainSgTvTime.getText().toString());
        if (doTime == 1){
            mTvTime1.setText("第一遍：  " + useTime);
        }
        if (doTime == 2){
            mTvTime2.setText("第二遍：  " + useTime);
        }
        // On the third round the continue image changes, and the next continue press closes the
        // screen because doTime is no longer below 3.
        if (doTime == 3){
            mTvTime3.setText("第三遍：  " + useTime);

            mIvContinue.setImageDrawable(getResources().getDrawable(R.drawable.img_learn_class_end));
        }



    }
    /**
     * Line height here is the font's bottom-to-top extent plus 10dp spacing. The screen height
     * minus 175dp is divided by it and the result capped at 16. For example, 1395px of space over
     * a 90px line gives 15.
     */
    private int getTextMaxLines() {
        Paint measuringTextPaint = new Paint();
        measuringTextPaint.setTextSize(tvBook1.getTextSize());
        measuringTextPaint.setTypeface(Typeface.DEFAULT);
        Paint.FontMetrics fontMetrics = measuringTextPaint.getFontMetrics();
        int mHeight = (int) (fontMetrics.bottom - fontMetrics.top) + SizeUtils.dp2px(10);
        int maxLines = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(175)) / mHeight;//可以显示的行数

        return maxLines > 16 ? 16 : maxLines;
    }

    /**
     * Types 4 to 7 give 4 rows, 8 to 12 give 3 and 13 to 18 give 2. Other values keep the current
     * readLines. The level label shows the raw type number.
     */
    private void setReadInfo() {
        switch (readType) {
            case 4:
            case 5:
            case 6:
            case 7:
                readLines = 4;
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                readLines = 3;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                readLines = 2;
                break;
            default:
                break;
        }
        tvReadLevel.setText(String.valueOf(readType) + "字指法");
    }

    /**
     * Parses the hour, minute and second fields of the chronometer text and sends a weighted score
     * with the user and book ids. Any exception from parsing or building the request is printed
     * and the upload is skipped.
     */
    private void uploadScore(String time){
        try {
            int hour = TimeUtils.getTimeHour(time);
            int min = TimeUtils.getTimeMin(time);
            int sec = TimeUtils.getTimeSec(time);
            // Weights are 60000 per hour, 1000 per minute and 10 per second. For example, fields
            // 0, 1 and 30 give 0 + 1000 + 300 = 1300.
            int score = hour * 60 * 1000 + min * 1000 + sec * 10;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("studentId", TrainUtils.getUserId());
            jsonObject.addProperty("bookId", bookId);
            jsonObject.addProperty("score",String.valueOf(score));

            // The reply is handled only by BaseSubscriber's default handling; no screen state
            // depends on it.
            ApiManager.getInstance().api().submitNWordScore(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SelfResponse>(){
                        @Override
                        public void onNext(SelfResponse response) {
                            super.onNext(response);

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
