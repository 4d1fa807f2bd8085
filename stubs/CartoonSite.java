// Stand-in for the cartoon website that the app reads: the JDK's own HTTP server, serving the
// cartoons of a plain data file (see cartoons.txt) as the pages the app parses. Run it as
//   java stubs/CartoonSite.java stubs/cartoons.txt [port]      (port 8080 by default)
// No video data is served: a player page holds the episode's video element alone.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class CartoonSite {
    static final int PAGE_SIZE = 10;

    static class Cartoon {
        String name, type, imdb, slug;
        List<String> genres;
        List<String[]> episodes = new ArrayList<>();
    }

    static final List<Cartoon> cartoons = new ArrayList<>();
    static byte[] thumbnail;

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[0]);
        for (String line : Files.readAllLines(data)) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] fields = line.trim().split("\\|", -1);
            if (Character.isWhitespace(line.charAt(0))) {
                cartoons.get(cartoons.size() - 1).episodes.add(fields);
                continue;
            }
            Cartoon cartoon = new Cartoon();
            cartoon.name = fields[0];
            cartoon.type = fields[1];
            cartoon.imdb = fields[2];
            cartoon.genres = Arrays.asList(fields[3].split(","));
            cartoon.slug = fields[0].toLowerCase().replaceAll("[^a-z0-9]+", "-");
            cartoons.add(cartoon);
        }
        thumbnail = Files.readAllBytes(data.resolveSibling("thumbnail.png"));
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", CartoonSite::handle);
        server.start();
        System.out.println("Cartoon site stand-in on http://localhost:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getRawQuery();
        String param = query == null ? "" : URLDecoder.decode(query.replaceFirst("^[^=]*=", ""), "UTF-8");
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        try {
            if (path.length == 0) {
                body = list(cartoon -> true);
            } else if (path.length == 2 && path[1].equals("search")) {
                body = list(cartoon -> cartoon.name.toLowerCase().contains(param.toLowerCase()));
            } else if (path.length == 3 && path[1].equals("genre")) {
                body = list(cartoon -> cartoon.genres.contains(path[2]));
            } else if (path.length == 3 && path[1].equals("anime")) {
                body = episodes(find(path[2]), param.isEmpty() ? 1 : Integer.parseInt(param));
            } else if (path.length == 4 && path[1].equals("episode")) {
                String[] episode = find(path[2]).episodes.get(Integer.parseInt(path[3]) - 1);
                body = page(episode[0], "<iframe src=\"/player/" + path[2] + "/" + path[3] + "\"></iframe>");
            } else if (path.length == 4 && path[1].equals("player")) {
                String[] episode = find(path[2]).episodes.get(Integer.parseInt(path[3]) - 1);
                body = page(episode[0], "<video controls></video>");
            } else if (path.length == 2 && path[1].equals("thumbnail.png")) {
                body = thumbnail;
                type = "image/png";
            }
        } catch (RuntimeException unknown) {
            // an unknown cartoon, episode or page: not found
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static Cartoon find(String slug) {
        return cartoons.stream().filter(cartoon -> cartoon.slug.equals(slug)).findFirst().get();
    }

    /** Each cartoon that passes the filter, with its name, type, imdb, thumbnail and link. */
    static byte[] list(Predicate<Cartoon> filter) {
        StringBuilder html = new StringBuilder();
        for (Cartoon cartoon : cartoons) {
            if (filter.test(cartoon))
                html.append("<div class=\"anime\"><a href=\"/anime/").append(cartoon.slug)
                        .append("\"><img src=\"/thumbnail.png\"><span class=\"name\">").append(escape(cartoon.name))
                        .append("</span></a> <span class=\"type\">").append(escape(cartoon.type))
                        .append("</span> <span class=\"imdb\">").append(escape(cartoon.imdb)).append("</span></div>\n");
        }
        return page("Cartoons", html.toString());
    }

    /** The episodes of one page, ten a page, with a link to every page and the current one marked. */
    static byte[] episodes(Cartoon cartoon, int number) {
        int pages = Math.max(1, (cartoon.episodes.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (number < 1 || number > pages)
            throw new IndexOutOfBoundsException("page " + number);
        StringBuilder html = new StringBuilder();
        for (int i = (number - 1) * PAGE_SIZE; i < Math.min(number * PAGE_SIZE, cartoon.episodes.size()); i++) {
            String[] episode = cartoon.episodes.get(i);
            html.append("<div class=\"episode\"><a href=\"/episode/").append(cartoon.slug).append("/").append(i + 1)
                    .append("\">").append(escape(episode[0])).append("</a> <span class=\"date\">")
                    .append(escape(episode[1])).append("</span></div>\n");
        }
        html.append("<div class=\"pages\">");
        for (int i = 1; i <= pages; i++) {
            html.append("<a href=\"/anime/").append(cartoon.slug).append("?page=").append(i)
                    .append(i == number ? "\" class=\"current\">" : "\">").append(i).append("</a> ");
        }
        return page(cartoon.name, html.append("</div>").toString());
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                + "</h1>\n" + body + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
