package com.evnorex.bfc;

import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.Plex;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Function;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * The map tests' set-up: a new brain database opened in a temp folder (thoughts are made in it through the API), and
 * the map's brain over it as the brain controller builds it, with its request handler, opened at the start thought.
 * After the test the map's loaders are stopped and the folder is deleted.
 */
public class MapBrainRule extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private BrainDatabase database;
    private PhoenixAPI api;
    private Brain map;

    @Override
    protected void before() throws Throwable {
        folder.create();
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        database = new BrainDatabase(null);
        assertTrue(database.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
    }

    @Override
    protected void after() {
        if (map != null)
            map.stop();
        folder.delete();
    }

    public ThoughtId home() {
        return api.getHomeThoughtID();
    }

    /** A new thought under the parent, of that relation (1 a child, 3 a jump). */
    public ThoughtId thought(ThoughtId parent, String name, int relation) {
        return api.createThought(api.getThought(parent), name, (byte) relation, false).getId();
    }

    public ThoughtId child(ThoughtId parent, String name) {
        return thought(parent, name, 1);
    }

    /** The map's brain over the database, with a plain request handler. */
    public Brain openMap() throws Exception {
        return openMap(RequestHandler::new);
    }

    /** The map's brain over the database, with the request handler made for it. */
    public Brain openMap(Function<Brain, RequestHandler> handler) throws Exception {
        map = new Brain(database);
        database.setBrain(map);
        map.setRequestHandler(handler.apply(map));
        map.loadStartThought(null);
        return map;
    }

    public BrainDatabase database() {
        return database;
    }

    /** The view's context at the panel's size, with its fonts built as the panel paints them. */
    public static BrainContext viewOf(int width, int height) {
        BrainContext context = new BrainContext();
        context.setViewSize(width, height);
        context.setFontHeight(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).getGraphics(), 15);
        return context;
    }

    /** The plex of that view, laid out around the map's active thought as a refresh (151) lays it out. */
    public Plex laidOut(BrainContext context) {
        Plex plex = new Plex(context, null);
        BrainEvent refresh = new BrainEvent(this);
        refresh.setType((short) 151);
        refresh.setBrain(map);
        plex.handleEvent(refresh);
        return plex;
    }
}
