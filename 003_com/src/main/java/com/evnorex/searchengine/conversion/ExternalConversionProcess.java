package com.evnorex.searchengine.conversion;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/**
 * Runs the document toolkit in its interactive mode as a separate process and drives it through
 * its commands (mode, in, out, run, exit). The toolkit answers each command with the prompt
 * "cmd:"; anything it prints before the prompt reports an error.
 */
public class ExternalConversionProcess implements ConversionProcess {

    private static final Category LOGGER = Category.getInstance(ExternalConversionProcess.class);
    private static final String PROMPT = "cmd:";

    private final String command;
    private Process process = null;
    private Writer toProcess = null;
    private BufferedReader fromProcess = null;
    private String format = "txt";

    public ExternalConversionProcess(String command) {
        this.command = command;
    }

    public synchronized void start() {
        if (process != null) {
            return;
        }
        try {
            process = new ProcessBuilder(split(command)).start();
            toProcess = new OutputStreamWriter(process.getOutputStream());
            fromProcess = new BufferedReader(new InputStreamReader(process.getInputStream()));
            drain(process.getErrorStream());
            if (readAnswer() == null) {
                stop();
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            process = null;
        }
    }

    public synchronized void stop() {
        if (process == null) {
            return;
        }
        try {
            toProcess.write("exit\n");
            toProcess.flush();
        } catch (Exception e) {
            // the process is gone already
        }
        process.destroy();
        process = null;
    }

    public synchronized void setOutputFormat(String format) {
        this.format = format;
    }

    public synchronized int convert(String in, String out) {
        if (process == null) {
            return -1;
        }
        try {
            String[] commands = { "mode " + format, "in " + in, "out " + out, "run" };
            int result = 0;
            for (int i = 0; i < commands.length; i++) {
                toProcess.write(commands[i] + "\n");
                toProcess.flush();
                List answer = readAnswer();
                if (answer == null) {
                    stop();
                    return -1;
                }
                if (!answer.isEmpty()) {
                    LOGGER.warn(commands[i] + ": " + answer);
                    result = 1;
                }
            }
            return result;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            stop();
            return -1;
        }
    }

    /** The lines printed before the next prompt, or null when the process ended. */
    private List readAnswer() throws Exception {
        List lines = new ArrayList();
        String line;
        while ((line = fromProcess.readLine()) != null) {
            if (line.trim().equals(PROMPT)) {
                return lines;
            }
            if (line.trim().length() > 0) {
                lines.add(line.trim());
            }
        }
        return null;
    }

    private static void drain(final InputStream in) {
        Thread t = new Thread("ConversionProcess stderr") {
            public void run() {
                try {
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = r.readLine()) != null) {
                        LOGGER.debug(line);
                    }
                } catch (Exception e) {
                    // the process ended
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** Splits the command line at spaces outside double quotes; the quotes are dropped. */
    private static List split(String line) {
        List parts = new ArrayList();
        StringBuffer part = new StringBuffer();
        boolean quoted = false;
        boolean any = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (c == ' ' && !quoted) {
                if (any) {
                    parts.add(part.toString());
                    part.setLength(0);
                    any = false;
                }
            } else {
                part.append(c);
                any = true;
            }
        }
        if (any) {
            parts.add(part.toString());
        }
        return parts;
    }
}
