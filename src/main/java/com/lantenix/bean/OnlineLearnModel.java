/*
 * A student's online study state for one course: a status, one flag string for each training kind,
 * and a status time.
 */
package com.lantenix.bean;

public class OnlineLearnModel {
    public String studentId;
    public String courseNo;

    public String studyStatus;
    public String schulteGridFlag;
    public String apparentExpansionFlag;
    public String viewpointMovemenFlag;
    public String padbookFlag;
    public String flashMobFlag;
    public String limit_test_flag;
    public String statusTime;
}
