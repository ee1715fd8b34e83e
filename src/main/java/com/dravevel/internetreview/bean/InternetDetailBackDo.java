/*
 * Plain holder for the comment, the person it went to, an audit result, an int reset status, an
 * urge message and a reset spend time. The nested bean types add no fields, so they carry exactly
 * what InternetDetailClose's beans carry under names of their own.
 */
package com.dravevel.internetreview.bean;

/**
 * A returned comment waiting to be processed again (selectResetAssignResult).
 */
public class InternetDetailBackDo {

    private CommentDataBean commentData;
    private PersonDataBean personData;
    private String auditResult;
    /**
     * An int, so it reads 0 when never set; no values are checked here.
     */
    private int resetProcessStatus;
    private String urgeMsg;
    private String resetSpendTime;

    public CommentDataBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentDataBean commentData) {
        this.commentData = commentData;
    }

    public PersonDataBean getPersonData() {
        return personData;
    }

    public void setPersonData(PersonDataBean personData) {
        this.personData = personData;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public int getResetProcessStatus() {
        return resetProcessStatus;
    }

    public void setResetProcessStatus(int resetProcessStatus) {
        this.resetProcessStatus = resetProcessStatus;
    }

    public String getUrgeMsg() {
        return urgeMsg;
    }

    public void setUrgeMsg(String urgeMsg) {
        this.urgeMsg = urgeMsg;
    }

    public String getResetSpendTime() {
        return resetSpendTime;
    }

    public void setResetSpendTime(String resetSpendTime) {
        this.resetSpendTime = resetSpendTime;
    }

    /**
     * The comment and the person it is assigned to, with the fields of the finished item's.
     */
    public static class CommentDataBean extends InternetDetailClose.CommentDataBean {
    }

    /**
     * Empty subclass kept as its own type, so it can't be assigned to or from
     * InternetDetailIng.PersonDataBean though the fields match.
     */
    public static class PersonDataBean extends InternetDetailClose.PersonDataBean {
    }
}
