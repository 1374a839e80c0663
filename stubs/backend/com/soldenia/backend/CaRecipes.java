/*
 * Backend stand-in: prescriptions signed at the CA (BJCA), by their CA id (urId), with their
 * signing status; a doctor sees only their own.
 */
package com.soldenia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CaRecipes {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/ca/by/recipeStatus", request -> {
            String doctorId = Accounts.byToken(backend, request).getAsJsonObject("doctorLoginInfo").get("doctorId").getAsString();
            for (JsonElement e : backend.data.getAsJsonArray("caRecipes")) {
                JsonObject recipe = e.getAsJsonObject();
                if (recipe.get("urId").getAsString().equals(request.param("urId"))) {
                    if (!recipe.get("doctorId").getAsString().equals(doctorId)) {
                        throw new Backend.ApiError(403, "无权查看其他医生的处方");
                    }
                    return recipe.get("status").getAsString();
                }
            }
            throw new Backend.ApiError(404, "处方不存在");
        });
    }
}
