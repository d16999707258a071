/*
 * Runs a flash-reading drill: after a three-second countdown animation, each entry of contentList
 * is shown for showTime milliseconds, hidden, then followed by the next, and the last one leads to
 * a result panel. The timing is a chain of messages on TrainHandler. setContent queues message 1;
 * message 1 hides the text and queues 2 or 3; message 2 advances curTime and calls setContent
 * again; message 3 shows the result. Pausing removes the pending messages and resuming queues
 * message 1 again. setFlashTrainParams must run before the view is created, since initView builds
 * the answer text and adapter from the list present then.
 */
package com.lantenix.training.flashtrain;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.training.TrainingActivity;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.StrokeTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 闪训的fragment
 */

public class FlashTrainFragment extends TrainBaseFragment implements TrainingActivity.OnFlashTrain {
    @BindView(R.id.train_iv_countdown)
    ImageView trainIvCountdown;//倒计时
    @BindView(R.id.train_ll_resultview)
    ResultView trainLlResultview;
    @BindView(R.id.train_answer_list)
    RecyclerView trainAnswerList;//答案列表
    @BindView(R.id.article_answer)
    StrokeTextView articleAnswer;
    @BindView(R.id.train_training_content)
    TextView trainContent;//展示内容
    @BindView(R.id.train_btn_play)
    Button trainBtnPlay;//暂停/播放按钮
    /**
     * Entries to flash, supplied by TrainUtils in setFlashTrainParams; the adapter shares this
     * same list, so number entries split in setContent also appear split in the answer grid.
     */
    private List<String> contentList = new ArrayList<>();
    private TrainHandler trainHandler;
    private String trainLevel = "一般";//闪训培训等级
    private String trainType = "number";//闪训培训内容
    /**
     * Index into contentList of the entry being shown; startTrain resets it to 0 and only message
     * 2 advances it.
     */
    private int curTime = 0;//当前展示的次数
    private AnswerAdapter answerAdapter;
    /**
     * True while the message chain runs; the play button uses it to choose between pausing and
     * restarting or resuming.
     */
    private boolean isTraining = false;
    /**
     * Display time in milliseconds for one entry, set from the level in setFlashTrainParams; the
     * default matches the default level.
     */
    private int showTime = 100;//每次闪训展示的时间
    /**
     * Set by showAnswer once the last entry has finished, so a later play press restarts rather
     * than resumes.
     */
    private boolean isTrainStop = false;//培训是否停止

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_flashtrain;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trainHandler = new TrainHandler(this);
        initView();
    }

    @OnClick({R.id.train_btn_play, R.id.train_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_btn_back:
                back();
                break;
            case R.id.train_btn_play:
                // One button covers three states. If the drill is running, it pauses. If the drill
                // has finished or an answer view is showing, it restarts from the countdown.
                // Otherwise the drill was paused and it resumes.
                if (isTraining) {
                    pauseTrain();
                } else if (articleAnswer.getVisibility() == View.VISIBLE
                        || trainAnswerList.getVisibility() == View.VISIBLE || isTrainStop) {
                    //重新培训
                    trainLlResultview.setVisibility(View.GONE);
                    articleAnswer.setVisibility(View.GONE);
                    trainAnswerList.setVisibility(View.GONE);
                    showCountDown();
                } else {
                    //继续培训
                    resumeTrain();
                }
                break;
        }
    }

    private void initView() {
        articleAnswer.setText(getArticle());
        // Answers are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        trainAnswerList.setLayoutManager(gridLayoutManager);
        trainAnswerList.setHasFixedSize(true);
        // The adapter receives the current contentList reference and the current trainType, so
        // both must already be set when the view is created.
        answerAdapter = new AnswerAdapter(getContext(), R.layout.layout_answer_item, contentList, trainType);
        trainAnswerList.setAdapter(answerAdapter);
        // Button one restarts the drill. Button two swaps the result panel for the answers, shown
        // as one text block for article drills and as the grid otherwise. It also turns the play
        // button into a restart, which the next press routes to showCountDown.
        trainLlResultview.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int position) {
                trainLlResultview.setVisibility(View.GONE);
                showCountDown();
            }

            @Override
            public void onClickBtnTwo(int position) {
                trainLlResultview.setVisibility(View.GONE);
                trainBtnPlay.setVisibility(View.VISIBLE);
                articleAnswer.setVisibility(trainType.equals("article") ? View.VISIBLE : View.GONE);
                trainAnswerList.setVisibility(!trainType.equals("article") ? View.VISIBLE : View.GONE);
                trainBtnPlay.setBackgroundResource(R.drawable.img_restart_green);
            }

            @Override
            public void onClickBtnThree() {
            }
        });
        showCountDown();
    }

    private void showCountDown() {
        trainBtnPlay.setVisibility(View.GONE);
        trainIvCountdown.setVisibility(View.VISIBLE);
        // The countdown image's background must be an AnimationDrawable, otherwise this cast
        // throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) trainIvCountdown.getBackground();
        animationDrawable.start();
        // Asks for a 3000 ms count with 1000 ms ticks; ticks are ignored and only the finish
        // starts the drill.
        CoundDownUtils.getInstance().countDown(3000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The helper is destroyed and the animation stopped before training starts, so
                // neither keeps running behind the drill.
                CoundDownUtils.getInstance().destroy();
                animationDrawable.stop();
                trainIvCountdown.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    /**
     * 开始培训闪训的内容
     */
    private void startTrain() {
        trainLlResultview.setVisibility(View.GONE);
        articleAnswer.setVisibility(View.GONE);
        trainAnswerList.setVisibility(View.GONE);
        isTraining = true;
        isTrainStop = false;
        // Starting always begins again from the first entry.
        curTime = 0;
        trainBtnPlay.setVisibility(View.VISIBLE);
        trainBtnPlay.setBackgroundResource(R.drawable.img_pause_green);
        setContent();
    }

    /**
     * 停止培训
     */
    private void stopTrain() {
        isTraining = false;
        trainBtnPlay.setBackgroundResource(R.drawable.img_play_green);
        // All three message kinds are removed, so no pending hide, next-entry or result step fires
        // while paused or after the result shows.
        trainHandler.removeMessages(1);
        trainHandler.removeMessages(2);
        trainHandler.removeMessages(3);
    }

    /**
     * 暂停培训
     */
    private void pauseTrain() {
        stopTrain();
        showPauseView();
    }

    /**
     * 继续播放培训
     */
    private void resumeTrain() {
        trainLlResultview.setVisibility(View.GONE);
        articleAnswer.setVisibility(View.GONE);
        trainAnswerList.setVisibility(View.GONE);
        isTraining = true;
        trainBtnPlay.setVisibility(View.VISIBLE);
        trainBtnPlay.setBackgroundResource(R.drawable.img_pause_green);
        trainContent.setVisibility(View.VISIBLE);
        // Queues message 1 rather than calling setContent, so the entry left on screen at the
        // pause is shown again for one showTime before the chain moves on to the next entry.
        trainHandler.sendEmptyMessageDelayed(1, showTime);
    }

    private void showPauseView() {
        trainContent.setVisibility(View.GONE);
        articleAnswer.setVisibility(View.GONE);
        trainAnswerList.setVisibility(View.GONE);
        trainLlResultview.setVisibility(View.VISIBLE);
        trainLlResultview.setTitle(R.string.train_pause);
        trainLlResultview.setBtnOneVisibility(View.GONE);
        trainLlResultview.setBtnTwoVisibility(View.GONE);
    }

    private void showAnswer() {
        // Marks the drill finished before stopping it, so the play button logic treats the next
        // press as a restart.
        isTrainStop = true;
        stopTrain();
        trainBtnPlay.setVisibility(View.GONE);
        trainContent.setVisibility(View.GONE);
        trainLlResultview.setVisibility(View.VISIBLE);
        trainLlResultview.setTitle("难度系数：" + trainLevel);
        trainLlResultview.setBtnOneVisibility(View.VISIBLE);
        trainLlResultview.setBtnTwoVisibility(View.VISIBLE);
    }

    /**
     * Static with a weak reference so that queued messages do not keep a destroyed fragment alive;
     * a message arriving after the fragment is gone is dropped.
     */
    private static class TrainHandler extends Handler {
        private WeakReference<FlashTrainFragment> mFragment;

        private TrainHandler(FlashTrainFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FlashTrainFragment fragment = mFragment.get();
            if (fragment != null && msg != null) {
                switch (msg.what) {
                    case 1://不显示内容
                        // After any entry but the last, the next one follows a 2000 ms gap; after
                        // the last, the result comes after 500 ms. With three entries at 50 ms,
                        // entries 0 and 1 each show for 50 ms and hide for 2000 ms. Entry 2 shows
                        // for 50 ms, and the result appears 500 ms after it hides.
                        if (fragment.curTime != fragment.contentList.size() - 1) {
                            fragment.trainHandler.sendEmptyMessageDelayed(2, 2000);
                        } else {
                            fragment.trainHandler.sendEmptyMessageDelayed(3, 500);
                        }
                        fragment.trainContent.setVisibility(View.GONE);
                        break;
                    case 2://设置内容
                        fragment.curTime = fragment.curTime + 1;
                        fragment.setContent();
                        break;
                    case 3://显示答案
                        fragment.showAnswer();
                        break;
                }
            }
        }
    }

    public void setContent() {
        String content = contentList.get(curTime);
        // Number entries longer than five characters are split in half onto two lines: for
        // "1234567", m = 3, giving "123\n4567". The split string is written back into the list, so
        // the newline check skips it on a restart.
        if (trainType.equals("number") && content.length() > 5 && !content.contains("\n")) {
            int m = content.length() / 2;
            content = content.substring(0, m) + "\n" + content.substring(m);
            contentList.set(contentList.indexOf(contentList.get(curTime)), content);
        }
        trainContent.setVisibility(View.VISIBLE);
        trainContent.setText(content);
        // Chinese and article entries use the font_size_38 dimension, applied in pixels.
        if (trainType.equals("Chinese") || trainType.equals("article")) {
            trainContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.font_size_38));
        }
        // Each shown entry schedules its own hide after showTime, which keeps the message chain
        // going.
        trainHandler.sendEmptyMessageDelayed(1, showTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every callback and message stops the chain from touching views that no longer
        // exist; the countdown helper is destroyed for the same reason.
        trainHandler.removeCallbacksAndMessages(null);
        trainHandler = null;
        CoundDownUtils.getInstance().destroy();
        contentList.clear();
        contentList = null;
    }

    @Override
    public void setFlashTrainParams(String type, String level) {
        this.trainType = type;
        this.trainLevel = level;
        // Maps the level to showTime in milliseconds, from 300 at the easiest level down to 30 at
        // the hardest; an unmatched level keeps the previous value.
        switch (level) {
            case "菜鸟":
                showTime = 300;
                break;
            case "简单":
                showTime = 200;
                break;
            case "一般":
                showTime = 100;
                break;
            case "困难":
                showTime = 50;
                break;
            case "大神":
                showTime = 30;
                break;
        }
        // Replaces the list object, so an adapter built before this call keeps the old one.
        contentList = TrainUtils.getContentList(type, level);
    }

    private String getArticle() {
        StringBuffer article = new StringBuffer();
        for (String s : contentList) {
            article.append(s);
        }
        // Joins all entries without separators and prefixes four tabs as an indent.
        return "\t\t\t\t" + article.toString();
    }
}
