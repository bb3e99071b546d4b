/*
 * Runs incremental searches over a page cache on a background thread and sends the matching items
 * to a callback. search only records the query, its time and a pending flag, then wakes the
 * worker. SearchThread waits until the query has been unchanged for a moment, calls
 * collectResults, drops duplicate sources and the current item, loads each item through the
 * PersonalFacade and passes the list to the callback. The constructor starts the worker and waits
 * for the facade's init event to call connect, which sets searchIndex and session. restart
 * rebuilds the cache once session is set, and onDone then sets searching so the worker begins
 * answering. pending also acts as a cancel signal: a newer query makes collectResults return null
 * and makes the worker drop its partial list.
 */
package com.evnorex.personal.search;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.db.pagecache.PageCacheUpdater;
import com.evnorex.common.db.pagecache.PageCacheWriter;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.tooltip.InstantSearch;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProjectSession;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SearchEngine extends SearchBase implements InstantSearch, PageCacheWriter.InstantSearchTableBuilderCallback {

    final static int BATCH_SIZE = 100;
    /**
     * Debounce windows, measured against the time since the last search call: 200 ms normally and
     * 1000 ms for queries shorter than two characters.
     */
    private static final long POLL_DELAY_MS = 200L;
    private static final long SHORT_QUERY_DELAY_MS = 1000L;
    ProjectSession searchIndex;
    /**
     * False until onDone; while it is false the worker skips every pass, so no queries are
     * answered during a cache rebuild. restart sets it back to false.
     */
    boolean searching = false;
    static final Logger log = LoggerFactory.getLogger(SearchEngine.class);
    String query;
    long queryTime;
    String placeholder;
    int maxResults;
    InstantSearchCallback callback;
    PersonalFacade connection;
    SearchThread worker;
    /**
     * Makes the style step in search run only once per rebuild cycle; restart clears it.
     */
    boolean ready = false;
    /**
     * Set by search and cleared by the worker when it takes a query; collectResults and the worker
     * loop check it to abandon stale work.
     */
    boolean pending;
    DatabaseManager session;
    Node2 currentItem;
    boolean stopRequested;

    @Override
    public void onDone(boolean completed) {
        // Marks the cache as ready so the worker starts answering, and clears the progress text by
        // passing null to openPage.
        searching = true;
        stopRequested = true;
        Launcher.getMainWindow().openPage(null);
    }

    // Searches for the two longest terms first, then drops results missing any of the other terms.
    public static List<PageRecord> collectResults(String term, ProjectSession index, SearchEngine engine) {
        // The input is trimmed and sanitized first, and this sanitized form is also what the
        // comparator later matches against.
        term = StringUtils2.sanitize(term.trim());
        List<PageRecord> results = null;
        boolean useWeights = false;
        String[] terms = PageCacheWriter.filterEmpty(term.split(StringDecryptor.decrypt("")));
        boolean abort;
        // useWeights is always false here, so a single lookup happens only when there are fewer
        // than two terms.
        if (useWeights || terms.length < 2) {
            if (term.length() > 32) {
                term = term.substring(0, 31);
            }
            results = index.findRelations(term);
        } else {
            String best = StringDecryptor.decrypt("");
            String second = StringDecryptor.decrypt("");
            int bestLength = 0;
            int secondLength = 0;
            int i = 0;
            while (i < terms.length) {
                if (engine != null && engine.pending) {
                    return null;
                }
                // One pass keeps the two longest terms: a new longest term pushes the old one down
                // to second. For lengths 3, 7 and 5, best ends as 7 and second as 5. On equal
                // lengths the earlier term is kept, because both tests are strict.
                if (terms[i].length() > bestLength) {
                    second = best;
                    secondLength = bestLength;
                    best = terms[i];
                    bestLength = best.length();
                } else if (terms[i].length() > secondLength) {
                    second = terms[i];
                    secondLength = second.length();
                }
                ++i;
            }
            if (best.length() > 32) {
                best = best.substring(0, 31);
                if (second.length() > 32) {
                    second = second.substring(0, 31);
                }
            }

            // Results for the pair are collected in both orders, best-then-second first.
            results = index.findRelations(best + StringDecryptor.decrypt("") + second);
            // With more than two terms, the lookup repeats with the limit raised by 250 while the
            // list fills the current limit, so the filter below sees the full set. For example,
            // 250 hits leads to a query limited to 500, and a run that returns 400 stops the loop.
            if (terms.length > 2) {
                int count = 250;
                while (results.size() >= count) {
                    if (engine != null && engine.pending) {
                        return null;
                    }
                    count += 250;
                    results = index.findRelationsLimited(best + StringDecryptor.decrypt("") + second, count);
                }
            }
            if (engine != null && engine.pending) {
                return null;
            }
            // With exactly two terms, 250 or more hits from the first order skip the reverse-order
            // lookup; with more terms, the reverse lookup always runs.
            if (terms.length <= 2) {
                abort = results.size() >= 250;
            } else {
                abort = false;
            }
            if (!abort) {
                List<PageRecord> secondHigh = index.findRelations(second + StringDecryptor.decrypt("") + best);
                if (terms.length > 2) {
                    int count = 250;
                    while (secondHigh.size() >= count) {
                        if (engine != null && engine.pending) {
                            return null;
                        }
                        count += 250;
                        secondHigh = index.findRelationsLimited(second + StringDecryptor.decrypt("") + best, count);
                    }
                }
                results.addAll(secondHigh);
            }
            // Walking backwards lets remove(resultIndex) drop a record without shifting the
            // records still to be checked. Each term other than the two searched terms must be
            // found in the normalized body, and the record is removed at the first missing term.
            if (terms.length > 2) {
                int resultIndex = results.size() - 1;
                while (resultIndex >= 0) {
                    String body = results.get(resultIndex).body;
                    body = normalize(body);
                    if (engine != null && engine.pending) {
                        return null;
                    }
                    int termIndex = 0;
                    while (termIndex < terms.length) {
                        String otherTerm = terms[termIndex].toLowerCase();
                        if (!(otherTerm.equalsIgnoreCase(best) || otherTerm.equalsIgnoreCase(second))) {
                            if (body.indexOf(StringDecryptor.decrypt("") + otherTerm) == -1) {
                                results.remove(resultIndex);
                                break;
                            }
                        }
                        ++termIndex;
                    }
                    resultIndex--;
                }
            }
            if (engine != null && engine.pending) {
                return null;
            }
        }
        // Filtering happens before sorting. Word matching is off, and the last comparator flag is
        // the inverse of contentPanel2, so name order applies when that setting is false and time
        // order when it is true.
        results = filterVisible(results);
        Collections.sort(results, new ResultComparator(term, false, !Launcher.getMainWindow().settings.contentPanel2));
        return results;
    }

    @Override
    public boolean search(String filter, Node2 currentItem, InstantSearchCallback callback) {
        // One particular filter value also calls Launcher.markStarted and opens a link before the
        // normal search goes ahead.
        if (filter.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            Launcher.markStarted();
            Launcher.getMainWindow().openLink(StringDecryptor.decrypt(""), true);
        }
        // While the first rebuild has not finished, the first search applies a style once; ready
        // stops it from repeating.
        if (!searching && !ready) {
            EncodedStrings es = EncodedStrings.getInstance();
            Launcher.getMainWindow().applyStyle(es.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            ready = true;
        }
        query = filter;
        // Shortens the worker's next sleep to 100 ms and interrupts its current sleep, so it
        // checks again soon instead of waiting out the 10 s idle sleep.
        worker.sleepMs = 100;
        worker.interrupt();
        maxResults = 100;
        this.currentItem = currentItem;
        this.callback = callback;
        // queryTime restarts the debounce, and pending marks the query as waiting; the method
        // returns true in every case.
        queryTime = System.currentTimeMillis();
        pending = true;
        return true;
    }

    @Override
    public void execute() {
        // Rebuilds the cache without forcing it; restart does not read its second argument.
        restart(false, true);
    }

    /**
     * The connection made here is only used to register the init listener; connect builds it again
     * and sets searchIndex and session, which the worker and restart depend on.
     */
    public SearchEngine(final SyncTarget target) {
        super();
        stopRequested = false;
        placeholder = null;
        worker = null;
        pending = false;
        queryTime = 0;
        this.connection = PersonalFacade.of(target);
        final SearchEngine engine = this;
        connection.addInitListener(
                new PersonalFacade.InitListener() {

                    @Override
                    public void onInitialized() {
                        engine.connect(target, false);
                    }
                });
        // The worker starts at once but idles until searching becomes true.
        worker = new SearchThread();
        worker.start();
        EncodedStrings es = EncodedStrings.getInstance();
        // placeholder is the progress template that onProgress fills in.
        placeholder = es.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    }

    @Override
    public boolean isSearching() {
        return false;
    }

    private static List<PageRecord> filterVisible(List<PageRecord> results) {
        List<PageRecord> filteredResults = new ArrayList<>();
        for (PageRecord r : results) {
            if (!Launcher.getMainWindow().isAllowed(r.source)) {
                filteredResults.add(r);
            }
        }
        return filteredResults;
    }

    /**
     * Each pass sleeps, then goes back to the top if searching is false, the debounce has not
     * elapsed, or nothing is pending; any exception is logged and the loop continues.
     */
    final class SearchThread extends Thread {

        public int sleepMs = 200;

        @Override
        public void run() {
            while (true) {
                try {
                    try {
                        // The interrupt sent by search ends this sleep early, and the exception is
                        // ignored.
                        Thread.sleep(sleepMs);
                    } catch (Exception e) {
                    }
                    if (!searching) {
                        continue;
                    }
                    // Wait until the query has been unchanged for a short while before searching.
                    if (System.currentTimeMillis() - queryTime < (query != null && query.length() < 2 ? SHORT_QUERY_DELAY_MS : POLL_DELAY_MS)) {
                        continue;
                    }
                    // Once the debounce has passed, later idle sleeps last 10 s until search
                    // shortens them again.
                    sleepMs = 10000;
                    if (!pending) {
                        continue;
                    }
                    pending = false;
                    // The query is copied to a local so later search calls cannot change it
                    // mid-run; a newer query is detected through pending instead.
                    String query = SearchEngine.this.query;
                    long start = System.currentTimeMillis();
                    // null means a newer query arrived during collection, so this pass is
                    // abandoned.
                    final List<PageRecord> results = SearchEngine.collectResults(query, searchIndex, SearchEngine.this);
                    if (results == null) {
                        continue;
                    }
                    long diff = System.currentTimeMillis() - start;
                    // Only collections taking over 500 ms are logged, with the thread id, the
                    // query, the hit count and the elapsed milliseconds.
                    if (diff > 500) {
                        log.info(StringDecryptor.decrypt("") + getId() + StringDecryptor.decrypt("") + query + StringDecryptor.decrypt("") + results.size() + StringDecryptor.decrypt("") + diff);
                    }

                    // Several records can share a source; seen keeps the first record for each
                    // source, and the current item's own source is skipped.
                    final List<Node2> seen = new Vector<>(results.size());
                    final Vector<Item> items = new Vector<Item>();

                    for (int i = 0; i < results.size(); i++) {
                        // A newer pending query empties the list and ends the loop, and the check
                        // after the loop then skips the callback.
                        if (pending) {
                            items.clear();
                            break;
                        }
                        PageRecord r = results.get(i);
                        if (seen.contains(r.source)) {
                            continue;
                        }
                        if (currentItem != null && currentItem.equals(r.source)) {
                            continue;
                        }
                        seen.add(r.source);
                        // Each new source is resolved to an Item through the facade.
                        Item m = connection.getItem(r.source, false, true);
                        if (seen.size() >= maxResults) {
                            break;
                        }
                        items.add(m);

                    }
                    if (pending) {
                        continue;
                    }
                    if (items.size() >= 0) {
                        callback.onResults(items, true);
                    } else {
                        callback.onCancelled();
                    }
                } catch (Exception e) {
                    log.error(StringDecryptor.decrypt(""), e);
                }
            }
        }
    }

    /**
     * Replaces connection and reads the session's search index and its storage, which the worker
     * and restart wait on. With freshStart, the status is reset and an initial update runs on the
     * current root with the current time. The updater is attached in both cases, so later changes
     * reach the cache.
     */
    public void connect(final SyncTarget target, boolean freshStart) {
        connection = PersonalFacade.of(target);
        searchIndex = connection.getEngine().getSession();
        session = searchIndex.getStorage();
        if (freshStart) {
            session.setStatus(MessageBuilder.nullValue());
        }
        final PageCacheUpdater updater = new PageCacheUpdater(session);
        connection.attachUpdater(updater);
        if (freshStart) {
            updater.update(connection.currentRoot(), 0, 8, 1, Calendar.getInstance().getTime().getTime(), 0, 0);
        }
    }

    public void restart(final boolean force, final boolean count) {
        // Clearing these flags pauses the worker and re-enables the one-time style step until
        // onDone fires after the rebuild.
        searching = false;
        stopRequested = false;
        ready = false;
        final SearchEngine engine = this;
        new Thread() {

            @Override
            public void run() {
                // Polls every 100 ms until connect has set session, then builds a PageCacheWriter
                // with this engine as its callback, so onProgress and onDone report back here.
                while (true) {
                    try {
                        if (engine.session == null) {
                            Thread.sleep(100);
                        } else {
                            break;
                        }
                    } catch (InterruptedException e) {
                    }
                }
                PageCacheWriter pw = new PageCacheWriter(engine.session, engine);
                pw.startUpdate(force, true);
            }
        }.start();
    }

    @Override
    public void onProgress(int completed, int maximum) {
        // Two replaceAll passes put completed and maximum into the template; replaceAll treats its
        // first argument as a regular expression.
        String text = placeholder;
        text = text.replaceAll(StringDecryptor.decrypt(""), String.valueOf(completed));
        text = text.replaceAll(StringDecryptor.decrypt(""), String.valueOf(maximum));
        Launcher.getMainWindow().openPage(text);
    }

    /**
     * Lower-cases the string, splits it and rebuilds it with a prefix before each piece;
     * collectResults applies it to bodies before looking up the remaining terms.
     */
    public static String normalize(String s) {
        String[] split = s.toLowerCase().split(StringDecryptor.decrypt(""));
        StringBuilder sb = new StringBuilder();
        for (String f : split) {
            sb.append(StringDecryptor.decrypt("") + f);
        }
        return sb.toString();
    }
}
