/*
 * The host's part under Robolectric, which creates this subclass of the manifest's application
 * (Robolectric's Test<Application> rule). Before the app starts it starts the backend stand-in
 * and points the base-URL setting at it, clears ARouter's static state left by an earlier app in
 * this JVM, and lays down ARouter's route cache as an install on a phone leaves it (the class
 * names its dex scan finds). After onCreate it waits for the app's start-up thread.
 */
package com.soldenia.doctor.app;

import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.backend.Backend;
import com.soldenia.common.byh.db.DB;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import cn.org.bjca.sdk.core.kit.BJCASDK;

public class TestSpecialApplication extends SpecialApplication {

    @Override
    public void onCreate() {
        // each start of the app finds the backend with the data file's data
        Backend.get().reload();
        System.setProperty("doctor.base.url", Backend.get().url());
        try {
            resetARouter();
            seedRouteCache();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // a start after the privacy agreement was given on an earlier start (the push SDK starts then)
        if (Boolean.getBoolean("doctor.privacy.agreed")) {
            com.soldenia.util.common.SPUtils.setSharedBooleanData(this, "privacy_agreement", true);
        }
        super.onCreate();
        long end = System.currentTimeMillis() + 20000;
        while ((DB.getInstance() == null || BJCASDK.getInstance().getServerUrl() == null) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void resetARouter() throws Exception {
        setStatic(ARouter.class, "hasInit", false);
        Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        setStatic(inner, "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private void seedRouteCache() throws Exception {
        Set<String> names = new HashSet<>();
        File dir = new File(ARouter.class.getClassLoader().getResource("com/alibaba/android/arouter/routes").toURI());
        for (String file : dir.list()) {
            if (file.startsWith("ARouter$$Root$$") || file.startsWith("ARouter$$Providers$$")
                    || file.startsWith("ARouter$$Interceptors$$")) {
                names.add("com.alibaba.android.arouter.routes." + file.replace(".class", ""));
            }
        }
        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", names)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
