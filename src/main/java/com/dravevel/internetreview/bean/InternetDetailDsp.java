/*
 * Groups a review record into three parts: the comment, the handling record and the person who
 * handled it. Each part is a static nested bean that the outer class references. Compared with
 * InternetDetailClose, the process part has no audit result, no audit or closing explanation and
 * no add time, but adds resetSpendTime. resetProcessStatus sits on the outer class as a String.
 * Like the other beans, it only stores values and does not parse, copy or check them.
 */
package com.dravevel.internetreview.bean;

import java.util.List;

public class InternetDetailDsp {

    /**
     * Each part is null until set.
     */
    private CommentDataBean commentData;
    private ProcessDataBean processData;
    private PersonDataBean personData;

    public String getResetProcessStatus() {
        return resetProcessStatus;
    }

    public void setResetProcessStatus(String resetProcessStatus) {
        this.resetProcessStatus = resetProcessStatus;
    }

    /**
     * Declared among the accessors. It is kept as text, so any status check compares strings.
     */
    private String resetProcessStatus;

    public CommentDataBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentDataBean commentData) {
        this.commentData = commentData;
    }

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessDataBean processData) {
        this.processData = processData;
    }

    public PersonDataBean getPersonData() {
        return personData;
    }

    public void setPersonData(PersonDataBean personData) {
        this.personData = personData;
    }

    /**
     * Has the same fields as the comment part of InternetDetailClose but is a separate type, so
     * values must be copied field by field to move between them.
     */
    public static class CommentDataBean {

        private String addTime;
        private String commentDate;
        private String auther;
        private String comment;
        private String source;
        private String score;
        private String sourceImgUrl;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public String getAuther() {
            return auther;
        }

        public void setAuther(String auther) {
            this.auther = auther;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceImgUrl() {
            return sourceImgUrl;
        }

        public void setSourceImgUrl(String sourceImgUrl) {
            this.sourceImgUrl = sourceImgUrl;
        }
    }

    /**
     * Holds the handling stage plus the audit and reset spend times; processResult is declared
     * further down among its accessors.
     */
    public static class ProcessDataBean {

        private String processExplain;
        private String processSpendTime;
        private String processTimeStr;
        private String auditSpendTime;
        /**
         * The getter returns the stored list itself; no copy is made.
         */
        private List<String> processImgUrl;
        /**
         * Text like the other spend times; no format is checked.
         */
        private String resetSpendTime;

        public String getResetSpendTime() {
            return resetSpendTime;
        }

        public void setResetSpendTime(String resetSpendTime) {
            this.resetSpendTime = resetSpendTime;
        }

        public String getProcessResult() {
            return processResult;
        }

        public void setProcessResult(String processResult) {
            this.processResult = processResult;
        }

        private String processResult;

        public String getProcessTimeStr() {
            return processTimeStr;
        }

        public void setProcessTimeStr(String processTimeStr) {
            this.processTimeStr = processTimeStr;
        }

        public String getAuditSpendTime() {
            return auditSpendTime;
        }

        public void setAuditSpendTime(String auditSpendTime) {
            this.auditSpendTime = auditSpendTime;
        }

        public String getProcessExplain() {
            return processExplain;
        }

        public void setProcessExplain(String processExplain) {
            this.processExplain = processExplain;
        }

        public String getProcessSpendTime() {
            return processSpendTime;
        }

        public void setProcessSpendTime(String processSpendTime) {
            this.processSpendTime = processSpendTime;
        }

        public List<String> getProcessImgUrl() {
            return processImgUrl;
        }

        public void setProcessImgUrl(List<String> processImgUrl) {
            this.processImgUrl = processImgUrl;
        }
    }

    /**
     * Has the same fields as PersonDataBean in InternetDetailClose, in a different order; personId
     * is 0 until set.
     */
    public static class PersonDataBean {

        private String phone;
        private String name;
        private int personId;
        private String headImg;
        private String dutyName;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }
    }
}
