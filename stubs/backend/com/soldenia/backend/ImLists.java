/*
 * Backend stand-in: the doctor's consultation records by state (1 in progress, 2 ended), the patient's IM
 * account of an order, and the group consultations (data key tencConvers) the doctor takes part in.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class ImLists {

    static void register(Backend backend) {
        Set<String> appCodes = new HashSet<>();
        for (JsonElement d : backend.data.getAsJsonArray("doctors")) {
            appCodes.add(d.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("appCode").getAsString());
        }
        for (String app : appCodes) {
            backend.route("POST", "/" + app + "/netinquiry/admission/queryAdvisoryRecord", request -> {
                String doctorId = doctor(request);
                boolean ended = "2".equals(request.param("queryType"));
                JsonArray found = new JsonArray();
                for (JsonElement e : Consultations.orders(backend)) {
                    JsonObject order = e.getAsJsonObject();
                    int status = order.get("status").getAsInt();
                    if (doctorId.equals(order.get("doctorId").getAsString()) && (ended ? isEnded(status) : status == 2)) {
                        JsonObject row = new JsonObject();
                        row.add("admId", order.get("admId"));
                        row.add("patientName", order.get("patientName"));
                        row.add("description", order.get("description"));
                        row.add("admTime", order.get("admTime"));
                        row.addProperty("keepOrder", ended ? 0 : 1);
                        found.add(row);
                    }
                }
                int size = Integer.parseInt(request.param("pageSize"));
                int from = (Integer.parseInt(request.param("pageNum")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
                    page.add(found.get(i));
                }
                JsonObject res = new JsonObject();
                res.addProperty("total", found.size());
                res.add("list", page);
                return res;
            });
            backend.route("POST", "/" + app + "/health/api/v1/imMessage/queryImAccount", request -> {
                JsonObject order = Consultations.order(backend, request.param("admId"));
                if (!doctor(request).equals(order.get("doctorId").getAsString())) {
                    throw new Backend.ApiError(403, "不是本人的单据");
                }
                JsonObject res = new JsonObject();
                res.add("imAccount", order.get("patImAccount"));
                return res;
            });
            backend.route("POST", "/" + app + "/netinquiry/consultation/doctorTencConverList", request -> {
                String doctorId = doctor(request);
                JsonArray found = new JsonArray();
                if (backend.data.has("tencConvers")) {
                    for (JsonElement e : backend.data.getAsJsonArray("tencConvers")) {
                        JsonObject conver = e.getAsJsonObject();
                        for (JsonElement member : conver.getAsJsonArray("doctorIds")) {
                            if (doctorId.equals(member.getAsString())) {
                                JsonObject row = conver.deepCopy();
                                row.remove("doctorIds");
                                found.add(row);
                            }
                        }
                    }
                }
                return found;
            });
        }
    }

    private static String doctor(Backend.Request request) throws Backend.ApiError {
        String doctorId = request.param("doctorId");
        if (doctorId == null) {
            throw new Backend.ApiError(401, "未登录");
        }
        return doctorId;
    }

    private static boolean isEnded(int status) {
        return status == 3 || status == 7 || status == 8 || status == 9 || (status >= 40 && status <= 42);
    }
}
