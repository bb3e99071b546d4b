// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.Lexer (not served by any registry).
// It extends JTidy r938's org.w3c.tidy.Lexer and adds the patched counter for custom tag ids.
package com.lorvoria.tidy;

public class Lexer extends org.w3c.tidy.Lexer {

    /** Next free number for custom tag ids ("elCustomTag" + n); callers advance it. */
    public static int nextCustomID = 0;

    public Lexer(org.w3c.tidy.StreamIn in, org.w3c.tidy.Configuration configuration, org.w3c.tidy.Report report) {
        super(in, configuration, report);
    }
}
