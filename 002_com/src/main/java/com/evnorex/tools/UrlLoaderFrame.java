/*
 * Shows a small AWT window where a URL is typed and then loaded through UrlLoader when the button
 * is pressed. A click builds a URL from the field, creates a loader and calls load. Progress and
 * errors go to a read-only log area. buildUi nests the components in BorderLayout panels, with the
 * button and field side by side. main sizes and shows the window and ends the JVM when it is
 * closed.
 */
package com.evnorex.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import unnamed.StringDecryptor;

public final class UrlLoaderFrame extends Frame {
    private Panel mainPanel = new Panel(new BorderLayout());
    
	private Panel contentPanel;
	private Panel buttonPanel;
	
	private TextArea logArea;
	
    private Button loadButton;
    private TextField urlField;
    private UrlLoader loader;

    /**
     * Appends the text plus a fixed suffix, and drops the text entirely while the log area is
     * disabled.
     */
    private void appendLog(final String str) {
    	if (logArea.isEnabled()) {
    		logArea.append(str + StringDecryptor.decrypt(""));
    	}
    }
    
    /**
     * Components are created before buildUi lays them out. A failure there is only printed, so the
     * frame is still constructed.
     */
    public UrlLoaderFrame() {
    	contentPanel = new Panel(new BorderLayout());
    	buttonPanel = new Panel(new GridLayout(1, 2));
    	
    	logArea = new TextArea();
    	loadButton = new Button();
    	urlField = new TextField();
    	loader = null;
    	
    	try {
    		buildUi();
    	}
    	catch (Exception ex) {
    		ex.printStackTrace();
    	}
    }

    /**
     * Returns a new loader, or null when new URL rejects the text, for example text with no
     * protocol. In that case the error and its message are logged. The result stays local and is
     * not stored in the loader field.
     */
    private UrlLoader openUrl(final String location) {
    	URL url = null;
    	UrlLoader loader = null;
    	try {
    		appendLog(StringDecryptor.decrypt("") + location);            
    		url = new URL(location);
    	}
    	catch (Exception ex) {
    		ex.printStackTrace();
    		appendLog(StringDecryptor.decrypt("") + location);
    		appendLog(StringDecryptor.decrypt("") + ex.toString());
    		appendLog(StringDecryptor.decrypt(""));
    		appendLog(StringDecryptor.decrypt(""));
    	}
    	
    	if (url != null) {    		
    		appendLog(StringDecryptor.decrypt("") + location);
    		loader = new UrlLoader(url);            		
    	}
    	
    	return loader;
    }

    private void onLoadClicked(ActionEvent event) {
    	UrlLoader loader = openUrl(urlField.getText());
        // When openUrl returned null, nothing is loaded, and only the trailing lines below are
        // logged.
        if (loader != null) {
        	try {
            	appendLog(StringDecryptor.decrypt("") + urlField.getText());
            	// load either succeeds or throws, including on a null reply, so the success lines
            	// appear only after a real reply.
            	loader.load();
            	appendLog(StringDecryptor.decrypt("") + urlField.getText());
            	appendLog(StringDecryptor.decrypt(""));
            	appendLog(StringDecryptor.decrypt(""));
        	}
        	catch (Exception ex) {
        		ex.printStackTrace();
        		appendLog(StringDecryptor.decrypt("") + urlField.getText());
        		appendLog(StringDecryptor.decrypt("") + ex.toString());
        		appendLog(StringDecryptor.decrypt(""));
        		appendLog(StringDecryptor.decrypt(""));
        	}
        }    	
	
        // These two closing lines end the log of every click, whether the load succeeded, failed
        // or was skipped.
        appendLog(StringDecryptor.decrypt(""));
        appendLog(StringDecryptor.decrypt(""));
    }
    
    private void buildUi() throws Exception {        
        this.setLayout(new BorderLayout());
        this.setBackground(Color.lightGray);
        
        logArea.setText(StringDecryptor.decrypt(""));
        // The log area is display-only, and text reaches it only through appendLog.
        logArea.setEditable(false);
        
        loadButton.setLabel(StringDecryptor.decrypt(""));
        // Each button click is forwarded to onLoadClicked on the AWT event thread.
        loadButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
            	onLoadClicked(event);
            }
        });
        // Added in this order, the button takes the first cell of the 1x2 grid and the field the
        // second.
        buttonPanel.add(loadButton);
        buttonPanel.add(urlField);
        
        // The log area sits inside center, center sits inside contentPanel, and contentPanel and
        // buttonPanel sit inside mainPanel, each placed by a fixed BorderLayout constraint.
        Panel center = new Panel(new BorderLayout());
        center.add(logArea, StringDecryptor.decrypt(""));
        contentPanel.add(center);
        mainPanel.add(contentPanel, StringDecryptor.decrypt(""));
        mainPanel.add(buttonPanel, StringDecryptor.decrypt(""));
        this.add(mainPanel, StringDecryptor.decrypt(""));
    }
        
    public static void main(final String[] args) {
        UrlLoaderFrame myobj = new UrlLoaderFrame();
        // The window is sized to 500 by 250 and shown before it moves to 100, 50.
        myobj.setSize(500, 250);
        myobj.setVisible(true);
        myobj.setLocation(100, 50);
        
        // Closing the window ends the JVM with status 0.
        myobj.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }
}
