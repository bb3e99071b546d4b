package com.evnorex.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class ShellSessionTest {

    // An interpreter that prints an empty line (the end marker here) when it starts and after each
    // command, and quits on an empty command.
    private static String interpreter() throws IOException {
        File script = File.createTempFile("interpreter", ".sh");
        script.deleteOnExit();
        try (FileWriter w = new FileWriter(script)) {
            w.write("echo\nwhile read l; do [ -z \"$l\" ] && exit; eval \"$l\"; echo; done\n");
        }
        return "sh " + script.getAbsolutePath();
    }

    @Test(timeout = 20000)
    public void shellProcessRunsItsStepsAfterStart() throws IOException {
        ShellProcess shell = new ShellProcess(interpreter());
        shell.start2();
        assertEquals(0, shell.run2("true", "true"));
    }

    @Test(timeout = 20000)
    public void shellCommandRunnerRunsItsStepsAfterStart() throws IOException {
        ShellCommandRunner shell = new ShellCommandRunner(interpreter());
        shell.start();
        assertEquals(0, shell.run("true", "true"));
    }
}
