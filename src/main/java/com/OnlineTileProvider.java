/*
 * Tile provider whose loader downloads tiles from the current online tile source. A download is
 * skipped when the source is missing, the policy refuses, the URL is empty, or the URL failed
 * before and its retry time has not come. A failure records or advances a per-URL retry entry, and
 * a success removes it. The source's semaphore, when present, caps concurrent downloads.
 */
package com;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class OnlineTileProvider extends TileProvider {
	public final ProviderListener callback;

	/**
	 * setTileSource may swap the source while loader threads read it, hence the atomic reference.
	 */
	public final AtomicReference<OnlineTileSource> tileSourceRef = new AtomicReference<OnlineTileSource>();
	public final TilePolicy policy;

	public final TileLoader loader = new TileLoader();
	public final TileCache cache = new TileCache();
	public TileDecoder renderer = new TileDecoder();

	/**
	 * @param aTileSource
	 *            the tile source which specifies where to download tiles from
	 */
	public OnlineTileProvider(final TileSourceBase aTileSource, final ProviderListener pCallback,
							  final TilePolicy policy) {
		super(((Config)ConfigHolder2.getInstance()).threadCount, ((Config)ConfigHolder2.getInstance()).queueSize);

		callback = pCallback;
		this.policy = policy;

		// A source that is not an OnlineTileSource is stored as null, making loadTile return null
		// and the zoom limits fall back.
		if (aTileSource instanceof OnlineTileSource)
			tileSourceRef.set((OnlineTileSource) aTileSource);
		else
			tileSourceRef.set(null);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (callback != null)
			callback.onDetach();
	}

	@Override
	public int getMinZoomLevel() {
		ZoomRange tileSource = tileSourceRef.get();
		return tileSource != null ? tileSource.minZoom : ZoomConstants.minZoomLevel;
	}

	@Override
	public int getMaxZoomLevel() {
		ZoomRange tileSource = tileSourceRef.get();
		return tileSource != null ? tileSource.maxZoom : 0;
	}

	@Override
	public TileLoaderBase getTileLoader() {
		return loader;
	}

	@Override
	public void setTileSource(final TileSourceBase aTileSource) {
		if (aTileSource instanceof OnlineTileSource)
			tileSourceRef.set((OnlineTileSource) aTileSource);
		else
			tileSourceRef.set(null);
	}

	/**
	 * The {@link TileLoaderBase} which loads online tiles.
	 */
	public class TileLoader extends TileLoaderBase {
		@Override
		public Drawable loadTile(final long pTile) throws TileException {
			final OnlineTileSource tileSource = tileSourceRef.get();
			if (tileSource == null)
				return null;

			final TilePolicy policy = OnlineTileProvider.this.policy;
			// A non-null policy must be a DefaultTilePolicy, since it is cast without a check.
			if (policy != null && !((DefaultTilePolicy) policy).canDownload()) {
				if (((Config)ConfigHolder2.getInstance()).debugMode)
					Objects.requireNonNull(OnlineTileProvider.this);
				return null;
			}

			final String url = tileSource.getTileUrl(pTile);
			if (TextUtils.isEmpty(url))
				return null;

			// skip urls that failed before and are still waiting for a retry
			RetryEntry entry;
			// Every access to entries synchronizes on the map itself; the lock covers only each
			// single get, put or remove.
			synchronized (cache.entries) {
				entry = cache.entries.get(url);
			}
			// retryAt is in milliseconds of System.nanoTime, a monotonic clock, not wall time.
			if (entry != null && System.nanoTime() / 1000000L < entry.retryAt)
				return null;

			boolean acquired = false;
			Drawable result = null;

			// The source is read again, so a swap since the first read is seen; the semaphore
			// acquired and released belongs to this second source.
			OnlineTileSource tileSource2 = tileSourceRef.get();
			if (tileSource2 != null) {
				try {
					if (tileSource2.semaphore != null)
						tileSource2.semaphore.acquire();

					// Set only after acquire returns, so an interrupted wait never releases a
					// permit it does not hold.
					acquired = true;

					result = renderer.downloadTile(pTile, 0, url, callback, tileSource2);

				} catch (InterruptedException e) {
					// interrupted while waiting: no tile
				} finally {
					if (acquired && tileSource2.semaphore != null)
						tileSource2.semaphore.release();
				}
			}

			// Any failure, including an interrupt or a null download, creates an entry from
			// TileCache.retryDelays on the first miss and calls scheduleNext on later ones.
			if (result == null) {
				RetryEntry existing;
				synchronized (cache.entries) {
					existing = cache.entries.get(url);
				}
				if (existing == null) {
					RetryEntry created = new RetryEntry(TileCache.retryDelays);
					Map<String, RetryEntry> entries = cache.entries;
					synchronized (entries) {
						cache.entries.put(url, created);
					}
				} else {
					existing.scheduleNext();
				}
			} else {
				synchronized (cache.entries) {
					cache.entries.remove(url);
				}
			}

			return result;
		}

		@Override
		public void onTileLoaded(TileRequest request, Drawable result) {
			// The request is removed from the provider before its callback gets the result.
			OnlineTileProvider.this.removeTileRequest(request.tileIndex);
			((RequestCallback) request.callback).onRequestDone(request, result);
		}

	}

	@Override
	public String getProviderName() {
		return "Online Tile Download Provider";
	}

	@Override
	public String getDownloaderName() {
		return "downloader";
	}

	@Override
	public boolean isOnline() {
		return true;
	}
}
