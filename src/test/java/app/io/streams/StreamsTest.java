/*
 * Exercises TeeOutputStream and two StreamUtils helpers on in-memory streams. The tee must copy
 * single bytes, whole arrays and array slices to both sinks. readFully must keep reading across
 * short reads and stop at end of stream, and readAllBytes must return an input of 10000 bytes
 * whole.
 */
package app.io.streams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class StreamsTest {
    /** A stream that hands out at most 3 bytes per read, as sockets do. */
    private static InputStream trickle(byte[] data) {
        // Only the array read is capped at 3 bytes; the single-byte read of FilterInputStream
        // passes through unchanged.
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 3));
            }
        };
    }

    @Test
    public void teeCopiesEveryWriteToBothSinks() throws IOException {
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        TeeOutputStream tee = new TeeOutputStream(new FilterOutputStream(first), second);
        tee.write('a');
        tee.write("bcd".getBytes());
        // Writes offset 1, length 2 of "xefx", that is "ef", so both sinks end up holding
        // "abcdef".
        tee.write("xefx".getBytes(), 1, 2);
        tee.close();
        assertEquals("abcdef", first.toString());
        assertEquals("abcdef", second.toString());
    }

    @Test
    public void readFullyLoopsOverShortReadsAndStopsAtEnd() throws IOException {
        byte[] buffer = new byte[10];
        // Asks for 9 bytes at offset 1 when only 8 exist: with 3-byte reads that is 3 + 3 + 2,
        // then end of stream, so 8 is returned and buffer[1..8] holds the digits.
        assertEquals(8, StreamUtils.readFully(trickle("12345678".getBytes()), buffer, 1, 9));
        assertEquals("12345678", new String(buffer, 1, 8));
        // With len 4 the loop stops after 3 + 1 bytes even though more data remains.
        assertEquals(4, StreamUtils.readFully(trickle("12345678".getBytes()), buffer, 0, 4));
    }

    @Test
    public void readAllBytesReadsPastTheChunkSize() throws IOException {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            // Each byte is i cast to byte, so values wrap every 256 and a misplaced or repeated
            // chunk would change the array.
            data[i] = (byte) i;
        }
        assertArrayEquals(data, StreamUtils.readAllBytes(new ByteArrayInputStream(data)));
    }
}
