/*
 * Backend stand-in: the work table and personal centre of the logged-in doctor — the header
 * counters (counted from the stored prescriptions, patients, consultations), the practice
 * services the doctor is qualified for, the prescriptions waiting for the doctor's review, the
 * unchecked family-doctor signings, patient reports and heart-rate reports, and the doctor's CA
 * (BJCA and MZJH) state. Data under "workbench" in the data file.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Workbench {

    static void register(Backend backend) {
        backend.route("GET", "/cloud/doctorbasedata/workbench/statistics", r -> {
            String doctorId = doctor(backend, r);
            JsonObject res = new JsonObject();
            res.addProperty("prescriptionNumber", count(backend.data.getAsJsonArray("prescriptions"), doctorId, null));
            Set<String> patients = new HashSet<>();
            for (JsonObject rel : rows(backend.data.getAsJsonObject("patientManager").getAsJsonArray("relations"), doctorId)) {
                patients.add(rel.get("patientId").getAsString());
            }
            res.addProperty("patientNumber", patients.size());
            res.addProperty("doctorConsultationNumber", count(section(backend, "remoteConsultations"), doctorId, null));
            // online consultations still open (waiting or in progress), and all finished ones
            JsonArray orders = backend.data.getAsJsonArray("consultOrders");
            res.addProperty("onlineConsultingNumber", count(orders, doctorId, 1) + count(orders, doctorId, 2));
            res.addProperty("treatmentCountNumber", count(orders, doctorId, 3));
            return res;
        });
        // the first work table's "today" counters: the stored rows carry no day, so they count the doctor's
        // current work — new remote-consultation applications (waiting), open online orders, all remote consultations
        backend.route("GET", "/cloud/doctorbasedata/workbench/today", r -> {
            String doctorId = doctor(backend, r);
            JsonArray orders = backend.data.getAsJsonArray("consultOrders");
            JsonObject res = new JsonObject();
            res.addProperty("newApplyCount", count(section(backend, "remoteConsultations"), doctorId, 1));
            res.addProperty("orderCount", count(orders, doctorId, 1) + count(orders, doctorId, 2));
            res.addProperty("consulationCount", count(section(backend, "remoteConsultations"), doctorId, null));
            return res;
        });
        // appointments waiting for the doctor: online orders not yet started
        backend.route("GET", "/cloud/doctorbasedata/workbench/today/subscribe", r ->
                count(backend.data.getAsJsonArray("consultOrders"), doctor(backend, r), 1));
        backend.route("GET", "/cloud/doctorbasedata/practice/serviceList", r -> {
            JsonArray services = new JsonArray();
            for (JsonObject s : rows(section(backend, "practiceServices"), doctor(backend, r))) {
                JsonObject row = new JsonObject();
                row.add("serviceCode", s.get("serviceCode"));
                row.add("serviceName", s.get("serviceName"));
                row.add("status", s.get("status"));
                services.add(row);
            }
            return services;
        });
        backend.route("POST", "/cloud/recipe/review/list", r -> {
            String status = r.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject stored : rows(section(backend, "recipeReviews"), doctor(backend, r))) {
                JsonObject review = withPrescription(backend, stored);
                if (status == null || status.equals(review.get("status").getAsString())) {
                    found.add(review);
                }
            }
            int size = intParam(r, "pageSize", 10);
            int from = (Math.max(1, intParam(r, "pageIndex", 1)) - 1) * size;
            JsonArray records = new JsonArray();
            for (int i = from; i < Math.min(from + size, found.size()); i++) {
                records.add(found.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", found.size());
            page.add("records", records);
            return page;
        });
        backend.route("GET", "/cloud/familydoctor/server/uncheck/size", r -> {
            String doctorId = doctor(backend, r);
            int n = 0;
            for (JsonObject sign : rows(section(backend, "familyDoctorSigns"), doctorId)) {
                if (sign.get("appCode").getAsString().equals(r.param("appCode")) && sign.get("status").getAsInt() == 0) {
                    n++;
                }
            }
            return n;
        });
        // the patients' reports (requests to become the doctor's patient) not yet handled
        backend.route("GET", "/cloud/patient/report/uncheck/size", r ->
                count(backend.data.getAsJsonObject("patientManager").getAsJsonArray("reports"), doctor(backend, r), 0));
        backend.route("GET", "/cloud/heartrate/report/unread", r -> {
            String patientId = r.param("patientId");
            int n = 0;
            for (JsonObject report : rows(section(backend, "heartRateReports"), doctor(backend, r))) {
                if (!report.get("read").getAsBoolean()
                        && (patientId == null || patientId.isEmpty() || patientId.equals(report.get("patientId").getAsString()))) {
                    n++;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("unReadTotal", n);
            return res;
        });
        backend.route("GET", "/cloud/ca/by/doctorStatus", r -> {
            JsonObject ca = ca(backend, doctor(backend, r));
            if (ca == null || !ca.has("byUserStatus") || !ca.get("hospitalId").getAsString().equals(r.param("hospitalId"))) {
                return null;
            }
            JsonObject res = new JsonObject();
            res.add("userStatus", ca.get("byUserStatus"));
            return res;
        });
        backend.route("POST", "/cloud/ca/mzjh/userInfo", r -> {
            JsonObject ca = ca(backend, doctor(backend, r));
            if (ca == null || !ca.has("mzjh") || !ca.get("hospitalId").getAsString().equals(r.param("organId"))) {
                return null;
            }
            return ca.get("mzjh");
        });
    }

    /** The logged-in doctor; a doctorId the request names must be that doctor's. */
    private static String doctor(Backend backend, Backend.Request r) throws Backend.ApiError {
        String doctorId = Accounts.byToken(backend, r).getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString();
        String asked = r.param("doctorId");
        if (asked != null && !asked.isEmpty() && !asked.equals(doctorId)) {
            throw new Backend.ApiError(403, "无权查看其他医生的数据");
        }
        return doctorId;
    }

    /**
     * A review row joined with its prescription (same presCode): the prescription's id, patient,
     * diagnosis and time; waiting (1) while the prescription is pending, reviewed (2) once it is not.
     */
    private static JsonObject withPrescription(Backend backend, JsonObject review) {
        for (JsonElement e : backend.data.getAsJsonArray("prescriptions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("presCode").getAsString().equals(review.get("presCode").getAsString())) {
                JsonObject row = review.deepCopy();
                for (String key : new String[]{"mainId", "patientName", "patientGender", "patientAge", "diagnosis", "createTime"}) {
                    row.add(key, p.get(key));
                }
                row.addProperty("status", p.get("status").getAsInt() == Prescriptions.PENDING ? 1 : 2);
                return row;
            }
        }
        return review;
    }

    private static JsonObject ca(Backend backend, String doctorId) {
        List<JsonObject> found = rows(section(backend, "ca"), doctorId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonArray section(Backend backend, String name) {
        JsonObject workbench = backend.data.getAsJsonObject("workbench");
        JsonArray list = workbench == null ? null : workbench.getAsJsonArray(name);
        return list == null ? new JsonArray() : list;
    }

    private static List<JsonObject> rows(JsonArray list, String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (doctorId.equals(e.getAsJsonObject().get("doctorId").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** the doctor's rows, with the given status if one is given */
    private static int count(JsonArray list, String doctorId, Integer status) {
        int n = 0;
        for (JsonObject row : rows(list, doctorId)) {
            if (status == null || row.get("status").getAsInt() == status) {
                n++;
            }
        }
        return n;
    }

    private static int intParam(Backend.Request r, String name, int otherwise) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
}
