package com.evnorex.files;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import unnamed.StringDecryptor;

public final class ShellProcess
  implements ShellSession
{
  private static final long timeoutMs = 30000;
  private static final long pollIntervalMs = 1000;
  private static final String startupMarker = StringDecryptor.decryptXorString("");
  private static final String doneMarker = StringDecryptor.decryptXorString("");
  private static final String errorMarker = StringDecryptor.decryptXorString("");
  private static final String endMarker = StringDecryptor.decryptXorString("");
  private static final boolean defaultVerbose = true;
  private static final String promptPrefix = StringDecryptor.decryptXorString("");
  private static final String quitCommand = StringDecryptor.decryptXorString("");
  private String command;
  private String prefix;
  private boolean verbose;
  private Process process;

  @Override
  public synchronized int run2(String in, String out)
  {
    int outValue = -1;

    if (process == null) {
      start2();
    }
    try
    {
      PrintStream output = new PrintStream(new BufferedOutputStream(process.getOutputStream()));

      if (prefix != null)
      {
        Thread.interrupted();

        output.println(StringDecryptor.decryptXorString("") + prefix);
        output.flush();

        drainOutput(Thread.currentThread());

        Thread watchdog = startWatchdog();

        try
        {
          process.waitFor();
          process = null;
        } catch (InterruptedException ex) {
        }
        watchdog.interrupt();
      }

      Thread.interrupted();

      output.println(StringDecryptor.decryptXorString("") + in);
      output.flush();

      drainOutput(Thread.currentThread());

      Thread watchdog = startWatchdog();

      try
      {
        process.waitFor();
        process = null;
      } catch (InterruptedException ex) {
      }
      watchdog.interrupt();

      Thread.interrupted();

      output.println(StringDecryptor.decryptXorString("") + out);
      output.flush();

      drainOutput(Thread.currentThread());

      watchdog = startWatchdog();

      try
      {
        process.waitFor();
        process = null;
      } catch (InterruptedException ex) {
      }
      watchdog.interrupt();

      Thread.interrupted();

      output.println(StringDecryptor.decryptXorString(""));
      output.flush();

      drainOutput(Thread.currentThread());

      watchdog = startWatchdog();

      try
      {
        process.waitFor();
        process = null;
      } catch (InterruptedException ex) {
      }
      watchdog.interrupt();

      Thread.interrupted();

      outValue = 0;
    } catch (Exception ex) {
      if (verbose) {
        System.out.println(ex.getMessage());
      }
      ex.printStackTrace();
    }

    return outValue;
  }

  @Override
  public void start2()
  {
    stop();
    try {
      Runtime rt = Runtime.getRuntime();

      process = rt.exec(command);

      Thread.interrupted();

      drainErrors();

      drainOutput(Thread.currentThread());

      Thread watchdog = startWatchdog();

      try
      {
        process.waitFor();
        process = null;
      } catch (InterruptedException ex) {
      }
      watchdog.interrupt();
    } catch (Exception ex) {
      if (verbose) {
        System.out.println(ex.getMessage());
      }
      ex.printStackTrace();
    }
  }

  // Echoes the process output and interrupts the waiting thread when the completion line arrives.
  private void drainOutput(Thread waiter)
  {
    final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

    new Thread()
    {
      @Override
      public void run()
      {
        while (true) {
          String line = null;
          try
          {
            line = reader.readLine();
          } catch (Exception ex) {
            if (verbose) {
              System.out.println(ex.getMessage());
            }
            ex.printStackTrace();
          }
          if (line == null) {
            break;
          }
          if (line.equals(StringDecryptor.decryptXorString(""))) {
            waiter.interrupt();

            return;
          }
          if (verbose) {
            System.out.println(line);
          }
        }

        try
        {
          reader.close();
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }
    .start();
  }

  @Override
  public void stop()
  {
    if (process != null) {
      PrintStream o = new PrintStream(new BufferedOutputStream(process.getOutputStream()));

      Thread.interrupted();
      o.println(StringDecryptor.decryptXorString(""));
      o.flush();

      Thread watchdog = startTimeoutMonitor();
      try
      {
        process.waitFor();
      } catch (InterruptedException ex) {
        if (verbose) {
          System.out.println(ex.getMessage());
        }
        ex.printStackTrace();
      }
      watchdog.interrupt();
      process = null;
    }
  }

  public void setVerbose(boolean verbose)
  {
    this.verbose = verbose;
  }

  @Override
  public void setPrefix(String prefix)
  {
    this.prefix = prefix;
  }

  // Destroys the process after the timeout unless interrupted first.
  private Thread startWatchdog()
  {
    final Process current = process;
    Thread watchdog = new Thread()
    {
      @Override
      public void run() {
        long start = System.currentTimeMillis();
        long now;
        do {
          try
          {
            Thread.sleep(ShellProcess.pollIntervalMs);
          } catch (InterruptedException e) {
            return;
          }
        } while (((now = System.currentTimeMillis()) - start < ShellProcess.timeoutMs));

        current.destroy();
      }
    };
    watchdog.start();
    return watchdog;
  }

  public ShellProcess(String command)
  {
    this.command = command;

    prefix = null;

    process = null;

    verbose = true;
  }

  // Destroys the process after the timeout or as soon as it is interrupted.
  private Thread startTimeoutMonitor()
  {
    final Process current = process;
    Thread watchdog = new Thread()
    {
      @Override
      public void run() {
        long start = System.currentTimeMillis();
        long now;
        do {
          try {
            Thread.sleep(ShellProcess.pollIntervalMs);
          } catch (InterruptedException e) {
            break;
          }
        } while (((now = System.currentTimeMillis()) - start < ShellProcess.timeoutMs));

        current.destroy();
      }
    };
    watchdog.start();

    return watchdog;
  }

  private void drainErrors()
  {
    final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

    new Thread()
    {
      @Override
      public void run()
      {
        while (true) {
          String line = null;

          try
          {
            line = reader.readLine(); } catch (Exception ex) {
            if (ShellProcess.this.verbose) {
              System.out.println(ex.getMessage());
            }
            ex.printStackTrace();
          }
          if (line == null) {
            break;
          }
          System.err.println(line);
        }

        try
        {
          reader.close();
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }
    .start();
  }
}
