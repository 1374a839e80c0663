/*
 * Backend stand-in: doctor accounts (log in, also with WeChat, doctor details, account status).
 */
package com.soldenia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class Accounts {

    /** The text messages sent: authKey to {phone, code}. */
    static final Map<String, String[]> SMS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    /** The code of the last text message sent to this phone. */
    public static String lastCode(String phone) {
        String code = null;
        for (String[] sms : SMS.values()) {
            if (sms[0].equals(phone)) {
                code = sms[1];
            }
        }
        return code;
    }

    static void register(Backend backend) {
        backend.route("POST", "/cloud/doctoruser/pushcenter/send/authcode", request -> {
            String phone = request.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Backend.ApiError(400, "手机号格式不正确");
            }
            String authKey = backend.newToken();
            SMS.put(authKey, new String[]{phone, String.format("%06d", RANDOM.nextInt(1000000))});
            JsonObject result = new JsonObject();
            result.addProperty("authKey", authKey);
            return result;
        });
        backend.route("POST", "/cloud/push/alismsapi/verifialismsauthcode", request -> {
            checkCode(request.param("authKey"), request.param("authCode"));
            return null;
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/updateUserInfo/phone", request -> {
            JsonObject doctor = byToken(backend, request);
            if (byAccountNo(backend, request.param("phone")) != null) {
                throw new Backend.ApiError(400, "该手机号已注册");
            }
            doctor.addProperty("accountNo", request.param("phone"));
            doctor.remove("token");
            return null;
        });
        // log out: the login token stops being valid
        backend.route("POST", "/cloud/doctoruser/cloudaccount/logout", request -> {
            byToken(backend, request).remove("token");
            return null;
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/updatepassword", request -> {
            JsonObject doctor = byToken(backend, request);
            if (!doctor.get("password").getAsString().equals(request.param("oldPassword"))) {
                throw new Backend.ApiError(400, "原密码错误");
            }
            doctor.addProperty("password", request.param("password"));
            return null;
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/binding/phone", request -> {
            String phone = checkCode(request.param("authKey"), request.param("code"));
            if (!phone.equals(request.param("mobileNumber"))) {
                throw new Backend.ApiError(400, "手机号与验证码不符");
            }
            JsonObject doctor = byAccountNo(backend, phone);
            if (doctor == null) {
                throw new Backend.ApiError(404, "账号不存在");
            }
            doctor.addProperty("unionId", request.param("unionId"));
            doctor.addProperty("token", backend.newToken());
            return loginData(doctor);
        });
        // 微信登录：授权码换得微信用户；已绑定手机号的账号登录，否则带回 openId、unionId 去绑定
        backend.route("POST", "/cloud/doctoruser/cloudaccount/login/wechat", request -> {
            String[] user = wechat.WeChatSignIn.exchange(request.param("code"));
            if (user == null) {
                throw new Backend.ApiError(400, "微信授权已失效");
            }
            for (JsonElement e : backend.data.getAsJsonArray("doctors")) {
                JsonObject doctor = e.getAsJsonObject();
                if (doctor.has("unionId") && doctor.get("unionId").getAsString().equals(user[1])) {
                    doctor.addProperty("token", backend.newToken());
                    return loginData(doctor);
                }
            }
            JsonObject unbound = new JsonObject();
            unbound.addProperty("openId", user[0]);
            unbound.addProperty("unionId", user[1]);
            return unbound;
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/login", request -> {
            JsonObject doctor = byAccountNo(backend, request.param("accountNo"));
            if (request.param("authKey") != null) {
                // 验证码登录：验证码须是发给这个账号的
                if (!checkCode(request.param("authKey"), request.param("authCode")).equals(request.param("accountNo"))) {
                    throw new Backend.ApiError(400, "手机号与验证码不符");
                }
                if (doctor == null) {
                    throw new Backend.ApiError(404, "账号不存在");
                }
            } else if (doctor == null || !doctor.get("password").getAsString().equals(request.param("password"))) {
                throw new Backend.ApiError(400, "账号或密码错误");
            }
            doctor.addProperty("token", backend.newToken());
            return loginData(doctor);
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/setpassword", request -> {
            // 忘记密码：验证码证明手机号属于该账号，再设新密码并登录
            String phone = checkCode(request.param("authKey"), request.param("authCode"));
            if (!phone.equals(request.param("accountNo"))) {
                throw new Backend.ApiError(400, "手机号与验证码不符");
            }
            JsonObject doctor = byAccountNo(backend, phone);
            if (doctor == null) {
                throw new Backend.ApiError(404, "账号不存在");
            }
            String password = request.param("password");
            if (password == null || password.length() < 6) {
                throw new Backend.ApiError(400, "密码至少六位");
            }
            doctor.addProperty("password", password);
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
            expert.add("doctorTeamDetailVO", DoctorProfile.teams(backend, doctor));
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

    /** Checks a code against the message it was sent in; returns the phone it was sent to. */
    static String checkCode(String authKey, String code) throws Backend.ApiError {
        String[] sms = authKey == null ? null : SMS.get(authKey);
        if (sms == null || !sms[1].equals(code)) {
            throw new Backend.ApiError(400, "验证码错误或已失效");
        }
        SMS.remove(authKey);
        return sms[0];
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
