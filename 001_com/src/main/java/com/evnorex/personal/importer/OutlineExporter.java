/*
 * Turns a list of requested thoughts into an indented plain-text outline, using a DocumentFacade
 * over the DbProvider to read links, children, texts, names and bodies. buildOutline first picks
 * top-level thoughts and then walks children breadth-first, giving each reachable requested
 * thought one main path. It then adds sibling entries for that thought's other requested parents.
 * Every entry carries its path in a ThoughtIDWithPath, whose ordering sequences the outline before
 * it is written. Any exception is printed and makes the method return null.
 */
package com.evnorex.personal.importer;

import org.apache.commons.lang.StringUtils;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.common.text.DbProvider;
import com.evnorex.cache.text.html.ContentParser;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.backup.DocumentFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public final class OutlineExporter {

	final String indentUnit=unnamed.x.d("");

	final boolean includeChildren=true;

	/**
	 * Built from the same provider in the constructor; ThoughtIDWithPath also uses it to build its
	 * sort keys.
	 */
	DocumentFacade navigator= null;
	
	/**
	 * Read only for the thought dates in the fallback root search.
	 */
	DbProvider graph;

	public OutlineExporter(DbProvider grapheneDocument_p){
		this.graph=grapheneDocument_p;
		navigator= new DocumentFacade( grapheneDocument_p);
	}

	/**
	 * Passes null for nodeIds, so the output-order array that buildOutline builds is discarded.
	 */
	public String exportOutline( List<?> nodes, boolean includeThoughtText){
		return buildOutline( nodes, null, includeThoughtText);
	}

	/**
	 * When nodeIds is given, one array is appended to it holding the thoughts in output order.
	 * Returns null if any step throws.
	 */
	public String  buildOutline( List<?> nodes, ArrayList<com.evnorex.common.node.Node2[]> nodeIds, boolean includeThoughtText){

		if( nodeIds==null)
			nodeIds=new ArrayList<>();

		StringBuilder sb= new StringBuilder();

		try{

			// -------------------------------------------
			// find the root thoughts
			// -------------------------------------------

			int i;
			// rootThoughts starts with the top-level thoughts and grows in phase two with every
			// placed thought. completeCoverage maps each placed thought to its main path entry.
			List<com.evnorex.common.node.Node2> rootThoughts=new ArrayList<>();
			List<ThoughtIDWithPath> sortedThoughts=new ArrayList<>();
			HashMap<com.evnorex.common.node.Node2, ThoughtIDWithPath> completeCoverage= new HashMap<>();

			// in the first phase, collect the requested thoughts without a parent among the requested ones

			for( i=0; i<nodes.size(); i++){
				com.evnorex.common.node.Node2 thought= (com.evnorex.common.node.Node2)nodes.get( i);
                // enumerateLinks yields the thoughts treated here as parents; a thought is
                // top-level when none of them is among the requested nodes.
                Enumeration children= navigator.enumerateLinks( thought);
				boolean predecessorHit= false;
				if( children!=null)
                    while( children.hasMoreElements()){
                        Thought link= (Thought) children.nextElement();
                        if( nodes.contains( link.getNode())){
                            predecessorHit= true;
							break;
						}
					}
				if( !predecessorHit){
					rootThoughts.add( thought);
					List<com.evnorex.common.node.Node2> path=new ArrayList<>();
					path.add( thought);
					ThoughtIDWithPath t=new ThoughtIDWithPath( thought, path);
					completeCoverage.put( thought, t);
					sortedThoughts.add( t);
				}
			}

			// fallback when no root was found
			if( rootThoughts.size()==0){
				// Runs when every requested thought has a requested parent. It picks the node
				// whose getDate time is largest, keeping the earlier one on ties. An empty list
				// also lands here, where get(0) throws and the method returns null.
				com.evnorex.common.node.Node2 oldestThought= (com.evnorex.common.node.Node2)nodes.get( 0);
				long oldestTime= this.graph.getInitState().getThoughtInfo().getDate( oldestThought).getTime();
				for( i=1; i<nodes.size(); i++){
					com.evnorex.common.node.Node2 actThought= (com.evnorex.common.node.Node2)nodes.get( i);
					long actTime= this.graph.getInitState().getThoughtInfo().getDate( actThought).getTime();
					if( actTime>oldestTime){
						oldestThought= actThought;
						oldestTime= actTime;
					}
				}
				rootThoughts.add( oldestThought);
				List<com.evnorex.common.node.Node2> list=new ArrayList<>();
				list.add( oldestThought);
				ThoughtIDWithPath t=new ThoughtIDWithPath( oldestThought, list);
				completeCoverage.put( oldestThought, t);
				sortedThoughts.add( t);
			}

			// in the second phase, the remaining requested thoughts are attached below the collected ones

			for( i=0; i<rootThoughts.size(); i++){
				// rootThoughts grows inside this loop, so the index also walks thoughts placed
				// later, giving a breadth-first walk. The completeCoverage check places each
				// thought only once.
				Enumeration iter= navigator.enumerateNodes( rootThoughts.get( i));
				while( iter.hasMoreElements()){
					Thought childThought= (Thought)iter.nextElement();
					if( !nodes.contains( childThought.getNode()) || completeCoverage.containsKey( childThought.getNode()))
						continue;
					Enumeration parents= navigator.enumerateLinks( childThought.getNode());
					com.evnorex.common.node.Node2 parentThoughtID=null;
					int predecessorCount= 0;
					while( parents.hasMoreElements()){
                        Thought parent= (Thought)parents.nextElement();
						// Counts links to any thought placed so far, not only to the one whose
						// children are being walked.
						if( rootThoughts.contains( parent.getNode())){
							++predecessorCount;
							parentThoughtID= parent.getNode();
						}
					}
					// A child with no placed parent aborts the whole export through the catch
					// below.
					if( predecessorCount==0)
						throw new Exception(unnamed.x.d(""));
					// Ties keep the first parent seen with the highest child count. Example:
					// requested A, B, C, where A has children B and C and B has child C. If B is
					// placed before C, C finds placed parents A (2 children) and B (1), so it goes
					// under A with path A, C.
					if( predecessorCount!=1){
						// multiple predecessors registered, take the one with the most children
						parents=navigator.enumerateLinks( childThought.getNode());
						int min_children=-1;
						int max_children=-1;
						while( parents.hasMoreElements()){
                            Thought parent= (Thought)parents.nextElement();
							if( !rootThoughts.contains( parent.getNode()))
								continue;
							int nrChildren= 0;
							Enumeration children_iter= navigator.enumerateNodes( parent.getNode());
							while( children_iter.hasMoreElements()){
								children_iter.nextElement();
								++nrChildren;
							}
							if( max_children==-1 || nrChildren>max_children){
								max_children= nrChildren;
								parentThoughtID= parent.getNode();
							}
						}
					}
					// The path copies the chosen parent's path and adds the child, so depth is the
					// number of ancestors plus one.
					List<com.evnorex.common.node.Node2> path=new ArrayList<>();
                    ThoughtIDWithPath parent;
                    if( ( parent= completeCoverage.get( parentThoughtID))==null || parent.path==null)
						;
					else
						path.addAll( (List<com.evnorex.common.node.Node2>)(List<?>)parent.path);
					com.evnorex.common.node.Node2 actThoughtId=childThought.getNode();

					path.add( actThoughtId);
					ThoughtIDWithPath child=new ThoughtIDWithPath( actThoughtId, path);
					sortedThoughts.add( child);
					completeCoverage.put( actThoughtId, child);
					rootThoughts.add( actThoughtId);
				}
			}

			// add a sibling entry for every further requested parent of a requested thought

			for( i=0; i<nodes.size(); i++){
				com.evnorex.common.node.Node2 tid= (com.evnorex.common.node.Node2)nodes.get( i);
                // Phase three gives a thought placed under one parent an extra sibling entry under
                // each of its other requested parents, so it appears under all of them.
                Enumeration parents= navigator.enumerateLinks( tid);
				if( !parents.hasMoreElements())
					continue;
				ThoughtIDWithPath iDWithPath= completeCoverage.get( tid);
				// Top-level thoughts (path length 1) and thoughts never placed get no sibling
				// entries.
				if( iDWithPath==null || iDWithPath.path.size()<2)
					continue;

				// build up additional entries for sortedThoughts
				com.evnorex.common.node.Node2 previousThought= (com.evnorex.common.node.Node2)iDWithPath.path.get( iDWithPath.path.size()-2);
                while( parents.hasMoreElements()){
                    Thought parent= (Thought)parents.nextElement();
					// Skips the parent already used for the main path.
					if( previousThought.equals( parent.getNode()))
						continue;
					if( !nodes.contains( parent.getNode()))
						continue;
					List<com.evnorex.common.node.Node2> tmpPath=new ArrayList<>();
					ThoughtIDWithPath predPath= completeCoverage.get( parent.getNode());
					// Example continued: C's main path is A, C, so parent B adds a sibling entry
					// with path A, B, C.
					tmpPath.addAll( (List<com.evnorex.common.node.Node2>)(List<?>)predPath.path);
					tmpPath.add( tid);
					ThoughtIDWithPath t=new ThoughtIDWithPath( tid, tmpPath);
					t.isSibling=true;
					sortedThoughts.add( t);
				}
			}
			// and now sort this list
			Collections.sort(sortedThoughts );

			// and finally, calculate the string
			
			com.evnorex.common.node.Node2[] tmpNodeIds=new com.evnorex.common.node.Node2[sortedThoughts.size()];
			// The array is sized for every entry and attached before it is filled; después is the
			// next free slot.
			nodeIds.add( tmpNodeIds);

			int después=0;
			for( i=0; i<sortedThoughts.size(); i++){
				ThoughtIDWithPath t=sortedThoughts.get( i);
				// depth is the path length: a top-level entry has depth 1 and no indent, and each
				// level below adds one indent unit.
				int depth= t.path.size();

				int j;
				for( j=0; j<depth-1; j++)
					sb.append( unnamed.x.d(""));
				// Sibling entries get an extra marker after the indent and never get names or a
				// body.
				if( t.isSibling)
					sb.append( unnamed.x.d(""));
				sb.append( navigator.getNodeText( t.getThought()));
				sb.append( unnamed.x.d(""));

				// dump the names if necessary ...
				if( !t.isSibling && includeThoughtText){
					// Names and body lines take depth repetitions of their own prefix, one level
					// more than the entry line's depth-1.
					String dummy=unnamed.x.d("");
					for( int k=0; k<depth; ++k)
						dummy+= unnamed.x.d("");
					String[] names= navigator.getNamesFor( t.getThought(), null);
					for( j=0; j<names.length; j++)
						sb.append(dummy+names[j]+ unnamed.x.d(""));
				}

				// dump the body
		        if( !t.isSibling && includeThoughtText){
		            String termination=unnamed.x.d("");
		            for( int k=0; k<depth; ++k)
		            	termination+= unnamed.x.d("");
		            // With text included, a non-sibling entry is recorded in tmpNodeIds only when
		            // its body is non-blank, so unfilled slots stay null at the end of the array.
		            String body=navigator.readContent( t.getThought());
		            if( body==null || body.trim().length()==0);
		            else{
						ContentParser parser;
						// ContentParser reduces the body to plain text, which is trimmed and split
						// into lines.
						body= StringUtils.trim( (parser = new ContentParser(body)).getPlainText());
			            String[] bodylines=body.split( unnamed.x.d(""));
			            for( j=0; j<bodylines.length; j++)
			            	sb.append(termination+bodylines[j] + unnamed.x.d(""));
			            
			            // we have added the thought
			            tmpNodeIds[ después++]= t.getThought();
		            }
	            }
		        else
		            tmpNodeIds[ después++]= t.getThought();;
			}
		}
		catch( Exception e){
			// Any failure, including the explicit throw for a child without placed parents, yields
			// null instead of a partial outline.
			e.printStackTrace();
			return null;
		}

		return sb.toString();
	}

	/**
	 * Pairs a thought with its path from a top-level thought. The sort key joins the node texts
	 * along the path and is built once at construction, so later text changes do not reorder an
	 * entry.
	 */
	private final class ThoughtIDWithPath implements Comparable<Object> {

		private final String delimiter=unnamed.x.d("");

		private com.evnorex.common.node.Node2 thought;

		private List<ID> path;

		private String sortKey;

		ThoughtIDWithPath( com.evnorex.common.node.Node2 thought, List<com.evnorex.common.node.Node2> path){

			this.thought=thought;
			// Stored through an unchecked cast; the elements are still Node2 and are cast back
			// when read.
			this.path=(List<ID>)(List<?>)path;

			sortKey=unnamed.x.d("");
			for( int i=0; i<this.path.size(); i++)
				sortKey+= navigator.getNodeText( (com.evnorex.common.node.Node2)this.path.get( i)) + unnamed.x.d("");
		}

		/**
		 * Set on the extra entries added in phase three.
		 */
		boolean isSibling=false;

		public com.evnorex.common.node.Node2 getThought(){
			return this.thought;
		}

		/**
		 * Joins the toString of each node on the path; used only to break ties between equal sort
		 * keys.
		 */
		private String pathText(){

			if( this.path==null)
				return null;

			String ret=unnamed.x.d("");
			for( int i=0; i<this.path.size(); i++)
				ret+= ((com.evnorex.common.node.Node2)this.path.get( i)).toString() + unnamed.x.d("");
			return ret;
		}

		@Override
        public int compareTo( Object object){

			ThoughtIDWithPath dest= (ThoughtIDWithPath)object;

			// Both keys are lowercased, so ordering ignores case; equal text paths fall back to
			// the node string forms.
			int ret= NaturalOrderString.compareLower( this.sortKey.toLowerCase(), dest.sortKey.toLowerCase());
			if( ret!=0)
				return ret;

			String localPath=this.pathText().toLowerCase();
			String destPath= dest.pathText().toLowerCase();
			return NaturalOrderString.compareLower( localPath, destPath);
		}
	}	
}
