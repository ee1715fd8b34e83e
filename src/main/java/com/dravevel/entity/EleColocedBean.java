package com.dravevel.entity;

/**
 * 接口 RetrofitService 的返回类型, 本应用不读其内容
 */
public class EleColocedBean {
}
