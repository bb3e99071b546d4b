package com.evnorex.store.phoenix;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

/**
 * Keeps the cached icon path of the thoughts (the cachedIconPath column) up to date. The icon a
 * thought shows is its own icon path when it has one, else the first image among the files kept
 * in its folder, else the icon of its type. Types pass their icon on to the thoughts that inherit
 * from them.
 */
public class IconUpdater {

    private static final String[] IMAGE_EXTENSIONS = {".png", ".gif", ".jpg", ".jpeg", ".bmp"};

    private final DatabaseAccess db;
    private final PhoenixBrainStore store;
    /** The icon path last worked out for each thought. */
    private final HashMap cache = new HashMap();

    public IconUpdater(DatabaseAccess db, PhoenixBrainStore store) {
        this.db = db;
        this.store = store;
    }

    public synchronized void clearIconCache(ThoughtId id) {
        cache.remove(id);
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase();
        for (int i = 0; i < IMAGE_EXTENSIONS.length; i++) {
            if (name.endsWith(IMAGE_EXTENSIONS[i])) {
                return true;
            }
        }
        return false;
    }

    /** The icon path the thought shows, or null when it shows none. */
    private String findIconPath(ThoughtId id) {
        String path = db.queryString(SqlQueries.selectThoughtIconPath(), id);
        if (path != null && path.length() > 0) {
            return path;
        }
        File[] files = store.getAttachments().getInternalFiles(id);
        for (int i = 0; i < files.length; i++) {
            if (isImage(files[i]) && files[i].exists()) {
                return files[i].getPath();
            }
        }
        Vector types = store.getParentTypes(id, false);
        for (int i = 0; types != null && i < types.size(); i++) {
            ThoughtId typeId = ((Thought) types.get(i)).getId();
            String typeIcon = db.queryString(SqlQueries.selectThoughtCachedIconPath(), typeId);
            if (typeIcon != null && typeIcon.length() > 0) {
                return typeIcon;
            }
        }
        return null;
    }

    /**
     * Works the thought's icon path out again and stores it as its cached icon path; when the
     * thought is a type, the thoughts inheriting from it take its new icon too.
     */
    public void cacheIconPath(ThoughtId id) {
        if (id != null && !ThoughtIdConverter.isVirtual(id)) {
            updateIcon(id, true);
        }
    }

    private synchronized void storeIconPath(ThoughtId id) {
        if (id == null || ThoughtIdConverter.isVirtual(id)) {
            return;
        }
        String path = findIconPath(id);
        db.executeUpdate(SqlQueries.updateThoughtCachedIconPath(), path, id);
        cache.put(id, path);
    }

    /** Forgets the icon found before and looks for it again, its attachments included. */
    public void resetIconPath(ThoughtId id) {
        clearIconCache(id);
        cacheIconPath(id);
    }

    public void refreshIconPath(ThoughtId id) {
        resetIconPath(id);
    }

    public void refreshIcon(ThoughtId id) {
        resetIconPath(id);
    }

    public void update(ThoughtId id) {
        updateIcon(id, true);
    }

    /**
     * Stores the thought's icon path again; when inheritors is set and the thought is a type, the
     * thoughts inheriting from it take its new icon too.
     */
    public void updateIcon(ThoughtId id, boolean inheritors) {
        storeIconPath(id);
        if (inheritors && store.isTypeOne(id)) {
            Vector heirs = store.getTypesByProperty(id, null, true);
            for (int i = 0; heirs != null && i < heirs.size(); i++) {
                storeIconPath(((Thought) heirs.get(i)).getId());
            }
        }
    }
}
