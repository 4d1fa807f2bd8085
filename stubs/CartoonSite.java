// Stand-in for the cartoon website that the app reads: the JDK's own HTTP server, serving the
// cartoons of a plain data file (cartoons.txt) as the site's pages. No video data is served.
// Run: java stubs/CartoonSite.java stubs/cartoons.txt [port]      (port 8080 by default)

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Builds every page except search once at startup and keeps it in a map keyed by path plus raw
 * query. An unindented data line starts a cartoon, split on "|" into name, type, rating and
 * comma-separated genres, and adds its card to the home page and to each genre page. An indented
 * line adds an episode, with title and date, to the latest cartoon. Episode lists are paged ten to
 * a page. The handler matches the exact path and query, filters search results by a
 * case-insensitive substring of the name, gives every card the same thumbnail, and answers
 * anything else with 404.
 */
public class CartoonSite {
    static class Cartoon {
        String name, html, slug;
        List<String> episodes = new ArrayList<>();
    }

    static final List<Cartoon> cartoons = new ArrayList<>();
    /** Every page but a search, by path and query. */
    static final Map<String, String> pages = new HashMap<>();
    static byte[] thumbnail;

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[0]);
        Cartoon cartoon = null;
        for (String line : Files.readAllLines(data)) {
            String[] fields = line.trim().split("\\|", -1);
            if (line.isBlank() || line.startsWith("#"))
                continue;
            if (Character.isWhitespace(line.charAt(0))) {
                String path = cartoon.slug + "/" + (cartoon.episodes.size() + 1);
                cartoon.episodes.add("<a href=\"/episode/" + path + "\">" + fields[0] + "</a> <span class=\"date\">" + fields[1] + "</span>");
                pages.put("/episode/" + path, "<iframe src=\"/player/" + path + "\"></iframe>");
                pages.put("/player/" + path, "<video controls></video>");
                continue;
            }
            cartoon = new Cartoon();
            cartoon.name = fields[0];
            cartoon.slug = fields[0].toLowerCase().replaceAll("[^a-z0-9]+", "-");
            cartoon.html = "<div class=\"anime\"><a href=\"/anime/" + cartoon.slug + "\"><img src=\"/thumbnail.png\"><span class=\"name\">"
                    + fields[0] + "</span></a> <span class=\"type\">" + fields[1] + "</span> <span class=\"imdb\">" + fields[2] + "</span></div>\n";
            cartoons.add(cartoon);
            pages.merge("/", cartoon.html, String::concat);
            for (String genre : fields[3].split(","))
                pages.merge("/genre/" + genre, cartoon.html, String::concat);
        }
        for (Cartoon each : cartoons) {
            // ten episodes a page, with a link to every page and the current one marked
            int count = Math.max(1, (each.episodes.size() + 9) / 10);
            for (int number = 1; number <= count; number++) {
                String html = "";
                for (String episode : each.episodes.subList((number - 1) * 10, Math.min(number * 10, each.episodes.size())))
                    html += "<div class=\"episode\">" + episode + "</div>\n";
                html += "<div class=\"pages\">";
                for (int i = 1; i <= count; i++)
                    html += "<a href=\"/anime/" + each.slug + "?page=" + i + (i == number ? "\" class=\"current\">" : "\">") + i + "</a> ";
                pages.put("/anime/" + each.slug + "?page=" + number, html + "</div>");
            }
            pages.put("/anime/" + each.slug, pages.get("/anime/" + each.slug + "?page=1"));
        }
        thumbnail = Files.readAllBytes(data.resolveSibling("thumbnail.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress(args.length > 1 ? Integer.parseInt(args[1]) : 8080), 0);
        server.createContext("/", CartoonSite::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        String html = pages.get(path);
        if (uri.getPath().equals("/search")) {
            String keyword = URLDecoder.decode(path.replaceFirst("^/search\\??(keyword=)?", ""), "UTF-8").toLowerCase();
            html = "";
            for (Cartoon cartoon : cartoons)
                if (cartoon.name.toLowerCase().contains(keyword))
                    html += cartoon.html;
        }
        byte[] body = uri.getPath().equals("/thumbnail.png") ? thumbnail
                : html == null ? null : ("<!DOCTYPE html><html><body>" + html + "</body></html>").getBytes("UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null)
            exchange.getResponseBody().write(body);
        exchange.close();
    }
}
