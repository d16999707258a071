/*
 * Hosts one test screen, chosen from the trainType and trainLevel intent extras. changeFragment
 * maps the type to a fragment tag and shows that fragment in training_content through
 * switchFragment. For every group except quickread, it then casts the current fragment to a
 * callback interface once and passes it the type and level. Pressing back also stops the shared
 * countdown.
 */
package com.lantenix.testing.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.testing.view.schultegrid.TSchulteGridTestFragment;
import com.lantenix.testing.view.viewextend.ViewExtendTestFragment;
import com.lantenix.utils.CoundDownUtils;

public class TestingActivity extends BaseActivity {


    /**
     * Each callback field is filled on first use and reused on later changeFragment calls, so it
     * keeps pointing at the first fragment instance found.
     */
    private OnViewMoveTrain onViewMoveTrain;
    private OnViewExtendTrain onViewExtendTrain;

    private OnFlashTest onFlashTest;

    private OnSchulteGridTrain onSchulteGridTrain;

    private String trainType;
    /**
     * Defaults to 0 when the trainLevel extra is absent.
     */
    private int testLevel = 0;

    /**
     * 视觉广度扩展测试切换界面
     */

    public interface OnViewExtendTrain {
        void setViewExtendParams(String trainType, int testLevel);
    }

    /**
     * 舒尔特工具 训练
     */
    public interface OnSchulteGridTrain {
        void setSchulteGridParams(String trainType, boolean isTest);
    }

    /**
     * 数字快闪、汉字快闪、英文快闪、图片快闪训练。
     */
    public interface OnFlashTest {
        void setFlashTestParams(String trainType, int testLevel);
    }

    /**
     * 视觉移动能力训练。
     */

    public interface OnViewMoveTrain {
        void setViewMoveParams(String trainType, int testLevel);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            trainType = getIntent().getStringExtra("trainType");
            testLevel = getIntent().getIntExtra("trainLevel", 0);
        }
        changeFragment();
    }

    public void changeFragment() {
        // Four vm_ types share one view-move fragment, five grid sizes share one Schulte fragment,
        // and four content types share one flash fragment. Any unlisted type shows nothing new.
        switch (trainType) {
            case "vm_hz":
            case "vm_vz":
            case "vm_h8":
            case "vm_v8":
                showViewMove();
                break;
            case "circlemove":
            case "two":
            case "quickcompute":
                showViewExtend();
                break;
            case "quickread":
                showQuickRead();
                break;
            case "number":
            case "Chinese":
            case "English":
            case "img":
                showFlashTrain();
                break;
            case "4X4":
            case "5X5":
            case "6X6":
            case "7X7":
            case "8X8":
                showSchulteGrid();
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Stops the shared CoundDownUtils countdown before the default back handling runs.
        CoundDownUtils.getInstance().stop();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showViewMove() {
        switchFragment(getSupportFragmentManager(), "viewmovetest", R.id.training_content);
        // mCurFragment, as left by switchFragment, is cast only when no callback is cached yet and
        // the fragment is a ViewMoveTestFragment.
        if (onViewMoveTrain == null && null != mCurFragment && mCurFragment instanceof ViewMoveTestFragment) {
            onViewMoveTrain = (OnViewMoveTrain) mCurFragment;
        }
        onViewMoveTrain.setViewMoveParams(trainType, testLevel);
    }

    private void showViewExtend() {
        switchFragment(getSupportFragmentManager(), "viewextendtest", R.id.training_content);
        if (onViewExtendTrain == null && null != mCurFragment && mCurFragment instanceof ViewExtendTestFragment) {
            onViewExtendTrain = (OnViewExtendTrain) mCurFragment;
        }
        onViewExtendTrain.setViewExtendParams(trainType, testLevel);
    }

    private void showQuickRead() {
        // Quick read receives no parameters from this activity.
        switchFragment(getSupportFragmentManager(), "quickreadtest", R.id.training_content);
    }


    private void showFlashTrain() {
        switchFragment(getSupportFragmentManager(), "flashtest", R.id.training_content);
        if (onFlashTest == null && null != mCurFragment && mCurFragment instanceof FlashTestFragment) {
            onFlashTest = (OnFlashTest) mCurFragment;
        }
        // Receives the raw type string, such as number or img, together with the level from the
        // intent.
        onFlashTest.setFlashTestParams(trainType, testLevel);
    }


    private void showSchulteGrid() {
        // Uses the tag test_schultegird; trainType here is a grid size such as 5X5.
        switchFragment(getSupportFragmentManager(), "test_schultegird", R.id.training_content);
        if (onSchulteGridTrain == null && null != mCurFragment && mCurFragment instanceof TSchulteGridTestFragment) {
            onSchulteGridTrain = (OnSchulteGridTrain) mCurFragment;
        }
        // Schulte tests opened from here always pass isTest = true.
        onSchulteGridTrain.setSchulteGridParams(trainType, true);
    }


    @Override
    public int getLayoutId() {
        // Layout resource returned to BaseActivity through this override.
        return R.layout.activity_training;
    }
}
