/*
 * Checks the decoder on a tiny AKVID file built in memory: its header fields, runs expanded to one
 * byte per pixel, looping, and refused headers.
 */
package au.ixtetro.badapple.video;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class AKVidDecoderTest {

    // 3x2 at 25/2 fps, two frames: white 2, black 4; then black 1, white 1, black 4
    private static AKVidDecoder decode(String magic, int version) throws IOException {
        // 22 header bytes plus 13 and 17 for the two frames make exactly 52, all little-endian.
        ByteBuffer file = ByteBuffer.allocate(52).order(ByteOrder.LITTLE_ENDIAN);
        file.put(magic.getBytes()).put((byte) version).putShort((short) 3).putShort((short) 2).putInt(25).putInt(2).putInt(2);
        // Each frame is a run count, a first colour (1 white, 0 black), then run lengths with
        // colours alternating; both frames sum to 6 pixels, 3x2.
        file.putInt(2).put((byte) 1).putInt(2).putInt(4).putInt(3).put((byte) 0).putInt(1).putInt(1).putInt(4);
        return new AKVidDecoder(new ByteArrayInputStream(file.array()));
    }

    @Test
    void decodesFramesAndLoops() throws IOException {
        AKVidDecoder decoder = decode("AKVID", 2);
        assertEquals(3, decoder.width);
        assertEquals(2, decoder.height);
        assertEquals(12.5f, decoder.fps);
        // White is 0xFF, which is -1 as a Java byte.
        byte[] first = {-1, -1, 0, 0, 0, 0};
        assertArrayEquals(first, decoder.nextFrame());
        assertArrayEquals(new byte[] {0, -1, 0, 0, 0, 0}, decoder.nextFrame());
        assertArrayEquals(first, decoder.nextFrame());
    }

    @Test
    void refusesWrongMagicOrVersion() {
        // Both fail in the constructor, since decode only builds the decoder.
        assertThrows(IOException.class, () -> decode("AKVIE", 2));
        assertThrows(IOException.class, () -> decode("AKVID", 3));
    }
}
