/*
 * Holds fixed lists of training items in a single instance that is built when the class loads and
 * returned by getInstance. The getters return the same list objects on every call. Arrays.asList
 * lists have a fixed size, so add or remove on them throws, while set writes through and changes
 * the bank for every later caller.
 */
package com.lantenix.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The flash-training banks: Chinese words and phrases by length in characters (Two..Eight),
 * English words by length in letters (Four..Ten chapters) and short articles read in pieces.
 * TrainUtils draws up to 5 distinct items from a word list and up to 10 from the four-letter
 * words alone, so each list holds more than that.
 */
public class WordBank {

    /**
     * Created during class initialisation, so every list exists before the first getInstance call.
     */
    private static final WordBank instance = new WordBank();

    /**
     * Eight two-character words; the three- and four-character lists hold eight too.
     */
    private final List<String> twoWords = Arrays.asList(
            "春天", "花朵", "森林", "河流", "阳光", "朋友", "学校", "书本");
    private final List<String> threeWords = Arrays.asList(
            "向日葵", "小松鼠", "图书馆", "运动会", "长颈鹿", "动物园", "星期天", "大熊猫");
    private final List<String> fourWords = Arrays.asList(
            "春暖花开", "一心一意", "五颜六色", "山清水秀", "自言自语", "万紫千红", "风和日丽", "井井有条");
    /**
     * Seven entries here and in the six-character list, six in the seven- and eight-character
     * lists, so each still exceeds a draw of 5.
     */
    private final List<String> fiveWords = Arrays.asList(
            "读书破万卷", "下笔如有神", "白日依山尽", "黄河入海流", "欲穷千里目", "更上一层楼", "春眠不觉晓");
    private final List<String> sixWords = Arrays.asList(
            "百闻不如一见", "知识就是力量", "有志者事竟成", "时间就是生命", "今天天气晴朗", "我们一起读书", "小鸟在天上飞");
    private final List<String> sevenWords = Arrays.asList(
            "两个黄鹂鸣翠柳", "一行白鹭上青天", "窗含西岭千秋雪", "门泊东吴万里船", "一寸光阴一寸金", "失败是成功之母");
    private final List<String> eightWords = Arrays.asList(
            "千里之行始于足下", "读书百遍其义自见", "千里之堤溃于蚁穴", "三天打鱼两天晒网", "己所不欲勿施于人", "一年之计在于春天");

    /**
     * Twelve words. This is the only list longer than 10, which a draw of up to 10 four-letter
     * words needs.
     */
    private final List<String> fourChapters = Arrays.asList(
            "book", "tree", "fish", "bird", "rain", "star", "moon", "milk", "desk", "door", "hand", "ship");
    /**
     * Seven five-letter words; the six- to ten-letter lists hold six each.
     */
    private final List<String> fiveChapters = Arrays.asList(
            "apple", "water", "green", "house", "river", "happy", "chair");
    private final List<String> sixChapters = Arrays.asList(
            "school", "garden", "flower", "yellow", "summer", "friend");
    private final List<String> sevenChapters = Arrays.asList(
            "morning", "teacher", "kitchen", "rainbow", "picture", "holiday");
    private final List<String> eightChapters = Arrays.asList(
            "elephant", "sunshine", "mountain", "computer", "birthday", "football");
    private final List<String> nineChapters = Arrays.asList(
            "butterfly", "beautiful", "chocolate", "important", "wonderful", "adventure");
    private final List<String> tenChapters = Arrays.asList(
            "basketball", "strawberry", "understand", "everything", "playground", "friendship");

    /**
     * Three articles. Each is a single string whose two parts are joined with + into one constant.
     */
    private final List<String> articles = Arrays.asList(
            "清晨的小河边十分安静，太阳慢慢升起来，河面上闪着金色的光。几只小鸭子排着队游过去，"
                    + "岸边的柳树轻轻摆动着长长的枝条，好像在和它们打招呼。",
            "秋天到了，果园里的苹果红了，梨子黄了，葡萄紫了。农民伯伯背着筐子走进果园，"
                    + "一边摘果子一边笑，今年又是一个丰收年。",
            "放学后，小明来到图书馆。他找到一本讲星星的书，坐在窗边认真地读起来。"
                    + "原来夜空中的每一颗星星，都离我们非常非常遥远。");

    public static WordBank getInstance() {
        return instance;
    }

    public List<String> getTwoWords() {
        return twoWords;
    }

    public List<String> getThreeWords() {
        return threeWords;
    }

    public List<String> getFourWords() {
        return fourWords;
    }

    public List<String> getFiveWords() {
        return fiveWords;
    }

    public List<String> getSixWords() {
        return sixWords;
    }

    public List<String> getSevenWords() {
        return sevenWords;
    }

    public List<String> getEightWords() {
        return eightWords;
    }

    public List<String> getFourChapters() {
        return fourChapters;
    }

    public List<String> getFiveChapters() {
        return fiveChapters;
    }

    public List<String> getSixChapters() {
        return sixChapters;
    }

    public List<String> getSevenChapters() {
        return sevenChapters;
    }

    public List<String> getEightChapters() {
        return eightChapters;
    }

    public List<String> getNineChapters() {
        return nineChapters;
    }

    public List<String> getTenChapters() {
        return tenChapters;
    }

    /**
     * Typed as Collection, though it returns the same list object as the field.
     */
    public Collection<String> getArticles() {
        return articles;
    }
}
