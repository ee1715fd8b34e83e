package com.dravevel.jpush;

import cn.jpush.android.service.JCommonService;

/**
 *@描述 :通用服务
 */

public class  PushService extends  JCommonService{
}
