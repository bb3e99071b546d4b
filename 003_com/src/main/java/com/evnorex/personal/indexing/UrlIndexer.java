package com.evnorex.personal.indexing;

import com.evnorex.searchengine.util.LogBuffer;
import com.evnorex.searchengine.util.LogString;

/**
 * One worker of a UrlIndexBuilder: takes the web page attachments it hands out one at a time,
 * downloads, converts and indexes each (ThoughtIndexer.indexThoughtAttachment), and reports it
 * back. It sleeps between attachments so that it uses about maxCPU of the time.
 */
class UrlIndexer {

    protected static final double maxSleepMillis = 1000.0;

    protected UrlIndexBuilder builder;
    protected double maxCPU;
    protected int logIndent;

    public UrlIndexer(UrlIndexBuilder builder, double maxCPU, int logIndent) {
        this.builder = builder;
        this.maxCPU = maxCPU;
        this.logIndent = logIndent;
    }

    /** Runs until the builder has no attachment left to hand out. */
    public void index() {
        ThoughtIndexer writer = ThoughtIndexer.getInstance(builder.phoenixAPI.getBrainSession());
        UrlAttachment attachment;
        while ((attachment = builder.nextAttachment()) != null) {
            long start = System.currentTimeMillis();
            LogString logString = new LogString();
            logString.setIndent(logIndent);
            boolean added = writer.indexThoughtAttachment(attachment.getThoughtID(), attachment.getAttachmentID(), logString);
            LogBuffer log = new LogBuffer();
            log.append(logString.getText());
            builder.onAttachmentIndexed(attachment, added, log);

            double sleep = (System.currentTimeMillis() - start) * ((1.0 / maxCPU) - 1.0);
            if (sleep > maxSleepMillis) {
                sleep = maxSleepMillis;
            }
            if (sleep > 0.0) {
                try {
                    Thread.sleep((long) sleep);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
