/*
 * Backend stand-in: image uploads. A patient's signature photo for an order is kept in memory
 * (its size under "patientSigns" in the data, by order id) and answered with the file's address.
 */
package com.soldenia.backend;

import com.google.gson.JsonObject;

class Uploads {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/file/upload/patientSign", r -> {
            byte[] file = r.files.get("file");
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
    }
}
