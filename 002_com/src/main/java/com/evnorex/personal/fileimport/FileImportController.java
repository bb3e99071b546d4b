package com.evnorex.personal.fileimport;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.Item;
import com.evnorex.common.node.Node2;
import com.evnorex.tooltip.ItemList;
import com.evnorex.tooltip.SidePanel;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Suggestion;
import com.evnorex.query.result.Timetable;
import com.evnorex.query.result.TimetableList;
import com.evnorex.query.node.SimpleTermNode;
import com.evnorex.scheduling.factory.ScheduleFactory;
import com.evnorex.scheduling.factory.SpellSuggester;
import com.evnorex.wrapper.IndexedStore;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.personal.compare.DateComparator;
import com.evnorex.personal.events.EventNode;
import com.evnorex.personal.events.FlagNode;
import com.evnorex.personal.events.KindNode;
import com.evnorex.personal.events.LabelNode;
import com.evnorex.personal.events.MarkerNode;
import com.evnorex.personal.events.OptionNode;
import com.evnorex.personal.events.ReferenceNode;
import com.evnorex.personal.events.StyledNode;
import com.evnorex.personal.events.ToggleNode;
import com.evnorex.personal.cache2.ExportTask;
import com.evnorex.personal.cache2.FileScanner;
import com.evnorex.personal.files.FolderFilter;
import com.evnorex.personal.filter.DuplicateFilter;
import com.evnorex.personal.filter.ExclusionFilter;
import com.evnorex.personal.filter.ModifiedDateFilter;
import com.evnorex.personal.filter.ParentFilter;
import com.evnorex.personal.filter.PermissionFilter;
import com.evnorex.personal.filter.ReachabilityFilter;
import com.evnorex.personal.loader.CachingLoader;
import com.evnorex.personal.paging.ResultsPanel;
import com.evnorex.personal.datepicker.Settings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileImportController implements EventSink, ResultsListener {
	private ResultsPanel graphState;
	private MainFrame view = null;
	private static final long DEBOUNCE_MS = 1000L;
	static final Logger log = LoggerFactory
			.getLogger(FileImportController.class);
	private String currentPath;
	private com.evnorex.query.result.Entry results;
	private long lastEventTime;
	private static FileImportController instance = null;

	private ConfigEntry[] splitFiles(String txt) {
		if (!FileDialogs.isSwingPlatform()) {
			throw new RuntimeException(StringDecryptor.decrypt(""));
		}

		PersonalFacade future = PersonalFacade.of(view);

		ConfigEntry[] out = new ConfigEntry[2];

		Vector<String> files = null;
		if (txt != null && txt.length() != 0) {
			files = Entry.runAndCollect(txt);
		} else {
			files = Entry.runUnique(this.currentPath);
		}

		// split the paths into indexable entries and the rest
		Vector<String> dirs = new Vector<String>();
		Vector<String> others = new Vector<String>();
		for (Enumeration<String> e = files.elements(); e.hasMoreElements();) {
			String entry = e.nextElement();
			File dir = new File(entry);

			boolean isHidden = FolderFilter.isIgnored(dir);
			if (future.isIndexable(dir, isHidden)) {
				dirs.add(entry);
			} else if (Entry.isSupportedFile(entry)) {
				others.add(entry);
			}
		}

		ConfigEntry exactGroup = new ConfigEntry(StringDecryptor.decrypt(""));

		for (Enumeration<String> e = dirs.elements(); e.hasMoreElements();) {
			String entry = e.nextElement();

			Vector<Node2> items = null;
			if ((items = view.getSession().getModelStore().findByPath(entry, true)) != null
					&& items.size() != 0) {
				for (int i = 0; i < items.size(); i++) {
					Node2 child = items.elementAt(i);
					int count = future.getFileIndex().queryIdByPath(
							entry, child);

					Request request = new Request(child, entry
							.substring(entry.lastIndexOf(FileDialogs.separator)
									+ FileDialogs.separator.length()), count);
					exactGroup.add(request);
				}
			} else {
				// entries without known children are handled with the rest
				others.add(entry);
			}
		}

		ConfigEntry look_for = new ConfigEntry(StringDecryptor.decrypt(""));

		Entry.sortByKind(others);
		for (Enumeration<String> f = others.elements(); f
				.hasMoreElements();) {
			String path = f.nextElement();
			String ext = Entry.classifyFile(path);
			if (ext != null) {
				Request request = new Request(path, ext);
				look_for.add(request);
			}
		}

		out[0] = exactGroup;
		out[1] = look_for;

		return out;
	}

	public static FileImportController getInstance() {
		if (instance == null)
			instance = new FileImportController();

		return instance;
	}

	@Override
	public void attachTo(EventNode node) {
		if (node == null) {
			return;
		}

		if (node instanceof FlagNode) {
			FlagNode flag = (FlagNode) node;
			if (flag.getState() == 1) {
				loadPath(currentPath);
			} else if (flag.getState() == 0) {
				loadPath(currentPath);
			}
		} else if (node instanceof KindNode) {
			KindNode kindNode = (KindNode) node;
			if (graphState != null) {
				if (kindNode.getState() == 1) {
					com.evnorex.query.result.Entry reachableResults = results;

					// filter
					Item startingItem = Launcher.getMainWindow().getSettings()
							.getRootItem();
					reachableResults = (new ReachabilityFilter(startingItem,
							Launcher.getMainWindow().current.itemFilter)).filterTree(reachableResults);

					if (graphState.isExpanded()) {

						ExclusionFilter ef = null;
						SidePanel sv = view != null ? view.getViewState() : null;
						if (sv != null) {
							ItemList list = sv.getList();
							if (list != null) {
								Item[] hiddenList = list.getItems();
								if (hiddenList != null && hiddenList.length > 0) {
									ef = new ExclusionFilter(hiddenList);
								}
							}
						}

						if (ef != null) {
							reachableResults = ef.filterTree(reachableResults);
						}
					}

					if (graphState.isHighlighted()) {
						DateComparator dc  = new DateComparator(view);
						reachableResults = dc.resolveView(reachableResults);
					}

					graphState.setCompact(true);
					graphState.loadContent(reachableResults);
				} else if (kindNode.getState() == 0) {
					com.evnorex.query.result.Entry reachableResults = results;

					if (graphState.isExpanded()) {

						ExclusionFilter ef = null;
						SidePanel sv = view != null ? view.getViewState() : null;
						if (sv != null) {
							ItemList list = sv.getList();
							if (list != null) {
								Item[] hiddenList = list.getItems();
								if (hiddenList != null && hiddenList.length > 0) {
									ef = new ExclusionFilter(hiddenList);
								}
							}
						}

						if (ef != null) {
							reachableResults = ef.filterTree(reachableResults);
						}
					}

					if (graphState.isHighlighted()) {
						DateComparator dc  = new DateComparator(view);
						reachableResults = dc.resolveView(reachableResults);
					}

					graphState.setCompact(false);
					graphState.loadContent(reachableResults);
				}
			}
		} else if (node instanceof OptionNode) {
			OptionNode optionNode = (OptionNode) node;
			if (graphState != null) {
				if (optionNode.getState() == 1) {
					log.info(StringDecryptor.decrypt(""));
					com.evnorex.query.result.Entry reachableResults = results;
					if (graphState.isCompact()) {
						Item startingItem = Launcher.getMainWindow()
								.getSettings().getRootItem();
						reachableResults = (new ReachabilityFilter(
								startingItem, Launcher.getMainWindow().current.itemFilter)).filterTree(reachableResults);
					}

					ExclusionFilter ef = null;
					SidePanel sv = view != null ? view.getViewState() : null;
					if (sv != null) {
						ItemList list = sv.getList();
						if (list != null) {
							Item[] hiddenList = list.getItems();
							if (hiddenList != null && hiddenList.length > 0) {
								log.info(StringDecryptor.decrypt("") + hiddenList.length);
								ef = new ExclusionFilter(hiddenList);
							}
						}
					}

					if (ef != null) {
						reachableResults = ef.filterTree(reachableResults);
					}

					if (graphState.isHighlighted()) {
						DateComparator dc  = new DateComparator(view);
						reachableResults = dc.resolveView(reachableResults);
					}

					graphState.setExpanded(true);
					graphState.loadContent(reachableResults);

				} else if (optionNode.getState() == 0) {
					com.evnorex.query.result.Entry reachableResults = results;
					if (graphState.isCompact()) {
						Item startingItem = Launcher.getMainWindow()
								.getSettings().getRootItem();
						reachableResults = (new ReachabilityFilter(
								startingItem, Launcher.getMainWindow().current.itemFilter)).filterTree(reachableResults);
					}

					if (graphState.isHighlighted()) {
						DateComparator dc  = new DateComparator(view);
						reachableResults = dc.resolveView(reachableResults);
					}

					graphState.setExpanded(false);
					graphState
							.loadContent(reachableResults);
				}
			}
		} else if (node instanceof MarkerNode) {
			MarkerNode markerNode = (MarkerNode) node;
			if (markerNode.getState() == 0) {
				com.evnorex.query.result.Entry reachableResults = results;
				if (graphState.isCompact()) {
					Item startingItem = Launcher.getMainWindow().getSettings()
							.getRootItem();
					reachableResults = (new ReachabilityFilter(startingItem,
							Launcher.getMainWindow().current.itemFilter)).filterTree(reachableResults);
				}

				if (graphState.isExpanded()) {

					ExclusionFilter ef = null;
					SidePanel sv = view != null ? view.getViewState() : null;
					if (sv != null) {
						ItemList list = sv.getList();
						if (list != null) {
							Item[] hiddenList = list.getItems();
							if (hiddenList != null && hiddenList.length > 0) {
								ef = new ExclusionFilter(hiddenList);
							}
						}
					}

					if (ef != null) {
						reachableResults = ef.filterTree(reachableResults);
					}
				}

				graphState.setHighlighted(false);
				graphState.loadContent(reachableResults);
			} else if (markerNode.getState() == 1) {
				com.evnorex.query.result.Entry reachableResults = results;
				if (graphState.isCompact()) {
					Item startingItem = Launcher.getMainWindow().getSettings()
							.getRootItem();
					reachableResults = (new ReachabilityFilter(startingItem,
							Launcher.getMainWindow().current.itemFilter)).filterTree(reachableResults);
				}

				if (graphState.isExpanded()) {

					ExclusionFilter ef = null;
					SidePanel sv = view != null ? view.getViewState() : null;
					if (sv != null) {
						ItemList list = sv.getList();
						if (list != null) {
							Item[] hiddenList = list.getItems();
							if (hiddenList != null && hiddenList.length > 0) {
								ef = new ExclusionFilter(hiddenList);
							}
						}
					}

					if (ef != null) {
						reachableResults = ef.filterTree(reachableResults);
					}
				}

				DateComparator dc  = new DateComparator(view);
				reachableResults = dc.resolveView(reachableResults);
				graphState.setHighlighted(true);
				graphState.loadContent(reachableResults);
			}
		} else if (node instanceof StyledNode) {
			StyledNode record = (StyledNode) node;
			String root = record.getName();
			Item owner = (Item) record.getOwner();
			Date date = (Date) record.getHint();
			TimetableList cf = new TimetableList();
			try {
				PermissionFilter pf = new PermissionFilter(record);
				cf.add(pf);

				if (owner != null) {
					ParentFilter pr = new ParentFilter(owner);
					cf.add(pr);
				}

				if (date != null) {
					ModifiedDateFilter pd = new ModifiedDateFilter(view, date);
					cf.add(pd);
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}

			if (cf.size() > 0) {
				loadPage(root, cf, record.getStyle());
			} else {
				loadPage(root, null, record.getStyle());
			}

		} else if (node instanceof LabelNode) {
			LabelNode labelNode = (LabelNode) node;
			if(graphState != null){
				loadPath(labelNode.getText());
			}
		}else if(node instanceof ReferenceNode){
			ReferenceNode refNode = (ReferenceNode)node;
			if(view != null){
				if(refNode.getState() == 1 || refNode.getState() == 0) {
					String name = refNode.getKey();
					PersonalFacade api = PersonalFacade.of(view);
					Node2 content = ValueHelper.parseValue(name);
					if(api.isAttached(content)){
						view.openItem(content);
					}else if(ValueHelper.isIntegerRef(content)){
						view.selectNode(content);
					}else{
						view.showItem(content);
					}
				}else if(refNode.getState() == 2) {
					Object data = refNode.getPayload();
					if(data instanceof Request){
						Node2 content = null;
						Request request = (Request)data;
						TemplateValue link = null;
						if((link = request.lookup(StringDecryptor.decrypt(""))) != null){
							String value = link.getText();
							content = ValueHelper.parseValue(value);
						}else {
							content = (Node2)request.getNode();
						}
						String name = refNode.getKey();
						view.attachFile(content, name);
					}
				}

			}
		}else if(node instanceof ToggleNode){
			ToggleNode toggleNode = (ToggleNode)node;
			CountedFileStore riview = new CountedFileStore(view);
			riview.appendLine(StringDecryptor.decrypt("") + toggleNode + StringDecryptor.decrypt(""));
			if(toggleNode.getState() == 0) {
				ExportTask task = new ExportTask(view, true, 0.5);
				task.setLogging(toggleNode.isEnabled());
				task.setOutputPath(StringDecryptor.decrypt(""));
				riview.appendLine(StringDecryptor.decrypt("") + task + StringDecryptor.decrypt(""));
				task.start();
			}else if(toggleNode.getState() == 1) {
				FileScanner task = new FileScanner(view, true, 4, 0.25);
				task.setLogEnabled(toggleNode.isEnabled());
				task.setOutputDir(StringDecryptor.decrypt(""));
				riview.appendLine(StringDecryptor.decrypt("") + task + StringDecryptor.decrypt(""));
				task.execute();
			}
		}
	}

	@Override
	public void attachTo(EventSink sink) {
	}

	public void setView(MainFrame view) {
		this.view = view;
	}

	private FileImportController() {
		graphState = null;
		currentPath = null;
		results = null;
		lastEventTime = 0;
	}

	private void loadPath(String txt) {
		loadWithExtras(txt, null);
	}

	@Override
	public void handlePacket(ImageMessage evt) {
		if (evt == null) {
			return;
		}

		if (evt.getOpcode() == 177) {
			String rem = evt.getText();
			int id = 0;
			try {
				id = Integer.parseInt(rem.trim());
			} catch (NumberFormatException nfe) {
			}
			if (id != 0) {
				PersonalFacade future = PersonalFacade.of(view);
				Node2 node = PersonalFacade.nodeFor(id);
				if (future.isRoot(node)) {
					node = PersonalFacade.nodeOrRoot(id);
				}
				view.showItem(node);
			}
		} else if (evt.getOpcode() == 166) {
			// ignore a repeat of the same text within the debounce interval
			boolean eliminate = false;
			String txt = evt.getText();
			if (System.currentTimeMillis() - lastEventTime < DEBOUNCE_MS) {
				if (currentPath == null || currentPath.equals(txt.trim())) {
					eliminate = true;
				}
			}
			lastEventTime = System.currentTimeMillis();
			if (!eliminate && txt != null && txt.trim().length() > 0) {
				Settings settings = Settings.getInstance();
				settings.reset();
				settings.setPassphrase(txt.trim());
				loadPath(txt.trim());
			}
		} else if (evt.getOpcode() == 167
				|| evt.getOpcode() == 168
				|| evt.getOpcode() == 169) {
			boolean includeHidden = false;
			SidePanel sv = view != null ? view.getViewState() : null;
			if (sv != null) {
				ItemList list = sv.getList();
				if (list != null) {
					Item[] hiddenList = list.getItems();
					if (hiddenList != null && hiddenList.length > 0) {
						includeHidden = true;
					}
				}
			}

			if (graphState != null) {
				graphState.setLocked(includeHidden);

				if (graphState.isExpanded()) {
					if (!includeHidden) {
						OptionNode optionNode = new OptionNode(this, 0);
						attachTo(optionNode);
					} else {
						OptionNode optionNode = new OptionNode(this, 1);
						attachTo(optionNode);
					}
				}
			}
		} else if (evt.getOpcode() == 170
				&& evt.getSecondaryMode() == 167) {
			graphState.setLocked(true);
		}
	}

	private void finishLoad(long offset) {
		if (Launcher.getMainWindow().current.loadingRecent) {
			DuplicateFilter.mergeDuplicates(results
					.getGroup(StringDecryptor.decrypt("")), results
					.getGroup(StringDecryptor.decrypt("")));
		}

		if (Launcher.getMainWindow().current.profile.equals(StringDecryptor.decrypt(""))) {
			com.evnorex.query.result.Entry reachableResults = results;
			DateComparator dc  = new DateComparator(view);
			reachableResults = dc.resolveView(reachableResults);
			graphState.setHighlighted(true);
			graphState.loadContent(reachableResults);
		} else {
			graphState.loadContent(results);
		}
		log.debug(results.getTotal() + StringDecryptor.decrypt(""));
		log.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - offset));
	}

	private void loadPage(String txt, Timetable extraFilter, String key) {
		Node2 result = PersonalFacade.of(view).lookupNode(
				txt, false);
		if (result != null) {
			view.showItem(result);
		} else {
			final long offset = System.currentTimeMillis();
			log.info(StringDecryptor.decrypt("") + txt);
			view.setMinimizedMode(false);
			if (graphState != null) {
				graphState.showEmptyState();
				graphState.setCompact(false);
				graphState.setExpanded(false);
				graphState.onVisibilityChanged(false);
				graphState.setHighlighted(false);
				currentPath = txt.trim();
				results = new com.evnorex.query.result.Entry(currentPath);
				ApplicationLoader main = ApplicationLoader
						.find(StringDecryptor.decrypt(""));
				if (main != null) {
					try {
						ScheduleFactory hybernator = main
								.getDispatcher();
						try {
							TimetableList tclist = new TimetableList();
							if (Launcher.getMainWindow().current.loadingRecent) {
								DuplicateFilter pim = new DuplicateFilter();
								tclist.add(pim);
							}

							if (extraFilter != null) {
								tclist.add(extraFilter);
							}

							int limit = Launcher.getMainWindow().current.limit;
							IndexedStore config = main
									.getSettings().getHelper().getEntry(
											StringDecryptor.decrypt(""));
							if (config != null) {
								config.put(StringDecryptor.decrypt(""),
										Integer.toString(limit));
							}

							SpellSuggester hybernate = hybernator
									.create(tclist.size() > 0 ? tclist
											: null);
							SimpleTermNode cr = new SimpleTermNode(StringDecryptor.decrypt(""),
									currentPath);
							com.evnorex.query.result.Entry test = hybernate.suggest(StringDecryptor.decrypt(""), cr);
							ConfigEntry result2 = test.getGroup(StringDecryptor.decrypt(""));

							if (result2 != null) {
								int ct = result2.size();
								log.debug(StringDecryptor.decrypt("") + ct + StringDecryptor.decrypt("")
										+ StringDecryptor.decrypt(""));
								for (int j = 0; j < test.size(); j++) {
									Suggestion node = test.get(j);
									results.add(node);
								}
								results.add(result2);
							} else {
								log.debug(StringDecryptor.decrypt(""));
							}
						} catch (Exception ex) {
							log.error(StringDecryptor.decrypt(""), ex);
						}

						try {

							String[] indexB = new String[] {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
							TimetableList tclist = new TimetableList();
							if (Launcher.getMainWindow().current.loadingRecent) {
								DuplicateFilter pim = new DuplicateFilter();
								tclist.add(pim);
							}

							if (extraFilter != null) {
								tclist.add(extraFilter);
							}

							int limit = Launcher.getMainWindow().current.limit;
							IndexedStore config = main
									.getSettings().getHelper().getEntry(
											StringDecryptor.decrypt(""));
							if (config != null) {
								config.put(StringDecryptor.decrypt(""),
										Integer.toString(limit));
							}

							SpellSuggester hybernate = hybernator
									.create(
											tclist.size() > 0 ? tclist
											: null,
									new CachingLoader(view));
							SimpleTermNode cr = new SimpleTermNode(indexB,
									currentPath, false);

							com.evnorex.query.result.Entry test = (hybernate).suggest(StringDecryptor.decrypt(""), cr);
							if (FileDialogs.isSwingPlatform()) {
								ConfigEntry result2 = test
										.getGroup(StringDecryptor.decrypt(""));

								if (result2 != null) {
									log.debug(StringDecryptor.decrypt("") + result2.size() + StringDecryptor.decrypt("")
											+ StringDecryptor.decrypt(""));

									// drop entries whose file is already known
									for (int i = 0; i < result2.size(); i++) {
										Request node = result2.get(i);
										if(node.getKind().equals(StringDecryptor.decrypt(""))){
											File test3 = PersonalFacade.of(view).getFileById(Integer.parseInt(node.getId()));
											if(test3 != null){
												result2.removeAt(i--);
											}
										}
									}
								} else {
									log.debug(StringDecryptor.decrypt(""));
								}
							}
							ConfigEntry result2 = test.getGroup(StringDecryptor.decrypt(""));

							if (result2 != null) {
								int ct = result2.size();
								log.debug(StringDecryptor.decrypt("") + ct + StringDecryptor.decrypt("")
										+ StringDecryptor.decrypt(""));
								for (int j = 0; j < test.size(); j++) {
									Suggestion node = test.get(j);
									results.add(node);
								}
								results.add(result2);
							} else {
								log.debug(StringDecryptor.decrypt(""));
							}
							if (FileDialogs.isSwingPlatform()) {
								final String rootName = key;
								new Thread() {
									@Override
									public void run() {
									   loadAndFinish(rootName, offset);
									}
							    }.start();
								return;
							}

						} catch (Exception ex) {
							log.error(StringDecryptor.decrypt(""), ex);
						}

					} catch (Exception ex) {
						log.error(StringDecryptor.decrypt(""), ex);
					}
				}
				finishLoad(offset);
			} else {
				log.info(StringDecryptor.decrypt("") + (System.currentTimeMillis() - offset));
			}
		}
	}

	public void setGraphState(ResultsPanel graph) {
		graphState = graph;
		if(graphState != null){
			graphState.addListener(this);
		}
	}

	private void loadWithExtras(String txt, Timetable extraFilter) {
		 loadPage(txt, extraFilter, null);
	}

	private void loadAndFinish(String rootName, long offset) {
		ConfigEntry[] pair = splitFiles(rootName);
		results.add(pair[0]);
		results.add(pair[1]);
		
		finishLoad(offset);
	}
}
