/*
 * Writes imported records into a DbSession with statements from TextFormatter, binding the
 * session's status value into every query. Names are first turned into row ids through
 * queryIntPair, and each main update must change exactly one row. saveThought and saveEntry report
 * failure as false, while attachThought throws ExportException.
 */
package com.evnorex.personal.importer;

import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.cache.links.Relation;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThoughtStore {

	static final Logger logger=LoggerFactory.getLogger(ThoughtStore.class);

	private DbSession grapheneDocument;

	private com.evnorex.common.model.ItemStore model;

	private ThoughtActions relationModel;

	public ThoughtStore( DbSession grapheneDocument){
		this.grapheneDocument=grapheneDocument;
		model=new com.evnorex.common.model.ItemStore( grapheneDocument);
		relationModel=new ThoughtActions( model);
	}

	/**
	 * Updates the row keyed by the id found for resourceLocatorOriginal and then its reverse row
	 * if getCountFor reports one. Returns false when the key is not found or an update does not
	 * change exactly one row.
	 */
	public boolean saveThought
			( String ownerName,
			  String icon,
			  String resourceLocatorOriginal,
			  int kind,
			  int shortcut_key,
			  int flags,
			  String description,
			  String link_context,
			  String link_side,
			  String tags,
			  Date dc,
			  Date dm,
			  Date tc,
			  Date parentOrder_dt,
			  int parentOrder_num,
			  int acl_num1, int parent_num, int acl_num){

		Integer iconId=null;
		Integer descriptionId=null;
		Integer linkContextId=null;
		Integer linkSideId=null;

		if( resourceLocatorOriginal!=null){
			int id;
			// queryIntPair gives -1 for no match; the key is tried with the columnText query
			// first, then with buildSuffixWithUnit.
			if( ( id=grapheneDocument.queryIntPair( TextFormatter.columnText(), grapheneDocument.getStatus(), resourceLocatorOriginal))!=-1)
				iconId= id;
			else if( ( id=grapheneDocument.queryIntPair( TextFormatter.buildSuffixWithUnit(), grapheneDocument.getStatus(), resourceLocatorOriginal))!=-1)
				iconId= id;
			else {
				logger.error(unnamed.x.d(""));
				return false;
			}
		}

		int id;
		// Optional lookups: a null name or no match leaves the id null. ownerName fills
		// linkContextId and icon fills linkSideId, both through suffixUnlessFlag(true).
		if( description!=null && ( id=grapheneDocument.queryIntPair( TextFormatter.columnText(), grapheneDocument.getStatus(), description))!=-1)
			descriptionId= id;

		if( ownerName!=null && ( id=grapheneDocument.queryIntPair( TextFormatter.suffixUnlessFlag( true), grapheneDocument.getStatus(), ownerName))!=-1)
			linkContextId= id;

		if( icon!=null && ( id=grapheneDocument.queryIntPair( TextFormatter.suffixUnlessFlag( true), grapheneDocument.getStatus(), icon))!=-1)
			linkSideId= id;


		Object[] params=null;
		params=new Object[]{
				linkContextId, linkSideId, dc, dm, tc, parentOrder_dt, parentOrder_num, kind, shortcut_key, acl_num, descriptionId, link_context, link_side, tags, acl_num1, parent_num, flags,
				grapheneDocument.getStatus(), iconId
		};
		// Zero or several changed rows return false before deleteEverywhere or the reverse row are
		// touched.
		if( grapheneDocument.update( TextFormatter.footerPc(),	params)!=1)
			return false;

		relationModel.deleteEverywhere( iconId);

		// update the reverse entry as well, if there is one
		Integer idOfOpposite= new com.evnorex.common.model.ItemStore( grapheneDocument).getCountFor( iconId);
		if( idOfOpposite>0){
			// The reverse row swaps the two side ids and takes its kind from Relation.reverseOf.
			// shortcut_key is flipped: 0 becomes 1 and any other value becomes 0.
			params=new Object[]{linkSideId, linkContextId, dc, dm, tc, parentOrder_dt, parentOrder_num, Relation.reverseOf( (byte)kind), shortcut_key==0?1:0, acl_num, descriptionId, link_context, link_side, tags, acl_num1, parent_num, flags, grapheneDocument.getStatus(), idOfOpposite};
			if( grapheneDocument.update( TextFormatter.footerPc(),	params)!=1)
				return false;
			relationModel.deleteEverywhere( idOfOpposite);
		}
		return true;
	}

	/**
	 * Finds the row for parentNameCurrent with getMbText and updates its order, type and date
	 * columns. If the footerDc query gives below 1 for it, writes a parent link through jobText.
	 * Failures throw ExportException with the name, and success always returns true.
	 */
	public boolean attachThought( String parentNameCurrent, String parentNameOfParent, String relativeOrderOfParent, String parentThoughtType, Date parentDocumentCreation_dt, Date parent_dm, Date parentDocumentCreation_dm){

		// update entry
		int myID=grapheneDocument.queryIntPair( TextFormatter.getMbText(), grapheneDocument.getStatus(), parentNameCurrent);
		if( myID<1)
			throw new ExportException(unnamed.x.d("") + parentNameCurrent);

		// The dates go in as parent_dm, parentDocumentCreation_dt, parentDocumentCreation_dm, not
		// in parameter order; keep this order in step with the getAssignOp statement.
		if( grapheneDocument.update( TextFormatter.getAssignOp(), relativeOrderOfParent, parentThoughtType, parent_dm, parentDocumentCreation_dt, parentDocumentCreation_dm, grapheneDocument.getStatus(), myID)!=1)
			throw new ExportException(unnamed.x.d("") + parentNameCurrent);

		// nothing registered yet for this entry
		if( grapheneDocument.queryIntPair( TextFormatter.footerDc(), grapheneDocument.getStatus(), myID)<1){

			// check existence of parent in current database
			int parentID=grapheneDocument.queryIntPair( TextFormatter.suffixUnlessFlag( true), grapheneDocument.getStatus(), parentNameOfParent);
			// The leading 0 or 1 records which lookup found the parent: 0 for
			// suffixUnlessFlag(true), 1 for the columnText fallback. The row count of this update
			// is not checked.
			if( parentID>0)
				grapheneDocument.update( TextFormatter.jobText(), 0, parentID, myID, grapheneDocument.getStatus());
			else {
				parentID=grapheneDocument.queryIntPair( TextFormatter.columnText(), grapheneDocument.getStatus(), parentNameOfParent);
				if( parentID>0)
					grapheneDocument.update( TextFormatter.jobText(), 1, parentID, myID, grapheneDocument.getStatus());
				else
					throw new ExportException(unnamed.x.d("") + parentNameOfParent);
			}
		}
		return true;
	}

	public boolean saveEntry( String department, String name, String note, Integer nr1, Integer nr2, Integer nr3, Date datetime1, Date datetime2, Date datetime3, Date datetime4, Date datetime5, Date datetime6, Date datetime7){
		// department is bound last, after the status value.
		Object[]params={name, note, nr1, nr2, nr3, datetime1, datetime2, datetime3, datetime4, datetime5, datetime6, datetime7, grapheneDocument.getStatus(), department};

		if( grapheneDocument.update( TextFormatter.openText(), params)!=1)
			return false;
		return true;
	}

}
