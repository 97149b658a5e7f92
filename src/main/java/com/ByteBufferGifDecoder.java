/*
 * Decodes GIF data held in a ByteBuffer into a GifDrawableResource. handles lets the header
 * parsers identify the buffer and declines it when animation is disabled. decode borrows a
 * GifHeaderParser from the shared DecoderPool, resets it onto a read-only little-endian view of
 * the buffer, and passes it to decodeFrame. decodeFrame reads the header, picks a bitmap config
 * and a power-of-two sample size, and decodes the first frame. The parser goes back to the pool in
 * a finally block whether decoding succeeds or throws.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public class ByteBufferGifDecoder implements SourceDecoder {
  /**
   * Shared by every instance because the constructor always takes this static pool; all access to
   * its queue happens while holding the pool's monitor.
   */
  public static final DecoderPool POOL = new DecoderPool();


  public static final GifDecoderFactory FACTORY = new GifDecoderFactory();

  public final Context appContext;
  public final List<ImageHeaderParser> parsers;
  public final DecoderPool pool;
  public final GifDecoderFactory factory;
  public final GifBitmapProvider gifBitmapProvider;

  public ByteBufferGifDecoder(Context context, List<ImageHeaderParser> parsers,
      BitmapReusePool bitmapPool, ArrayReusePool arrayPool) {
    // The static POOL and FACTORY are always used; no constructor argument replaces them.
    DecoderPool pool = POOL;
    GifDecoderFactory factory = FACTORY;
    // The application context is the one decodeFrame later hands to each GifDrawable.
    this.appContext = context.getApplicationContext();
    this.parsers = parsers;
    this.factory = factory;
    this.gifBitmapProvider = new GifBitmapProvider(bitmapPool, arrayPool);
    this.pool = pool;
  }

  @Override
  public boolean handles(@NonNull Object source, @NonNull DecodeOptions options)
      throws IOException {
    ByteBuffer buffer = (ByteBuffer) source;
    // With animation disabled this decoder declines every buffer, GIF or not, before any parser
    // runs.
    if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
      return false;
    }
    ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;
    if (buffer != null) {
      int size = parsers.size();
      // The first parser that reports a known type decides and later parsers are not asked; a null
      // buffer or all-UNKNOWN answers leave UNKNOWN, so false is returned.
      for (int i = 0; i < size; i++) {
        ImageHeaderParser.ImageType parsed = parsers.get(i).getType(buffer);
        if (parsed != ImageHeaderParser.ImageType.UNKNOWN) {
          type = parsed;
          break;
        }
      }
    }
    return type == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public DecodedResource decode(@NonNull Object source, int width, int height,
      @NonNull DecodeOptions options) throws IOException {
    ByteBuffer byteBuffer = (ByteBuffer) source;
    GifHeaderParser parser;
    synchronized (pool) {
      GifHeaderParser pooled = pool.buffers.poll();
      parser = pooled == null ? new GifHeaderParser() : pooled;
      // A pooled parser still holds block contents and blockSize from its previous decode, so
      // these are reset before it is reused.
      parser.buffer = null;
      Arrays.fill(parser.block, (byte) 0);
      parser.header = new IndicatorState();
      parser.blockSize = 0;
      // A read-only view has its own position and byte order, so rewinding it and switching it to
      // little-endian leaves the caller's buffer untouched.
      parser.buffer = byteBuffer.asReadOnlyBuffer();
      ((Buffer) parser.buffer).position(0);
      // Multi-byte GIF fields are stored little-endian.
      parser.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }
    try {
      return decodeFrame(byteBuffer, width, height, parser, options);
    } finally {
      // Returned in finally so the parser is pooled again even when decodeFrame throws.
      pool.release(parser);
    }
  }

  @Nullable
  public final GifDrawableResource decodeFrame(ByteBuffer byteBuffer, int width, int height,
      GifHeaderParser parser, DecodeOptions options) {
    int precision = LogTimer.precision;
    long startTime = SystemClock.elapsedRealtimeNanos();
    try {
      final IndicatorState header = parser.parseHeader2();
      // A non-positive endIndex or a non-zero startIndex means the header is unusable, and null is
      // returned instead of a resource.
      if (header.endIndex <= 0 || header.startIndex != 0) {
        return null;
      }

      final Bitmap.Config config = options.get(GifOptions.DECODE_FORMAT) == PixelFormatPreference.PREFER_RGB_565
          ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

      // Example: header 400x300 with target 100x100 gives min(3, 4) = 3, rounded down to the power
      // of two 2; a target larger than the source gives 0, which Math.max raises to 1.
      int sampleSize = Math.min(header.height / height, header.width / width);
      int powerOfTwoSampleSize = Math.max(1, sampleSize == 0 ? 0 : Integer.highestOneBit(sampleSize));
      Objects.requireNonNull(factory);
      GifFrameDecoder decoder = new GifFrameDecoder(gifBitmapProvider, header, byteBuffer, powerOfTwoSampleSize);
      decoder.setBitmapConfig(config);
      // advance to the first frame
      decoder.framePointer = (decoder.framePointer + 1) % decoder.header.endIndex;
      Bitmap firstFrame = decoder.nextFrame();
      // A first frame that fails to decode yields null rather than a drawable.
      if (firstFrame == null) {
        return null;
      }


      // The drawable gets a no-op transformation, the requested size and the already decoded first
      // frame.
      NoOpTransformation unitTransformation = (NoOpTransformation) NoOpTransformation.INSTANCE;
      GifDrawable gifDrawable =
          new GifDrawable(appContext, decoder, unitTransformation, width, height, firstFrame);
      return new GifDrawableResource(gifDrawable);
    } finally {
      // Elapsed time is reported only when verbose logging is on for this tag, though the start
      // time is always taken.
      if (Log.isLoggable("BufferGifDecoder", Log.VERBOSE)) {
        LogTimer.elapsedMillis(startTime);
      }

    }
  }

  @VisibleForTesting
  public static class GifDecoderFactory {

  }


  @VisibleForTesting
  public static class DecoderPool {
    public final Queue<GifHeaderParser> buffers;

    public DecoderPool() {
      char[] hexChars = Utilities.HEX_CHARS;
      buffers = new ArrayDeque<>(0);
    }

    /**
     * Dropping the buffer and header means a parser waiting in the pool does not keep the last
     * decoded data reachable.
     */
    public synchronized void release(GifHeaderParser parser) {
      parser.buffer = null;
      parser.header = null;
      buffers.offer(parser);
    }
  }
}
