/*
 * Maps one page of the list reply: an int code, an _extend block and the comments of the page.
 * _extend holds a personType and per-state entries with a name, type and int count; each item is
 * an InternetDetailClose.CommentDataBean with a comment id, image URL, process message and
 * execution status added. Lists stay null until set, and nothing here checks the counts against
 * the items.
 */
package com.dravevel.internetreview.bean;

import java.util.List;

/**
 * One page of the review list (commentTypeManage/dataList).
 */
public class InternetLsitBean {

    /**
     * Starts at 0 when never set; this class does not check it against any success value.
     */
    private int code;
    private ExtendBeanX _extend;
    /**
     * Null until set; iterating it then throws NullPointerException.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ExtendBeanX get_extend() {
        return _extend;
    }

    public void set_extend(ExtendBeanX _extend) {
        this._extend = _extend;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * The counts of each state and the person type of the asker.
     */
    public static class ExtendBeanX {

        /**
         * A plain int, 0 when unset; its values are not interpreted in this class.
         */
        private int personType;
        private List<ExtendBean> extend;

        public int getPersonType() {
            return personType;
        }

        public void setPersonType(int personType) {
            this.personType = personType;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        /**
         * One state: its name, type and count.
         */
        public static class ExtendBean {

            private String name;
            private String type;
            /**
             * A count per state held as an int, 0 when unset; the type beside it is a string, not
             * a number.
             */
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

    /**
     * One comment of the list.
     */
    public static class DatasBean extends InternetDetailClose.CommentDataBean {

        /**
         * Added on top of the inherited comment fields, which the list items share with the detail
         * beans.
         */
        private String commentId;
        private String imgUrl;
        private String processMsg;
        /**
         * An int status, 0 when unset; this class gives its values no meaning.
         */
        private int executionStatus;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProcessMsg() {
            return processMsg;
        }

        public void setProcessMsg(String processMsg) {
            this.processMsg = processMsg;
        }

        public int getExecutionStatus() {
            return executionStatus;
        }

        public void setExecutionStatus(int executionStatus) {
            this.executionStatus = executionStatus;
        }
    }
}
