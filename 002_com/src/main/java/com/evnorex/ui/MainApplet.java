/*
 * Hosts a GameCanvas inside a Swing applet and wires a navigation session, renderables, input
 * tools and listeners into it. init creates the canvas and adds it to the applet. start starts the
 * canvas and runs startSession, which loads settings and applet parameters, lets readOptions
 * switch off feature flags, and registers components on the canvas according to those flags and
 * numbered settings options. startSession then calls loadContent to build a NavigationController
 * over four RemoteContext objects and attach session listeners, and hands the session to the
 * canvas. Later calls such as selectItem, loadItem, showItem and openUrl look up SessionData in
 * the registry or switch the session to a parsed node. Page callbacks forward data changes to the
 * frame handler.
 */
package com.evnorex.ui;

import com.evnorex.cache3.QueryCodec;
import com.evnorex.cache3.ResultCallback;
import com.evnorex.event.EventSink;
import com.evnorex.event.Message;
import com.evnorex.event.PageListener;
import com.evnorex.event.listeners.PanTool;
import com.evnorex.event.listeners.ZoomTool;
import com.evnorex.event.listeners.LinkTool;
import com.evnorex.event.listeners.SelectTool;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.model.NodeMap;
import com.evnorex.access.events.EventDispatcher;
import com.evnorex.tooltip.AutomationBase;
import com.evnorex.access.events.RequestHandler;
import com.evnorex.data.RemoteContext;
import com.evnorex.data.model.FileItem;
import com.evnorex.data.model.Dispatcher;
import com.evnorex.data.model.EndpointRegistry;
import com.evnorex.data.stream.DispatchingHandler;
import com.evnorex.data.stream.RemoteCallHandler;
import com.evnorex.data.stream.RemoteLookupHandler;
import com.evnorex.core.GameCanvas;
import com.evnorex.client.view.InteractorHandler;
import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;
import com.evnorex.tooltip.AppletParameters;
import com.evnorex.tooltip.ImageLoader;
import com.evnorex.tooltip.MessageBubble;
import com.evnorex.tooltip.MessageHandler;
import com.evnorex.tooltip.NavigationPanel;
import com.evnorex.tooltip.PaintableList;
import com.evnorex.tooltip.PieceBoard;
import com.evnorex.tooltip.SearchBar;
import com.evnorex.tooltip.SidePanel;
import com.evnorex.tooltip.SpinningRing;
import com.evnorex.tooltip.SuggestBox;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JApplet;

import unnamed.StringDecryptor;

public final class MainApplet extends JApplet implements ViewController, PageListener
{
    /**
     * Raw applet parameter read in startSession just before loadContent, which parses it into
     * cookies when it is non-null.
     */
    private String paramValue;

    /**
     * Null until loadContent succeeds, and reset to null on any exception there; selectItem,
     * openUrl and onPageUpdate use it without a null check.
     */
    private NavigationController session;

    /**
     * Session handle returned by openSession; onPageUpdate reads its attribute map.
     */
    private DataNode downloader;

    /**
     * Feature flags start true (hasMenu through its initializer, the rest in the constructor), and
     * readOptions can only turn them off.
     */
    private boolean autoStart;

    private boolean useStatus;
    private boolean useFrames;

    /**
     * Built in startSession only when useFrames is on and the FileItem constructor succeeds;
     * sendDocument and sendCommand skip it while it is null.
     */
    private Dispatcher frameHandler;

    private boolean showProgress;

    /**
     * Rebuilt in loadContent and openUrl from the font title plus baseUrl, then registered with
     * the canvas when the canvas is a ResultCallback.
     */
    private QueryCodec loader;
    private PageListener listenerRef;
    private boolean hasMenu = true;
    private boolean useListener;
    private String codeBaseName;

    /**
     * Node that refreshSession switches the session to; stays null when there is no parameter or
     * parsing fails.
     */
    private Node2 cookies;

    /**
     * Created only when hasMenu is on, so sendCommand and onPageUpdate check it for null before
     * adding or removing items.
     */
    private PieceBoard keyHandler;
    /**
     * Created only when autoStart is on; the second InteractorHandler in startSession attaches to
     * it.
     */
    private AutomationBase toolbar;

    /**
     * Shared with FileItem; selectItem and loadItem look windows up in it by name, showItem by id.
     */
    private EndpointRegistry registry;
    private static final String codeBaseKey;
    private ViewSettings settings;
    private static final String sessionKey;
    private static final String titleKey;
    private static final String paramKey;
    private static String baseUrl;
    private static final String urlKey;
    private static final String modeKey;

    private static final String versionKey = StringDecryptor.decrypt("");
    /**
     * Null until init runs, so stop and start do nothing if called before init.
     */
    private GameCanvas container;

    public MainApplet()
    {
        autoStart = true;
        showProgress = true;
        useFrames = true;
        useListener = true;
        useStatus = true;
        registry = new EndpointRegistry();
        loader = null;
        codeBaseName = StringDecryptor.decrypt("");
    }

    @Override
    public void init()
    {
        // settings comes from the canvas, so the canvas and this applet work on the same
        // ViewSettings object.
        container = new GameCanvas();
        settings = container.getSettings();
        container.setButtonAttached(false);
        container.setCursorVisible(false);
        add(container);
    }

    @Override
    public void stop()
    {
        if(container != null)
            container.shutdown();
    }

    @Override
    public void start()
    {
        // Each call to start runs startSession again, repeating settings loading and component
        // registration.
        if(container != null)
        {
            container.start();
            startSession();
        }
    }

    /**
     * Builds the query loader, parses the parameter into cookies, and creates the session only
     * when settings supply a language URL; the finally block attaches listeners only if a session
     * came out of this.
     */
    protected void loadContent(boolean flag)
    {
        try
        {
            loader = new QueryCodec(settings.getFontTitle() + baseUrl);
            if(container instanceof ResultCallback)
                ((ResultCallback)container).register(loader);
            if(paramValue != null)
                try
                {
                    // A parse failure is ignored, so cookies keeps its earlier value, which is
                    // null on the first load.
                    cookies = QueryCodec.parse(paramValue);
                }
                catch(Exception exception) { }
            if(container instanceof ResultCallback)
                ((ResultCallback)container).register(loader);
            // Clearing the session first means a null language URL leaves it null, and the finally
            // block then wires nothing.
            session = null;
            String serverUrl;
            if((serverUrl = settings.getLanguage()) != null)
            {
                // Four separate RemoteContext objects on the same URL, one for each
                // NavigationController constructor argument.
                RemoteContext datasource = new RemoteContext(new URL(serverUrl));
                RemoteContext datasource1 = new RemoteContext(new URL(serverUrl));
                RemoteContext datasource2 = new RemoteContext(new URL(serverUrl));
                RemoteContext datasource3 = new RemoteContext(new URL(serverUrl));
                session = new NavigationController(datasource, datasource1, datasource2, datasource3);
                String encoding;
                downloader = session.openSession(encoding = settings.getEncoding());
            }
        }
        catch(Exception exception1)
        {
            // An exception after the session was built, such as from openSession, still discards
            // it, so no listeners are attached.
            exception1.printStackTrace(System.err);
            session = null;
        }
        finally
        {
            if(session != null)
            {
                // The parsed target node is applied before any listener is registered.
                refreshSession();
                // Option 3 also suppresses ZoomTool, LinkTool, SelectTool and SearchBar in
                // startSession.
                if(!settings.isOptionSet(3))
                {
                    RequestHandler handler = new RequestHandler(session);
                    session.addListener(handler);
                    EventDispatcher handler1 = new EventDispatcher(session);
                    handler.setCallback(handler1);
                }
                // Option 9 also adds the SuggestBox and the DispatchingHandler in startSession; a
                // bad URL here only prints a trace, and the later handlers are still added.
                if(settings.isOptionSet(9))
                    try
                    {
                        session.addListener(new RemoteLookupHandler(new URL(settings.getLanguage())));
                    }
                    catch(Exception exception2)
                    {
                        exception2.printStackTrace(System.err);
                    }
                try
                {
                    session.addListener(new RemoteCallHandler(new URL(settings.getLanguage())));
                }
                catch(Exception exception3)
                {
                    exception3.printStackTrace(System.err);
                }
                // The dispatcher's second argument is settings value 4 times 500; for example a
                // value of 4 gives 2000.
                if(showProgress)
                    session.addListener(new com.evnorex.access.events.Dispatcher(session, settings.getValue(4) * 500));
            }
        }
    }

    /**
     * Called only from loadContent's finally block after the session was checked non-null.
     */
    private void refreshSession()
    {
        if(cookies != null)
            session.switchTo(cookies);
    }

    private void startSession()
    {
        // Recent entries are added first, then applet parameters, load and applyProperties, so
        // readOptions sees the final property table.
        initSettings();
        new AppletParameters(this, settings);
        settings.load();
        settings.applyProperties();
        // Must run before the flag checks below, because it is the only place the flags are
        // switched off.
        readOptions(settings.getProperties());
        // Replaces the constructor's default; the value is later passed to FileItem.
        codeBaseName = settings.getFontFamily();
        if(useListener)
        {
            listenerRef = new SceneHandler(this);
            container.addPageListener(listenerRef);
        }
        PaintableList paintable = new PaintableList();
        container.addRenderable((Renderable)paintable);
        container.addListener((EventSink)paintable);
        if(settings.isOptionSet(1))
        {
            SpinningRing ring = new SpinningRing();
            container.addRenderable((Renderable)ring);
            container.addListener((EventSink)ring);
        }
        ImageLoader imageloader = new ImageLoader();
        container.setListenerRc(imageloader);
        NavigationPanel navigationpanel = new NavigationPanel();
        container.addListener((EventSink)navigationpanel);
        container.addRenderable((Renderable)navigationpanel);
        if(settings.isOptionSet(16))
            container.addListener(new MessageHandler());
        if(settings.isOptionSet(4) && !settings.isOptionSet(3))
            container.addListener(new ZoomTool());
        if(settings.isOptionSet(5))
            container.addListener(new PanTool());
        if(!settings.isOptionSet(3))
        {
            container.addListener(new LinkTool());
            container.addListener(new SelectTool());
        }
        if(autoStart)
        {
            toolbar = new AutomationBase();
            container.addListener((EventSink)toolbar);
            container.addRenderable((Renderable)toolbar);
        }
        if(hasMenu)
        {
            keyHandler = new PieceBoard();
            container.addListener((EventSink)keyHandler);
            container.addRenderable((Renderable)keyHandler);
        }
        SidePanel panel = new SidePanel(settings, getCodeBase().toString());
        container.add(panel);
        container.addListener(panel);
        // Bound to whichever tool the canvas reports as current at this point.
        InteractorHandler interactorhandler = new InteractorHandler(settings, container.getCurrentTool());
        container.addRenderable((Renderable)interactorhandler);
        container.addListener((EventSink)interactorhandler);
        if(autoStart)
        {
            // Uses tool 3 and attaches to the toolbar; both are guarded by autoStart, so toolbar
            // is never null here.
            InteractorHandler interactorhandler1 = new InteractorHandler(settings, 3);
            interactorhandler1.attachTo(toolbar);
            container.addRenderable((Renderable)interactorhandler1);
            container.addListener((EventSink)interactorhandler1);
        }
        if(!settings.isOptionSet(3))
        {
            SearchBar searchbar = new SearchBar(getCodeBase().toString());
            searchbar.setMaxLength(125);
            container.addListener(searchbar);
            container.add(searchbar);
        }
        if(settings.isOptionSet(9))
        {
            SuggestBox suggestbox = new SearchBox(settings);
            suggestbox.setActive(false);
            container.addListener((EventSink)suggestbox);
            container.addRenderable((Renderable)suggestbox);
            container.add(suggestbox);
        }
        if(useStatus)
        {
            MessageBubble messagebubble = new MessageBubble(getCodeBase().toString());
            container.addListener(messagebubble);
        }
        // Called after every component has been added, so it covers all of them.
        container.reorderComponents(5);
        // Registers the applet itself so the onDataChanged and onPageUpdate callbacks below are
        // invoked.
        container.addPageListener(this);
        // Must be read before loadContent, which parses it into cookies.
        paramValue = getParameter(StringDecryptor.decrypt(""));
        loadContent(false);
        // The session passed here is null if loadContent could not build one.
        container.setSettings(session);
        container.refreshView();
        if(useFrames)
            try
            {
                // Any exception, including one while adding the DispatchingHandler, is printed and
                // leaves the remaining startup unaffected.
                frameHandler = new FileItem(new URL(settings.getLanguage()), codeBaseName, getAppletContext(), container, registry);
                if(settings.isOptionSet(9))
                    session.addListener(new DispatchingHandler((FileItem)frameHandler));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
    }

    /**
     * Sends the item at the parsed index; for 3 items, "2" sends the third and "3" is ignored,
     * while a negative or non-numeric index throws.
     */
    private void loadFrame(SessionData sessionData, String itemIndex, boolean owned)
    {
        Vector vector;
        if((vector = sessionData.getItems()) != null && Integer.parseInt(itemIndex) < vector.size())
        {
            Message event = (Message)vector.elementAt(Integer.parseInt(itemIndex));
            // Owned events carry this applet as owner; otherwise the owner is cleared before
            // sending.
            if(owned)
                event.setOwner(this);
            else
                event.setOwner(null);
            container.sendMessage(event);
        }
    }

    private void initSettings()
    {
        // Six recent entries are added before settings.load runs in startSession.
        settings.addRecent(StringDecryptor.decrypt(""));
        settings.addRecent(StringDecryptor.decrypt(""));
        settings.addRecent(StringDecryptor.decrypt(""));
        settings.addRecent(StringDecryptor.decrypt(""));
        settings.addRecent(StringDecryptor.decrypt(""));
        settings.addRecent(StringDecryptor.decrypt(""));
    }

    @Override
    public void handleEvent(Message evt)
    {
        // Null events are dropped instead of being forwarded to the canvas.
        if(evt != null)
            container.sendMessage(evt);
    }

    // Each feature stays on unless its property is present with a different value
    private void readOptions(Hashtable hashtable)
    {
        // Each property is looked up twice and compared ignoring case, and nothing sets a flag
        // back to true, so a flag turned off stays off on later calls.
        if((String)hashtable.get(StringDecryptor.decrypt("")) != null && !((String)hashtable.get(StringDecryptor.decrypt(""))).equalsIgnoreCase(StringDecryptor.decrypt("")))
            useListener = false;
        if((String)hashtable.get(StringDecryptor.decrypt("")) != null && !((String)hashtable.get(StringDecryptor.decrypt(""))).equalsIgnoreCase(StringDecryptor.decrypt("")))
            autoStart = false;
        if((String)hashtable.get(StringDecryptor.decrypt("")) != null && !((String)hashtable.get(StringDecryptor.decrypt(""))).equalsIgnoreCase(StringDecryptor.decrypt("")))
            hasMenu = false;
        if((String)hashtable.get(StringDecryptor.decrypt("")) != null && !((String)hashtable.get(StringDecryptor.decrypt(""))).equalsIgnoreCase(StringDecryptor.decrypt("")))
            useFrames = false;
        if((String)hashtable.get(StringDecryptor.decrypt("")) != null && !((String)hashtable.get(StringDecryptor.decrypt(""))).equalsIgnoreCase(StringDecryptor.decrypt("")))
            showProgress = false;
        if((String)hashtable.get(StringDecryptor.decrypt("")) != null && !((String)hashtable.get(StringDecryptor.decrypt(""))).equalsIgnoreCase(StringDecryptor.decrypt("")))
            useStatus = false;
    }

    /**
     * Status text is discarded.
     */
    @Override
    public void setStatus(String s)
    {
    }

    /**
     * Unlike loadFrame, there is no range check, so an index outside the list throws from
     * elementAt; nothing is sent when the item's label equals the session's current node, and the
     * owner is always set to this applet.
     */
    public void selectItem(String windowName, String itemIndex)
        throws IndexOutOfBoundsException, NumberFormatException
    {
        SessionData sessionData;
        if((sessionData = registry.findByName(windowName)) == null)
            return;
        Vector vector;
        if((vector = sessionData.getItems()) != null)
        {
            Message event;
            if(!(event = (Message)vector.elementAt(Integer.parseInt(itemIndex))).getLabel().equals(session.getCurrentNode()))
            {
                event.setOwner(this);
                container.sendMessage(event);
            }
        }
    }

    /**
     * Looks the window up by name and delegates to loadFrame; an unknown name does nothing.
     */
    public void loadItem(String windowName, String itemIndex, boolean owned)
    {
        SessionData sessionData;
        if((sessionData = registry.findByName(windowName)) == null)
            return;
        else
            loadFrame(sessionData, itemIndex, owned);
        return;
    }

    /**
     * Same as loadItem but looks the window up by id.
     */
    public void showItem(String windowId, String itemIndex, boolean owned)
    {
        SessionData sessionData;
        if((sessionData = registry.findById(windowId)) == null)
            return;
        else
            loadFrame(sessionData, itemIndex, owned);
        return;
    }

    /**
     * Acts only when the location plus a fixed suffix forms a URL equal to the settings language
     * URL; a malformed URL prints a trace and returns.
     */
    public void openUrl(String location, String query)
    {
        URL url = null;
        URL url1 = null;
        try
        {
            url = new URL(location + StringDecryptor.decrypt(""));
            url1 = new URL(settings.getLanguage());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return;
        }
        Node2 target = null;
        if(url1.equals(url))
        {
            try
            {
                target = QueryCodec.parse(query);
                // The loader is rebuilt and re-registered the same way loadContent does it.
                loader = new QueryCodec(settings.getFontTitle() + baseUrl);
                if(container instanceof ResultCallback)
                    ((ResultCallback)container).register(loader);
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
            // Runs even when parsing failed, in which case the target is null.
            session.switchTo(target);
        }
    }

    public void sendDocument(Node2 node)
        throws Exception
    {
        // Does nothing when frames are disabled or the frame handler was never built.
        if(frameHandler != null && useFrames)
            frameHandler.bind(node);
    }

    public void sendCommand(String command)
    {
        // Passes the command to the frame handler's discard under the same conditions as
        // sendDocument.
        if(frameHandler != null && useFrames)
            frameHandler.discard(command);
    }

    @Override
    public void onClose(Message message)
    {
    }

    @Override
    public void onDataChanged(Message message)
    {
        Item item = message.getAnchor();
        try
        {
            // Only priorities 264 and 265 forward the anchor's id to sendDocument; other
            // priorities are ignored, and exceptions are printed.
            switch(message.getPriority())
            {
            case 264:
            case 265:
                sendDocument(item.getId());
                break;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onEdit(Message message)
    {
    }

    @Override
    public void onFinish(Message message)
    {
    }

    @Override
    public void onPageUpdate(Message message)
    {
        Vector names = new Vector();
        NodeMap attributes;
        EdgeTable edges;
        // Proceeds only when the attribute map exists and the edge table stored in it is non-null.
        if((attributes = downloader.get(StringDecryptor.decrypt(""))) != null && (edges = (EdgeTable)attributes.get(StringDecryptor.decrypt("")).getValue()) != null)
        {
            // Walks the table's entries from index 0, skipping null items.
            Enumeration enumeration = edges.entries(0);
            while(enumeration.hasMoreElements())
            {
                Item item;
                if((item = (Item)enumeration.nextElement()) != null)
                {
                    // Makes sure each edge's node is present in the session before its name is
                    // read.
                    session.getOrLoadNode(item.getId());
                    // The item's id is cast to MapValue, and one of its entries supplies the name.
                    String name = ((MapValue)item.getId()).get(StringDecryptor.decrypt("")).toString();
                    if(!name.equals(StringDecryptor.decrypt("")))
                        names.addElement(name);
                    if(keyHandler != null)
                        keyHandler.addItem(item.getId());
                }
            }
        }
    }

    @Override
    public void onMove(Message message)
    {
    }

    @Override
    public void onFocus(Message message)
    {
    }

    @Override
    public void onHover(Message message)
    {
    }

    @Override
    public void onScroll(Message message)
    {
    }

    @Override
    public void onPreview(Message message)
    {
    }

    @Override
    public void onSave(Message message)
    {
    }

    @Override
    public void onSelect(Message message)
    {
    }

    @Override
    public void onCopy(Message message)
    {
    }

    @Override
    public void onPaste(Message message)
    {
    }

    @Override
    public void onDelete(Message message)
    {
    }

    @Override
    public void onCancel(Message message)
    {
    }

    @Override
    public void onLock(Message message)
    {
    }

    @Override
    public void sendCommand(short word0, Item item)
    {
        // Without a keyHandler (hasMenu off) this does nothing.
        if(keyHandler == null)
            return;
        // Code 1 adds the item's id to the key handler and code 3 removes it; other codes are
        // ignored.
        switch(word0)
        {
        case 1:
            keyHandler.addItem(item.getId());
            break;

        case 3:
            keyHandler.removeItem(item.getId());
            break;
        }
    }

    @Override
    public void onResize(Message message)
    {
    }

    @Override
    public void onOpen(Message message)
    {
    }

    @Override
    public void onExport(Message message)
    {
    }

    @Override
    public void onTimeout(Message message)
    {
    }

    @Override
    public void onPrint(Message message)
    {
    }

    @Override
    public void onRefresh(Message message)
    {
    }

    @Override
    public synchronized void setBounds(int x, int y, int width, int height)
    {
        try
        {
            String s;
            // When the system property starts with the prefix, the parent is resized to the full
            // size and the applet gets 40 pixels less width, so 800 becomes 760; if the property
            // is null the exception is swallowed and the bounds stay unchanged.
            if((s = System.getProperty(StringDecryptor.decrypt(""))).startsWith(StringDecryptor.decrypt("")))
            {
                getParent().resize(width, height);
                width -= 40;
            }
            super.setBounds(x, y, width, height);
        }
        catch(Exception exception) { }
    }

    @Override
    public NavigationController getDataSource()
    {
        // Null until loadContent has built a session.
        return session;
    }

    static
    {
        // baseUrl, set here, is appended to the font title to form the QueryCodec argument in
        // loadContent and openUrl.
        codeBaseKey = StringDecryptor.decrypt("");
        sessionKey = StringDecryptor.decrypt("");
        titleKey = StringDecryptor.decrypt("");
        modeKey = StringDecryptor.decrypt("");
        paramKey = StringDecryptor.decrypt("");
        urlKey = StringDecryptor.decrypt("");
        baseUrl = StringDecryptor.decrypt("");
    }
}
