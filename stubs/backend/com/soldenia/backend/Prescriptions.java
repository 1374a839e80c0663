/*
 * Backend stand-in: the doctor's electronic prescriptions with their drugs and states — the list
 * (filtered by state, type and search, paged), one prescription's detail (for its doctor or a
 * reviewing pharmacist), a pharmacist's signed review (pass, or return with a reason), re-editing
 * a returned one, and a doctor's signed submission of an order's cart as a new prescription.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Prescriptions {

    static final int RETURNED = 300;
    static final int PENDING = 50;
    static final int UNREASONABLE = 60;

    static void register(Backend backend) {
        backend.route("POST", "/cloud/medicalcloud/api/prescription/v1/doctorlist", request -> {
            String doctorId = doctorId(backend, request);
            String status = request.param("status");
            String type = request.param("type");
            String search = request.param("search");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backend.data.getAsJsonArray("prescriptions")) {
                JsonObject p = e.getAsJsonObject();
                if (!doctorId.equals(p.get("doctorId").getAsString())) {
                    continue;
                }
                if (status != null && !status.isEmpty() && p.get("status").getAsInt() != Integer.parseInt(status)) {
                    continue;
                }
                if (type != null && !ofType(p.get("presType").getAsInt(), Integer.parseInt(type))) {
                    continue;
                }
                if (search != null && !search.isEmpty() && !(text(p, "patientName").contains(search)
                        || text(p, "presCode").contains(search) || text(p, "diagnosis").contains(search))) {
                    continue;
                }
                found.add(p);
            }
            // newest first
            found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            int size = Integer.parseInt(request.param("size"));
            int from = (Integer.parseInt(request.param("page")) - 1) * size;
            JsonArray content = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(from + size, found.size()); i++) {
                JsonObject row = found.get(i).deepCopy();
                row.remove("drugs");
                row.addProperty("statusName", statusName(row.get("status").getAsInt()));
                content.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("content", content);
            page.addProperty("total", found.size());
            return page;
        });
        // the list of the other platforms: state itemStatus, search, page from 1; the time as xCreateTime
        backend.route("POST", "/cloud/medicalcloud/api/prescription/v1/pagingList/doctor", request -> {
            String doctorId = doctorId(backend, request);
            String status = request.param("itemStatus");
            String search = request.param("search");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backend.data.getAsJsonArray("prescriptions")) {
                JsonObject p = e.getAsJsonObject();
                if (doctorId.equals(p.get("doctorId").getAsString())
                        && (status == null || status.isEmpty() || p.get("status").getAsInt() == Integer.parseInt(status))
                        && (search == null || search.isEmpty() || text(p, "patientName").contains(search) || text(p, "presCode").contains(search))) {
                    found.add(p);
                }
            }
            found.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            int size = Integer.parseInt(request.param("size"));
            int from = (Integer.parseInt(request.param("page")) - 1) * size;
            JsonArray content = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(from + size, found.size()); i++) {
                JsonObject p = found.get(i);
                JsonObject row = new JsonObject();
                for (String key : new String[]{"mainId", "presType", "patientName", "patientGender", "patientAge", "verifier"}) {
                    if (p.has(key)) row.add(key, p.get(key));
                }
                row.addProperty("itemStatus", p.get("status").getAsInt());
                row.addProperty("diagnostic", text(p, "diagnosis"));
                row.addProperty("xCreateTime", text(p, "createTime") + ":00");
                content.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("content", content);
            page.addProperty("total", found.size());
            return page;
        });
        backend.route("POST", "/cloud/medicalcloud/api/prescription/v1/mainDetail", request -> {
            JsonObject p = find(backend, doctorId(backend, request), request.param("mainId")).deepCopy();
            p.addProperty("statusName", statusName(p.get("status").getAsInt()));
            return p;
        });
        // detail for the prescribing doctor (type doctor: own prescriptions only) or for a reviewing pharmacist
        backend.route("POST", "/cloud/medicalcloud/api/prescription/v1/presDetail", request -> {
            String doctorId = doctorId(backend, request);
            JsonObject p = find(backend, "pharmaceutist".equals(request.param("type")) ? null : doctorId, request.param("mainId"));
            return detail(p);
        });
        // a pharmacist's review of a pending prescription: opration 1 passes, -1 returns it with a reason; both signed
        backend.route("POST", "/cloud/medicalcloud/api/prescription/v1/review", request -> {
            doctorId(backend, request);
            JsonObject p = find(backend, null, request.param("mainId"));
            if (p.get("status").getAsInt() != PENDING) {
                throw new Backend.ApiError(400, "该处方已审核");
            }
            String sign = request.param("doctorSign");
            if (sign == null || sign.isEmpty()) {
                throw new Backend.ApiError(400, "请先签名");
            }
            boolean pass = "1".equals(request.param("opration"));
            String reason = request.param("content");
            if (!pass && (reason == null || reason.trim().isEmpty())) {
                throw new Backend.ApiError(400, "请填写不通过的原因");
            }
            p.addProperty("status", pass ? 200 : RETURNED);
            p.addProperty("verifier", request.param("oprationUser"));
            p.addProperty("verifierId", request.param("operationId"));
            p.addProperty("verifySign", sign);
            if (!pass) {
                p.addProperty("verifyReason", reason);
            }
            return null;
        });
        // the doctor's signed submission: the consultation's order cart (of the prescription's type, as
        // signed) becomes a prescription pending review, and leaves the cart
        backend.route("POST", "/cloud/medicalcloud/api/prescription/v1/obtainPres", request -> {
            String admissionId = request.param("admissionId");
            if (admissionId == null || admissionId.isEmpty()) {
                throw new Backend.ApiError(400, "缺少问诊单");
            }
            JsonObject order = Consultations.signedInDoctorsOrder(backend, request, admissionId);
            String doctorId = text(order, "doctorId");
            String sign = request.param("doctorSign");
            if (sign == null || sign.isEmpty()) {
                throw new Backend.ApiError(400, "请先签名");
            }
            String orderNumber = request.param("outLineOrderId") != null ? request.param("outLineOrderId")
                    : order.has("orderId") ? order.get("orderId").getAsString() : admissionId;
            int presType = request.body.get("presType").getAsInt();
            JsonArray cart = Drugs.rows(backend, orderNumber, presType);
            if (cart.size() == 0) {
                throw new Backend.ApiError(400, "请添加药品");
            }
            // the signed drugs must be the cart's
            JsonArray signed = request.body.has("drugRegimenInfoDtoList") ? request.body.getAsJsonArray("drugRegimenInfoDtoList") : new JsonArray();
            List<String> signedIds = new ArrayList<>();
            for (JsonElement e : signed) {
                signedIds.add(text(e.getAsJsonObject(), "drugId"));
            }
            for (JsonElement e : cart) {
                if (!signedIds.remove(text(e.getAsJsonObject(), "xId"))) {
                    throw new Backend.ApiError(400, "处方已修改，请重新签名");
                }
            }
            if (!signedIds.isEmpty()) {
                throw new Backend.ApiError(400, "处方已修改，请重新签名");
            }
            String diagnosis = request.param("diagnostic");
            if ((diagnosis == null || diagnosis.isEmpty()) && request.param("icdCode") != null) {
                diagnosis = diagnosisNames(backend, request.param("icdCode"));
            }
            if (diagnosis == null || diagnosis.isEmpty()) {
                throw new Backend.ApiError(400, "请先下诊断");
            }
            JsonArray all = backend.data.getAsJsonArray("prescriptions");
            int next = 0;
            for (JsonElement e : all) {
                next = Math.max(next, Integer.parseInt(text(e.getAsJsonObject(), "mainId").substring(1)));
            }
            next++;
            java.util.Date now = new java.util.Date();
            JsonObject p = new JsonObject();
            p.addProperty("mainId", "m" + next);
            p.addProperty("doctorId", doctorId);
            p.addProperty("orderId", orderNumber);
            p.addProperty("admissionId", admissionId);
            p.addProperty("presCode", "P" + new java.text.SimpleDateFormat("yyyy").format(now) + String.format("%04d", next));
            p.add("patientName", order.get("patientName"));
            p.addProperty("patientGender", "女".equals(text(order, "patientGender")) ? "2" : "1");
            p.addProperty("patientAge", Integer.parseInt(text(order, "patientAge")));
            p.addProperty("presType", presType);
            p.addProperty("status", PENDING);
            p.addProperty("diagnosis", diagnosis);
            p.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
            p.addProperty("doctorSign", sign);
            p.addProperty("remark", text(request.body, "remark"));
            double price = 0;
            JsonArray drugs = new JsonArray();
            JsonArray whole = Drugs.cart(backend, orderNumber);
            for (JsonElement e : cart) {
                JsonObject rec = e.getAsJsonObject();
                JsonObject drug = new JsonObject();
                drug.addProperty("drugName", text(rec, "commonName"));
                drug.addProperty("spec", text(rec, "drugSpec"));
                drug.addProperty("amount", Drugs.fmt(rec.get("drugDosage").getAsDouble()) + text(rec, "wholePackingUnit"));
                drug.addProperty("usage", (text(rec, "drugUsageDesc") + " " + text(rec, "frequencyDesc")).trim()
                        + " 一次" + Drugs.fmt(rec.get("singleDoes").getAsDouble()) + text(rec, "measureUnit"));
                drugs.add(drug);
                price += Double.parseDouble(text(rec, "priceDrugDosage"));
                whole.remove(rec);
            }
            p.addProperty("price", String.format("%.2f", price));
            p.add("drugs", drugs);
            all.add(p);
            JsonObject res = new JsonObject();
            res.addProperty("xId", "m" + next);
            res.addProperty("presCode", text(p, "presCode"));
            return res;
        });
        // the path carries the hospital's appCode: one route per hospital of the stored doctors
        for (JsonElement d : backend.data.getAsJsonArray("doctors")) {
            String appCode = d.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("appCode").getAsString();
            backend.route("POST", "/" + appCode + "/medicalcloud/api/prescription/v1/editMain", request -> editMain(backend, request));
        }
    }

    private static Object editMain(Backend backend, Backend.Request request) throws Backend.ApiError {
        JsonObject p = find(backend, doctorId(backend, request), request.param("mainId"));
        // returned, or judged unreasonable by the pharmacist (HN)
        if (p.get("status").getAsInt() != RETURNED && p.get("status").getAsInt() != UNREASONABLE) {
            throw new Backend.ApiError(400, "只有退回的处方可以重新编辑");
        }
        JsonObject res = new JsonObject();
        res.addProperty("stockMsg", p.getAsJsonArray("drugs").size() + "种药品可重新开具");
        return res;
    }

    static String doctorId(Backend backend, Backend.Request request) throws Backend.ApiError {
        JsonObject doctor = Accounts.byToken(backend, request);
        return doctor.getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString();
    }

    private static JsonObject find(Backend backend, String doctorId, String mainId) throws Backend.ApiError {
        for (JsonElement e : backend.data.getAsJsonArray("prescriptions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("mainId").getAsString().equals(mainId) && (doctorId == null || doctorId.equals(p.get("doctorId").getAsString()))) {
                return p;
            }
        }
        throw new Backend.ApiError(404, "处方不存在");
    }

    /** the detail as the review screens read it: audit state, patient, diagnosis, drugs (amount split into number and unit) */
    private static JsonObject detail(JsonObject p) throws Backend.ApiError {
        int status = p.get("status").getAsInt();
        JsonObject d = new JsonObject();
        for (String key : new String[]{"mainId", "orderId", "presCode", "patientName", "patientGender", "patientAge", "presType", "price", "verifyReason"}) {
            if (p.has(key)) d.add(key, p.get(key));
        }
        d.addProperty("itemStatus", status);
        d.addProperty("mainStatus", status == PENDING ? "待审核" : status == RETURNED ? "不合理" : "合理");
        d.addProperty("diagnostic", text(p, "diagnosis"));
        d.addProperty("icdName", text(p, "diagnosis"));
        d.addProperty("presOrganName", text(p, "organName"));
        d.addProperty("presDeptName", text(p, "deptName"));
        try {
            d.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(p, "createTime")).getTime() / 1000);
        } catch (java.text.ParseException e) {
            throw new Backend.ApiError(500, "处方时间有误");
        }
        JsonArray drugs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("drugs")) {
            JsonObject drug = e.getAsJsonObject();
            String amount = text(drug, "amount");
            int digits = 0;
            while (digits < amount.length() && Character.isDigit(amount.charAt(digits))) digits++;
            JsonObject row = new JsonObject();
            row.addProperty("drugName", text(drug, "drugName"));
            row.addProperty("drugSpec", text(drug, "spec"));
            row.addProperty("amount", digits == 0 ? 0 : Integer.parseInt(amount.substring(0, digits)));
            row.addProperty("amountUnit", amount.substring(digits));
            row.addProperty("dosage", text(drug, "usage"));
            drugs.add(row);
        }
        d.add("drugDetailData", drugs);
        return d;
    }

    /** diagnosis names for codes joined by ";" (a code not in the dictionary is kept as written) */
    static String diagnosisNames(Backend backend, String codes) {
        List<String> names = new ArrayList<>();
        for (String code : codes.split(";")) {
            String name = code;
            for (JsonElement d : backend.data.getAsJsonArray("diagnoses")) {
                if (code.equals(text(d.getAsJsonObject(), "code"))) {
                    name = text(d.getAsJsonObject(), "name");
                }
            }
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return String.join(";", names);
    }

    /** type 4: western and patent drugs (presType 1, 2, 4); type 3: herbal pieces */
    private static boolean ofType(int presType, int type) {
        return type == 3 ? presType == 3 : presType != 3;
    }

    static String statusName(int status) {
        switch (status) {
            case RETURNED:
                return "退回";
            case 200:
                return "已通过";
            case 50:
                return "待审核";
            case 40:
                return "已失效";
            case UNREASONABLE:
                return "不合理";
            default:
                return "";
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
