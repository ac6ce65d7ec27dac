/*
 * Holds one submitted achievement, with its description, owner user id, task item id and a list of
 * attached files, each given by id, name and path.
 */
package com.selritor.fundamental.bean;

import java.util.List;

public class CourseAchievementBean {

    public int courseTaskItemId;
    public String description;
    public int id;
    public String userId;
    public List<AchievementFileBean> achievementFileList;

    public static class AchievementFileBean {

        public String fileId;
        public String fileName;
        public String filePath;
        public String id;
    }
}
