/*
 * Backend stand-in: policies, their filter options, and the list searched, filtered and paged.
 */
package com.soldenia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class Policies {

    static void register(Backend backend) {
        backend.route("POST", "/cloud/policy/filter", request -> {
            JsonObject filter = new JsonObject();
            filter.add("area", backend.data.get("policyAreas"));
            filter.add("label", backend.data.get("policyLabels"));
            return filter;
        });
        backend.route("POST", "/cloud/policy/list", request -> {
            String keyword = request.param("keyword");
            Set<Integer> areaIds = ids(request.body.getAsJsonArray("areaIds"));
            Set<Integer> labelIds = ids(request.body.getAsJsonArray("labelIds"));
            JsonArray found = new JsonArray();
            for (JsonElement e : backend.data.getAsJsonArray("policies")) {
                JsonObject policy = e.getAsJsonObject();
                boolean match = (keyword == null || policy.get("title").getAsString().contains(keyword))
                        && (areaIds.isEmpty() || areaIds.contains(policy.get("areaId").getAsInt()));
                if (match && !labelIds.isEmpty()) {
                    Set<Integer> labels = ids(policy.getAsJsonArray("labelIds"));
                    labels.retainAll(labelIds);
                    match = !labels.isEmpty();
                }
                if (match) {
                    found.add(policy);
                }
            }
            int size = Integer.parseInt(request.param("size"));
            int from = Integer.parseInt(request.param("page")) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, found.size()); i++) {
                page.add(found.get(i));
            }
            return page;
        });
    }

    private static Set<Integer> ids(JsonArray array) {
        Set<Integer> ids = new HashSet<>();
        if (array != null) {
            for (JsonElement e : array) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }
}
