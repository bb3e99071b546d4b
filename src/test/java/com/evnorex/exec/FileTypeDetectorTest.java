package com.evnorex.exec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileTypeDetectorTest {

    @Test
    public void aFileStartingWithAByteOrderMarkIsUnicode() throws Exception {
        File file = File.createTempFile("marked", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a' });
        assertEquals(FileTypeDetector.TYPE_UNICODE, FileTypeDetector.detectType(file));
    }
}
