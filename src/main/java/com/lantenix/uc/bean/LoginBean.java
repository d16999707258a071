/*
 * Holds the user record returned by account calls: ids, tokens, avatar address, grade, gender,
 * birthday, phone and school. Setters exist only for name, grade, gender and birthday, so those
 * can change on a held record after parsing. The other private fields stay as the server sent
 * them.
 */
package com.lantenix.uc.bean;

/**
 * 登录、注册、激活和修改头像的返回; data is the user, kept as JSON under "user".
 */
public class LoginBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only numeric field; the rest are kept as text.
         */
        private int userId;
        private String userName;
        private String name;
        private String token;
        private String padToken;
        private String headProtrait;
        private String gradeId;
        /**
         * "1" 男, "2" 女, "0" 保密.
         */
        private String gender;
        private String birthday;
        private String phone;
        /**
         * The school fields are public and read or written directly rather than through accessors.
         */
        public String schoolCode;
        public String schoolName;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getToken() {
            return token;
        }

        public String getPadToken() {
            return padToken;
        }

        public String getHeadProtrait() {
            return headProtrait;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }
    }
}
