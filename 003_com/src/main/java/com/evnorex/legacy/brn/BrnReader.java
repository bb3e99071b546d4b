package com.evnorex.legacy.brn;

import com.evnorex.brainfile.BrainInfo;
import com.evnorex.brainfile.BrainParser;
import com.evnorex.brainfile.ThoughtInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads a legacy .brn brain with the brain file parser and hands it on as a BrnBrain. The public
 * counters tell the progress while read runs on another thread: stage 0 reads thoughts
 * (thoughtsRead of thoughtTotal), 1 reads links (linksRead), 2 validates links, 3 reads pins,
 * 4 matches notes and attachment files (notesRead of notesTotal), 5 finishes the data.
 */
public class BrnReader {

	public int stage = 0;
	public int thoughtsRead = 0;
	public int thoughtTotal = 0;
	public int linksRead = 0;
	public int notesRead = 0;
	public int notesTotal = 0;

	private BrainParser parser = null;
	private BrnBrain brain = null;

	/**
	 * Reads the brain; getBrain returns it afterwards. A file the parser cannot read gives a brain
	 * with no thoughts (the parser reports the error).
	 */
	public void read(BrnSettings settings, final File file) {

		final BrainParser brainParser = new BrainParser();
		parser = brainParser;
		final com.evnorex.brainfile.Settings parserSettings = settings.toParserSettings();

		Thread parse = new Thread(new Runnable() {
			public void run() {
				brainParser.parse(parserSettings, file);
			}
		});
		parse.start();
		while(parse.isAlive()){
			copyProgress();
			try{parse.join(100);}catch(InterruptedException iE){}
		}
		copyProgress();
		stage = 5;

		BrainInfo info = brainParser.getBrainInfo();
		BrnBrain read = new BrnBrain();
		read.name = info.name;

		String path = file.getPath();
		File folder = new File((path.length() > 4 ? path.substring(0, path.length() - 4) : path) + "_brn");

		for(int i = 0; i < info.orderedThoughts.size(); i++){
			BrnThought tht = toThought((ThoughtInfo) info.orderedThoughts.elementAt(i), folder, settings);
			read.thoughts.addElement(tht);
			read.thoughtsByNumber.put(new Integer(tht.number), tht);

			// the home thought is the one named by the settings; none found leaves 0
			if(read.homeThoughtNumber == 0 && settings.homeName != null && tht.name != null
					&& new String(tht.name).trim().equalsIgnoreCase(settings.homeName.trim()))
				read.homeThoughtNumber = tht.number;
		}
		read.pins.addAll(info.pins);

		brain = read;
	}

	private void copyProgress() {
		stage = parser.passStage;
		thoughtsRead = parser.recordIndex;
		thoughtTotal = parser.blockCount;
		linksRead = parser.secondPassIndex;
		notesRead = parser.fileIndex;
		notesTotal = parser.fileCount;
	}

	private BrnThought toThought(ThoughtInfo info, File folder, BrnSettings settings) {

		BrnThought tht = new BrnThought();
		tht.number = info.id;
		tht.type = info.type;
		tht.name = info.name;
		tht.location = info.location;
		// the record's meta text holds the thought's keywords
		tht.keywords = info.meta;
		tht.created = info.created;
		tht.modified = info.modified;
		if("true".equalsIgnoreCase(info.forgotten))
			tht.forgotten = "true";

		if(info.parents != null)
			tht.parents = info.parents;
		if(info.children != null)
			tht.children = info.children;
		if(info.jumps != null)
			tht.jumps = info.jumps;
		if(info.parentTypes != null)
			tht.parentLinkTypes = info.parentTypes;
		if(info.childTypes != null)
			tht.childLinkTypes = info.childTypes;
		if(info.jumpTypes != null)
			tht.jumpLinkTypes = info.jumpTypes;

		if(settings.includeNotes && info.notesFile != null){
			try{
				tht.notes = Files.readAllBytes(new File(folder, info.notesFile).toPath());
			}catch(IOException e){
				System.err.println("Could not read notes file " + info.notesFile);
			}
		}
		return tht;
	}

	public BrnBrain getBrain() {
		return brain;
	}

	/** The name of a thought type (thoughtOrLink 0) or link type (1); "" when unknown. */
	public String getTypeName(int type, int thoughtOrLink) {
		return parser == null ? "" : parser.getTypeName(type, thoughtOrLink);
	}

	/** The hex color of a thought type (thoughtOrLink 0) or link type (1); "" when unknown. */
	public String getTypeColor(int type, int thoughtOrLink) {
		return parser == null ? "" : parser.getTypeColor(type, thoughtOrLink);
	}
}
