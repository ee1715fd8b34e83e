package com.dravevel.complaint.entity;

import java.util.List;

/**
 * 投诉列表
 */
public class ComplainList {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String id;
        private String complaintCode;
        private String title;
        private String content;
        private String complainant;
        private String complaintTime;
        private String complaintTypeName;
        private String processingStatus;
        private String processingStatusName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComplaintCode() {
            return complaintCode;
        }

        public void setComplaintCode(String complaintCode) {
            this.complaintCode = complaintCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComplainant() {
            return complainant;
        }

        public void setComplainant(String complainant) {
            this.complainant = complainant;
        }

        public String getComplaintTime() {
            return complaintTime;
        }

        public void setComplaintTime(String complaintTime) {
            this.complaintTime = complaintTime;
        }

        public String getComplaintTypeName() {
            return complaintTypeName;
        }

        public void setComplaintTypeName(String complaintTypeName) {
            this.complaintTypeName = complaintTypeName;
        }

        public String getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(String processingStatus) {
            this.processingStatus = processingStatus;
        }

        public String getProcessingStatusName() {
            return processingStatusName;
        }

        public void setProcessingStatusName(String processingStatusName) {
            this.processingStatusName = processingStatusName;
        }
    }
}
