package com.a.a;

import java.io.IOException;

import org.junit.Test;

/** Reading a header's sections from the bytes of a file. */
public class SectionListTest {

    @Test(expected = IOException.class)
    public void aFileEndingInsideTheHeaderIsRefused() throws IOException {
        SectionList header = new SectionList(new Section[] {new Section("magic", 2), new Section("count", 4)});

        SectionList.readFrom(new ByteArraySource(new byte[] {0x4d, 0x5a, 0x03}), header);
    }
}
