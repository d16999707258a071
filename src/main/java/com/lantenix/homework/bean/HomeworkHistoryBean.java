/*
 * Models a homework list as an envelope of code, msg, success and a List of DataBean entries, with
 * the same nested exercise beans as HomeworkBean. Values are kept as Strings and counter getters
 * parse them on read, returning 0 for null, empty or malformed text. Its DataBean parses doneWeek
 * and doneFlag to int and has no todayStatus. Its SchulteGridBean carries level instead of
 * timelimit. All its classes implement Serializable without a serialVersionUID, so changing their
 * fields breaks reading back instances serialized before the change.
 */
package com.lantenix.homework.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 作业列表
 */
public class HomeworkHistoryBean implements Serializable {

    /**
     * There is no getStringCode here, so only the parsed value of code can be read. Missing and
     * malformed codes both read as 0.
     */
    private String code;
    private String msg;
    private String success;
    /**
     * setData stores the caller's list reference and getData hands back that same reference.
     * Changes made through either side are seen by both.
     */
    private List<DataBean> data;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Parses code: "0" gives 0, "404" gives 404, and null, "", "4o4" or an out-of-range number
     * also give 0.
     */
    public int getCode() {
        try {
            int code1 = 0;
            if (!TextUtils.isEmpty(code))
                code1 = Integer.parseInt(code);
            return code1;
        } catch (Exception e) {

        }
        return 0;

    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * True only for "true" in any letter case. Null and every other text give false.
     */
    public boolean isSuccess() {
        try {
            return Boolean.parseBoolean(success);
        } catch (Exception e) {

        }
        return false;

    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * May be null if never set, or an empty list, so callers should handle both before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One entry of the list. The fields mirror HomeworkBean.DataBean, but this is a distinct type,
     * so values are copied across field by field.
     */
    public static class DataBean implements Serializable {

        private String homeworkId;
        private String teacherId;
        private String studentId;
        private String totalPoints;
        private String donePoints;
        private String doneWeek;
        private String taskWeek;
        /**
         * These public fields have no accessors and are never parsed. Readers get the stored text
         * as is.
         */
        public String totalDays;
        private String doneDays;
        private String lastSubmitDate;
        public String totalDaysList;
        public String leftDaysList;
        public String notDoneDaysList;
        public String notDoneDays;
        public String leftDays;
        private String doneDaysList;
        private SchulteGridBean schulte_grid;
        private ApparentExpansionBean apparent_expansion;
        private FlashMobBean flash_mob;
        private ViewpointMovemenBean viewpoint_movemen;
        private PadbookBean padbook;
        private String needDays;
        private String yearWeek;
        /**
         * Stored as text but read through getDoneFlag as an int, unlike in HomeworkBean.DataBean.
         */
        private String doneFlag;

        public ApparentExpansionBean getApparent_expansion() {
            return apparent_expansion;
        }

        public void setApparent_expansion(ApparentExpansionBean apparent_expansion) {
            this.apparent_expansion = apparent_expansion;
        }

        /**
         * "12" gives 12. Empty, null or non-numeric text gives 0.
         */
        public int getDoneDays() {
            try {
                int doneDays1 = 0;
                if (!TextUtils.isEmpty(doneDays))
                    doneDays1 = Integer.parseInt(doneDays);
                return doneDays1;
            } catch (Exception e) {

            }
            return 0;

        }

        public void setDoneDays(String doneDays) {
            this.doneDays = doneDays;
        }

        public String getDoneDaysList() {
            return doneDaysList;
        }

        public void setDoneDaysList(String doneDaysList) {
            this.doneDaysList = doneDaysList;
        }

        /**
         * Parses doneFlag, so "1" gives 1. An absent or malformed flag also reads as 0, so 0
         * cannot tell "not done" apart from "unknown".
         */
        public int getDoneFlag() {
            try {
                int doneFlag1 = 0;
                if (!TextUtils.isEmpty(doneFlag))
                    doneFlag1 = Integer.parseInt(doneFlag);
                return doneFlag1;
            } catch (Exception e) {

            }
            return 0;

        }

        public void setDoneFlag(String doneFlag) {
            this.doneFlag = doneFlag;
        }

        /**
         * Returns the parsed points, or 0 when the text is null, empty or not a valid int.
         */
        public int getDonePoints() {
            try {
                int donePoints1 = 0;
                if (!TextUtils.isEmpty(donePoints))
                    donePoints1 = Integer.parseInt(donePoints);
                return donePoints1;
            } catch (Exception e) {
            }
            return 0;

        }

        public void setDonePoints(String donePoints) {
            this.donePoints = donePoints;
        }

        /**
         * Returns int here while HomeworkBean.DataBean returns the raw String. For example "3"
         * gives 3, and "W3" gives 0.
         */
        public int getDoneWeek() {
            try {
                int doneWeek1 = 0;
                if (!TextUtils.isEmpty(doneWeek))
                    doneWeek1 = Integer.parseInt(doneWeek);
                return doneWeek1;
            } catch (Exception e) {

            }
            return 0;

        }

        public void setDoneWeek(String doneWeek) {
            this.doneWeek = doneWeek;
        }

        public FlashMobBean getFlash_mob() {
            return flash_mob;
        }

        public void setFlash_mob(FlashMobBean flash_mob) {
            this.flash_mob = flash_mob;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getLastSubmitDate() {
            return lastSubmitDate;
        }

        public void setLastSubmitDate(String lastSubmitDate) {
            this.lastSubmitDate = lastSubmitDate;
        }

        /**
         * "7" gives 7. Text such as "7 days" fails parseInt and gives 0.
         */
        public int getNeedDays() {
            try {
                int needDays1 = 0;
                if (!TextUtils.isEmpty(needDays))
                    needDays1 = Integer.parseInt(needDays);
                return needDays1;
            } catch (Exception e) {

            }
            return 0;

        }

        public void setNeedDays(String needDays) {
            this.needDays = needDays;
        }

        public PadbookBean getPadbook() {
            return padbook;
        }

        public void setPadbook(PadbookBean padbook) {
            this.padbook = padbook;
        }

        public SchulteGridBean getSchulte_grid() {
            return schulte_grid;
        }

        public void setSchulte_grid(SchulteGridBean schulte_grid) {
            this.schulte_grid = schulte_grid;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getTaskWeek() {
            return taskWeek;
        }

        public void setTaskWeek(String taskWeek) {
            this.taskWeek = taskWeek;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        /**
         * Parsed separately from donePoints, and no check relates the two.
         */
        public int getTotalPoints() {
            try {
                int totalPoints1 = 0;
                if (!TextUtils.isEmpty(totalPoints))
                    totalPoints1 = Integer.parseInt(totalPoints);
                return totalPoints1;
            } catch (Exception e) {

            }
            return 0;

        }

        public void setTotalPoints(String totalPoints) {
            this.totalPoints = totalPoints;
        }

        public ViewpointMovemenBean getViewpoint_movemen() {
            return viewpoint_movemen;
        }

        public void setViewpoint_movemen(ViewpointMovemenBean viewpoint_movemen) {
            this.viewpoint_movemen = viewpoint_movemen;
        }

        /**
         * Returned as stored, with no parsing, unlike doneWeek in this class.
         */
        public String getYearWeek() {
            return yearWeek;
        }

        public void setYearWeek(String yearWeek) {
            this.yearWeek = yearWeek;
        }

        /**
         * Holds type, nums and level, with no timelimit. It shares its simple name with
         * HomeworkBean's nested SchulteGridBean, but the two classes are unrelated types.
         */
        public static class SchulteGridBean implements Serializable {

            private String type;
            private String nums;
            private String level;

            /**
             * "2" gives 2. Null, "" or "II" give 0.
             */
            public int getLevel() {
                try {
                    int level1 = 0;
                    if (!TextUtils.isEmpty(level))
                        level1 = Integer.parseInt(level);
                    return level1;
                } catch (Exception e) {
                }
                return 0;

            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getNums() {
                try {
                    int nums1 = 0;
                    if (!TextUtils.isEmpty(nums))
                        nums1 = Integer.parseInt(nums);
                    return nums1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public int getType() {
                try {
                    int type1 = 0;
                    if (!TextUtils.isEmpty(type))
                        type1 = Integer.parseInt(type);
                    return type1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds type, timelimit and level, each parsed on read to int, or 0 on failure.
         */
        public static class ApparentExpansionBean implements Serializable {

            private String type;
            private String timelimit;
            private String level;

            public int getLevel() {
                try {
                    int level1 = 0;
                    if (!TextUtils.isEmpty(level))
                        level1 = Integer.parseInt(level);
                    return level1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getTimelimit() {
                try {
                    int timelimit1 = 0;
                    if (!TextUtils.isEmpty(timelimit))
                        timelimit1 = Integer.parseInt(timelimit);
                    return timelimit1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setTimelimit(String timelimit) {
                this.timelimit = timelimit;
            }

            public int getType() {
                try {
                    int type1 = 0;
                    if (!TextUtils.isEmpty(type))
                        type1 = Integer.parseInt(type);
                    return type1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same field set as ViewpointMovemenBean in this class, but not interchangeable with it.
         */
        public static class FlashMobBean implements Serializable {

            private String type;
            private String nums;
            private String level;

            public int getLevel() {
                try {
                    int level1 = 0;
                    if (!TextUtils.isEmpty(level))
                        level1 = Integer.parseInt(level);
                    return level1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getNums() {
                try {
                    int nums1 = 0;
                    if (!TextUtils.isEmpty(nums))
                        nums1 = Integer.parseInt(nums);
                    return nums1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public int getType() {
                try {
                    int type1 = 0;
                    if (!TextUtils.isEmpty(type))
                        type1 = Integer.parseInt(type);
                    return type1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds type, nums and level, parsed with the same parse-or-0 rule.
         */
        public static class ViewpointMovemenBean implements Serializable {

            private String type;
            private String nums;
            private String level;

            public int getLevel() {
                try {
                    int level1 = 0;
                    if (!TextUtils.isEmpty(level))
                        level1 = Integer.parseInt(level);
                    return level1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getNums() {
                try {
                    int nums1 = 0;
                    if (!TextUtils.isEmpty(nums))
                        nums1 = Integer.parseInt(nums);
                    return nums1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public int getType() {
                try {
                    int type1 = 0;
                    if (!TextUtils.isEmpty(type))
                        type1 = Integer.parseInt(type);
                    return type1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds grade, minspeed and nums, each parsed independently when read.
         */
        public static class PadbookBean implements Serializable {

            private String grade;
            private String minspeed;
            private String nums;

            public int getGrade() {
                try {
                    int grade1 = 0;
                    if (!TextUtils.isEmpty(grade))
                        grade1 = Integer.parseInt(grade);
                    return grade1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            /**
             * "0" and an unset minspeed both read as 0.
             */
            public int getMinspeed() {
                try {
                    int minspeed1 = 0;
                    if (!TextUtils.isEmpty(minspeed))
                        minspeed1 = Integer.parseInt(minspeed);
                    return minspeed1;
                } catch (Exception e) {

                }
                return 0;
            }

            public void setMinspeed(String minspeed) {
                this.minspeed = minspeed;
            }

            public int getNums() {
                try {
                    int nums1 = 0;
                    if (!TextUtils.isEmpty(nums))
                        nums1 = Integer.parseInt(nums);
                    return nums1;
                } catch (Exception e) {

                }
                return 0;

            }

            public void setNums(String nums) {
                this.nums = nums;
            }
        }
    }
}
