// Stand-in for the LTC backend that ApiService talks to, which can't be had here. A small HTTP
// server on the JDK's own com.sun.net.httpserver that computes every reply from ltc-data.json and
// the request: logins hand out tokens, lists are filtered by type and tab, and approve, reject and
// goods received move a request on to its next status. Run it alone with
// `java ltcbackend.LtcBackend [port]`, or start it in-process from tests on a free port.
package ltcbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LtcBackend {
    /** A list row's key, then the request header key it is read from. */
    private static final String[][] ROW_KEYS = {
            {"ID", "ID"}, {"TrxID", "ReqID"}, {"TrxCompany", "CompanyID"}, {"TrxDeskripsi", "Deskripsi"},
            {"TrxPR", "SAPPR"}, {"TrxPO", "SAPPO"}, {"TrxSalesOrder", "SalesOrderNo"},
            {"TrxDO", "DeliveryOrderNo"}, {"TrxReqStatus", "ReqStatus"}, {"TrxCreatedBy", "CreatedBy"},
            {"TrxCreatedDate", "CreatedDate"}, {"TrxDeliveryDate", "DeliveryDate"}};

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final HttpServer server;

    public LtcBackend(int port) throws IOException {
        this(port, defaultData());
    }

    /** Serves the given data, shaped as ltc-data.json, instead of that file. */
    public LtcBackend(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonObject defaultData() throws IOException {
        try (Reader reader = new InputStreamReader(
                LtcBackend.class.getResourceAsStream("/ltc-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        LtcBackend backend = new LtcBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LTC backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : null;
        if (path.equals("/ribots")) {
            send(exchange, 200, data.get("ribots"));
            return;
        }
        if (path.equals("/auth/login")) {
            send(exchange, 200, login(body));
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (!path.matches("/(transaction/(pembelian|pembelianDetail|barangDiterima)|master/parameter|approval/submit)")) {
            send(exchange, 404, reply("404", "Tidak ada layanan " + path, JsonNull.INSTANCE));
            return;
        }
        if (!sessions.containsKey(exchange.getRequestHeaders().getFirst("Authentication"))) {
            send(exchange, 401, reply("401", "Token tidak dikenal", JsonNull.INSTANCE));
            return;
        }
        JsonObject reply;
        if (path.equals("/transaction/pembelian")) reply = list(body);
        else if (path.equals("/transaction/pembelianDetail")) reply = detail(param(query, "reqID"));
        else if (path.equals("/master/parameter")) reply = parameters(param(query, "types"));
        else if (path.equals("/transaction/barangDiterima")) reply = move(body.get("ReqID").getAsString(), "receive", body);
        else reply = move(body.get("ReqID").getAsString(), body.get("NextPhase").getAsString(), body);
        send(exchange, 200, reply);
    }

    private JsonObject login(JsonObject body) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").equals(body.get("username")) && user.get("password").equals(body.get("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject login = new JsonObject();
                login.addProperty("token", token);
                for (String key : new String[]{"email", "username", "role"}) login.add(key, user.get(key));
                return reply("0", "Login berhasil", login);
            }
        }
        return reply("F", "Username atau password salah", JsonNull.INSTANCE);
    }

    private JsonObject list(JsonObject body) {
        JsonObject tabs = data.getAsJsonObject("tabs").getAsJsonObject(body.get("type").getAsString());
        JsonArray statuses = tabs == null ? null : tabs.getAsJsonArray(body.get("status").getAsString());
        String reqId = body.get("reqID").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("requests")) {
            JsonObject request = element.getAsJsonObject();
            if (statuses != null && statuses.contains(request.get("ReqStatus"))
                    && (reqId.equals("*") || reqId.equals(request.get("ReqID").getAsString()))) {
                JsonObject row = new JsonObject();
                for (String[] key : ROW_KEYS) row.add(key[0], request.get(key[1]));
                rows.add(row);
            }
        }
        return rows.size() == 0 ? reply("01", "Data tidak ditemukan", rows) : reply("00", "OK", rows);
    }

    private JsonObject detail(String reqId) {
        JsonObject request = find(reqId);
        if (request == null) return reply("01", "Transaksi " + reqId + " tidak ditemukan", JsonNull.INSTANCE);
        JsonObject header = request.deepCopy();
        header.remove("items");
        JsonArray items = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("PembelianID", reqId);
            item.addProperty("PembelianItemTotal",
                    Integer.parseInt(item.get("PembelianItemQty").getAsString()) * item.get("PembelianItemPrice").getAsInt());
            items.add(item);
        }
        JsonObject detail = new JsonObject();
        detail.add("headerData", header);
        detail.add("detailData", items);
        return reply("00", "OK", detail);
    }

    private JsonObject parameters(String type) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("parameters")) {
            if (element.getAsJsonObject().get("TYPE").getAsString().equals(type)) found.add(element);
        }
        return found.size() == 0 ? reply("01", "Parameter " + type + " tidak ditemukan", found) : reply("00", "OK", found);
    }

    /** Moves a request along the action's transition from its current status, keeping the body. */
    private JsonObject move(String reqId, String action, JsonObject body) {
        JsonObject request = find(reqId);
        JsonObject transitions = data.getAsJsonObject("transitions").getAsJsonObject(action);
        JsonElement next = request == null || transitions == null ? null : transitions.get(request.get("ReqStatus").getAsString());
        if (next == null) return reply("01", "Transaksi " + reqId + " tidak dapat diproses", JsonNull.INSTANCE);
        request.add("ReqStatus", next);
        request.add(action, body);
        if (body.has("Catatan")) request.add("Approval", body.get("Catatan"));
        return reply("00", data.getAsJsonObject("messages").get(action).getAsString() + " " + reqId, new JsonPrimitive(reqId));
    }

    private JsonObject find(String reqId) {
        for (JsonElement element : data.getAsJsonArray("requests")) {
            if (element.getAsJsonObject().get("ReqID").getAsString().equals(reqId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject reply(String code, String message, JsonElement responseData) {
        JsonObject reply = new JsonObject();
        reply.addProperty("acknowledge", code.equals("0") || code.equals("00"));
        reply.addProperty("responseCode", code);
        reply.addProperty("responseMessage", message);
        reply.add("responseData", responseData);
        return reply;
    }

    private static String param(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) return URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        return "";
    }

    private void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
