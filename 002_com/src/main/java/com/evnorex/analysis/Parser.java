package com.evnorex.analysis;

import java.io.Reader;
import java.io.StringReader;

import org.apache.b.d.z;

public class Parser {

    public z parse(String data) {
        z stream = null;
        if (data != null) {
            StringReader reader = new StringReader(data);
            stream = parse(reader);
        }
        return stream;
    }

    public z parse(Reader reader) {
        z stream = null;
        if (reader != null) {
            stream = new org.apache.b.d.a.s(reader);
        } else {
            return stream;
        }
        return new org.apache.b.d.a.u(stream);
    }

}
