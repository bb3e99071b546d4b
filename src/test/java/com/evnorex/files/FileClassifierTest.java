package com.evnorex.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileClassifierTest {

    @Test
    public void aFileStartingWithAByteOrderMarkIsEncoded() throws Exception {
        File file = File.createTempFile("marked", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] { (byte) 0xFF, (byte) 0xFE, 'a', 0 });
        assertEquals(FileClassifier.TYPE_ENCODED, FileClassifier.classify(file));
    }
}
