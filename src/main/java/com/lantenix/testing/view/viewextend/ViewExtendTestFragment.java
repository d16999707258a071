/*
 * Hosts the view-extension tests on one fragment screen. It picks a test helper by testType,
 * creates that helper once against the fragment's root view, and starts it when the view is
 * created or when test() allows a replay. setViewExtendParams must supply the type and level
 * before the view is created. onDestroyView destroys the helpers, so the next view gets fresh
 * ones.
 */
package com.lantenix.testing.view.viewextend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.testing.view.TestBaseFragment;
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ToastUtils;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.ResultView;

public class ViewExtendTestFragment extends TestBaseFragment implements TestingActivity.OnViewExtendTrain {

  @BindView(R.id.test_ve_resultview)
  ResultView testVeResultview;
  @BindView(R.id.test_ve_btn_back)
  Button testVeBtnBack;
  @BindView(R.id.test_ve_ll_content)
  LinearLayout testVeLlContent;
  @BindView(R.id.stagetest_countdown_iv)
  ImageView stagetestCountdownIv;
  @BindView(R.id.stagetest_countdown_text)
  TextView stagetestCountdownText;
  @BindView(R.id.test_ve_ll_countdown)
  ConstraintLayout testVeLlCountDown;
  /**
   * Comes from super.onCreateView and is passed to each helper, which binds its own views inside
   * it.
   */
  private View rootView;
    private WuduyououTest wuduyououTest;
  private QuickComputeTest quickComputeTest;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_testing_viewextend;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initResultView(testVeResultview);
    // Starting here requires testType to be set already; a null testType makes the string switch
    // in startTrain throw NullPointerException.
    startTrain();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @OnClick({R.id.test_ve_btn_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.test_ve_btn_back:
        // Stops the shared CoundDownUtils countdown that the helpers start, then navigates back.
        CoundDownUtils.getInstance().stop();
        back();
        break;
      default:
        break;
    }
  }

  private void startTrain() {
    testVeLlContent.setVisibility(View.VISIBLE);
    // An unknown type falls through to default, which leaves the content area visible with no test
    // started.
    switch (testType) {
      case "two"://悟对悠欧
        // Helpers are created lazily and then reused, so a replay calls startTrain on the same
        // instance instead of binding a new one.
        if (wuduyououTest == null) {
          wuduyououTest = new WuduyououTest(rootView, this);
        }
        wuduyououTest.startTrain();
        break;
      case "quickcompute"://数字快算
        if (quickComputeTest == null) {
          quickComputeTest = new QuickComputeTest(rootView, this);
        }
        quickComputeTest.startTrain();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The helpers hold bindings into the destroyed view, so they are released and nulled here.
    // Otherwise the lazy check in startTrain would reuse a helper bound to the old views.
    if (wuduyououTest != null) {
      wuduyououTest.destroy();
      wuduyououTest = null;
    }
    if (quickComputeTest != null) {
      quickComputeTest.destroy();
      quickComputeTest = null;
    }
  }

  @Override
  public void setViewExtendParams(String type, int level) {
    this.testType = type;
    this.testLevel = level;
  }

  @Override
  public void test(int action) {
    // Replays only when the current level is below the stored level. For example, testLevel 3 with
    // a stored "5" restarts, while a stored "3" shows the not-unlocked toast. The stored value
    // must parse as an integer, or parseInt throws.
    if (testLevel >= Integer.parseInt(TrainUtils.getTestLevel())) {
      ToastUtils.showMessage("下一关还未解锁！");
    } else {
      startTrain();
    }
  }
}
