/*
 * Holds one page of the complaint list response: rows are the complaints on that page, each a
 * RowsBean of display strings plus an id. The list fragment shows the strings, with placeholders
 * for empty values. It uses the id both to open the detail screen and to tell new complaints from
 * ones already seen.
 */
package com.dravevel.complaint.entity;

import java.util.List;

/**
 * 投诉列表
 */
public class ComplainList {

    /**
     * May be null; the fragment treats null like an empty page.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Key for the seen-id set and the value of the "id" extra passed to both detail screens.
         */
        private String id;
        private String title;
        private String content;
        private String complainant;
        private String complaintTime;
        private String complaintTypeName;
        private String processingStatusName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getProcessingStatusName() {
            return processingStatusName;
        }

        public void setProcessingStatusName(String processingStatusName) {
            this.processingStatusName = processingStatusName;
        }
    }
}
