// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public interface ModelLoader<M, D> {
    class LoadData<D> {
        public final DataFetcher<D> fetcher;

        public LoadData(DataFetcher<D> fetcher) {
            this.fetcher = fetcher;
        }
    }

    LoadData<D> buildLoadData(M model, int width, int height, Options options);
}
