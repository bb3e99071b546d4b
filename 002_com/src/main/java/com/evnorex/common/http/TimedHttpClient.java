package com.evnorex.common.http;

import com.evnorex.personal.clipboard.Launcher;

import org.apache.commons.e.wc;

import unnamed.StringDecryptor;

public final class TimedHttpClient extends wc {
	
    private static int timeoutMillis = 5000;

    public TimedHttpClient() {
        this(timeoutMillis);
    }

    
    public TimedHttpClient(int timeout) {
        l(timeout);
        l((long) timeout);
        c(timeout);
        
		c().l(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")+Launcher.formatNumber(8));
    }

}
