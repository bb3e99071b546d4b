// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.ParserImpl (not served by any
// registry): hands out JTidy r938's parsers (org.w3c.tidy.ParserImpl).
package com.lorvoria.tidy;

public final class ParserImpl {

    private ParserImpl() {
    }

    public static org.w3c.tidy.Parser getParseBlock() {
        return org.w3c.tidy.ParserImpl.BLOCK;
    }
}
