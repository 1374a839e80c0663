/*
 * Backend stand-in: the lists of the personal-info editor (titles, hospitals, departments),
 * saving the doctor's speciality, and the qualification (hospital, department, title) chosen from those lists.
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
        backend.route("POST", "/cloud/doctoruser/cloudaccount/updatedoctorauditinfo", request -> {
            JsonObject doctor = Accounts.byToken(backend, request);
            JsonObject hospital = find(backend, "hospitals", "hospitalId", request.param("hospitalId"), null);
            JsonObject department = find(backend, "departments", "dictId", request.param("departmentId"), request.param("hospitalId"));
            JsonObject title = find(backend, "professionalTitles", "dictId", request.param("professionId"), null);
            if (hospital == null || department == null || title == null) {
                throw new Backend.ApiError(400, "请选择医院、该医院的科室与职称");
            }
            JsonObject info = doctor.getAsJsonObject("userInfoVO");
            info.add("hospitalName", hospital.get("hospitalName"));
            info.add("hospitalDeptName", department.get("dictName"));
            info.add("profession", title.get("dictName"));
            // 资质已补全
            doctor.addProperty("infoCheck", false);
            return null;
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

    /** The entry of that list whose key has this value (and, if given, of that hospital); null if none. */
    private static JsonObject find(Backend backend, String list, String key, String value, String hospitalId) {
        for (JsonElement e : backend.data.getAsJsonArray(list)) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get(key).getAsString().equals(value)
                    && (hospitalId == null || entry.get("hospitalId").getAsString().equals(hospitalId))) {
                return entry;
            }
        }
        return null;
    }
}
