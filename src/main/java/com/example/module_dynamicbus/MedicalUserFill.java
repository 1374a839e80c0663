/*
 * Read-only holder for one filled item. value is an Object, so display code converts it to text
 * itself.
 */
package com.example.module_dynamicbus;

/**
 * 患者填写的一项病情资料：name 标题，keywords 键，value 内容
 */
public class MedicalUserFill {
    private String name;
    private String keywords;
    private Object value;

    public String getName() { return name; }
    public String getKeywords() { return keywords; }
    public Object getValue() { return value; }
}
