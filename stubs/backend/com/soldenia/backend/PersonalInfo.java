/*
 * Backend stand-in: the lists of the personal-info editor (titles, hospitals, departments) and
 * saving the doctor's speciality.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PersonalInfo {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/doctorbasedata/dictionary/findDictionaryAndChildrenByType",
                request -> backend.data.get("professionalTitles"));
        backend.route("GET", "/hospital/api/v1/hospitalinfo/get_doctor_hospital_info", request -> {
            String name = request.param("searchParam");
            JsonArray found = new JsonArray();
            for (JsonElement e : backend.data.getAsJsonArray("hospitals")) {
                if (name == null || e.getAsJsonObject().get("hospitalName").getAsString().contains(name)) {
                    found.add(e);
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", found);
            return result;
        });
        backend.route("POST", "/hospital/api/v1/hospitalinfo/save_app_hospitalinfo", request -> {
            String name = request.param("hospitalName");
            if (name == null || name.isEmpty()) {
                throw new Backend.ApiError(400, "医院名称不能为空");
            }
            JsonArray hospitals = backend.data.getAsJsonArray("hospitals");
            JsonObject hospital = new JsonObject();
            hospital.addProperty("hospitalId", 1000 + hospitals.size());
            hospital.addProperty("hospitalName", name);
            hospitals.add(hospital);
            return hospital;
        });
        backend.route("GET", "/hospital/api/v1/hospital_department/list", request -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : backend.data.getAsJsonArray("departments")) {
                if (e.getAsJsonObject().get("hospitalId").getAsString().equals(request.param("hospitalId"))) {
                    found.add(e);
                }
            }
            return found;
        });
        backend.route("POST", "/cloud/doctoruser/cloudaccount/saveuserinfo", request -> {
            JsonObject doctor = Accounts.byToken(backend, request);
            for (String field : new String[]{"speciality", "profile"}) {
                if (request.param(field) != null) {
                    doctor.getAsJsonObject("userInfoVO").addProperty(field, request.param(field));
                }
            }
            return null;
        });
    }
}
