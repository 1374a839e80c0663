/*
 * One graduation-school record, used both as a listed item and as the body when adding or updating
 * an entry. id identifies the existing record, and the time strings are passed through unparsed.
 */
package com.soldenia.doctor.worktable.entity;

/** 毕业院校：一条记录，也是修改时的请求体 */
public class EduSubInfoBody {
    private String doctorId;
    /**
     * An int id reads as 0 until it is set, so a body built from scratch carries id 0.
     */
    private int id;
    private String schoolName;
    /** 学历 */
    private String educationName;
    /** yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss */
    private String startTime;
    private String endTime;

    public String getDoctorId() { return doctorId; }
    public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSchoolName() { return schoolName; }
    public void setSchoolName(String schoolName) { this.schoolName = schoolName; }
    public String getEducationName() { return educationName; }
    public void setEducationName(String educationName) { this.educationName = educationName; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
