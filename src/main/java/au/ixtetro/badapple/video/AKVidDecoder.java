/*
 * Decodes AKVID data of black-and-white run-length frames. The constructor copies the whole input
 * into memory, checks the header and records where frame data begins. nextFrame then reads frames
 * in order and rewinds to that point when the data runs out, so the video loops.
 */
package au.ixtetro.badapple.video;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AKVidDecoder {

    private final byte[] data;
    private DataInputStream in;
    private int frameStart;

    public final int width;
    public final int height;
    public final float fps;
    public final int frames;

    public AKVidDecoder(InputStream stream) throws IOException {

        this.data = stream.readAllBytes();
        this.in = new DataInputStream(new ByteArrayInputStream(data));

        byte[] magic = new byte[5];
        in.readFully(magic);

        if (!new String(magic).equals("AKVID"))
            throw new IOException("Invalid AKVID");

        int version = in.readUnsignedByte();
        if (version != 2)
            throw new IOException("Unsupported AKVID version " + version);

        this.width = readShort();
        this.height = readShort();
        // The frame rate is stored as a ratio of two ints; for example, 30000 / 1001 gives about
        // 29.97.
        this.fps =
                (float) readInt() /
                readInt();
        this.frames = readInt();

        // The header is 22 bytes, so frames start at offset 22; on a byte array stream,
        // available() is the number of bytes left.
        this.frameStart = data.length - in.available();

    }

    // Each frame is run-length encoded: a run count, the starting colour,
    // then the run lengths, alternating between black and white
    public byte[] nextFrame()
            throws IOException {

        int runCount;

        try {

            runCount = readInt();

        } catch (Exception e) {

            // Loop video
            this.in = new DataInputStream(
                    new ByteArrayInputStream(
                            data,
                            frameStart,
                            data.length - frameStart
                    )
            );

            // Any read failure here, such as running out of data, restarts at the first frame. If
            // that read also fails, the exception goes to the caller.
            runCount = readInt();

        }

        int colour =
                in.readUnsignedByte();

        byte[] pixels =
                new byte[width * height];

        int index = 0;

        // For a 4x2 frame with colour 0 and runs 3, 4, 1, the result is three black pixels, four
        // white, then one black.
        for (
                int i = 0;
                i < runCount;
                i++
        ) {

            int length =
                    readInt();

            byte value =
                    (byte)
                            (colour == 1
                                    ? 255
                                    : 0);

            // Runs are cut off at the end of the buffer, and pixels that no run reaches stay 0
            // (black).
            for (
                    int x = 0;
                    x < length &&
                            index < pixels.length;
                    x++
            ) {

                pixels[index++] =
                        value;

            }

            colour ^= 1;

        }

        return pixels;

    }

    // Values in the file are little-endian
    private int readInt()
            throws IOException {

        return Integer.reverseBytes(
                in.readInt()
        );

    }

    /**
     * Returns the little-endian 16-bit value, sign-extended into an int.
     */
    private int readShort()
            throws IOException {

        return Short.reverseBytes(
                in.readShort()
        );

    }

}
