/*
 * Backend stand-in: the doctor's online/offline status and the consultation orders with their
 * states; lists are filtered by doctor and status and paged, the status switch changes later reads.
 * A follow-up's medical record is written from its department's template and kept on the order.
 * Times stored as minutes from now (expireInMinutes, endInMinutes) are given out as epoch millis.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

class Consultations {

    static void register(Backend backend) {
        Set<String> appCodes = new HashSet<>();
        for (JsonElement d : backend.data.getAsJsonArray("doctors")) {
            appCodes.add(d.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("appCode").getAsString());
        }
        // 开方来源（HT）：0 未选择，1 HIS，2 在线问诊；记在问诊单上
        backend.route("GET", "/cloud/medicalcloud/api/mainSource/findSourceByAdmId", request -> {
            JsonObject order = order(backend, request.param("admId"));
            return order.has("mainSource") ? order.get("mainSource").getAsInt() : 0;
        });
        backend.route("POST", "/cloud/medicalcloud/api/mainSource/saveSource", request -> {
            JsonObject order = order(backend, request.param("admId"));
            String type = request.param("sourceType");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new Backend.ApiError(400, "来源不正确");
            }
            order.addProperty("mainSource", Integer.parseInt(type));
            return null;
        });
        // 就诊诊断（开方时取）：问诊单上的 icdCode（多个以 ";" 连接），名称查诊断字典；未下诊断时为空
        backend.route("POST", "/cloud/hospital/api/admission/v1/findByIdDetails", request -> {
            JsonObject order = signedInDoctorsOrder(backend, request, request.param("admissionId"));
            JsonObject res = new JsonObject();
            if (order.has("icdCode")) {
                res.add("icdCode", order.get("icdCode"));
                res.addProperty("icdName", Prescriptions.diagnosisNames(backend, order.get("icdCode").getAsString()));
            }
            return res;
        });
        for (String app : appCodes) {
            String base = "/" + app + "/netinquiry";
            backend.route("POST", base + "/doctor/getDoctorOfficeStatus", request -> {
                JsonObject res = new JsonObject();
                res.addProperty("officeStatus", offices(backend).has(doctor(request))
                        ? offices(backend).get(doctor(request)).getAsInt() : 1);
                return res;
            });
            backend.route("POST", base + "/doctor/officeOnlineOrOffline", request -> {
                String status = request.param("officeStatus");
                if (!"1".equals(status) && !"-1".equals(status)) {
                    throw new Backend.ApiError(400, "状态不正确");
                }
                offices(backend).addProperty(doctor(request), Integer.parseInt(status));
                return null;
            });
            backend.route("POST", base + "/order/doctorNetinquiryList", request -> {
                String doctorId = doctor(request);
                String status = request.param("status");
                JsonArray found = new JsonArray();
                for (JsonElement e : orders(backend)) {
                    JsonObject order = e.getAsJsonObject();
                    if (doctorId.equals(order.get("doctorId").getAsString())
                            && (status == null || status.equals(order.get("status").getAsString()))) {
                        found.add(listRow(order));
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
            backend.route("POST", base + "/admission/queryDocAdvisoryDetail", request -> {
                JsonObject order = order(backend, request.param("admId"));
                JsonObject detail = order.deepCopy();
                times(order, detail);
                return detail;
            });
            backend.route("POST", base + "/admission/receiveAdmission", request -> {
                JsonObject order = ownOrder(backend, request);
                int status = order.get("status").getAsInt();
                if (status == 1 || status == 20) {
                    order.addProperty("status", 2);
                    order.addProperty("statusDesc", "咨询中");
                    order.remove("expireInMinutes");
                    order.addProperty("endInMinutes", 24 * 60);
                } else if (status != 2 && !isCompleted(status)) {
                    throw new Backend.ApiError(400, "该单据不能接诊");
                }
                return null;
            });
            backend.route("POST", base + "/admission/refuseAdmission", request -> {
                JsonObject order = ownOrder(backend, request);
                String reason = request.param("reason");
                if (reason == null || reason.trim().isEmpty()) {
                    throw new Backend.ApiError(400, "请输入拒绝理由");
                }
                int status = order.get("status").getAsInt();
                if (status != 1 && status != 20) {
                    throw new Backend.ApiError(400, "该单据不能拒绝");
                }
                boolean paid = order.has("payAmount") && order.get("payAmount").getAsDouble() > 0;
                order.addProperty("status", paid ? 4 : 5);
                order.addProperty("statusDesc", paid ? "已退款" : "已拒绝");
                order.addProperty("refuseReason", reason);
                order.remove("expireInMinutes");
                return null;
            });
            backend.route("POST", base + "/template/queryTemplateList", request -> {
                String doctorId = doctor(request);
                JsonArray found = new JsonArray();
                for (JsonElement e : templates(backend)) {
                    if (doctorId.equals(e.getAsJsonObject().get("doctorId").getAsString())) {
                        found.add(e);
                    }
                }
                return found;
            });
            backend.route("POST", base + "/template/addTemplate", request -> {
                String doctorId = doctor(request);
                JsonObject t = new JsonObject();
                long id = 1;
                for (JsonElement e : templates(backend)) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
                }
                t.addProperty("id", id);
                t.addProperty("doctorId", doctorId);
                t.addProperty("templateName", required(request, "templateName", "请输入模板名称"));
                t.addProperty("templateContent", required(request, "templateContent", "请输入模板内容"));
                templates(backend).add(t);
                return null;
            });
            backend.route("POST", base + "/template/updateTemplate", request -> {
                JsonObject t = ownTemplate(backend, request);
                t.addProperty("templateName", required(request, "templateName", "请输入模板名称"));
                t.addProperty("templateContent", required(request, "templateContent", "请输入模板内容"));
                return null;
            });
            backend.route("POST", base + "/template/deleteTemplate", request -> {
                templates(backend).remove(ownTemplate(backend, request));
                return null;
            });
            backend.route("POST", base + "/admission/submitMedicalOpinion", request -> {
                JsonObject order = ownOrder(backend, request);
                order.addProperty("medicalOpinion", required(request, "medicalOpinion", "意见不能为空"));
                return null;
            });
            // 复诊病历：科室的病历模板（"medTemplates"，按科室 id；没有时为空），保存的病历记在问诊单上
            backend.route("POST", base + "/medicalRecord/patGetMedTemplate", request -> {
                Accounts.byToken(backend, request);
                JsonObject all = backend.data.getAsJsonObject("medTemplates");
                String deptId = request.param("deptId");
                return all != null && deptId != null && all.has(deptId) ? all.get(deptId) : new JsonArray();
            });
            backend.route("POST", base + "/medicalRecord/saveMedicalRecord", request -> {
                JsonObject order = signedInDoctorsOrder(backend, request, request.param("admId"));
                required(request, "mainSuit", "请输入主诉");
                required(request, "primaryDiagno", "诊断结果不能为空");
                order.add("savedMedicalRecord", request.body.deepCopy());
                return null;
            });
            backend.route("POST", base + "/admission/queryAdmissionCase", request -> caseOf(backend, ownOrder(backend, request)));
            backend.route("POST", base + "/admission/overNumber", request -> {
                JsonObject order = ownOrder(backend, request);
                if (order.get("status").getAsInt() != 2) {
                    throw new Backend.ApiError(400, "该单据不在问诊中");
                }
                order.addProperty("status", 3);
                order.addProperty("statusDesc", "已完成");
                order.remove("endInMinutes");
                return null;
            });
            backend.route("POST", base + "/admission/cancelAdmission", request -> {
                JsonObject order = ownOrder(backend, request);
                int status = order.get("status").getAsInt();
                if (status != 1 && status != 20) {
                    throw new Backend.ApiError(400, "该单据不能取消");
                }
                order.addProperty("status", 6);
                order.addProperty("statusDesc", "已取消");
                order.remove("expireInMinutes");
                return null;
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

    /** The order named by admId, if it is the requesting doctor's. */
    private static JsonObject ownOrder(Backend backend, Backend.Request request) throws Backend.ApiError {
        JsonObject order = order(backend, request.param("admId"));
        if (!doctor(request).equals(order.get("doctorId").getAsString())) {
            throw new Backend.ApiError(403, "不是本人的单据");
        }
        return order;
    }

    /** The order by its id, if it is the signed-in (token's) doctor's. */
    static JsonObject signedInDoctorsOrder(Backend backend, Backend.Request request, String admId) throws Backend.ApiError {
        String doctorId = Prescriptions.doctorId(backend, request);
        JsonObject order = order(backend, admId);
        if (!doctorId.equals(order.get("doctorId").getAsString())) {
            throw new Backend.ApiError(403, "不是本人的单据");
        }
        return order;
    }

    private static JsonArray templates(Backend backend) {
        if (!backend.data.has("suggTemplates")) {
            backend.data.add("suggTemplates", new JsonArray());
        }
        return backend.data.getAsJsonArray("suggTemplates");
    }

    private static JsonObject ownTemplate(Backend backend, Backend.Request request) throws Backend.ApiError {
        String doctorId = doctor(request);
        String id = request.param("id");
        for (JsonElement e : templates(backend)) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsString().equals(id) && doctorId.equals(t.get("doctorId").getAsString())) {
                return t;
            }
        }
        throw new Backend.ApiError(404, "模板不存在");
    }

    private static String required(Backend.Request request, String name, String msg) throws Backend.ApiError {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Backend.ApiError(400, msg);
        }
        return value;
    }

    private static boolean isCompleted(int status) {
        return status == 3 || status == 7 || status == 8 || status == 9 || (status >= 40 && status <= 42);
    }

    private static JsonObject offices(Backend backend) {
        if (!backend.data.has("officeStatus")) {
            backend.data.add("officeStatus", new JsonObject());
        }
        return backend.data.getAsJsonObject("officeStatus");
    }

    static JsonArray orders(Backend backend) {
        return backend.data.getAsJsonArray("consultOrders");
    }

    static JsonObject order(Backend backend, String admId) throws Backend.ApiError {
        for (JsonElement e : orders(backend)) {
            if (e.getAsJsonObject().get("admId").getAsString().equals(admId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(404, "单据不存在");
    }

    private static void times(JsonObject order, JsonObject out) {
        long now = System.currentTimeMillis();
        if (order.has("expireInMinutes")) {
            out.addProperty("expiredTime", now + order.get("expireInMinutes").getAsLong() * 60000);
        }
        if (order.has("endInMinutes")) {
            out.addProperty("endTime", now + order.get("endInMinutes").getAsLong() * 60000);
        }
    }

    /** The chat page's view of an order: state, patient, counts and the case card. */
    private static JsonObject caseOf(Backend backend, JsonObject order) {
        JsonObject res = new JsonObject();
        res.add("admId", order.get("admId"));
        res.addProperty("orderId", order.has("orderId") ? order.get("orderId").getAsString() : order.get("admId").getAsString());
        res.add("doctorId", order.get("doctorId"));
        res.add("status", order.get("status"));
        res.add("servType", order.get("servType"));
        res.add("patientName", order.get("patientName"));
        res.addProperty("patientId", order.has("patientId") ? order.get("patientId").getAsString() : "P" + order.get("admId").getAsString());
        res.add("docType", order.get("doctorType"));
        JsonObject patient = new JsonObject();
        patient.add("patientName", order.get("patientName"));
        patient.add("patientId", res.get("patientId"));
        patient.addProperty("gender", "女".equals(order.get("patientGender").getAsString()) ? 2 : 1);
        patient.addProperty("age", order.get("patientAge").getAsInt());
        res.add("patientInfo", patient);
        // 就诊科室为接诊医生的科室（科室字典中的 id），就诊时间为下单时间
        JsonObject doctor = doctorById(backend, order.get("doctorId").getAsString());
        if (doctor != null && doctor.has("userInfoVO")) {
            String dept = doctor.getAsJsonObject("userInfoVO").get("hospitalDeptName").getAsString();
            res.addProperty("deptName", dept);
            for (JsonElement d : backend.data.getAsJsonArray("departments")) {
                if (dept.equals(d.getAsJsonObject().get("dictName").getAsString())) {
                    res.add("deptId", d.getAsJsonObject().get("dictId"));
                    break;
                }
            }
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        time.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        res.addProperty("admTime", time.format(new Date(order.get("createTime").getAsLong())));
        res.add("payAmount", order.get("payAmount"));
        res.add("totalNum", order.get("totalNum"));
        res.add("currentNum", order.get("currentNum"));
        res.addProperty("extendTimes", order.has("extendTimes") ? order.get("extendTimes").getAsInt() : 0);
        res.addProperty("appealNumber", 0);
        boolean opinion = order.has("medicalOpinion");
        res.addProperty("medicalOpinion", opinion ? order.get("medicalOpinion").getAsString() : "");
        res.addProperty("medicalNumber", opinion ? 1 : 0);
        res.addProperty("isMedicalRecord", opinion || order.has("savedMedicalRecord") ? 1 : -1);
        res.addProperty("mainSource", order.has("mainSource") ? order.get("mainSource").getAsInt() : 0);
        if (order.has("clinicCode")) {
            res.add("clinicCode", order.get("clinicCode"));
        }
        res.add("admAction", new JsonObject());
        res.addProperty("bgDiagnose", order.has("bgDiagnose") ? order.get("bgDiagnose").getAsString() : "");
        res.addProperty("bgMainSuit", order.has("bgMainSuit") ? order.get("bgMainSuit").getAsString() : "");
        res.addProperty("isPassNum", "");
        res.add("teamId", new JsonArray());
        times(order, res);
        JsonObject record = new JsonObject();
        record.add("admissionId", order.get("admId"));
        record.add("patientName", order.get("patientName"));
        record.add("age", order.get("patientAge"));
        record.addProperty("gender", "女".equals(order.get("patientGender").getAsString()) ? 2 : 1);
        record.add("description", order.get("description"));
        record.add("createTime", order.get("createTime"));
        JsonArray records = new JsonArray();
        records.add(record);
        res.add("medicalRecord", records);
        return res;
    }

    private static JsonObject doctorById(Backend backend, String doctorId) {
        for (JsonElement d : backend.data.getAsJsonArray("doctors")) {
            if (doctorId.equals(d.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject listRow(JsonObject order) {
        JsonObject row = new JsonObject();
        row.add("admId", order.get("admId"));
        row.add("voStatus", order.get("status"));
        row.add("voDesc", order.get("statusDesc"));
        row.add("servType", order.get("servType"));
        row.add("patientName", order.get("patientName"));
        row.addProperty("gender", "女".equals(order.get("patientGender").getAsString()) ? 2 : 1);
        row.add("patientAge", order.get("patientAge"));
        row.add("doctorType", order.get("doctorType"));
        row.add("description", order.get("description"));
        row.add("admCreateTime", order.get("createTime"));
        JsonObject t = new JsonObject();
        times(order, t);
        if (t.has("endTime")) row.add("admEndTime", t.get("endTime"));
        if (t.has("expiredTime")) row.add("countDown", t.get("expiredTime"));
        row.add("totalNum", order.get("totalNum"));
        row.add("currentNum", order.get("currentNum"));
        return row;
    }
}
