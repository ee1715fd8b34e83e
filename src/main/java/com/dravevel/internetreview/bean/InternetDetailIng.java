/*
 * Plain holder for one comment under processing: the comment and its assigned person, an
 * assignment explanation, an urge message, a processing result and two spend times, all starting
 * null. The nested bean types extend the InternetDetailClose beans without adding fields, so they
 * differ from those of InternetDetailBackDo only as types.
 */
package com.dravevel.internetreview.bean;

/**
 * A comment being processed (selectAssignResult).
 */
public class InternetDetailIng {

    private CommentDataBean commentData;
    private PersonDataBean personData;
    private String assignExplain;
    private String urgeMsg;
    private String processResult;
    /**
     * Both spend times are kept as the text received; nothing here parses, sums or compares them.
     */
    private String processSpendTime;
    private String assignSpendTime;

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

    public String getAssignExplain() {
        return assignExplain;
    }

    public void setAssignExplain(String assignExplain) {
        this.assignExplain = assignExplain;
    }

    public String getUrgeMsg() {
        return urgeMsg;
    }

    public void setUrgeMsg(String urgeMsg) {
        this.urgeMsg = urgeMsg;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public String getProcessSpendTime() {
        return processSpendTime;
    }

    public void setProcessSpendTime(String processSpendTime) {
        this.processSpendTime = processSpendTime;
    }

    public String getAssignSpendTime() {
        return assignSpendTime;
    }

    public void setAssignSpendTime(String assignSpendTime) {
        this.assignSpendTime = assignSpendTime;
    }

    /**
     * The comment and the person it is assigned to, with the fields of the finished item's.
     */
    public static class CommentDataBean extends InternetDetailClose.CommentDataBean {
    }

    /**
     * Though its fields match, it is a distinct type from InternetDetailBackDo.PersonDataBean, so
     * code written for one won't take the other.
     */
    public static class PersonDataBean extends InternetDetailClose.PersonDataBean {
    }
}
