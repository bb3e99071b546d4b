/*
 * Works through a CrawlJob queue one task at a time, archiving each task's key and version through
 * ArchiveWriter. After each task it pauses in proportion to how long the archive step took, so
 * archiving takes roughly the given rate's share of wall-clock time. Progress lines go to a
 * StartupLog created for the account. One IndentedFileWriter is reset for every task and handed to
 * both the archive call and the queue's onTaskDone, which runs after the pause.
 */
package com.evnorex.personal.backup2;

import com.evnorex.config.table.IndentedFileWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final class ThrottledTaskRunner
{

static final Logger LOG = LoggerFactory.getLogger(ThrottledTaskRunner.class);

/**
 * A null from nextTask ends run.
 */
protected CrawlJob taskQueue;
/**
 * Ratio of pause time to work time.
 */
protected double delayFactor;
protected com.evnorex.common.text.DbProvider account;
protected com.evnorex.personal.cache.StartupLog reporter;
protected IndentedFileWriter options;
protected ArchiveWriter checker;

public ThrottledTaskRunner (com.evnorex.common.text.DbProvider account, CrawlJob queue, double rate)
{
this.reporter = new com.evnorex.personal.cache.StartupLog(account);
// This opening line is written at construction, before run is called.
this.reporter.writeText(StringDecryptor.decryptXorString(""));
this.checker = ArchiveWriter.getInstance(account);
this.taskQueue = queue;
// A rate of 0.25 gives a factor of 3.0 and 1.0 gives 0. A rate above 1 gives a negative factor,
// which the clamp turns into no pause. A rate of 0 gives an infinite factor, so any nonzero work
// time hits the 1000 ms maximum.
this.delayFactor = (1.0/rate)-1.0;
this.options = new IndentedFileWriter();
this.account = account;
}

public ThrottledTaskRunner (com.evnorex.common.text.DbProvider account, CrawlJob queue, double rate, int indent)
{
this(account, queue, rate);
// The indent is set on the writer that every task reuses.
this.options.setIndent(indent);
}

/**
 * Blocks the calling thread until the queue is exhausted.
 */
public void run ()
{
this.reporter.writeText(StringDecryptor.decryptXorString(""));
Task nextTask = null;
while ( (nextTask = this.taskQueue.nextTask()) != null )
{
this.reporter.writeText(StringDecryptor.decryptXorString("")+nextTask.getKey()+StringDecryptor.decryptXorString("")+nextTask.getVersion());
long startTime = System.currentTimeMillis();

com.evnorex.common.node.Node2 n = nextTask.getKey();
int v = nextTask.getVersion();
// Reset so that text from the previous task does not carry over.
this.options.reset();
this.options.appendText(StringDecryptor.decryptXorString(""), false);
boolean isOkay = false;


// isOkay reflects only archive's boolean result; an exception from archive leaves run without
// calling onTaskDone.
if ( this.checker.archive(n, v, this.options) )
{
isOkay = true;
}
// With factor 3.0, a 200 ms archive step gives a 600 ms pause; a 500 ms step gives 1500 ms,
// clamped to 1000.
long timeSpent = (System.currentTimeMillis()-startTime);
double rDelayDouble = timeSpent*this.delayFactor;
if ( rDelayDouble < MIN_DELAY_MS ) { rDelayDouble = MIN_DELAY_MS; }
else if ( rDelayDouble > MAX_DELAY_MS ) { rDelayDouble = MAX_DELAY_MS; }
// An interrupted sleep is logged and the loop goes on to the next task.
try { Thread.sleep((long)rDelayDouble); } catch (Exception exception) { LOG.error(StringDecryptor.decryptXorString(""), exception); }

// The queue receives the writer still holding this task's text.
this.taskQueue.onTaskDone(nextTask, isOkay, this.options);
}
this.reporter.writeText(StringDecryptor.decryptXorString(""));
}

/**
 * Bounds for each pause, in milliseconds, applied after scaling by delayFactor.
 */
protected static final double MIN_DELAY_MS = 0.0;
protected static final double MAX_DELAY_MS = 1000.0;

}
