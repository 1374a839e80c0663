/*
 * Backend stand-in: one visit's detail (case, opinion, pictures) and the prescriptions it gave,
 * from data.json "visitDetails" (keyed by admission id) over the visits of "patientRecords";
 * and the diagnosis dictionary ("diagnoses", "tcmDiagnoses") searched by name, a page at a time.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class VisitHistory {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/medicalrecord/doctorMedicalRecordInfo", r -> {
            String admId = r.param("admId");
            JsonObject visit = visit(backend, admId);
            JsonObject info = visit.deepCopy();
            for (Map.Entry<String, JsonElement> e : details(backend, admId).entrySet()) {
                if (!e.getKey().equals("prescriptions")) info.add(e.getKey(), e.getValue());
            }
            return info;
        });
        backend.route("POST", "/cloud/prescription/byAdmission", r -> {
            String admId = r.param("admId");
            JsonObject patient = owner(backend, admId);
            JsonArray ids = details(backend, admId).getAsJsonArray("prescriptions");
            JsonArray found = new JsonArray();
            for (JsonElement pres : patient.getAsJsonArray("prescriptions")) {
                if (ids != null && ids.contains(pres.getAsJsonObject().get("mainId"))) found.add(pres);
            }
            return found;
        });
        backend.route("POST", "/cloud/medicalrecord/searchDiagnosis", r -> search(backend, "diagnoses", r));
        backend.route("POST", "/cloud/medicalrecord/searchTcmName", r -> search(backend, "tcmDiagnoses", r));
        // "1" when the visit's diagnoses came from the hospital's system and must be kept
        backend.route("POST", "/cloud/medicalrecord/isPrecision", r -> {
            JsonElement precise = details(backend, r.param("admId")).get("diagnosisFromServer");
            return precise != null && precise.getAsBoolean() ? "1" : "0";
        });
    }

    private static JsonObject owner(Backend backend, String admId) throws Backend.ApiError {
        for (Map.Entry<String, JsonElement> e : backend.data.getAsJsonObject("patientRecords").entrySet()) {
            for (JsonElement v : e.getValue().getAsJsonObject().getAsJsonArray("visits")) {
                if (admId != null && admId.equals(v.getAsJsonObject().get("admId").getAsString())) {
                    return e.getValue().getAsJsonObject();
                }
            }
        }
        throw new Backend.ApiError(404, "就诊记录不存在");
    }

    private static JsonObject visit(Backend backend, String admId) throws Backend.ApiError {
        for (JsonElement v : owner(backend, admId).getAsJsonArray("visits")) {
            if (admId.equals(v.getAsJsonObject().get("admId").getAsString())) return v.getAsJsonObject();
        }
        throw new Backend.ApiError(404, "就诊记录不存在");
    }

    private static JsonObject details(Backend backend, String admId) {
        JsonObject all = backend.data.getAsJsonObject("visitDetails");
        return all != null && admId != null && all.has(admId) ? all.getAsJsonObject(admId) : new JsonObject();
    }

    private static JsonObject search(Backend backend, String key, Backend.Request r) {
        String name = r.param("name") == null ? "" : r.param("name");
        int size = Integer.parseInt(r.param("pageSize"));
        int from = (Integer.parseInt(r.param("pageNum")) - 1) * size;
        JsonArray matched = new JsonArray();
        for (JsonElement d : backend.data.getAsJsonArray(key)) {
            if (d.getAsJsonObject().get("name").getAsString().contains(name)) matched.add(d);
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, matched.size()); i++) page.add(matched.get(i));
        JsonObject result = new JsonObject();
        result.add("content", page);
        return result;
    }
}
