/*
 * Holds one lazily created instance that sets up a map view for an offline map file. loadMap needs
 * mapView and mapName to be set first. It adds a gesture layer, opens the file named mapName plus
 * ".map" in the given directory as a tile source, parses the bundled render theme and applies it
 * to the first WorkerPool layer, then appends building, label and two LayerGroup layers. It then
 * centers the viewport on the file's bounding box and clamps the position, and one second later
 * animates to a larger scale. mapFileInfo, primaryLayer and secondaryLayer keep the results for
 * other code.
 */
package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.oscim.android.MapView;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MapInitializer {

    public static MapInitializer instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MapInitializer getInstance() {
        if (instance == null) {
            instance = new MapInitializer();
        }
        return instance;
    }

    public MapInitializer() {
        new ObjectPool(10, false);
        themeResId = R.drawable.ic_common_current;
    }

    public MapView mapView;
    public int themeResId;
    public MapViewPosition mapPosition = new MapViewPosition();


    /**
     * Base name of the map file without extension; loadMap also uses it to pick the per-region
     * center correction.
     */
    public String mapName;
    public LayerGroup<LayerItem> primaryLayer;
    public LayerGroup<LayerItem> secondaryLayer;

    public MapFileInfo mapFileInfo;

    public void loadMap(File temp) {
        HostView gestureMap = mapView.d;
        gestureMap.layers.add(new GestureLayer(gestureMap));

        mapFileInfo = new MapFileInfo();

        // For example, mapName "asia_indonesia" and directory d give d/asia_indonesia.map; a null
        // mapName yields "null.map".
        String mapFilePath = new File(temp, mapName + ".map").getAbsolutePath();

        mapFileInfo.options.put("file", mapFilePath);

        File temPppp = new File(mapFilePath);
        if (temPppp.exists() && temPppp.isFile()) {
            temPppp.canRead();
        }

        // Create the tile layer and open the map file as its tile source.
        HostView tileMap = mapView.d;
        MapFileInfo fileSource = mapFileInfo;
        MapFileTileLayer tileLayer = new MapFileTileLayer(tileMap);
        tileLayer.setReady(true);
        // Pending tasks are cleared and any previous source is closed before a new source is
        // attached.
        tileLayer.taskQueue.executor.clear();
        TileDataSource previousSource = tileLayer.tileSource;
        if (previousSource != null) {
            previousSource.close();
            tileLayer.tileSource = null;
        }
        TileDataSource.OpenResult openResult;
        if (!fileSource.options.containsKey("file")) {
            openResult = new TileDataSource.OpenResult("no map file set");
        } else {
            try {
                // The checks run in order: exists, is a regular file, is readable. The first
                // failure becomes an OpenResult carrying its message, and nothing is opened.
                File mapFile = new File(fileSource.options.get("file"));
                if (!mapFile.exists()) {
                    openResult = new TileDataSource.OpenResult("file does not exist: " + mapFile);
                } else if (!mapFile.isFile()) {
                    openResult = new TileDataSource.OpenResult("not a file: " + mapFile);
                } else if (!mapFile.canRead()) {
                    openResult = new TileDataSource.OpenResult("cannot read file: " + mapFile);
                } else {
                    // After a successful header read the file stays open in inputFile; a failed
                    // read or an IOException closes it through fileSource.close().
                    long length = (fileSource.inputFile = new RandomAccessFile(mapFile, "r")).length();
                    FileReadBuffer readBuffer = new FileReadBuffer(fileSource.inputFile);
                    openResult = (fileSource.mapFileHeader = new MapFileHeader()).readHeader(readBuffer, length);
                    if (!openResult.success) {
                        fileSource.close();
                    } else {
                        fileSource.fileInfo = fileSource.mapFileHeader.fileInfo;
                        fileSource.file = mapFile;
                        // Index cache over the open file, created with a size argument of 64.
                        fileSource.indexCache = new IndexCache(fileSource.inputFile, 64);
                        MapFileInfo.LOG.debug("File version: " + fileSource.fileInfo.fileVersion);
                        openResult = TileDataSource.OpenResult.SUCCESS;
                    }
                }
            } catch (IOException e) {
                MapFileInfo.LOG.error(e.getMessage());
                fileSource.close();
                openResult = new TileDataSource.OpenResult(e.getMessage());
            }
        }
        // Success is tested by identity with the shared SUCCESS constant. On failure the message
        // is only logged, and the tile layer is still added below with no tile source.
        if (openResult != TileDataSource.OpenResult.SUCCESS) {
            WorkerPool.LOG.debug(openResult.errorMessage);
        } else {
            tileLayer.tileSource = fileSource;
            TaskQueue taskQueue = tileLayer.taskQueue;
            int zoomMin = fileSource.zoomMin;
            int zoomMax = fileSource.zoomMax;
            taskQueue.zoomMin = zoomMin;
            taskQueue.zoomMax = zoomMax;
            TileWorker[] workers = tileLayer.workers;
            int workerCount = workers.length;
            // Each worker gets its own CachingDataSource over a new MapDatabase, and all of them
            // share fileSource.tileCache. The worker's previous reader is disposed first. If
            // creating the source throws, that worker is left with a null data source.
            for (int i = 0; i < workerCount; i++) {
                VectorTileWorker worker = (VectorTileWorker) workers[i];
                CachingDataSource dataSource;
                try {
                    dataSource = new CachingDataSource(new MapDatabase(fileSource), fileSource.tileCache);
                } catch (IOException e) {
                    MapFileInfo.LOG.debug(e.getMessage());
                    dataSource = null;
                }
                TileDataReader previousReader = worker.dataSource;
                if (previousReader != null) {
                    previousReader.dispose();
                }
                worker.dataSource = dataSource;
            }
            tileLayer.host.clearMap();
            tileLayer.reload();
        }
        // Inserted at index 1 rather than appended, so it comes before every layer this method
        // appends later.
        tileMap.layers.add(1, tileLayer);

        RenderThemeHandler themeHandler = new RenderThemeHandler(ThemeType.OSMARENDER, null);

        // The stream is closed by try-with-resources; any parse or I/O failure is rethrown as a
        // ThemeException carrying only the message.
        try (InputStream xmlThemeAsStream = AssetLoader.instance.open("vtm/osmarender.xml")) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();

            xmlReader.setContentHandler(themeHandler);
            xmlReader.parse(new InputSource(xmlThemeAsStream));

        } catch (Exception e) {
            throw new ResourceTracker.ThemeException(e.getMessage());
        }

        LabelStyler theme = themeHandler.theme;

        if (theme != null) {
            // Each rule's text size is scaled by baseTextScale times the screen scale and the text
            // scale; for example, 1.0, 2.0 and 1.5 give 3.0.
            float scale = AppData.getScaleFactor() * AppData.textScale;
            RenderRule[] rules = theme.rules;
            for (RenderRule tt : rules) tt.scaleTextSize(theme.baseTextScale * scale);
        }
        if (theme == null) throw new IllegalArgumentException("Theme cannot be null.");

        boolean ok = false;
        // Only the first WorkerPool in the layer list receives the theme, and the loop breaks
        // after it. If there is none, an error is logged and IllegalStateException is thrown after
        // the tile layer has already been added.
        for (DrawableLayer l : mapView.d.layers) {
            if (!(l instanceof WorkerPool)) continue;
            WorkerPool r = (WorkerPool) l;
            r.setReady(true);
            r.taskQueue.executor.clear();
            r.keyMapper = theme;
            LayerRenderer renderer = (LayerRenderer) r.renderer;
            int themeId = theme.id;
            synchronized (renderer) {
                renderer.themeId = themeId;
            }
            r.reload();
            ok = true;
            break;
        }
        if (!ok) {
            HostView.LOG.error("No vector layers set");
            throw new IllegalStateException();
        }

        BufferPool.init(theme.id);
        mapView.d.clearMap();

        // The building and label layers both read from the tile layer created above.
        mapView.d.layers.add(new BuildingLayer(mapView.d, tileLayer));
        mapView.d.layers.add(new LabelLayer(mapView.d, tileLayer));

        // Two empty layer groups are appended last and kept in fields so other code can add items
        // to them.
        primaryLayer = new LayerGroup<>(mapView.d, null);
        mapView.d.layers.add(primaryLayer);

        secondaryLayer = new LayerGroup<>(mapView.d, null);
        mapView.d.layers.add(secondaryLayer);

        // Per-region corrections applied to the center of the map file.
        double latitudeAdjustment = 0.0;
        double longitudeAdjustment = 0.0;
        // The offsets are added in degrees to the center; for example, "asia_indonesia" moves a
        // center of (0.0, 120.0) to (2.0, 118.0). Any other name uses no offset.
        if ("north-america_mexico".equals(mapName)) {
            latitudeAdjustment = 5.5;
        } else if ("asia_indonesia".equals(mapName)) {
            latitudeAdjustment = 2.0;
            longitudeAdjustment = -2.0;
        } else if ("asia_china-east".equals(mapName)) {
            longitudeAdjustment = -8.0;
        }

        // fileInfo is set only when the file opened successfully, so a failed open stops here with
        // the layers added but the view not moved.
        if (mapFileInfo.fileInfo == null) {
            return;
        }
        GeoPoint geoPoint = mapFileInfo.fileInfo.boundingBox.getCenterPoint();
        double lat = geoPoint.getLatitude() + latitudeAdjustment;
        double lng = geoPoint.getLongitude() + longitudeAdjustment;

        // Move the map to the middle of the file and keep the position within its limits.
        MapView.a hostMap = mapView.d;
        ViewportController viewport = hostMap.viewport;
        // The position is set at the adjusted center with a third argument of 1 << 6 = 64; the
        // delayed animation below uses 1 << 10 = 1024.
        MapViewPosition target = new MapViewPosition(lat, lng, 1 << 6);
        GeoUtils.checkMainThread();
        viewport.position.copyFrom(target);
        MapViewPosition position = viewport.position;
        double scale = position.mapSize;
        // Each position field is clamped to a fixed range: mapSize to 4..1,048,576 (2^20), tilt to
        // 0..65, bearing and pitch to -180..180, and normX and normY to 0..1. For example, normX
        // 1.3 becomes 1.0.
        if (scale > 1.048576E06) {
            position.mapSize = 1.048576E06;
        } else if (scale < 4.0) {
            position.mapSize = 4.0;
        }
        float tilt = position.tilt;
        if (tilt > 65.0F) {
            position.tilt = 65.0F;
        } else if (tilt < 0.0F) {
            position.tilt = 0.0F;
        }
        float bearing = position.bearing;
        if (bearing > 180.0F) {
            position.bearing = 180.0F;
        } else if (bearing < -180.0F) {
            position.bearing = -180.0F;
        }
        float roll = position.pitch;
        if (roll > 180.0F) {
            position.pitch = 180.0F;
        } else if (roll < -180.0F) {
            position.pitch = -180.0F;
        }
        double x = position.normX;
        if (x > 1.0) {
            position.normX = 1.0;
        } else if (x < 0.0) {
            position.normX = 0.0;
        }
        double y = position.normY;
        if (y > 1.0) {
            position.normY = 1.0;
        } else if (y < 0.0) {
            position.normY = 0.0;
        }
        // The matrices are rebuilt after clamping so they reflect the final position.
        viewport.updateMatrices();
        hostMap.n(true);

        // Runs once after 1000 ms on mapView.d.t and animates over 1000 ms to the same center; lat
        // and lng are captured from this call.
        mapView.d.t.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.d.p.animateTo(
                        1000L, new MapViewPosition(lat, lng, 1 << 10));
            }
        }, 1000L);
    }

    /**
     * Layer that, on a press gesture, converts the touch point from screen to geographic
     * coordinates; onGesture returns false for every gesture.
     */
    public class GestureLayer extends DrawableLayer implements GestureListener {
        public GestureLayer(HostView map) {
            super(map);
        }

        @Override
        public boolean onGesture(Gesture gesture, PointerEvent event) {
            if (gesture instanceof Gesture.Press) {
                Viewport viewport = host.viewport;
                float x = event.getX();
                float y = event.getY();
                // The viewport is locked because fromScreenPoint writes into scratchPoint, a field
                // shared on the viewport.
                synchronized (viewport) {
                    viewport.fromScreenPoint(x, y, viewport.scratchPoint);
                    new GeoPoint(GeoUtils.toLatitude(viewport.scratchPoint.y), GeoUtils.toLongitude(viewport.scratchPoint.x));
                }
            }
            return false;
        }
    }
}
