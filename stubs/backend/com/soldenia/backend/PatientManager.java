/*
 * Backend stand-in: the doctor's patients (ID-card reading and check, adding and removing
 * patients, patient groups and labels, patient reports, diagnosis search, chats). Data under
 * "patientManager" in the data file; every call needs the logged-in doctor's token.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class PatientManager {

    private static final String P = "/cloud/patientmanager/";

    static void register(Backend backend) {
        backend.route("POST", P + "idcard/ocr", r -> {
            doctor(backend, r);
            JsonObject id = find(list(backend, "identities"), "imageUrl", r.param("url"));
            if (id == null) throw new Backend.ApiError(400, "无法识别身份证");
            return pick(id, "name", "cardNo");
        });
        backend.route("GET", P + "idcard/verify", r -> {
            doctor(backend, r);
            JsonObject id = find(list(backend, "identities"), "cardNo", r.param("cardNo"));
            JsonObject res = new JsonObject();
            res.addProperty("code", id != null && id.get("name").getAsString().equals(r.param("name")) ? "0" : "1");
            return res;
        });
        backend.route("POST", P + "diagnosis/search", r -> {
            doctor(backend, r);
            String search = r.param("search") == null ? "" : r.param("search");
            JsonArray found = new JsonArray();
            for (JsonObject d : objects(list(backend, "diagnoses"))) {
                if (d.get("name").getAsString().contains(search) || d.get("icdCode").getAsString().startsWith(search)) found.add(d);
            }
            JsonObject res = new JsonObject();
            res.addProperty("total", found.size());
            res.add("list", found);
            return res;
        });

        // groups
        backend.route("GET", P + "group/list", r -> groups(backend, doctor(backend, r), r.param("appCode")));
        backend.route("POST", P + "group/add", r -> {
            String doctorId = doctor(backend, r);
            String name = r.param("groupName");
            if (name == null || name.trim().isEmpty()) throw new Backend.ApiError(400, "分组名称不能为空");
            for (JsonObject g : groups(backend, doctorId, r.param("appCode"))) {
                if (g.get("groupName").getAsString().equals(name)) throw new Backend.ApiError(400, "分组名称已存在");
            }
            JsonObject g = new JsonObject();
            g.addProperty("groupId", "g" + backend.newToken().substring(0, 8));
            g.addProperty("doctorId", doctorId);
            g.addProperty("appCode", r.param("appCode"));
            g.addProperty("groupName", name);
            g.addProperty("sort", list(backend, "groups").size());
            list(backend, "groups").add(g);
            return pick(g, "groupId", "groupName");
        });
        backend.route("POST", P + "group/delete", r -> {
            JsonObject g = group(backend, doctor(backend, r), r.param("groupId"));
            list(backend, "groups").remove(g);
            for (JsonObject rel : objects(list(backend, "relations"))) {
                if (g.get("groupId").equals(rel.get("groupId"))) rel.remove("groupId");
            }
            return null;
        });
        backend.route("POST", P + "group/rename", r -> {
            JsonObject g = group(backend, doctor(backend, r), r.param("groupId"));
            g.addProperty("groupName", r.param("groupName"));
            return null;
        });
        backend.route("POST", P + "group/sort", r -> {
            String doctorId = doctor(backend, r);
            JsonArray ids = r.body.getAsJsonArray("groupIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                group(backend, doctorId, ids.get(i).getAsString()).addProperty("sort", i);
            }
            return null;
        });
        backend.route("GET", P + "group/patients", r -> {
            String doctorId = doctor(backend, r);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(backend, doctorId, r.param("appCode"))) {
                JsonArray patients = new JsonArray();
                for (JsonObject rel : relations(backend, doctorId)) {
                    if (g.get("groupId").equals(rel.get("groupId"))) patients.add(brief(backend, rel));
                }
                JsonObject item = pick(g, "groupId", "groupName");
                item.add("patients", patients);
                out.add(item);
            }
            return out;
        });

        // patients of the doctor
        backend.route("POST", P + "relation/save", r -> {
            String doctorId = doctor(backend, r);
            JsonObject patient = find(list(backend, "patients"), "cardNo", r.param("cardNo"));
            if (patient == null) {
                patient = new JsonObject();
                patient.addProperty("patientId", "p" + backend.newToken().substring(0, 8));
                patient.addProperty("name", r.param("patientName"));
                patient.addProperty("cardNo", r.param("cardNo"));
                patient.addProperty("phone", r.param("phone"));
                list(backend, "patients").add(patient);
            }
            String patientId = patient.get("patientId").getAsString();
            if (relation(backend, doctorId, patientId) != null) throw new Backend.ApiError(400, "该患者已在您的患者列表中");
            addRelation(backend, doctorId, patientId, r.param("groupId"));
            return null;
        });
        backend.route("POST", P + "relation/delete", r -> {
            list(backend, "relations").remove(existing(backend, doctor(backend, r), r.param("patientId")));
            return null;
        });
        backend.route("POST", P + "relation/group", r -> {
            String doctorId = doctor(backend, r);
            JsonObject rel = existing(backend, doctorId, r.param("patientId"));
            rel.addProperty("groupId", group(backend, doctorId, r.param("groupId")).get("groupId").getAsString());
            return null;
        });
        backend.route("POST", P + "label/save", r -> {
            existing(backend, doctor(backend, r), r.param("patientId")).addProperty("label", r.param("label"));
            return null;
        });
        backend.route("GET", P + "relation/detail", r -> detail(backend, existing(backend, doctor(backend, r), r.param("patientId"))));
        backend.route("POST", P + "patient/info", r -> {
            JsonObject d = detail(backend, existing(backend, doctor(backend, r), r.param("patientId")));
            d.remove("groupId");
            return d;
        });
        backend.route("POST", P + "patient/detail", r -> {
            JsonObject rel = existing(backend, doctor(backend, r), r.param("patientId"));
            return pick(find(list(backend, "patients"), "patientId", rel.get("patientId").getAsString()), "patientId", "name", "phone");
        });
        backend.route("POST", P + "patient/cardno", r -> {
            JsonObject rel = existing(backend, doctor(backend, r), r.param("patientId"));
            return pick(find(list(backend, "patients"), "patientId", rel.get("patientId").getAsString()), "cardNo");
        });
        backend.route("GET", P + "patient/search", r -> {
            String name = r.param("name") == null ? "" : r.param("name");
            JsonArray out = new JsonArray();
            for (JsonObject rel : relations(backend, doctor(backend, r))) {
                JsonObject p = brief(backend, rel);
                if (p.get("name").getAsString().contains(name)) out.add(p);
            }
            return out;
        });
        backend.route("POST", P + "chat/create", r -> {
            String doctorId = doctor(backend, r);
            String patientId = existing(backend, doctorId, r.param("patientId")).get("patientId").getAsString();
            for (JsonObject c : objects(list(backend, "chats"))) {
                if (c.get("doctorId").getAsString().equals(doctorId) && c.get("patientId").getAsString().equals(patientId)) {
                    return c.get("chatId").getAsString();
                }
            }
            JsonObject chat = new JsonObject();
            chat.addProperty("chatId", "c" + backend.newToken().substring(0, 8));
            chat.addProperty("doctorId", doctorId);
            chat.addProperty("patientId", patientId);
            chat.addProperty("appCode", r.param("appCode"));
            list(backend, "chats").add(chat);
            return chat.get("chatId").getAsString();
        });

        // patients' reports (requests to become the doctor's patient): status 0 new, 1 agreed, 2 refused
        backend.route("GET", P + "report/list", r -> reports(backend, doctor(backend, r), r.param("appCode"), -1));
        backend.route("GET", P + "report/untreated", r -> reports(backend, doctor(backend, r), r.param("appCode"), 0).size());
        backend.route("POST", P + "report/agree", r -> {
            String doctorId = doctor(backend, r);
            JsonObject report = report(backend, doctorId, r.param("reportId"));
            report.addProperty("status", 1);
            String patientId = report.get("patientId").getAsString();
            if (relation(backend, doctorId, patientId) == null) addRelation(backend, doctorId, patientId, null);
            return null;
        });
        backend.route("POST", P + "report/refuse", r -> {
            report(backend, doctor(backend, r), r.param("reportId")).addProperty("status", 2);
            return null;
        });
    }

    /** The logged-in doctor's id; a doctorId sent must be the same. */
    private static String doctor(Backend backend, Backend.Request r) throws Backend.ApiError {
        String doctorId = Accounts.byToken(backend, r).getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString();
        if (r.param("doctorId") != null && !doctorId.equals(r.param("doctorId"))) throw new Backend.ApiError(403, "无权操作");
        return doctorId;
    }

    private static JsonArray list(Backend backend, String name) {
        return backend.data.getAsJsonObject("patientManager").getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) out.add(key, from.get(key));
        }
        return out;
    }

    private static List<JsonObject> groups(Backend backend, String doctorId, String appCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : objects(list(backend, "groups"))) {
            if (g.get("doctorId").getAsString().equals(doctorId) && g.get("appCode").getAsString().equals(appCode)) out.add(g);
        }
        out.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        return out;
    }

    private static JsonObject group(Backend backend, String doctorId, String groupId) throws Backend.ApiError {
        JsonObject g = find(list(backend, "groups"), "groupId", groupId);
        if (g == null || !g.get("doctorId").getAsString().equals(doctorId)) throw new Backend.ApiError(404, "分组不存在");
        return g;
    }

    private static List<JsonObject> relations(Backend backend, String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rel : objects(list(backend, "relations"))) {
            if (rel.get("doctorId").getAsString().equals(doctorId)) out.add(rel);
        }
        return out;
    }

    private static JsonObject relation(Backend backend, String doctorId, String patientId) {
        for (JsonObject rel : relations(backend, doctorId)) {
            if (rel.get("patientId").getAsString().equals(patientId)) return rel;
        }
        return null;
    }

    private static JsonObject existing(Backend backend, String doctorId, String patientId) throws Backend.ApiError {
        JsonObject rel = relation(backend, doctorId, patientId);
        if (rel == null) throw new Backend.ApiError(404, "患者不在您的患者列表中");
        return rel;
    }

    private static void addRelation(Backend backend, String doctorId, String patientId, String groupId) {
        JsonObject rel = new JsonObject();
        rel.addProperty("doctorId", doctorId);
        rel.addProperty("patientId", patientId);
        if (groupId != null) rel.addProperty("groupId", groupId);
        list(backend, "relations").add(rel);
    }

    private static JsonObject brief(Backend backend, JsonObject rel) {
        return pick(find(list(backend, "patients"), "patientId", rel.get("patientId").getAsString()), "patientId", "name");
    }

    private static JsonObject detail(Backend backend, JsonObject rel) {
        JsonObject out = pick(find(list(backend, "patients"), "patientId", rel.get("patientId").getAsString()), "patientId", "name", "cardNo");
        for (String key : new String[]{"groupId", "label"}) {
            if (rel.has(key)) out.add(key, rel.get(key));
        }
        return out;
    }

    private static List<JsonObject> reports(Backend backend, String doctorId, String appCode, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : objects(list(backend, "reports"))) {
            if (rep.get("doctorId").getAsString().equals(doctorId) && rep.get("appCode").getAsString().equals(appCode)
                    && (status < 0 || rep.get("status").getAsInt() == status)) {
                out.add(pick(rep, "reportId", "patientId", "patientName", "status"));
            }
        }
        return out;
    }

    private static JsonObject report(Backend backend, String doctorId, String reportId) throws Backend.ApiError {
        JsonObject rep = find(list(backend, "reports"), "reportId", reportId);
        if (rep == null || !rep.get("doctorId").getAsString().equals(doctorId)) throw new Backend.ApiError(404, "报到不存在");
        if (rep.get("status").getAsInt() != 0) throw new Backend.ApiError(400, "报到已处理");
        return rep;
    }
}
