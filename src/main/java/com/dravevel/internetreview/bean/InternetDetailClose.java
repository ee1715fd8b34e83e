/*
 * Groups the data for a closed review record into three parts: the original comment, the handling
 * and audit record, and the person who handled it. Each part is a static nested bean, so it can be
 * created and filled without an outer instance. The outer class only holds references to the
 * parts, each null until set. All values except the image list, resetProcessStatus and personId
 * are stored as text, including score, times and spend times. Any formatting or arithmetic must
 * therefore happen in the caller.
 */
package com.dravevel.internetreview.bean;

import java.util.List;

public class InternetDetailClose {

    /**
     * Each part may be null on its own, so callers must check before reading into it.
     */
    private CommentDataBean commentData;
    private ProcessDataBean processData;
    private PersonDataBean personData;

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
     * The comment under review, with its author, source, source image, date and score.
     */
    public static class CommentDataBean {

        /**
         * addTime and commentDate are separate fields; nothing here links or checks them.
         */
        private String addTime;
        private String commentDate;
        private String auther;
        private String comment;
        private String source;
        /**
         * Score is text, so comparing or averaging it needs parsing first.
         */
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
     * Records handling, audit and closing in one bean. Each stage has its own explanation and
     * spend time, and handling also carries a result, time text and image URLs.
     */
    public static class ProcessDataBean {

        private String addTime;
        private String closedExplain;
        private String processResult;
        private String auditResult;
        /**
         * Spend times are plain text; no unit or format is enforced here.
         */
        private String closedSpendTime;
        private String auditTime;
        private String auditSpendTime;
        private String processExplain;
        private String processSpendTime;
        private String auditExplain;
        private String processTimeStr;
        /**
         * Typed as List, unlike the ArrayList in InternetDetailBack. The getter returns the stored
         * list itself, without a copy.
         */
        private List<String> processImgUrl;
        /**
         * An int here, while InternetDetailDsp keeps its resetProcessStatus as a String on the
         * outer class; it is 0 when not set.
         */
        private int resetProcessStatus;

        public List<String> getProcessImgUrl() {
            return processImgUrl;
        }

        public void setProcessImgUrl(List<String> processImgUrl) {
            this.processImgUrl = processImgUrl;
        }

        public String getAuditExplain() {
            return auditExplain;
        }

        public void setAuditExplain(String auditExplain) {
            this.auditExplain = auditExplain;
        }

        public String getAuditResult() {
            return auditResult;
        }

        public void setAuditResult(String auditResult) {
            this.auditResult = auditResult;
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

        public String getProcessTimeStr() {
            return processTimeStr;
        }

        public void setProcessTimeStr(String processTimeStr) {
            this.processTimeStr = processTimeStr;
        }

        public String getClosedExplain() {
            return closedExplain;
        }

        public void setClosedExplain(String closedExplain) {
            this.closedExplain = closedExplain;
        }

        public String getProcessResult() {
            return processResult;
        }

        public void setProcessResult(String processResult) {
            this.processResult = processResult;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getResetProcessStatus() {
            return resetProcessStatus;
        }

        public void setResetProcessStatus(int resetProcessStatus) {
            this.resetProcessStatus = resetProcessStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getClosedSpendTime() {
            return closedSpendTime;
        }

        public void setClosedSpendTime(String closedSpendTime) {
            this.closedSpendTime = closedSpendTime;
        }
    }

    /**
     * The person tied to the record, with phone, name, duty and head image.
     */
    public static class PersonDataBean {

        private String phone;
        private String name;
        private String headImg;
        /**
         * 0 when not set, and the only int among values that are otherwise text.
         */
        private int personId;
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
