package com.pelletix.pgrd.csl.util.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * This Static utility class can be used to retrieve an InputStream and obtain
 * all of the data from the inputstream. Use this class when the size of the
 * data in the inputstream is unknown.
 * </p>
 *
 */
public class InputStreamToByteArray {
    // 10K
    /** size. */
    private static final int SIZE = 10000;

    /**
     * Private constructor to prevent instantiation.
     */
    private InputStreamToByteArray() {
    }

    /**
     * Read the inputstream and covert it to a byte array.
     *
     * @param inputStream The inputStream to read.
     *
     * @return byte[] The bytes that as read from input stream.
     *
     * @exception IOException Throws on IO errors.
     */
    public static byte[] convert(final InputStream inputStream)
            throws IOException {
        // Set initial size to 10K
        int currentSize = SIZE;

        // Define the initial index. The index will increase each read.
        int index = 0;

        // Define the initial array. The array will grow.
        byte[] bytes = new byte[currentSize];

        try {
            int i = 0;

            // Each read fills only the free tail, from index up to currentSize. A return of -1
            // marks the end of the stream.
            while ((i = inputStream.read(bytes, index, currentSize - index)) != -1) {
                index = index + i;

                // The buffer doubles only once it is full, so the length passed to read stays
                // positive. Sizes go 10000, 20000, 40000 and so on.
                if (index == currentSize) {
                    // then grow the size to the current size *2
                    currentSize = currentSize * 2;

                    byte[] largerBytes = new byte[currentSize];
                    System.arraycopy(bytes, 0, largerBytes, 0, index);
                    bytes = largerBytes;
                }
            }
        } finally {
            // The stream is closed here even when a read fails, so callers must not use it again.
            inputStream.close();
        }

        // if we didn't read the max array size make a new array
        if (index != currentSize) {
            byte[] largerBytes = new byte[index];
            System.arraycopy(bytes, 0, largerBytes, 0, index);
            bytes = largerBytes;
        }

        return bytes;
    }

    /**
     * Takes array of bytes and strips any extra null characters from the end.
     *
     * @param bytes byte[] with quite possibly some null characters
     *
     * @return byte[] with the null characters stripped.
     */
    public static byte[] cleanupStream(final byte[] bytes) {
        int i = 0;
        int c = 0;
        byte[] bytes2 = bytes;
        // The scan stops at the first pair of adjacent zero bytes, and i counts the bytes before
        // it. For example, {5,6,0,0,0} gives {5,6}.
        for (int j = 0; j < (bytes.length - 1); j++) {
            byte b1 = bytes[j];
            byte b2 = bytes[j + 1];

            if ((b1 == 0) && (b2 == 0)) {
                break;
            }
            i++;
        }

        // Without such a pair the input array itself is returned, not a copy. The same holds for
        // empty and one-byte arrays.
        if (i < (bytes.length - 1)) {
            bytes2 = new byte[i];
            System.arraycopy(bytes, c, bytes2, c, i);
        }

        return bytes2;
    }
}
