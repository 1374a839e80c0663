/*
 * School name and education name of one entry. The class exposes getters only.
 */
package com.soldenia.common.byh.entity;

/** 一段教育经历（EduCommitEvent 带出，接收方只据此重新拉取列表） */
public class EducationExperciseEneity {
    private String schoolName;
    private String educationName;

    public String getSchoolName() {
        return schoolName;
    }

    public String getEducationName() {
        return educationName;
    }
}
