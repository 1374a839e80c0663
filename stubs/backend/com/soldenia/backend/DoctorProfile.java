/*
 * Backend stand-in: the doctor's own profile beyond the login data — post and credit-card number
 * (written into the doctor's userInfoVO), the teams and the selected team, the education records
 * and the bound bank card. Data under "doctorProfiles" in the data file, keyed by doctor id.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

class DoctorProfile {

    static void register(Backend backend) {
        backend.route("GET", "/cloud/doctorbasedata/doctor/updateDoctorPostById", r -> {
            JsonObject info = doctor(backend, r.param("doctorId")).getAsJsonObject("userInfoVO");
            for (String field : new String[]{"post", "creditCard"}) {
                if (r.param(field) != null) {
                    info.addProperty(field, r.param(field));
                }
            }
            return null;
        });
        backend.route("GET", "/cloud/doctorbasedata/team/switchTeam", r -> {
            JsonObject profile = profile(backend, r.param("doctorId"));
            for (JsonElement team : profile.getAsJsonArray("teams")) {
                if (team.getAsJsonObject().get("teamId").getAsString().equals(r.param("teamId"))) {
                    profile.addProperty("selectTeamId", team.getAsJsonObject().get("teamId").getAsInt());
                    return null;
                }
            }
            throw new Backend.ApiError(404, "不在该团队");
        });
        backend.route("GET", "/cloud/doctorbasedata/education/list", r ->
                profile(backend, r.param("doctorId")).getAsJsonArray("education"));
        backend.route("POST", "/cloud/doctorbasedata/education/add", r -> {
            JsonObject profile = profile(backend, r.param("doctorId"));
            JsonObject record = education(r);
            int id = profile.get("nextEducationId").getAsInt();
            profile.addProperty("nextEducationId", id + 1);
            record.addProperty("id", id);
            profile.getAsJsonArray("education").add(record);
            return null;
        });
        backend.route("POST", "/cloud/doctorbasedata/education/update", r -> {
            JsonArray list = profile(backend, r.param("doctorId")).getAsJsonArray("education");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                    JsonObject record = education(r);
                    record.addProperty("id", list.get(i).getAsJsonObject().get("id").getAsInt());
                    list.set(i, record);
                    return null;
                }
            }
            throw new Backend.ApiError(404, "记录不存在");
        });
        backend.route("GET", "/cloud/doctorbasedata/education/delete", r -> {
            for (JsonElement p : profiles(backend).entrySet().stream().map(e -> e.getValue()).toArray(JsonElement[]::new)) {
                Iterator<JsonElement> it = p.getAsJsonObject().getAsJsonArray("education").iterator();
                while (it.hasNext()) {
                    if (it.next().getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                        it.remove();
                        return null;
                    }
                }
            }
            throw new Backend.ApiError(404, "记录不存在");
        });
        backend.route("GET", "/cloud/doctorbasedata/bankcard/info", r -> {
            JsonElement card = profile(backend, r.param("doctorId")).get("bankCard");
            if (card == null || card.isJsonNull()) {
                throw new Backend.ApiError(201, "未绑定银行卡");
            }
            return card;
        });
        backend.route("POST", "/cloud/doctorbasedata/bankcard/bind", r -> {
            JsonObject profile = profile(backend, r.param("doctorId"));
            String cardNo = r.param("cardNo");
            if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
                throw new Backend.ApiError(400, "银行卡号有误");
            }
            JsonObject card = new JsonObject();
            card.addProperty("cardNo", cardNo);
            card.addProperty("issuingBank", r.param("issuingBank"));
            card.addProperty("cardType", r.param("cardType"));
            profile.add("bankCard", card);
            return null;
        });
        backend.route("GET", "/cloud/doctorbasedata/bankcard/unbind", r -> {
            JsonObject profile = profile(backend, r.param("doctorId"));
            if (profile.get("bankCard") == null || profile.get("bankCard").isJsonNull()) {
                throw new Backend.ApiError(201, "未绑定银行卡");
            }
            profile.remove("bankCard");
            return null;
        });
    }

    /** The doctor's teams, for the expert info. */
    static JsonArray teams(Backend backend, JsonObject doctor) {
        JsonObject profile = profiles(backend).getAsJsonObject(doctor.getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString());
        return profile == null ? new JsonArray() : profile.getAsJsonArray("teams");
    }

    private static JsonObject education(Backend.Request r) {
        JsonObject record = new JsonObject();
        for (String field : new String[]{"schoolName", "educationName", "startTime", "endTime"}) {
            record.addProperty(field, r.param(field));
        }
        return record;
    }

    private static JsonObject profiles(Backend backend) {
        return backend.data.getAsJsonObject("doctorProfiles");
    }

    private static JsonObject profile(Backend backend, String doctorId) throws Backend.ApiError {
        JsonObject profile = doctorId == null ? null : profiles(backend).getAsJsonObject(doctorId);
        if (profile == null) {
            throw new Backend.ApiError(404, "医生不存在");
        }
        return profile;
    }

    private static JsonObject doctor(Backend backend, String doctorId) throws Backend.ApiError {
        for (JsonElement e : backend.data.getAsJsonArray("doctors")) {
            if (e.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString().equals(doctorId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(404, "医生不存在");
    }
}
