/*
 * Read-only row for a class the student belongs to. It carries two identifiers, the membership id
 * and the class id, plus names and a student count used for display.
 */
package com.selritor.entity;

/**
 * A class the student belongs to (user/getStudentClassesV3); id is the membership record.
 */
public class getMyClassList_bean {
    private String id;
    /**
     * The class's own identifier, separate from id; requests about the class itself need this
     * value, not the membership id.
     */
    private String classId;
    private String className;
    private String gradeName;
    private String schoolName;
    private String teacherName;
    /**
     * A number, unlike the text fields around it.
     */
    private int studentCount;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getStudentCount() {
        return studentCount;
    }
}
