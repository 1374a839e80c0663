/*
 * Backend stand-in: the drug catalogue and each order's cart of drugs (prescribing) — search by name
 * or alias within a category (3 herbal pieces, 4 western and patent drugs), a drug's dictionaries
 * (frequency, route, reason) and stock, the quantity for a dose, frequency and days, the cart's
 * rows (add, overwrite only when asked, edit, delete), the doctor's prescription templates (list,
 * save, detail, delete, apply to an order) and the HIS prescription sync.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Drugs {

    static void register(Backend backend) {
        String item = "/cloud/medicalcloud/api/manage/drugItem";
        backend.route("POST", item + "/v1/findDrugItemByDrugAlias", r -> {
            String doctorId = Prescriptions.doctorId(backend, r);
            int type = Integer.parseInt(r.param("type"));
            String search = r.param("search") == null ? "" : r.param("search");
            JsonArray groups = new JsonArray();
            for (JsonObject t : list(backend, "templates")) {
                if (doctorId.equals(str(t, "doctorId")) && t.get("drugType").getAsInt() == type && str(t, "groupName").contains(search)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("xId", str(t, "groupId"));
                    g.addProperty("groupName", str(t, "groupName"));
                    g.addProperty("context", t.getAsJsonArray("drugs").size() + " 种药品");
                    groups.add(g);
                }
            }
            JsonArray items = new JsonArray();
            for (JsonObject d : list(backend, "catalogue")) {
                if (d.get("type").getAsInt() == type && (str(d, "commonName").contains(search)
                        || str(d, "productName").contains(search) || str(d, "alias").contains(search))) {
                    items.add(d);
                }
            }
            JsonObject res = new JsonObject();
            res.add("groupList", groups);
            res.add("itemList", items);
            return res;
        });
        backend.route("POST", item + "/v1/detail", r -> {
            Prescriptions.doctorId(backend, r);
            JsonObject drug = drug(backend, r.param("drugCode"));
            JsonObject dic = section(backend).getAsJsonObject("dictionaries").deepCopy();
            dic.addProperty("stock", drug.get("stock").getAsInt());
            return dic;
        });
        // packages needed: dose × times a day × days, over the dose of one package (rounded up)
        backend.route("POST", item + "/countDrugNums", r -> {
            Prescriptions.doctorId(backend, r);
            int days = (int) Double.parseDouble(r.param("days"));
            if (days < 1 || days > 31) {
                throw new Backend.ApiError(400, "开药天数1-31天");
            }
            double total = Double.parseDouble(r.param("singleDoes")) * Double.parseDouble(r.param("converRate")) * days;
            double perPackage = Double.parseDouble(r.param("measureNum")) * Double.parseDouble(r.param("minBillPackingNum"));
            return (double) (long) Math.ceil(total / perPackage - 1e-9);
        });
        backend.route("POST", item + "/saveDrugRecord", r -> {
            Prescriptions.doctorId(backend, r);
            JsonObject dto = r.body.getAsJsonObject("drugRecordDto");
            JsonObject drug = drug(backend, str(dto, "drugCode"));
            check(drug, dto);
            JsonArray cart = cart(backend, r.param("orderNumber"));
            JsonObject old = row(cart, str(dto, "drugCode"));
            if (old != null && !r.body.has("covert") || old != null && !r.body.get("covert").getAsBoolean()) {
                throw new Backend.ApiError(400, "该药品已开具");
            }
            if (old != null) {
                cart.remove(old);
            }
            cart.add(record(drug, dto));
            return "添加成功";
        });
        backend.route("POST", item + "/v1/findDrugRecord", r -> {
            Prescriptions.doctorId(backend, r);
            JsonArray rows = new JsonArray();
            for (JsonElement e : rows(backend, r.param("orderNumber"), Integer.parseInt(r.param("type")))) {
                JsonObject rec = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("drugCode", str(rec, "drugCode"));
                row.addProperty("commonName", str(rec, "commonName"));
                row.addProperty("numberUtil", fmt(rec.get("drugDosage").getAsDouble()) + str(rec, "wholePackingUnit"));
                rows.add(row);
            }
            JsonObject res = new JsonObject();
            res.add("drugShoppingCartDtoList", rows);
            return res;
        });
        backend.route("POST", item + "/v1/findDrugRecordDetail", r -> {
            Prescriptions.doctorId(backend, r);
            return rows(backend, r.param("orderNumber"), Integer.parseInt(r.param("type")));
        });
        backend.route("POST", item + "/updateDrugRecordDetail", r -> {
            Prescriptions.doctorId(backend, r);
            JsonObject dto = r.body.getAsJsonObject("drugRecordDto");
            JsonArray cart = cart(backend, r.param("orderNumber"));
            JsonObject old = null;
            for (JsonElement e : cart) {
                if (str(e.getAsJsonObject(), "xId").equals(str(dto, "xId"))) {
                    old = e.getAsJsonObject();
                }
            }
            if (old == null) {
                throw new Backend.ApiError(404, "医嘱记录不存在");
            }
            check(drug(backend, str(old, "drugCode")), dto);
            for (String k : dto.keySet()) {
                if (!dto.get(k).isJsonNull() && !k.equals("xId") && !k.equals("drugCode")) {
                    old.add(k, dto.get(k));
                }
            }
            return "修改成功";
        });
        backend.route("POST", item + "/v1/deleteDrugRecordDetail", r -> {
            Prescriptions.doctorId(backend, r);
            JsonArray cart = cart(backend, r.param("orderNumber"));
            JsonObject old = row(cart, r.param("drugCode"));
            if (old == null) {
                throw new Backend.ApiError(404, "医嘱记录不存在");
            }
            cart.remove(old);
            return "删除成功";
        });

        String group = "/cloud/medicalcloud/api/manage/drugGroup/v1";
        backend.route("POST", group + "/list", r -> {
            String doctorId = Prescriptions.doctorId(backend, r);
            JsonArray res = new JsonArray();
            for (JsonObject t : list(backend, "templates")) {
                if (doctorId.equals(str(t, "doctorId")) && t.get("drugType").getAsInt() == Integer.parseInt(r.param("type"))) {
                    JsonObject g = new JsonObject();
                    g.addProperty("xId", str(t, "groupId"));
                    g.addProperty("groupName", str(t, "groupName"));
                    g.addProperty("context", t.getAsJsonArray("drugs").size() + " 种药品");
                    res.add(g);
                }
            }
            return res;
        });
        backend.route("POST", group + "/save", r -> {
            String doctorId = Prescriptions.doctorId(backend, r);
            JsonArray drugs = new JsonArray();
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject rec = drug(backend, str(i, "commonCode")).deepCopy();
                rec.addProperty("cycle", i.get("cycle").getAsInt());
                rec.addProperty("singleDoes", Double.parseDouble(str(i, "singleDose")));
                rec.addProperty("drugDosage", Double.parseDouble(str(i, "drugAmount")));
                for (String k : new String[]{"frequencyId", "frequencyDesc", "usageId", "drugUsageDesc", "reasonId", "reason"}) {
                    if (i.has(k)) rec.add(k, i.get(k));
                }
                rec.addProperty("remark", str(i, "drugRemark"));
                drugs.add(rec);
            }
            JsonObject t = new JsonObject();
            t.addProperty("groupId", "g" + (list(backend, "templates").size() + 1) + "-" + System.nanoTime() % 10000);
            t.addProperty("doctorId", doctorId);
            t.addProperty("groupName", r.param("groupName"));
            t.addProperty("drugType", r.body.get("drugType").getAsInt());
            t.add("drugs", drugs);
            section(backend).getAsJsonArray("templates").add(t);
            return "保存成功";
        });
        backend.route("POST", group + "/detail", r -> {
            JsonObject t = template(backend, Prescriptions.doctorId(backend, r), r.param("groupId"));
            JsonObject res = new JsonObject();
            res.addProperty("groupName", str(t, "groupName"));
            res.add("drugRecordDtos", t.getAsJsonArray("drugs"));
            return res;
        });
        backend.route("POST", group + "/delete", r -> {
            JsonObject t = template(backend, Prescriptions.doctorId(backend, r), r.param("groupId"));
            section(backend).getAsJsonArray("templates").remove(t);
            return "删除成功";
        });
        // a template's drugs go into the order's cart (a drug already there is replaced)
        backend.route("POST", group + "/use", r -> {
            Prescriptions.doctorId(backend, r);
            JsonArray cart = cart(backend, r.param("orderNumber"));
            for (JsonElement e : r.body.getAsJsonArray("drugRecordDto")) {
                JsonObject dto = e.getAsJsonObject();
                JsonObject old = row(cart, str(dto, "drugCode"));
                if (old != null) cart.remove(old);
                cart.add(record(drug(backend, str(dto, "drugCode")), dto));
            }
            return "已加入处方";
        });

        // HIS sync: the path carries the hospital's appCode, one route per hospital of the stored doctors
        for (JsonElement d : backend.data.getAsJsonArray("doctors")) {
            String appCode = d.getAsJsonObject().getAsJsonObject("doctorLoginInfo").get("appCode").getAsString();
            backend.route("POST", "/" + appCode + "/medicalcloud/api/prescription/v1/syncHisPres", r -> {
                Prescriptions.doctorId(backend, r);
                for (JsonObject h : list(backend, "hisPrescriptions")) {
                    if (str(h, "clinicCode").equals(r.param("clinicCode"))) {
                        // a HIS prescription comes over once; the refusal's message is in its data too
                        if (h.get("synced").getAsBoolean()) {
                            throw new Backend.ApiError(400, "该处方已同步", "该处方已同步");
                        }
                        h.addProperty("synced", true);
                        return "同步成功";
                    }
                }
                throw new Backend.ApiError(404, "HIS 中没有该门诊的处方");
            });
        }
    }

    /** a dose above zero, days 1..31 (western and patent drugs), a quantity above zero and within stock */
    private static void check(JsonObject drug, JsonObject dto) throws Backend.ApiError {
        if (num(dto, "singleDoes") <= 0) {
            throw new Backend.ApiError(400, "单次剂量须大于0");
        }
        if (drug.get("type").getAsInt() == 4 && (num(dto, "cycle") < 1 || num(dto, "cycle") > 31)) {
            throw new Backend.ApiError(400, "开药天数1-31天");
        }
        if (num(dto, "drugDosage") <= 0) {
            throw new Backend.ApiError(400, "取药数量不能为空");
        }
        if (num(dto, "drugDosage") > drug.get("stock").getAsInt()) {
            throw new Backend.ApiError(400, "库存不足，最多可开" + drug.get("stock").getAsInt() + str(drug, "wholePackingUnit"));
        }
    }

    private static JsonObject record(JsonObject drug, JsonObject dto) {
        JsonObject rec = drug.deepCopy();
        for (String k : dto.keySet()) {
            if (!dto.get(k).isJsonNull()) rec.add(k, dto.get(k));
        }
        rec.addProperty("xId", str(drug, "xId"));
        rec.addProperty("type", drug.get("type").getAsInt());
        rec.addProperty("priceDrugDosage", fmt(drug.get("price").getAsDouble() * num(rec, "drugDosage")));
        return rec;
    }

    private static double num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject section(Backend backend) {
        return backend.data.getAsJsonObject("drugs");
    }

    private static List<JsonObject> list(Backend backend, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : section(backend).getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject drug(Backend backend, String drugCode) throws Backend.ApiError {
        for (JsonObject d : list(backend, "catalogue")) {
            if (str(d, "drugCode").equals(drugCode)) return d;
        }
        throw new Backend.ApiError(404, "药品不存在");
    }

    private static JsonObject template(Backend backend, String doctorId, String groupId) throws Backend.ApiError {
        for (JsonObject t : list(backend, "templates")) {
            if (str(t, "groupId").equals(groupId) && doctorId.equals(str(t, "doctorId"))) return t;
        }
        throw new Backend.ApiError(404, "处方模板不存在");
    }

    /** the order's cart, made on first use */
    static JsonArray cart(Backend backend, String orderNumber) throws Backend.ApiError {
        if (orderNumber == null || orderNumber.isEmpty()) {
            throw new Backend.ApiError(400, "缺少订单号");
        }
        JsonObject carts = section(backend).getAsJsonObject("carts");
        if (!carts.has(orderNumber)) carts.add(orderNumber, new JsonArray());
        return carts.getAsJsonArray(orderNumber);
    }

    private static JsonObject row(JsonArray cart, String drugCode) {
        for (JsonElement e : cart) {
            if (str(e.getAsJsonObject(), "drugCode").equals(drugCode)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray rows(Backend backend, String orderNumber, int type) throws Backend.ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : cart(backend, orderNumber)) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) out.add(e);
        }
        return out;
    }
}
