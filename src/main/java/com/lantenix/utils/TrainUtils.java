/*
 * Per-user training state is kept in shared preferences here, and practice content is built from
 * the word bank and random digits. Most keys start with getUserId(), which reads the stored "user"
 * JSON, so saved progress, times and flags are per account; the train level, trial school and
 * limit-read keys are not. Content builders turn a level, either a difficulty name or a digit
 * string "0"-"9", into lists of words, numbers, English items or article chunks. Book text is laid
 * out by wrapping paragraphs into fixed-width lines and grouping lines into pages. Time-string
 * formatters, a soft-keyboard check and a drawable-to-digit lookup are also included.
 */
package com.lantenix.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantenix.R;
import com.lantenix.dailytrain.bean.GradeLevel;
import com.lantenix.homework.bean.HomeworkStatus;
import com.lantenix.stagetest.bean.QuickReadTestItemBean;
import com.lantenix.uc.bean.LoginBean;
import com.lantenix.uc.bean.TrailInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateless static helpers; every persisted value goes through the SaveValueToShared singleton, so
 * callers need no setup beyond that store.
 */
public class TrainUtils {

    /**
     * Stores the highest chapter reached as chapter + 1, under the same userId + type key that
     * saveHomeTime/getHomeTime use, so one type string must not be used for both.
     */
    public static void savePassChapter(String type, int chapter) {
        int pl = SaveValueToShared.getInstance().getIntFromSP(getUserId() + type, 0);
        // Only moves forward, and only while the stored value is under 10. Stored 3 and chapter 5
        // saves 6; stored 6 and chapter 2 keeps 6; stored 9 and chapter 14 saves 15; once it is 10
        // or more it never changes.
        if (chapter + 1 > pl && pl < 10) {
            SaveValueToShared.getInstance().saveToSP(getUserId() + type, chapter + 1);
        }
    }

    /**
     * Returns 0 when nothing has been saved, meaning no chapter passed yet.
     */
    public static int getPassChapter(String type) {
        return SaveValueToShared.getInstance().getIntFromSP(getUserId() + type, 0);
    }

    /**
     * The key is not prefixed with the user id, so the level is shared by every account on the
     * device.
     */
    public static void saveTrainLevel(String type, String level) {
        SaveValueToShared.getInstance().saveToSP("train_" + type, level);
    }

    /**
     * Defaults to "一般", one of the difficulty names that getSpaceWidth and getContentList
     * recognise.
     */
    public static String getTrainLevel(String type) {
        return SaveValueToShared.getInstance().getStringFromSP("train_" + type, "一般");
    }

    /**
     * Trial school code and grade are kept as plain strings, each defaulting to "0" when unset.
     */
    public static void saveTrialSchoolCode(String schoolCode) {
        SaveValueToShared.getInstance().saveToSP("trial_school_code", schoolCode);
    }

    public static String getTrialSchoolCode() {
        return SaveValueToShared.getInstance().getStringFromSP("trial_school_code", "0");
    }

    public static void saveTrialSchoolGrade(String grade) {
        SaveValueToShared.getInstance().saveToSP("trial_school_grade", grade);
    }

    public static String getTrialSchoolGrade() {
        return SaveValueToShared.getInstance().getStringFromSP("trial_school_grade", "0");
    }

    /**
     * The key is "limit_read" + type with no user prefix; reads default to false.
     */
    public static void saveIsLimitRead(String type, boolean isLimit) {
        SaveValueToShared.getInstance().saveToSP("limit_read" + type, isLimit);
    }

    public static boolean getIsLimitRead(String type) {
        return SaveValueToShared.getInstance().getBooleanFromSP("limit_read" + type, false);
    }

    /**
     * The trial info bean is stored as Gson JSON, and getTrialStudentInfo reads it back from the
     * same key.
     */
    public static void saveTrialStudentInfo(TrailInfoBean trailInfoBean) {
        SaveValueToShared.getInstance().saveToSP("trail_student_info", new Gson().toJson(trailInfoBean));
    }

    public static void cleanTrailStudentInfo() {
        SaveValueToShared.getInstance().removeFromSP("trail_student_info");
    }

    /**
     * Returns null when nothing is stored or after cleanTrailStudentInfo has removed the key, so
     * callers must null-check.
     */
    public static TrailInfoBean getTrialStudentInfo() {
        String string = SaveValueToShared.getInstance().getStringFromSP("trail_student_info", "");
        if (!TextUtils.isEmpty(string)) {
            return new Gson().fromJson(string, TrailInfoBean.class);
        }
        return null;
    }

    /**
     * The test level string is stored per user and defaults to "1" when unset.
     */
    public static void saveTestLevel(String level) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + "openLevel", level);
    }

    public static String getTestLevel() {
        return SaveValueToShared.getInstance().getStringFromSP(getUserId() + "openLevel", "1");
    }

    /**
     * The level must contain the unit suffix "字/分钟", because the substring call is outside the
     * try. "200-300字/分钟" becomes "200-300" and then {200, 300}.
     */
    public static int[] getReadLevelRange(String level) {
        int endPosition = level.indexOf("字/分钟");
        String defineV = level.substring(0, endPosition);

        String[] a = defineV.split("-");
        // A missing upper bound or a non-numeric part, such as "200字/分钟", is caught here and falls
        // back to {1, 2}.
        try {
            return new int[]{Integer.parseInt(a[0]), Integer.parseInt(a[1])};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{1, 2};
        }
    }

    /**
     * Ids are 1-based positions in the label array, so "1 - 3年级" gets id 1 and the fourth label
     * gets id 4.
     */
    public static List<GradeLevel> getGradeLevelList() {
        List<GradeLevel> list = new ArrayList<>();
        String[] array = {"1 - 3年级", "4 - 6年级", "7 - 9年级", "高中"};
        if ("com.example.yyzy".contains("hqnl")) {
            array = new String[]{"1 - 3年级", "4 - 6年级", "中学", "名著"};
        }
        for (int i = 0; i < array.length; i++) {
            list.add(new GradeLevel(i + 1, array[i]));
        }
        return list;
    }

    /**
     * The index is zero-based: 0 gives "一" and 9 gives "十". Any index outside 0-9 is caught and
     * also gives "一".
     */
    public static String numberToChinese(int number) {
        String[] array = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        try {
            return array[number];
        } catch (Exception e) {
            e.printStackTrace();
            return "一";
        }
    }

    /**
     * Rebuilds the logged-in user from the JSON under "user"; returns null when that string is
     * empty.
     */
    public static LoginBean.DataBean getUser() {
        String string = SaveValueToShared.getInstance().getStringFromSP("user", "");
        if (!TextUtils.isEmpty(string)) {
            return new Gson().fromJson(string, LoginBean.DataBean.class);
        }
        return null;
    }

    /**
     * Returns "" when there is no user or its id is 0, so every user-prefixed key then falls back
     * to its bare suffix.
     */
    public static String getUserId() {
        if (getUser() != null && getUser().getUserId() != 0) {
            return getUser().getUserId() + "";
        }
        return "";
    }

    /**
     * Parses the time as "yyyy-MM-dd HH:mm:ss" and reports true when whole days since then are 10
     * or fewer. An unparsable string gives false.
     */
    public static boolean isNewBook(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            long diff = new Date().getTime() - date.getTime();
            // Integer division truncates to whole days. 10 days 23 hours counts as 10 (new), 11
            // days gives false, and a future time is negative and so also counts as new.
            long days = diff / (1000 * 60 * 60 * 24);
            return days <= 10;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Read-modify-write of the JSON set under "readBooks". The Set makes repeated ids harmless, so
     * calling this twice for one book stores it once.
     */
    public static void saveReadBook(String bookId){
        Gson gson = new Gson();
        String temp = SaveValueToShared.getInstance().getStringFromSP("readBooks","");
        // The null check below covers both the empty default and the empty string written by
        // clearAllReaded.
        Set<String> bookIds = gson.fromJson(temp,new TypeToken<Set<String>>(){}.getType());
        if(bookIds == null){
            bookIds = new HashSet<>();
        }
        bookIds.add(bookId);
        SaveValueToShared.getInstance().saveToSP("readBooks",gson.toJson(bookIds));
    }

    /**
     * Parses the whole set on every call; an empty or cleared store yields false.
     */
    public static boolean isReaded(String bookId){
        Gson gson = new Gson();
        String temp = SaveValueToShared.getInstance().getStringFromSP("readBooks","");
        Set<String> bookIds = gson.fromJson(temp,new TypeToken<Set<String>>(){}.getType());
        if(bookIds!=null){
            return bookIds.contains(bookId);
        }else {
            return false;
        }
    }

    /**
     * Writing "" rather than removing the key is enough, because all three readers treat an
     * unparsed set as no books read.
     */
    public static void clearAllReaded(){
        SaveValueToShared.getInstance().saveToSP("readBooks","");
    }

    /**
     * True only when the stored set has at least one id.
     */
    public static boolean hasReadedBook(){
        Gson gson = new Gson();
        String temp = SaveValueToShared.getInstance().getStringFromSP("readBooks","");
        Set<String> bookIds = gson.fromJson(temp,new TypeToken<Set<String>>(){}.getType());
        if(bookIds!=null){
            return bookIds.size() > 0;
        }else {
            return false;
        }
    }

    /**
     * Maps "一年级" to "九年级" onto 1-9; any other name, including high-school grades, returns 1.
     */
    public static int getGradeId(String name) {
        switch (name) {
            case "一年级":
                return 1;
            case "二年级":
                return 2;
            case "三年级":
                return 3;
            case "四年级":
                return 4;
            case "五年级":
                return 5;
            case "六年级":
                return 6;
            case "七年级":
                return 7;
            case "八年级":
                return 8;
            case "九年级":
                return 9;
            default:
                return 1;
        }
    }

    /**
     * Five width bands, each reached by a difficulty name or by two digit levels ("0"/"1" to
     * "8"/"9"). Any other string gets the same width as "一般" and "4"/"5"; the top band returns
     * exactly 1.
     */
    public static float getSpaceWidth(String currentLevel) {
        switch (currentLevel) {
            case "菜鸟":
            case "0":
            case "1":
                return CommonUtils.divideCompute(1, 3);
            case "简单":
            case "2":
            case "3":
                return CommonUtils.divideCompute(1, 2);
            case "一般":
            case "4":
            case "5":
                return CommonUtils.divideCompute(2, 3);
            case "困难":
            case "6":
            case "7":
                return CommonUtils.divideCompute(5, 6);
            case "大神":
            case "8":
            case "9":
                return 1;
            default:
                return CommonUtils.divideCompute(2, 3);
        }
    }

    /**
     * Builds one practice round for a type and a difficulty name. An unknown type or level leaves
     * the list empty, and the word-bank getters are called again on every call.
     */
    public static List<String> getContentList(String type, String currentLevel) {
        List<String> contentList = new ArrayList<>();
        // The "Chinese" branch draws 5 random items from each of three or four word-length lists,
        // giving 15 items for "菜鸟"/"简单" and 20 for the harder levels.
        switch (type) {
            case "Chinese":
                switch (currentLevel) {
                    case "菜鸟":
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getTwoWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getThreeWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFourWords(), 5));
                        break;
                    case "简单":
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getTwoWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getThreeWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFourWords(), 5));
                        break;
                    case "一般":
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getThreeWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFourWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFiveWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getSixWords(), 5));
                        break;
                    case "困难":
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFourWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFiveWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getSixWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getSevenWords(), 5));
                        break;
                    case "大神":
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFiveWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getSixWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getSevenWords(), 5));
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getEightWords(), 5));
                        break;
                }
                break;
            // Digit counts rise with the level. "菜鸟"/"简单" give 2+3+3+3+5 = 16 numbers of 2-6
            // digits, "一般" gives 24 numbers of 3-8 digits, and "困难"/"大神" give 7×4 = 28 numbers of
            // 4-10 digits.
            case "number":
                switch (currentLevel) {
                    case "菜鸟":
                        contentList.addAll(getRandomNums(2, 2));
                        contentList.addAll(getRandomNums(3, 3));
                        contentList.addAll(getRandomNums(4, 3));
                        contentList.addAll(getRandomNums(5, 3));
                        contentList.addAll(getRandomNums(6, 5));
                        break;
                    case "简单":
                        contentList.addAll(getRandomNums(2, 2));
                        contentList.addAll(getRandomNums(3, 3));
                        contentList.addAll(getRandomNums(4, 3));
                        contentList.addAll(getRandomNums(5, 3));
                        contentList.addAll(getRandomNums(6, 5));
                        break;
                    case "一般":
                        contentList.addAll(getRandomNums(3, 3));
                        contentList.addAll(getRandomNums(4, 3));
                        contentList.addAll(getRandomNums(5, 3));
                        contentList.addAll(getRandomNums(6, 5));
                        contentList.addAll(getRandomNums(7, 5));
                        contentList.addAll(getRandomNums(8, 5));
                        break;
                    case "困难":
                        contentList.addAll(getRandomNums(4, 4));
                        contentList.addAll(getRandomNums(5, 4));
                        contentList.addAll(getRandomNums(6, 4));
                        contentList.addAll(getRandomNums(7, 4));
                        contentList.addAll(getRandomNums(8, 4));
                        contentList.addAll(getRandomNums(9, 4));
                        contentList.addAll(getRandomNums(10, 4));
                        break;
                    case "大神":
                        contentList.addAll(getRandomNums(4, 4));
                        contentList.addAll(getRandomNums(5, 4));
                        contentList.addAll(getRandomNums(6, 4));
                        contentList.addAll(getRandomNums(7, 4));
                        contentList.addAll(getRandomNums(8, 4));
                        contentList.addAll(getRandomNums(9, 4));
                        contentList.addAll(getRandomNums(10, 4));
                        break;
                }
                break;
            // allSix pools several chapter lists before sampling, so each item is drawn from the
            // whole pool. The draw is 10 items up to "一般" and 15 for "困难"/"大神".
            case "English":
                List<String> allSix = new ArrayList<>();
                switch (currentLevel) {
                    case "菜鸟":
                        contentList.addAll(CommonUtils.getRandomArray(WordBank.getInstance().getFourChapters(), 10));
                        break;
                    case "简单":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        contentList.addAll(CommonUtils.getRandomArray(allSix, 10));
                        break;
                    case "一般":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        contentList.addAll(CommonUtils.getRandomArray(allSix, 10));
                        break;
                    case "困难":
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        allSix.addAll(WordBank.getInstance().getNineChapters());
                        allSix.addAll(WordBank.getInstance().getTenChapters());
                        contentList.addAll(CommonUtils.getRandomArray(allSix, 15));
                        break;
                    case "大神":
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        allSix.addAll(WordBank.getInstance().getNineChapters());
                        allSix.addAll(WordBank.getInstance().getTenChapters());
                        contentList.addAll(CommonUtils.getRandomArray(allSix, 15));
                        break;
                }
                break;
            // One random article is picked before the level is checked, then cut into chunks of 4
            // up to 8 characters. An unknown level still returns the initial empty list.
            case "article":
                String article = (String) CommonUtils.getRandom(WordBank.getInstance().getArticles().toArray());
                switch (currentLevel) {
                    case "菜鸟":
                        contentList = CommonUtils.splitStr(article, 4);
                        break;
                    case "简单":
                        contentList = CommonUtils.splitStr(article, 5);
                        break;
                    case "一般":
                        contentList = CommonUtils.splitStr(article, 6);
                        break;
                    case "困难":
                        contentList = CommonUtils.splitStr(article, 7);
                        break;
                    case "大神":
                        contentList = CommonUtils.splitStr(article, 8);
                        break;
                }
                break;
        }
        // Items are appended in bank order (shorter words or fewer digits first); no shuffling of
        // the combined list is done here.
        return contentList;
    }

    /**
     * Calls getRandomNum until count strings are collected. Duplicates are not filtered, and a
     * count of 0 or less returns an empty list.
     */
    public static List<String> getRandomNums(int digits, int count) {
        List<String> nums = new ArrayList<>();
        while (nums.size() < count) {
            nums.add(CommonUtils.getRandomNum(digits));
        }
        return nums;
    }

    /**
     * Returns a single random item for a digit level "0"-"9"; an unknown type or level returns "".
     */
    public static String getTestContent(String type, String currentLevel) {
        String result = "";
        switch (type) {
            case "Chinese":
                switch (currentLevel) {
                    case "0":
                        result = CommonUtils.getRandom(WordBank.getInstance().getTwoWords());
                        break;
                    case "1":
                        result = CommonUtils.getRandom(WordBank.getInstance().getTwoWords());
                        break;
                    case "2":
                        result = CommonUtils.getRandom(WordBank.getInstance().getTwoWords());
                        break;
                    case "3":
                        result = CommonUtils.getRandom(WordBank.getInstance().getThreeWords());
                        break;
                    case "4":
                        result = CommonUtils.getRandom(WordBank.getInstance().getThreeWords());
                        break;
                    case "5":
                        result = CommonUtils.getRandom(WordBank.getInstance().getFourWords());
                        break;
                    case "6":
                        result = CommonUtils.getRandom(WordBank.getInstance().getSevenWords());
                        break;
                    case "7":
                        result = CommonUtils.getRandom(WordBank.getInstance().getSevenWords());
                        break;
                    case "8":
                        result = CommonUtils.getRandom(WordBank.getInstance().getEightWords());
                        break;
                    case "9":
                        result = CommonUtils.getRandom(WordBank.getInstance().getEightWords());
                        break;
                }
                break;
            // Level n gives an (n + 1)-digit number for n ≥ 1, with level "0" also at 2 digits.
            // Level "9" gives 10 digits.
            case "number":
                switch (currentLevel) {
                    case "0":
                        result = getRandomNums(2, 1).get(0);
                        break;
                    case "1":
                        result = getRandomNums(2, 1).get(0);
                        break;
                    case "2":
                        result = getRandomNums(3, 1).get(0);
                        break;
                    case "3":
                        result = getRandomNums(4, 1).get(0);
                        break;
                    case "4":
                        result = getRandomNums(5, 1).get(0);
                        break;
                    case "5":
                        result = getRandomNums(6, 1).get(0);
                        break;
                    case "6":
                        result = getRandomNums(7, 1).get(0);
                        break;
                    case "7":
                        result = getRandomNums(8, 1).get(0);
                        break;
                    case "8":
                        result = getRandomNums(9, 1).get(0);
                        break;
                    case "9":
                        result = getRandomNums(10, 1).get(0);
                        break;
                }
                break;
            // Levels share pools in steps: 0-2 use chapter list four, 3-5 use four to six, 6-7 use
            // five to eight, and 8-9 use six to ten.
            case "English":
                List<String> allSix = new ArrayList<>();
                switch (currentLevel) {
                    case "0":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "1":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "2":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "3":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "4":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "5":
                        allSix.addAll(WordBank.getInstance().getFourChapters());
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "6":
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "7":
                        allSix.addAll(WordBank.getInstance().getFiveChapters());
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "8":
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        allSix.addAll(WordBank.getInstance().getNineChapters());
                        allSix.addAll(WordBank.getInstance().getTenChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                    case "9":
                        allSix.addAll(WordBank.getInstance().getSixChapters());
                        allSix.addAll(WordBank.getInstance().getSevenChapters());
                        allSix.addAll(WordBank.getInstance().getEightChapters());
                        allSix.addAll(WordBank.getInstance().getNineChapters());
                        allSix.addAll(WordBank.getInstance().getTenChapters());
                        result = CommonUtils.getRandom(allSix);
                        break;
                }
                break;
        }
        return result;
    }

    /**
     * Picks a count from the int level: 6 for level 0, 9, 12 and 16 for the pairs 1-2, 3-4 and
     * 5-6, then 20, 25 and 30 for levels 7-9. Any other level returns an empty array.
     */
    public static Integer[] getFlashImgList(Integer[] imgs, int currentLevel) {
        Integer[] speedImgs = new Integer[]{};
        switch (currentLevel) {
            case 0:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 6);
                break;
            case 1:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 9);
                break;
            case 2:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 9);
                break;
            case 3:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 12);
                break;
            case 4:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 12);
                break;
            case 5:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 16);
                break;
            case 6:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 16);
                break;
            case 7:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 20);
                break;
            case 8:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 25);
                break;
            case 9:
                speedImgs = CommonUtils.getRandomArrayRepeat(imgs, 30);
                break;
        }
        return speedImgs;
    }

    /**
     * Pages a book by raw character count. Each page chunk is lineTextNum × lineNum characters, so
     * 10 per line and 20 lines gives 200-character chunks; the book argument does not change the
     * output.
     */
    public static List<String> getBookPageList(int lineTextNum, int lineNum, List<String> lines, int book) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.trim().length() > 0) {
                if (book == 1) {
                    content.append(line.trim());
                } else {
                    content.append(line.trim());
                }
            }

            // The separator follows every line except the last, blank lines included, so runs of
            // blank lines become runs of newlines that count toward the chunk size.
            if (i != (lines.size() - 1)) {
                content.append("\n");
            }
        }
        List<String> list = CommonUtils.splitStr(content.toString(), lineTextNum * lineNum);

        return list;
    }

    /**
     * Wraps one paragraph into lines of at most len characters, and marks the paragraph's last
     * line with the two-character text "\P".
     */
    private static List<String> getSectionLines(String str, int len) {
        //分段落
        List<String> list = new ArrayList<>();
        int start = 0;
        String line;
        str = CommonUtils.cToe(str);
        // Each pass takes up to len characters starting at start; start then advances by the
        // length of the line that was actually kept.
        while (start < str.length()) {
            if (str.length() - start > len) {
                line = str.substring(start, start + len);
                // This is the character just after the candidate line, meaning the first character
                // of the next line.
                char lastStr = str.charAt(start + line.length());
                //判断最后一个是否是标点符号,双引号本次按照两个标点符号处理
                if (CommonUtils.isChinesePunctuation(lastStr) && !TextUtils.equals("“", "" + lastStr)) {
                    line = line.substring(0, line.length() - 1);
                }
            } else {
                line = str.substring(start, str.length());
                // The marker is appended after the final cut. The length added in the next step
                // therefore runs past str.length(), which ends the loop.
                line += "\\P";
            }
            start += line.length();

            if (!TextUtils.isEmpty(line)) {
                list.add(line);
            }
        }
        return list;
    }

    //按每行字数排页面内容
    public static List<String> getBookPageList(int lineTextNum, int lineNum, List<String> paragraphs) {
        // Pages text by visual lines. Each "\n" inside an entry starts a separate paragraph, and
        // empty entries or pieces are skipped.
        List<String> lineList = new ArrayList<>();
        List<String> mParagraphList = new ArrayList<>();
        for (int i = 0; i < paragraphs.size(); i++) {
            String str = paragraphs.get(i);
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            if (str.contains("\n")) {
                mParagraphList.addAll(Arrays.asList(str.split("\n")));
            } else {
                mParagraphList.add(str);
            }
        }
        // 分行
        // CJK排版：每段开头空两个汉字
        for (int i = 0; i < mParagraphList.size(); i++) {
            String paragraphText = mParagraphList.get(i);
            if (TextUtils.isEmpty(paragraphText)) {
                continue;
            }
            // CJK indent: any paragraph not already starting with two U+3000 spaces is trimmed and
            // prefixed with them. Paragraphs that already have the indent are kept untrimmed.
            if (paragraphText.length() < 2 || paragraphText.charAt(0) != '\u3000' || paragraphText.charAt(1) != '\u3000') {
                paragraphText = "\u3000\u3000" + paragraphText.trim();
            }
            if (paragraphText.length() > 0) {
                // The indent counts toward lineTextNum, so a first line holds two fewer text
                // characters.
                lineList.addAll(getSectionLines(paragraphText, lineTextNum));
            }
        }

        List<String> mList = new ArrayList<>();
        // Ceiling division: 45 lines with lineNum 20 gives 3 pages of 20, 20 and 5 lines.
        int pageSize = lineList.size() % lineNum == 0 ? (lineList.size() / lineNum) : ((lineList.size() / lineNum) + 1);
        for (int i = 0; i < pageSize; i++) {
            List<String> mLines = new ArrayList<>();

            // Only the last page can be short, so it runs to the end of the list instead of a full
            // lineNum block.
            if (i == pageSize - 1) {
                mLines = lineList.subList(i * lineNum, lineList.size());
            } else {
                mLines = lineList.subList(i * lineNum, (i + 1) * lineNum);
            }
            String pageText = "";
            for (int j = 0; j < mLines.size(); j++) {
                // Every line, the last one included, is followed by "\n", and paragraph-final
                // lines also carry their "\P" marker.
                pageText += mLines.get(j) + "\n";
            }
            mList.add(pageText);
        }
        return mList;
    }

    /**
     * Reads three colon-separated fields a:b:c and returns (a × 60 + b) + "." + c, so "01:02:34"
     * becomes "62.34". Fewer fields or non-numeric parts return "00.00".
     */
    public static String formatUseTime(String normalTime) {
        try {
            String[] array = normalTime.split(":");
            return (Integer.parseInt(array[0]) * 60 + Integer.parseInt(array[1])) + "." + array[2];
        } catch (Exception e) {
            return "00.00";
        }
    }

    /**
     * Uses the same fields but returns a count, a × 60 + b scaled by 1000 plus c × 10. "01:02:34"
     * gives 62 × 1000 + 340 = "62340".
     */
    public static String formatUseTimeT(String normalTime) {
        try {
            String[] array = normalTime.split(":");
            int totalH = Integer.parseInt(array[0]) * 60 + Integer.parseInt(array[1]);
            // On failure the fallback is "00:00:00", a different shape from the numeric string
            // this returns on success.
            return (totalH * 1000 + Integer.parseInt(array[2]) * 10) + "";
        } catch (Exception e) {
            return "00:00:00";
        }
    }

    /**
     * Loads the user's saved quick-read test list from JSON; an empty store returns a new empty
     * list.
     */
    public static List<QuickReadTestItemBean> getReadTestList() {
        Gson gson = new Gson();
        List<QuickReadTestItemBean> list = new ArrayList<>();
        String lStr = SaveValueToShared.getInstance().getStringFromSP(getUserId() + "quickread_test_list", "");
        if (!TextUtils.isEmpty(lStr)) {
            list = gson.fromJson(lStr, new TypeToken<List<QuickReadTestItemBean>>() {
            }.getType());
            // Reversing flips the stored order, so the last entry in the saved JSON comes first.
            Collections.reverse(list);
        }
        return list;
    }

    /**
     * Counts entries whose getDate() equals today formatted with the pattern "MM月dd日". Stored
     * dates must use that exact pattern to be counted, and the year is not part of the match.
     */
    public static int getTodayTestCount() {
        //获取今日测试次数
        List<QuickReadTestItemBean> list = getReadTestList();
        int todayCount = 0;
        String date = CommonUtils.formatTime(new Date().getTime(), "MM月dd日");

        for (int i = 0; i < list.size(); i++) {
            if (date.equals(list.get(i).getDate())) {
                todayCount++;
            }
        }
        return todayCount;
    }

    /**
     * A finished homework clears the saved progress; otherwise the index, count and type are saved
     * with today's time, replacing any earlier record.
     */
    public static void saveHomeworkDoStatus(int doneIndex, int trainNums, int trainType, boolean isFinish) {
        Gson g = new Gson();
        if (isFinish) {
            SaveValueToShared.getInstance().removeFromSP(getUserId() + "homeworkDoStatus");
        } else {
            HomeworkStatus status = new HomeworkStatus(doneIndex, trainNums, trainType, TimeUtils.getTodayTime());
            SaveValueToShared.getInstance().saveToSP(getUserId() + "homeworkDoStatus", g.toJson(status));
        }
    }

    /**
     * The key is userId + type, the same key space as savePassChapter and getPassChapter.
     */
    public static void saveHomeTime(String type, int time) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + type, time);
    }

    public static int getHomeTime(String type) {
        return SaveValueToShared.getInstance().getIntFromSP(getUserId() + type, 0);
    }

    /**
     * Returns null after a finishing save or when no progress has ever been stored.
     */
    public static HomeworkStatus getHomeworkDoStatus() {
        String lStr = SaveValueToShared.getInstance().getStringFromSP(getUserId() + "homeworkDoStatus", "");
        if (TextUtils.isEmpty(lStr)) {
            return null;
        }
        Gson g = new Gson();
        return g.fromJson(lStr, HomeworkStatus.class);
    }

    /**
     * Decides keyboard visibility from window geometry. It is treated as showing when the visible
     * frame's bottom plus the navigation bar height sits above two thirds of the decor view
     * height.
     */
    public static boolean isSoftShowing(Activity activity) {
        //获取当前屏幕的真实高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        //获取当前屏幕的显示区域
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // With a decor height of 1920 and no nav bar, the threshold is 1280. A keyboard that
        // leaves the bottom at 1000 gives 280 > 0 (showing), while a bottom of 1920 gives a
        // negative value (hidden).
        int heightDifference = screenHeight * 2 / 3 - (rect.bottom + getSoftButtonsBarHeight(activity));
        boolean isKeyboardShowing = heightDifference > 0;
        return isKeyboardShowing;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getSoftButtonsBarHeight(Activity activity) {
        // getRealMetrics needs API 17, which the annotation declares. The bar height is the real
        // display height minus the usable height.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // For example, a real height of 1920 and a usable height of 1794 give 126. When the two
        // are equal, or the real height is smaller, the bar is taken as absent and 0 is returned.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * These per-course values are keyed as userId + course + a fixed suffix. Learn time defaults
     * to 0 and each flag defaults to false.
     */
    public static void saveOnlineLearnTime(String course, long time) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + course + "learn_time", time);
    }

    public static long getOnlineLearnTime(String course) {
        return SaveValueToShared.getInstance().getLongFromSP(getUserId() + course + "learn_time", 0L);
    }

    public static void saveLearnViewMove(String course, boolean move) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + course + "learn_move", move);
    }

    public static boolean getLearnViewMove(String course) {
        return SaveValueToShared.getInstance().getBooleanFromSP(getUserId() + course + "learn_move", false);
    }

    public static void saveLearnExtend(String course, boolean extend) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + course + "learn_extend", extend);
    }

    public static boolean getLearnExtend(String course) {
        return SaveValueToShared.getInstance().getBooleanFromSP(getUserId() + course + "learn_extend", false);
    }

    public static void saveLearnShuerte(String course, boolean shuerte) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + course + "learn_shuerte", shuerte);
    }

    public static boolean getLearnShuerte(String course) {
        return SaveValueToShared.getInstance().getBooleanFromSP(getUserId() + course + "learn_shuerte", false);
    }

    public static void saveLearnClassTest(String course, boolean classTest) {
        SaveValueToShared.getInstance().saveToSP(getUserId() + course + "learn_class_test", classTest);
    }

    public static boolean getLearnClassTest(String course) {
        return SaveValueToShared.getInstance().getBooleanFromSP(getUserId() + course + "learn_class_test", false);
    }

    /**
     * Picks characters per line from a word count in fixed bands: 200-900 gives 5, 1000-1900 gives
     * 6, up to 8000-12000 giving 18. A value between bands, such as 950, or one outside all of
     * them falls through to 5.
     */
    public static int getLineTextNum(int wordsNum) {
        if (wordsNum >= 200 && wordsNum <= 900) {
            return 5;
        } else if (wordsNum >= 1000 && wordsNum <= 1900) {
            return 6;
        } else if (wordsNum >= 2000 && wordsNum <= 2900) {
            return 8;
        } else if (wordsNum >= 3000 && wordsNum <= 3900) {
            return 10;
        } else if (wordsNum >= 4000 && wordsNum <= 4900) {
            return 14;
        } else if (wordsNum >= 5000 && wordsNum <= 6400) {
            return 15;
        } else if (wordsNum >= 6500 && wordsNum <= 7900) {
            return 16;
        } else if (wordsNum >= 8000 && wordsNum <= 12000) {
            return 18;
        }
        // Below 200, above 12000 and the band gaps all land here.
        return 5;
    }

    /**
     * Maps the ten digit drawables to 0-9. Any other resource id also returns 0, the same as
     * img_number_0.
     */
    public static int getNumFromNumImg(int imgResId) {
        switch (imgResId) {
            case R.drawable.img_number_0:
                return 0;
            case R.drawable.img_number_1:
                return 1;
            case R.drawable.img_number_2:
                return 2;
            case R.drawable.img_number_3:
                return 3;
            case R.drawable.img_number_4:
                return 4;
            case R.drawable.img_number_5:
                return 5;
            case R.drawable.img_number_6:
                return 6;
            case R.drawable.img_number_7:
                return 7;
            case R.drawable.img_number_8:
                return 8;
            case R.drawable.img_number_9:
                return 9;
        }
        return 0;
    }
}
