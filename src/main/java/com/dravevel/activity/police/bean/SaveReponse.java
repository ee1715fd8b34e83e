package com.dravevel.activity.police.bean;

import com.dravevel.http.BaseResponse;

/**
 * 提交结果:code 0 为成功
 */
public class SaveReponse extends BaseResponse<Object> {
}
