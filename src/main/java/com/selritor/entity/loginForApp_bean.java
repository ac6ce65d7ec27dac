package com.selritor.entity;

/**
 * Data of user/loginForApp; the screens only act on the message code.
 */
public class loginForApp_bean {
}
