package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which cannot be had: a plain HTTP server on 127.0.0.1 that
 * answers RetrofitApiService's paths from the data in stubs/server/data and the state that calls
 * create. Run alone: {@code java -cp ... server.StubServer [port]} (see the README).
 */
public class StubServer {
    private static final Gson GSON = new Gson();
    private final Map<String, Routes> paths = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    /** The areas whose paths the server answers: one line each. */
    static void modules(List<Routes> m) {
        m.add(new SignInRoutes());
        m.add(new TrainRoutes());
        m.add(new PlaneRoutes());
        m.add(new PersonalRoutes());
        m.add(new SpecialtyRoutes());
        m.add(new TerminiRoutes());
        m.add(new CateringRoutes());
        m.add(new LiveRoutes());
        m.add(new MainRoutes());
        m.add(new CommunityRoutes());
    }

    /** Starts on the port (0: a free one) and returns the base URL, e.g. http://127.0.0.1:8080/. */
    public String start(int port) throws IOException {
        List<Routes> m = new ArrayList<>();
        modules(m);
        for (Routes routes : m) {
            for (String path : routes.paths()) {
                if (paths.put(path, routes) != null) {
                    throw new IllegalStateException(path + " is answered twice");
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                answer(ex);
            }
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        String text;
        try {
            Request req = new Request(ex);
            Routes routes = paths.get(req.path);
            if (routes == null) {
                status = 404;
                text = "no such path: " + req.path;
            } else {
                synchronized (store) {
                    text = GSON.toJson(routes.answer(req.path, req, store));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            text = String.valueOf(e);
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        String url = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + url + " (run the app with -Dhuiqu.server=" + url + ")");
    }
}
