package com.evnorex.store;

import com.evnorex.config.Store;
import com.evnorex.config.error.IoErrors;
import com.evnorex.scheduling.factory.ScheduleFactory;
import com.evnorex.config.format.DictionaryManager;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.IndexSession;
import com.evnorex.config.listener.PersistentCatalog;
import com.evnorex.config.dictionary.ArchiveFolder;
import com.evnorex.config.table.FileLogger;
import com.evnorex.config.table.ObjectMap;
import com.evnorex.config.handler.ErrorHandler2;
import com.evnorex.store.task.RefreshTask;
import com.evnorex.store.task.ScheduleSettings;
import com.evnorex.scheduling.timer.TimeList;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * A common point of access to an application's persistent data
 */
public final class Database implements org.apache.struts.action.PlugIn {

	/**
	 * Database name
	 */
	private String name=null;
	
	/**
	 * The configuration file
	 */
	private Store storage = null;
	/**
	 * The refresh task to execute
	 */
	private RefreshTask refreshTask = null;
	
	/**
	 * The lock manager
	 */
	private ScheduleFactory lockManager = null;
	
	/**
	 * The indexer
	 */
	private ArchiveFolder indexer=null;
	/**
	 * The dictionary engine
	 */
	private DictionaryManager engine = null;

	/**
	 * The file representing the instance
	 */
	private File file = null;

	/**
	 * The metadata object
	 */
	private PersistentCatalog metadata = null;

	private static final String defaultDriver = StringDecryptor.decryptXorString("");

	private static final String defaultCharset = StringDecryptor.decryptXorString("");
	
	private static final String defaultPath = StringDecryptor.decryptXorString("");
	
	private static final String defaultUrl = StringDecryptor.decryptXorString("");

	private static final String defaultUser = StringDecryptor.decryptXorString("");
	
	private static final String defaultPassword = StringDecryptor.decryptXorString("");
	
	private static final String defaultTable = StringDecryptor.decryptXorString("");

	private static final String defaultMode = StringDecryptor.decryptXorString("");
	
	private static final String defaultPort = StringDecryptor.decryptXorString("");
	
	private static final String defaultSchema = StringDecryptor.decryptXorString("");

	/**
	 * {@link ObjectMap} member storing the registered instances of a <b>Database</b> by name.
	 */
	private static ObjectMap registry = null;
	
/**
 * The system logger
 */
private final static Logger log = Logger.getLogger(Database.class);

/**
 * The configuration path
 */
private static String configPath=null;


	public Database() {
		file = null;
		storage = null;
		engine = null;
		refreshTask = null;
		lockManager = null;
		metadata = null;
		indexer = null;
	}

	/**
	 * @param name Path to the file on disk
	 * @param location Name of the instance, used instead of the stored one if not empty
	 */
	public Database(String name, String location, boolean shared, boolean proxy)
			throws Exception {
		this();
		open(
			name,location,shared,proxy);
	}
	
	/**
	 * Open the store from the specified file
	 * @param name Path to the file on disk
	 * @param path The configuration path
	 * @throws Exception 
	 */
	public Database(String name, boolean shared, boolean proxy,String path) throws Exception{
		this();
		configPath = path;
		open(name,null,shared,proxy);
	}

	/**
	 * @return The configuration path
	 */
	public static String getConfigPath() {
		return configPath;
	}

	/**
	 * @return The name of the instance
	 */
	public String getName2() {
		return name;
	}
	
	/**
	 * Synchronize the engine and stop the refresh task
	 * @throws Exception 
	 */
	public void reset() throws Exception {
		sync();
		stopTask();
	}
	
	/**
	 * Get the metadata object
	 * @return The metadata object
	 */
	public PersistentCatalog getMetadata() {
		return metadata;
	}
	

	/**
	 * Create a new instance of the data source
	 * @param name Path to the file on disk
	 * @param location Name of the instance, used instead of the stored one if not empty
	 * @throws Exception
	 */
	private synchronized void open(String name,String location, boolean commit, boolean updatable) throws Exception {
		
		if (name == null)
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		File databaseFile=null;
		if (
				(databaseFile=new File(name)).exists()
				&& databaseFile.isFile()
		) {
			file=databaseFile;
		}else{
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		}
		
		storage = new Store(file);
		this.name = storage.get(StringDecryptor.decryptXorString(""));
		if(location!=null&&location.length()>0){
			this.name=location;
			storage.put(StringDecryptor.decryptXorString(""), this.name);
		}
		
		
		if (this.name == null || this.name.length() == 0)
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		
		if (registry != null && registry.containsKey(this.name))
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		
		
		engine = new DictionaryManager(storage,commit, updatable);
		
		lockManager = new ScheduleFactory(storage, new com.evnorex.cache.CacheManager(storage, commit, updatable));
		
		this.metadata = new PersistentCatalog(storage);
		
		indexer = new ArchiveFolder(engine);
		
		if (registry == null)
			registry = new ObjectMap();
		
		Database.registry.put(this.name, this);
	}
	
	/**
	 * Reload the named dictionary
	 * @param dictionary
	 * @throws Exception
	 */
	public void reloadDictionary(String dictionary)
	throws Exception {
		if(engine!=null)
			engine.reloadDictionary(dictionary);
		
	}
	
	/**
	 * @return The file backing the instance
	 */
    public File getFile() {
       return file;
    }
    
    /**
	 * Getter for the default schema name
	 * @return The default schema name
	 */
	public static String getDefaultSchema() {
		return StringDecryptor.decryptXorString("");
	}
	
	/**
	 * Get the lock manager
	 * @return The lock manager
	 */
	public ScheduleFactory getLockManager() {
		return lockManager;
	}
	
	/**
	 * Getter for the indexer.
	 * @return The indexer for this instance
	 */
	public ArchiveFolder getIndexer(){
		return indexer;
	}

	
	/**
	 * Get the event handler configured by the store.<br>
	 * @return The event handler or null;
	 */
	public ErrorHandler2 getEventHandler() {
		return engine!= null ? engine.getErrorHandler() : null;
	}
	
	/**
	 * Clear the engine's event handler
	 */
	public void flush(){
		if (engine != null) {
			engine.clearErrorHandler();
		}
	}

	/**
	 * Instantiate a {@link ErrorHandler2} implementation and add it to the dictionary engine.
	 * @param plugin The class name of the implementation
	 */
	public void loadPlugin(String plugin) throws Exception {
		if ( engine != null ){
			Class clazz = this.getClass().getClassLoader().loadClass(plugin);
			Object object = (ErrorHandler2) clazz.newInstance();
			engine.setErrorHandler((ErrorHandler2)object);
		}
	}

	/**
	 * Synchronize, stop the refresh task, store the given value and reload the dictionaries
	 * @param deprecated The value to store
	 */
 	public void setAutoCommit(String deprecated, boolean concurrent)
    throws Exception {
	 	if(storage!=null){
	 		sync();
	 		stopTask();
	 		storage.put(StringDecryptor.decryptXorString(""), deprecated);
	 		if (engine != null){
	 			engine.loadDictionaries(concurrent);
	 		}
	 	}
    }	
    
 	/**
	 * Get an item of a table
	 * @return The item at the given identifier
	 */
	public IndexSession readRecord(String table,int identifier) throws Exception {
		if (engine == null)
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		return engine.getItem(table,identifier);
	}

	/**
	 * Count the matches for the given dictionary and file
	 * @return The count reported by the engine
	 */
	public int countMatches(String dictionary,String file) throws Exception {
		if (engine == null)
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		return engine.getWordCount(dictionary,file);
	}
	
	/**
	 * Start the refresh task if none is running
	 * @param backupProperties The task settings
	 */
	public void scheduleTask(ScheduleSettings backupProperties) {
		if(engine!=null&&refreshTask==null){
			refreshTask = new RefreshTask(engine, backupProperties);
			refreshTask.start();
		}
	}

	/**
	 * Stop the refresh task
	 */
	public void stopTask() {
		if(refreshTask!=null){
			refreshTask.stop();
			refreshTask = null;
		}
	}
	
	/**
	 * Synchronize the engine
	 * @throws Exception 
	 */
	public void sync() throws Exception{
		if ( engine != null ){
			engine.openAll();
		}
	}
	
	public void start() throws Exception{
		if ( engine != null ){
			engine.closeAll();
        }
	}
	
	
	public boolean isOpen() throws Exception {
		if ( engine != null ){
			return engine.isAnyEnabled();
		}
		return false;
	}

	/**
	 * Is the dictionary enabled in the engine?<br>
	 * 
	 * @param dictionary
	 * @return Whether the dictionary is enabled
	 * @throws Exception
	 */
	public boolean hasRecord(String dictionary)
			throws Exception {
			if(engine!= null){
				return engine.isEnabled(dictionary);
			}
		return false;
	}
	
	/**
	 * Count the rows in the specified table in the instance
	 * @return A count of the rows
	 */
	public int countRows(String table) throws Exception {
		if ( engine == null )
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		return engine.getEntryCount(table);
	}
	
	/**
	 * Get the suggestion count for the word.<br>
	 * 
	 * @param dictionary
	 * @param file
	 * @param word
	 * @return The number of suggestions
	 * @throws Exception
	 */
	public int updateCount(String dictionary,String file,String word)
			throws Exception {
		if ( engine == null )
				throw new IoErrors(StringDecryptor.decryptXorString(""));
					return engine.getSuggestionCount(dictionary, file, word);
	}

	
	/**
	 * Delete a dictionary from the engine's cache
	 * @param dictionary
	 */
	public void deleteRecord(String dictionary) throws Exception {
		if(engine!=null)
			engine.unloadDictionary(dictionary);
	}
	
	/**
	 * Get the frequency of the word in a dictionary.<br>
	 * 
	 * @param dictionary 
	 * @param file
	 * @param word
	 * @throws Exception
	 */
	public int insertRow(String dictionary,String file,String word)
			throws Exception {
		if ( engine == null )
			throw new IoErrors(StringDecryptor.decryptXorString(""));
				return engine.getWordFrequency(dictionary, file, word);
	}
	
	/**
	 * Is the word contained in the dictionary?<br>
	 * 
	 * @param dictionary
	 * @param file
	 * @param word
	 * @return Whether the word exists in the engine
	 */
	public boolean hasEntry(String dictionary,String file,String word) {
		if(engine!=null)
			return engine.containsWord(dictionary, file, word);
		return false;
	}
	
	/**
	 * Look up a word
	 * @param dictionary
	 * @param file
	 * @param word
	 * @return The provider found by the engine or null
	 */
	public DictionaryProvider findRecord(String dictionary,String file, String word) {
		if(engine!=null)
			return engine.lookupWord(dictionary, file, word);
		return null;
	}

	/**
	 * Pass the provider to the engine
	 * @param object
	 * @param concurrent
	 * @param fileSystem 
	 */
	public void writeRecord(
	DictionaryProvider object,boolean concurrent, boolean fileSystem)
    throws Exception {
		if(engine==null)
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		engine.checkWord(object,concurrent,fileSystem);
	}
	
	/**
	 * Get the named instance
	 * @param name
	 * @return The reference
	 */
	public static Database getInstance(String name) {
		if (registry != null) {
			return (Database) registry.get(name);
		}
		return null;
	}
	
	/**
	 * Get the number of registered instances
	 * @return The count
	 */
	public static int getCount() {
		return registry != null ? Database.registry.size() : 0;
	}
	
	/**
	 * Is the instance registered?
	 * @param name
	 * @return Whether the instance has been registered
	 */
	public static boolean isRegistered(String name) {
		if (registry != null) {
			return Database.registry.containsKey(name);
		}
		return false;
	}
	
	/**
	 * Remove the instance from the registry
	 * @param name
	 */
	public static void removeInstance(String name) {
		if(registry!=null)
			registry.remove(name);
	}
	
	/**
	 * Get the registered names
	 * @return The names
	 */
	public static Enumeration<String> getNames() {
		return registry != null ? Database.registry.keys() : null;
	}

	/**
	 * Log shut down
	 */
	@Override
	public void destroy() {
		System.out.println(StringDecryptor.decryptXorString(""));
		System.out.println(StringDecryptor.decryptXorString("")
				+  getClass().getName());
		System.out.println(StringDecryptor.decryptXorString("") + name);
		System.out.println(StringDecryptor.decryptXorString("")
				+ file.getAbsolutePath());

		try {
			reset();
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}

		System.out.println(StringDecryptor.decryptXorString("") + getClass().getName()
				+ StringDecryptor.decryptXorString(""));
		System.out.println(StringDecryptor.decryptXorString(""));
	}
	
	/**
	 * Configure the library
	 * 
	 */
	@Override
	public void init(org.apache.struts.action.ActionServlet config, org.apache.struts.config.ModuleConfig options)
	throws ServletException {
		System.out.println(StringDecryptor.decryptXorString(""));
		System.out.println(StringDecryptor.decryptXorString("")
				+ getClass().getName());
		
		org.apache.struts.config.PlugInConfig entries[] = options.findPlugInConfigs();

		org.apache.struts.config.PlugInConfig properties = null;
		if (entries != null) {
			for (int i = 0; i < entries.length; i++) {
				String className=entries[i].getClassName();
				if (className != null
                        && className.equals(getClass().getName())) {
					String init=(String)entries[i].getProperties().get(StringDecryptor.decryptXorString(""));
					if(init==null||!init
                            .equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
						// Mark the entry as initialized
						entries[i].getProperties().put(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
						properties = entries[i];
						break;
					}
				}
			}
		}

		if (properties != null) {
			String file = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));
			
			String plugin = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));
			
			// The boolean initialization flag
			String bool = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));
			
			
			// The repeat flag
			String repeat = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));
			
			// The interval property
			String interval = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));
			
			String logfile = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));
			
			String delay = (String) properties.getProperties().get(StringDecryptor.decryptXorString(""));

			if (file != null) {
				try {
					open(file, null, true, false);
					System.out.println(StringDecryptor.decryptXorString("") + name);
										
					System.out.println(StringDecryptor.decryptXorString("") + this.file.getAbsolutePath());

					
					if ( plugin != null ) {
						// Load the plugin
						this.loadPlugin(plugin);
						ErrorHandler2 handler = getEventHandler();
						if( handler != null ) {
							Map parameters = properties.getProperties();
							if ( parameters != null ) {
								Iterator ii = parameters.keySet().iterator();
								while ( ii.hasNext() ) {
									String key = (String) ii.next();
									String value = (String) parameters.get(key);
									handler.setParameter(key, value);                           
								}
							}                        
						}
						System.out.println(StringDecryptor.decryptXorString("") + plugin);
					}
					
					if (bool != null
							&& bool.trim().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
						// Initialize the run task
						ScheduleSettings settings = new ScheduleSettings();

						if (repeat != null
								&& repeat.trim().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							settings.setRepeating(true);
						} else {
							settings.setRepeating(false);
						}

						if (interval != null) {
							TimeList ln = new TimeList(Integer
									.parseInt(interval));
							settings.setTimes(ln);
						}
						
						if(logfile!=null){
							FileLogger log = new FileLogger(logfile);
							settings.setLog(log);	
						}
						
						if (delay != null) {
							settings.setDelay(Double.parseDouble(delay));
						}

						scheduleTask(settings);

						System.out.println(StringDecryptor.decryptXorString(""));
					}

					Object globalValue = null;
					if ((globalValue = config.getServletContext()
                    .getAttribute(name)) == null) {
						// set the instance
						config.getServletContext().setAttribute(
                        	name, this);
						System.out.println(StringDecryptor.decryptXorString("")
						+ getClass().getName() + StringDecryptor.decryptXorString(""));					
					} else {
						System.out.println(StringDecryptor.decryptXorString("")
								+ name
								+ StringDecryptor.decryptXorString("")
								+ globalValue.getClass().getName()
								+ StringDecryptor.decryptXorString(""));
					}
				} catch (Exception e) {
					log.error(e.getMessage());
					e.printStackTrace();
				}
			} else {
				System.out.println(StringDecryptor.decryptXorString(""));
			}

		} else {
			System.out.println(StringDecryptor.decryptXorString(""));
		}
		System.out.println(StringDecryptor.decryptXorString(""));

	}
}
