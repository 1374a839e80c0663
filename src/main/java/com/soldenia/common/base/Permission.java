/*
 * One permission result plus a static bridge between the platform permission callback and RxJava.
 * request() answers at once if the permission is already granted. Otherwise it stores a
 * PublishSubject under a new request code and asks through the fragment. deliver(), called from
 * onRequestPermissionsResult, then emits one Permission per name and completes the subject.
 */
package com.soldenia.common.base;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 一个权限的申请结果（name、granted），页面基类的 requestEachPermission 发出它
 */
public class Permission {
    public final String name;
    public final boolean granted;

    private static final SparseArray<PublishSubject<Permission>> PENDING = new SparseArray<>();
    private static int sNextCode = 1;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    /** 已授予时立即发出；否则由 fragment 向系统申请，结果经 deliver 发出 */
    public static Observable<Permission> request(Fragment fragment, String name) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(new Permission(name, true));
        }
        PublishSubject<Permission> subject = PublishSubject.create();
        int code = sNextCode;
        // Codes cycle from 1 to 200: 1 becomes 2, 2 becomes 3, and so on, while 200 % 200 + 1
        // wraps back to 1.
        sNextCode = sNextCode % 200 + 1;
        PENDING.put(code, subject);
        fragment.requestPermissions(new String[]{name}, code);
        // A PublishSubject does not replay, so callers should subscribe right away or they lose a
        // result delivered earlier.
        return subject;
    }

    /** 在 Fragment.onRequestPermissionsResult 里调用 */
    public static void deliver(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Permission> subject = PENDING.get(requestCode);
        // Codes with no pending subject, such as results for requests made elsewhere, are ignored.
        if (subject == null) {
            return;
        }
        PENDING.remove(requestCode);
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied, e.g. a cancelled request that arrives with
            // an empty grantResults array.
            subject.onNext(new Permission(permissions[i], grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        subject.onComplete();
    }
}
