/*
 * Shows ten test chapters as icons whose lock badge, pass badge, icon variant and click behaviour
 * depend on two counts. The first is the number of chapters passed for a test type, read in
 * refreshData. The second is the unlocked test level, read on every bind. Call refreshData again
 * when progress for the type changes. Clicks on reachable chapters go to the shared item click
 * listener.
 */
package com.lantenix.stagetest.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.stagetest.bean.Chapter;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestChapterAdapter extends SingleBaseAdapter<Chapter> {

    /**
     * Both icon lists are index-aligned: entry i of each belongs to chapter i+1, and refreshData
     * relies on them having equal length.
     */
    private List<Integer> iconList = Arrays.asList(R.drawable.img_chapter1,
            R.drawable.img_chapter2,
            R.drawable.img_chapter3,
            R.drawable.img_chapter4,
            R.drawable.img_chapter5,
            R.drawable.img_chapter6,
            R.drawable.img_chapter7,
            R.drawable.img_chapter8,
            R.drawable.img_chapter9,
            R.drawable.img_chapter10);

    private List<Integer> iconPassList = Arrays.asList(R.drawable.img_chapter1_pass,
            R.drawable.img_chapter2_pass,
            R.drawable.img_chapter3_pass,
            R.drawable.img_chapter4_pass,
            R.drawable.img_chapter5_pass,
            R.drawable.img_chapter6_pass,
            R.drawable.img_chapter7_pass,
            R.drawable.img_chapter8_pass,
            R.drawable.img_chapter9_pass,
            R.drawable.img_chapter10_pass);

    private ImageView chapterIcon;
    private ImageView chapterPassIv;
    private ImageView chapterSuo;

    //通过的关卡
    private int passChapter;


    public TestChapterAdapter(Context context, int itemLayoutId, String type) {
        super(context, itemLayoutId);
        refreshData(type);
    }

    public void refreshData(String type) {
        passChapter = TrainUtils.getPassChapter(type);

        List<Chapter> chapterList = new ArrayList<>();
        for (int i = 0; i < iconList.size(); i++) {
            Chapter chapter = new Chapter(iconPassList.get(i), iconList.get(i));
            // Indices below passChapter are marked passed, so passChapter 3 marks indices 0 to 2.
            if (i < passChapter) {
                chapter.setPass(true);
            }
            chapterList.add(chapter);
        }

        setData(chapterList);
    }


    @Override
    protected void findView(BaseViewHolder holder) {
        chapterIcon = holder.getView(R.id.chapter_iv);
        chapterPassIv = holder.getView(R.id.chapater_pass_iv);
        chapterSuo = holder.getView(R.id.chapater_suo_iv);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, Chapter data) {
        //获取解锁的最新测试等级
        int openLevel = Integer.parseInt(TrainUtils.getTestLevel());

        // openLevel is parsed from TrainUtils.getTestLevel on every bind and must be numeric.
        // Positions within it hide the lock and show the pass badge only for passed chapters;
        // openLevel 5 unlocks positions 0 to 4.
        if (position + 1 <= openLevel) {
            chapterSuo.setVisibility(View.GONE);
            chapterPassIv.setVisibility(data.isPass() ? View.VISIBLE : View.GONE);
        } else {
            chapterSuo.setVisibility(View.VISIBLE);
            chapterPassIv.setVisibility(View.GONE);
        }
        // getChapterIcon is used up to one past the last passed chapter, and only within the open
        // level. With passChapter 3 and openLevel 5, positions 0 to 3 get it and the rest get
        // getChapterUnableIcon.
        if (position <= passChapter && position <= openLevel - 1) {
            chapterIcon.setBackgroundResource(data.getChapterIcon());
        } else {
            chapterIcon.setBackgroundResource(data.getChapterUnableIcon());
        }


        chapterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tracing passChapter 3 and openLevel 5: position 3 opens the chapter, position 4
                // shows the toast asking to pass chapter three first, and positions 5 and above do
                // nothing.
                if (position + 1 <= openLevel) {
                    //不超过最新解锁等级
                    if (position + 1 <= passChapter + 1) {
                        //已过关或最新关
                        TestChapterAdapter.this.onItemClickListener.onItemClick(position);

                    } else {
                        //未过关
                        ToastUtils.showMessage(context, "请先通过第" + TrainUtils.numberToChinese(passChapter) + "关再来吧！");
                    }
                }

            }
        });

    }

}
