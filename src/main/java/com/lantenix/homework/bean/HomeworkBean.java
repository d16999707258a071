/*
 * Models one homework record as an envelope of code, msg, success and a single DataBean payload,
 * with exercise settings nested in five inner beans. Every value is stored as a String exactly as
 * set. Numeric getters parse it on read. The setters do no checking, so bad text is only noticed
 * when a getter runs, and it then comes back as 0. Every class here implements Serializable and
 * declares no serialVersionUID. Adding, removing or renaming a field therefore changes the default
 * id, and instances serialized before the change can no longer be read back.
 */
package com.lantenix.homework.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 作业
 */
public class HomeworkBean implements Serializable {

    /**
     * Kept as text so two readers can share it: getStringCode returns it unchanged and getCode
     * returns it parsed.
     */
    private String code;
    private String msg;
    /**
     * Stored as text and only turned into a boolean by isSuccess.
     */
    private String success;
    /**
     * Stays null until setData is called, and getData returns it without a null check, so callers
     * must test for null themselves.
     */
    private DataBean data;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns exactly what was set, including null or non-numeric text. Use it when a missing or
     * malformed code must be told apart from a real "0", which getCode reports the same way.
     */
    public String getStringCode() {
        return code;
    }

    /**
     * Parses code as a base-10 int. null and "" skip parsing and give 0, and "200" gives 200.
     */
    public int getCode() {
        try {
            int code1 = 0;
            if (!TextUtils.isEmpty(code))
                code1 = Integer.parseInt(code);
            return code1;
        } catch (Exception e) {

        }
        // Reached only when parseInt throws. For example "abc", "1.5", " 7" (parseInt does not
        // trim) and "3000000000" (beyond int range) all end here as 0.
        return 0;

    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so "TRUE" is true while
     * "1", "yes" and null are false. No exception is thrown, so every input gets one of the two
     * values.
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
     * Payload of one homework. Counters go through the same empty-or-unparseable-gives-0 rule as
     * getCode, so 0 can mean unset as well as zero. IDs, dates, weeks and lists are returned raw.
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
         * These public fields have no accessors. They are read and written directly and are never
         * parsed, so their text stays exactly as stored.
         */
        public String totalDays;
        private String doneDays;
        private String lastSubmitDate;
        private String doneDaysList;
        public String totalDaysList;
        public String leftDaysList;
        public String notDoneDaysList;
        /**
         * Only this DataBean carries todayStatus; HomeworkHistoryBean.DataBean has no such field.
         */
        public String todayStatus;
        public String notDoneDays;
        public String leftDays;
        /**
         * Each of the five exercise beans may be null if never set, and their getters return them
         * without checks.
         */
        private SchulteGridBean schulte_grid;
        private ApparentExpansionBean apparent_expansion;
        private FlashMobBean flash_mob;
        /**
         * Here doneFlag stays a String. HomeworkHistoryBean.DataBean parses the same field to int,
         * so code moving values between the two must convert.
         */
        private String doneFlag;
        private ViewpointMovemenBean viewpoint_movemen;
        private PadbookBean padbook;
        private String needDays;
        private String yearWeek;

        public String getDoneFlag() {
            return doneFlag;
        }

        public void setDoneFlag(String doneFlag) {
            this.doneFlag = doneFlag;
        }

        public ApparentExpansionBean getApparent_expansion() {
            return apparent_expansion;
        }

        public void setApparent_expansion(ApparentExpansionBean apparent_expansion) {
            this.apparent_expansion = apparent_expansion;
        }

        /**
         * Parses doneDays, so "5" gives 5, and null, "" or "five" give 0.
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
         * parseInt accepts a leading sign, so "-3" gives -3. No range check is made, and negative
         * points pass through unchanged.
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
         * Unlike HomeworkHistoryBean.DataBean, this getter returns the raw String, not a parsed
         * int.
         */
        public String getDoneWeek() {
            return doneWeek;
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
         * A leading plus is accepted, so "+4" gives 4. Nothing compares needDays with doneDays
         * here.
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
         * Parsed independently of donePoints, so nothing guarantees donePoints is not above
         * totalPoints.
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
         * Returned as stored, so whatever text format it has is kept.
         */
        public String getYearWeek() {
            return yearWeek;
        }

        public void setYearWeek(String yearWeek) {
            this.yearWeek = yearWeek;
        }

        /**
         * Holds type, timelimit and nums. Each is parsed on read with the same rule, with 0 for
         * null, empty or malformed text. It differs from HomeworkHistoryBean's SchulteGridBean,
         * which has level instead of timelimit.
         */
        public static class SchulteGridBean implements Serializable {

            private String type;
            private String timelimit;
            private String nums;

            /**
             * "60" gives 60, and "60s" gives 0 because parseInt rejects trailing letters.
             */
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

            /**
             * type is an int code that callers compare against. An unset or malformed type reads
             * as 0, the same as an explicit "0".
             */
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
         * Holds type, timelimit and level. All three are read through the same parse-or-0 rule.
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
         * Has the same field set as ViewpointMovemenBean, but the two are separate classes and
         * cannot be assigned to each other.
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
         * Holds type, nums and level, parsed on read like the other exercise beans.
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
         * Holds grade, minspeed and nums. Each getter parses its own string independently.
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
             * "0" and "" both give 0, so a caller cannot tell an unset minspeed from one set to
             * zero.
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
