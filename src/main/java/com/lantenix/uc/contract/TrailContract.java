/*
 * Declares the presenter-and-view contract for trial submissions. The presenter takes Schulte grid
 * or quick-read results, all as strings. Each view gets back a success flag and a message, and the
 * Schulte view also gets an average score.
 */
package com.lantenix.uc.contract;

public class TrailContract {

    public interface Presenter {
        void addSchulteGrid(String schoolCode, String className, String age, String name, String phone, String score, String type);

        void addQuickRead(String cat, String schoolCode, String className, String grade, String age, String phone, String name, String speed, String score);
    }

    public interface SchulteView {
        void onAddSchulteGrid(boolean isSuccess, String msg, String averageScore);
    }

    public interface QuickReadView {
        void onAddQuickRead(boolean isSuccess, String msg);
    }

}
