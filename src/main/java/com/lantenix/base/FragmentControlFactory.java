/*
 * Maps a screen key string to a newly built BaseFragment, so other code can ask for a screen by
 * name without naming its class. The public String constants are the keys getFragment recognizes.
 * getFragment switches on the string's value and returns a fresh instance on each call. The keys
 * fall roughly into groups by the package of the fragment they build: account pages, learning
 * lessons, trial, stage tests, daily training, standalone training and tests, homework, and the
 * limit-read flow. Any key without a case yields null.
 */
package com.lantenix.base;

import com.lantenix.dailytrain.view.DFlashTrainFragment;
import com.lantenix.dailytrain.view.DLimitReadFragment;
import com.lantenix.dailytrain.view.DQuickReadFragment;
import com.lantenix.dailytrain.view.DReadFragment;
import com.lantenix.dailytrain.view.DSchulteGridFragment;
import com.lantenix.dailytrain.view.DViewExtendFragment;
import com.lantenix.dailytrain.view.DViewMoveFragment;
import com.lantenix.dailytrain.view.DZhiYaPracticeFragment;
import com.lantenix.dailytrain.view.DailyTrainFragment;
import com.lantenix.eyeball.EyeBallFragment;
import com.lantenix.homework.view.HFlashFragment;
import com.lantenix.homework.view.HSchulteGridFragment;
import com.lantenix.homework.view.HViewExtendFragment;
import com.lantenix.homework.view.HViewMoveFragment;
import com.lantenix.homework.view.NewHQuickReadFragment;
import com.lantenix.homework.view.NewHomeworkFragment;
import com.lantenix.learn.LearnAdmissionTestFragment;
import com.lantenix.learn.LearnClassAssessFragment;
import com.lantenix.learn.LearnClassGetOutFragment;
import com.lantenix.learn.LearnClassRecessFragment;
import com.lantenix.learn.LearnClassRoomTestFragment;
import com.lantenix.learn.LearnFragment;
import com.lantenix.learn.LearnJumpBodyAndMindFragment;
import com.lantenix.learn.LearnPracticalReadNewFragment;
import com.lantenix.learn.LearnPrepareForTrainFragemnt;
import com.lantenix.learn.LearnShuErTeFragment;
import com.lantenix.learn.LearnSolidPointFragment;
import com.lantenix.learn.LearnViewExtendFragment;
import com.lantenix.learn.LearnViewMoveFragment;
import com.lantenix.live.LiveFragment;
import com.lantenix.stagetest.view.SFlashTrainFragment;
import com.lantenix.stagetest.view.SQuickReadFragment;
import com.lantenix.stagetest.view.SSchulteGridFragment;
import com.lantenix.stagetest.view.SViewExtendFragment;
import com.lantenix.stagetest.view.SViewMoveFragment;
import com.lantenix.stagetest.view.StageTestFragment;
import com.lantenix.testing.view.FlashTestFragment;
import com.lantenix.testing.view.ViewMoveTestFragment;
import com.lantenix.testing.view.quickread.NewQuickReadTestFragment;
import com.lantenix.testing.view.schultegrid.TSchulteGridTestFragment;
import com.lantenix.testing.view.viewextend.ViewExtendTestFragment;
import com.lantenix.training.QuickReadTrainFragment;
import com.lantenix.training.ViewMoveTrainFragment;
import com.lantenix.training.flashtrain.FlashTrainFragment;
import com.lantenix.training.limitread.LimitReadFinishFragment;
import com.lantenix.training.limitread.LimitReadPractiseFragment;
import com.lantenix.training.limitread.LimitReadStartFragment;
import com.lantenix.training.limitread.LimitReadTestFragment;
import com.lantenix.training.schultegrid.SchulteGridTrainFragment;
import com.lantenix.training.viewextend.ViewExtendTrainFragment;
import com.lantenix.uc.view.AboutUsFragment;
import com.lantenix.uc.view.OpinionFragment;
import com.lantenix.uc.view.UserCenterFragment;
import com.lantenix.uc.view.UserInfoFragment;
import com.lantenix.uc.view.UserMsgFragment;
import com.lantenix.uc.view.login.LoginFragment;
import com.lantenix.uc.view.login.ModifyPwdFragment;
import com.lantenix.uc.view.login.RegisterFragment;
import com.lantenix.uc.view.trial.TrailFragment;
import com.lantenix.uc.view.trial.quickread.TQuickReadTestFragment;
import com.lantenix.uc.view.trial.quickread.TestQuickReadFragment;
import com.lantenix.uc.view.trial.schulte.TSchulteGridTrialFragment;
import com.lantenix.upgrade.UpGradeFragment;

/**
 * Holds no instance state, and every member is static, so it is used only through its constants
 * and getFragment.
 */
public class FragmentControlFactory {
    //主页面
    public static final String FRAGMENT_LOGIN = "login";
    public static final String FRAGMENT_REGISTER = "register";
    public static final String FRAGMENT_USERINFO = "userInfo";
    public static final String FRAGMENT_MODIY_PWD = "modifyPwd";
    public static final String FRAGMENT_USERMSG = "userMsg";
    public static final String FRAGMENT_OPINION = "opinion";
    public static final String FRAGMENT_ABOUTUS = "aboutus";

    public static final String FRAGMENT_USERCENTER = "usercenter";
    public static final String FRAGMENT_DAILYTRAIN = "dailytrain";

    public static final String FRAGMENT_STAGETEST = "stagetest";
    public static final String FRAGMENT_HOMEWORK = "homework";
    public static final String FRAGMENT_UPGRADE = "upGrade";
    /**
     * The value is "trial", and getFragment maps it to TrailFragment; lookup depends on the string
     * value alone, so the spelling of class names does not affect it.
     */
    public static final String FRAGMENT_Trial = "trial";
    public static final String FRAGMENT_LEARN = "frag_learn";
    /**
     * Resolves to LearnPracticalReadNewFragment and is matched with the main keys, not with the
     * numbered frag_learn_ keys below.
     */
    public static final String FRAGMENT_LEARN_NEW_9 = "frag_learn_new_9";

    //体验
    public static final String FRAGMENT_Trial_SHUERT = "trial_shuert";
    public static final String FRAGMENT_Trial_READ = "trial_read";
    /**
     * The constant is named Trial_test but its value is "trail_test"; code that builds a key from
     * text instead of using this constant must use that exact value, because the switch compares
     * strings case-sensitively.
     */
    public static final String FRAGMENT_Trial_test = "trail_test";

    //学习
    public static final String FRAGMENT_LEARN_1 = "frag_learn_1";
    public static final String FRAGMENT_LEARN_2 = "frag_learn_2";
    public static final String FRAGMENT_LEARN_3 = "frag_learn_3";
    public static final String FRAGMENT_LEARN_4 = "frag_learn_4";
    public static final String FRAGMENT_LEARN_5 = "frag_learn_5";
    public static final String FRAGMENT_LEARN_6 = "frag_learn_6";
    public static final String FRAGMENT_LEARN_7 = "frag_learn_7";
    public static final String FRAGMENT_LEARN_8 = "frag_learn_8";
    public static final String FRAGMENT_LEARN_10 = "frag_learn_10";
    public static final String FRAGMENT_LEARN_12 = "frag_learn_12";
    /**
     * Declared after LEARN_12, but declaration order has no effect because matching is by value;
     * LEARN_11 builds LearnClassGetOutFragment and LEARN_12 builds LearnClassAssessFragment.
     */
    public static final String FRAGMENT_LEARN_11 = "frag_learn_11";

    //阶段性测试
    public static final String FRAGMENT_S_FLASHTRAIN = "sflashtrain";
    public static final String FRAGMENT_S_QUICKREAD = "squickread";
    /**
     * The value reads "sschultefird" and still resolves to SSchulteGridFragment; changing this
     * text would stop matching any caller that passes the old string literally.
     */
    public static final String FRAGMENT_S_SCHULTEGRID = "sschultefird";
    public static final String FRAGMENT_S_VIEWEXTEND = "sviewextend";
    public static final String FRAGMENT_S_VIEWMOVE = "sviewmove";

    //每日训练
    public static final String FRAGMENT_D_FLASHTRAIN = "dflashtrain";
    public static final String FRAGMENT_D_QUICKREAD = "dquickread";
    public static final String FRAGMENT_D_SCHULTEGRID = "dschultegrid";
    public static final String FRAGMENT_D_VIEWEXTEND = "dviewextend";
    public static final String FRAGMENT_D_VIEWMOVE = "dviewmove";
    /**
     * Unlike the other daily keys, this value has no d prefix. It must stay distinct from every
     * other key, because two equal case values in the switch would not compile.
     */
    public static final String FRAGMENT_D_LIMIT_READ = "limit_read";
    //主页按钮
    public static final String FRAGMENT_LIVE = "frag_live";
    public static final String FRAGMENT_LIMIT_READ_START = "limitreadstart";//开始页面
    public static final String FRAGMENT_LIMIT_READ_TEST = "limitreadtest";//测试页面
    public static final String FRAGMENT_LIMIT_READ_PRACTISE = "limitreadpractise";//练习页面
    /**
     * The value is spelled "limitreadfinsih"; lookups must use this exact text.
     */
    public static final String FRAGMENT_LIMIT_READ_FINISH = "limitreadfinsih";//结束页面
    public static final String FRAGMENT_REPAIR = "frag_repair";//眼球改善
    /**
     * Both this key and FRAGMENT_ZHIYA_READ build fragments from the dailytrain view package,
     * DReadFragment and DZhiYaPracticeFragment, even though they are declared outside the daily
     * group.
     */
    public static final String FRAGMENT_DAILY_READ = "dailytrain_quickread";
    public static final String FRAGMENT_ZHIYA_READ = "zhiya_read_train";//每日练习指压read训练

    //训练与测试
    public static final String FRAGMENT_SCHULTEGRIDTRAIN = "schultegridtrain";
    public static final String FRAGMENT_QUICKREADTRAIN = "quickreadtrain";
    public static final String FRAGMENT_QUICKREADTEST = "quickreadtest";

    /**
     * The value "test_schultegird" builds TSchulteGridTestFragment. It is separate from
     * FRAGMENT_SCHULTEGRIDTRAIN and from the trial key trial_shuert, which builds
     * TSchulteGridTrialFragment.
     */
    public static final String FRAGMENT_T_SCHULTEGIRD = "test_schultegird";

    public static final String FRAGMENT_VIEWMOVETEST = "viewmovetest";
    public static final String FRAGMENT_VIEWMOVETRAIN = "viewmovetrain";

    public static final String FRAGMENT_VIEWEXTENDTEST = "viewextendtest";
    public static final String FRAGMENT_VIEWEXTENDTRAIN = "viewextendtrain";

    public static final String FRAGMENT_FLASHTEST = "flashtest";
    public static final String FRAGMENT_FLASHTRAIN = "flashtrain";

    //专注力
    public static final String FRAGMENT_HOMEWORK_FLASH = "homework_flash";
    public static final String FRAGMENT_HOMEWORK_QUICKREAD = "homework_quickread";
    public static final String FRAGMENT_HOMEWORK_SCHULTE = "homework_schulte";
    public static final String FRAGMENT_HOMEWORK_VIEWMOVE = "homework_viewmove";
    public static final String FRAGMENT_HOMEWORK_VIEWEXTEND = "homework_viewextend";

    /**
     * Creates a new object for every call, so two calls with the same key give two separate
     * fragments and nothing is cached. Matching is exact and case-sensitive, so "Login" falls
     * through to null, and a null key makes the switch itself throw NullPointerException. Each
     * constant declared in this class has a case here. Adding a screen needs both a new constant
     * and a new case, and the built class must extend BaseFragment for the return to compile.
     */
    public static BaseFragment getFragment(String fragmentName) {
        // A String switch compares hash codes first and then calls equals, so a key that only
        // shares a hash with a constant still does not match.
        switch (fragmentName) {
            case FRAGMENT_LOGIN:
                return new LoginFragment();
            case FRAGMENT_REGISTER:
                return new RegisterFragment();
            case FRAGMENT_USERINFO:
                return new UserInfoFragment();
            case FRAGMENT_USERMSG:
                return new UserMsgFragment();
            case FRAGMENT_OPINION:
                return new OpinionFragment();
            case FRAGMENT_ABOUTUS:
                return new AboutUsFragment();
            case FRAGMENT_MODIY_PWD:
                return new ModifyPwdFragment();

            case FRAGMENT_USERCENTER:
                return new UserCenterFragment();
            case FRAGMENT_DAILYTRAIN:
                return new DailyTrainFragment();

            case FRAGMENT_STAGETEST:
                return new StageTestFragment();
            case FRAGMENT_HOMEWORK:
                return new NewHomeworkFragment();
            case FRAGMENT_UPGRADE:
                return new UpGradeFragment();
            case FRAGMENT_Trial:
                return new TrailFragment();
            case FRAGMENT_LEARN:
                return new LearnFragment();
            case FRAGMENT_LEARN_NEW_9:
                return new LearnPracticalReadNewFragment();

            // These are the stage-test keys, each building a class from stagetest.view. The case
            // order differs from the declaration order, which has no effect on matching.
            case FRAGMENT_S_VIEWMOVE:
                return new SViewMoveFragment();
            case FRAGMENT_S_VIEWEXTEND:
                return new SViewExtendFragment();
            case FRAGMENT_S_QUICKREAD:
                return new SQuickReadFragment();
            case FRAGMENT_S_FLASHTRAIN:
                return new SFlashTrainFragment();
            case FRAGMENT_S_SCHULTEGRID:
                return new SSchulteGridFragment();

            case FRAGMENT_D_FLASHTRAIN:
                return new DFlashTrainFragment();
            case FRAGMENT_D_QUICKREAD:
                return new DQuickReadFragment();
            case FRAGMENT_D_SCHULTEGRID:
                return new DSchulteGridFragment();
            case FRAGMENT_D_VIEWEXTEND:
                return new DViewExtendFragment();
            case FRAGMENT_D_VIEWMOVE:
                return new DViewMoveFragment();
            case FRAGMENT_D_LIMIT_READ:
                return new DLimitReadFragment();
            case FRAGMENT_ZHIYA_READ:
                return new DZhiYaPracticeFragment();
            case FRAGMENT_DAILY_READ:
                return new DReadFragment();
            // These are the standalone keys: each train key builds a class from the training
            // packages, and each test key builds one from the testing packages.
            case FRAGMENT_QUICKREADTRAIN:
                return new QuickReadTrainFragment();
            case FRAGMENT_QUICKREADTEST:
                return new NewQuickReadTestFragment();
            case FRAGMENT_SCHULTEGRIDTRAIN:
                return new SchulteGridTrainFragment();
            case FRAGMENT_VIEWEXTENDTEST:
                return new ViewExtendTestFragment();
            case FRAGMENT_VIEWEXTENDTRAIN:
                return new ViewExtendTrainFragment();
            case FRAGMENT_VIEWMOVETEST:
                return new ViewMoveTestFragment();
            case FRAGMENT_VIEWMOVETRAIN:
                return new ViewMoveTrainFragment();

            case FRAGMENT_T_SCHULTEGIRD:
                return new TSchulteGridTestFragment();

            case FRAGMENT_FLASHTRAIN:
                return new FlashTrainFragment();
            case FRAGMENT_FLASHTEST:
                return new FlashTestFragment();

            case FRAGMENT_HOMEWORK_FLASH:
                return new HFlashFragment();
            case FRAGMENT_HOMEWORK_QUICKREAD:
                return new NewHQuickReadFragment();
            case FRAGMENT_HOMEWORK_SCHULTE:
                return new HSchulteGridFragment();
            case FRAGMENT_HOMEWORK_VIEWEXTEND:
                return new HViewExtendFragment();
            case FRAGMENT_HOMEWORK_VIEWMOVE:
                return new HViewMoveFragment();

            // The trial keys build classes from uc.view.trial. trial_shuert gives the Schulte grid
            // trial, while trial_read and trail_test give two different quick-read fragments.
            case FRAGMENT_Trial_SHUERT:
                return new TSchulteGridTrialFragment();
            case FRAGMENT_Trial_READ:
                return new TQuickReadTestFragment();
            case FRAGMENT_Trial_test:
                return new TestQuickReadFragment();

            // The numbered learning keys run from 1 to 8 and then 10 to 12, each building a lesson
            // fragment from the learn package.
            case FRAGMENT_LEARN_1:
                return new LearnPrepareForTrainFragemnt();
            case FRAGMENT_LEARN_2:
                return new LearnAdmissionTestFragment();
            case FRAGMENT_LEARN_3:
                return new LearnJumpBodyAndMindFragment();
            case FRAGMENT_LEARN_4:
                return new LearnSolidPointFragment();
            case FRAGMENT_LEARN_5:
                return new LearnViewMoveFragment();
            case FRAGMENT_LEARN_6:
                return new LearnViewExtendFragment();
            case FRAGMENT_LEARN_7:
                return new LearnShuErTeFragment();
            case FRAGMENT_LEARN_8:
                return new LearnClassRecessFragment();
            case FRAGMENT_LEARN_10:
                return new LearnClassRoomTestFragment();
            case FRAGMENT_LEARN_11:
                return new LearnClassGetOutFragment();
            case FRAGMENT_LEARN_12:
                return new LearnClassAssessFragment();
            case FRAGMENT_LIVE:
                return new LiveFragment();
            // The four limit-read keys build the start, test, practise and finish screens from
            // training.limitread as separate fragments. This factory does not link them, so moving
            // from one screen to the next is up to whoever requests the next key.
            case FRAGMENT_LIMIT_READ_START:
                return new LimitReadStartFragment();
            case FRAGMENT_LIMIT_READ_TEST:
                return new LimitReadTestFragment();
            case FRAGMENT_LIMIT_READ_PRACTISE:
                return new LimitReadPractiseFragment();
            case FRAGMENT_LIMIT_READ_FINISH:
                return new LimitReadFinishFragment();
            case FRAGMENT_REPAIR:
                return new EyeBallFragment();
        }
        // Reached only when no case matched, so callers must handle a null result for any
        // unrecognized key.
        return null;
    }
}
