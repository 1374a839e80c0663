/*
 * Backend stand-in: a doctor's actions on a consultation in progress: extending it (minutes and
 * messages, within the allowance), the refund request (confirmed with the login password) and the
 * appeal against a refund (once per service record).
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class ConsultActions {

    /** In total a consultation can be extended by this many minutes and messages. */
    static final int DELAY_MINUTES = 60;
    static final int DELAY_MESSAGES = 20;

    static void register(Backend backend) {
        Set<String> appCodes = new HashSet<>();
        for (JsonElement d : backend.data.getAsJsonArray("doctors")) {
            appCodes.add(d.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("appCode").getAsString());
        }
        for (String app : appCodes) {
            String base = "/" + app + "/netinquiry";
            backend.route("POST", base + "/admission/queryDelayInfo", request -> {
                JsonObject order = consulting(backend, request);
                JsonObject res = new JsonObject();
                res.add("admId", order.get("admId"));
                res.add("statusDesc", order.get("statusDesc"));
                res.addProperty("timeCurrent", order.get("endInMinutes").getAsLong() * 60000);
                res.addProperty("timeMax", DELAY_MINUTES);
                res.addProperty("timeDelayMax", DELAY_MINUTES);
                res.addProperty("timeDelayCurrent", count(order, "delayMinutes"));
                res.addProperty("msgCurrent", order.get("totalNum").getAsInt() - order.get("currentNum").getAsInt());
                res.addProperty("msgMax", DELAY_MESSAGES - count(order, "delayMessages"));
                return res;
            });
            backend.route("POST", base + "/admission/delayAdmission", request -> {
                JsonObject order = consulting(backend, request);
                int minutes = Integer.parseInt(request.param("delayTime"));
                int messages = Integer.parseInt(request.param("delayMsgNum"));
                if (minutes < 0 || messages < 0 || minutes + messages == 0) {
                    throw new Backend.ApiError(400, "请选择延长的时间或消息条数");
                }
                if (count(order, "delayMinutes") + minutes > DELAY_MINUTES
                        || count(order, "delayMessages") + messages > DELAY_MESSAGES) {
                    throw new Backend.ApiError(400, "超出可延长的范围");
                }
                order.addProperty("endInMinutes", order.get("endInMinutes").getAsLong() + minutes);
                order.addProperty("totalNum", order.get("totalNum").getAsInt() + messages);
                order.addProperty("delayMinutes", count(order, "delayMinutes") + minutes);
                order.addProperty("delayMessages", count(order, "delayMessages") + messages);
                order.addProperty("extendTimes", count(order, "extendTimes") + 1);
                return null;
            });
            backend.route("POST", base + "/admission/applyRefund", request -> {
                JsonObject order = consulting(backend, request);
                String reason = request.param("reason");
                if (reason == null || reason.trim().isEmpty()) {
                    throw new Backend.ApiError(400, "请填写退款原因");
                }
                JsonObject doctor = Accounts.byToken(backend, request);
                if (!doctor.get("password").getAsString().equals(request.param("password"))) {
                    throw new Backend.ApiError(400, "密码错误");
                }
                order.addProperty("status", 4);
                order.addProperty("statusDesc", "已退款");
                order.addProperty("refundReason", reason);
                order.remove("endInMinutes");
                return null;
            });
            backend.route("POST", base + "/appeal/addExitMoneyAppeal", request -> {
                String doctorId = request.param("doctorId");
                if (doctorId == null) {
                    throw new Backend.ApiError(401, "未登录");
                }
                String content = request.param("content");
                if (content == null || content.trim().isEmpty()) {
                    throw new Backend.ApiError(400, "请填写申诉内容");
                }
                String servLogId = request.param("servLogId");
                for (JsonElement e : appeals(backend)) {
                    JsonObject a = e.getAsJsonObject();
                    if (doctorId.equals(a.get("doctorId").getAsString()) && a.get("servLogId").getAsString().equals(servLogId)) {
                        throw new Backend.ApiError(400, "该服务已提交过申诉");
                    }
                }
                JsonObject appeal = new JsonObject();
                appeal.addProperty("doctorId", doctorId);
                appeal.addProperty("servLogId", servLogId == null ? "" : servLogId);
                appeal.addProperty("servType", request.param("servType"));
                appeal.addProperty("content", content);
                appeals(backend).add(appeal);
                return null;
            });
        }
    }

    /** The requesting doctor's order named by admId, while it is in consultation (status 2). */
    private static JsonObject consulting(Backend backend, Backend.Request request) throws Backend.ApiError {
        JsonObject order = Consultations.order(backend, request.param("admId"));
        String doctorId = request.param("doctorId");
        if (doctorId == null) {
            throw new Backend.ApiError(401, "未登录");
        }
        if (!doctorId.equals(order.get("doctorId").getAsString())) {
            throw new Backend.ApiError(403, "不是本人的单据");
        }
        if (order.get("status").getAsInt() != 2) {
            throw new Backend.ApiError(400, "该单据不在问诊中");
        }
        return order;
    }

    private static int count(JsonObject order, String name) {
        return order.has(name) ? order.get(name).getAsInt() : 0;
    }

    private static JsonArray appeals(Backend backend) {
        if (!backend.data.has("exitMoneyAppeals")) {
            backend.data.add("exitMoneyAppeals", new JsonArray());
        }
        return backend.data.getAsJsonArray("exitMoneyAppeals");
    }
}
