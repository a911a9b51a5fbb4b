/*
 * Stand-in for the app's back end, which can't be had here: a small working server on the JDK's
 * HttpServer and Gson. It loads the seed data in backend/seed.json, keeps its state in memory and
 * answers every call of the app's RiverService (form posts) with {rtnCode, rtnMsg, responseData}.
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=backend.RiverServer
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Type;
import java.util.function.Function;

public class RiverServer {
    /** The port that the app's server_url setting names. */
    public static final int PORT = 8089;
    private static RiverServer running;
    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private final Gson gson = new Gson();
    private final HttpServer http;
    public State state;

    public static class State {
        public List<Map<String, Object>> users;
        public List<Map<String, Object>> rivers;
        public Map<String, List<Map<String, Object>>> points;
        public List<Map<String, Object>> patrols = new ArrayList<>();
        public List<Map<String, Object>> reports = new ArrayList<>();
        public List<Map<String, Object>> complaints = new ArrayList<>();
    }

    public static void main(String[] args) throws IOException {
        new RiverServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("river back end on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }

    /** Starts the server on PORT once in this JVM, and gives it its seed state again. */
    public static synchronized RiverServer startFresh() throws IOException {
        if (running == null) running = new RiverServer(PORT);
        running.reset();
        return running;
    }

    public RiverServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("login", this::login);
        route("modifyPwd", this::modifyPwd);
        route("reachList", this::reachList);
        route("checkPoints", f -> ok("查询成功", pointsOf(f.get("riverId"))));
        route("submitCheckPoints", this::submitCheckPoints);
        route("submitXunhe", this::submitXunhe);
        route("submitReport", f -> {
            addReport(gson.fromJson(f.get("report"), MAP));
            return ok("上报成功", null);
        });
        route("reportList", f -> ok("查询成功", select(state.reports, "userId", f.get("userId"))));
        route("tousuList", this::tousuList);
        route("tousuClaim", this::tousuClaim);
        route("tousuClose", f -> {
            Map<String, Object> t = find(state.complaints, "tousuNo", f.get("tousuNo"));
            if (t == null || !"处理中".equals(t.get("status"))) return fail("200001", "该投诉不在处理中");
            t.put("status", "已办结");
            t.put("result", f.get("result"));
            return ok("办结成功", null);
        });
        route("tousuSearch", this::tousuSearch);
        route("tousuRepeat", this::tousuRepeat);
        http.start();
    }

    public synchronized void reset() {
        state = gson.fromJson(new InputStreamReader(RiverServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), State.class);
    }

    private void route(String name, Function<Map<String, String>, Map<String, Object>> handler) {
        http.createContext("/" + name, ex -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = handler.apply(form);
            }
            byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = fail("000000", msg);
        reply.put("responseData", data);
        return reply;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("rtnCode", code);
        reply.put("rtnMsg", msg);
        return reply;
    }

    Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            if (value != null && value.equals(m.get(key))) return m;
        }
        return null;
    }

    private Map<String, Object> login(Map<String, String> f) {
        Map<String, Object> u = find(state.users, "account", f.get("account"));
        if (u == null || !u.get("password").equals(f.get("password"))) return fail("100001", "账号或密码错误");
        Map<String, Object> user = new LinkedHashMap<>(u);
        user.remove("account");
        user.remove("password");
        return ok("登录成功", user);
    }

    private Map<String, Object> modifyPwd(Map<String, String> f) {
        Map<String, Object> u = find(state.users, "userId", f.get("userId"));
        if (u == null) return fail("100002", "用户不存在");
        u.put("password", f.get("password"));
        return ok("修改成功", null);
    }

    private Map<String, Object> reachList(Map<String, String> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : state.rivers) {
            if (r.get("townCode").equals(f.get("townCode"))) {
                Map<String, Object> river = new LinkedHashMap<>(r);
                river.put("pointCount", String.valueOf(pointsOf((String) r.get("riverBaseinfoId")).size()));
                list.add(river);
            }
        }
        return ok("查询成功", list);
    }

    private List<Map<String, Object>> pointsOf(String riverId) {
        List<Map<String, Object>> list = state.points.get(riverId);
        return list != null ? list : new ArrayList<>();
    }

    private Map<String, Object> submitCheckPoints(Map<String, String> f) {
        if (find(state.rivers, "riverBaseinfoId", f.get("riverId")) == null) return fail("100003", "河道不存在");
        List<Map<String, Object>> points = gson.fromJson(f.get("points"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        state.points.put(f.get("riverId"), points);
        return ok("提交成功", null);
    }

    List<Map<String, Object>> select(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (value != null && value.equals(m.get(key))) out.add(m);
        }
        return out;
    }

    /** Stores a report of the user, numbered, waiting to be handled. */
    private void addReport(Map<String, Object> report) {
        report.put("reportNo", String.format("JB%04d", state.reports.size() + 1));
        report.put("status", "待处理");
        state.reports.add(report);
    }

    private Map<String, Object> submitXunhe(Map<String, String> f) {
        Map<String, Object> patrol = gson.fromJson(f.get("xunhe"), MAP);
        if (find(state.users, "userId", patrol.get("userId")) == null) return fail("100002", "用户不存在");
        patrol.put("xunheNo", String.format("XH%04d", state.patrols.size() + 1));
        state.patrols.add(patrol);
        Object reports = patrol.get("reports");
        if (reports instanceof String && !((String) reports).isEmpty()) {
            List<Map<String, Object>> list = gson.fromJson((String) reports, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> r : list) addReport(r);
        }
        return ok("提交成功", null);
    }

    private Map<String, Object> tousuList(Map<String, String> f) {
        boolean handled = Boolean.parseBoolean(f.get("handled"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : select(state.complaints, "townCode", f.get("townCode"))) {
            boolean done = "已办结".equals(t.get("status")) || "重复投诉".equals(t.get("status"));
            if (done == handled) out.add(t);
        }
        return ok("查询成功", out);
    }

    private Map<String, Object> tousuClaim(Map<String, String> f) {
        Map<String, Object> t = find(state.complaints, "tousuNo", f.get("tousuNo"));
        if (t == null || !"待认领".equals(t.get("status"))) return fail("200002", "该投诉已被认领");
        t.put("status", "处理中");
        t.put("userId", f.get("userId"));
        t.put("riverId", f.get("riverId"));
        t.put("riverName", f.get("riverName"));
        t.put("type", f.get("type"));
        return ok("认领成功", null);
    }

    private Map<String, Object> tousuSearch(Map<String, String> f) {
        String keyword = f.get("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : select(state.complaints, "townCode", f.get("townCode"))) {
            if (!t.get("tousuNo").equals(f.get("tousuNo"))
                    && (((String) t.get("tousuNo")).contains(keyword) || ((String) t.get("content")).contains(keyword))) {
                out.add(t);
            }
        }
        return ok("查询成功", out);
    }

    private Map<String, Object> tousuRepeat(Map<String, String> f) {
        Map<String, Object> t = find(state.complaints, "tousuNo", f.get("tousuNo"));
        Map<String, Object> earlier = find(state.complaints, "tousuNo", f.get("repeatNo"));
        if (t == null || earlier == null || t == earlier) return fail("200003", "投诉不存在");
        t.put("status", "重复投诉");
        t.put("repeatOf", f.get("repeatNo"));
        return ok("已标记为重复投诉", null);
    }
}
