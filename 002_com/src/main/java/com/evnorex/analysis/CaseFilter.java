package com.evnorex.analysis;

import org.apache.b.d.f;
import org.apache.b.d.z;

final class CaseFilter {

    public z apply(z stream) {
        return stream != null ? new f(stream) : null;
    }

}
