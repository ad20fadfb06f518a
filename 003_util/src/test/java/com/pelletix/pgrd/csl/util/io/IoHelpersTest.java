/*
 * Checks the FileUtil directory, delete and timestamp helpers on a JUnit temporary folder, and
 * checks InputStreamToByteArray's stream copy and trailing-zero trimming.
 */
package com.pelletix.pgrd.csl.util.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IoHelpersTest {

    @Test
    void fileUtilOnAFolder(@TempDir Path tmp) throws Exception {
        String nested = tmp.resolve("a").resolve("b").toString();
        assertFalse(FileUtil.directoryExists(nested));
        // createDirectory also creates the missing parent a.
        FileUtil.createDirectory(nested);
        assertTrue(FileUtil.directoryExists(nested));

        File file = Files.writeString(tmp.resolve("a/data.txt"), "x").toFile();
        assertTrue(FileUtil.deleteFile(file.getPath()));
        // A second delete of the same path returns false.
        assertFalse(FileUtil.deleteFile(file.getPath()));
        // The hour is read both before and after the stamp, so the check holds even if the clock
        // crosses an hour boundary between the reads.
        int hourBefore = LocalTime.now().getHour();
        String stamp = FileUtil.getFileNameTimeStamp();
        // The stamp is 14 digits, and its hour sits at index 8 to 9.
        assertTrue(stamp.matches("\\d{14}"), stamp);
        int hour = Integer.parseInt(stamp.substring(8, 10));
        assertTrue(hour == hourBefore || hour == LocalTime.now().getHour(), stamp);
    }

    @Test
    void streamToBytes() throws Exception {
        // 25000 bytes from a seeded generator give the same data on every run.
        byte[] data = new byte[25000];
        new Random(7).nextBytes(data);
        assertArrayEquals(data, InputStreamToByteArray.convert(new ByteArrayInputStream(data)));

        // Trailing zeros are cut off; an array with no trailing zero is returned as the same
        // instance, interior zero included.
        assertArrayEquals(new byte[] {1, 2}, InputStreamToByteArray.cleanupStream(new byte[] {1, 2, 0, 0, 0}));
        byte[] noPadding = {1, 0, 2};
        assertSame(noPadding, InputStreamToByteArray.cleanupStream(noPadding));
    }
}
