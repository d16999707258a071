/*
 * Binds the views of a LimitReadTestFragment's layout to its fields and sends clicks from nine of
 * them to its single onViewClicked method, in the form ButterKnife binders take. The constructor
 * looks up each id under the given root view, casts the view to the field's type and stores it on
 * the target. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener. unbind undoes all of this: it nulls every bound field, detaches the nine
 * listeners and drops the target, so a second call fails.
 */
package com.lantenix.training.limitread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

public class LimitReadTestFragment_ViewBinding<T extends LimitReadTestFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled. It is nulled at the end of unbind, and that null is what
     * makes a repeated unbind throw.
     */
    protected T target;

    /**
     * Views that got a click listener, kept only so unbind can detach exactly those listeners. Any
     * new clickable binding needs its own field here and a matching pair of lines in unbind.
     */
    private View leftContentClickView;
    private View rightContentClickView;
    private View finishClickView;
    private View backClickView;
    private View readAgainClickView;
    private View answer1ClickView;
    private View answer2ClickView;
    private View sureClickView;
    private View answerBackClickView;

    /**
     * Runs on the UI thread because it reads and changes views. Each lookup below fails as soon as
     * an id is missing or has the wrong type, so a partly bound fragment is never returned.
     */
    @UiThread
    public LimitReadTestFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView. The quoted description is only used in that error message.
        target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTv'", TextView.class);
        // The description names both the field and the click method, because a missing view would
        // break both bindings at once.
        View tvBookContentLeft = Utils.findRequiredView(source, R.id.tv_book_content_left,
                "field 'leftContentTv' and method 'onViewClicked'");
        // castView checks the view found above against BookView. Looking up once and casting
        // separately lets the same View object take both the field and the listener.
        target.leftContentTv = Utils.castView(tvBookContentLeft, R.id.tv_book_content_left,
                "field 'leftContentTv'", BookView.class);
        leftContentClickView = tvBookContentLeft;
        // Every listener below forwards to the same onViewClicked, so the fragment must tell
        // buttons apart by the clicked view's id. The debouncing base class drops rapid repeat
        // clicks, so one tap does not trigger the handler twice.
        tvBookContentLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvBookContentRight = Utils.findRequiredView(source, R.id.tv_book_content_right,
                "field 'rightContentTv' and method 'onViewClicked'");
        target.rightContentTv = Utils.castView(tvBookContentRight, R.id.tv_book_content_right,
                "field 'rightContentTv'", BookView.class);
        rightContentClickView = tvBookContentRight;
        tvBookContentRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", LinearLayout.class);
        // The layout id trail_tv_time feeds the field trainSgTvTime. The id and the field name
        // differ, so look up by the id when editing the layout.
        target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.trail_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);

        View ivFinish = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(ivFinish, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);

        finishClickView = ivFinish;
        ivFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);

        backClickView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain views without listeners need only the typed lookup. They keep no private field
        // because unbind has nothing to detach from them.
        target.csBottomView = Utils.findRequiredViewAsType(source, R.id.cs_bottom_view, "field 'csBottomView'", ConstraintLayout.class);
        target.csBookContent = Utils.findRequiredViewAsType(source, R.id.cs_book_content, "field 'csBookContent'", ConstraintLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.tvAnswerWordNumbers = Utils.findRequiredViewAsType(source, R.id.tv_answer_word_numbers, "field 'tvAnswerWordNumbers'", TextView.class);
        target.tvAnswerUseTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_use_time, "field 'tvAnswerUseTime'", TextView.class);
        target.tvAnswerReadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_answer_read_speed, "field 'tvAnswerReadSpeed'", TextView.class);

        // Same pattern as the book content views: look up the view, cast it, store it on the
        // target, remember it for unbind, then attach a listener.
        View btnReadAgain = Utils.findRequiredView(source, R.id.btn_read_again, "field 'btnReadAgain' and method 'onViewClicked'");
        target.btnReadAgain = Utils.castView(btnReadAgain, R.id.btn_read_again, "field 'btnReadAgain'", Button.class);

        readAgainClickView = btnReadAgain;
        btnReadAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnAnswer1 = Utils.findRequiredView(source, R.id.btn_answer_1, "field 'btnAnswer1' and method 'onViewClicked'");
        target.btnAnswer1 = Utils.castView(btnAnswer1, R.id.btn_answer_1, "field 'btnAnswer1'", Button.class);

        answer1ClickView = btnAnswer1;
        btnAnswer1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutAnswer1 = Utils.findRequiredViewAsType(source, R.id.layout_answer_1, "field 'layoutAnswer1'", LinearLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tvAnswer2WordNumbers = Utils.findRequiredViewAsType(source, R.id.tv_answer2_word_numbers, "field 'tvAnswer2WordNumbers'", TextView.class);
        target.tvAnswer2UseTime = Utils.findRequiredViewAsType(source, R.id.tv_answer2_use_time, "field 'tvAnswer2UseTime'", TextView.class);
        target.tvAnswer2ReadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_answer2_read_speed, "field 'tvAnswer2ReadSpeed'", TextView.class);

        View btnAnswer2 = Utils.findRequiredView(source, R.id.btn_answer_2, "field 'btnAnswer2' and method 'onViewClicked'");
        target.btnAnswer2 = Utils.castView(btnAnswer2, R.id.btn_answer_2, "field 'btnAnswer2'", Button.class);
        answer2ClickView = btnAnswer2;

        btnAnswer2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutAnswer2 = Utils.findRequiredViewAsType(source, R.id.layout_answer_2, "field 'layoutAnswer2'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The id tv_booK_name is a different id from tv_book_name used for bookNameTv at the top,
        // so both views must exist in the layout.
        target.tvBooKName = Utils.findRequiredViewAsType(source, R.id.tv_booK_name, "field 'tvBooKName'", TextView.class);
        target.tvWordNumbers = Utils.findRequiredViewAsType(source, R.id.tv_word_numbers, "field 'tvWordNumbers'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvReadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_read_speed, "field 'tvReadSpeed'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);

        View btnSure = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(btnSure, R.id.btn_sure, "field 'btnSure'", Button.class);
        sureClickView = btnSure;
        btnSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);

        // The id layout_finish is bound to the field layoutResult. Renaming either side must keep
        // this pairing.
        target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layoutResult'", ConstraintLayout.class);
        // placeTitle is looked up without a type, so it stays a plain View and any view kind
        // passes here.
        target.placeTitle = Utils.findRequiredView(source, R.id.place_title, "field 'placeTitle'");
        target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'questionTitle'", TextView.class);
        // TrialAnswerRagdioGroup is a custom widget. The cast fails if the layout declares a
        // different class under question_answer_list.
        target.answerList = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'answerList'", TrialAnswerRagdioGroup.class);

        target.tvShowRight = Utils.findRequiredViewAsType(source, R.id.tv_show_right, "field 'tvShowRight'", TextView.class);
        target.tvShowError = Utils.findRequiredViewAsType(source, R.id.tv_show_error, "field 'tvShowError'", TextView.class);

        target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", ConstraintLayout.class);

        View ivAnswerback = Utils.findRequiredView(source, R.id.iv_answer_back, "field 'ivAnswerBack' and method 'onViewClicked'");
        target.ivAnswerBack = Utils.castView(ivAnswerback, R.id.iv_answer_back, "field 'ivAnswerBack'", ImageView.class);
        answerBackClickView = ivAnswerback;
        ivAnswerback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.csAnswerContent = Utils.findRequiredViewAsType(source, R.id.cs_answer_content, "field 'csAnswerContent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws here, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing each bound field drops the fragment's references to its views, so the view tree
        // is not kept alive by the fragment after it is discarded. Every field set in the
        // constructor has a matching line here.
        target.bookNameTv = null;
        target.leftContentTv = null;
        target.rightContentTv = null;
        target.layoutBook = null;
        target.trainSgTvTime = null;
        target.mIvFinish = null;
        target.ivBack = null;
        target.csBottomView = null;
        target.csBookContent = null;
        target.tvTitle1 = null;
        target.tvAnswerWordNumbers = null;
        target.tvAnswerUseTime = null;
        target.tvAnswerReadSpeed = null;
        target.btnReadAgain = null;
        target.btnAnswer1 = null;
        target.layoutAnswer1 = null;
        target.tvTitle2 = null;
        target.tvAnswer2WordNumbers = null;
        target.tvAnswer2UseTime = null;
        target.tvAnswer2ReadSpeed = null;
        target.btnAnswer2 = null;
        target.layoutAnswer2 = null;
        target.tvTitle = null;
        target.tvBooKName = null;
        target.tvWordNumbers = null;
        target.tvUseTime = null;
        target.tvReadSpeed = null;
        target.tvRight = null;
        target.btnSure = null;
        target.layoutContent = null;
        target.layoutResult = null;
        target.placeTitle = null;
        target.tvSerial = null;
        target.mRecyclerView = null;
        target.questionTitle = null;
        target.answerList = null;
        target.tvShowRight = null;
        target.tvShowError = null;
        target.layoutAnswer = null;
        target.ivAnswerBack = null;
        target.csAnswerContent = null;
        // Each anonymous listener captures target. Removing it from the view cuts the link from
        // the view back to the fragment. Nulling the local field then releases the view itself.
        leftContentClickView.setOnClickListener(null);
        leftContentClickView = null;
        rightContentClickView.setOnClickListener(null);
        rightContentClickView = null;

        finishClickView.setOnClickListener(null);
        finishClickView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;

        readAgainClickView.setOnClickListener(null);
        readAgainClickView = null;
        answer1ClickView.setOnClickListener(null);
        answer1ClickView = null;
        answer2ClickView.setOnClickListener(null);
        answer2ClickView = null;

        sureClickView.setOnClickListener(null);
        sureClickView = null;
        answerBackClickView.setOnClickListener(null);
        answerBackClickView = null;
        // Cleared last, after all target fields are nulled, so the guard above only trips once the
        // whole teardown has finished.
        this.target = null;
    }
}
