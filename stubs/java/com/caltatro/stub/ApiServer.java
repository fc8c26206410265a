// Stand-in for the app's REST API server and its upload (file) server, which can't be had here: one JDK
// HttpServer on this machine's loopback serves the API under /logistics/ (RxHttp BASE_URL, the paths of
// SyncServerService), the upload server under /file/ (UPLOAD_API_URL: api/local/uploads, multipart) and the
// kept files at GET /file/files/<name> (also for RxDown). State: ApiStore, seeded from stubs/seed.json.
// Run: java com.caltatro.stub.ApiServer [port] (default 8080); it prints the two base URLs.
package com.caltatro.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer http;
    private final ApiStore store;

    private ApiServer(HttpServer http, ApiStore store) {
        this.http = http;
        this.store = store;
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/seed.json"));
    }

    public static ApiServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, new ApiStore(seed));
        http.createContext("/logistics/", ex -> server.serve(ex, true));
        http.createContext("/file/", ex -> server.serve(ex, false));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = "http://" + server.http.getAddress().getAddress().getHostAddress() + ":" + server.port();
        System.out.println("logistics.api.url=" + base + "/logistics/");
        System.out.println("logistics.upload.url=" + base + "/file/");
    }

    private void serve(HttpExchange ex, boolean api) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(api ? "/logistics/".length() : "/file/".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (api) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JSONObject form = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
                send(ex, 200, "application/json;charset=UTF-8", json(store.dispatch(path, ex.getRequestHeaders().getFirst("token"), form)));
            } else if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                String name = URLDecoder.decode(path.substring("files/".length()), "UTF-8");
                byte[] bytes = store.file(name);
                if (bytes == null) {
                    send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(name);
                    send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                }
            } else if (path.equals("api/local/uploads")) {
                send(ex, 200, "application/json;charset=UTF-8", json(upload(ex, body)));
            } else {
                send(ex, 404, "application/json;charset=UTF-8", json(ApiStore.envelope(404, "接口不存在", null)));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=UTF-8", json(ApiStore.envelope(500, String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    /** Keeps every part of a multipart body and answers {code, msg, url: [absolute urls], data}. */
    private JSONObject upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return ApiStore.envelope(500, "需要 multipart/form-data", null);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + port();
        JSONArray urls = new JSONArray();
        for (Object[] part : parts(body, type.substring(at + "boundary=".length()).replace("\"", "").trim())) {
            urls.add("http://" + host + "/file/files/" + store.putFile((String) part[0], (byte[]) part[1]));
        }
        if (urls.isEmpty()) return ApiStore.envelope(500, "没有上传文件", null);
        JSONObject reply = ApiStore.envelope(0, "success", urls);
        reply.put("url", urls);
        return reply;
    }

    /** The parts of a multipart body as {file name, bytes}. */
    private static List<Object[]> parts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Object[]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // 结尾分隔符
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher m = FILENAME.matcher(headers);
            Matcher n = NAME.matcher(headers);
            String name = m.find() ? m.group(1) : n.find() ? n.group(1) : "file";
            parts.add(new Object[]{name.isEmpty() ? "file" : name, Arrays.copyOfRange(body, headersEnd + blank.length, next - 2)});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] json(JSONObject o) {
        return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
