/*
 * Imports thoughts, links, attachments and record values into the node store held by DbSession, in
 * up to two passes picked by the session's mode. In mode 0 it asks the user how to settle each
 * conflict and queues the answers in pendingResponses. In mode 1 it takes those answers back in
 * the same order and does the writes through task objects and ThoughtActions. addNodeEntry maps
 * each source key to the key used in the store (renamedKeys); addThought, registerNode and
 * updateLinkDates consult that map, and addThought also fills idByKey and aliases for createLinks.
 * finishImport then applies stored dates, hangs unlinked new nodes under the root and refreshes
 * the main frame. newNodes, touchedNodes, pairedKeys and pendingResponses are static, so every
 * instance shares them and each constructor replaces them.
 */
package com.evnorex.common.model;

import org.apache.commons.io.FileUtils;
import com.evnorex.bfc.id.ID;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.sync.tasks.ItemFolderTask;
import com.evnorex.personal.sync.tasks.commands.LinkTask;
import com.evnorex.personal.sync.tasks.NamedTask;
import com.evnorex.personal.sync.tasks.commands.PairCountTask;
import com.evnorex.personal.sync.tasks.commands.RecordSaveTask;
import com.evnorex.personal.sync.tasks.RemoteSyncTask;
import com.evnorex.personal.sync.tasks.RootJob;
import com.evnorex.personal.sync.tasks.commands.StatusTask;
import com.evnorex.personal.sync.tasks.SyncTask;
import com.evnorex.personal.sync.tasks.SyncTask2;
import com.evnorex.personal.sync.tasks.TitledNodeTask;
import com.evnorex.personal.sync.tasks.ZeroCountTask;
import com.evnorex.personal.view.Messages;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ThoughtImporter
{

   /**
    * Handles one thought or link record. Type 1 is a thought identified by alias. Any other type
    * with a null eventDate is a link between the nodes found for key and matchKey. Any other type
    * with a non-null eventDate passes the lookups and then does nothing more.
    */
   public void addThought(String alias, String parentAlias, String key, String matchKey, String label,int type,int priority,Date startDate,Date eventDate,int countSource,int index,int indent,Date dateAdded,String flags,String alarms,int lineStyle,Date startDate2,int arrowStyle)
   {
        // Stores child alias to parent alias so that createLinks can join them once both ids are
        // in idByKey.
        if (parentAlias != null && parentAlias.length() > 0)
        {
              aliases.put(alias,parentAlias);
        }
        String innerRen = renamedKeys.get(key);
        String matchRen = renamedKeys.get(matchKey);

        // passes is the session mode. The first pass records the pair in both directions so
        // addNodeEntry can find a key's partner when checklistState is 2.
        int passes = getMode();
        if (passes == 0)
        {
            pairedKeys.put(key,matchKey);
            pairedKeys.put(matchKey,key);
        }

        // Keys that addNodeEntry renamed are looked up under their new name; keys it never saw are
        // looked up as given.
        String lookupKey = innerRen == null ? key : innerRen;
        String lookupMatch = matchRen == null ? matchKey : matchRen;
        Node2 item2 = nodeIndex.findByName(lookupKey,false);
        Node2 item3 = nodeIndex.findByName(lookupMatch,false);

        // The record goes on only if both ends resolve to nodes, or if both keys are null as for a
        // standalone thought. If just one end resolves, the record is dropped.
        boolean proceed = false;
        if (item2 != null && item3 != null)
        {
            proceed = true;
            // If item3 has an owner, key (item2's side) must have been renamed and the SyncTask
            // runs from item2 to item3. Otherwise item2 has the owner, matchKey is checked and the
            // roles swap.
            if (nodeIndex.hasOwner(item2) || nodeIndex.hasOwner(item3))
            {
                String k2;
                Node2 fromKey;
                Node2 toKey;
                if (nodeIndex.hasOwner(item3))
                {
                    k2 = key;
                    fromKey = item2;
                    toKey = item3;
                }
                else
                {
                    k2 = matchKey;
                    fromKey = item3;
                    toKey = item2;
                }

                String ren2 = renamedKeys.get(k2);

                // A null here covers both a key never imported and a key addNodeEntry marked as
                // skipped by storing null.
                if (ren2 == null)
                {
                    proceed = false;
                }
                else if (passes != 0)
                {
                   SyncTask updTask = new SyncTask(new Integer(context.getStatus()),fromKey,toKey,context);
                   updTask.executeQuietly();
                }
            }
        }
        else if (key == null && matchKey == null)
            proceed = true;

        if (!proceed)
            return;

        boolean useTag = false;

        // Type 1 records are thoughts, not links, so any nodes resolved from key and matchKey are
        // logged and dropped before the alias lookup.
        if (type == 1)
        {
            if (item2 != null || item3 != null)
            {
                log.error(StringDecryptor.decryptXorString(""));
                item2 = null;
                item3 = null;
            }

            // -1 means no existing node carries this alias. Any other value is taken as the id of
            // that existing node.
            int nodeId = nodeIndex.countByTag(alias);

            if (nodeId != -1)
            {
                // The user is asked only when the importer is writable and no sticky choice is
                // set. resultLabels[0] updates the existing node this time. [2] updates it and
                // sets mergeSkipped so every later match is updated without asking. [3] sets
                // ignoreAll so later matches return early. Any other answer leaves the node
                // untouched.
                if (!readOnly)
                {
                    if (!mergeSkipped && !ignoreAll)
                    {
                        // Answers are consumed first in, first out, so the second pass must reach
                        // these questions in the same order as the first. Any mode other than 0 or
                        // 1 throws.
                        if (passes == 0)
                        {
                           String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + label;
                           linkAnswer = (String)Launcher.askInputDialog(msg,resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),1,resultLabels,linkAnswer);
                           // A null answer means the dialog was cancelled; the whole session is
                           // stopped.
                           if (linkAnswer == null)
                           {
                              session.setStopped(true);
                              return;
                           }
                           pendingResponses.add(linkAnswer);
                        }
                        else if (passes == 1)
                           linkAnswer = pendingResponses.remove(0);
                        else
                           throw new org.apache.commons.lang.UnhandledException(StringDecryptor.decryptXorString(""),null);
                        if (linkAnswer.equals(resultLabels[0]))
                        {
                           useTag = true;
                        }
                        else if (linkAnswer.equals(resultLabels[2]))
                        {
                            mergeSkipped = true;
                            useTag = true;
                        }
                        else if (linkAnswer.equals(resultLabels[3]))
                        {
                            ignoreAll = true;
                        }
                    }
                    else if (mergeSkipped)
                    {
                        useTag = true;
                    }
                    else if (ignoreAll)
                    {
                        return;
                    }
                }
                // The existing id is recorded even when nothing is written, so createLinks and
                // registerNode can still resolve this alias.
                idByKey.put(alias,new Integer(nodeId));
            }

            // Writes happen when there is no existing node or when the answer chose to update it.
            // The first pass skips the writes but still stores the id, which may be -1.
            if (nodeId == -1 || useTag)
            {
                if (passes != 0)
                {
                   // info is used only by RecordSaveTask in the create branch. The update branch
                   // sends the same values to the existing node through separate tasks.
                   RecordInfo info = new RecordInfo();
                   info.checkCount = countSource;
                   info.priority = priority;
                   info.lastModified = startDate;
                   info.startDate = eventDate;
                   info.sizeBytes = type;
                   info.duration = indent;
                   info.createdAt = dateAdded;
                   info.label = flags;
                   info.description = alarms;
                   info.errorCode = lineStyle;
                   info.token = label;
                   info.expiresAt = startDate2;
                   info.arrowStyle = arrowStyle;

                   if (useTag)
                   {
                       RootJob nTask = new RootJob(ValueUtil.createTrue(nodeId),new Integer(priority),context);
                       nTask.executeQuietly();
                       StatusTask bTask = new StatusTask(ValueUtil.createTrue(nodeId),new Integer(arrowStyle),context);
                       bTask.executeQuietly();
                       NamedTask dTask = new NamedTask(ValueUtil.createTrue(nodeId),label,context);
                       dTask.executeQuietly();
                       TitledNodeTask eTask = new TitledNodeTask(ValueUtil.createTrue(nodeId),new Integer(indent),false,context);
                       eTask.executeQuietly();
                   }
                   else
                   {
                      // A failed save leaves nodeId at 0. That skips the follow-up updates below
                      // and stores 0 in idByKey, and createLinks treats a parent id of 0 with
                      // ZeroCountTask.
                      RecordSaveTask sTask = new RecordSaveTask(info,context);
                      boolean rc = sTask.execute();
                      if (rc)
                         nodeId = sTask.getId();
                      else
                         nodeId = 0;
                   }

                   if (nodeId != 0)
                   {
                      if (!alias.startsWith(StringDecryptor.decryptXorString("")) && !readOnly)
                          graphUpdater.notifyChange(nodeId,alias,false);
                      if (startDate != null)
                          graphUpdater.setTimestamp(nodeId,startDate);
                      if (startDate2 != null)
                          graphUpdater.setUpdatedDate(nodeId,startDate2);
                      graphUpdater.setStartDate(nodeId,eventDate);
                   }
                }
                idByKey.put(alias,new Integer(nodeId));
            }

            // Both paths end by copying the alias's attachment folder into the folder named by the
            // node's note.
            String note = nodeIndex.getNote(nodeId);
            copyAttachment(alias,note);
        }
        else if (eventDate == null)
        {
            // countRelations gives the existing link id between the two nodes, or -1 when there is
            // none. The smaller of it and getCountFor's value is kept; for example 12 and 7 give
            // 7.
            int nodeId = nodeIndex.countRelations(item2,item3);

            int childId = nodeIndex.getCountFor(nodeId);

            if (childId < nodeId)
                nodeId = childId;

            Thought p1 = nodeIndex.loadThought(item2,false,false);
            Thought p2 = nodeIndex.loadThought(item3,false,false);

            // The question comes up only for an existing link whose two thoughts load, in writable
            // mode, and when no apply-to-all answer has been given. Once skipLinks is set, every
            // later existing link returns at once.
            if (p1 != null && p2 != null && !readOnly && nodeId > -1 && !pairSkipped)
            {
                if (skipLinks)
                {
                    return;
                }
                else if (passes == 0)
                {
                   String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + p1.getName() + StringDecryptor.decryptXorString("") + p2.getName();
                   moveAnswer = (String)Launcher.askInputDialog(msg,resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),1,resultLabels,moveAnswer);
                   if (moveAnswer == null)
                   {
                      session.setStopped(true);
                      return;
                   }
                   pendingResponses.add(moveAnswer);
                }
                else if (passes == 1)
                {
                   // In the replay an empty queue means the first pass never asked about this
                   // pair, so the link is logged and skipped rather than guessed.
                   if (pendingResponses.size() > 0)
                      moveAnswer = pendingResponses.remove(0);
                   else
                   {
                      log.error(StringDecryptor.decryptXorString("") + p1.getName() + StringDecryptor.decryptXorString("") + p2.getName() + StringDecryptor.decryptXorString(""));
                      return;
                   }
                }
                else
                   throw new org.apache.commons.lang.UnhandledException(StringDecryptor.decryptXorString(""),null);

                // resultLabels[1] skips this link. [2] sets pairSkipped so later existing links go
                // through without asking. [3] skips this link and every later existing one. Any
                // other answer continues.
                if (moveAnswer.equals(resultLabels[1]))
                    return;
                else if (moveAnswer.equals(resultLabels[2]))
                    pairSkipped = true;
                else if (moveAnswer.equals(resultLabels[3]))
                {
                    skipLinks = true;
                    return;
                }
            }

            // The first pass only gathers answers; links are connected only in the second pass.
            if (passes == 0)
            {
                return;
            }

            // The link id is read again after connect because the link may have just been created,
            // so the value found before it may still be -1.
            graphUpdater.connect(item2,item3,(byte)countSource);
            nodeId = nodeIndex.countRelations(item2,item3);
            idByKey.put(alias,new Integer(nodeId));

            graphUpdater.renameItemById(nodeId,label, true);

            // The alias is registered on the link only when no node already carries it.
            if (!alias.startsWith(StringDecryptor.decryptXorString("")) && !readOnly && nodeIndex.countByTag(alias) == -1)
            {
            	graphUpdater.notifyChange(nodeId,alias,false);
            }

            graphUpdater.moveToFolder(nodeId, priority, true);
            graphUpdater.linkChild(nodeId, arrowStyle, true);

            // The stored position is compared with the record's index. For example, index 3
            // against a stored 5 sets update to true for setIndent.
            int idx = nodeIndex.lookupIndex(nodeId);

            boolean update = false;
            if (index != idx)
                update = true;

            graphUpdater.setIndent(nodeId,indent, update, true);
            graphUpdater.replaceLink(nodeId,lineStyle, true);

            if (startDate != null)
                graphUpdater.setTimestamp(nodeId,startDate);
            if (startDate2 != null)
                graphUpdater.setUpdatedDate(nodeId,startDate2);
            graphUpdater.setStartDate(nodeId,eventDate);

            String note = nodeIndex.getNote(nodeId);
            copyAttachment(alias,note);
        }
    }

   /**
    * Nothing is shown in the first pass, so progress appears once, during the replay. A null
    * listener is allowed.
    */
   public void reportProgress(String msg)
   {
       int passes = getMode();
       if (passes == 0)
           return;
       if (listener != null)
          listener.setMessage(msg);
    }

    public void setReadOnly(boolean flag)
    {
        readOnly = flag;
    }


      /**
       * In the first pass this resets every answer, sticky flag and the shared node lists to the
       * constructor's defaults so the replay starts from the same state. pendingResponses is left
       * alone because the replay consumes it.
       */
      public void finishImport(boolean isSubtree,String subtreeHint)
      {
          int passes = getMode();
          if (passes == 0)
          {
              currentState = stateNames[0];
              parentState = stateNames[0];
              childState = stateNames[0];
              pairSkipped = false;
              skipLinks = false;
              mergeSkipped = false;
              ignoreAll = false;
              clearSharedLists();
              return;
          }

          // Pending work is flushed before nodes are looked up by name and their dates are
          // applied.
          context.flush();

          String msg = null;
          // thoughts holds one entry per node accepted by addNodeEntry. The message counts from 1
          // up to count.
          int count = thoughts.size();
          for (int i = 0; i < count; i++)
          {
             msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (i+1) + StringDecryptor.decryptXorString("") + resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + count;
             reportProgress(msg);

             ThoughtInfo pInfo = thoughts.get(i);
             String key = pInfo.getKey();
             String ren = renamedKeys.get(key);

             Date date1 = pInfo.getStartDate();
             Date date2 = pInfo.getEndDate();
             Date date3 = pInfo.getDueDate();

            Node2 item = null;
            // Only keys that were renamed and still resolve get their dates. created, updated and
            // calendarDate from addNodeEntry become the completed, revision and event dates.
            if (ren != null && (item = nodeIndex.findByName(ren,true)) != null)
            {
                graphUpdater.removeCompletely(item);

                if (date1 != null)
                    graphUpdater.setCompletedDate(item,date1);
                if (date2 != null)
                    graphUpdater.setRevisionDate(item,date2);
                if (date3 != null)
                    graphUpdater.setEventDate(item,date3);
            }
        }
        context.flush();
        syncTracker.clearAll();

        // New nodes are attached under rootNode only when the importer was given a parent node.
        if (rootNode != null)
        {
            boolean attachEmptyOnly = false;
            if (!attachEmptyOnly)
            {
                boolean needRoot = false;
                int idx = 0;
                // needRoot becomes true when some new unlinked node has links and, checking them
                // in order, neither the root link nor a linked other end is met before the check.
                // isolated is not reset between links, so once it is false it stays false for that
                // node. For example, with link ids [5, 9], a rootLink of -1 and link 5 ending at
                // an unlinked node, needRoot is set after link 5.
                while (idx < newNodes.size())
                {
                    Node2 item = (Node2) newNodes.get(idx);
                    int nodeIds[] = nodeIndex.loadIdsFor(item);
                    if (nodeIds.length != 0 && nodeIndex.isUnlinked(item))
                    {
                        int rootLink = nodeIndex.countRelations(rootNode,item);
                        boolean isolated = true;
                        for (int i = 0; i < nodeIds.length; i++)
                        {
                            if (rootLink == nodeIds[i])
                                isolated = false;
                            else
                            {
                                // getChildIds returns both ends of the link; whichever is not item
                                // is the neighbour being tested.
                                Vector ends = nodeIndex.getChildIds(nodeIds[i]);
                                // the link's other end
                                Node2 other = (Node2) ends.get(0);
                                if (other.equals(item))
                                    other = (Node2) ends.get(1);
                                if (!nodeIndex.isUnlinked(other))
                                    isolated = false;
                            }
                            if (isolated)
                            {
                                needRoot = true;
                                break;
                            }
                        }
                    }
                    idx++;
                }
                // Only when no isolated new node was found is every still-unlinked new node
                // connected under rootNode.
                if (!needRoot)
                {
                    for (int i = 0; i < newNodes.size(); i++)
                    {
                        Node2 item = (Node2) newNodes.get(i);
                        if (nodeIndex.isUnlinked(item))
                        {
                           SyncTask2 rep = new SyncTask2(new Integer(context.getStatus()),rootNode,item,new Integer(1),new Integer(0),context,false);
                           rep.executeQuietly();
                        }
                    }
                }
            }
            else
            {
                for (int i = 0; i < newNodes.size(); i++)
                {
                    Node2 item = (Node2) newNodes.get(i);
                    int nodeIds[] = nodeIndex.loadIdsFor(item);
                    if (nodeIds.length == 0 && nodeIndex.isUnlinked(item))
                    {
                       SyncTask2 rep = new SyncTask2(new Integer(context.getStatus()),rootNode,(Node2) newNodes.get(i),new Integer(1),new Integer(0),context,false);
                       rep.executeQuietly();
                    }
                }
            }
             // mainNode is also hung under the root when it has no link to the root and is itself
             // unlinked.
             if (nodeIndex.countRelations(rootNode,mainNode) == -1 && nodeIndex.isUnlinked(mainNode))
             {
                  SyncTask2 rep3 = new SyncTask2(new Integer(context.getStatus()),rootNode,mainNode,new Integer(1),new Integer(0),context,false);
                  rep3.executeQuietly();
             }
         }

   	   // For a subtree import with a hint, the node that the hint resolves to gets a fresh
   	   // modified date and is reordered.
   	   if (isSubtree && subtreeHint != null)
        {
           Node2 root = nodeIndex.getRootId();
           Node2 notifyNode = ValueUtil.createNull(context.queryInt(TextFormatter.suffixUnlessFlag(false),Integer.valueOf(context.getStatus()),subtreeHint));
           if (notifyNode != null)
           {
              graphUpdater.setLastModified(notifyNode,new Date());
              graphUpdater.reorder(notifyNode);
              graphUpdater.removeFromAll(root);
           }
        }

        updateCounts();

        // The status counts are set first, then the frame is refreshed. The main node is shown
        // only when showAfterImport was requested.
        Launcher.getMainFrame().refresh();

        if (showAfterImport)
            Launcher.getMainFrame().showNode(mainNode);

    }

    public String getSourceName()
    {
        return sourceName;
    }

    /**
     * Writes the given text to a fixed file name in the store's parent directory. IOException is
     * logged and not thrown.
     */
    public void writeTextFile(String dremtext)
    {
        File f = new File(nodeIndex.getParentDirectory(),StringDecryptor.decryptXorString(""));
       try
        {
          FileWriter fw = new FileWriter(f);
          fw.write(dremtext);
          fw.close();
        }
      catch (IOException ioe)
      {
          log.error(StringDecryptor.decryptXorString(""),ioe);
      }
    }

    /**
     * Copies the folder dataDir/source into rootPath/target, keeping file dates (the last argument
     * of FileUtils.copyDirectory). An empty source does nothing. Both resolved paths must lie
     * within their base folders, otherwise a warning is logged and nothing is copied. A missing
     * source folder is a no-op, and copy failures are logged.
     */
    private void copyAttachment(String source,String target)
    {
        if (source.length() >  0)
        {
            File inSrc = new File(dataDir,source);
            File f2 = new File(nodeIndex.getRootPath(),target);
            try
            {
               if (!isInside(new File(dataDir,""),inSrc) || !isInside(new File(nodeIndex.getRootPath(),""),f2))
               {
                   log.warn("Attachment path outside its folder: " + inSrc + " -> " + f2);
                   return;
               }
               if (inSrc.exists())
                   FileUtils.copyDirectory(inSrc,f2,true);
            }
            catch (Exception ioe)
            {
                log.error(StringDecryptor.decryptXorString("") + inSrc + StringDecryptor.decryptXorString("") + f2,ioe);
            }
        }
    }

    /**
     * Both paths are made canonical, which resolves .. and symbolic links. f counts as inside when
     * it equals base or starts with base plus a separator, so /data/x is inside /data but /data2
     * is not. Any IOException counts as outside.
     */
    private static boolean isInside(File base, File f)
    {
        try
        {
            String basePath = base.getCanonicalPath();
            String path = f.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    // 0: first pass that asks the user and stores the answers, 1: second pass that replays them
    private int getMode()
    {
        // With no session the importer acts as the second pass, so each call writes at once and no
        // dialogs are shown.
        if (session == null)
            return 1;
        else
            return session.getMode();
    }

    /**
     * Fills a localized template with the number of new nodes and touched nodes, then shows it in
     * the status bar and logs it. replaceAll treats its first argument as a regular expression.
     */
    private void updateCounts()
    {
        String label = null;
        label = Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        label = label.replaceAll(StringDecryptor.decryptXorString(""),newNodes.size()+"");
        label = label.replaceAll(StringDecryptor.decryptXorString(""),touchedNodes.size()+"");
        Launcher.getMainFrame().setStatusText(label);
        log.info(StringDecryptor.decryptXorString("") + newNodes.size()+StringDecryptor.decryptXorString("") + touchedNodes.size()+StringDecryptor.decryptXorString(""));
    }

    /**
     * Maps an import-local name to a node for later attachFile calls. The renamed key is tried
     * first, then the id in idByKey; if neither exists, an error is logged and nothing is mapped.
     * hide is true when type is null or matches a given value, ignoring case. key is set as the
     * node's value only when it is not blank.
     */
    public void registerNode(String name, String key, String type,String key2)
    {
        String ren = renamedKeys.get(key2);
        Integer id = idByKey.get(key2);
        boolean hide = type == null || (type.equalsIgnoreCase(StringDecryptor.decryptXorString("")));
        if (ren != null)
        {
                Node2 item = nodeIndex.findByName(ren,false);
                if (item != null)
                {
                    ((Map) nodeMap).put(name,item);
                    if (key != null && key.trim().length() > 0)
                    {
                        graphUpdater.setValue(item,key,true,hide);
                    }
                }
        }
        else if (id != null)
        {
                Node2 item = ValueUtil.createTrue(id.intValue());
                if (item != null)
                {
                    ((Map) nodeMap).put(name,item);
                    if (key != null && key.trim().length() > 0)
                    {
                        graphUpdater.setValue(item,key,true,hide);
                    }
                }
            }
        else
        {
                log.error(StringDecryptor.decryptXorString("") + key2 + StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString(""));
        }
    }

    public void setDataDir(String dataDir)
    {
        // Paths of these recognised forms are kept unchanged.
        if (dataDir.startsWith(StringDecryptor.decryptXorString("")) || dataDir.startsWith(StringDecryptor.decryptXorString("")) || dataDir.contains(StringDecryptor.decryptXorString("")))
        {
            this.dataDir = dataDir;
        }
        else
        {
            // A path with this prefix is rebased onto the backup path.
            // substring(prefix.length()-1) keeps the prefix's last character, so a 5-character
            // prefix yields the backup path followed by dataDir from index 4. Any other form is
            // logged and kept as is.
            String prefix = StringDecryptor.decryptXorString("");
            if (dataDir.startsWith(prefix))
            {
                this.dataDir = Launcher.getBackupPath() + dataDir.substring(prefix.length()-1);
            }
            else
            {
                log.error(StringDecryptor.decryptXorString("") + dataDir);
                this.dataDir =  dataDir;
            }

        }

    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    /**
     * hide is true when the node was stored under a key other than its source key; only then is
     * startDate2 set as the deleted date. The modified date, attachTo and applyAction always run.
     * Content, alarm, start and flag run only for non-null or non-zero values.
     */
    private void applyNodeProperties(Node2 item, boolean hide, String drem,Date startDate2, Date revisionDate, Date eventDate,Date importDate2, int checklistState, int checkSpeed, int lastUsedPos)
    {
        if (drem != null)
            graphUpdater.setContent(item,drem);
        if (hide)
        {
            if (startDate2 != null)
               graphUpdater.setDeletedDate(item,startDate2);
        }
        graphUpdater.setModifiedDate(item,importDate2);
        if (revisionDate != null)
            graphUpdater.setAlarm(item,revisionDate);
        if (eventDate != null)
            graphUpdater.setStart(item,eventDate);
        if (checklistState != 0)
            graphUpdater.setFlag(item,checklistState);
        graphUpdater.attachTo(item,checkSpeed);
        graphUpdater.applyAction(item,lastUsedPos);
    }

    /**
     * Must run after the addThought calls, since it resolves both child and parent aliases through
     * idByKey. Hashtable enumeration order is unspecified, so links are made in no fixed order.
     * The pre-increment makes the first progress number 1.
     */
    public void createLinks()
    {
        String key;
        int count = 0;
        for (Enumeration it = aliases.keys(); it.hasMoreElements(); )
        {
           reportProgress(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + ++count);
           key = (String)it.nextElement();
           String hint = aliases.get(key);
           if (hint != null && hint.length() > 0)
           {
                // linkId is the parent's id and nodeId the child's. A parent id of 0 means its
                // save failed or it was stored as 0, and the child is passed alone to
                // ZeroCountTask.
                Integer linkId = idByKey.get(hint);
                Integer nodeId = idByKey.get(key);
                if (linkId == null || nodeId == null)
                {
                    log.warn(StringDecryptor.decryptXorString(""));
                }
                else if (linkId.intValue() != 0)
                {
                    PairCountTask task = new PairCountTask(new Integer(nodeId),new Integer(linkId),context);
                    task.executeQuietly();
                }
                else
                {
                    ZeroCountTask ztask = new ZeroCountTask(new Integer(nodeId),context);
                    ztask.executeQuietly();
                }

           }
        }
    }

    /**
     * Runs only in the second pass and needs both a known profile and a renamed source key.
     * dualKey is true when the source was stored under a different key. Then, or when no record of
     * this type exists, a new record is created for the node instead of reusing the one found.
     * Missing start or end dates default to now; revisionDate is passed on as given, even when
     * null.
     */
    public void updateLinkDates(String record, String key, String source, String name, Date lastModified, Date startDate2, Date revisionDate)
    {
        int passes = getMode();
        if (passes == 0)
           return;

        if (source == null)
            return;
        FileRecord rec = recordStore.getProfile(record);
        String ren = renamedKeys.get(source);
        if (rec == null || ren == null)
            return;
        boolean dualKey = !ren.equals(source);
        TypedValue recData = recordStore.findRecordByType(key,record);

        reportProgress(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        Node2 item = nodeIndex.findByName(ren,false);
        if (dualKey || recData == null)
            recData = recordStore.createRecord(rec,item,name);

        if (lastModified == null)
            lastModified = new Date();
        if (startDate2 == null)
            startDate2 = new Date();
        recData.setStart(lastModified);
        recData.setEnd(startDate2);
        recData.setCreated(revisionDate);
        recordStore.saveValue(recData, rec.getTypeCode());
    }

   public void attachFile(String source, int type, String key, String name, long size, String text, Date lastModified, Date startDate2)
   {
        // source must have been registered through registerNode; unknown names are ignored.
        Node2 item = (Node2) nodeMap.get(source);
        if (item == null)
            return;
        boolean fileOk = true;
        if (type < 1 || type > 3)
        {
            log.error(StringDecryptor.decryptXorString("") + type);
            fileOk = false;
        }
        if (fileOk)
        {
            File inSrc = null;
            // Type 1 names a file under the store's root path built from the node label and key,
            // and it must stay inside that root. Type 2 is a file path used directly. Type 3
            // leaves inSrc null, which is why the file-based defaults below apply only to types 1
            // and 2.
            if (type == 1)
            {
                String label = nodeIndex.getLabel(item) + StringDecryptor.decryptXorString("") + key;
                inSrc = new File(PathUtil.join(nodeIndex.getRootPath(),label));
                if (!isInside(new File(nodeIndex.getRootPath(),""),inSrc))
                {
                    log.warn("Attachment path outside its folder: " + inSrc);
                    return;
                }
            }
            else if (type == 2)
            {
                inSrc = new File(name);
            }

            // && binds tighter than ||: a type 1 entry takes the file length only when size is
            // negative, while a type 2 entry always does.
            if (size < 0 && type == 1 || type == 2)
                size = inSrc.length();

            if (text == null)
            {
                text = PathUtil.mimeTypeOf(key);
            }

            if (lastModified == null && (type == 1 || type == 2))
                lastModified = new Date(inSrc.lastModified());
            if (startDate2 == null && (type == 1 || type == 2))
                startDate2 = new Date(inSrc.lastModified());

           // Types 1 and 2 copy a file, differing in the fourth flag passed to writeFile. Type 3
           // stores a named reference built from name and key.
           switch (type)
           {
               case 1:
                   AttachmentWriter inter = attachmentWriter;
                   inter.writeFile(item,inSrc,null,true,false);
                    break;
               case 3:
                   AttachmentWriter writer= attachmentWriter;
                   writer.writeNamed(item,name,null,key,false);
                  break;
               case 2:
                   attachmentWriter.writeFile(item,inSrc,null,false,false);
               default:
            }
        }
   }


    /**
     * Runs only in the second pass. It creates the profile when none exists for key and leaves an
     * existing one unchanged.
     */
    public void addRelationIfMissing(String key, String label, int inverse, boolean outer, boolean displayFlag)
    {
        int passes = getMode();
        if (passes == 0)
           return;

        FileRecord rec = recordStore.getProfile(key);
        if (rec == null)
        {
            recordStore.createProfile(label,key,inverse,outer,displayFlag);
        }
    }


   /**
    * Registers one node and decides whether it reuses an existing node, gets a new one or is
    * skipped. It records key to stored key in renamedKeys, which the later calls depend on.
    * checklistState 1, 2 and 3 each take a different path, and 2 is kept only when its paired key
    * from addThought was imported.
    */
   public void addNodeEntry(String key,String token, String drem, Date startDate2, Date revisionDate,Date eventDate,Date importDate, int checklistState, int checkSpeed, int lastUsedPos, Date created, Date updated, Date calendarDate)
   {
      if (checklistState == 2)
      {
        String ren = pairedKeys.get(key);
        if (renamedKeys.get(ren) == null)
        {
            return;
        }
      }

      // Every entry that gets this far is queued so finishImport can apply its dates by key.
      ThoughtInfo tinfo = new ThoughtInfo(key,created,updated,calendarDate);
      thoughts.add(tinfo);
      // replaceAll forces a new node: for keys with a given prefix, or in read-only mode for any
      // state other than 1 and 3.
      boolean replaceAll = key.startsWith(StringDecryptor.decryptXorString("")) || (readOnly && checklistState != 1 && checklistState != 3);

      Node2 item = null;
      boolean touched = false;
      if (!replaceAll && (item = nodeIndex.findByName(key,true)) != null)
      {
           // A node counts as touched when the store has a last access for it.
           touched = nodeIndex.getLastAccess(item) != null;
      }

      Node2 infon = null;
      String rkey = null;
      // Each category keeps its own remembered choice: parentState for 1, childState for 3 and
      // currentState otherwise. stateNames[0] and [3] reuse the node, [1] and [4] create a new
      // one, [2] and [5] skip it. A question is asked only while the choice is [0], [1] or [2], so
      // picking [3] reuses this node and every later one in that category without asking.
      String state = currentState;
      if (item != null && checklistState != 2)
      {
          if (checklistState == 1)
              state = parentState;
          else if (checklistState == 3)
              state = childState;
           // A touched node is always reused without asking. In read-only mode, states 1 and 3 are
           // always skipped.
           if (touched)
               state = stateNames[0];
           else if (readOnly && (checklistState == 1 || checklistState == 3))
           {
               state = stateNames[2];
           }
           else if (state.equals(stateNames[0]) || state.equals(stateNames[1]) || state.equals(stateNames[2]))
           {
                // A single 200 ms pause happens before the first question for the whole importer,
                // because throttled never resets.
                if (throttled == false)
                {
                  try
                  {
                      throttled = true;
                      Thread.sleep(200);
                  }
                  catch (InterruptedException ex)
                  {
                      log.error(StringDecryptor.decryptXorString(""),ex);
                  }
                }
               int passes = getMode();
               if (passes == 0)
               {
                  String qformat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                  String tformat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                  if (checklistState == 1)
                  {
                      qformat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                      tformat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                  }
                  else if (checklistState == 3)
                  {
                      qformat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                      tformat = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                  }

                  qformat = qformat.replaceAll(StringDecryptor.decryptXorString(""),token);
                  qformat = qformat.replaceAll(StringDecryptor.decryptXorString(""),token);
                  state = (String)Launcher.askInputDialog(qformat,tformat, 1,stateNames, state);
                  if (state == null)
                  {
                      session.setStopped(true);
                      return;
                  }
                  pendingResponses.add(state);
               }
               else if (passes == 1)
               {
                  // If the replay queue is empty, the category's remembered choice is used.
                  if (pendingResponses.size() > 0)
                  {
                     state = pendingResponses.remove(0);
                  }
               }
               else
                  throw new org.apache.commons.lang.UnhandledException(StringDecryptor.decryptXorString(""),null);

              // Only a cancelled dialog gives null here; it stops the session.
              if (state == null)
              {
                      session.setStopped(true);
                      return;
              }
              else if (checklistState == 1)
                      parentState = state;
              else if (checklistState == 3)
                      childState = state;
              else
                      currentState = state;
           }

           if (state.equals(stateNames[0]) || state.equals(stateNames[3]))
           {
                    rkey = key;
           }
           else if (state.equals(stateNames[1]) || state.equals(stateNames[4]))
           {
                    replaceAll = true;
                    item = null;
           }
           else if (state.equals(stateNames[2]) || state.equals(stateNames[5]))
           {
                log.debug(StringDecryptor.decryptXorString("") + key);
                // Storing null marks the key as skipped, so addThought, updateLinkDates and
                // finishImport treat it as not imported.
                renamedKeys.put(key,null);
                return;
           }
        }
        else if (checklistState == 2)
        {
            replaceAll = true;
            item = null;
        }

      if (item == null)
      {
            // The first pass makes placeholder nodes numbered from nextNodeId, starting at 2, and
            // writes nothing. The second pass creates a real node through ItemFolderTask.
            log.debug(StringDecryptor.decryptXorString("") + key);
            int passes = getMode();
            if (passes == 0)
            {
               Node2 placeholder = ValueUtil.createNull(nextNodeId++);

               infon = placeholder;
            }
            else
            {
               ItemFolderTask folderTask = new ItemFolderTask(new Integer(context.getStatus()), null,null,token, new Integer(0), new Integer(0), false,context);
               folderTask.executeQuietly();
               infon = folderTask.getCreatedId();
            }
            item = infon;
            ((ArrayList) newNodes).add(item);
            // Without replaceAll the source key is kept: the second pass stores it as the node's
            // summary. With replaceAll the second pass uses the new node's label and the first
            // pass uses a running counter.
            if (!replaceAll)
            {
                if (getMode() == 0)
                    rkey = infon.toString();
                else
                {
                    graphUpdater.setSummary(item,key);
                    rkey = key;
                }
            }
            else
            {
                if (getMode() == 0)
                   rkey = nextTempId++ + "";
                 else
                   rkey = nodeIndex.getLabel(item);
            }
        }
        else
        {
            log.debug(StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString("") + touched);

          int passes = getMode();
          // A reused node is updated only in the second pass. A touched node first gets LinkTask,
          // then RemoteSyncTask with the token.
          if (passes != 0)
          {
            if (touched)
            {
               LinkTask ltask = new LinkTask(item,0,context);
               ltask.execute();
            }
            RemoteSyncTask remote = new RemoteSyncTask(item,token,context);
            remote.executeQuietly();
          }
        }
         // This is recorded in both passes, so first-pass lookups in addThought find the
         // placeholder keys.
         renamedKeys.put(key,rkey);
         ((ArrayList) touchedNodes).add(item);
         // The first pass stops here; properties, attachments and events are written only during
         // the replay.
         int passes = getMode();
         if (passes == 0)
            return;

        applyNodeProperties(item,rkey.equals(key) == false,drem,startDate2,revisionDate,eventDate,importDate,checklistState,checkSpeed,lastUsedPos);

        // Parsed as (linked and dated and later than latestDate) or mainNode is null. The first
        // node always becomes mainNode. For example, linked nodes dated the 1st and then the 5th
        // replace it in turn, and one dated the 3rd after that does not.
        if (nodeIndex.isLinked(item) && eventDate != null && (latestDate == null || (latestDate.compareTo(eventDate) < 0)) || mainNode == null)
        {
               latestDate = eventDate;
               mainNode = item;
        }

        int ranks1[] = null;
                // Rewrites each record id that the locator reports for this node.
                if ((ranks1 = linkHelper.getRecordIds(item)) != null)
                {
                    AttachmentWriter
                    writer = attachmentWriter;
                    for (int j = 0; j < ranks1.length; j++)
                       writer.writeFor(ranks1[j]);
                }
		recordStore.refreshValuesForNode(item);
		List events = relationManager.getEventsFor(item);
        relationManager.saveEvents(events,false);

        // The node's attachment is deleted before the source key's folder is copied into the
        // folder named by rkey.
        graphUpdater.deleteAttachment(item);
        copyAttachment(key,rkey);
    }

   /**
    * Returns the shared static list itself, which clearSharedLists replaces.
    */
   public static List getTouchedNodes()
   {
        return touchedNodes;
   }


    /**
     * Static, so every importer shares these lists; the constructor and finishImport's first pass
     * replace them through clearSharedLists.
     */
    private static ArrayList<ID>newNodes;
    private static ArrayList<ID>touchedNodes;
    private ItemSaxHandler session;
    private DbSession context;
    private List<ThoughtInfo>thoughts;

    private String sourceName;
    private ImportThread listener;
    private boolean showAfterImport;
    private Node2 rootNode;

    private ThoughtActions graphUpdater;

    private FileLocator linkHelper;
    private AttachmentWriter attachmentWriter;
    private RecordStore recordStore;
    private EventStore relationManager;
    private ItemStore nodeIndex;
    private EventCache syncTracker;

    private Messages resources = Messages.getInstance();

   /**
    * Child alias to parent alias, filled by addThought and read by createLinks.
    */
   private Hashtable<String, String> aliases;
   /**
    * Source key to stored key, or null for skipped keys, filled by addNodeEntry.
    */
   private Map<String, String> renamedKeys;

    /**
     * Alias to node id; a value of 0 marks a failed save, and a first-pass value may be -1.
     */
    private Map<String, Integer> idByKey;
    /**
     * Static pairing of link ends in both directions, replaced by each constructor.
     */
    private static Map<String,String>pairedKeys;
    /**
     * Import-local name to node, filled by registerNode and read by attachFile.
     */
    private Map<String,ID>nodeMap;

    /**
     * Six localized node choices: [0] and [3] reuse, [1] and [4] create, [2] and [5] skip. The
     * last three are not asked about again.
     */
    private final String[] stateNames;
    /**
     * Four localized answers for thought and link conflicts, compared by index in addThought.
     */
    private final String[] resultLabels;
    private String currentState;
   private boolean readOnly;
    private boolean pairSkipped;
    private boolean skipLinks;
    private String parentState;
    private String childState;
    private String moveAnswer;
    private String linkAnswer;
    private boolean mergeSkipped;
    private boolean ignoreAll;
    /**
     * Queue of answers: the first pass appends and the second removes from the front. It is static
     * and replaced by each constructor.
     */
    private static List<String>pendingResponses = null;
    /**
     * Set after the one pause in addNodeEntry and never reset.
     */
    private boolean throttled;

    private Date latestDate;
    /**
     * Node shown after import and linked under the root; chosen in addNodeEntry.
     */
    Node2 mainNode;

    private int nextNodeId;
    private int nextTempId;
    private String dataDir;

    static final Logger log = LoggerFactory.getLogger(ThoughtImporter.class);

    /**
     * session1 may be null, which makes every call act as the second pass. The stores and helpers
     * are all built on the given context, and ThoughtActions and AttachmentWriter share one
     * ItemStore.
     */
    public ThoughtImporter(ItemSaxHandler session1, DbSession context, Node2 inParent,ImportThread listener,boolean showAfterImport)
    {
        this.stateNames = new String[] {
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))};

        this.resultLabels = new String[] {
        		resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
        		resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
        		resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
        		resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))};

       this.thoughts = new ArrayList<ThoughtInfo>();

        this.readOnly = false;
        this.pairSkipped = false;
        this.skipLinks = false;
        this.currentState = stateNames[0];
        this.parentState = stateNames[0];
        this.childState = stateNames[0];
        this.latestDate = null;
        this.mainNode = null;
        this.moveAnswer = resultLabels[0];
        this.linkAnswer = resultLabels[0];
        this.mergeSkipped = false;
        this.ignoreAll = false;
        this.aliases = new Hashtable();
        this.nextNodeId = 2;
        this.nextTempId = 0;
        this.throttled = false;

        this.showAfterImport = true;
        this.context = context;
        this.rootNode = inParent;
        this.listener = listener;
        this.session = session1;
        this.showAfterImport = showAfterImport;

        this.nodeIndex = new ItemStore(context);
        this.graphUpdater = new ThoughtActions(this.nodeIndex);
        this.relationManager = EventStore.create(context);
        this.syncTracker = EventCache.create(context);
        this.recordStore = relationManager.getRecordStore();
        this.linkHelper = new FileLocator(context);

        this.attachmentWriter = new AttachmentWriter(this.nodeIndex);
        pendingResponses = new ArrayList();
        this.renamedKeys = new HashMap();
        this.idByKey = new HashMap();
        this.pairedKeys = new HashMap();
        this.nodeMap = new HashMap();
        this.clearSharedLists();
    }

    public static void clearSharedLists()
    {
        newNodes = new ArrayList<ID>();
        touchedNodes = new ArrayList<ID>();
    }

    /**
     * Holds the key and the three dates from addNodeEntry: created, updated and calendarDate.
     * finishImport later applies them as the completed, revision and event dates of the node found
     * under the renamed key.
     */
    private final class ThoughtInfo
    {
        private String key;
        private Date startDate;
        private Date endDate;
        private Date dueDate;

        protected Date getEndDate()
        {
            return endDate;
        }

        protected String getKey()
        {
            return key;
        }

        protected ThoughtInfo(String key,Date startDate,Date endDate,Date dueDate)
        {
           this.key = key;
               this.startDate = startDate;
               this.endDate = endDate;
               this.dueDate = dueDate;
        }

        protected Date getStartDate()
        {
            return startDate;
        }

        protected Date getDueDate()
        {
            return dueDate;
        }
     }
 }
