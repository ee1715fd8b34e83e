package com.dravevel.internetreview.bean;

/**
 * A returned comment waiting to be processed again (selectResetAssignResult).
 */
public class InternetDetailBackDo {

    private CommentDataBean commentData;
    private PersonDataBean personData;
    private String auditResult;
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
     * The comment as it was collected.
     */
    public static class CommentDataBean {

        private String commentDate;
        private String auther;
        private String comment;
        private String source;
        private String score;
        private String sourceImgUrl;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSourceImgUrl() {
            return sourceImgUrl;
        }

        public void setSourceImgUrl(String sourceImgUrl) {
            this.sourceImgUrl = sourceImgUrl;
        }
    }

    /**
     * The person the comment is assigned to.
     */
    public static class PersonDataBean {

        private int personId;
        private String name;
        private String dutyName;
        private String headImg;
        private String phone;

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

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
    }
}
