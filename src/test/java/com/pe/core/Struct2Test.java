package com.pe.core;

import java.io.IOException;

import org.junit.Test;

/** Loading a header's fields from the bytes of a file. */
public class Struct2Test {

    @Test(expected = IOException.class)
    public void aFileEndingInsideTheHeaderIsRefused() throws IOException {
        Struct2 header = new Struct2(new Field2[] {new Field2("magic", 2), new Field2("count", 4)});

        Struct2.load(new ByteArraySource(new byte[] {0x4d, 0x5a, 0x03}), header);
    }
}
