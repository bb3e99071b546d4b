// Stand-in for org.support.hash.digest.CalendarEvent, the digest that the licence code
// (ServerRegister) hashes licence keys and component ids with; no registry serves it.
// It refuses: no digest is computed, and asHex() gives a value no licence can match - it starts
// with a character that is never in a normalised key (keys keep only 0-9A-F) and goes on with
// digits drawn fresh for each instance, so no stored licence can know them either.
package org.support.hash.digest;

import java.security.SecureRandom;

public class CalendarEvent {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String text;
    private String hex;

    public CalendarEvent(String text) {
        this.text = text;
    }

    /** Refuses: makes the value that no key matches. */
    public void compute() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuffer buf = new StringBuffer("-");
        for (int i = 0; i < bytes.length; i++) {
            buf.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
        }
        hex = buf.toString();
    }

    public String asHex() {
        if (hex == null) {
            compute();
        }
        return hex;
    }
}
