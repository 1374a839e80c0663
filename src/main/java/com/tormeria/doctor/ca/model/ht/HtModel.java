package com.tormeria.doctor.ca.model.ht;

import com.google.gson.Gson;
import com.tormeria.doctor.ca.entity.RecipeEntity;

/** 各 CA 统一签名的处方 JSON */
public class HtModel {

    public String toUniteJson(RecipeEntity entity) {
        return new Gson().toJson(entity);
    }
}
