/*
 * Application entry point that sets up the app's shared services when the process starts. onCreate
 * stores the application context in mContext and hands utility, storage, network, push pre-init
 * and CA setup to a background thread. The main thread then goes on to register a foreground
 * listener for the IM service, the database helper, lifecycle callbacks, a StrictMode policy, push
 * start-up and the crash handler. Push start-up runs only after the privacy agreement and only in
 * the main process. It also installs error reporting through onErrorCatchWithReport, which sends
 * Bugly reports from the main looper, RxJava and uncaught thread exceptions, each labelled by
 * wrappingEnv.
 */
package com.soldenia.doctor.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.room.Room;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.Utils;
import com.eltavel.module.verlogin.callback.LoginPushCallBack;
import com.tormeria.doctor.ca.CaLoginInit;
import com.google.gson.Gson;
import com.soldenia.common.Pretty;
import com.soldenia.common.base.AppTheme;
import com.soldenia.common.base.BaseApplication;
import com.soldenia.common.byh.BHGsonConvertFactory;
import com.soldenia.common.byh.ByConfiguration;
import com.yhaoo.Constants;
import com.soldenia.common.byh.db.AppDataBase;
import com.soldenia.common.byh.db.DB;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.event.ForegroundCallbacks;
import com.soldenia.common.byh.framework.Selector;
import com.soldenia.common.byh.inter.HeaderTokenCeptor;
import com.soldenia.common.byh.inter.HttpCodeCeptor;
import com.soldenia.common.byh.inter.MD5Interceptor;
import com.soldenia.common.byh.inter.NetworkStatusCeptor;
import com.soldenia.common.byh.service.HXService;
import com.soldenia.common.byh.service.HosNodeFactory;
import com.soldenia.common.byh.util.SwitchUrlUtil;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.http.RetrofitHelpr;
import com.soldenia.common.util.RegisterStateUtil;
import com.soldenia.doctor.libdata.http.db.MyDBHelper;
import com.soldenia.doctor.ui.workbh.activity.MainActivity;
import com.soldenia.doctor.utils.CrashHandler;
import com.soldenia.doctor.utils.SpUtil;
import com.soldenia.doctor.utils.glide.ImageUtil;
import com.soldenia.push.PushManager;
import com.soldenia.push.config.Config;
import com.soldenia.util.common.LogUtils;
import com.soldenia.util.common.SPUtils;
import com.soldenia.util.common.byh.AppUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.PushAgent;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SpecialApplication extends BaseApplication {

    /**
     * 主程序上下文
     */
    public static Context mContext;
    private static final String TAG = "SpecialApplication";
    public static String clientId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        //设置成暗色字体
        AppTheme.INSTANCE.setLightStatusBar(false);
        // Assigned before the background thread starts, because that thread and the foreground
        // listener read mContext.
        mContext = getApplicationContext();
        Constants.mHospitalId = ByConfiguration.getHisHospitalIds();
        //在子线程中运行的逻辑
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These steps run in order off the main thread, so code that follows start() on
                // the main thread cannot assume these services are ready. The Room database built
                // below uses fallbackToDestructiveMigration, so a schema change without a
                // migration recreates the tables and loses their rows.
                AppUtil.initContext(mContext);
                ImageUtil.initContext(mContext);

                //util初始化
                Utils.init((android.app.Application) mContext);

                initSp();

                //初始化Pretty
                initPretty();

                //数据层及框架层
                DB.init(Room.databaseBuilder(mContext, AppDataBase.class, "by_doctor").fallbackToDestructiveMigration().build());
                //module层
                initRetrofit();

                //推送预初始化
                PushManager.getInstance().preInit(mContext, new Config(mContext).appKey(ByConfiguration.getUMAppKey()).messageSecret(ByConfiguration.getUMAppSecret()));
                //CA 服务初始化
                CaLoginInit.INSTANCE.init();
            }
        }).start();

        ForegroundCallbacks.init(this);
        ForegroundCallbacks.get(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                Log.i(TAG, "onBecameForeground: ================");
                // Runs each time the app returns to the foreground. It builds the IM service for
                // the app code from VertifyDataUtil, initializes it, and logs in again only when
                // login data is stored; a null service skips both steps.
                HXService hxService = HosNodeFactory.createImService(VertifyDataUtil.getInstance(mContext).getAppCode());
                if (hxService != null) {
                    hxService.init(getApplicationContext());
                    LoginSuccess loginSuccess = VertifyDataUtil.getInstance(mContext).getLoginData();
                    if(loginSuccess != null){
                        hxService.imLogin(loginSuccess);
                    }
                }
            }

            @Override
            public void onBecameBackground() {
                Log.i(TAG, "onBecameBackground: ================");
            }
        });
        MyDBHelper.init(this);
        registerState();
        openRontYunWebViewJs();

        //文件 URI 暴露相关的 VmPolicy 设置
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initPushSDK();

        CrashHandler.getInstance().init(getApplicationContext());

    }

    private void initPushSDK(){
        // Without the stored privacy agreement flag the method returns at once, so push, Bugly
        // reporting, Selector and the X5 web core are not initialized on this start.
        boolean isAgree = SPUtils.getSharedBooleanData(this,"privacy_agreement");
        if(!isAgree){return;}
        // Push setup and everything after it run only in the main process, on their own thread.
        if(PushManager.isMainProcess(this)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushManager.getInstance().initPush(new Config(getApplicationContext()).appKey(ByConfiguration.getUMAppKey()).messageSecret(ByConfiguration.getUMAppSecret()));
                    PushAgent.getInstance(getApplicationContext()).setResourcePackageName("com.space.flight.doctor");
                    //推送平台设置监听
                    PushManager.getInstance().registerPushCallback(new LoginPushCallBack());
                    //异常捕获与上报
                    onErrorCatchWithReport(getApplicationContext());
                    Selector.init(mContext);

                    // Started without a callback, so nothing here waits for or checks its result.
                    QbSdk.initX5Environment(getApplicationContext(), null);
                }
            }).start();
        }

    }


    /**
     * Can be called with any context. Bugly is initialized and the doctor info attached in every
     * process, while the three catch points below are installed only in the main process.
     */
    public static void onErrorCatchWithReport(Context context) {
        Bugly.init(context, ByConfiguration.getBuglyAppid(), false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The doctor login info is serialized to JSON and attached on its own thread,
                // after Bugly.init has run on the calling thread.
                CrashReport.putUserData(context, "doctorInfo", GsonUtils.toJson(VertifyDataUtil.getInstance().getDoctorLoginInfo()));
            }
        }).start();
        // 只在主进程中拦截 Looper 异常
        if (!ProcessUtils.isMainProcess()) {
            return;
        }

        // Loops the main looper inside a try so that an exception thrown by a message is reported
        // and looping resumes instead of ending the main thread. The top activity is finished
        // unless it is MainActivity.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The posted runnable never returns normally, so from then on main-thread messages are
            // dispatched by this nested Looper.loop call. Only Exception is caught, so an Error
            // still ends the main thread.
            while (true) {
                try {
                    Looper.loop();
                } catch (Exception e) {
                    toReportError(e, ErrorType.MAIN_LOOP_CATCH);
                    // getTopActivity may return null, so finish is called only on a non-null
                    // activity that is not MainActivity; MainActivity stays open.
                    Activity mainActivity = ActivityUtils.getTopActivity();
                    if (!(mainActivity instanceof MainActivity)) { //如果不是主界面日常关闭即可
                        if (mainActivity != null) {
                            mainActivity.finish();
                        }
                    }
                }
            }
        });

        synchronized (SpecialApplication.class) {
            // Replaces whatever RxJava error handler was set; the lock is the same one used in
            // initRetrofit.
            RxJavaPlugins.setErrorHandler(e -> toReportError(e, ErrorType.RXJAVA_CATCH));
        }

        // Installed as the default for all threads. It only reports, so the failing thread still
        // ends after the handler returns.
        Thread.setDefaultUncaughtExceptionHandler((t, e) ->
                        toReportError(e, ErrorType.CHILD_THREAD_CATCH)
        );

    }

    private static void toReportError(Throwable e, ErrorType stage) {
        // The stage label is written into the message first, so both the Bugly report and the log
        // carry it.
        wrappingEnv(e, stage);
        CrashReport.postCatchedException(e);
        toPrintError(e);
    }

    private static void toPrintError(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        LogUtils.e(stringWriter);
    }


    private static void wrappingEnv(Throwable e, ErrorType stage) {
        // The label wraps stage.getValues() in marker arrows and goes in front of the old message;
        // with a null message the text is the label followed by "null".
        String label = "";
        label += ">>>>>>>>>>>>>>>Release环境" + stage.getValues() + "<<<<<<<<<<<<<<<";
        try {
            // The exception's own message is changed before the cause is touched, so when
            // getCause() is null the resulting exception is caught after e already carries the
            // label.
            ReflectUtils.reflect(e).field("detailMessage", label + e.getMessage());
            ReflectUtils.reflect(e.getCause()).field("detailMessage", label + e.getCause().getMessage());
        } catch (Exception exception) {
            //对象没有detailMessage字段或没有cause时忽略
        }
    }



    private void registerState(){
        RegisterStateUtil.register();
    }


    /**
     * okhttp初始化
     */
    private void initRetrofit() {
        // The converter factory is added to the builder for the initial base URL before
        // createRetrofit is called with the same URL.
        RetrofitHelpr.getInstance().getBuilder(SwitchUrlUtil.INSTANCE.getInitBaseUrl()).addConverterFactory(BHGsonConvertFactory.create(new Gson()));
        RetrofitHelpr.getInstance().createRetrofit(SwitchUrlUtil.INSTANCE.getInitBaseUrl());
        RetrofitHelpr.getInstance().addInterceptor(new HeaderTokenCeptor(getApplicationContext()), 50);
        RetrofitHelpr.getInstance().addInterceptor(new HttpCodeCeptor(), 48);
        RetrofitHelpr.getInstance().addInterceptor(new NetworkStatusCeptor(), 51);
        RetrofitHelpr.getInstance().addInterceptor(new MD5Interceptor(), 53);

        // RxJava keeps a single error handler, so this one is set only when no other handler
        // has been set.
        synchronized (SpecialApplication.class) {
            // With the shared lock, either order ends the same way once error reporting is set up.
            // If this runs first, onErrorCatchWithReport later replaces the logging handler; if
            // that runs first, this check finds a handler and leaves it.
            if (RxJavaPlugins.getErrorHandler() == null) {
                RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d("BEN", "====" + throwable.getMessage());
                    }
                });
            }
        }
    }

    /**
     *  全局UI数据初始化单例
     */
    private void initPretty() {
        new Pretty.Builder()
                .init(mContext)
                .build();
    }

    private void initSp(){
        SpUtil.INSTANCE.init(mContext);
    }

    /**
     * 注册空的Activity生命周期回调
     */
    private void openRontYunWebViewJs() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });

    }

    /**
     * Logs the stack trace only; unlike toReportError it adds no stage label and sends nothing to
     * Bugly.
     */
    public static class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            LogUtils.e(stringWriter);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
