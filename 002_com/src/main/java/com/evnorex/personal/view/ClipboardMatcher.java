package com.evnorex.personal.view;

import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.model.ModelStore;
import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.event.Message;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.KeyBufferHook;
import com.evnorex.personal.shell.input.TextInputListener;
import unnamed.StringDecryptor;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClipboardMatcher implements TextInputListener {
  static final boolean ENABLED = true;
  static final Logger LOG = LoggerFactory.getLogger(ClipboardMatcher.class);
  public static final int MODE_ON = 1;
  public static final int MODE_OFF = 0;

  MainFrame window;
  TimerTask pollTask;
  Vector history;
  final int maxTextLength = 1048576;
  final int maxFileSize = 2097152;
  int windowSize = 3;
  KeyBufferHook watcher;
  int maxMatchCount = 4096;
  int minLength = 3;
  long pollInterval = 5000L;
  boolean tokenizeFiles = false;
  private String lastClipboardText = StringDecryptor.decrypt("");
  private int lastClipboardHash = 0;
  Timer timer;
  private final class ESPTimerTask extends TimerTask {
  	private ClipboardMatcher owner;
  	
  	public ESPTimerTask(ClipboardMatcher matcher) {
  		owner = matcher;
  	}
  	
		public void checkClipboard() {
	  	String    text2;
	  	
	  	if (MainFrame.current == null)
	  		return;
	  	else if (!MainFrame.current.running)
	  		return;
	  	
	  	if (window.getSettings() == null)
	  		return;
	  
	  	PersonalFacade facade = PersonalFacade.of(window);
	  	
	    Clipboard clipboard = null;
	    Transferable content = null;
	  
	    try {
	      clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	      content = clipboard.getContents(this);
	    } 
	    catch(Exception e) {
	      LOG.error(StringDecryptor.decrypt(""),e);
	      return;
	    }
	    
	    if (content == null)
	      return;
	    
	    if (content.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
	    	Object data = null;
	    	
	    	try {  
	        data = content.getTransferData(DataFlavor.javaFileListFlavor);
	        
	    	  if (data == null) {
	          throw new Exception(new StringBuilder(StringDecryptor.decrypt("")).append(DataFlavor.javaFileListFlavor.getHumanPresentableName()).toString());
	    	  }
	    		    	  
	      } 
	      catch(Exception e) {
	        LOG.error(e.getMessage());
	          return;
	      }

	      List list;
	      
	    	if (data instanceof List) {
	    		list = (List) data;
	    		
	  			int hash = list.hashCode();
	  			
	  			if (hash == lastClipboardHash)
	  				return;
	  			else
	  				lastClipboardHash = hash;
	  			
	  			if (FileDialogs.isAlternatePlatform())
			      if (FileDialogs.setWindowModal((Window) window,true))
			        return;
			      
	  			Iterator iterator = list.iterator();
	    		
	    		while (iterator.hasNext()) {
		      	File file = (File) iterator.next();
		      	String text = file.getAbsolutePath();
		      	Vector result = facade.findByQuery(text,false);
		      			      	
		      	if (result.size() == 1) {
		          window.onExternalPageSelected((Node2) result.get(0));
		          return;
		        }
	    			
	    		}
	    	}
	    	
	      return;
	    }
	    
	    if ((content == null) || (!content.isDataFlavorSupported(DataFlavor.stringFlavor)))
	      return;
	    
	    try {
	      String         text = (String) content.getTransferData(DataFlavor.stringFlavor);
	      
	      if (text.equals(lastClipboardText))
	        return;
	      
	      lastClipboardText = text;
	      
	      if (FileDialogs.isAlternatePlatform())
	        if (FileDialogs.setWindowModal((Window) window,true))
	          return;
	      
	      text = text.trim();
	      
	      Vector result = facade.findByQuery(text,false);
	      
	      if (result.size() == 1)
	        window.onExternalPageSelected((Node2) result.get(0));
	      else {
	      	text2 = text;  
	      	
	        String[] tokens = tokenize(text2,maxTextLength);
	        
	        if (tokenizeFiles)
	          countMatches(tokens);
	        
	        int matches = maxMatchCount;
	        
	        if (tokens.length < maxMatchCount)
	          matches = tokens.length;
	      
	        long now = System.currentTimeMillis();
	        
	        for (int i = 0;i < matches;i++) {
	          ESPMatch[] found = findMatches(tokens[i]);
	          
	          if ((found != null) && (found.length > 0) && (found.length == 1)) {
	            window.onExternalPageSelected(found[0].item);
	            
	            now = System.currentTimeMillis() - now;
	            
	            LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(matches).append(StringDecryptor.decrypt("")).append(now).toString());
	            
	            return;
	          }
	        }
	      }
	    } 
	    catch(Exception e) {
	    	LOG.error(StringDecryptor.decrypt(""),e);
	      return;
	    }	
		}
		
		@Override
		public void run() {
	  	if ((watcher == null) && FileDialogs.isAlternatePlatform()) {
	  		if ((MainFrame.current != null) && MainFrame.current.enabled) {
	  			watcher = new KeyBufferHook();
	  			watcher.addListener(owner);
	  			watcher.install();
	  		}
	  	}
  	
	    if ((MainFrame.current == null) || (!MainFrame.current.running))
	    	return;
	    
	    checkClipboard();
		}
  }
  
  public ClipboardMatcher(MainFrame window) {
    pollTask = new ESPTimerTask(this);
  	this.window = window;
    history = new Vector();
    watcher = null;
    timer = new Timer();
    timer.schedule(pollTask,pollInterval,pollInterval);
  }
  
  final class ESPMatch {
    public static final int TYPE_PREFIX = 2;
    public static final int TYPE_EXACT = 1;
    
    Node2 item;
    int type;
    
    public ESPMatch(Node2 item, int type) {
      this.item = item;
      this.type = type;
    }
  }
  
  private boolean isValidToken(String string) {
    if (string.length() < minLength)
      return false;
    if (MainFrame.current.caseSensitive && (string.toLowerCase().equals(string)))
      return false;
    
    return true;
  }
  
  private String[] tokenize(String text, int max) {
    if (text.length() > max)
      text = text.substring(0,max);
    
    text = StringUtils2.normalize(text);
    return text.split(StringDecryptor.decrypt(""));
  }
  
  private int countMatches(String[] tokens) {
    long          start = System.currentTimeMillis();
    PersonalFacade facade = PersonalFacade.of(window);
    ESPMatch[]    matches = null;
    ArrayList    results = new ArrayList();
    ArrayList dups = new ArrayList();
    
    for (int i = 0;i < tokens.length;i++)
      if ((matches = findMatches(tokens[i])) != null)
      	if (matches.length > 0) {
      		for (int j = 0;j < matches.length;j++)
      			if (matches.length == 1) {
      			  if (!results.contains(matches[j].item))
      			    results.add(matches[j].item);
      			  else if (!dups.contains(matches[j].item))
      			    dups.add(matches[j].item);
      			}
        }
      
    results = dups;
    
    if (results.size() != 0) {
      Collections.reverse(results);
      Vector payload = new Vector();
      Vector items = new Vector();
      Message event = new Message(this);
      
      event.setFlags((short) 170);
      event.setSecondaryMode((short) 167);
      
      Iterator iterator = results.iterator();
      
      while (iterator.hasNext()) {
        Node2 item = (Node2) iterator.next();
        items.add(facade.wrapNode(item, false, false));
      }
      
      event.setPayload(new DefaultQueryResult(payload,items));
      window.getCanvas().sendMessage(event);
    }
    
    long finish = System.currentTimeMillis();
    long elapsed = finish - start;
    LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(tokens.length).append(StringDecryptor.decrypt("")).append(elapsed).append(StringDecryptor.decrypt("")).append(results.size()).append(StringDecryptor.decrypt("")).toString());
        
    return results.size();
  }
  
  public void stopWatcher() {
    if (FileDialogs.isAlternatePlatform())
      if (watcher != null) {
        watcher.uninstall();
        watcher = null;
      }	
  }
  
  public void processFiles(File[] files) {
  	int matches = 0;
  	
  	window.setWaitCursor(true);
  	
  	if (files != null)
    	for (int i2 = 0,nFiles = files.length;i2 < nFiles;i2++) {
    		File file = files[i2];
    		String text = FileOps2.readText(file);
    		String[] tokens = tokenize(text,maxFileSize);
    		matches += countMatches(tokens);
    		
    	}
    
  	window.setWaitCursor(false);
  	
  	if (matches == 0) {
  		String page = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      window.openPage(page);
  	}
  }
  
  private ESPMatch[] matchPrefix(String query) {
    PersonalFacade facade = PersonalFacade.of(window);
    Node2[] items = facade.findNodes(query);
    
    if ((items == null) || (items.length == 0)) {
      query = new StringBuilder(query.toLowerCase()).append(StringDecryptor.decrypt("")).toString();
      List values = facade.listByPrefix(query);
      ModelStore item = window.getSession().getStore();
      
      if ((values == null) || values.isEmpty())
        return null;
      
      List list = new ArrayList();
      Iterator iterator = values.iterator();
      
      while (iterator.hasNext()) {
        PageRecord record = (PageRecord) iterator.next();
        
        if (record.body.toLowerCase().startsWith(query)) {
          if (item.getNode(record.source) == null)
            list.add(new ESPMatch(record.source,ESPMatch.TYPE_PREFIX));
        }
      }
      
      return (ESPMatch[]) list.toArray(new ESPMatch[0]);
    }
    
    ESPMatch[] array = new ESPMatch[items.length];
    
    for (int i = 0;i < items.length;i++)
      array[i] = new ESPMatch(items[i],ESPMatch.TYPE_EXACT);
      
    return array;
  }
  
  private ESPMatch[] findMatches(String query) {
  	int       current1;
  	
  	history.add(query);
    
    if (history.size() > windowSize)
      history.remove(0);
      
    current1 = windowSize;
    
    if (current1 > history.size())
      current1 = history.size();
    
    // joins the most recent tokens, longest run first
    for (int i = current1;i > 0;i--) {
      StringBuilder buf = new StringBuilder();
      
      for (int j = 0;j < i;j++)
        buf.append(history.get(history.size() - i + j)).append(StringDecryptor.decrypt(""));
      
      query = buf.toString().trim();
      
      if (!isValidToken(query))
        return null;
      
      ESPMatch[] ret = matchPrefix(query);
      
      if (ret != null)
        return ret;
    }
    
    return null;
  }
  
  // TextInputListener
  @Override
  public void onTextChanged(String newText) {
  }

  @Override
  public void onSubmit(String newText) {
    if (!FileDialogs.isAlternatePlatform()) 
    	return;
    else if (window.getSettings() == null)
      return;
    
    PersonalFacade facade = PersonalFacade.of(window);
    
    if (!facade.isReady())
      return;
    else if (FileDialogs.setWindowModal((Window) window,true))
    	return;
    else if (newText.trim().length() == 0)
    	return;
    else if (!MainFrame.current.enabled)
    	return;
    
    ESPMatch[] values = findMatches(newText);
    
    if ((values != null) && (values.length > 0))
      window.onExternalPageSelected(values[0].item);
  }
}
