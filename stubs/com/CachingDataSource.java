// Stand-in for the VTM tile data source that puts a cache in front of another one.
package com;

public class CachingDataSource implements TileDataReader {
    public final TileDataReader source;
    public final Object cache;

    public CachingDataSource(TileDataReader source, Object cache) {
        this.source = source;
        this.cache = cache;
    }

    @Override
    public void dispose() {
        source.dispose();
    }
}
