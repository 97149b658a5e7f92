// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public interface DataFetcher<T> extends Target<T> {
    interface DataCallback<T> {
        default void onDataReady(T data) {
            onDataFetchReady(data);
        }

        default void onLoadFailed(Exception e) {
            onDataFetchFailed(e);
        }

        void onDataFetchReady(Object data);

        void onDataFetchFailed(Exception e);
    }

    void fetch(Priority priority, DataCallback<? super T> callback);

    default void loadData(Priority priority, DataCallback<? super T> callback) {
        fetch(priority, callback);
    }

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}
