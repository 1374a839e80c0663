/*
 * Stand-in for the hospital's backend server, which can't be had here: a small HTTP server on
 * 127.0.0.1 (a free port) that keeps its data in memory, loaded from a JSON data file
 * (system property backend.data, else stubs/backend/data.json). Every answer has the envelope the
 * app reads: {"code":200,"msg":"...","data":...}; a refused request has another code and its msg.
 */
package com.soldenia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Backend {

    /** A refused request: its code and message go to the app (and its data, where the endpoint gives one). */
    public static class ApiError extends Exception {
        final int code;
        Object data;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(int code, String msg, Object data) {
            this(code, msg);
            this.data = data;
        }
    }

    /** One request as the handlers see it. */
    public static class Request {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String token;
        /** Files of a multipart request, by part name. */
        public final Map<String, java.util.List<byte[]>> files = new HashMap<>();

        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    private static Backend sInstance;

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    JsonObject data;

    public static synchronized Backend get() {
        if (sInstance == null) {
            try {
                sInstance = new Backend(new File(System.getProperty("backend.data", "stubs/backend/data.json")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    private final File dataFile;

    private Backend(File dataFile) throws IOException {
        this.dataFile = dataFile;
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        Accounts.register(this);
        Policies.register(this);
        PersonalInfo.register(this);
        PatientManager.register(this);
        Prescriptions.register(this);
        Consultations.register(this);
        PatientRecords.register(this);
        VisitHistory.register(this);
        Workbench.register(this);
        CaRecipes.register(this);
        ConsultActions.register(this);
        DoctorProfile.register(this);
        Drugs.register(this);
        ServicePackages.register(this);
        Uploads.register(this);
        ImLists.register(this);
        GroupConsultations.register(this);
    }

    /** Replaces all data with the file's. */
    public synchronized void load(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Back to the data file's data, as at start. */
    public synchronized void reload() {
        try {
            load(dataFile);
            Accounts.SMS.clear();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    String newToken() {
        return UUID.randomUUID().toString();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.read(exchange.getRequestBody(), contentType, request);
        } else {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                request.body = body.getAsJsonObject();
            }
        }
        request.token = exchange.getRequestHeaders().getFirst("token");
        Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        JsonObject reply = new JsonObject();
        if (handler == null) {
            reply.addProperty("code", 404);
            reply.addProperty("msg", "no such endpoint");
        } else {
            try {
                Object result;
                synchronized (this) {
                    result = handler.handle(request);
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", "成功");
                reply.add("data", gson.toJsonTree(result));
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
                if (e.data != null) {
                    reply.add("data", gson.toJsonTree(e.data));
                }
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
