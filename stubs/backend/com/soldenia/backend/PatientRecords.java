/*
 * Backend stand-in: patients' visit records, card numbers, reports and prescriptions, read from
 * data.json "patientRecords" (keyed by patient id) and filtered per request.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PatientRecords {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/medicalrecord/doctorMedicalRecords", r -> patient(backend, r.param("patientId")).getAsJsonArray("visits"));
        backend.route("POST", "/cloud/patient/cardNo", r -> patient(backend, r.param("patientId")).get("card"));
        backend.route("POST", "/cloud/report/yc/list", r -> reports(backend, r.param("cardNo"), r.param("reportType")));
        backend.route("POST", "/cloud/report/nde/inspectList", r -> reports(backend, r.param("cardId"), "1"));
        backend.route("POST", "/cloud/report/nde/checkList", r -> reports(backend, r.param("cardId"), "2"));
        backend.route("POST", "/cloud/prescription/history", r -> {
            JsonArray all = patient(backend, r.param("patientId")).getAsJsonArray("prescriptions");
            int size = Integer.parseInt(r.param("pageSize"));
            int from = (Integer.parseInt(r.param("pageNum")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, all.size()); i++) {
                page.add(all.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("content", page);
            result.addProperty("total", all.size());
            return result;
        });
    }

    private static JsonObject patient(Backend backend, String patientId) throws Backend.ApiError {
        JsonObject patients = backend.data.getAsJsonObject("patientRecords");
        if (patientId == null || patients == null || !patients.has(patientId)) {
            throw new Backend.ApiError(404, "患者不存在");
        }
        return patients.getAsJsonObject(patientId);
    }

    /** reports of the patient holding this card, of one type ("1" lab test, "2" check) */
    private static JsonObject reports(Backend backend, String card, String type) {
        JsonArray found = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : backend.data.getAsJsonObject("patientRecords").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            JsonObject c = p.getAsJsonObject("card");
            if (card != null && (card.equals(c.get("cardNo").getAsString()) || card.equals(c.get("cardId").getAsString()))) {
                for (JsonElement rep : p.getAsJsonArray("reports")) {
                    if (type.equals(rep.getAsJsonObject().get("type").getAsString())) {
                        found.add(rep);
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("reportList", found);
        return result;
    }
}
