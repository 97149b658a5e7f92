// Replacement, on this machine, for the web services the app talks to (search, routing, nearby places,
// geocoding, place autocomplete, speed cameras, offline-map catalogue). Each service is a handler class
// beside this file that answers from the data files in stubs/server/data/. Tests and the start point the app's server settings
// at http://127.0.0.1:<port>/ (see README, "Settings").
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StubServer {
    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // one line per service: server.createContext("/path", new XHandler());
        server.createContext("/search", new SearchHandler());
        server.createContext("/api/interpreter", new SpeedCameraHandler());
        server.createContext(OfflineMapsHandler.PATH, new OfflineMapsHandler());
        server.createContext(RoutingHandler.PATH, new RoutingHandler());
        server.createContext(NearbyHandler.PATH, new NearbyHandler());
        server.createContext(DirectionsHandler.PATH, new DirectionsHandler());
        server.createContext(GeocodeHandler.PATH, new GeocodeHandler());
        server.createContext(AutocompleteHandler.PATH, new AutocompleteHandler());
        server.start();
        return new StubServer(server);
    }

    /** The base URL the app's settings take, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server at " + s.baseUrl());
    }
}
