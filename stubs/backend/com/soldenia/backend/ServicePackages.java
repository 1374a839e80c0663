/*
 * Backend stand-in: the doctors' service-package orders. Data under "servicePkgOrders" in the
 * data file (each order with its doctorId and status); the list filters by the status list sent.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class ServicePackages {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/servicepkg/order/doctor/list", r -> {
            Set<Integer> statuses = null;
            JsonElement sent = r.body.get("statusList");
            if (sent != null && sent.isJsonArray()) {
                statuses = new HashSet<>();
                for (JsonElement s : sent.getAsJsonArray()) {
                    statuses.add(s.getAsInt());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : orders(backend)) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("doctorId").getAsString().equals(r.param("doctorId"))
                        && (statuses == null || statuses.contains(order.get("status").getAsInt()))) {
                    list.add(withName(order));
                }
            }
            return list;
        });
        backend.route("GET", "/cloud/servicepkg/order/detail", r -> {
            for (JsonElement e : orders(backend)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                    return withName(e.getAsJsonObject());
                }
            }
            throw new Backend.ApiError(404, "订单不存在");
        });
    }

    private static JsonObject withName(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.addProperty("statusName", statusName(order.get("status").getAsInt()));
        return copy;
    }

    private static String statusName(int status) {
        switch (status) {
            case 2:
                return "待审核";
            case 5:
                return "进行中";
            case 10:
                return "已过期";
            case 6:
                return "已完成";
            default:
                return "已退款";
        }
    }

    private static JsonArray orders(Backend backend) {
        JsonArray orders = backend.data.getAsJsonArray("servicePkgOrders");
        return orders == null ? new JsonArray() : orders;
    }
}
