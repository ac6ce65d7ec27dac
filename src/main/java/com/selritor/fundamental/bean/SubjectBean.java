/*
 * Title, content and topic id of one subject. All three fields are Strings, so default Java
 * serialization covers the whole object.
 */
package com.selritor.fundamental.bean;

import java.io.Serializable;

public class SubjectBean implements Serializable {

    public String title;
    public String content;
    public String topicId;
}
