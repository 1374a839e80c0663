/*
 * Two helpers that put the test doctor in a logged-in state. doctor posts a JSON account number
 * and password to the backend's login path with OkHttp. It parses the reply into a ResponseBody of
 * LoginSuccess with Gson and stores its data through VertifyDataUtil, with no screen involved.
 * throughTheApp goes the user's way instead: it agrees to the privacy dialog and opens the login
 * screen. It then submits the given phone with password 123456 and returns that screen.
 */
package com.soldenia.doctor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldenia.backend.Backend;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.response.LoginSuccess;
import com.soldenia.common.byh.util.VertifyDataUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Logs the test doctor in at the backend and keeps the login, as the login screen does. */
public class LogIn {

    public static void doctor() throws Exception {
        String body = "{\"accountNo\":\"13800000000\",\"password\":\"123456\"}";
        Request request = new Request.Builder().url(Backend.get().url() + "cloud/doctoruser/cloudaccount/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // The request runs synchronously on the calling thread, and the body is read once as a
        // string.
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        // The TypeToken keeps the generic argument, so Gson fills the data as a LoginSuccess and
        // not as a plain map.
        ResponseBody<LoginSuccess> login = new Gson().fromJson(reply, new TypeToken<ResponseBody<LoginSuccess>>() {}.getType());
        VertifyDataUtil.getInstance().setLoginData(login.getData());
    }

    /** From the launcher as a user does: agree, then log in on the login screen; returns that screen. */
    public static android.app.Activity throughTheApp(String phone) {
        com.soldenia.host.Host.start(com.soldenia.host.Host.launcherIntent());
        ((androidx.appcompat.app.AlertDialog) com.soldenia.host.Host.dialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.soldenia.host.Host.settle();
        android.app.Activity login = com.soldenia.host.Host.start(org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((android.widget.EditText) login.findViewById(com.eltavel.module.verlogin.R.id.login_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(com.eltavel.module.verlogin.R.id.login_password)).setText("123456");
        login.findViewById(com.eltavel.module.verlogin.R.id.login_submit).performClick();
        com.soldenia.host.Host.settle();
        // The main screen's intent is left queued; callers such as BankCardsTest and LogOutTest
        // start it themselves.
        return login;
    }
}
