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
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        ResponseBody<LoginSuccess> login = new Gson().fromJson(reply, new TypeToken<ResponseBody<LoginSuccess>>() {}.getType());
        VertifyDataUtil.getInstance().setLoginData(login.getData());
    }
}
