package com.dravevel.complaint.entity;

import com.dravevel.http.BaseResponse;

/**
 * 提交结果 {"code":0,"message":"success"}
 */
public class UpDataStatus extends BaseResponse<Object> {
}
