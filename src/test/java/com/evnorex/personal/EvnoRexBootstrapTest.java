package com.evnorex.personal;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.clipboard.Launcher;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import org.junit.Test;

public class EvnoRexBootstrapTest {
    @Test
    public void theStartHandsOverToTheLauncherWhichStopsAtTheHiddenOutputCharset() {
        PrintStream out = System.out;
        try {
            UnsupportedEncodingException stop = assertThrows(UnsupportedEncodingException.class,
                    () -> EvnoRexBootstrap.main(new String[0]));
            assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame ->
                    frame.getClassName().equals(Launcher.class.getName()) && frame.getMethodName().equals("runMain")));
        } finally {
            System.setOut(out);
        }
    }
}
