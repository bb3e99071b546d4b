package com.evnorex.file.ops;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.evnorex.fileops.FileFactory;

public class TempFileManagerTest {

    @Test
    public void createNamedFileMakesTheFileInTheGivenFolder() throws Exception {
        File dir = Files.createTempDirectory("work").toFile().getAbsoluteFile();
        File named = new TempFileManager(dir).createNamedFile("named.tmp");
        named.delete();
        assertEquals(dir, named.getAbsoluteFile().getParentFile());
    }

    @Test
    public void fileFactoryMakesTheNamedFileInTheGivenFolder() throws Exception {
        File dir = Files.createTempDirectory("work").toFile().getAbsoluteFile();
        File named = new FileFactory(dir).createFile("named.tmp");
        named.delete();
        assertEquals(dir, named.getAbsoluteFile().getParentFile());
    }
}
