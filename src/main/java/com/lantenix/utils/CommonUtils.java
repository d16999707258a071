/*
 * Gathers unrelated static helpers. They cover lenient string-to-number parsing, random picks and
 * random distinct values, time and decimal formatting, and fixed-length string splitting. Others
 * convert half-width punctuation and quotes to full-width forms, check the device, read and write
 * private app files, and choose a cache directory. The methods share no state, and the file and
 * cache helpers all go through the App instance.
 */
package com.lantenix.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.text.TextUtils;

import com.lantenix.App;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Common Utils.
 */

public class CommonUtils {

    /**
     * A null collection counts as empty.
     */
    @SuppressWarnings("rawtypes")
    public static boolean isCollectionNotEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * Null or empty text gives 0. Unparsable text, such as "12a", or a value that overflows int,
     * such as "3000000000", is logged and also gives 0.
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int value = 0;
        try {
            value = Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Only a case-insensitive "true" gives true. Boolean.parseBoolean does not throw, so any other
     * text, such as "yes", gives false.
     */
    public static boolean parseBoolean(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        boolean value = false;
        try {
            value = Boolean.parseBoolean(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static long parseLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        long value = 0;
        try {
            value = Long.parseLong(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Draws count elements with repeats allowed. When count fits in target, toArray(target) writes
     * into target itself, overwriting its elements and nulling the slot after the last one if
     * target is longer. Otherwise toArray returns a new array. An empty target with a positive
     * count makes nextInt throw IllegalArgumentException.
     */
    public static <T extends Object> T[] getRandomArrayRepeat(T[] target, int count) {
        Random random = new Random();

        List<T> list = new ArrayList<>();

        while (list.size() < count) {
            list.add(target[random.nextInt(target.length)]);
        }

        return list.toArray(target);
    }

    /**
     * Draws until the HashSet holds count elements, so count must not exceed the number of
     * distinct elements or the loop never ends. The result comes back in hash order, not in draw
     * order.
     */
    public static <T extends Object> List<T> getRandomArray(List<T> target, int count) {
        Set<T> set = new HashSet<>();

        Random random = new Random();

        while (set.size() < count) {
            set.add(target.get(random.nextInt(target.size())));
        }

        return new ArrayList<>(set);
    }

    /**
     * When target is shorter than count, the same array is returned unchanged. Otherwise the
     * LinkedHashSet keeps the distinct values in draw order, and toArray fills the new array of
     * length count.
     */
    public static Integer[] getRandomArray(Integer[] target, int count) {
        if (target.length < count) {
            return target;
        }

        Integer[] finaldata = new Integer[count];

        Random random = new Random();

        LinkedHashSet<Integer> set = new LinkedHashSet<>();

        while (set.size() < count) {
            set.add(target[random.nextInt(target.length)]);
        }

        return (new ArrayList<Integer>(set)).toArray(finaldata);
    }

    /**
     * Math.random() lies in [0, 1), so the index stays within 0 to length − 1. For example, 0.99
     * with length 4 gives index 3.
     */
    public static <T extends Object> T getRandom(T[] target) {
        if (target != null && target.length > 0) {
            return (T) target[(int) (Math.random() * target.length)];
        } else {
            return null;
        }
    }

    public static <T extends Object> T getRandom(List<T> target) {
        if (target != null && target.size() > 0) {
            return target.get((int) (Math.random() * target.size()));
        } else {
            return null;
        }
    }

    /**
     * Returns count distinct ints from m to m + n − 1 in draw order, so m = 1 and n = 10 gives
     * values 1 through 10. count must not exceed n.
     */
    public static List<Integer> getRandomList(int m, int n, int count) {
        Random random = new Random();

        LinkedHashSet<Integer> newIndex = new LinkedHashSet<>();

        while (newIndex.size() < count) {
            newIndex.add(random.nextInt(n) + m);
        }

        return new ArrayList<>(newIndex);
    }

    /**
     * Same range and distinctness rule as getRandomList, with each value turned into its decimal
     * string.
     */
    public static List<String> getRandomStringList(int m, int n, int count) {
        Random random = new Random();

        LinkedHashSet<String> newIndex = new LinkedHashSet<>();

        while (newIndex.size() < count) {
            newIndex.add(String.valueOf((random.nextInt(n) + m)));
        }

        return new ArrayList<>(newIndex);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone, and
     * treats time as epoch milliseconds.
     */
    public static String formatTime(long time, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);

        return format.format(new Date(time));
    }

    // mm:ss:SS
    public static long toMillisTime(String timeStr) {
        // The third field counts hundredths of a second, so "01:02:50" gives 60000 + 2000 + 500 =
        // 62500 ms. Fewer than three fields throws ArrayIndexOutOfBoundsException.
        String[] timeStrs = timeStr.split(":");

        long millis = 0;

        millis += Integer.parseInt(timeStrs[0]) * 60 * 1000L;

        millis += Integer.parseInt(timeStrs[1]) * 1000L;

        millis += Integer.parseInt(timeStrs[2]) * 10;

        return millis;
    }

    public static String parseMillisTime(int value) {
        String text = "######0.00";

        // Converts milliseconds to seconds with exactly two decimals and no grouping, so 62500
        // gives "62.50" and 1234 gives "1.23".
        String result = new DecimalFormat(text).format(value / 1000.0);

        return result;
    }

    public static String formatFloat(float value, String text) {
        DecimalFormat format = new DecimalFormat(text);

        return format.format(value);
    }

    public static float divideCompute(int v1, int v2) {
        // Rounds the quotient through a two-decimal string, so 1 and 3 give "0.33", which is
        // parsed back to 0.33f.
        return Float.parseFloat(formatFloat(((float) v1) / ((float) v2), "0.00"));
    }

    /**
     * Cuts sentence into pieces of num chars, with a shorter last piece when the length is not a
     * multiple. For example, "abcdefg" with 3 gives "abc", "def" and "g". The strict < leaves the
     * final full piece to the check below, and an empty sentence gives an empty list.
     */
    public static List<String> splitStr(String sentence, int num) {
        List<String> sentenceList = new ArrayList<>();

        int start = 0;
        while ((start + num) < sentence.length()) {
            sentenceList.add(sentence.substring(start, (start + num)));

            start = start + num;
        }

        if (start < sentence.length()) {
            sentenceList.add(sentence.substring(start));
        }

        return sentenceList;
    }

    /**
     * Appends single digits from 0 to 9 until the length reaches digit, so leading zeros are kept,
     * as in "0372" for 4.
     */
    public static String getRandomNum(int digit) {
        String nums = "";

        while (nums.length() < digit) {
            nums += getRandom();
        }

        return nums;
    }

    public static int getRandom() {
        int r = new Random().nextInt(10);

        return r;
    }

    /**
     * 判断是否平板设备
     *
     * @param context
     * @return true:平板, false:手机
     */
    public static boolean isTabletDevice(Context context) {
        // Masks the size bits of screenLayout. LARGE and XLARGE count as a tablet, while SMALL and
        // NORMAL do not.
        int sreenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        return sreenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void exitApp() {
        // Kills the current process by its own pid, then calls System.exit(0) in case the process
        // is still running.
        android.os.Process.killProcess(android.os.Process.myPid());

        System.exit(0);
    }

    public static void saveDataToFile(String fileName, String data) {
        FileOutputStream out;
        BufferedWriter writer = null;

        try {
            // MODE_PRIVATE replaces any existing file of that name. Closing the writer flushes the
            // buffered text and closes the stream. Failures are only logged, so the caller gets no
            // signal that the write failed.
            out = App.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String loadDataFromFile(String fileName) {
        FileInputStream in;
        BufferedReader reader = null;

        StringBuilder content = new StringBuilder();

        // A missing file throws FileNotFoundException, which is an IOException, so the method
        // returns an empty string. Text is decoded with the default charset, 1024 chars at a time.
        try {
            in = App.getInstance().openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(in));

            char[] buffer = new char[1024];
            int length;
            while ((length = reader.read(buffer)) != -1)
                content.append(buffer, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return content.toString();
    }

    public static final String cToe(String text) {
        // Converts half-width , ? ! and : to their full-width forms and pairs straight double
        // quotes as curly ones. It then adds a space inside each curly quote and after each double
        // ellipsis, so He said "hi!" becomes He said “ hi！ ”.
        return replaceQuotes(text.replace(",", "，").replace(".", ".").replace("?", "？")
                .replace("!", "！").replace(":", "："))
                .replace("“", "“ ").replace("”", " ”")
                .replace("……", "…… ");
    }

    private static String replaceQuotes(String text) {
        StringBuilder sb = new StringBuilder();
        // open flips on every straight quote, so the 1st, 3rd and later odd quotes become opening
        // quotes and the even ones closing quotes. An odd count leaves the last opening quote
        // unmatched.
        boolean open = true;
        for (char c : text.toCharArray()) {
            if (c == '"') {
                sb.append(open ? '“' : '”');
                open = !open;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isChinesePunctuation(char c) {
        // Decides by Unicode block alone, so every char in these blocks counts. That includes
        // fullwidth Latin letters and digits from HALFWIDTH_AND_FULLWIDTH_FORMS, and the em dash
        // from GENERAL_PUNCTUATION.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);

        if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        }

        return false;
    }

    /* Checks if external storage is available for read and write */
    private static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }

        return false;
    }

    public static File getAvailableCacheDir() {
        File dir = null;

        // Prefers the external cache directory when storage is mounted. getExternalCacheDir can
        // still return null, so the method falls back to the internal cache directory and then to
        // the application context's cache directory.
        if (isExternalStorageWritable()) {
            dir = App.getInstance().getExternalCacheDir();
            if (dir != null) {
                return dir;
            }
        }

        dir = App.getInstance().getCacheDir();
        if (dir != null) {
            return dir;
        }

        return App.getInstance().getApplicationContext().getCacheDir();
    }
}
