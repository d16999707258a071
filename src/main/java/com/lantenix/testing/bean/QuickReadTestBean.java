/*
 * Describes one speed-reading test as parsed from a reply or an asset file: the article's title,
 * body and word count, plus its list of multiple-choice questions. Each question carries four
 * option texts, the right option, the right answer's text, and an answer status that callers
 * update as the user answers.
 */
package com.lantenix.testing.bean;

import com.lantenix.uc.bean.BaseResultBean;

import java.util.List;

/**
 * 速读测试的文章和题目. The asset json files hold a DataBean alone.
 */
public class QuickReadTestBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bookName;
        /**
         * Paragraphs separated by "\n".
         */
        private String bookContent;
        /**
         * Public and read directly, unlike the other fields, and kept as text rather than a
         * number.
         */
        public String wordnums;
        private List<ReadBookTestsBean> readBookTests;

        public String getBookName() {
            return bookName;
        }

        public String getBookContent() {
            return bookContent;
        }

        public List<ReadBookTestsBean> getReadBookTests() {
            return readBookTests;
        }

        /**
         * One question; answerStatus starts at "0", so a question that has not been touched counts
         * as unanswered.
         */
        public static class ReadBookTestsBean {
            private String title;
            private String answerA;
            private String answerB;
            private String answerC;
            private String answerD;
            /**
             * The right option: "1".."4" or "a".."d".
             */
            private String answerRight;
            /**
             * The right answer's text, shown after a wrong answer.
             */
            private String answerRightA;
            /**
             * "0" not answered, "1" right, "2" wrong.
             */
            public String answerStatus = "0";

            public String getTitle() {
                return title;
            }

            public String getAnswerA() {
                return answerA;
            }

            /**
             * The option setters let callers replace option texts after parsing; the right option
             * is stored separately, so changing the texts alone leaves which option is right
             * unchanged.
             */
            public void setAnswerA(String answerA) {
                this.answerA = answerA;
            }

            public String getAnswerB() {
                return answerB;
            }

            public void setAnswerB(String answerB) {
                this.answerB = answerB;
            }

            public String getAnswerC() {
                return answerC;
            }

            public void setAnswerC(String answerC) {
                this.answerC = answerC;
            }

            public String getAnswerD() {
                return answerD;
            }

            public void setAnswerD(String answerD) {
                this.answerD = answerD;
            }

            public String getAnswerRight() {
                return answerRight;
            }

            /**
             * The right option may be a digit or a letter, so code comparing a choice with this
             * value has to accept both forms, e.g. "2" and "b" for the second option.
             */
            public void setAnswerRight(String answerRight) {
                this.answerRight = answerRight;
            }

            public String getAnswerRightA() {
                return answerRightA;
            }
        }
    }
}
