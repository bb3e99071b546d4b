/*
 * Reads a text file line by line into one string, adding a newline after every line, and hands the
 * whole text to a ThoughtImporter bound to the given frame. An IOException is printed and no
 * import happens.
 */
package com.evnorex.personal.importer;

import com.evnorex.personal.support.ThoughtImporter;
import com.evnorex.personal.view.MainFrame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileTextLoader {

    public static void loadIntoView(MainFrame frame, File loadFile ){
    	
    	try{
            BufferedReader in=new BufferedReader( new FileReader(loadFile));
            String line, total=unnamed.x.d("");
            @SuppressWarnings("unused")
			Object root=null;
            while( ( line=in.readLine())!=null) 
            	total+= line+'\n';
            in.close();

    		ThoughtImporter converter = new ThoughtImporter(frame);
    		converter.importText(total);
    	}
    	catch( IOException e2){
    		e2.printStackTrace();
    		return;
    	}
    }
}
