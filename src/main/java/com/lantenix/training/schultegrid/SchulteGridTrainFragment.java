/*
 * Runs a Schulte grid drill: the player taps shuffled cells in order while a chronometer runs, and
 * the result panel appears when every cell is found. setSchulteGridParams picks the grid size and
 * whether the cells are numbers or Chinese characters. initView then builds both adapters and
 * calls setData, which fills numberSet and, in word modes, hintDatas. Each round starts with a
 * three-second countdown animation (showCountDown, then startTrain). The item adapter's callbacks
 * report wrong taps, correct taps and completion, and completion leads to stopTrain. Restart and
 * the result panel's first button rebuild the data and replay the countdown.
 */
package com.lantenix.training.schultegrid;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.dailytrain.bean.SchulteBean;
import com.lantenix.dailytrain.bean.SchulteHintBean;
import com.lantenix.msg.MessageEvent;
import com.lantenix.stagetest.presenter.SchultePresenter;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.training.TrainingActivity;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SchulteGridTrainFragment extends TrainBaseFragment implements
        TrainingActivity.OnSchulteGridTrain {
    @BindView(R.id.train_sg_resultview)
    ResultView trainSgResultView;
    @BindView(R.id.train_sg_btn_back)
    Button trainSgBtnBack;
    @BindView(R.id.train_sg_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.train_sg_numberlist)
    RecyclerView trainSgNumberlist;
    @BindView(R.id.train_sg_iv_countdown)
    ImageView trainSgIvCountdown;
    @BindView(R.id.train_sg_ll_content)
    ConstraintLayout trainSgLlContent;
    @BindView(R.id.trail_constraint_error_hint)
    ConstraintLayout mRootShowError;
    @BindView(R.id.recycler_view_hint)
    RecyclerView mRecyclerViewHint;
    @BindView(R.id.tv_word_title)
    TextView mTvWordsTitle;

    @BindView(R.id.tv_trail_error_number)
    TextView mtvShowNumber;

    /**
     * Owns the playable grid. Its OnFindAllListener callbacks drive the error banner, the hint
     * marks and the end of a round.
     */
    private TrainSchulteGridItemAdapter itemAdapter;
    /**
     * Shows the target characters in reading order in word modes. The word builders give it a
     * fresh hintDatas list each round.
     */
    private TrainHintSchulteGridItemAdapter mHintAdapter;

    //是否开启文字训练
    private boolean isWords = false;
    /**
     * Total cell count set by setSchulteGridParams. Its square root gives the grid's column count,
     * so 16 gives 4 columns and 64 gives 8.
     */
    private int maxNumber;
    /**
     * In test mode the result is sent to the presenter, a success title is shown, and leaving
     * posts a top-score update event.
     */
    private boolean isTest = false;
    /**
     * Chooses the content in setData: "4X4" to "8X8" give numbers, while "w_4X4" and "w_5X5" give
     * idiom or verse characters.
     */
    private String trainType = "4X4";
    /**
     * Starts as an immutable empty list. setData replaces it with a new mutable list before it is
     * shuffled or handed to an adapter.
     */
    private List<SchulteBean> numberSet = Collections.emptyList();
    private List<SchulteHintBean> hintDatas = Collections.emptyList();
    private SchultePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_new_schultegrid;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view. onDestroyView drops it, and showPauseView uses it
        // to record test results.
        mPresenter = new SchultePresenter();
        initView();
    }

    @OnClick({R.id.train_sg_btn_back, R.id.train_sg_btn_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_sg_btn_back:
                // The score event is posted only in test mode and before back(), so the listener
                // hears about the new result before the screen is left.
                if (isTest) {
                    MessageEvent event = new MessageEvent("updateTopScore");
                    EventBus.getDefault().post(event);
                }
                back();
                break;
            case R.id.train_sg_btn_restart:
                reStart();
                break;
            default:
                break;
        }
    }


    /**
     * Reads maxNumber, trainType, isTest and isWords, so setSchulteGridParams must already have
     * run when the view is created. Ends by starting the first countdown.
     */
    private void initView() {
        //创建hintadatper;
        mHintAdapter = new TrainHintSchulteGridItemAdapter(getContext(), R.layout.layout_hint_schultegrid_item, hintDatas);
        // The hint grid uses the same column count as the play grid, e.g. 25 cells give 5 columns.
        mRecyclerViewHint.setLayoutManager(new GridLayoutManager(getContext(), (int) Math.sqrt(maxNumber)));
        mRecyclerViewHint.setHasFixedSize(true);
        mRecyclerViewHint.setAdapter(mHintAdapter);

        trainSgResultView.setOnClickListener(new ResultView.OnClickListener() {

            @Override
            public void onClickBtnTwo(int pos) {

            }

            @Override
            public void onClickBtnThree() {

            }

            @Override
            public void onClickBtnOne(int pos) {
                trainSgResultView.setVisibility(View.GONE);
                reStart();
            }
        });
        // setData must run before the item adapter is built, because the adapter takes numberSet
        // and the word builders need mHintAdapter, which exists by now.
        setData();
        // The column count is passed as sqrt(maxNumber), and the eight-by-eight layout is flagged
        // separately.
        itemAdapter = new TrainSchulteGridItemAdapter(getContext(), R.layout.layout_schultegrid_item, numberSet, (int) Math.sqrt(maxNumber), trainType.equals("8X8"), isTest, true, isWords);
        trainSgNumberlist.setLayoutManager(new GridLayoutManager(getContext(), (int) Math.sqrt(maxNumber)));
        trainSgNumberlist.setHasFixedSize(true);
        trainSgNumberlist.setAdapter(itemAdapter);
        itemAdapter.setOnFindAllListener(new TrainSchulteGridItemAdapter.OnFindAllListener() {
            @Override
            public void onFindAll() {
                stopTrain();
            }

            @Override
            public void onShowError(String showText) {
                // Word modes never show the wrong-tap banner; only number grids do.
                if (isWords) {
                    return;
                }
                if (mRootShowError != null) {
                    mRootShowError.setVisibility(View.VISIBLE);
                }
                if (mtvShowNumber != null) {
                    // The numbers 1 through 9 get a leading zero, so "7" shows as "07". Any other
                    // text, such as "12", is shown unchanged.
                    if (showText.equals("1")) {
                        mtvShowNumber.setText("01");
                    } else if (showText.equals("2")) {
                        mtvShowNumber.setText("02");
                    } else if (showText.equals("3")) {
                        mtvShowNumber.setText("03");

                    } else if (showText.equals("4")) {
                        mtvShowNumber.setText("04");

                    } else if (showText.equals("5")) {
                        mtvShowNumber.setText("05");

                    } else if (showText.equals("6")) {
                        mtvShowNumber.setText("06");

                    } else if (showText.equals("7")) {
                        mtvShowNumber.setText("07");

                    } else if (showText.equals("8")) {
                        mtvShowNumber.setText("08");

                    } else if (showText.equals("9")) {
                        mtvShowNumber.setText("09");
                    } else
                        mtvShowNumber.setText(String.valueOf(showText));
                }
            }

            @Override
            public void onHideError() {
                if (mRootShowError != null) {
                    mRootShowError.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccessClick(int index) {
                //成功点击后标记对应的提示字为已选
                if (isWords) {
                    // The hint row for a tapped cell is that cell's index minus two. If index is
                    // 5, hint position 3 is marked checked and only that row is redrawn.
                    if (mHintAdapter != null && mHintAdapter.dataList.size() > 0) {
                        mHintAdapter.dataList.get
                                (index - 2).is_checked = true;
                        mHintAdapter.notifyItemChanged(index - 2);
                    }
                }
            }
        });
        trainSgTvTime.setVisibility(View.VISIBLE);
        showCountDown();
    }


    /**
     * Hides the result panel and back button while the countdown plays. The countdown image's
     * background must be an AnimationDrawable, or the cast fails.
     */
    private void showCountDown() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgBtnBack.setVisibility(View.GONE);
        trainSgIvCountdown.setVisibility(View.VISIBLE);

        final AnimationDrawable animationDrawable = (AnimationDrawable) trainSgIvCountdown.getBackground();
        animationDrawable.start();

        // Runs 3000 ms in 1000 ms ticks. Ticks are ignored, and only onFinish matters.
        CoundDownUtils.getInstance().countDown(3000, 1000,
                new CoundDownUtils.OnCountDown() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Releases the shared countdown singleton before starting the round, so
                        // the next showCountDown starts from a fresh timer.
                        CoundDownUtils.getInstance().destroy();
                        animationDrawable.stop();
                        trainSgIvCountdown.setVisibility(View.GONE);
                        startTrain();
                    }
                });
    }

    private void startTrain() {
        trainSgResultView.setVisibility(View.GONE);
        trainSgLlContent.setVisibility(View.VISIBLE);
        trainSgBtnBack.setVisibility(View.VISIBLE);
        mRootShowError.setVisibility(View.INVISIBLE);

        // The base is reset at every start, so the time counts from zero for each round.
        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
        final long myBase = trainSgTvTime.getBase();

        // Read right after setBase, the gap is about 0 ms, so 0 / 1000 / 60 gives 0 and the format
        // becomes "00:%s".
        int hour = (int) ((SystemClock.elapsedRealtime() - myBase) / 1000 /  60);
        trainSgTvTime.setFormat("0"+String.valueOf(hour)+":%s");
        trainSgTvTime.start();
    }

    /**
     * The new data goes to the existing adapter, and the grid stays hidden until the countdown
     * ends and startTrain shows it again.
     */
    private void reStart() {
        setData();
        itemAdapter.setData(numberSet);
        trainSgLlContent.setVisibility(View.GONE);
        mRootShowError.setVisibility(View.INVISIBLE);

        showCountDown();
    }

    /**
     * Builds the cells for the current trainType and shuffles them. Only numberSet is shuffled, so
     * the hint list stays in reading order. An unknown type leaves the previous list and shuffles
     * it again.
     */
    private void setData() {
        if (trainType.equals("4X4")
                || trainType.equals("5X5")
                || trainType.equals("6X6")
                || trainType.equals("7X7")
                || trainType.equals("8X8")) {
            // Gives the numbers 1 to maxNumber, so "6X6" makes cells 1 to 36 before shuffling.
            numberSet = getSDatas(maxNumber);
        }

        if (trainType.equals("w_4X4")) {
            numberSet = getW4Datas();
            mRecyclerViewHint.setVisibility(View.VISIBLE);
        }
        if (trainType.equals("w_5X5")) {
            numberSet = getW5Datas();
            // The verse title is read from the first bean before shuffling; every bean in the list
            // carries the same title.
            mTvWordsTitle.setText(numberSet.get(0).title);
            mRecyclerViewHint.setVisibility(View.VISIBLE);
            mTvWordsTitle.setVisibility(View.VISIBLE);
        }

        Collections.shuffle(numberSet);
    }

    private void stopTrain() {
        // Runs from the adapter's completion callback, and any exception from stopping the clock
        // or laying out the result is printed instead of passed on.
        try {
            trainSgTvTime.stop();
            showPauseView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the grid, hints and banner, and shows the result panel with the time read from the
     * chronometer's text.
     */
    private void showPauseView() {
        mRecyclerViewHint.setVisibility(View.GONE);
        mTvWordsTitle.setVisibility(View.GONE);
        trainSgLlContent.setVisibility(View.GONE);
        trainSgResultView.setVisibility(View.VISIBLE);
        mRootShowError.setVisibility(View.INVISIBLE);
        if (isTest) {
            if (trainSgTvTime != null) {
                String result = "用时: " +
                        TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) +
                        "秒";
                trainSgResultView.setTitle("挑战成功");
                trainSgResultView.setDesc(result);
                // The presenter gets the raw chronometer text plus the type, while the panel shows
                // it reformatted by TrainUtils.
                mPresenter.addSchulteGrid(trainSgTvTime.getText().toString(), trainType);
            }
        } else {
            if (trainSgTvTime != null) {
                String result = "用时: " +
                        TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) +
                        "秒";
                trainSgResultView.setTitle(result);
            }
        }
        // The description line holds the time only in test mode; in practice the time is the
        // title, so the line is hidden.
        trainSgResultView.setDescTvVisibility(isTest ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the countdown singleton in case the view is destroyed mid-countdown, then drops
        // the presenter.
        CoundDownUtils.getInstance().destroy();
        mPresenter = null;
    }

    @Override
    public void setSchulteGridParams(String type, boolean isTest) {
        this.isTest = isTest;
        trainType = type;
        switch (trainType) {
            case "4X4":
                isWords = false;
                maxNumber = 16;
                break;
            case "5X5":
                maxNumber = 25;
                isWords = false;
                break;
            case "6X6":
                maxNumber = 36;
                isWords = false;
                break;
            case "7X7":
                maxNumber = 49;
                isWords = false;
                break;
            case "8X8":
                maxNumber = 64;
                isWords = false;
                break;
            case "w_4X4":
                maxNumber = 16;
                isWords = true;
                break;
            case "w_5X5":
                maxNumber = 25;
                isWords = true;
                break;
        }
    }

    /**
     * Each bean takes false as its first argument, its order i, an empty title and its text, so a
     * count of 4 gives "1" to "4".
     */
    private List<SchulteBean> getSDatas(int maxNumber) {
        List<SchulteBean> temp = new ArrayList<>();
        for (int i = 1; i <= maxNumber; i++) {
            SchulteBean data = new SchulteBean(false, i, "", String.valueOf(i));
            temp.add(data);
        }
        return temp;
    }

    /**
     * Picks one verse at random and joins its four lines, making one play cell and one hint per
     * character, numbered from 1 in reading order.
     */
    private List<SchulteBean> getW5Datas() {
        List<SchulteBean> temp = new ArrayList<>();
        hintDatas = new ArrayList<>();
        List<Verse> verses = get5Word();
        Verse verse = verses.get(new Random().nextInt(verses.size()));
        String currentStr = verse.word1 + verse.word2 + verse.word3 + verse.word4;
        for (int i = 1; i <= currentStr.length(); i++) {
            SchulteBean data = new SchulteBean(true, i, verse.title, currentStr.substring(i - 1, i));
            SchulteHintBean hintBean = new SchulteHintBean(verse.title, currentStr.substring(i - 1, i));
            temp.add(data);
            hintDatas.add(hintBean);
        }
        // The hint adapter gets the new list here, inside setData, so setData can only run after
        // initView has created mHintAdapter.
        mHintAdapter.setData(hintDatas);
        return temp;
    }

    /**
     * Draws four indices into the idiom list and joins those idioms. With four characters in each,
     * this gives the 16 cells of a four-by-four grid.
     */
    private List<SchulteBean> getW4Datas() {
        List<SchulteBean> temp = new ArrayList<>();
        hintDatas = new ArrayList<>();
        Random random = new Random();
        List<String> words = get4Word();
        // get4Word builds a new list on each call, and every list holds the same 43 idioms, so
        // each index stays within range for words.
        int one = random.nextInt(get4Word().size());
        int two = random.nextInt(get4Word().size());
        int three = random.nextInt(get4Word().size());
        int four = random.nextInt(get4Word().size());
        // Any index equal to another is redrawn, and the same four checks run twice. A redrawn
        // value is not compared again within the check that made it.
        if (one == two || one == three || one == four) {
            one = random.nextInt(get4Word().size());
        }

        if (two == three || two == four || two == one) {
            two = random.nextInt(get4Word().size());
        }
        if (three == one || three == two || three == four) {
            three = random.nextInt(get4Word().size());
        }

        if (four == one || four == two || four == three) {
            four = random.nextInt(get4Word().size());
        }


        if (one == two || one == three || one == four) {
            one = random.nextInt(get4Word().size());
        }

        if (two == three || two == four || two == one) {
            two = random.nextInt(get4Word().size());
        }
        if (three == one || three == two || three == four) {
            three = random.nextInt(get4Word().size());
        }

        if (four == one || four == two || four == three) {
            four = random.nextInt(get4Word().size());
        }

        String currentStr = words.get(one) + words.get(two) + words.get(three) + words.get(four);
        // The title is empty in this mode, and the hint list mirrors the play cells one for one.
        for (int i = 1; i <= currentStr.length(); i++) {
            SchulteBean data = new SchulteBean(true, i, "", currentStr.substring(i - 1, i));
            SchulteHintBean hintBean = new SchulteHintBean("", currentStr.substring(i - 1, i));
            temp.add(data);
            hintDatas.add(hintBean);
        }
        mHintAdapter.setData(hintDatas);
        return temp;
    }


    /**
     * A fixed list of four-character idioms, rebuilt on every call.
     */
    private List<String> get4Word() {
        List<String> list = new ArrayList<>();
        list.add("先来后到");
        list.add("百花齐放");
        list.add("坐井观天");
        list.add("青山绿水");
        list.add("诗情画意");
        list.add("和风细雨");
        list.add("五花八门");
        list.add("炎黄子孙");
        list.add("不由自主");
        list.add("顶天立地");
        list.add("风平浪静");
        list.add("乐极生悲");
        list.add("面红耳赤");
        list.add("热火朝天");
        list.add("面目全非");
        list.add("三心二意");
        list.add("怦然心动");
        list.add("龙飞凤舞");
        list.add("八仙过海");
        list.add("甜言蜜语");
        list.add("雨过天晴");
        list.add("川流不息");
        list.add("井底之蛙");
        list.add("单刀直入");
        list.add("惊涛骇浪");
        list.add("名胜古迹");
        list.add("画龙点睛");
        list.add("凤毛麟角");
        list.add("不约而同");
        list.add("繁荣昌盛");
        list.add("枝繁叶茂");
        list.add("大显身手");
        list.add("胡言乱语");
        list.add("灵丹妙药");
        list.add("自始至终");
        list.add("活蹦乱跳");
        list.add("鹅毛大雪");
        list.add("耳聪目明");
        list.add("天寒地冻");
        list.add("自取灭亡");
        list.add("省吃俭用");
        list.add("奇形怪状");
        list.add("千家万户");
        return list;
    }


    /**
     * A fixed set of verses with a title and four lines each. getW5Datas reads only these fields.
     */
    public List<Verse> get5Word() {
        List<Verse> list = new ArrayList<>();
        list.add(new Verse("《登鹳雀楼》唐·王之涣", "白日依山尽", "黄河入海流", "欲穷千里目", "更上一层楼"));
        list.add(new Verse("《江雪》唐·柳宗元", "千山鸟飞绝", "万径人踪灭", "孤舟蓑笠翁", "独钓寒江雪"));
        list.add(new Verse("《夏日绝句》宋·李清照", "生当作人杰", "死亦为鬼雄", "至今思项羽", "不肯过江东"));
        list.add(new Verse("《所见》清·袁枚", "牧童骑黄牛", "歌声振林樾", "意欲捕鸣蝉", "忽然闭口立"));
        list.add(new Verse("《春夜喜雨》唐·杜甫", "好雨知时节", "当春乃发生", "随风潜入夜", "润物细无声"));
        list.add(new Verse("《八阵图》　唐·杜甫", "功盖三分国", "名成八阵图", "江流石不转", "遗恨失吞吴"));
        list.add(new Verse("《鹿柴》唐·王维", "空山不见人", "但闻人语响", "返影入深林", "复照青苔上"));
        list.add(new Verse("《竹里馆》唐·王维", "独坐幽篁里", "弹琴复长啸", "深林人不知", "明月来相照"));
        list.add(new Verse("《相思》唐·王维", "红豆生南国", "春来发几枝", "愿君多采撷", "此物最相思"));
        list.add(new Verse("《秋浦歌》唐·李白", "白发三千丈", "缘愁似个长", "不知明镜里", "何处得秋霜"));
        list.add(new Verse("《夜宿山寺》唐·李白", "危楼高百尺", "手可摘星辰", "不敢高声语", "恐惊天上人"));
        list.add(new Verse("《绝句》唐·杜甫", "迟日江山丽", "春风花草香", "泥融飞燕子", "沙暖睡鸳鸯"));
        return list;
    }

    /**
     * An inner, non-static class holding one verse's title and its four lines in order. getW5Datas
     * joins the lines as word1 to word4.
     */
    public class Verse {
        public String title;
        public String word1;
        public String word2;
        public String word3;
        public String word4;

        public Verse(String title, String word1, String word2, String word3, String word4) {
            this.title = title;
            this.word1 = word1;
            this.word2 = word2;
            this.word3 = word3;
            this.word4 = word4;
        }
    }

}
