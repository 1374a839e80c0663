/*
 * Holds a string flag, a list of message strings and a mainId as plain Serializable bean
 * properties; the flag is kept as text, so any test of it is a String comparison.
 */
package com.tormeria.doctor.medicloud.entity.req;

import java.io.Serializable;
import java.util.List;

/** 返回：YC 合理用药审核结果（checkFlag 为 "0" 时通过） */
public class YCHLYYModel implements Serializable {
    private String checkFlag;
    private List<String> checkMsg;
    private String mainId;
    public String getCheckFlag() { return checkFlag; }
    public void setCheckFlag(String checkFlag) { this.checkFlag = checkFlag; }
    public List<String> getCheckMsg() { return checkMsg; }
    public void setCheckMsg(List<String> checkMsg) { this.checkMsg = checkMsg; }
    public String getMainId() { return mainId; }
    public void setMainId(String mainId) { this.mainId = mainId; }
}
