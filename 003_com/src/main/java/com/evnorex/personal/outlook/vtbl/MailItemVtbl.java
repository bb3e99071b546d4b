/*
 * Maps the mail item interface onto Java handlers. These cover property getters and setters for
 * text, dates, flags and enumerations, and accessors for related objects such as application,
 * session, attachments and user properties. They also cover actions like close, copy, delete,
 * display, move, printOut, save and saveAs. Each getter declares a single Pointer parameter at
 * index 0 through which its value goes back, and each setter takes the bare value and has no
 * output index. Every entry reports its status as an HResult, and the array order in the
 * constructor is the slot order native callers index into.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.OutlookFolder2;
import com.evnorex.personal.outlook.OutlookFolderItems;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.UserPropertyCollection;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.NavigationModules;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.MarkForDownload;

/**
 * 
 * Implements MailItem V-Table functions.
 * 
 */
public class MailItemVtbl extends IDispatchVTBL
{
	
	
    /**
     * Receives the COM class meta info and forwards it to the base table. The whole entry list is
     * registered here, so a new instance is complete once construction returns.
     */
    public MailItemVtbl(CoClassMetaInfo coClassMetaInfo) { 
        // Java requires this call before anything else. The entries added next are built on a base
        // table that already holds this meta info.
        super(coClassMetaInfo); 

        // A getter/setter pair such as getBody and setBody shares one native type: the getter
        // wraps it in a Pointer with index 0, and the setter passes it by value. move is the only
        // entry whose output sits at index 1, after its folder argument. delete, printOut, save
        // and showCategoriesDialog take no arguments, while close, display and saveAs take inputs
        // only. Read-only values like getEntryID, getSize and getCreationTime have no setter.
        // Inserting, removing or reordering any entry shifts every later slot, so changes must
        // keep the interface's order.
        addMembers
                        (
                        new VirtualMethodCallback[] {
                        		new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
                        		new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
                        		new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
                        		new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
                        		new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[] {new Pointer(new OfficeCollection())}, 0),
                        		new VirtualMethodCallback(this, "getAttachments", new HResult(), new Parameter[] {new Pointer(new AttachmentCollection())}, 0),

                                new VirtualMethodCallback(this, "getBillingInformation", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setBillingInformation", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getBody", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setBody", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getCategories", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setCategories", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getCompanies", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setCompanies", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getConversationIndex", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "getConversationTopic", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "getCreationTime", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Date()),
                                }, 0),

                                new VirtualMethodCallback(this, "getEntryID", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),
                                
                                new VirtualMethodCallback(this, "getFormDescription", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new OutlookFolder2()),
                                }, 0),

                                new VirtualMethodCallback(this, "getGetInspector", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new WindowDispatch()),
                                }, 0),


                                new VirtualMethodCallback(this, "getImportance", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Importance()),
                                }, 0),

                                new VirtualMethodCallback(this, "setImportance", new HResult(), 
                                                new Parameter[] {
                 			new Importance(),
                                }),

                                new VirtualMethodCallback(this, "getLastModificationTime", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Date()),
                                }, 0),

                                new VirtualMethodCallback(this, "getMAPIOBJECT", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new IUnknownImpl()),
                                }, 0),

                                new VirtualMethodCallback(this, "getMessageClass", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setMessageClass", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getMileage", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setMileage", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getNoAging", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new VariantBool()),
                                }, 0),

                                new VirtualMethodCallback(this, "setNoAging", new HResult(), 
                                                new Parameter[] {
               						new VariantBool(),
                                }),

                                new VirtualMethodCallback(this, "getOutlookInternalVersion", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Int32()),
                                }, 0),

                                new VirtualMethodCallback(this, "getOutlookVersion", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "getSaved", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new VariantBool()),
                                }, 0),

                                new VirtualMethodCallback(this, "getSensitivity", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Sensitivity()),
                                }, 0),

                                new VirtualMethodCallback(this, "setSensitivity", new HResult(), 
                                                new Parameter[] {
               						new Sensitivity(),
                                }),

                                new VirtualMethodCallback(this, "getSize", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Int32()),
                                }, 0),

                                new VirtualMethodCallback(this, "getSubject", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "setSubject", new HResult(), 
                                                new Parameter[] {
               						new BStr(),
                                }),

                                new VirtualMethodCallback(this, "getUnRead", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new VariantBool()),
                                }, 0),

                                new VirtualMethodCallback(this, "setUnRead", new HResult(), 
                                                new Parameter[] {
               						new VariantBool(),
                                }),

                                new VirtualMethodCallback(this, "getUserProperties", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new UserPropertyCollection()),
                                }, 0),

                                new VirtualMethodCallback(this, "close", new HResult(),
                                		new Parameter[] {
                                						new SaveMode(),
                                		}),

                                new VirtualMethodCallback(this, "copy", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new IDispatchImpl()),
                                }, 0),

                                new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),

                                new VirtualMethodCallback(this, "display", new HResult(),
                                		new Parameter[] {
                                						new Variant(),
                                		}),

                                new VirtualMethodCallback(this, "move", new HResult(), 
                                		new Parameter[] {
                                				new OutlookFolder(),
                                				new Pointer(new IDispatchImpl())
                                		}, 1),

                                new VirtualMethodCallback(this, "printOut", new HResult(), new Parameter[0]),

                                new VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]),

                                new VirtualMethodCallback(this, "saveAs", new HResult(),
                                		new Parameter[] {
                                				new BStr(),
                                				new Variant(),
                                		}),
                                 
                        		new VirtualMethodCallback(this, "getHasAttachment", new HResult(), 
                        				new Parameter[] {

                                                        new Pointer(new VariantBool()),
                                }, 0),

                                new VirtualMethodCallback(this, "getRemoteMessageClass", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new BStr()),
                                }, 0),

                                new VirtualMethodCallback(this, "getTransferSize", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Int32()),
                                }, 0),
                                
                                new VirtualMethodCallback(this, "getTransferTime", new HResult(), 
                                                new Parameter[] {
                                                        new Pointer(new Int32()),
                               }, 0),

                               new VirtualMethodCallback(this, "getLinks", new HResult(), 
                            	                          new Parameter[] {
                            	                                   new Pointer(new OutlookFolderItems()),
                            	                          }, 0),

                            	                          new VirtualMethodCallback(this, "getDownloadState", new HResult(), 
                            	                                          new Parameter[] {
                            	                                                        new Pointer(new DownloadState()),
                            	                                          }, 0),
                            	                          
                            	                          new VirtualMethodCallback(this, "showCategoriesDialog", new HResult(), new Parameter[0]),
                            	                          
                            	                          new VirtualMethodCallback(this, "getItemProperties", new HResult(),
                                                                new Parameter[]{
                            	                                       new Pointer(new NavigationModules()),  
                            	                          }, 0),
                            	                          
                            	                          new VirtualMethodCallback(this, "getMarkForDownload", new HResult(),
                            	                        		  new Parameter[]{
                            	                      	                new Pointer(new MarkForDownload()),
                            	                          }, 0),
                            	                          
                            	                          new VirtualMethodCallback(this, "setMarkForDownload", new HResult(),
                            	                        		  new Parameter[]{
                            	                   	                new MarkForDownload(),
                            	                          }),

								new VirtualMethodCallback(this, "getIsConflict", new HResult(), 
										new Parameter[] {
                                                        new Pointer(new VariantBool()),
                                },0),
    
                                new VirtualMethodCallback(this, "getAutoResolvedWinner", new HResult(), 
                                		new Parameter[] {
                                                        new Pointer(new VariantBool()),
                                },0),
    
                                new VirtualMethodCallback(this, "getConflicts", new HResult(), 
                                		new Parameter[] {
                                                        new Pointer(new Borders()),
                                }, 0),
                               
                               new VirtualMethodCallback(this, "getPropertyAccessor", new HResult(), 
                            		   new Parameter[] {
                            		   				new Pointer(new PropertyAccessorDispatch()),
                            		   }, 0)
                        });        
    }
}
