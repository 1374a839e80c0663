/*
 * Backend stand-in: doctor accounts (log in, doctor details, account status).
 */
package com.soldenia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Accounts {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/doctoruser/cloudaccount/login", request -> {
            JsonObject doctor = byAccountNo(backend, request.param("accountNo"));
            if (doctor == null || !doctor.get("password").getAsString().equals(request.param("password"))) {
                throw new Backend.ApiError(400, "账号或密码错误");
            }
            doctor.addProperty("token", backend.newToken());
            return loginData(doctor);
        });
        backend.route("GET", "/cloud/doctorbasedata/doctor/doctorAddInfoCheck", request -> {
            for (JsonElement e : backend.data.getAsJsonArray("doctors")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("doctorLoginInfo");
                if (info.get("doctorId").getAsString().equals(request.param("doctorId"))
                        && info.get("organId").getAsString().equals(request.param("organId"))) {
                    return e.getAsJsonObject().get("infoCheck").getAsBoolean();
                }
            }
            throw new Backend.ApiError(404, "医生不存在");
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/getexpertinfo", request -> {
            JsonObject doctor = byToken(backend, request);
            JsonObject expert = new JsonObject();
            expert.add("accountStatus", doctor.get("accountStatus"));
            expert.add("cloudAccountLoginRespVO", loginData(doctor));
            expert.add("userInfoVO", doctor.get("userInfoVO"));
            return expert;
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/getaccountstatus", request -> {
            JsonObject doctor = byAccountNo(backend, request.param("accountNo"));
            if (doctor == null) {
                throw new Backend.ApiError(404, "账号不存在");
            }
            JsonObject status = new JsonObject();
            status.add("accountStatus", doctor.get("accountStatus"));
            return status;
        });
    }

    static JsonObject byAccountNo(Backend backend, String accountNo) {
        for (JsonElement e : backend.data.getAsJsonArray("doctors")) {
            if (e.getAsJsonObject().get("accountNo").getAsString().equals(accountNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The doctor whose login token the request carries. */
    static JsonObject byToken(Backend backend, Backend.Request request) throws Backend.ApiError {
        for (JsonElement e : backend.data.getAsJsonArray("doctors")) {
            JsonElement token = e.getAsJsonObject().get("token");
            if (token != null && token.getAsString().equals(request.token)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(401, "登录已失效，请重新登录");
    }

    private static JsonObject loginData(JsonObject doctor) {
        JsonObject login = new JsonObject();
        for (String key : new String[]{"token", "accountId", "accountStatus", "accountNo", "userId", "userSig",
                "headPortrait", "doctorLoginInfo"}) {
            if (doctor.has(key)) {
                login.add(key, doctor.get(key));
            }
        }
        return login;
    }
}
