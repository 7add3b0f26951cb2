package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderHelperTest {

    private final ArrayPool pool = new LruArrayPool();

    /** A parser that reads the first byte it is given and answers only when it is its own. */
    private static class ByteParser implements ImageHeaderParser {
        final int expected;
        final ImageType type;
        final int orientation;
        final List<Integer> seen = new ArrayList<>();

        ByteParser(int expected, ImageType type, int orientation) {
            this.expected = expected;
            this.type = type;
            this.orientation = orientation;
        }

        private boolean matches(int first) {
            seen.add(first);
            return first == expected;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            return matches(is.read()) ? type : ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return matches(byteBuffer.get()) ? type : ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            return matches(is.read()) ? orientation : -1;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return matches(byteBuffer.get()) ? orientation : -1;
        }
    }

    private static InputStream unmarkable(byte[] bytes) {
        return new ByteArrayInputStream(bytes) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void typeComesFromTheFirstParserThatKnowsItEachReadingFromTheStart() throws IOException {
        ByteParser png = new ByteParser(7, ImageHeaderParser.ImageType.PNG, 3);
        ByteParser jpeg = new ByteParser(9, ImageHeaderParser.ImageType.JPEG, 6);
        ByteParser gif = new ByteParser(9, ImageHeaderParser.ImageType.GIF, 8);
        List<ImageHeaderParser> parsers = Arrays.asList(png, jpeg, gif);

        assertEquals(ImageHeaderParser.ImageType.JPEG, a_2.f(parsers, unmarkable(new byte[] {9, 1}), pool));
        assertEquals(Arrays.asList(9), png.seen);
        assertEquals(Arrays.asList(9), jpeg.seen);
        assertEquals(0, gif.seen.size());

        assertEquals(ImageHeaderParser.ImageType.JPEG, a_2.g(parsers, ByteBuffer.wrap(new byte[] {9, 1})));
        assertEquals(Arrays.asList(9, 9), jpeg.seen);
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.g(parsers, ByteBuffer.wrap(new byte[] {4})));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.f(parsers, null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.g(parsers, null));
    }

    @Test
    public void orientationComesFromTheFirstParserThatKnowsItEachReadingFromTheStart() throws IOException {
        ByteParser first = new ByteParser(7, ImageHeaderParser.ImageType.PNG, 3);
        ByteParser second = new ByteParser(5, ImageHeaderParser.ImageType.JPEG, 6);
        List<ImageHeaderParser> parsers = Arrays.asList(first, second);

        assertEquals(6, a_2.b(parsers, new ByteArrayInputStream(new byte[] {5, 2}), pool));
        assertEquals(Arrays.asList(5), first.seen);
        assertEquals(Arrays.asList(5), second.seen);

        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {5, 2});
        assertEquals(6, a_2.c(parsers, buffer, pool));
        assertEquals(Arrays.asList(5, 5), first.seen);
        assertEquals(0, buffer.position());
        assertEquals(-1, a_2.b(parsers, unmarkable(new byte[] {1}), pool));
        assertEquals(-1, a_2.b(parsers, null, pool));
        assertEquals(-1, a_2.c(parsers, null, pool));
    }
}
