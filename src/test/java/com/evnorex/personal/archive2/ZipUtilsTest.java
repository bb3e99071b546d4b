package com.evnorex.personal.archive2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A zipped file unpacked as the map and XML importers unpack it before they read it. */
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void put(ZipOutputStream zip, String name, String text, long time) throws Exception {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(time);
        zip.putNextEntry(entry);
        if (text != null) zip.write(text.getBytes("UTF-8"));
        zip.closeEntry();
    }

    @Test
    public void foldersAndFilesAreUnpackedWithTheirTimesAndNothingLandsOutsideTheTarget() throws Exception {
        File archive = folder.newFile("map.zip");
        long time = 1200000000000L;
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            put(zip, "Document.xml", "<map/>", time);
            put(zip, "bin/", null, time);
            put(zip, "bin/images/plan.png", "png", time);
            put(zip, "../outside.txt", "x", time);
        }
        File target = folder.newFolder("work", "unpacked");

        ZipUtils.unzip(archive, target, null);

        assertArrayEquals("<map/>".getBytes("UTF-8"), Files.readAllBytes(new File(target, "Document.xml").toPath()));
        File image = new File(target, "bin/images/plan.png");
        assertArrayEquals("png".getBytes("UTF-8"), Files.readAllBytes(image.toPath()));
        assertEquals(time, image.lastModified());
        assertTrue(new File(target, "bin").isDirectory());
        assertFalse(new File(target.getParentFile(), "outside.txt").exists());
    }
}
