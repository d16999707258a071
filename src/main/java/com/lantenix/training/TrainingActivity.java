/*
 * Hosts one training exercise chosen by the launching intent. onCreate reads the train type and an
 * optional level, then changeFragment maps the type to one of five fragment tags and calls the
 * inherited switchFragment on the content container. Each show method then reads mCurFragment and
 * caches it as the matching callback interface the first time it is of the expected class. It then
 * hands that callback its parameters: type and level, the serialized book for quick reading, or
 * the type with a test flag for the Schulte grid.
 */
package com.lantenix.training;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.training.flashtrain.FlashTrainFragment;
import com.lantenix.training.schultegrid.SchulteGridTrainFragment;
import com.lantenix.training.viewextend.ViewExtendTrainFragment;

public class TrainingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_training;
    }

    /**
     * Read once in onCreate. If the intent has no "trainType" extra it stays null, and switching
     * on a null String in changeFragment throws NullPointerException.
     */
    private String trainType;
    /**
     * This default is replaced by the intent extra only when that extra is present.
     */
    private String trainLevel = "一般";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is chosen only after both extras are read, because every show method uses
        // trainType and most use trainLevel.
        if (getIntent() != null) {
            trainType = getIntent().getStringExtra("trainType");
            String level = getIntent().getStringExtra("trainLevel");
            if (level != null) {
                trainLevel = level;
            }
        }
        changeFragment();
    }

    public void changeFragment() {
        // Pick the training fragment that matches the train type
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
            case "arrow":
            case "left_right":
            case "rectangle":
            case "word_extend":
                showViewExtend();
                break;
            case "quickread":
                showQuickRead();
                break;
            case "number":
            case "Chinese":
            case "English":
            case "article":
                showFlashTrain();
                break;
            case "4X4":
            case "5X5":
            case "6X6":
            case "7X7":
            case "8X8":
            case "w_4X4":
            case "w_5X5":
                showSchulteGrid();
                break;
            default:
                break;
        }
    }

    private OnViewMoveTrain onViewMoveTrain;
    private OnViewExtendTrain onViewExtendTrain;
    private OnQuickReadTrain onQuickReadTrain;
    private OnFlashTrain onFlashTrain;
    private OnSchulteGridTrain onSchulteGridTrain;

    private void showViewMove() {
        switchFragment(getSupportFragmentManager(), "viewmovetrain", R.id.training_content);
        // The cached callback is set only when it is still null and the current fragment is a
        // ViewMoveTrainFragment. That fragment must implement OnViewMoveTrain for the cast to
        // succeed, and if the callback stays null the next call throws NullPointerException.
        if (onViewMoveTrain == null && mCurFragment instanceof ViewMoveTrainFragment) {
            onViewMoveTrain = (OnViewMoveTrain) mCurFragment;
        }

        onViewMoveTrain.setViewMoveParams(trainType, trainLevel);
    }

    private void showViewExtend() {
        switchFragment(getSupportFragmentManager(), "viewextendtrain", R.id.training_content);
        if (onViewExtendTrain == null && mCurFragment instanceof ViewExtendTrainFragment) {
            onViewExtendTrain = (OnViewExtendTrain) mCurFragment;
        }

        onViewExtendTrain.setViewExtendParams(trainType, trainLevel);
    }

    private void showQuickRead() {
        switchFragment(getSupportFragmentManager(), "quickreadtrain", R.id.training_content);
        // As in the other show methods, the callback is captured only on the first call, and later
        // calls reuse the cached reference.
        if (onQuickReadTrain == null && mCurFragment instanceof QuickReadTrainFragment) {
            onQuickReadTrain = (OnQuickReadTrain) mCurFragment;
        }

        // The book comes from the "book" intent extra and is passed on as is, so it is null when
        // the extra is absent.
        BookListModel book = (BookListModel) getIntent().getSerializableExtra("book");
        onQuickReadTrain.setQuickReadParams(book);
    }

    private void showFlashTrain() {
        switchFragment(getSupportFragmentManager(), "flashtrain", R.id.training_content);
        if (onFlashTrain == null && mCurFragment instanceof FlashTrainFragment) {
            onFlashTrain = (OnFlashTrain) mCurFragment;
        }

        onFlashTrain.setFlashTrainParams(trainType, trainLevel);
    }

    private void showSchulteGrid() {
        switchFragment(getSupportFragmentManager(), "schultegridtrain", R.id.training_content);
        if (onSchulteGridTrain == null && mCurFragment instanceof SchulteGridTrainFragment) {
            onSchulteGridTrain = (OnSchulteGridTrain) mCurFragment;
        }

        // The test flag is always false here, whatever the grid type is.
        onSchulteGridTrain.setSchulteGridParams(trainType, false);
    }

    /**
     * Each training fragment implements one of these callbacks. The activity passes parameters
     * through the interface and never calls a concrete fragment method directly.
     */
    public interface OnViewMoveTrain {
        void setViewMoveParams(String trainType, String trainLevel);
    }

    public interface OnViewExtendTrain {
        void setViewExtendParams(String trainType, String trainLevel);
    }

    public interface OnQuickReadTrain {
        void setQuickReadParams(BookListModel book);
    }

    public interface OnFlashTrain {
        void setFlashTrainParams(String trainType, String trainLevel);
    }

    public interface OnSchulteGridTrain {
        void setSchulteGridParams(String trainType, boolean isTest);
    }
}
