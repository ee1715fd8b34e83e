/*
 * Typed upload response: it fixes BaseResponse's data to a list of DataBean, each carrying one
 * url.
 */
package com.dravevel.activity.police.bean;

import com.dravevel.http.BaseResponse;

import java.util.List;

/**
 * 上传文件的应答: code 为 0 时 data 为各文件的地址, 与上传顺序相同
 */
public class UpImgEntity extends BaseResponse<List<UpImgEntity.DataBean>> {

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
