/*
 * Carries a type, team name and course id as strings, together with a list of user ids.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class PushEnrollBean {

    public String type;
    public String teamName;
    public String courseId;
    public List<String> userIdList;
}
