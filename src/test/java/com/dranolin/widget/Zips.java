package com.dranolin.widget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Archives for the downloader tests. */
public final class Zips {

    private Zips() {
    }

    /** A zip holding a.txt and b.txt; with broken set, b.txt's data cannot be inflated. */
    public static byte[] twoLayers(boolean broken) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write("layer a".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("b.txt"));
            zip.write(new String(new char[4000]).replace('\0', 'b').getBytes(StandardCharsets.UTF_8));
        }
        byte[] data = bytes.toByteArray();
        if (broken) {
            int at = new String(data, StandardCharsets.ISO_8859_1).indexOf("b.txt") + "b.txt".length();
            data[at] = (byte) 0xFF;
        }
        return data;
    }
}
