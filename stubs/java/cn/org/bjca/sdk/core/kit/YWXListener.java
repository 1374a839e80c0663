/*
 * Stand-in for the BJCA certificate SDK (a commercial SDK, not served): the result callback, a
 * JSON text with "status" ("0" is success) and "message".
 */
package cn.org.bjca.sdk.core.kit;

public interface YWXListener {
    void callback(String msg);
}
