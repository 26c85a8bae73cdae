// A replacement of the push back end for local runs, on the library's default port: it keeps what
// the calls record in memory and prints each call. Start: java stubs/PushBackEnd.java
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;

public class PushBackEnd {
    // project token -> "devices", "debugDevices", "received <message id>" or "read <message id>" -> device id -> fields
    static final Map<String, Map<String, Map<String, String>>> projects = new HashMap<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(8089), 0);
        server.createContext("/", exchange -> {
            String call = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> form = new TreeMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) form.put(pair[0], URLDecoder.decode(pair[1], "UTF-8"));
            }
            int status = handle(call, form);
            System.out.println(call + " " + form + " -> " + status + "; " + projects.get(form.get("projectToken")));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    static int handle(String call, Map<String, String> form) {
        String token = form.get("projectToken"), device = form.get("deviceId");
        if (token == null || device == null) return 400;
        if (!call.matches("(add|remove)Device(Project|Debug)|setMessageRe(ceived|ad)")) return 404;
        String list = call.endsWith("DeviceProject") ? "devices" : call.endsWith("DeviceDebug") ? "debugDevices"
                : call.substring(10).toLowerCase() + " " + form.get("messageId");
        Map<String, String> devices = projects.computeIfAbsent(token, t -> new TreeMap<>()).computeIfAbsent(list, l -> new TreeMap<>());
        Map<String, String> sent = new TreeMap<>(form);
        sent.keySet().removeAll(List.of("projectToken", "deviceId"));
        if (call.startsWith("remove")) devices.remove(device); else devices.put(device, sent.toString());
        return 200;
    }
}
