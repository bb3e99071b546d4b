/*
 * Imports an indented text outline, taken from the clipboard or passed in, into the node graph
 * beneath the main window's active item. runImport screens the text with isSearchable, starts a
 * ProgressWorker and calls parseScript twice. The first pass finds existing nodes whose names
 * match each entry and asks the user which to reuse, queuing the candidates in thoughtGroups and
 * the answers in pendingAnswers. The second pass takes from the front of both queues to link
 * existing nodes or create new children. A line's indent level picks its parent from thoughtList,
 * and lines deferred in pendingNodes are linked by name only after every line has been handled.
 */
package com.evnorex.personal.archive2;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.ClipboardHandler;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.ListItemRenderer;

import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

public final class Entry {
	
	private static final String separatorText=StringDecryptor.decrypt("");
	private final short	minIndex=0, maxIndex=1;

	private final String fileLabel = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private static final String emptyText= StringDecryptor.decrypt("");
	private static final String optionPrefix = StringDecryptor.decrypt("");
	private final String labelText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
	promptText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	/**
	 * Filled by the first pass only when the user is asked, and taken from the front by the second
	 * pass, so the two passes must reach asked lines in the same order.
	 */
	private List<String> pendingAnswers;
	/**
	 * Choice already made per entry name, so a repeated name is not asked again; recreated by each
	 * runImport.
	 */
	private Hashtable<String,String> nameMap;
	/**
	 * One vector of same-named candidates per plain entry, added in the first pass and taken from
	 * the front in the second.
	 */
	private List<Vector<Thought>> thoughtGroups = null;

	/**
	 * Every node creation, link, note and file import goes through this facade, built from the
	 * constructor's base directory.
	 */
	PersonalFacade graphBuilder;

	static final Logger		logger  = LoggerFactory.getLogger(Entry.class);

	/**
	 * Splits the text into pieces and sums their token counts; with integer division, 3 pieces of
	 * 2, 3 and 5 tokens give 10/3 = 3. Text passes silently when that average is at most 4 and
	 * either a marked piece exists or there are at most 10 pieces; otherwise the user is asked,
	 * and any answer except NO_OPTION continues the import.
	 */
	private boolean isSearchable(String inputText) {
		String[] schemes = inputText.split(StringDecryptor.decrypt(""));
		int totalNonWords=0;
		boolean restrictedTokenFound=false;
		for (int i=0;i<schemes.length;i++) {
			if ((schemes[i].startsWith(StringDecryptor.decrypt("")))||
					((schemes[i].length()>1)&&(schemes[i].substring(1).startsWith(StringDecryptor.decrypt("")))))
				restrictedTokenFound=true;
			totalNonWords +=schemes[i].trim().split(StringDecryptor.decrypt("")).length;
		}
		if ((totalNonWords/schemes.length<=4)&&((restrictedTokenFound)||(schemes.length<=10))){
			return true;
		} else {
			int userChoice = Launcher.askConfirm(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")), resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")), JOptionPane.YES_NO_OPTION);
			if (userChoice!=JOptionPane.NO_OPTION){
				return true;
			} else {
				return false;
			}
		}
			
	}

	/**
	 * Only plain space characters count; a line made only of spaces comes back unchanged, not
	 * empty, because the cut is skipped when index reaches the length.
	 */
	private String stripLeadingSpaces(String line) {
		int index=0;
		while ((line.length() > index) && (line.charAt(index) == ' ')) {
			index++;
		}
		if ((index > 0) && (index < line.length()))
			line = line.substring(index);

		return line;

	}

	/**
	 * Returns the trimmed text after the first delimiter match, skipping one character at the
	 * match, or null when the delimiter is absent.
	 */
	private static String textAfterDelimiter(String text) {
		int nnIndex;
		String nnText = null;
		
		if ((nnIndex = text.indexOf(StringDecryptor.decrypt(""))) != -1) {
			nnText = text.substring(nnIndex + 1).trim();
		}

		return nnText;
	}

	/**
	 * Each name maps to every parent that referred to it; a parent is linked to the node this
	 * import stored under that name, or, if none exists, gets its own new child with the cleaned
	 * name.
	 */
	private void linkPendingNodes(Hashtable<String, Node2> nodeDict, Hashtable<String, List<Node2>> pending) {
		for (Enumeration k = pending.keys(); k.hasMoreElements();) {
			String key = (String) k.nextElement();
			List<Node2> ps = pending.get(key);
	
			for (int j = 0; j < ps.size(); j++) {
				Node2 pendingNode=ps.get(j);
		
				Node2 tNode;
		
				if ((tNode=nodeDict.get(key)) != null){
					graphBuilder.linkNodes(pendingNode, tNode, (byte) 1);
				} else {
					graphBuilder.createChild(pendingNode, cleanEntry(key), (byte) 1, true);
				}
			}
		}
	}

	/**
	 * Afterwards items.get(index) is linkedThought and deeper levels are gone; with size 2 and
	 * index 4, positions 2, 3 and 4 all receive the same item.
	 */
	private static void fillToIndex(List<Item> items, Item linkedThought, int index) {
		truncateFrom(items, index);
		for (int i = items.size(); i <= index; i++) {
			items.add(linkedThought);
		}
	}

	/**
	 * Walks backward so a removal never shifts an element still to be checked; the name must match
	 * exactly, including case.
	 */
	private static void removeNonMatching(Vector<Item> thoughts, String pText) {
		for (int i = thoughts.size() - 1; i >= 0; i--) {
			if (!thoughts.get(i).getName().equals(pText)) {
				thoughts.remove(i);
			}
		}

	}


	
	/**
	 * A null clipboard makes runImport return without doing anything.
	 */
	public void loadFromDefaultSource() {
		ClipboardHandler clipboardHandler = new ClipboardHandler();
		String cText = clipboardHandler.getClipboardText();
			
		runImport(cText, (short)0);
	}
	
	/**
	 * Drops the first character when the trimmed text starts with the marker, then cuts everything
	 * from the first delimiter on and trims.
	 */
	private static String cleanEntry(String cEntry) {
		String nEntry = cEntry;
		if (cEntry.trim().startsWith(StringDecryptor.decrypt(""))){ 
			nEntry = nEntry.substring(1, nEntry.length()).trim();
		}
		int nIndex;
		if ((nIndex = nEntry.indexOf(StringDecryptor.decrypt(""))) != -1) {
			nEntry = nEntry.substring(0, nIndex);
		}

		return nEntry.trim();
	}

	/**
	 * Reuses an existing item: it is linked under items[level - 1], or under the active item at
	 * level 0, then becomes the current item for its level. Unlike insertThought, the level is not
	 * clamped, so level - 1 must be below items.size().
	 */
	private void insertAt(List<Item> items, Item linkedThought, int level) {
		Item parentItem=null;

		if (level > 0) {
			parentItem = items.get(level - 1);
		} else {
			parentItem = Launcher.getMainWindow().getActiveItem();
		}
	
		graphBuilder.linkNodes(parentItem.getNode(), linkedThought.getNode(), (byte) 1);
	
		fillToIndex(items, linkedThought, level);
	}
		
	
	/**
	 * With existingNotFound the first candidate is used; otherwise an option's position selects
	 * the candidate at the same index, and null is returned when no option equals the choice.
	 */
	private static Item findMatchingNode(Vector<Item> thoughts, String[] options, String choice, boolean existingNotFound) {
		Item sThought=null;
	
		if (existingNotFound){
			sThought = thoughts.get(0);
		} else {
			for (int i = 0; i < options.length; i++) {
				if (choice.equals(options[i])) {
					sThought = thoughts
							.get(i);
					break;
				}
			}
		}
		return sThought;
	}

	private boolean parseScript(String article, boolean preprocessing, ProgressWorker progressWorker) {
		Hashtable<String, Node2> nodeDict = new Hashtable<String, Node2>();
		Hashtable<String, List<Node2>> pendingNodes = new Hashtable<String, List<Node2>>();
		List<String> keyword=new ArrayList<String>();
		List<Item> thoughtList =  new ArrayList<Item>();
			
		boolean yesToAll=false, noToAll=false;
	
		// Index 0 starts as the active item, but inserting any level-0 entry replaces it, so later
		// level-0 files, URLs and notes attach to the most recent level-0 entry.
		thoughtList.add(Launcher.getMainWindow().getActiveItem());
	
		// Only the first pass resets the queues; the second pass consumes what the first one
		// built.
		if (preprocessing){
			pendingAnswers = new ArrayList<String>();
			thoughtGroups = new ArrayList<Vector<Thought>>();
		}
	
		String[] lines;
		// Falls back to the second delimiter when the first yields a single line.
		if ((lines =article.split(StringDecryptor.decrypt(""))).length == 1) {
			lines =article.split(StringDecryptor.decrypt(""));
		}
		
		try {
		
			for (int i=0; i<lines.length; i++) {
				String message=null, nName;
				message = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				if (!preprocessing) message = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				// Shows progress as line i + 1 out of lines.length + 1.
				progressWorker.setMessage(new StringBuilder(String.valueOf(message)).append(StringDecryptor.decrypt("")).append(i + 1).append(StringDecryptor.decrypt("")).append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
						.append(StringDecryptor.decrypt("")).append(lines.length + 1).toString());

				// get layer

				int level=0;

				String line2;
				line2 = stripLeadingSpaces(lines[i]);
				
				String line1=line2;
				// The level counts leading markers: the first kind is stripped along with the
				// spaces after it, while the second kind is stripped with no space handling.
				while (line1.startsWith(StringDecryptor.decrypt(""))) {
					level++;
					line2 = line2.replaceFirst(StringDecryptor.decrypt(""), 
							StringDecryptor.decrypt(""));
					line2 = stripLeadingSpaces(line2);
					line1 = line2;
				}

				while (line2.startsWith(StringDecryptor.decrypt(""))) {
					line2 = line2.replaceFirst(StringDecryptor.decrypt(""), 
							StringDecryptor.decrypt(""));
					level++;
				}
				
				line2 = line2.trim();

				// Blank lines are skipped and leave thoughtList unchanged.
				if (line2.length() > 0) {

					nName = cleanEntry(line2);
					File file;
					// An entry naming an existing file is imported under its parent only in the
					// second pass; the first pass ignores it.
					if (((file = new File(nName)).isFile())) {
						if (!preprocessing) {
						Item parentThought;

						if (level == 0) {
							parentThought = thoughtList
									.get(0);
						} else {
							parentThought = thoughtList
									.get(level - 1);
						}
						graphBuilder.importFile(parentThought
								.getNode(), file,false,false);
						Launcher.getMainWindow().refreshNode(parentThought
							.getNode(), false);
						}
						
			
					} else if (CacheFileUtils.isUrl(nName)) {
						if (!preprocessing) {
							Item parentThought;

							if (level == 0) {
								parentThought = thoughtList
										.get(0);
							} else {
								parentThought = thoughtList
										.get(level - 1);
							}
							String urlText = CacheFileUtils
									.extractName(line2, false);
			
							graphBuilder.addLink(parentThought.getNode(), line2,urlText, false);
							Launcher.getMainWindow().refreshNode(parentThought
								.getNode(), false);
				
						}
					} else if (nName.trim().startsWith(StringDecryptor.decrypt(""))) {
						if (!preprocessing) {
							String cText = nName.trim()
									.substring(StringDecryptor.decrypt("").length());
							
							Item parentThought;

							if (level == 0) {
								parentThought = thoughtList
										.get(0);
							} else {
								parentThought = thoughtList
										.get(level - 1);
							}
							
							graphBuilder.addNote(parentThought.getNode(), cText);
			
							Launcher.getMainWindow().refreshNode(parentThought
								.getNode(), false);
							
						}
					

					} else if ((line2.startsWith(StringDecryptor.decrypt("")))&&(!preprocessing)){				
						// In the second pass a reference line only records its parent under the
						// entry name; linkPendingNodes resolves it after all lines are read.
						Node2 parentNode;
						if (level == 0) {
							parentNode = Launcher.getMainWindow().getActiveItem().getNode();
						} else {
							Item parentThought = thoughtList.get(level - 1);
							parentNode = parentThought.getNode();
							
						}		
						List<Node2> pDeps;
						if ((pDeps = (List)pendingNodes.get(nName))==null){
							pDeps = new ArrayList<Node2>();
						}
						pDeps.add(parentNode);
						
						pendingNodes.put(nName, pDeps);
						
					} else {
						Vector thoughts = null;
						Item readableThought=null;
	
						if (preprocessing) {
							// A null lookup result leaves an empty candidate vector, so the entry
							// is created as new.
							Node2[] existingThoughts = graphBuilder.findNodes(nName);
							thoughts = new Vector<Item>();
							if (existingThoughts !=null) {
								for (Node2 node2:existingThoughts) {
									Item thought = graphBuilder.getItem(node2, false, false);
									thoughts.add(thought);
								}
							}
					
							thoughtGroups.add(thoughts);
						} else {
							thoughts = thoughtGroups.remove(0);
						}
	
						// Keeps only candidates whose names equal the cleaned entry name.
						removeNonMatching(thoughts, nName);
	
						if (thoughts.size() > 0) {
							String choice = null;
							String[] options=null;
				
							choice = nameMap.get(nName);
							options = buildOptions(
									nName, thoughts, keyword.contains(nName));

							// Asks only in the first pass, while neither to-all flag is set and
							// the name has no stored answer; cancelling with null stops the import
							// before the second pass.
							if ((preprocessing)&&(noToAll==false)&&(yesToAll==false)&&(choice==null)){
								choice = (String) Launcher.askInput(
										(labelText + StringDecryptor.decrypt("")
												+ nName + StringDecryptor.decrypt("") + fileLabel), promptText, 3, options, options[0]);

								pendingAnswers.add(choice);

								if (choice == null) {
									progressWorker.cancel(true);
									return false;
								}
								if (choice.equals(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
									yesToAll = true;
								} else if (choice.equals(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
									noToAll = true;
								} else {
									nameMap.put(nName, choice);
								}
							} else if (preprocessing == false) {
								// Replays the recorded answers and to-all flags in the order the
								// first pass stored them.
								if ((!yesToAll)&&(!noToAll)){
									choice = pendingAnswers.remove(0);
									if (choice.equals(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
										yesToAll = true;
									} else if (choice.equals(resources
											.getStringWithoutMnemonic(StringDecryptor.decrypt("")))) {
										noToAll = true;
									}
								}

								// Links an existing node unless yes-to-all is set or the answer
								// equals that one resource option, which creates a new child
								// instead.
								if ((!yesToAll)&&((choice==null)||(!choice.equals(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")))))) {
									readableThought=findMatchingNode(thoughts, options, choice, noToAll);

									insertAt(thoughtList, readableThought, level);
								} else {
									readableThought = insertThought(thoughtList, line2, level);
								}
							}

	
						} else {
							if (preprocessing == false) {
								readableThought = insertThought(thoughtList, line2, level);
							}
	
						}
	
						// A later entry with the same name overwrites this mapping, so deferred
						// references link to the last one.
						if (preprocessing==false) {
							String key = readableThought.getName();

							Node2 node = readableThought.getNode();

							nodeDict.put(key, node);
						}

						progressWorker.refresh();
					}
				}
			}

			// Only after the second pass are deferred references resolved, progress closed and the
			// whole view refreshed.
			if (preprocessing==false) {
				linkPendingNodes(nodeDict, pendingNodes);

				progressWorker.cancel(true);
				Launcher.getMainWindow().refreshAll();
			}
			return true;
		} catch (Exception e) {
			logger.error(StringDecryptor.decrypt(""), e);
			if (progressWorker != null) {
				progressWorker.cancel(true);
			}
			
			return false;
		}
	}
	
	/**
	 * Removes every element from index to the end; nothing happens when the list has no element at
	 * index.
	 */
	private static void truncateFrom(List<Item> items, int index) {
		if (items.size() <= index) {
			return;
		} else {
			for (; index < items.size(); ) {
				items.remove(index);
			}
		}

	}

	/**
	 * False for a null or blank clipboard, and also when the lowercased, rewritten text contains
	 * the marker string.
	 */
	public static boolean isSupportedPlatform() {
		ClipboardHandler clipboardHandler = new ClipboardHandler();
		String cText = clipboardHandler.getClipboardText();
		
		if ((cText == null) || (cText.trim().length() == 0)) {

			return false;
		} else {
			cText = cText.toLowerCase().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			
			if (cText.indexOf(StringDecryptor.decrypt("")) != -1) {
				return false;
			} else {
				return true;
			}
		}
	}

	public static void copyToClipboard(String plainText) {
		ClipboardWriter clipboardWriter = new ClipboardWriter(
				Toolkit.getDefaultToolkit().getSystemClipboard());

		clipboardWriter.setClipboardText(plainText);

	}

	/**
	 * Adds one option for each candidate that has tag text or, failing that, label text. An extra
	 * option follows when adding is set, then three fixed options come last. The candidate options
	 * come first and in order, because findMatchingNode maps an option position back to a
	 * candidate index.
	 */
	private String[] buildOptions(String nName, Vector<Item> thoughts, boolean adding) {
		
		List<String> dialogTexts = new ArrayList<String>();
		
	
		
		for (int i = 0; i < thoughts.size(); i++) {	
			String extraInfoText,
			tThought = ListItemRenderer.buildTagText(graphBuilder,thoughts.get(i));
		
			if (tThought.length()==0)
				tThought = ListItemRenderer.buildLabelText(graphBuilder,thoughts.get(i));
			
			if (tThought.length()!=0){
				tThought = thoughts.get(i).getName()+StringDecryptor.decrypt("")+tThought;
			}
			
			if (tThought.length()!=0) {
				
				dialogTexts.add((resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")).replaceAll(StringDecryptor.decrypt(""), nName))+StringDecryptor.decrypt("")+tThought);			
			}

		}
		
		if (adding) {
			String tName;
			tName = (resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")).replaceAll(StringDecryptor.decrypt(""), nName));
			dialogTexts.add(tName);
		}
		
		String tName = (resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")).replaceAll(StringDecryptor.decrypt(""), nName));
		
		dialogTexts.add(tName);
		
		tName = (resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		
		dialogTexts.add(tName);
		
		tName = (resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		
		dialogTexts.add(tName);
				
		String[] dTexts = new String[dialogTexts.size()];
	
		for (int j=0; j<dTexts.length; j++){
			dTexts[j]=dialogTexts.get(j);
		}

		return dTexts;
	}

	public Entry(SyncTarget baseDir) {
		super();
		graphBuilder =  new PersonalFacade(baseDir);
	}
	
	/**
	 * String table shared by all instances and loaded once by the static initializer.
	 */
	private static EncodedStrings resources;

	static {
		resources = EncodedStrings.getInstance();
	}
	
	/**
	 * Creates a child named by the cleaned text and labels it with the text after the delimiter.
	 * The parent index is clamped to the deepest known level: with 2 items and level 5, index 4
	 * becomes 1, and fillToIndex then fills positions 2 through 5 with the new item.
	 */
	private Item insertThought(List<Item> items,
			String link, int level) {
		
		String cText = cleanEntry(link), 
				nnText = textAfterDelimiter(link);
		
		
		Item parentThought=null;
		
		if (level > 0) {
			logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(level).toString());
			logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(items.size()).toString());
			
			int index = level - 1;
			if (index >= items.size()) {
				index=items.size()-1;
			}
			parentThought = items.get(index);
		} else {
			parentThought = Launcher.getMainWindow().getActiveItem();
		}
	
		Item
		readableThought = graphBuilder.createChild(parentThought.getNode(), cText,
						(byte) 1,true);
	
		if (nnText != null) {
			graphBuilder.setLabel(readableThought.getNode(),
					nnText);
		}
	
		fillToIndex(items, readableThought, level);
		
		return readableThought;
	}

	/**
	 * The progress total (lines + 1) * 2 covers both passes; the second pass runs only if the
	 * first returned true.
	 */
	private void runImport(String importScript, short importType) {
		if (importScript==null){
			return;
		}
		
		if (isSearchable(importScript)==false) 	return;
		
		nameMap = new Hashtable<String, String>();
		String mainTitle=null;
		if (importType==0)
			mainTitle = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		else if (importType==1)
			mainTitle = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		
		ProgressWorker progressWorker = new ProgressWorker(mainTitle,
				StringDecryptor.decrypt(""),
				(importScript.split(StringDecryptor.decrypt("")).length + 1) * 2);
		progressWorker.start();

		// Polls every 100 ms until the worker has started, so progress updates never reach an
		// unstarted worker.
		while (progressWorker.isNotStarted()) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
				logger.error(StringDecryptor.decrypt(""), e);
			}
		}
		
		boolean pSuccessful=parseScript(importScript, true, progressWorker);
			
		if (pSuccessful) parseScript(importScript, false, progressWorker);
	}

	/**
	 * Same import as loadFromDefaultSource, but uses the import-type-1 title.
	 */
	public void importScript(String clipboardText) {
		runImport(clipboardText, (short)1);
	}


}
