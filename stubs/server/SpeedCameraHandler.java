// Replacement for the OSM data server (Overpass API, GET /api/interpreter?data=<query>) the speed-camera
// radar asks: answers a query with a bounding box "(south,west,north,east)" with the OSM XML of the
// speed-camera nodes (highway=speed_camera) inside that box, the ways they stand on and those ways'
// nodes, taken from stubs/server/data/speed_cameras.osm.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the first "(south,west,north,east)" group in the decoded data parameter and returns, as
 * OSM XML, each way that has a speed-camera node inside that box, together with all of that way's
 * nodes. Camera nodes that stand on no way are left out. The data file is parsed again on every
 * request. Unlike the Overpass API, which evaluates the whole Overpass QL query, this stub ignores
 * every other part of the query, including its filters and output statements, so the response
 * always has the same shape.
 */
public class SpeedCameraHandler implements HttpHandler {
    private static final Pattern BOX = Pattern.compile(
            "\\((-?[0-9.]+),(-?[0-9.]+),(-?[0-9.]+),(-?[0-9.]+)\\)");

    public static Path dataFile() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), "speed_cameras.osm");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String data = null;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.startsWith("data=")) {
                        data = URLDecoder.decode(pair.substring(5), "UTF-8");
                    }
                }
            }
            // Only the first box in the query is used, and a query that names none gets 400 rather
            // than being evaluated.
            Matcher m = data == null ? null : BOX.matcher(data);
            if (m == null || !m.find()) {
                send(exchange, 400, "a bounding box (south,west,north,east) is required");
                return;
            }
            double south = Double.parseDouble(m.group(1));
            double west = Double.parseDouble(m.group(2));
            double north = Double.parseDouble(m.group(3));
            double east = Double.parseDouble(m.group(4));
            send(exchange, 200, camerasIn(south, west, north, east));
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    /** OSM XML of the cameras inside the box, the ways that hold them and those ways' nodes. */
    public static String camerasIn(double south, double west, double north, double east) throws Exception {
        Document doc;
        try (InputStream in = Files.newInputStream(dataFile())) {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        Map<String, Element> nodes = new LinkedHashMap<>();
        Set<String> camerasInBox = new HashSet<>();
        NodeList nodeList = doc.getElementsByTagName("node");
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element node = (Element) nodeList.item(i);
            nodes.put(node.getAttribute("id"), node);
            double lat = Double.parseDouble(node.getAttribute("lat"));
            double lon = Double.parseDouble(node.getAttribute("lon"));
            if (isCamera(node) && lat >= south && lat <= north && lon >= west && lon <= east) {
                camerasInBox.add(node.getAttribute("id"));
            }
        }
        List<Element> ways = new ArrayList<>();
        Set<String> wayNodes = new HashSet<>();
        NodeList wayList = doc.getElementsByTagName("way");
        for (int i = 0; i < wayList.getLength(); i++) {
            Element way = (Element) wayList.item(i);
            List<String> refs = new ArrayList<>();
            NodeList nds = way.getElementsByTagName("nd");
            for (int j = 0; j < nds.getLength(); j++) {
                refs.add(((Element) nds.item(j)).getAttribute("ref"));
            }
            for (String ref : refs) {
                if (camerasInBox.contains(ref)) {
                    ways.add(way);
                    wayNodes.addAll(refs);
                    break;
                }
            }
        }
        StringBuilder out = new StringBuilder();
        out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<osm version=\"0.6\" generator=\"stub server\">\n");
        for (Map.Entry<String, Element> entry : nodes.entrySet()) {
            if (!wayNodes.contains(entry.getKey())) {
                continue;
            }
            Element node = entry.getValue();
            out.append("  <node id=\"").append(escape(node.getAttribute("id")))
                    .append("\" lat=\"").append(escape(node.getAttribute("lat")))
                    .append("\" lon=\"").append(escape(node.getAttribute("lon"))).append("\">\n");
            appendTags(out, node);
            out.append("  </node>\n");
        }
        for (Element way : ways) {
            out.append("  <way id=\"").append(escape(way.getAttribute("id"))).append("\">\n");
            NodeList nds = way.getElementsByTagName("nd");
            for (int j = 0; j < nds.getLength(); j++) {
                out.append("    <nd ref=\"").append(escape(((Element) nds.item(j)).getAttribute("ref"))).append("\"/>\n");
            }
            appendTags(out, way);
            out.append("  </way>\n");
        }
        out.append("</osm>\n");
        return out.toString();
    }

    private static boolean isCamera(Element node) {
        NodeList tags = node.getElementsByTagName("tag");
        for (int i = 0; i < tags.getLength(); i++) {
            Element tag = (Element) tags.item(i);
            if ("highway".equals(tag.getAttribute("k")) && "speed_camera".equals(tag.getAttribute("v"))) {
                return true;
            }
        }
        return false;
    }

    private static void appendTags(StringBuilder out, Element element) {
        NodeList tags = element.getElementsByTagName("tag");
        for (int i = 0; i < tags.getLength(); i++) {
            Element tag = (Element) tags.item(i);
            out.append("    <tag k=\"").append(escape(tag.getAttribute("k")))
                    .append("\" v=\"").append(escape(tag.getAttribute("v"))).append("\"/>\n");
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/osm3s+xml; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
