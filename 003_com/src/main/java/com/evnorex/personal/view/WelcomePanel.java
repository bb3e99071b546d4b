/*
 * Builds a two-column white panel: on the left an HTML welcome page with recently opened items and
 * an update notice, on the right an edition page with the licence edition and a rotating tip.
 * Templates are read once from the resource folder, and each refresh splices generated HTML into
 * named placeholder tokens. The welcome pane is filled twice: first with a "checking for updates"
 * text, then by a background thread that posts the final version text to the event dispatch
 * thread. A static instance and a static tip index let setTipIndex refresh the edition page from
 * other classes. showOpeningBrain and showClosingBrain swap the columns for a message panel until
 * showMainPanel swaps them back, and links in either pane come back through hyperlinkUpdate.
 */
package com.evnorex.personal.view;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.update.UpdateChecker;
import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.accelerator.license.TrialInfo;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.attachment.EditionsDialog;
import com.evnorex.personal.view.attachment.UpgradeAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Welcome panel showing the recent brains, the edition info and the tips
 */
public class WelcomePanel extends JPanel implements HyperlinkListener{

    /**
     * The owning frame is used by the link handlers and has its welcomeShown flag set when the
     * main panel is shown again.
     */
    MainFrame mainFrame;
    private JPanel contentPanel=new JPanel();
    private JPanel welcomePanel=new JPanel();
    private JPanel editionPanel=new JPanel();

    /**
     * The background update check writes here through invokeLater after the first text has been
     * set.
     */
    JEditorPane welcomePane=new JEditorPane();
    private JEditorPane editionPane=new JEditorPane();

    /**
     * Raw welcome HTML with APP_RES_PATH already replaced and the PLACEHOLDER_FOR_NEW_VERSION and
     * PLACEHOLDER_FOR_MRU tokens still in place; it is kept so each refresh starts from the
     * template again.
     */
    String welcomeTemplate;
    private String editionTemplate;

    /**
     * One entry per line of the tips file, or a single "not found" text when the file can't be
     * read.
     */
    private String [] tips;
    /**
     * Static, so the current tip is shared through the static getter and setter; fillMruList may
     * also overwrite it with the tipNumber from the preferences file.
     */
    private static int tipIndex=0;

    // Keep an instance handy for updating the welcome panel when event happens in other classes
    private static WelcomePanel instance=null;

    private JPanel messagePanel=new JPanel();
    private JLabel messageLabel=new JLabel();
    /**
     * Animated icons shown beside the opening and closing messages on the message panel.
     */
    private ImageIcon openingIcon=new ImageIcon(App.getResPath()+"/openingBrain.gif");
    private ImageIcon closingIcon=new ImageIcon(App.getResPath()+"/closingBrain.gif");

    /**
     * Constructor
     * @param mainFrame the owning frame
     */
    public WelcomePanel(MainFrame mainFrame) {
        this.mainFrame=mainFrame;

        // Must run before buildLayout, because buildLayout's refresh reaches fillTipPlaceholders,
        // which indexes into tips.
        loadTips();         // Cache the tips, so we don't read a file every time
        buildLayout();      // Build the layout
        initMessagePanel(); // Build the message panel
        setLayout(new BorderLayout());
        setBackground(Color.WHITE);
        add(contentPanel);
        // Set last, so setTipIndex only refreshes a panel whose panes are already built.
        instance=this;      // Keep an instance handy for updating the welcome panel when event happens in other classes
    }

    /**
     * Replaces the new version placeholder in the welcome template with a "checking for updates" text and starts
     * a background check that later refills the welcome pane with the result
     *
     * @return the HTML text
     */
    private String buildWelcomeHtml() {
        int insertPos=welcomeTemplate.indexOf("PLACEHOLDER_FOR_NEW_VERSION");
        int placeHolderLength="PLACEHOLDER_FOR_NEW_VERSION".length();

        // Check for newer version
        final int finalInsertPos=insertPos;
        final int finalPlaceHolderLength=placeHolderLength;
        // A new thread is started on every call, so each updateWelcomePane starts its own update
        // check.
        new Thread() {
            public void run() {
                String[] newerEditionInfo=null;
                try {
                    // Get the newer edition info
                    // The String [] will contain the following ordered elements:
                    // [0]  Version Number
                    // [1]  Version Name
                    // [2]  Download URL
                    newerEditionInfo= UpdateChecker.fetchUpdateInfo(false,5000,true,false);
                } catch (Exception e) {
                    // On failure the info stays null, and the placeholder is later removed with
                    // nothing put in its place.
                    System.out.println("Exception during getNewEditionInfo: "+e.getMessage());
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final String[] finalInfo=newerEditionInfo;
                // The pane is a Swing component, so the result is applied on the event dispatch
                // thread and not on this worker thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                String[] newerEditionInfo=finalInfo;
                // With no update info, the template is rebuilt with the placeholder cut out and
                // the recent list filled in again.
                if(newerEditionInfo==null) {
                    welcomePane.setText(fillMruList(welcomeTemplate.substring(0,finalInsertPos)+
                            welcomeTemplate.substring(finalInsertPos+finalPlaceHolderLength)));
                }
                else {
                    // Element 0 is the version number; e.g. a fetched 51 against a running 50
                    // takes the else branch, while 50 or lower drops the notice.
                    int versionNum=Integer.parseInt(newerEditionInfo[0]);

                    // Only replace the version if the newer version is truly newer
                    if(versionNum<=App.getVersion()) {
                        welcomePane.setText(fillMruList(welcomeTemplate.substring(0,finalInsertPos)+
                                welcomeTemplate.substring(finalInsertPos+finalPlaceHolderLength)));
                    }
                    else {
                        String versionString=App.getVersionString(versionNum);
                        welcomePane.setText(fillMruList(welcomeTemplate.substring(0,finalInsertPos)+
                                "<b>"+UiTextKeys.getInstance().getLabel(UiTextKeys.htmlNewVersion)+" "+versionString+"</b><br>"+
                                "<a href=\""+newerEditionInfo[2]+"\" style=\"text-decoration:none\">"+newerEditionInfo[1]+"</a>"+
                                welcomeTemplate.substring(finalInsertPos+finalPlaceHolderLength)));
                    }
                }
                    }
                });
            }
        }.start();
        // Returned straight away with the "checking" text, before the thread finishes; the caller
        // fills the recent list into it.
        return welcomeTemplate.substring(0,insertPos)+
                UiTextKeys.getInstance().getLabel("NOBRAINPANEL_CHECKING_FOR_UPDATES")+
                welcomeTemplate.substring(insertPos+placeHolderLength);
    }

    private void initMessagePanel() {
        messagePanel.setLayout(new BorderLayout());
        messagePanel.setBackground(Color.WHITE);
        messageLabel.setVerticalAlignment(SwingConstants.CENTER);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        messageLabel.setHorizontalTextPosition(SwingConstants.CENTER);

        messagePanel.add(messageLabel,BorderLayout.CENTER);
    }

    /**
     * The pane is made read-only because a JEditorPane only fires hyperlink events when it is not
     * editable, and every link here is routed to hyperlinkUpdate.
     */
    private void configurePage(JEditorPane page,JPanel panel) {
        page.setContentType("text/html; charset=UTF-8");
        page.setBackground(Color.WHITE);
        page.addHyperlinkListener(this);
        page.setEditable(false);

        panel.setLayout(new BorderLayout());
        panel.setBackground(Color.WHITE);
        panel.add(page);
    }

    private void buildLayout() {
        // The file names come from the label lookup, so each language can supply its own welcome
        // files.
        welcomeTemplate=readWelcomeFile(UiTextKeys.getInstance().getLabel(UiTextKeys.welcome1Html));
        editionTemplate=readWelcomeFile(UiTextKeys.getInstance().getLabel(UiTextKeys.welcome2Html));

        configurePage(welcomePane,welcomePanel);
        configurePage(editionPane,editionPanel);

        refreshAll();

        contentPanel.setBackground(Color.WHITE);
        // One row, two columns, so the welcome and edition pages get equal widths.
        contentPanel.setLayout(new GridLayout(1,2));
        contentPanel.add(welcomePanel);
        contentPanel.add(editionPanel);
    }

    private void refreshAll() {
        // The welcome pane goes first: its fillMruList may load tipNumber from the preferences
        // file before the edition pane uses tipIndex.
        updateWelcomePane();
        updateEditionPane();
    }

    public void updateEditionPane() {
        editionPane.setText(fillTipPlaceholders(buildEditionHtml()));
    }

    public void updateWelcomePane() {
	// Fills the recent list into the "checking for updates" version; the background thread later
	// replaces the whole text.
	welcomePane.setText(fillMruList(buildWelcomeHtml()));
	}

    private void loadTips() {
        File tipsFile=new File(App.getResPath()+"/"+UiTextKeys.getInstance().getLabel(UiTextKeys.tipsHtml));
        if(!tipsFile.exists()) {
            tips=new String[]{UiTextKeys.getInstance().getLabel("DIALOG_TIPS_FILE_NOT_FOUND_TEXT")};
        }
        else {
            try {
                FileReader fr = new FileReader(tipsFile);
                // The buffer is sized by the file's byte length; the loop reads until the buffer
                // is full or the stream ends, and len counts the chars actually read, since the
                // platform default charset can decode fewer chars than there are bytes.
                int len = (int) tipsFile.length();
                char[] buf = new char[len];
                int n;
                len = 0;
                while (len < buf.length && (n = fr.read(buf, len, buf.length - len)) > 0) len += n;
                fr.close();
                String content = new String(buf, 0, len);
                // Split on newline; Java's split drops trailing empty strings, so "a\nb\n" gives
                // two tips.
                tips = content.split("\n");
            }
            catch (Exception ex) {
                System.err.println("There was an error reading the file " + tipsFile);
                ex.printStackTrace();
                tips=new String[]{UiTextKeys.getInstance().getLabel("DIALOG_TIPS_FILE_NOT_FOUND_TEXT")};
            }
        }
    }

    public static int getTipIndex() {
        return tipIndex;
    }

    /**
     * Only the index is set here; the edition refresh resets values at or past the tip count to
     * the first tip.
     */
    public static void setTipIndex(int tip) {
        tipIndex = tip;
        if(instance!=null) {
            instance.updateEditionPane();
        }
    }

    /**
     * Reads the file having the supplied name in directory App.getResPath()/welcome
     *
     * @param filename the name of the file without path
     * @return the file content as a String, with APP_RES_PATH placeholders replaced with actual value, or
     *         null if there was an error
     */
    private String readWelcomeFile(String filename) {
        File welcomehtml=new File(App.getResPath()+"/welcome/"+filename);
        try {
            // Read as UTF-8; a buffer sized by byte count is always large enough, because each
            // UTF-8 byte decodes to at most one char.
            Reader fr = new InputStreamReader(new FileInputStream(welcomehtml),"UTF-8");
            int len = (int) welcomehtml.length();
            char[] buf = new char[len];
            int n;
            len = 0;
            while (len < buf.length && (n = fr.read(buf, len, buf.length - len)) > 0) len += n;
            fr.close();
            String content = new String(buf, 0, len);
            return replaceResPath(content);
        }
        catch (Exception ex) {
            System.err.println("There was an error reading the file " + welcomehtml);
            ex.printStackTrace();
            return null;
        }
    }

    private String replaceResPath(String data) {
        return StringUtils2.replace(data, "APP_RES_PATH",(OperatingSystem.isWindows()?"file:///":"file://")+App.getResPath());
    }

    private String buildEditionHtml() {
        int insertPos=editionTemplate.indexOf("PLACEHOLDER_FOR_VERSION");
        int placeHolderLength="PLACEHOLDER_FOR_VERSION".length();
        int edition=EditionInfo.getEdition();
        UiTextKeys languageManager=UiTextKeys.getInstance();

        // Unlike replaceResPath, backslashes are turned into forward slashes so the image src is a
        // usable URL on Windows.
        String html1="<img alt=\"pro-trial\" src=\""+(OperatingSystem.isWindows()?"file:///":"file://")
                +App.getResPath().replace('\\','/')+"/welcome/";
        String html2="\" width=\"64\" height=\"64\"><br><br><p style=\"font-weight:bold\">";
        String html3="</p><br><br>";
        // The "upgrade" and "differences" hrefs are keywords that hyperlinkUpdate matches, not
        // real URLs.
        String html4="<table style=\"width: 70%\"><tr><td width=\"50%\"><center><a href=\"upgrade\" " +
                "style=\"text-decoration: none; font-weight: bold; color: Black\">"+
                languageManager.getLabel(UiTextKeys.htmlUpgradeNow)+"</a></center></td><td>&nbsp;</td>" +
                "<td width=\"50%\"><center><a href=\"differences\" style=\"text-decoration: none; " +
                "font-weight: bold; color: Black\">"
                +languageManager.getLabel(UiTextKeys.htmlLearnMore)+"</a></center></td></tr></table>";
        // An active trial without a licence is checked before the edition, so it wins over any
        // edition number and also shows the trial status text.
        if(!EditionInfo.hasLicense() && TrialInfo.isTrialActive(null)) {
            return editionTemplate.substring(0,insertPos)+
                    html1+"pro-trial.png"+html2+languageManager.getLabel(UiTextKeys.htmlEditionProTrial)+
                    "</p>"+TrialInfo.getTrialStatus(null)+html3+html4 +
                    editionTemplate.substring(insertPos+placeHolderLength);
        }

        // 0, 1 and 2 map to the free, core and pro images; pro leaves out the upgrade links. Any
        // other value returns a bare error text without the tip placeholder, which
        // fillTipPlaceholders then returns unchanged.
        switch(edition) {
            case 0:
                return editionTemplate.substring(0,insertPos)+
                        html1+"free.png"+html2+languageManager.getLabel(UiTextKeys.htmlEditionFree)+html3+html4 +
                        editionTemplate.substring(insertPos+placeHolderLength);
            case 1:
                return editionTemplate.substring(0,insertPos)+
                        html1+"core.png"+html2+languageManager.getLabel(UiTextKeys.htmlEditionCore)+html3+html4 +
                        editionTemplate.substring(insertPos+placeHolderLength);
            case 2:
                return editionTemplate.substring(0,insertPos)+
                        html1+"pro.png"+html2+languageManager.getLabel(UiTextKeys.htmlEditionPro)+html3 +
                        editionTemplate.substring(insertPos+placeHolderLength);
            default:
                return "Error: Unknown Edition";
        }
    }

    private String fillTipPlaceholders(String template) {
        int insertPos=template.indexOf("PLACEHOLDER_FOR_CURRENTTIP");
        // Without this token the template is logged and returned unchanged, with no tip filled in.
        if(insertPos==-1) {
            System.err.println("The welcome file template is invalid. Could not find PLACEHOLDER_FOR_CURRENTTIP");
            return template;
        }

        int placeHolderLength="PLACEHOLDER_FOR_CURRENTTIP".length();
        // A stored tip number past the current tips (e.g. a shortened tips file) restarts at the first tip.
        if(WelcomePanel.tipIndex>=tips.length) WelcomePanel.tipIndex=0;
        // The counter is one-based, e.g. tipIndex 2 with 10 tips shows "3/10".
        String tmpStr= template.substring(0,insertPos)+
                UiTextKeys.getInstance().getLabel(UiTextKeys.htmlTipTip)+" "+ (WelcomePanel.tipIndex+ 1) +"/"+ tips.length+
                template.substring(insertPos+placeHolderLength);

        insertPos=tmpStr.indexOf("PLACEHOLDER_FOR_TIP");
        placeHolderLength="PLACEHOLDER_FOR_TIP".length();

        return tmpStr.substring(0,insertPos)+ tips[WelcomePanel.tipIndex]+ tmpStr.substring(insertPos+placeHolderLength);
    }

    /**
     * Returns the welcome page with the MRU list
     * @param template the welcome page
     * @return the welcome page with the MRU list
     */
    final String fillMruList(String template) {
        // Collects the link HTML for every recent item in order, then replaces the MRU placeholder
        // in one step.
        StringBuffer strBuf=new StringBuffer();

        // Once user settings exist, the list comes from them; otherwise the preferences XML in the
        // user folder is parsed directly, which also loads the saved tip number.
        if(MainFrame.userSettings!=null) {
            for(int ii = 0; ii< MainFrame.userSettings.count(); ii++) {
                appendBrainLink(strBuf,MainFrame.userSettings.itemAt(ii));
            }
        }
        else {
            DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();
            try {
                // Do not resolve external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder =factory.newDocumentBuilder();
                Document xmldoc =builder.parse(App.getUserPath()+"/"+"EvnoRex5Preferences.xml");
                Element root =xmldoc.getDocumentElement();
                // "*" returns every descendant element in document order, so recent items are
                // listed in the order they appear in the file.
                NodeList nodes =root.getElementsByTagName("*");
                for (int i =0; i < nodes.getLength(); i++) {
                    Element e =(Element)nodes.item(i);
                    String tagName = e.getTagName();
                    if(tagName.startsWith("recentBrain")){
                        // The item's path is the text of the element's first child node.
                        appendBrainLink(strBuf,e.getFirstChild().getNodeValue());
                    }
                    else if(tagName.equalsIgnoreCase("tipNumber")) {
                        WelcomePanel.tipIndex=Integer.parseInt(e.getFirstChild().getNodeValue());
                        System.out.println("GOT TIP NUMBER "+ WelcomePanel.tipIndex +" ****************************************************");
                    }
                }
            } catch (Exception e) {
                // A parse failure is printed and the page keeps any links appended before the
                // error.
                e.printStackTrace();
            }
        }

        int insertPos=template.indexOf("PLACEHOLDER_FOR_MRU");
        int placeHolderLength="PLACEHOLDER_FOR_MRU".length();
        return template.substring(0,insertPos)+strBuf+ template.substring(insertPos+placeHolderLength);
    }

    private String normalizeBrainPath(String path) {
        // Blank paths return null, which appendBrainLink skips, so empty entries add no link.
        if(StringUtils2.isBlank(path))
            return null;

        // Both slash styles become the platform separator, so paths saved on another OS still
        // split correctly below.
        path=StringUtils2.replace(path,"/",OperatingSystem.separator);
        path=StringUtils2.replace(path,"\\",OperatingSystem.separator);
        // Remove the six-character suffix
        path=path.substring(0,path.length()-6);
        return path;
    }

    private void appendBrainLink(StringBuffer strBuf,String path) {
        path=normalizeBrainPath(path);
        if(path!=null) {
            // Splits at the last separator, e.g. "dir/sub/myfile" shows "myfile" in large type
            // over "dir/sub" in small type.
            String shownName = path.substring(path.lastIndexOf(OperatingSystem.separator) + 1);
            String shownPath = path.substring(0, path.lastIndexOf(OperatingSystem.separator));
            // Both lines link to the full normalized path, which hyperlinkUpdate's last branch
            // passes to openBrain.
            strBuf.append("<a href=\""+path+"\" style=\"font-size:large; text-decoration: none; font-weight: bold; color: Black\">"+shownName+"</a><br>\n");
            strBuf.append("<a href=\""+path+"\" style=\"text-decoration: none; font-size:small; font-weight: bold; color: Black\">"+shownPath+"</a><br><br>\n");
        }
    }

    public void showClosingBrain(String name) {
        showNoBrainMessage(name,"PANEL_NOBRAIN_CLOSING_BRAIN_TEXT",closingIcon);
    }

    public void showOpeningBrain(String name) {
        showNoBrainMessage(name,"PANEL_NOBRAIN_OPENING_BRAIN_TEXT",openingIcon);
    }

    /**
     * Replaces the two columns with the message panel; a null name gives an empty text with only
     * the icon, otherwise BRAIN_NAME in the label text is replaced with the name.
     */
    private void showNoBrainMessage(String name,String lmMessage,ImageIcon icon) {
        remove(contentPanel);

        String message=null;
        if(name==null) {
            message="";
        }
        else {
            UiTextKeys languageManager = UiTextKeys.getInstance();
            message = languageManager.getLabel(lmMessage);
            message=languageManager.replaceText(message,"BRAIN_NAME",name);
        }

        messageLabel.setIcon(icon);
        messageLabel.setText(message);

        add(messagePanel);
        // Used here so the swapped child is laid out and painted again.
        updateUI();
    }

    public void showMainPanel() {
        // Calls from other threads are queued, so the component tree is only changed on the event
        // dispatch thread.
        if(SwingUtilities.isEventDispatchThread()) {
            doShowMainPanel();
        }
        else {
            // Switch panels on the event dispatch thread
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doShowMainPanel();
                }
            });
        }
    }

    private void doShowMainPanel() {
        remove(messagePanel);
        add(contentPanel);
        repaint();
        mainFrame.welcomeShown=true;
    }



    /**
     * Handles activated links on the welcome and edition pages
     *
     * @param e the hyperlink event
     */
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only clicks count; the entered and exited events fired while the mouse hovers over a
        // link are ignored.
        if(e.getEventType()!=HyperlinkEvent.EventType.ACTIVATED)
            return;

        // The description is the raw href text, so keyword links such as "open" or "next" arrive
        // even though they are not valid URLs.
        String jobDescription=e.getDescription();
        // Keywords are matched without regard to case, and they are checked before the fallback
        // that treats the text as a path.
        if(jobDescription.compareToIgnoreCase("open")==0) {
            mainFrame.openBrain("");
        }
        else if(jobDescription.compareToIgnoreCase("create")==0) {
            mainFrame.newBrain();
        }
        else if(jobDescription.compareToIgnoreCase("differences")==0) {
            EditionsDialog.showDialog(mainFrame);
        }
        else if(jobDescription.compareToIgnoreCase("upgrade")==0) {
            UpgradeAction.openUpgrade(mainFrame);
        }
        else if(jobDescription.startsWith("http://") || jobDescription.startsWith("https://")) {
            try {
                OperatingSystem.getCurrent().browse(jobDescription);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if(jobDescription.compareToIgnoreCase("prev")==0) {
            // Adding tips.length before the modulo keeps the result non-negative, e.g. index 0
            // with 10 tips steps back to 9.
            tipIndex=(tipIndex+tips.length-1) % tips.length;
            updateEditionPane();
            showMainPanel();
        }
        else if(jobDescription.compareToIgnoreCase("next")==0) {
            // Wraps from the last tip to the first, e.g. index 9 with 10 tips gives 0.
            tipIndex=(tipIndex+1) % tips.length;
            updateEditionPane();
            showMainPanel();
        }
        else {
            // Any other href is taken as the path of a recent item and opened.
            mainFrame.openBrain(jobDescription);
        }
    }
}
