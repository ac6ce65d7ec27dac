package com.selritor.entity;

/**
 * 描述: APP未登录验证Bean对象
 */

public class NoLoginBean {
}
