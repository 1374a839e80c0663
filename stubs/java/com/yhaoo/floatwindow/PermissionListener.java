/* Stand-in for the floating-window library's PermissionListener (vendor copy, not served). */
package com.yhaoo.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
