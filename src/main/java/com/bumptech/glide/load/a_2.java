/*
 * Asks a list of ImageHeaderParsers, in order, for an image's orientation or type, read from a
 * stream, a ByteBuffer or a rewindable file descriptor. Each entry point wraps its source in a
 * one-method g_2 or h_2 callback and hands it to d (orientation) or h (type). Those return the
 * first parser answer that is not -1 or UNKNOWN. Streams are marked once and reset after every
 * parser, descriptors get a fresh buffered stream per parser with a rewind before and after, and
 * null sources return -1 or UNKNOWN at once.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

  /** An interface for performing operations lazily on image headers of different types. */
  public interface g_2 {
    /**
     * Performs a single operation using the given parser and returns the result, using -1 to
     * indicate that an orientation was not found.
     */
    int a(ImageHeaderParser parser) throws IOException;
  }

  /** An interface for performing operations lazily on image headers of different types. */
  public interface h_2 {
    /** Performs a single operation using the given parser and returns the result. */
    @NonNull
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the first orientation found by one of the parsers, or -1.
   */
  public static int b(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream yields -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    final InputStream markedIs;
    // Every parser reads the same stream in turn, so it must support mark and reset; a stream that
    // doesn't is wrapped in a pooled buffered stream that does.
    if (is.markSupported()) {
      markedIs = is;
    } else {
      markedIs = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Each parser must read no more than 5242880 bytes past this mark for reset to reliably return
    // to it.
    markedIs.mark(5242880);
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // Reset sits in finally so the next parser starts from the mark even when this one
            // throws.
            try {
              return parser.getOrientation(markedIs, byteArrayPool);
            } finally {
              markedIs.reset();
            }
          }
        });
  }

  public static int d(
      @NonNull List<ImageHeaderParser> parsers, g_2 operation) throws IOException {
    // First non -1 answer wins, in list order. If the first parser returns -1 and the second 6,
    // the result is 6 and later parsers are never called. An empty list yields -1.
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      int orientation = operation.a(parsers.get(i));
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType f(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream markedIs;
    if (is.markSupported()) {
      markedIs = is;
    } else {
      markedIs = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Same mark limit as in b; every parser's type check must stay within it.
    markedIs.mark(5242880);
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              // Reset in finally so the next parser rereads from the mark even after a failure.
              return parser.getType(markedIs);
            } finally {
              markedIs.reset();
            }
          }
        });
  }

  @NonNull
  public static ImageHeaderParser.ImageType g(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
      throws IOException {
    // A null buffer yields UNKNOWN without consulting any parser.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(
        parsers,
        new h_2() {
          @NonNull
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.getType(byteBuffer);
          }
        });
  }

  @NonNull
  public static ImageHeaderParser.ImageType h(
      @NonNull List<ImageHeaderParser> parsers, h_2 operation) throws IOException {
    // First answer other than UNKNOWN wins, in list order. An empty list, or one where every
    // parser says UNKNOWN, yields UNKNOWN.
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser.ImageType type = operation.a(parsers.get(i));
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @RequiresApi(21)
  public static int a(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // Each parser gets its own stream, opened on a freshly rewound descriptor so reading
            // starts at the beginning.
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  // Close failures are swallowed so they cannot replace the parser's result or
                  // exception.
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              // Rewinds again so the next parser or the caller finds the descriptor at the start.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static int c(@NonNull List<ImageHeaderParser> imageHeaderParsers, @Nullable final ByteBuffer byteBuffer,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // A null buffer yields -1 without consulting any parser.
    if (byteBuffer == null) {
      return -1;
    }
    return d(
        imageHeaderParsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            return parser.getOrientation(byteBuffer, byteArrayPool);
          }
        });
  }

  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            // Follows a's per-parser sequence: rewind and open, read the type, close quietly,
            // rewind again.
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }
}
