package com.evnorex.analysis;

import java.io.Reader;

import org.apache.b.d.a_2;
import org.apache.b.d.z;

final class StemmingParser extends Parser {

    @Override
    public z parse(Reader input) {
        z stream = super.parse(input);
        return stream != null ? new a_2(stream) : null;
    }

    @Override
    public z parse(String data) {
        z stream = super.parse(data);
        return stream != null ? new a_2(stream) : null;
    }

}
