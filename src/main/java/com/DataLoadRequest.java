package com;

/**
 * Holds a {@link Codec}, the data it handles and the {@link LoadOptions}
 * for a {@link CacheStore.Writer}.
 *
 * @param <DataType> The type of data handled by the {@link Codec}.
 */
public class DataLoadRequest<DataType> implements CacheStore.Writer {

  public final Codec<DataType> fetcher;
  public final DataType data;
  public final LoadOptions options;

  /**
   * Stores the arguments as given without copying; all fields are final.
   */
  public DataLoadRequest(Codec<DataType> fetcher, DataType data, LoadOptions options) {
    this.fetcher = fetcher;
    this.data = data;
    this.options = options;
  }
}
