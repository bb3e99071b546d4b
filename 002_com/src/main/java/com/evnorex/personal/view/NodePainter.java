/*
 * Supplies the colors, tooltip, icon image and sort order for topic nodes, and paints the overlays
 * drawn on top of a node: file-kind marks, count text, tab entries, a notes badge, selection
 * frames, animated rings and progress rings. Icon images come through loadNodeImage. It first
 * tries a path remembered in the per-session PerBrainHelpers, and otherwise derives a path from
 * the node's attribute map and IconCache, then requests the picture from one static ImageCache
 * shared by every instance. Requests that are not ready yet register an ImageTarget in
 * listenersByKey, and the cache listener built in the constructor fills them in later. setNode
 * must run before painting so that the helpers field belongs to the current node's session.
 */
package com.evnorex.personal.view;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.util.ImageUtils;
import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.common.node.Node2;
import com.evnorex.model.DataRecord;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.core.NodeStyle;
import com.evnorex.core.TopicNode;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.archive.imagecache.CachedImage;
import com.evnorex.personal.archive.imagecache.ExtensionImageLoader;
import com.evnorex.personal.archive.imagecache.ImageCache;
import com.evnorex.personal.archive.imagecache.ImageListener;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.IconCache;
import com.evnorex.personal.brainfile.NodeCache;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProjectSession;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.editor.NoteSaveWorker;
import com.evnorex.personal.view.dialogs.ImageChooserDialog;
import com.evnorex.personal.view.dialogs.Events;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Node style for thoughts of a personal brain: resolves and caches their icons and paints
 * labels, tabs, badges and highlight rings.
 */
public final class NodePainter extends NodeStyle {
   /**
    * Holds the same value as the factor 25 that paint applies to the icon height for the maximum
    * radius of the import ring.
    */
   private static final int RING_SCALE = 25;
   private static final int STROKE_WIDTH = 3;
   /**
    * Also written as the literal 1024 in findNodeIconPath and isSmallImageFile, where it turns
    * kilobyte limits into bytes.
    */
   public static final int BYTES_PER_KB = 1024;
   /**
    * Matches the animated size limit in findNodeIconPath: 8192 * 1024 bytes = 8 MB, against 1024
    * KB = 1 MB for still icons.
    */
   public static final int LARGE_ICON_KB = 8192;
   /**
    * Matches the 2304 that the ImageCache constructor and every still-icon request pass as the
    * size limit.
    */
   public static final int DEFAULT_ICON_SIZE = 2304;
   /**
    * Matches the memory entry count, 5000, given to the ImageCache in the constructor.
    */
   static final int MEMORY_CACHE_SIZE = 5000;
   /**
    * Matches the disk entry count, 2500, given to the ImageCache in the constructor.
    */
   static final int DISK_CACHE_SIZE = 2500;
   /**
    * Text that getNodeLabel appends to the label of every node the main window allows; it is set
    * in the static initializer from the encoded string table.
    */
   public static final String sharedSuffix;
   public static final int MAX_LABEL_LINES = 10;
   public static final int RING_COLOR_INDEX = 12;
   public static final int DEFAULT_FONT_SIZE = 48;
   /**
    * Maps topic refs to Integer progress values that paint draws as rings; while it is null, no
    * progress rings are drawn, and clearCaches sets it back to null.
    */
   private static HashMap progressByNode;
   /**
    * Pixel height of the locked icon, measured once in paint; 0 means not yet measured.
    */
   int iconHeight;
   /**
    * Badge width and height are measured together in paint from badgeImage; 0 means not yet
    * measured.
    */
   int badgeWidth;
   int badgeHeight;
   /**
    * Helper bundle for the current node's session, refreshed by setNode; it is null when the node
    * has no database, which turns off the change animations in paint.
    */
   private PerBrainHelpers helpers = null;
   static final Logger LOG;
   /**
    * Call counter and summed milliseconds for compareKeys; both go back to zero on the hundredth
    * call.
    */
   private static int compareCount;
   private static long totalCompareMillis;
   private static final EncodedStrings strings;
   private static final boolean USE_ANIMATION = true;
   private static final int DEFAULT_MODE = 0;
   private static Image iconLocked;
   private static Image iconPinned;
   private static Image badgeImage;
   private static Image iconPlaceholder;
   private static final int ANIMATION_MS = 500;
   private static final int FADE_DURATION_MS = 1000;
   private static final int CHECK_INTERVAL_MS = 1000;
   private static final int MAX_RING_VALUE = 300;
   private static final boolean DEBUG_MODE = false;
   private static ImageCache iconCache;
   /**
    * Maps an image owner key to a HashSet of ImageTarget objects waiting for that image; the cache
    * listener removes the entry once the image arrives.
    */
   private static Hashtable listenersByKey;

   /**
    * Hover tracking for getBackgroundImage: the node hovered last and the time its hover began.
    */
   private Node2 lastNode;
   private long hoverStartMillis;

   /**
    * Each instance starts with unmeasured sizes and no hover. The first construction also loads
    * the shared icons and builds the single static ImageCache, which later instances reuse.
    */
   public NodePainter() {
      this.iconHeight = 0;
      this.badgeWidth = 0;
      this.badgeHeight = 0;
      this.lastNode = null;
      this.hoverStartMillis = 0L;
      
      if (iconLocked == null) {
         loadIcons();
      }
      
      if (iconCache == null) {
         // Runs once for each image the cache finishes loading. It refreshes every Events panel
         // showing the owner and the first open chooser dialog previewing it, then passes the
         // image to all targets waiting on that owner.
         ImageListener listener = new ImageListener() {
            @Override
            public void onImageLoaded(CachedImage handle) {
               List list = Events.getInstances();

               for(int i = 0; i < list.size(); ++i) {
                  Events panel = (Events)list.get(i);
                  // The handle null check sits inside this loop, so the dialog and listener steps
                  // below still dereference handle even when no panel exists.
                  if (handle != null && panel != null && panel.getCurrentNode() != null && panel.getCurrentNode().equals(handle.getOwner())) {
                     panel.refreshPicture();
                  }
               }

               List openDialogs = ImageChooserDialog.getOpenDialogs();
               Iterator openDialog = openDialogs.iterator();

               while(openDialog.hasNext()) {
                  ImageChooserDialog dlg = (ImageChooserDialog)openDialog.next();
                  // Only the first matching dialog is refreshed, because the loop breaks on a
                  // match.
                  if (dlg.getImageRef().equals(handle.getOwner())) {
                     dlg.refreshPreview();
                     break;
                  }
               }

               // The set is removed rather than read, so each waiting target is notified once per
               // load; a later request that is still not ready registers again through
               // addListener.
               HashSet ownerSet = (HashSet)NodePainter.listenersByKey.remove(handle.getOwner());
               if (ownerSet != null) {
                  Iterator ownerSetItr = ownerSet.iterator();

                  while(ownerSetItr.hasNext()) {
                     ImageTarget client = (ImageTarget)ownerSetItr.next();
                     if (client != null) {
                        client.setImage(handle.getImage());
                     }
                  }
               }

            }
         };
         // The trailing arguments are the size limit 2304, 5000 memory entries and 2500 disk
         // entries, the same values as the constants above. The ImageCache is owned by the main
         // window and stores its files under the app data directory.
         iconCache = new ImageCache(Launcher.getMainWindow(), Launcher.getAppDataDir() + StringDecryptor.decrypt(""), false, 1, listener, 2304, 5000, 2500);
         // Installs the loader that the cache uses to produce images from the requested files.
         iconCache.setLoader(new ExtensionImageLoader());
      }

   }

   @Override
   public String getCaption() {
      return null;
   }

   /**
    * Orders two nodes of the current tree's session. Until that session's PersonalFacade is ready,
    * every pair counts as equal. Directories sort after non-directories. Two non-directories are
    * ordered by whether the main window allows them, then by the cached value of the main frame's
    * sort field, then by a second field. Two directories are ordered by item name.
    */
   public int compareNodesByRank(Node2 node1, Node2 node2) {
      int result = 0;
      PerBrainHelpers helpers = PerBrainHelpers.forPayload(this.treeModel);
      if (!helpers.nodeFiles.isReady()) {
         return result;
      } else if (!PersonalFacade.isDirectory(node1) && !PersonalFacade.isDirectory(node2)) {
         try {
            boolean inMemory1 = this.getDataStore(node1);
            boolean inMemory2 = this.getDataStore(node2);
            // A positive result puts node1 after node2, so nodes the main window allows come after
            // the ones it does not.
            if (inMemory1 && !inMemory2) {
               return 1;
            }

            if (!inMemory1 && inMemory2) {
               return -1;
            }

            Launcher.getMainWindow();
            // The main frame's sortField chooses which cached NodeCache value is compared;
            // compareValues decides its direction.
            int type = MainFrame.current.sortField;
            Comparable value1 = helpers.dataStore.getCached(type, node1);
            Comparable value2 = helpers.dataStore.getCached(type, node2);
            result = this.compareValues(type, value1, value2);
            if (result != 0) {
               return result;
            }

            // Tie-break example: with sortField 0 the tie is settled by field 3, and with any
            // other sortField by field 0, so sortField 3 falls back to field 0.
            if (type == 0) {
               type = 3;
            } else {
               type = 0;
            }

            value1 = helpers.dataStore.getCached(type, node1);
            value2 = helpers.dataStore.getCached(type, node2);
            result = this.compareValues(type, value1, value2);
         } catch (Exception ex) {
            LOG.error(StringDecryptor.decrypt(""), ex);
         }

         return result;
      } else if (PersonalFacade.isDirectory(node1) && !PersonalFacade.isDirectory(node2)) {
         return 1;
      } else if (!PersonalFacade.isDirectory(node1) && PersonalFacade.isDirectory(node2)) {
         return -1;
      } else {
         Item tf1 = helpers.nodeFiles.findItem(node1, false, false);
         Item tf2 = helpers.nodeFiles.findItem(node2, false, false);
         // An item missing from the facade sorts after one that is present; when both are missing,
         // node1 sorts after.
         if (tf1 == null) {
            return 1;
         } else if (tf2 == null) {
            return -1;
         } else {
            // Names are lowercased before the natural-order comparison, so "Item10" lands after
            // "item9".
            String name1 = tf1.getName().toLowerCase();
            String name2 = tf2.getName().toLowerCase();
            return NaturalOrderString.compareIgnoreCase(name1, name2);
         }
      }
   }

   /**
    * Registers client to receive the image for owner when it finishes loading. A null client is
    * ignored, and a HashSet keeps a target from being added twice for one owner. The table is
    * locked while its set is read and written.
    */
   public static void addListener(Object owner, ImageTarget client) {
      if (client != null) {
         synchronized(listenersByKey) {
            HashSet ownerSet = (HashSet)listenersByKey.get(owner);
            if (ownerSet == null) {
               ownerSet = new HashSet();
            }

            ownerSet.add(client);
            // Putting the set back is needed only when it was just created; for an existing set it
            // stores the same object again.
            listenersByKey.put(owner, ownerSet);
         }
      }
   }

   /**
    * Marks a node as pending in the session of the main window. Its next loadNodeImage call then
    * skips the remembered path and derives the icon again once that session's facade is ready.
    */
   public static void queueRepaint(Node2 ref) {
      PerBrainHelpers helpers = PerBrainHelpers.forBrain(Launcher.getMainWindow());
      helpers.pendingNodes.add(ref);
   }

   /**
    * Same as queueRepaint, but for the session of the given model.
    */
   public static void addPendingNode(SyncTarget model, Node2 ref) {
      PerBrainHelpers helpers = PerBrainHelpers.forBrain(model);
      helpers.pendingNodes.add(ref);
   }

   /**
    * Compares two cached values with nulls after non-null values and two nulls equal, then
    * reverses the result for field types 1, 2 and 3. Example: Integers 5 and 7 give a negative
    * result for type 0 and a positive one for type 3. For those reversed types a null value also
    * moves to the front.
    */
   private int compareValues(int type, Comparable value1, Comparable value2) {
      int r;
      if (value1 == null && value2 == null) {
         r = 0;
      } else if (value1 != null && value2 != null) {
         r = value1.compareTo(value2);
      } else if (value1 == null && value2 != null) {
         r = 1;
      } else if (value2 == null && value1 != null) {
         r = -1;
      } else {
         LOG.error(StringDecryptor.decrypt(""));
         r = 0;
      }

      if (type == 1 || type == 3 || type == 2) {
         r = -r;
      }

      return r;
   }

   /**
    * The current node's own color from its attribute map, or null when it has none.
    */
   private Color getCurrentNodeColor() {
      return getNodeColor(this.node);
   }

   /**
    * Starts from settings color 2. When the node has an attribute map, one attribute switches to
    * color 3, a favorite type of 1 switches to color 36, and otherwise the node's own color is
    * used if option 43 is off or the node is a string type. getAccentColor uses the opposite
    * condition, so a node color goes either to the background or to the accent, never both.
    */
   @Override
   public Color getBackgroundColor() {
      Color r = this.settings.getColor(2);
      NodeMap attributes = this.node.getMap(StringDecryptor.decrypt(""));
      if (attributes != null) {
         TypedValue tv = attributes.get(StringDecryptor.decrypt(""));
         if (tv != null) {
            r = this.settings.getColor(3);
         } else {
            tv = attributes.get(StringDecryptor.decrypt(""));
            int type = 0;
            if (tv != null) {
               // A missing favorite attribute counts as type 0, which leads to the node-color
               // branch.
               type = (Integer)tv.getValue();
            }

            if (type == 1) {
               Color favoriteColor = this.settings.getColor(36);
               r = favoriteColor;
            } else {
               Color ourColor;
               if ((!this.settings.isOptionSet(43) || ValueHelper.isStringType(this.node.getNode())) && (ourColor = this.getCurrentNodeColor()) != null) {
                  r = ourColor;
               }
            }
         }
      }

      return r;
   }

   /**
    * Asks for the animated image only while the hover node is this node and the hover hit part is
    * 5. The start time resets whenever the hovered node changes. Because elapsed must be above
    * zero, the first call in the same millisecond still returns the still image.
    */
   @Override
   public Image getBackgroundImage() {
      boolean bAnimate = false;
      if (this.settings != null && this.settings.hoverNode != null) {
         Node2 focusNode = this.settings.hoverNode.getTopicRef();
         boolean bIsFocusNode = focusNode.equals(this.node.getNode()) && this.settings.hitPart == 5;
         if (bIsFocusNode) {
            if (this.lastNode == null || !this.lastNode.equals(focusNode)) {
               this.lastNode = focusNode;
               this.hoverStartMillis = System.currentTimeMillis();
            }

            long elapsed = System.currentTimeMillis() - this.hoverStartMillis;
            if (elapsed > 0L) {
               bAnimate = true;
            }
         }
      }

      return getNodeImage(this.node, bAnimate);
   }

   @Override
   public Image getIcon() {
      return null;
   }

   /**
    * Requests the image with no waiting target, so a picture that is not ready yet is not
    * delivered to anyone later.
    */
   private static Image getNodeImage(Item model, boolean animate) {
      return loadNodeImage(model, animate, (ImageTarget)null);
   }

   /**
    * A kind matching one fixed string maps to a fixed icon by name; any other kind resolves the
    * key path through IconCache, with useAppData passed through. The animate flag does not change
    * the result.
    */
   public static String resolveIconPath(String key, String kind, boolean animate, boolean useAppData) {
      String resolvedPath;
      if (kind.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
         resolvedPath = IconCache.lookupIconPath(StringDecryptor.decrypt(""));
      } else {
         resolvedPath = IconCache.resolveIcon(key, useAppData);
      }

      return resolvedPath;
   }

   /**
    * Returns the node's icon image, possibly a placeholder while loading, and registers client to
    * get the real picture once the cache has it. It returns null when the node has no session
    * helpers or no cache exists.
    */
   public static Image loadNodeImage(Item model, boolean animate, ImageTarget client) {
      PerBrainHelpers helpers = PerBrainHelpers.forNode(model);
      if (helpers == null) {
         return null;
      } else {
         // Path remembered by an earlier call for this node, or null when the node has not been
         // resolved yet or its entry was dropped from the bounded recent list.
         String key = (String)helpers.iconPaths.get(model.getNode());
         // With skipDefaultIcon set in the main frame, nodes that would show only the default icon
         // get no image at all.
         if (IconCache.defaultIconPath.equals(key)) {
            Launcher.getMainWindow();
            if (MainFrame.current.skipDefaultIcon) {
               return null;
            }
         }

         String icon;
         // Fast path: a remembered path is used as is unless it ends with one fixed suffix or the
         // node is waiting in pendingNodes.
         if (key != null && !key.endsWith(StringDecryptor.decrypt("")) && !helpers.pendingNodes.contains(model.getNode())) {
            File iconFile = null;
            // URL keys get no File, so the cache receives a null file for them.
            if (!StringUtils2.isUrl(key)) {
               iconFile = new File(key);
            }

            int cachedWidth;
            int cachedHeight;
            // Animated request at the size of window bounds 0. If it is ready it is returned; if
            // not, the client is registered and the code falls through to the still request, so
            // something is shown in the meantime.
            if (animate) {
               java.awt.Rectangle bounds = Launcher.getMainWindow().getSessionState().getBounds(0);
               cachedWidth = bounds.width;
               cachedHeight = bounds.height;
               int octant = 0;
               CachedImage cachedImage = iconCache.obtain(model.getNode(), iconFile, cachedWidth, cachedHeight, octant, true, true, false);
               if (cachedImage.isReady()) {
                  return cachedImage.getImage();
               }

               addListener(cachedImage.getOwner(), client);
               cachedImage.getImage();
            }

            // Still request: width and height 0 with size limit 2304, and flags false, false,
            // true.
            int maxIconSize = 2304;
            cachedHeight = cachedWidth = 0;
            CachedImage cachedImage = iconCache.obtain(model.getNode(), iconFile, cachedWidth, cachedHeight, maxIconSize, false, false, true);
            if (!cachedImage.isReady()) {
               addListener(cachedImage.getOwner(), client);
            }

            return cachedImage.getImage();
         } else {
            // Slow path: derive the path from the node's attribute map, store it, then request the
            // image.
            key = null;
            String rawKey = null;
            icon = null;
            // The raw icon key from the attribute map keeps any fragment; the icon path is the
            // same key with the fragment removed.
            NodeMap attributes = model.getMap(StringDecryptor.decrypt(""));
            if (attributes != null) {
               TypedValue tv = attributes.get(StringDecryptor.decrypt(""));
               rawKey = (String)tv.getValue();
               icon = IconCache.stripFragment(rawKey);
            }

            // Pending directories are simply dropped from the list. Other pending nodes stay
            // pending until the session facade is ready, so every call before that also takes the
            // slow path.
            if (helpers.pendingNodes.contains(model.getNode())) {
               if (PersonalFacade.isDirectory(model.getNode())) {
                  helpers.pendingNodes.remove(model.getNode());
               } else {
                  PersonalFacade nf = PersonalFacade.of(model);
                  if (nf.isReady()) {
                     helpers.pendingNodes.remove(model.getNode());
                     // After a refresh the facade's current icon path is compared with the stored
                     // key, and both are replaced by a fixed string when null.
                     nf.refreshNode(model.getNode());
                     String newKey = nf.getIconPath(model.getNode());
                     if (newKey == null) {
                        newKey = StringDecryptor.decrypt("");
                     }

                     if (rawKey == null) {
                        rawKey = StringDecryptor.decrypt("");
                     }

                     // A changed path is written back into the attribute map as a type-12
                     // TypedValue, creating the map if the node had none, so the next call reads
                     // the new key.
                     if (!newKey.equals(rawKey)) {
                        rawKey = newKey;
                        icon = IconCache.stripFragment(newKey);
                        if (attributes == null) {
                           attributes = new DataRecord();
                           model.setMap(StringDecryptor.decrypt(""), attributes);
                        }

                        attributes.put(StringDecryptor.decrypt(""), new TypedValueImpl(12, rawKey));
                     }
                  }
               }
            }

            // An icon with no '/' (47) and no '\' (92) that does not start with a fixed prefix is
            // treated as an icon name and looked up; anything else is used as a path.
            if (icon != null && icon.length() != 0) {
               if (icon.indexOf(47) == -1 && icon.indexOf(92) == -1 && !icon.startsWith(StringDecryptor.decrypt(""))) {
                  key = IconCache.lookupIconPath(icon);
               } else {
                  key = icon;
               }
            } else {
               // Without an icon the node gets the default icon when useDefaultIcon is set in the
               // main frame, and a fixed fallback string otherwise.
               if (MainFrame.current.useDefaultIcon) {
                  key = IconCache.lookupIconPath(StringDecryptor.decrypt(""));
               } else {
                  key = StringDecryptor.decrypt("");
               }
            }

            boolean fromImageCache = false;
            // Keys with a fixed prefix are resolved through the shared common image cache. When
            // that lookup fails the data directory is used instead, and when it succeeds the
            // missing-file check below is skipped.
            if (key.startsWith(StringDecryptor.decrypt(""))) {
               key = com.evnorex.common.util.ImageCache.getInstance().lookup(key, false);
               if (key == null) {
                  key = com.evnorex.personal.filedialog.FileDialogs.getDataDir();
               } else {
                  fromImageCache = true;
               }
            } else {
               // A directory path is replaced by a fixed icon; any other path goes through
               // resolveIcon with app data allowed, falling back to a fixed string when resolution
               // gives null.
               if (new File(key).isDirectory()) {
                  key = IconCache.lookupIconPath(StringDecryptor.decrypt(""));
               } else {
                  key = IconCache.resolveIcon(key, true);
               }

               if (key == null) {
                  key = StringDecryptor.decrypt("");
               }
            }

            // The first time a node's file is found missing, reportMissingIcon resets the node,
            // marks it pending and returns true, and the image is requested again without the
            // client. That second pass no longer reports, since the node is now in
            // missingReported, so the recursion goes only one level deep.
            if (!fromImageCache && reportMissingIcon(model, key)) {
               return getNodeImage(model, animate);
            } else {
               // Remembers the path and bounds the recent list. When the 301st key is added, the
               // oldest key in the list is removed again, and its iconPaths entry with it.
               helpers.iconPaths.put(model.getNode(), key);
               helpers.recentKeys.add(model.getNode());
               if (helpers.recentKeys.size() > 300) {
                  Object oneKey = helpers.recentKeys.removeFirst();
                  helpers.iconPaths.remove(oneKey);
               }

               // Still requests use 0 x 0 with size limit 2304. Animated requests use the window
               // bounds with limit 0, and the last three flags follow animate, as animate,
               // animate, !animate.
               int width = 0;
               int height = 0;
               int iconSize = 2304;
               if (animate) {
                  java.awt.Rectangle bounds = Launcher.getMainWindow().getSessionState().getBounds(0);
                  width = bounds.width;
                  height = bounds.height;
                  iconSize = 0;
               }

               File actualIconFile = null;
               if (!StringUtils2.isUrl(key)) {
                  actualIconFile = new File(key);
               }

               // No NodePainter has been built yet, so there is no cache to ask.
               if (iconCache == null) {
                  return null;
               } else {
                  CachedImage cachedImage = iconCache.obtain(model.getNode(), actualIconFile, width, height, iconSize, animate, animate, !animate);
                  if (!cachedImage.isReady()) {
                     addListener(cachedImage.getOwner(), client);
                  }

                  return cachedImage.getImage();
               }
            }
         }
      }
   }

   /**
    * Wraps compareNodesByRank and adds up the time each call takes. The counters go back to zero
    * on every hundredth call, so they hold the total of at most 99 calls.
    */
   @Override
   public int compareKeys(Node2 fields1, Node2 fields2) {
      long t = System.currentTimeMillis();
      int result = this.compareNodesByRank(fields1, fields2);
      t = System.currentTimeMillis() - t;
      totalCompareMillis += t;
      ++compareCount;
      if (compareCount == 100) {
         totalCompareMillis = 0L;
         compareCount = 0;
      }

      return result;
   }

   /**
    * Compares the nodes behind two items by the same rules as compareKeys.
    */
   public int compareNodeIds(Item model1, Item model2) {
      return this.compareKeys(model1.getNode(), model2.getNode());
   }

   /**
    * Starts from settings color 35 and uses the node's own color only when option 43 is on and the
    * node is not a string type; this is the reverse of the node-color case in getBackgroundColor.
    */
   @Override
   public Color getAccentColor() {
      Color r = this.settings.getColor(35);
      Color ourColor;
      if (this.settings.isOptionSet(43) && !ValueHelper.isStringType(this.node.getNode()) && (ourColor = this.getCurrentNodeColor()) != null) {
         r = ourColor;
      }

      return r;
   }

   /**
    * Loads the shared icons on first use when no NodePainter has done so yet.
    */
   public static Image getLockedIcon() {
      if (iconLocked == null) {
         loadIcons();
      }

      return iconLocked;
   }

   /**
    * True when the extension is one of four fixed extensions and maxSize is at most 1024 * 1024 =
    * 1048576. The size checked is the argument, not the file's length.
    */
   private static boolean isSmallImageFile(String filePath, long maxSize) {
      String ext = PathUtils.getExtension(filePath);
      return (ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt(""))) && maxSize <= 1024 * 1024;
   }

   /**
    * Loads the locked, pinned and badge images from fixed files in the app data directory; paint
    * reads the sizes of the first and third.
    */
   private static void loadIcons() {
      String iconPath = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
      iconLocked = ImageUtils.loadImage(iconPath);
      iconPath = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
      iconPinned = ImageUtils.loadImage(iconPath);
      iconPath = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
      badgeImage = ImageUtils.loadImage(iconPath);
   }

   /**
    * Gives callers the live progress map that paint reads, or null when progress rings are off.
    */
   public static HashMap getProgressMap() {
      return progressByNode;
   }

   /**
    * Stores the caller's map as is; later changes to it show up on the next paint.
    */
   public static void setProgressMap(HashMap map) {
      progressByNode = map;
   }

   @Override
   public String getTooltip() {
      return getNodeLabel(this.node);
   }

   /**
    * Picks an icon path from the node's files. The first file with one of four extensions that is
    * smaller than the limit wins, by canonical path: 1024 KB normally and 8192 KB when animate is
    * true, so a 2 MB image is skipped unless animate is set. A file whose canonical path fails is
    * passed over. With no such file, several files give a fixed icon and one file is resolved on
    * its own. No files give the default icon or null, depending on useDefaultIcon.
    */
   public static String findNodeIconPath(Item model, boolean animate, boolean debug) {
      PersonalFacade facade = PersonalFacade.of(model);
      File[] files = facade.listFiles(model.getNode());
      if (files != null && files.length != 0) {
         for(int i = 0; i < files.length; ++i) {
            String name = PathUtils.getExtension(files[i].getName());
            if (name.equals(StringDecryptor.decrypt("")) || name.equals(StringDecryptor.decrypt("")) || name.equals(StringDecryptor.decrypt("")) || name.equals(StringDecryptor.decrypt(""))) {
               int maxBytes = 1024;
               if (animate) {
                  maxBytes = 8192;
               }

               if (files[i].length() < maxBytes * 1024) {
                  String path = null;

                  try {
                     path = files[i].getCanonicalPath();
                  } catch (IOException ex) {
                  }

                  if (path != null) {
                     return path;
                  }
               }
            }
         }

         if (files.length > 1) {
            return IconCache.lookupIconPath(StringDecryptor.decrypt(""));
         } else {
            // debug is passed on as the useAppData flag of resolveFileIconPath.
            return resolveFileIconPath(files[0], animate, debug);
         }
      } else {
         if (MainFrame.current.useDefaultIcon) {
            return IconCache.lookupIconPath(StringDecryptor.decrypt(""));
         } else {
            return null;
         }
      }
   }

   /**
    * Chooses one fixed kind for directories and another for files, then resolves the absolute path
    * through resolveIconPath.
    */
   public static String resolveFileIconPath(File file, boolean animate, boolean useAppData) {
      String kind;
      if (file.isDirectory()) {
         kind = StringDecryptor.decrypt("");
      } else {
         kind = StringDecryptor.decrypt("");
      }

      return resolveIconPath(file.getAbsolutePath(), kind, animate, useAppData);
   }

   /**
    * Returns true only the first time a node's icon file is found missing. That call logs it,
    * clears and refreshes the node in its facade and queues it as pending. An empty or null key
    * and an existing file both return false.
    */
   private static boolean reportMissingIcon(Item model, String key) {
      if (key != null && key.length() != 0) {
         File file = new File(key);
         if (file.exists()) {
            return false;
         } else {
            String auxPath = file.getAbsolutePath();
            boolean reallyMissing = false;
            // A missing path that contains a fixed marker counts as present when the part before
            // its last occurrence exists; a path without the marker counts as missing.
            if (auxPath.lastIndexOf(StringDecryptor.decrypt("")) != -1) {
               auxPath = auxPath.substring(0, auxPath.lastIndexOf(StringDecryptor.decrypt("")));
               File testFile = new File(auxPath);
               if (!testFile.exists()) {
                  reallyMissing = true;
               }
            } else {
               reallyMissing = true;
            }

            PerBrainHelpers helpers = PerBrainHelpers.forNode(model);
            // missingReported keeps one entry per node, so each node is reported and reset at most
            // once until clearCaches empties the list.
            if (reallyMissing && !helpers.missingReported.contains(model.getNode())) {
               helpers.missingReported.add(model.getNode());
               LOG.info(StringDecryptor.decrypt("") + model.getName() + StringDecryptor.decrypt("") + file.getAbsolutePath());
               PersonalFacade facade = PersonalFacade.of(model);
               facade.clearNode(model.getNode());
               facade.refreshNode(model.getNode());
               // The node is queued through queueRepaint, so it is marked pending in the main
               // window's session.
               queueRepaint(model.getNode());
               return true;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Reads the node's color attribute as an Integer RGB value; new Color(int) ignores the top
    * byte, so the color is opaque, for example 0xFF0000 gives red. It returns null when the map or
    * the attribute is absent.
    */
   public static Color getNodeColor(Item model) {
      Color color = null;
      NodeMap attributes = model.getMap(StringDecryptor.decrypt(""));
      TypedValue tv;
      if (attributes != null && (tv = attributes.get(StringDecryptor.decrypt(""))) != null) {
         color = new Color(((Integer)tv.getValue()).intValue());
      }

      return color;
   }

   /**
    * Returns the trimmed label, or null when it is absent or blank. Nodes the main window allows
    * get sharedSuffix appended after a fixed separator, or sharedSuffix alone when there is no
    * label.
    */
   public static String getNodeLabel(Item r) {
      String label = null;
      NodeMap attributes = r.getMap(StringDecryptor.decrypt(""));
      if (attributes != null) {
         TypedValue tv = attributes.get(StringDecryptor.decrypt(""));
         attributes.get(StringDecryptor.decrypt(""));
         if (tv != null && ((String)tv.getValue()).trim().length() > 0) {
            label = ((String)tv.getValue()).trim();
         }
      }

      if (Launcher.getMainWindow().isAllowed(r.getNode())) {
         if (label == null) {
            label = sharedSuffix;
         } else {
            label = label + StringDecryptor.decrypt("") + sharedSuffix;
         }
      }

      return label;
   }

   /**
    * @param motion The topic node being drawn.
    * @param g2d Graphics2D object to be used for drawing.
    * @param r Specifies the bounds of the node icon.
    * @param tr Specifies the bounds of the node label.
    * @param br Specifies the bounds next to which the notes badge is drawn.
    */
   @Override
   public void paint(TopicNode motion, Graphics2D g2d, java.awt.Rectangle r, java.awt.Rectangle tr, java.awt.Rectangle br) {
      // Draws nothing when there are no icon bounds. The steps below paint in order: file-kind
      // mark and count text, tab entries, notes badge, selection frame, change rings, a cross for
      // allowed nodes, the favorite frame and the progress ring.
      if (r != null) {
         // Measured once per instance from the shared images, which the constructor has already
         // loaded.
         if (this.iconHeight == 0) {
            this.iconHeight = iconLocked.getHeight(null);
         }

         if (this.badgeHeight == 0) {
            this.badgeHeight = badgeImage.getHeight(null);
            this.badgeWidth = badgeImage.getWidth(null);
         }

         int fontSize;
         NodeMap attributes = this.node.getMap(StringDecryptor.decrypt(""));
         Hashtable keyValues;
         // The file-kind mark and count text need label bounds taller than 15 pixels and an
         // attribute map.
         if (tr != null && tr.height > 15 && attributes != null) {
            TypedValue tv = attributes.get(StringDecryptor.decrypt(""));
            String filePath = (String)tv.getValue();
            keyValues = IconCache.parseKeyValues(filePath);
            if (keyValues != null) {
               String iconType;
               if ((iconType = (String)keyValues.get(IconCache.fileNoun)) != null) {
                  if (iconType.equals(IconCache.multiFileNoun)) {
                     // The icon's bottom sits one pixel below the label box, one pixel left of it.
                     // Example: tr.y 100, height 20, iconHeight 16 gives y = 100 + 1 + 20 - 16 =
                     // 105.
                     g2d.drawImage(iconPinned, tr.x - 1, tr.y + 1 + tr.height - this.iconHeight, null);
                  } else if (iconType.equals(IconCache.singleFileNoun)) {
                     g2d.drawImage(iconLocked, tr.x - 1, tr.y + 1 + tr.height - this.iconHeight, null);
                  }
               }

               if (tr.height >= 10) {
                  iconType = (String)keyValues.get(IconCache.countSuffix);
                  if (iconType == null || iconType.equals(StringDecryptor.decrypt(""))) {
                     String extension = IconCache.stripFragment(filePath);
                     extension = PathUtils.getExtension(extension);
                     if (!extension.equals(StringDecryptor.decrypt("")) && !extension.equals(StringDecryptor.decrypt("")) && !extension.equals(StringDecryptor.decrypt("")) && !extension.equals(StringDecryptor.decrypt(""))) {
                        iconType = null;
                     } else {
                        iconType = null;
                     }
                  }

                  if (iconType != null && !iconType.equals(StringDecryptor.decrypt(""))) {
                     // Count text is 3/7 of the label height, capped at the settings maximum; a
                     // 28-pixel label gives 12.
                     fontSize = 3 * tr.height / 7;
                     if (fontSize > this.settings.getMaxFontSize()) {
                        fontSize = this.settings.getMaxFontSize();
                     }

                     Font font = this.settings.getFont(fontSize, 0);
                     FontMetrics fm = this.settings.getFontMetrics(fontSize, 0);
                     int w = fm.stringWidth(iconType);
                     // Right-aligned to the label box's right edge, with the baseline on its
                     // bottom edge.
                     int x = tr.x + tr.width;
                     x = x - w;
                     int y = tr.y + tr.height;
                     g2d.setFont(font);
                     // Eight copies in white at alpha 192, one pixel off in every direction, form
                     // a halo so the black text stays readable over any icon.
                     g2d.setColor(new Color(255, 255, 255, 192));
                     int hDelta = -1;
                     int vDelta = -1;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = 1;
                     vDelta = -1;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = -1;
                     vDelta = 1;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = 1;
                     vDelta = 1;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = 0;
                     vDelta = -1;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = 0;
                     vDelta = 1;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = -1;
                     vDelta = 0;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     hDelta = 1;
                     vDelta = 0;
                     g2d.drawString(iconType, x + hDelta, y + vDelta);
                     g2d.setColor(Color.black);
                     g2d.drawString(iconType, x, y);
                  }
               }
            }
         }

         // Tab entries are skipped when option 42 is set, for node kinds 2 and 3, and while the
         // node is highlighting or fading.
         if (attributes != null && !this.settings.isOptionSet(42) && motion.getKind() != 3 && motion.getKind() != 2 && !motion.isHighlighting() && !motion.isFading()) {
            TypedValue tv = attributes.get(StringDecryptor.decrypt(""));
            DatabaseManager data;
            // If the attribute is missing and the node's database is not ready, a ModelStore adds
            // the view links, and the attribute is read again.
            if (tv == null && (data = DatabaseManager.find(this.node)) != null && !data.isReady()) {
               ModelStore store = new ModelStore(data);
               store.addViewLinks(this.node);
               tv = attributes.get(StringDecryptor.decrypt(""));
            }

            if (tv != null) {
               Vector entries = (Vector)tv.getValue();
               int count = entries.size();
               if (count > 0) {
                  // Font size is 0.75 of the node's line width, rounded; a line width of 10 gives
                  // 8.
                  fontSize = (int)((double)motion.lineWidth * 0.75 + 0.5);
                  Font font = this.settings.getFont(fontSize, 0);
                  FontMetrics fm = this.settings.getFontMetrics(fontSize, 0);
                  Color color = this.settings.getColor(2);
                  Color dark = this.settings.getColor(34);
                  java.awt.Rectangle focusRect = r;
                  if (tr != null) {
                     focusRect = r.union(tr);
                  }

                  if (focusRect != null) {
                     // Text starts at the bottom-right corner of the icon and label area, shifted
                     // right by the width of a fixed spacer and down by half the font ascent.
                     int x = focusRect.x + focusRect.width;
                     int y = focusRect.y + focusRect.height;
                     int spacesWidth = fm.stringWidth(StringDecryptor.decrypt(""));
                     x += spacesWidth;
                     int baseLine = (int)((double)fm.getAscent() / 2.0);
                     y += baseLine;
                     g2d.setFont(font);

                     for(int i = 0; i < count; ++i) {
                        TabEntry entry = (TabEntry)entries.get(i);
                        // A fixed separator goes between entries, never before the first one.
                        if (i > 0) {
                           g2d.setColor(color);
                           g2d.drawString(StringDecryptor.decrypt(""), x, y);
                           x += fm.stringWidth(StringDecryptor.decrypt(""));
                        }

                        // With option 27 each label gets a shadow one pixel down and right in
                        // color 34.
                        if (this.settings.isOptionSet(27)) {
                           g2d.setColor(dark);
                           g2d.drawString(entry.getLabel(), x + 1, y + 1);
                        }

                        Color tabColor = color;
                        // An entry's own Integer color replaces the default color 2 for that
                        // entry.
                        if (entry.getAltColor() != null) {
                           tabColor = new Color(entry.getAltColor().intValue());
                        }

                        g2d.setColor(tabColor);
                        g2d.drawString(entry.getLabel(), x, y);
                        x += fm.stringWidth(entry.getLabel());
                     }
                  }
               }
            }
         }

         // The badge needs showIconBadges, an icon at least 12 pixels tall, a node that is not
         // highlighting, fading, expanded or collapsed, and an attribute map.
         if ((MainFrame.current.showIconBadges) && r.height >= 12 && !motion.isHighlighting() && !motion.isExpanded() && !motion.isCollapsed() && !motion.isFading() && attributes != null) {
            int numberOfNotes = -1;
            // A cached note count of -1 means unknown, and the count is then read from the
            // attribute map.
            if ((numberOfNotes = NoteSaveWorker.cacheState(motion.getTopicRef())) == -1) {
               TypedValue tvNotes = attributes.get(StringDecryptor.decrypt(""));
               if (tvNotes != null) {
                  numberOfNotes = (Integer)tvNotes.getValue();
               }
            }

            if (numberOfNotes > 0) {
               // The badge is centered on the bottom-right corner of br, shifted 2 pixels right.
               g2d.drawImage(badgeImage, br.x + br.width - this.badgeWidth / 2 + 2, br.y + br.height - this.badgeHeight / 2, null);
            }
         }

         // A frame is drawn when option 31 is on and the node is one of the main window's selected
         // locations, or when a drag location lies inside the icon, which also thickens the pen
         // from 3 to 5.
         boolean bHasBoundary = false;
         int penSize = 3;
         Node2[] boundaries = Launcher.getMainWindow().getSelectedLocations();
         if (boundaries != null && this.settings.isOptionSet(31)) {
            Node2 node = this.node.getNode();

            for(int i = 0; i < boundaries.length; ++i) {
               if (node.equals(boundaries[i])) {
                  bHasBoundary = true;
                  break;
               }
            }
         }

         if (FileDropHandler.dragLocation != null && r.contains(FileDropHandler.dragLocation)) {
            bHasBoundary = true;
            penSize = 5;
         }

         if (bHasBoundary) {
            Color boundaryColor = this.settings.getColor(9);
            // Boundary color 9 at alpha 128, so the frame is half transparent.
            Color translucentColor = new Color(boundaryColor.getRed(), boundaryColor.getGreen(), boundaryColor.getBlue(), 128);
            g2d.setColor(translucentColor);
            java.awt.Rectangle focusRect = r;
            if (tr != null) {
               focusRect = r.union(tr);
            }

            int radius = this.settings.getCornerArc();
            java.awt.Stroke penOld = g2d.getStroke();
            g2d.setStroke(new BasicStroke((float)penSize));
            g2d.drawRoundRect(focusRect.x, focusRect.y, focusRect.width, focusRect.height, radius, radius);
            g2d.setStroke(penOld);
         }

         // Change animations run only for node kind 1, with session helpers, and while
         // animateChanges is set.
         if (motion.getKind() == 1 && this.helpers != null) {
            Launcher.getMainWindow();
            if (MainFrame.current.animateChanges) {
               Date cachedData = (Date)this.helpers.dataStore.getCached(3, this.node.getNode());
               long remaining;
               if (cachedData != null) {
                  remaining = cachedData.getTime();
                  long t2 = System.currentTimeMillis();
                  int maxRadius = 3 * r.height;
                  // Within one second of the cached field-3 date, a ring shrinks from 3 times the
                  // icon height to 0 while it fades in. Example: height 20 and 250 ms elapsed give
                  // fraction 0.25, radius 60 - 15 = 45 and alpha 63. A date in the future clamps
                  // the fraction to 0, which gives the full radius at alpha 0.
                  if ((t2 -= remaining) < 1000L) {
                     double fraction = (double)(t2 % 1000L);
                     fraction /= 1000.0;
                     if (fraction < 0.0) {
                        fraction = 0.0;
                     }

                     if (fraction > 1.0) {
                        fraction = 1.0;
                     }

                     int radius = (int)(fraction * (double)maxRadius + 0.5);
                     radius = maxRadius - radius;
                     Color boundaryColor = this.settings.getColor(9);
                     Color translucentColor = new Color(boundaryColor.getRed(), boundaryColor.getGreen(), boundaryColor.getBlue(), (int)(fraction * 255.0));
                     g2d.setColor(translucentColor);
                     java.awt.Rectangle focusRect = r;
                     Stroke penOld = g2d.getStroke();
                     g2d.setStroke(new BasicStroke(5.0F));
                     int centerX = focusRect.x + focusRect.width / 2;
                     int centerY = focusRect.y + focusRect.height / 2;
                     g2d.drawOval(centerX - radius, centerY - radius, radius * 2, radius * 2);
                     g2d.setStroke(penOld);
                     // Passes the elapsed milliseconds to the canvas through extendBusy.
                     Launcher.getMainWindow().getCanvas().extendBusy(t2);
                  }
               }

               remaining = FileImporter.getElapsedTime(this.node.getNode());
               // For 1 to 499 ms after an import, a ring grows to 25 times the icon height while
               // it fades out. Example: height 20 and 250 ms give fraction 0.5, radius 250, alpha
               // 127, and extendBusy receives 500 - 250 = 250.
               if (remaining > 0L && remaining < 500L) {
                  double fraction = (double)remaining / 500.0;
                  if (fraction < 0.0) {
                     fraction = 0.0;
                  }

                  if (fraction > 1.0) {
                     fraction = 1.0;
                  }

                  int radius = (int)(fraction * (double)(25 * r.height) + 0.5);
                  Color boundaryColor = this.settings.getColor(9);
                  Color translucentColor = new Color(boundaryColor.getRed(), boundaryColor.getGreen(), boundaryColor.getBlue(), (int)((1.0 - fraction) * 255.0));
                  g2d.setColor(translucentColor);
                  java.awt.Rectangle focusRect = r;
                  Stroke penOld = g2d.getStroke();
                  g2d.setStroke(new BasicStroke(5.0F));
                  int centerX = focusRect.x + focusRect.width / 2;
                  int centerY = focusRect.y + focusRect.height / 2;
                  g2d.drawOval(centerX - radius, centerY - radius, radius * 2, radius * 2);
                  g2d.setStroke(penOld);
                  remaining = 500L - remaining;
                  Launcher.getMainWindow().getCanvas().extendBusy(remaining);
               }
            }
         }

         // Nodes the main window allows are crossed out with two diagonals over the icon and
         // label, in the background color.
         if (Launcher.getMainWindow().isAllowed(motion.getTopicRef())) {
            g2d.setColor(this.getBackgroundColor());
            java.awt.Rectangle focusRect = r;
            if (tr != null) {
               focusRect = r.union(tr);
            }

            g2d.drawLine(focusRect.x, focusRect.y, focusRect.x + focusRect.width, focusRect.y + focusRect.height);
            g2d.drawLine(focusRect.x, focusRect.y + focusRect.height, focusRect.x + focusRect.width, focusRect.y);
         }

         int favoriteType = 0;
         TypedValue tvFavorites;
         if (attributes != null) {
            tvFavorites = attributes.get(StringDecryptor.decrypt(""));
            if (tvFavorites != null) {
               favoriteType = (Integer)tvFavorites.getValue();
            }
         }

         // Favorite type 1 draws a dotted rounded frame 4 pixels outside the icon and label area.
         // It uses a 2-pixel butt-cap, miter-join stroke with a 1-unit dash in color 2 at alpha
         // 128.
         if (favoriteType == 1) {
            Color boundaryColor = this.settings.getColor(2);
            Color translucentColor = new Color(boundaryColor.getRed(), boundaryColor.getGreen(), boundaryColor.getBlue(), 128);
            g2d.setColor(translucentColor);
            java.awt.Rectangle focusRect = r;
            if (tr != null) {
               focusRect = r.union(tr);
            }

            int radius = this.settings.getCornerArc();
            java.awt.Stroke penOld = g2d.getStroke();
            float[] dash = new float[]{1.0F};
            g2d.setStroke(new BasicStroke(2.0F, 0, 0, 1.0F, dash, 0.0F));
            // The rectangle is cloned before grow so that the union, or r itself, is not changed.
            java.awt.Rectangle focusRect2 = (java.awt.Rectangle)focusRect.clone();
            focusRect2.grow(4, 4);
            g2d.drawRoundRect(focusRect2.x, focusRect2.y, focusRect2.width, focusRect2.height, radius, radius);
            g2d.setStroke(penOld);
         }

         Integer tvProgress;
         // The ring radius is the progress value over 300 times the icon height, plus half the
         // height. Example: height 40 and progress 150 give 20 + 20 = 40. The ring is drawn only
         // when the icon meets the clip.
         if (progressByNode != null && motion.getKind() != 3 && motion.getKind() != 2) {
            tvProgress = (Integer)progressByNode.get(motion.getTopicRef());
            if (tvProgress != null && r.intersects(g2d.getClipBounds())) {
               Point center = new Point((int)r.getCenterX(), (int)r.getCenterY());
               int progress = (int)((float)tvProgress / 300.0F * (float)r.height) + r.height / 2;
               Color color = this.settings.getColor(12);
               color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 192);
               g2d.setColor(color);
               g2d.drawOval(center.x - progress, center.y - progress, progress * 2, progress * 2);
            }
         }

      }
   }

   /**
    * Refreshes helpers for the new node's session; paint's change animations depend on it being
    * set.
    */
   @Override
   public void setNode(Item node) {
      super.setNode(node);
      this.helpers = PerBrainHelpers.forNode(this.node);
   }

   /**
    * Drops every cached entry whose source is the given path, if the cache exists.
    */
   public static void invalidateIcon(String filePath) {
      if (iconCache != null) {
         iconCache.releaseBySource(filePath);
      }
   }

   /**
    * Empties the image cache, drops every session helper and turns off progress rings; later calls
    * create fresh helpers.
    */
   public static void clearCaches() {
      if (iconCache != null) {
         iconCache.clearEntries();
      }

      PerBrainHelpers.clearHelpers();
      progressByNode = null;
   }

   /**
    * Evicts only the still-size entry (0 x 0, limit 2304) for the node's remembered path. The path
    * itself stays remembered, and a node with no remembered path is left alone.
    */
   public static void reloadIcon(Item r) {
      PerBrainHelpers helpers = PerBrainHelpers.forNode(r);
      if (helpers != null) {
         String key = (String)helpers.iconPaths.get(r.getNode());
         int maxIconSize = 2304;
         int width = 0;
         int height = 0;
         if (key != null) {
            iconCache.evictKey(key, width, height, maxIconSize);
         }

      }
   }

   /**
    * Creates the session's helpers on first use, so a NodeCache is returned whenever the model has
    * a session.
    */
   public static NodeCache cacheFor(SyncTarget model) {
      return PerBrainHelpers.forBrain(model).dataStore;
   }

   /** The node cache of the brain open in the window. */
   public static NodeCache getNodeCache(MainFrame view) {
      return cacheFor(view);
   }

   /**
    * True when the main window allows the node; compareNodesByRank uses this to put allowed nodes
    * after the others.
    */
   private boolean getDataStore(Node2 node) {
      return Launcher.getMainWindow().isAllowed(node);
   }

   /**
    * Orders this painter's node against another topic node through compareKeys.
    */
   @Override
   public int compareWith(TopicNode motion) {
      Item model1 = this.getNode();
      Item model2 = motion.getTopic();
      return this.compareNodeIds(model1, model2);
   }

   static {
      // The string table must be loaded before sharedSuffix is read from it. The listener table is
      // created here so addListener works before any instance exists.
      strings = EncodedStrings.getInstance();
      sharedSuffix = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      LOG = LoggerFactory.getLogger(NodePainter.class);
      listenersByKey = new Hashtable();
      iconLocked = null;
      iconPinned = null;
      badgeImage = null;
      iconPlaceholder = null;
      iconCache = null;
      totalCompareMillis = 0L;
      progressByNode = null;
   }

   /**
    * Per-session state, created on demand and kept in helpersByBrain under the model's session:
    * the node cache, the file facade, pending and reported nodes, and the bounded map of
    * remembered icon paths.
    */
   private static final class PerBrainHelpers {
      /**
       * Cached per-node values that sorting and the change animation read by field number.
       */
      NodeCache dataStore;
      /**
       * Nodes whose icon must be derived again; loadNodeImage removes them once handled.
       */
      Vector pendingNodes;
      /**
       * Nodes already reported by reportMissingIcon, so a missing file is reported at most once.
       */
      ArrayList missingReported;
      static HashMap helpersByBrain;
      PersonalFacade nodeFiles;
      /**
       * Insertion order of iconPaths keys, used to drop the oldest once more than 300 are
       * recorded.
       */
      LinkedList recentKeys;
      HashMap iconPaths;

      /**
       * Builds a fresh NodeCache and PersonalFacade for the model, with empty lists and maps.
       */
      private PerBrainHelpers(SyncTarget model) {
         this.missingReported = new ArrayList();
         this.pendingNodes = new Vector();
         this.iconPaths = new HashMap();
         this.recentKeys = new LinkedList();
         this.dataStore = null;
         this.nodeFiles = null;
         this.dataStore = new NodeCache(model);
         this.nodeFiles = new PersonalFacade(model);
      }

      /**
       * Finds the helpers for a controller whose primary store is a ProjectSession.
       */
      static PerBrainHelpers forPayload(NavigationController controller) {
         return forBrain((ProjectSession)controller.getPrimaryStore());
      }

      /**
       * Returns null for a null node or a node without a database; otherwise opens the session at
       * the database path and returns its helpers.
       */
      static PerBrainHelpers forNode(Item node) {
         if (node == null) {
            return null;
         } else {
            DatabaseManager data = DatabaseManager.find(node);
            return data == null ? null : forBrain(ProjectSession.open(data.getPath()));
         }
      }

      /**
       * Gets or creates the helpers keyed by the model's session, so models sharing a session
       * share one bundle.
       */
      static PerBrainHelpers forBrain(SyncTarget model) {
         PerBrainHelpers result = (PerBrainHelpers)helpersByBrain.get(model.getSession());
         if (result == null) {
            result = new PerBrainHelpers(model);
            helpersByBrain.put(model.getSession(), result);
         }

         return result;
      }

      /**
       * Empties each bundle's maps and lists and clears its node cache before dropping them all,
       * so even a reference held elsewhere sees empty state.
       */
      static void clearHelpers() {
         Iterator it = helpersByBrain.values().iterator();

         while(it.hasNext()) {
            PerBrainHelpers helpers = (PerBrainHelpers)it.next();
            helpers.iconPaths.clear();
            helpers.recentKeys.clear();
            helpers.dataStore.clear();
            helpers.missingReported.clear();
         }

         helpersByBrain.clear();
      }

      static {
         helpersByBrain = new HashMap();
      }
   }
}
