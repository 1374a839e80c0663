/*
 * Turns a RecipeEntity into a JSON string with a new Gson, optionally adding an icdCode property.
 */
package com.tormeria.doctor.ca.model.ht;

import com.google.gson.Gson;
import com.tormeria.doctor.ca.entity.RecipeEntity;

/** 各 CA 统一签名的处方 JSON */
public class HtModel {

    public String toUniteJson(RecipeEntity entity) {
        return new Gson().toJson(entity);
    }

    /** 带诊断编码的处方 JSON */
    public String toUniteJson(RecipeEntity entity, String icdCode) {
        // Builds a JsonObject first so that icdCode can be added next to the entity's own fields.
        com.google.gson.JsonObject json = new Gson().toJsonTree(entity).getAsJsonObject();
        json.addProperty("icdCode", icdCode);
        return json.toString();
    }
}
