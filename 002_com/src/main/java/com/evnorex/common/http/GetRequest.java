package com.evnorex.common.http;

import org.apache.commons.e.c.l;
import org.apache.commons.e.gc;

public final class GetRequest extends l {
	
    public GetRequest(String path) {
        super(path);
        
        gc getMethodParams = new gc();
        getMethodParams.l(false);
        getMethodParams.l(1);

        l(getMethodParams);
    }

}
