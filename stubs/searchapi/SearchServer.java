// Stands in for the image-search web API on this machine: answers searches from catalog.txt beside this file
// (one photo a line: colour, orientation h or v, photographer, words), serves each photo as a PNG of the asked
// size in its colour, and each photographer's page.
package searchapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class SearchServer {
    private static HttpServer server;
    private static List<String[]> catalog;
    /** The query string of the last search, as the server received it. */
    public static volatile String lastQuery;

    /** Starts the server on the loopback port, unless it already runs. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        catalog = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/searchapi/catalog.txt"))) {
            catalog.add(line.split(" "));
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return; // already served by another copy of this class in the same process
        }
        server.createContext("/api/", exchange -> search(exchange));
        server.createContext("/img", exchange -> image(exchange));
        server.createContext("/users/", exchange -> send(exchange, 200, "text/html",
                ("<h1>Photos by " + exchange.getRequestURI().getPath().substring(7) + "</h1>").getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void search(HttpExchange exchange) throws IOException {
        // Recording the raw query is this server's own addition; the real service exposes nothing
        // like it.
        lastQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = params(exchange);
        List<String> words = Arrays.asList(params.getOrDefault("q", "").toLowerCase().split("[+ ]+"));
        String orientation = params.getOrDefault("orientation", "all");
        List<Integer> matches = new ArrayList<>();
        for (int id = 0; id < catalog.size(); id++) {
            String[] entry = catalog.get(id);
            List<String> entryWords = Arrays.asList(entry).subList(3, entry.length);
            boolean wordsMatch = words.stream().allMatch(word -> word.isEmpty() || entryWords.contains(word));
            if (wordsMatch && (orientation.equals("all") || orientation.startsWith(entry[1]))) {
                matches.add(id);
            }
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(params.getOrDefault("per_page", "20"));
        int from = (page - 1) * perPage;
        if (page < 1 || (page > 1 && from >= matches.size())) {
            send(exchange, 400, "text/plain", "[ERROR 400] \"page\" is out of valid range.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Links point back at this server through the Host header the client sent, instead of at
        // the real service's image and page hosts.
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        StringBuilder json = new StringBuilder("{\"total\":").append(matches.size())
                .append(",\"totalHits\":").append(matches.size()).append(",\"hits\":[");
        for (int index = from; index < Math.min(from + perPage, matches.size()); index++) {
            int id = matches.get(index);
            String user = catalog.get(id)[2];
            json.append(index > from ? "," : "").append("{\"id\":").append(id)
                    .append(",\"imageURL\":\"").append(base).append("/img?id=").append(id)
                    .append("\",\"user\":\"").append(user)
                    .append("\",\"pageURL\":\"").append(base).append("/users/").append(user).append("\"}");
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        int width = Integer.parseInt(params.getOrDefault("w", "640"));
        int height = Integer.parseInt(params.getOrDefault("h", "480"));
        Color color = new Color(Integer.parseInt(catalog.get(Integer.parseInt(params.get("id")))[0], 16));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
