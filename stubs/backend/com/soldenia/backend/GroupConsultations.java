/*
 * Backend stand-in: group (multi-doctor) consultations — the order with its IM group, the video
 * room of an order (one room number per order, given out on first ask and kept), and the group's
 * message history kept by the server. Only doctors of the order (applicant or expert) are served.
 * Data under "groupConsultations" in the data file.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class GroupConsultations {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/consultation/order/queryOrderDetail", r -> {
            JsonObject detail = order(backend, r, r.param("orderId")).deepCopy();
            detail.remove("messages");
            return detail;
        });
        backend.route("POST", "/cloud/consultation/live/getLiveRoom", r -> {
            JsonObject order = order(backend, r, r.param("orderId"));
            if (!order.has("roomId")) {
                int next = 100001;
                for (JsonElement e : orders(backend)) {
                    if (e.getAsJsonObject().has("roomId")) {
                        next = Math.max(next, e.getAsJsonObject().get("roomId").getAsInt() + 1);
                    }
                }
                order.addProperty("roomId", next);
            }
            JsonObject res = new JsonObject();
            res.addProperty("roomId", order.get("roomId").getAsString());
            return res;
        });
        backend.route("POST", "/cloud/consultation/im/getTencImMsgList", r -> {
            JsonObject order = order(backend, r, r.param("subId"));
            if (!order.get("groupId").getAsString().equals(r.param("groupId"))) {
                throw new Backend.ApiError(400, "会话与会诊单不符");
            }
            return order.has("messages") ? order.getAsJsonArray("messages") : new JsonArray();
        });
    }

    private static JsonArray orders(Backend backend) {
        return backend.data.getAsJsonArray("groupConsultations");
    }

    private static JsonObject order(Backend backend, Backend.Request r, String orderId) throws Backend.ApiError {
        String doctorId = Accounts.byToken(backend, r).getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString();
        for (JsonElement e : orders(backend)) {
            JsonObject order = e.getAsJsonObject();
            // 会诊单号或其展示号（orderViewId，群列表与广播所带）
            if (order.get("orderId").getAsString().equals(orderId)
                    || order.has("orderViewId") && order.get("orderViewId").getAsString().equals(orderId)) {
                if (!doctorId.equals(order.get("doctorId").getAsString())
                        && !doctorId.equals(order.get("expertId").getAsString())) {
                    throw new Backend.ApiError(403, "不是本会诊的医生");
                }
                return order;
            }
        }
        throw new Backend.ApiError(404, "会诊单不存在");
    }
}
