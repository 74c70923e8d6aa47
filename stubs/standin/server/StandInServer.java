/*
 * Stand-in for the app's REST backend (iservice/WebService.java), which can't be had here: a small
 * HTTP server on 127.0.0.1 with in-memory state (Store). Each area registers its endpoints in its
 * own *Endpoints class; every answer is built from what earlier requests stored.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {

    /** The system property the app reads its base URL from (WebRepository). */
    public static final String BASE_URL_PROPERTY = "shouhushen.base.url";

    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** One answer to one request: the envelope's result, or an Envelope built by the helpers below. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** Starts the server (once per JVM) and points the app at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        return running;
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/app/", this::serve);
        AccountEndpoints.register(this);
        FeaturedEndpoints.register(this);
        MessageEndpoints.register(this);
        MonitorEndpoints.register(this);
        CameraEndpoints.register(this);
        PersonalServiceEndpoints.register(this);
        PersonalOrderEndpoints.register(this);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    public Store store() {
        return store;
    }

    /** Registers the endpoint for a path of WebService, e.g. "user/mobileLogin"; returns the one it replaces. */
    public Endpoint route(String path, Endpoint endpoint) {
        return routes.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        Object answer;
        int status = 200;
        try {
            Request request = new Request(exchange);
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                status = 404;
                answer = Envelope.fail(404, "no such endpoint: " + path);
            } else {
                synchronized (store) {
                    answer = endpoint.handle(request);
                }
            }
        } catch (RuntimeException e) {
            answer = Envelope.fail(500, String.valueOf(e.getMessage()));
        }
        Envelope envelope = answer instanceof Envelope ? (Envelope) answer : Envelope.ok(answer);
        byte[] body = gson.toJson(envelope.toMap()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The response envelope the app reads: {success, code, message, result}. */
    public static final class Envelope {
        final boolean success;
        final int code;
        final String message;
        final Object result;

        private Envelope(boolean success, int code, String message, Object result) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.result = result;
        }

        /** code 200: data in result. */
        public static Envelope ok(Object result) {
            return new Envelope(true, 200, "操作成功", result);
        }

        /** code 201: success with no data. */
        public static Envelope noData(String message) {
            return new Envelope(true, 201, message, null);
        }

        /** code 202: a message for the user. */
        public static Envelope tips(String message) {
            return new Envelope(true, 202, message, null);
        }

        public static Envelope fail(int code, String message) {
            return new Envelope(false, code, message, null);
        }

        /** The answer to a request without a valid token. */
        public static Envelope notLoggedIn() {
            return fail(401, "请先登录");
        }

        Map<String, Object> toMap() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("success", success);
            map.put("code", code);
            map.put("message", message);
            map.put("result", result);
            return map;
        }
    }

    /** A parsed request: query or form parameters, uploaded file parts and the caller's token. */
    public static final class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final String token;

        Request(HttpExchange exchange) throws IOException {
            token = exchange.getRequestHeaders().getFirst("X-Access-Token");
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int defaultValue) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, part.length() - 2);
                String name = attribute(headers, "name");
                if (name == null) {
                    continue;
                }
                if (attribute(headers, "filename") != null) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String headers, String name) {
            int at = headers.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = headers.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + name.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
