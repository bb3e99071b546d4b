package com.evnorex.personal.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SectionSelector {
	public ArrayList sections = new ArrayList();
	public static final String DEFAULT_TITLE = unnamed.x.d("");
	public static final String SECTION_HEADER = unnamed.x.d("");
	public String filePath;
	public PathSettings selected = null;
	static final Logger log = LoggerFactory.getLogger(SectionSelector.class);
	
	public SectionSelector(String filePath)
	{
		loadSections(filePath);
		if (sections.size() > 1) {
			selected = (PathSettings) JOptionPane.showInputDialog(null, 
		  	unnamed.x.d(""), unnamed.x.d(""), JOptionPane.PLAIN_MESSAGE, 
			null, sections.toArray(), sections.toArray()[0]);
			if (selected != null) log.debug(selected.toString());
		}
		else if (sections.size() == 1) selected = (PathSettings)sections.get(0);
	}

	public void loadSections(String filePath)
	{
		this.filePath = filePath;
		BufferedReader pathReader = null;
        PathSettings pathSettings = null;
        String line;
		try {
			pathReader = new BufferedReader(new InputStreamReader(new
		  	FileInputStream(filePath + File.separator + unnamed.x.d(""))));
            while ((line = pathReader.readLine()) != null) {
                if (line.trim().length() == 0) continue;
                if (line.startsWith(unnamed.x.d(""))) {
                	pathSettings = new PathSettings(this);
                    sections.add(pathSettings);
                }
                else {
                	if (pathSettings != null)
                		pathSettings.setFromPair(line);
                }
            }
		}
		catch (Exception ex) {
		  	log.error(unnamed.x.d(""), ex);
		}
		finally {
            try {
                if (pathReader != null) pathReader.close();
            }
            catch (Exception ex) {
            	log.error(unnamed.x.d(""), ex);
            }
        }
		log.debug(unnamed.x.d("") + sections.size());
	}
}
