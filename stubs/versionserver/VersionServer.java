package versionserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the mod's version list server, on this machine: answers
 * GET /v2/project/highlightrender/version with a JSON array of {"version_number": …}, one for each
 * version it was started with, in that order; any other request gets 404.
 * Start: VersionServer PORT [VERSION…]
 */
public class VersionServer {
    public static final String PATH = "/v2/project/highlightrender/version";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Arrays.asList(args).subList(1, args.length));
        System.out.println("Version list at http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    public static HttpServer start(int port, List<String> versions) throws IOException {
        JsonArray list = new JsonArray();
        for (String version : versions) {
            JsonObject entry = new JsonObject();
            entry.addProperty("version_number", version);
            list.add(entry);
        }
        byte[] body = list.toString().getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals(PATH);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
