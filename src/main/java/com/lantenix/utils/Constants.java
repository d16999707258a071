/*
 * Holds the app's shared compile-time constants: string values for message tags, training types
 * and sub-types, stored-setting keys, level names, study states, chapter numbers and intent
 * extras, plus small int codes for score scopes, verification-code requests and feedback kinds.
 * Every field is public static final with a literal value, so the Java compiler copies the value
 * into each class that reads it. After a value changes, every class that reads it must be
 * recompiled, or it keeps the old value. Values are compared by content, so a value shared by two
 * groups cannot say which group it came from.
 */
package com.lantenix.utils;

public class Constants {
    /**
     * String comparison is exact and case-sensitive, so text saved or sent earlier stops equalling
     * a constant once its literal changes.
     */
    public static final String QUICKREAD_TEST_LIST = "quickread_test_list";
    /**
     * Every MSG_ value in this file differs from every other, so no two message tags compare
     * equal.
     */
    public static final String MSG_UPDATE_READ_TESTLIST = "updateReadTestList";
    public static final String MSG_UPDATE_TEST_LEVEL = "updateTestLevel";
    public static final String MSG_UPDATE_TOPSCORE = "updateTopScore";
    public static final String MSG_UPDATE_READSTATE = "updateReadState";
    public static final String MSG_UPDATE_TESTSTATE = "updateTestState";
    public static final String MSG_UPDATE_LIVE = "updateLiveMessage";
    public static final String MSG_UPDATE_LEARN = "updateLearnMessage";
    public static final String MSG_UPDATE_HOMEWORK_INDEX = "updateHomeworkIndex";
    public static final String MSG_NEXT_HOMEWORK_QUESTION = "nextHomeworkQuestion";
    public static final String MSG_PUSH_HOMEWORK = "pushHomework";
    public static final String MSG_UPDATE_HEAD = "updateIcon";     //更新头像
    /**
     * TOPTYPE_ codes are 1 and 2; any other int matches neither.
     */
    public static final int TOPTYPE_PERSONAL = 1; //个人最佳成绩
    public static final int TOPTYPE_WORLD = 2;  //世界最佳成绩
    public static final String SAVE_STATE_HOMEWORKHISTORY_BEAN = "homeworkHistoryBean";
    /**
     * TRAIN_TYPE holds a key name, while the TRAIN_TYPE_ constants below hold values; every value
     * in that list differs, so a given value picks at most one constant.
     */
    public static final String TRAIN_TYPE = "trainType";
    public static final String TRAIN_TYPE_COMMON = "common";
    public static final String TRAIN_TYPE_FLASHTRAIN = "flashtrain";
    public static final String TRAIN_TYPE_VIEWEXTEND = "viewextend";
    public static final String TRAIN_TYPE_VIEWEXTEND_ARROW = "arrow"; //箭头
    public static final String TRAIN_TYPE_VIEWEXTEND_RECTANGLE = "rectangle"; //长方形
    public static final String TRAIN_TYPE_VIEWEXTEND_TWO = "two";  //两个正方形
    public static final String TRAIN_TYPE_VIEWEXTEND_LEFTRIGHT = "left_right";
    public static final String TRAIN_TYPE_VIEWEXTEND_QUICKCOMPUTE = "quickcompute";
    public static final String TRAIN_TYPE_VIEWEXTEND_CIRCLEMOVE = "circlemove";
    public static final String TRAIN_TYPE_SCHULTEGRID = "schutegrid";
    public static final String TRAIN_TYPE_VIEWEXTEND_WORD = "word_extend";
    public static final String TRAIN_TYPE_VIEWMOVE = "viewmove";  //视域移动
    /**
     * These four sub-type values share the vm_ prefix, which no other training value in this file
     * starts with, so a prefix test on vm_ separates them.
     */
    public static final String TRAIN_TYPE_VIEWMOVE_HZ = "vm_hz";   //横轴移动
    public static final String TRAIN_TYPE_VIEWMOVE_VZ = "vm_vz";   //竖轴移动
    public static final String TRAIN_TYPE_VIEWMOVE_H8 = "vm_h8";   //横向8字
    public static final String TRAIN_TYPE_VIEWMOVE_V8 = "vm_v8";   //竖向8字
    /**
     * Grid values are the size written twice around a capital X, as in 4X4, and the W_ variants
     * put w_ in front of the same text; a lower-case x would not match.
     */
    public static final String TRAIN_TYPE_SCHULTEGRID_4 = "4X4";
    public static final String TRAIN_TYPE_SCHULTEGRID_5 = "5X5";
    public static final String TRAIN_TYPE_SCHULTEGRID_6 = "6X6";
    public static final String TRAIN_TYPE_SCHULTEGRID_7 = "7X7";
    public static final String TRAIN_TYPE_SCHULTEGRID_8 = "8X8";
    public static final String TRAIN_TYPE_SCHULTEGRID_W_4 = "w_4X4";  //加强版舒尔特4X4
    public static final String TRAIN_TYPE_SCHULTEGRID_W_5 = "w_5X5";  //加强版舒尔特5X5
    public static final String TRAIN_TYPE_QUICKREAD = "quickread";
    public static final String INTENT_QUICKREAD_BOOK = "book";
    public static final String TRAIN_TYPE_FLASHTRAIN_ARTICLE = "article";  //文章
    /**
     * Chinese and English begin with a capital letter, unlike the other values in this group, so a
     * lower-case copy of either does not match.
     */
    public static final String TRAIN_TYPE_FLASHTRAIN_CHINESE = "Chinese";  //生字
    public static final String TRAIN_TYPE_FLASHTRAIN_ENGLISH = "English"; //英文
    public static final String TRAIN_TYPE_FLASHTRAIN_IMG = "img"; //图片
    public static final String TRAIN_TYPE_FLASHTRAIN_NUMBER = "number";  //数字
    /**
     * The SP_ constants are key names, not stored values.
     */
    public static final String SP_USER = "user";
    public static final String SP_IS_LOGIN = "isLogin";
    public static final String SP_BOOK_VERSION = "bookVersion";  //书的版本 String
    public static final String SP_OPEN_LEVEL = "openLevel";  //开通的等级 String
    public static final String SP_READ_BOOKS = "readBooks";  //阅读的书数量 int
    public static final String TRAIN_LEVEL = "trainLevel";
    /**
     * Each level name is a Chinese literal, and its exact characters are the value, so editing one
     * breaks equality with any text built from the old literal.
     */
    public static final String TRAIN_LEVEL_NEWBIE = "菜鸟";
    public static final String TRAIN_LEVEL_SIMPLE = "简单";
    public static final String TRAIN_LEVEL_NORMAL = "一般";
    public static final String TRAIN_LEVEL_DIFFICULT = "困难";
    public static final String TRAIN_LEVEL_MASTER = "大神";

    public static final int QUICKREAD_TEST_MAXCOUNT = 3;  //阅读训练上限个数
    public static final String SP_HOMEWORK_DOSTATUS = "homeworkDoStatus";
    public static final String INTENT_HOMEWORK_ID = "homeworkId";
    public static final String INTENT_HOMEWORK_BEAN = "homeworkBean";
    /**
     * Study statuses are the strings 1 to 5, and LEARN_CLASS_1 to 8 reuse the same digit strings.
     * For example, LEARN_STUDY_STATUS_3 equals LEARN_CLASS_3, so the group has to be known from
     * context.
     */
    public static final String LEARN_STUDY_STATUS_1 = "1";
    //作业状态（1:初始化，2:刷新，3:开始学习，4:完成学习，5:领取奖励）
    public static final String LEARN_STUDY_STATUS_2 = "2";
    public static final String LEARN_STUDY_STATUS_3 = "3";
    public static final String LEARN_STUDY_STATUS_4 = "4";
    public static final String LEARN_STUDY_STATUS_5 = "5";
    //章节
    public static final String LEARN_CLASS_1 = "1";
    public static final String LEARN_CLASS_2 = "2";
    public static final String LEARN_CLASS_3 = "3";
    public static final String LEARN_CLASS_4 = "4";
    public static final String LEARN_CLASS_5 = "5";
    public static final String LEARN_CLASS_6 = "6";
    public static final String LEARN_CLASS_7 = "7";
    public static final String LEARN_CLASS_8 = "8";
    /**
     * TEST_CHAPTER is a key name and differs from the numeric TEST_CHAPTER_n values below.
     */
    public static final String TEST_CHAPTER = "TestChapter";

    //测评开通状态
    public static final String TEST_VM_PASS_CHAPTER = "vmPassChapter";  //视域移动
    public static final String TEST_SG_PASS_CHAPTER = "sgPassChapter";  //舒尔特表格
    public static final String TEST_VE_PASS_CHAPTER = "vePassChapter";  //视域拓展
    public static final String TEST_FT_PASS_CHAPTER = "ftPassChapter";  //闪训

    /**
     * Chapter numbers are zero-based: TEST_CHAPTER_n holds n - 1, so TEST_CHAPTER_1 is 0 and
     * TEST_CHAPTER_10 is 9.
     */
    public static final int TEST_CHAPTER_1 = 0;
    public static final int TEST_CHAPTER_2 = 1;
    public static final int TEST_CHAPTER_3 = 2;
    public static final int TEST_CHAPTER_4 = 3;
    public static final int TEST_CHAPTER_5 = 4;
    public static final int TEST_CHAPTER_6 = 5;
    public static final int TEST_CHAPTER_7 = 6;
    public static final int TEST_CHAPTER_8 = 7;
    public static final int TEST_CHAPTER_9 = 8;
    public static final int TEST_CHAPTER_10 = 9;
    /**
     * Each _STR constant is the decimal text of the int with the same suffix. For example,
     * TEST_CHAPTER_3_STR is "2", the same as String.valueOf(TEST_CHAPTER_3), so the two lists must
     * change together. These strings also overlap LEARN_CLASS values shifted by one:
     * TEST_CHAPTER_2_STR equals LEARN_CLASS_1.
     */
    public static final String TEST_CHAPTER_1_STR = "0";
    public static final String TEST_CHAPTER_2_STR = "1";
    public static final String TEST_CHAPTER_3_STR = "2";
    public static final String TEST_CHAPTER_4_STR = "3";
    public static final String TEST_CHAPTER_5_STR = "4";
    public static final String TEST_CHAPTER_6_STR = "5";
    public static final String TEST_CHAPTER_7_STR = "6";
    public static final String TEST_CHAPTER_8_STR = "7";
    public static final String TEST_CHAPTER_9_STR = "8";
    public static final String TEST_CHAPTER_10_STR = "9";


    /**
     * 学习模块
     */
    public static final String MSG_GOTO_TRIAL = "gotoTrail";//免费试听
    /**
     * The trial tags differ only by an optional trailing capital letter after gotoTrail.
     */
    public static final String MSG_GOTO_TRIAL_T = "gotoTrailT";//免费试听
    public static final String MSG_GOTO_TRIAL_R = "gotoTrailR";//免费试听
    public static final String MSG_GOTO_TRIAL_s = "gotoTrailS";//免费试听
    public static final String MSG_GOTO_LOGIN = "gotoLogin";//登录
    public static final String MSG_GOTO_REGISTER = "gotoRegister";//注册
    public static final String MSG_GOTO_MODIFYPWD = "gotoModifyPwd";//修改密码
    public static final String MSG_MODIFYPWD_PHONE = "modifyPwdPhone";//重置密码的手机号
    public static final String MSG_UPDATE_VOICERECOGNIZE = "voiceRecognize";//语音识别

    /**
     * The gotoLearn tags run from 2 to 12, and each value ends in the same number as its field
     * name.
     */
    public static final String MSG_GOTO_LEARN_2 = "gotoLearn2";
    public static final String MSG_GOTO_LEARN_3 = "gotoLearn3";
    public static final String MSG_GOTO_LEARN_4 = "gotoLearn4";
    public static final String MSG_GOTO_LEARN_5 = "gotoLearn5";
    public static final String MSG_GOTO_LEARN_6 = "gotoLearn6";
    public static final String MSG_GOTO_LEARN_7 = "gotoLearn7";
    public static final String MSG_GOTO_LEARN_8 = "gotoLearn8";
    public static final String MSG_GOTO_LEARN_9 = "gotoLearn9";
    public static final String MSG_GOTO_LEARN_10 = "gotoLearn10";
    public static final String MSG_GOTO_LEARN_11 = "gotoLearn11";
    public static final String MSG_GOTO_LEARN_12 = "gotoLearn12";




    /**
     * GET_VERIFYCODE_ codes are 1 and 2 and FEEDBACK_TYPE_ codes are 1 to 3, so these int ranges
     * overlap and a bare int does not say which group it belongs to.
     */
    public static final int GET_VERIFYCODE_REGISTER = 1;
    public static final int GET_VERIFYCODE_FORGETPWD = 2;


    /**
     * 反馈的类型
     */
    public static final int FEEDBACK_TYPE_FROZEN = 1; //卡屏
    public static final int FEEDBACK_TYPE_FLASHBACK = 2;  //闪退
    public static final int FEEDBACK_TYPE_DIE = 3;    //死机
}
