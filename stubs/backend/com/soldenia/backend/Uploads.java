/*
 * Backend stand-in: image uploads. A patient's signature photo for an order is kept in memory
 * (its size under "patientSigns" in the data, by order id) and answered with the file's address.
 * An expert's consultation report images (remote or clinical consultation) are kept the same way
 * under "consultationReports", by order uuid.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class Uploads {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/file/upload/patientSign", r -> {
            byte[] file = r.files.containsKey("file") ? r.files.get("file").get(0) : null;
            if (file == null || file.length == 0) {
                throw new Backend.ApiError(400, "请选择图片");
            }
            String orderId = r.param("orderId");
            if (orderId == null || orderId.isEmpty()) {
                throw new Backend.ApiError(400, "订单不存在");
            }
            JsonObject signs = backend.data.getAsJsonObject("patientSigns");
            if (signs == null) {
                signs = new JsonObject();
                backend.data.add("patientSigns", signs);
            }
            signs.addProperty(orderId, file.length);
            return backend.url() + "files/sign/" + orderId + "_" + file.length + ".jpg";
        });
        backend.route("POST", "/cloud/file/upload/expertReports", r -> report(backend, r, "remote"));
        backend.route("POST", "/cloud/file/upload/clc/expertReports", r -> report(backend, r, "clinic"));
    }

    private static Object report(Backend backend, Backend.Request r, String kind) throws Backend.ApiError {
        List<byte[]> files = r.files.get("files");
        if (files == null || files.isEmpty()) {
            throw new Backend.ApiError(400, "请上传报告");
        }
        String orderUuid = r.param("orderUuid");
        if (orderUuid == null || orderUuid.isEmpty()) {
            throw new Backend.ApiError(400, "订单不存在");
        }
        JsonObject reports = backend.data.getAsJsonObject("consultationReports");
        if (reports == null) {
            reports = new JsonObject();
            backend.data.add("consultationReports", reports);
        }
        JsonObject report = new JsonObject();
        report.addProperty("kind", kind);
        report.addProperty("orderType", r.param("orderType"));
        JsonArray sizes = new JsonArray();
        for (byte[] file : files) {
            sizes.add(file.length);
        }
        report.add("images", sizes);
        reports.add(orderUuid, report);
        return null;
    }
}
