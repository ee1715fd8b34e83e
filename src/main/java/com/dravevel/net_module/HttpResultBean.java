/*
 * Holds one list response: a numeric code, a message, a response time, paging figures in the
 * nested PageBean and an untyped list of data items. Setters fill it. toString prints every field,
 * including the page through PageBean's own toString, so one log line shows the whole reply.
 */
package com.dravevel.net_module;

import java.util.List;

/**
 * 列表请求的结果: code、message、分页信息 page 与数据列表 datas
 */
public class HttpResultBean {

    private int code;
    private String message;
    private long responseTime;
    private PageBean page;
    /**
     * A raw List: items come back as Object, and callers must cast them to the item type they
     * expect.
     */
    private List datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "HttpResultBean{code=" + code + ", message='" + message + "', responseTime=" + responseTime
                + ", page=" + page + ", datas=" + datas + "}";
    }

    /**
     * 分页信息
     */
    public static class PageBean {
        /**
         * Only total has a getter. currPage, pageSize and totalPage are written through setters
         * and read back only through toString.
         */
        private int currPage;
        private int pageSize;
        private int total;
        private int totalPage;

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        @Override
        public String toString() {
            return "PageBean{currPage=" + currPage + ", pageSize=" + pageSize + ", total=" + total + ", totalPage=" + totalPage + "}";
        }
    }
}
