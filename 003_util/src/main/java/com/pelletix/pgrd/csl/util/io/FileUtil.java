package com.pelletix.pgrd.csl.util.io;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * <p> File System Static utility class </p>
 *
 */

public class FileUtil {
    /**
     * Private constructor to prevent instantiation.
     */
    private FileUtil() {
    }
    /**
     * This method creates directory supplied by user,
     * unless it already exists.
     * @param directoryName user passing directory name
     */
    public static void createDirectory(String directoryName) {
        boolean result = false;
        File f = new File(directoryName);
        // The path is split on the platform separator. More than one token means a nested path,
        // which needs mkdirs so that missing parent directories are created too.
        StringTokenizer st = new StringTokenizer(directoryName, File.separator);
        // An existing path, whether a file or a directory, is left as it is and nothing is
        // printed.
        if (!f.exists()) {
            // Sub directory?
            if (st.countTokens() > 1) {
                // Yes
                if (f.mkdirs()) {
                    result = true;
                }
            } else {
                // No
                if (f.mkdir()) {
                    result = true;
                }
            }
            // A failed create prints nothing and throws nothing. Callers can check the result with
            // directoryExists.
            if (result) {
                System.out.println("Directory : " + f + " Succesfully Created ");
            }
        }
    }

    /**
     * Test for directory existence.
     *
     * @param absolutefileName user passing full directory name
     *
     * @return boolean
     */
    public static boolean directoryExists(final String absolutefileName) {
        final File dir = new File(absolutefileName);

        // This is true for any existing path, including a plain file.
        return dir.exists();
    }

    /**
     * Remvoes the file identified by the parameter.
     *
     * @param absolutefileName full file named passed by user
     *
     * @return boolean true or false based on the file deleted
     */
    public static boolean deleteFile(final String absolutefileName) {
        boolean deleted = false;
        try {
            File file = new File(absolutefileName);
            // Returns false when the file is missing or cannot be removed. A non-empty directory
            // is not removed either.
            deleted = file.delete();
            return deleted;
        } catch (SecurityException e) {
            System.out.println(e);
            return deleted;
        }

    }

    /**
     * This method will return current time in the format MMddyyyyHHmmss.
     *
     * @return String with the current time in the format MMddyyyyHHmmss.
     */
    public static String getFileNameTimeStamp() {
        // Builds a new formatter on each call because SimpleDateFormat is not thread-safe. The
        // result is always 14 digits: two-digit month, day, four-digit year, then 24-hour hours,
        // minutes and seconds, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyyHHmmss");
        String strDate = sdf.format(new Date());
        return strDate;
    }
}
