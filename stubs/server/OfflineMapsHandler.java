// Replacement, on this machine, for the offline map server C/MapManager reads (its setting
// "offline_maps"/"server_url", default https://maps.example.com/offline/): GET /offline/maps.json lists
// the maps and GET or HEAD /offline/<name>.zip serves a map's archive, honouring Range requests so the
// Aria downloader can pause and resume. The maps are the mapsforge files in stubs/server/data/offline_maps/
// (made by make_maps.py there).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Each file "<continent>_<region>.map" is one map, served as "<name>.zip" holding "<name>.map". The
 * catalogue is a JSON array, sorted by name, of {name, continent, countryCode (the region part, as
 * CountryRegionMap lists regions), size ("0.1MB": the archive's size in MB, one decimal, at least 0.1),
 * version (the map file's creation date, yyyy-MM-dd, read from its header), parts (1), url}.
 */
public class OfflineMapsHandler implements HttpHandler {
    public static final String PATH = "/offline/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** The folder of the map files. */
    public static Path mapsDir() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), "offline_maps");
    }

    private final Map<String, byte[]> archives = new TreeMap<>();
    private final Map<String, String> versions = new TreeMap<>();

    public OfflineMapsHandler() throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(mapsDir(), "*.map")) {
            for (Path file : files) {
                String fileName = file.getFileName().toString();
                String name = fileName.substring(0, fileName.length() - 4);
                byte[] map = Files.readAllBytes(file);
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (ZipOutputStream out = new ZipOutputStream(zip)) {
                    out.putNextEntry(new ZipEntry(fileName));
                    out.write(map);
                    out.closeEntry();
                }
                archives.put(name, zip.toByteArray());
                versions.put(name, creationDate(map));
            }
        }
    }

    /** The creation date in a mapsforge header: 8 bytes after magic (20), header size and version. */
    private static String creationDate(byte[] map) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ByteBuffer.wrap(map, 36, 8).getLong()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring(PATH.length());
        if (file.equals("maps.json")) {
            send(exchange, 200, "application/json", catalogue(exchange).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] archive = file.endsWith(".zip") ? archives.get(file.substring(0, file.length() - 4)) : null;
        if (archive == null) {
            send(exchange, 404, "text/plain", "no such map".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(exchange, 200, "application/zip", archive);
            return;
        }
        int from;
        int to;
        if (m.group(1).isEmpty()) {
            // "bytes=-n": the last n bytes
            from = Math.max(0, archive.length - Integer.parseInt(m.group(2)));
            to = archive.length - 1;
        } else {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? archive.length - 1 : Math.min(archive.length - 1, Integer.parseInt(m.group(2)));
        }
        if (from >= archive.length || from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + archive.length);
            send(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + archive.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(archive, from, part, 0, part.length);
        send(exchange, 206, "application/zip", part);
    }

    private String catalogue(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, byte[]> e : archives.entrySet()) {
            String name = e.getKey();
            int split = name.indexOf('_');
            JsonObject map = new JsonObject();
            map.addProperty("name", name);
            map.addProperty("continent", name.substring(0, split));
            map.addProperty("countryCode", name.substring(split + 1));
            map.addProperty("size", String.format(Locale.US, "%.1fMB",
                    Math.max(0.1, e.getValue().length / (1024.0 * 1024.0))));
            map.addProperty("version", versions.get(name));
            map.addProperty("parts", 1);
            map.addProperty("url", "http://" + host + PATH + name + ".zip");
            list.add(map);
        }
        return list.toString();
    }

    /** A HEAD request gets the headers (with the body's Content-Length) and no body. */
    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
