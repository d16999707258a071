/*
 * Binds a QuickReadTrainFragment to its inflated layout. The constructor looks up each required
 * view by resource id in the source view, casts it to the expected widget type and stores it in a
 * field of the fragment. Five buttons also get a debouncing click listener, and each of those
 * listeners forwards the click to the fragment's single onViewClicked handler. Those five views
 * are also kept in this binding's own fields so that unbind can detach their listeners. unbind
 * then nulls every fragment field set here and drops the target, so a second call throws.
 */
package com.lantenix.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class QuickReadTrainFragment_ViewBinding<T extends QuickReadTrainFragment> implements Unbinder {
  /**
   * The fragment whose view fields get filled. It is set back to null by unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the play button so unbind can remove its click listener.
   */
  private View view2131297072;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131297071;

  /**
   * Keeps the start-read button so unbind can remove its click listener.
   */
  private View view2131296371;

  /**
   * Keeps the level-minus button so unbind can remove its click listener.
   */
  private View view2131296365;

  /**
   * Keeps the level-plus button so unbind can remove its click listener.
   */
  private View view2131296366;

  @UiThread
  public QuickReadTrainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused local for the views that need both a typed field and a listener. Each one is found
    // as a plain View, cast for the field, then stored for unbind.
    View view;
    // A required lookup fails with an exception that carries the quoted description if the id is
    // missing from the layout or the view has a different type. A layout change that drops or
    // retypes any of these ids breaks binding at construction.
    target.readLoadView = Utils.findRequiredViewAsType(source, R.id.read_loading, "field 'readLoadView'", AVLoadingIndicatorView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookLength = Utils.findRequiredViewAsType(source, R.id.tv_book_length, "field 'tvBookLength'", TextView.class);
    target.tvTrainingGrade = Utils.findRequiredViewAsType(source, R.id.tv_training_grade, "field 'tvTrainingGrade'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReadLevel = Utils.findRequiredViewAsType(source, R.id.tv_read_level, "field 'tvReadLevel'", TextView.class);
    target.readTvBookName = Utils.findRequiredViewAsType(source, R.id.read_tv_book_name, "field 'readTvBookName'", TextView.class);
    target.readTvTrainingGrade = Utils.findRequiredViewAsType(source, R.id.read_tv_training_grade, "field 'readTvTrainingGrade'", TextView.class);
    target.readTvText = Utils.findRequiredViewAsType(source, R.id.read_tv_text, "field 'readTvText'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.train_btn_play, "field 'trainBtnPlay' and method 'onViewClicked'");
    target.trainBtnPlay = Utils.castView(view, R.id.train_btn_play, "field 'trainBtnPlay'", Button.class);
    view2131297072 = view;
    // A DebouncingOnClickListener suppresses a second click arriving right after the first, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons share this one handler, so onViewClicked must tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_btn_back, "field 'trainBtnBack' and method 'onViewClicked'");
    target.trainBtnBack = Utils.castView(view, R.id.train_btn_back, "field 'trainBtnBack'", Button.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.trainQkTvStop = Utils.findRequiredViewAsType(source, R.id.train_qk_tv_stop, "field 'trainQkTvStop'", TextView.class);
    target.trainIndexView = Utils.findRequiredViewAsType(source, R.id.train_qk_index, "field 'trainIndexView'", ConstraintLayout.class);
    target.trainReadView = Utils.findRequiredViewAsType(source, R.id.train_qk_read, "field 'trainReadView'", ConstraintLayout.class);
    target.trainQkIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_qk_iv_countdown, "field 'trainQkIvCountdown'", ImageView.class);
    target.llChangeReadLevel = Utils.findRequiredViewAsType(source, R.id.ll_change_read_level, "field 'llChangeReadLevel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_read, "field 'btnStartRead' and method 'onViewClicked'");
    target.btnStartRead = Utils.castView(view, R.id.btn_start_read, "field 'btnStartRead'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.readIvBesom = Utils.findRequiredViewAsType(source, R.id.read_iv_besom, "field 'readIvBesom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_read_level_minus, "field 'btnReadLevelMinus' and method 'onViewClicked'");
    target.btnReadLevelMinus = Utils.castView(view, R.id.btn_read_level_minus, "field 'btnReadLevelMinus'", Button.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_level_plus, "field 'btnReadLevelPlus' and method 'onViewClicked'");
    target.btnReadLevelPlus = Utils.castView(view, R.id.btn_read_level_plus, "field 'btnReadLevelPlus'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookContent = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'bookContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first, so a missing target is caught before any field is
    // touched.
    T target = this.target;
    // unbind may run only once per binding. A second call lands here because the target was nulled
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readLoadView = null;
    target.tvBookName = null;
    target.tvBookLength = null;
    target.tvTrainingGrade = null;
    target.tvReview = null;
    target.tvReadLevel = null;
    target.readTvBookName = null;
    target.readTvTrainingGrade = null;
    target.readTvText = null;
    target.trainBtnPlay = null;
    target.trainBtnBack = null;
    target.trainQkTvStop = null;
    target.trainIndexView = null;
    target.trainReadView = null;
    target.trainQkIvCountdown = null;
    target.llChangeReadLevel = null;
    target.btnStartRead = null;
    target.readIvBesom = null;
    target.btnReadLevelMinus = null;
    target.btnReadLevelPlus = null;
    target.bookContent = null;

    // The anonymous listeners capture the fragment. Clearing them means the views no longer
    // reference it once the bindings are released.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    // Cleared last, after every field and listener is released, so that any later unbind call
    // fails the check above.
    this.target = null;
  }
}
