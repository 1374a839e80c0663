/*
 * Response data of rationalUseDrug, which MZJHModel hands to the caller's CallBack. It holds a
 * check result and a check level, both kept as strings, and a list of message lines; an unset list
 * stays null.
 */
package com.tormeria.doctor.ca.entity.mzjh;

import java.io.Serializable;
import java.util.List;

/** 返回：合理用药审核结果 */
public class AuditResultResEntity implements Serializable {
    private String checkResult;
    private String checkLevel;
    private List<String> messages;
    public String getCheckResult() { return checkResult; }
    public void setCheckResult(String checkResult) { this.checkResult = checkResult; }
    public String getCheckLevel() { return checkLevel; }
    public void setCheckLevel(String checkLevel) { this.checkLevel = checkLevel; }
    public List<String> getMessages() { return messages; }
    public void setMessages(List<String> messages) { this.messages = messages; }
}
