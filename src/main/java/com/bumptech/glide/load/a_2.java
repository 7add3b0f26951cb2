package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Helper that asks each parser in list order for an image type or orientation, and restores the
 * shared source to its start between tries so every parser reads from the beginning.
 */
public abstract class a_2 {
    /**
     * Per-parser step that yields an image type; h() runs it once for each parser.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Per-parser step that yields an orientation; d() runs it once for each parser.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets its own new stream over the descriptor. rewinder.rewindAndGet() runs again in
     * the finally block after every try, whether the parser returned or threw.
     */
    public static int a(final List<ImageHeaderParser> orientationParsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(orientationParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedStream = null;
                try {
                    recyclableBufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(recyclableBufferedStream, byteArrayPool);
                } finally {
                    // The stream is released even when the parser throws, as long as it was
                    // created.
                    if (recyclableBufferedStream != null) {
                        recyclableBufferedStream.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(final List<ImageHeaderParser> orientationParsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1 without asking any parser.
        if (is == null) {
            return -1;
        }
        // Streams without mark support are wrapped so that reset() works between parsers.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5242880 is 5 * 1024 * 1024 bytes (5 MiB). A parser that reads past this before reset()
        // can make reset() fail, because the mark becomes invalid.
        is.mark(5242880);
        final InputStream finalIs = is;
        return d(orientationParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Runs even when the parser throws, so later callers still see the stream at
                    // the mark.
                    finalIs.reset();
                }
            }
        });
    }

    public static int c(final List<ImageHeaderParser> orientationParsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        // A null buffer gives -1 without asking any parser.
        if (byteBuffer == null) {
            return -1;
        }
        return d(orientationParsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Returns the first orientation that a parser recognises, or -1.
    private static int d(List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
        // An empty list gives -1. An exception from any parser leaves the loop, and later parsers
        // are not tried.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = parser.a(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedStream = null;
                try {
                    recyclableBufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(recyclableBufferedStream);
                } finally {
                    if (recyclableBufferedStream != null) {
                        recyclableBufferedStream.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Same 5 MiB mark limit as the orientation path.
        is.mark(5242880);
        final InputStream finalIs = is;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Returns the first image type that a parser recognises, or UNKNOWN.
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 parser) throws IOException {
        // An empty list gives UNKNOWN. An exception from any parser ends the search.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
