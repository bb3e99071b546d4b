package com.evnorex.d.a.date;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.ole.automation.ShellProperties;
import com.evnorex.ole.automation.ItemInfoCoClass;
import com.evnorex.ole.automation.NamedAccessor;
import com.evnorex.ole.automation.CollectionInterface;
import com.evnorex.ole.automation.CollectionClass;
import com.evnorex.ole.automation.ShapeInfo;
import com.evnorex.integration.ole.date.automation.ApplicationObjectDispatch;
import com.evnorex.ole.automation.ColumnCoClass;
import com.evnorex.ole.automation.DocumentClass2;
import com.evnorex.integration.ole.date.automation.CalendarDispatch;
import com.evnorex.ole.automation.ItemInfoDispatch;
import com.evnorex.integration.ole.date.automation.CalendarCoClass;
import com.evnorex.ole.automation.DocumentCoClass5;
import com.evnorex.ole.automation.ContainerDispatch2;
import com.evnorex.ole.automation.ShapeClass;
import com.evnorex.ole.automation.FontClass;
import com.evnorex.ole.wrappers.impl.ContactItem;
import com.evnorex.ole.wrappers.impl.NoteItem;
import com.evnorex.ole.wrappers.impl.AppointmentItem;
import com.evnorex.ole.wrappers.impl.PropertyAccessor;
import com.evnorex.ole.wrappers.impl.ApplicationObject;
import com.evnorex.ole.wrappers.impl.MailItem;
import com.evnorex.integration.ole.date.wrappers.impl.ComObjectItem;
import com.evnorex.ole.wrappers.impl.TaskItem;
import com.evnorex.ole.wrappers.impl.DocumentObject4;
import com.evnorex.ole.wrappers.impl.CalendarItem;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.CoClassThree;
import com.evnorex.ole.wrappers.ComInterfaceSix;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.Selection6;
import unnamed.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Reads the currently selected items over COM automation and either saves them
 * to files or describes them as text.
 */
public final class OutlookExporter {
    private boolean connected = false;
    public String userName = null;
    public String defaultName = null;
    
    public static final String configKey = StringDecryptor.decryptXorString("");
    private static final String lookupKey = StringDecryptor.decryptXorString("");
    public static final String ownerKey = StringDecryptor.decryptXorString("");

    // External interface

    public String[] exportItems(boolean exportToFiles, TransferAttributes attributes) {
        String srcPath = System.getProperty(StringDecryptor.decryptXorString("")) + File.separator;
        List fileNames = new ArrayList();
        List files = new ArrayList();
        OleFunctions.oleInitialize();
        connect();
        Vector v = new Vector();
        ComInterfaceSix selection = application.getAssistant().getSelection();
        int count = (int)selection.getCount().getValue();
        for (int index = 1; index <= count; ++index) {
        	IDispatch item = selection.getItem(new Variant(index));
        	String id = null;
        	String name = null;
        	String dt = StringDecryptor.decryptXorString("");
            // Each item type is tried in turn; a wrapper that does not fit the item throws
            try {
            	MailItem mi = new MailItem(item);
                ShapeInfo gec = FontClass.createInstance(ClsCtx.INPROC_SERVER);
                gec.attach(mi);
                id = mi.getId().getValue();
                name = mi.getName().getValue();
                if (exportToFiles) {
                	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                	fileName = uniqueFilePath(fileName);
                	gec.saveAs(new BStr(fileName), new Variant()); 
                	fileNames.add(name);
                	files.add(new File(fileName));
                }

                StringBuffer buffer = new StringBuffer();
                buffer.append(StringDecryptor.decryptXorString("") + userName + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString(""));
                buffer.append(StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString(""));
                buffer.append(StringDecryptor.decryptXorString("") + DateFormatter.formatDateWithTime(mi.getDate().toDate(), false) + StringDecryptor.decryptXorString(""));
                appendValue(buffer, gec.getVersion());
                appendValue(buffer, gec.getSource());
                String caption = null;
                if (gec.getTitle4() != null) {
                	caption = gec.getTitle4().getValue();
                }
                if (caption != null) {
                	String lowerCaption = caption.toLowerCase();
                	// Cut the caption down to the part between the markers, searched case-insensitively
                	if (lowerCaption.indexOf(StringDecryptor.decryptXorString("")) >= 0 && lowerCaption.indexOf(StringDecryptor.decryptXorString("")) >= 0) {
                		caption = caption.substring(lowerCaption.indexOf(StringDecryptor.decryptXorString("")) + 5);
                		lowerCaption = lowerCaption.substring(lowerCaption.indexOf(StringDecryptor.decryptXorString("")) + 5);
                		caption = caption.substring(lowerCaption.indexOf(StringDecryptor.decryptXorString("")) + 1);
                		lowerCaption = lowerCaption.substring(lowerCaption.indexOf(StringDecryptor.decryptXorString("")) + 1);
                		caption = caption.substring(0, lowerCaption.indexOf(StringDecryptor.decryptXorString("")));
                	}
                	buffer.append(caption);
                }
                buffer.append(StringDecryptor.decryptXorString(""));
                dt = buffer.toString();
            } catch (Exception exx1) {
            	try {
            		ApplicationObject ai = new ApplicationObject(item);
                    ApplicationObjectDispatch cai = DocumentCoClass5.createRunning(ClsCtx.INPROC_SERVER);
                    cai.attach(ai);
                    id = ai.getId().getValue();
                    
                    String firstName = ai.getFirstName().getValue();
                    String middleName = ai.getMiddleName().getValue();
                    String lastName = ai.getLastName().getValue();
                    if (firstName == null) firstName = StringDecryptor.decryptXorString("");
                    if (middleName == null) middleName = StringDecryptor.decryptXorString("");
                    if (lastName == null) lastName = StringDecryptor.decryptXorString("");
                    if (middleName.length() > 0) name = (firstName + StringDecryptor.decryptXorString("") + middleName + StringDecryptor.decryptXorString("") + lastName);
                    else name = firstName + StringDecryptor.decryptXorString("") + lastName;
                    
                    name = name.trim();
                    if (name.length() == 0 && ai.getDisplayName().getValue() != null) name = ai.getDisplayName().getValue().trim(); 
                    if (name.length() == 0) name = defaultName;
                    
                    if (exportToFiles) {
                    	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                    	fileName = uniqueFilePath(fileName);
                    	cai.saveAs(new BStr(fileName), new Variant()); 
                    	fileNames.add(name);
                    	files.add(new File(fileName));
                    }
                    else {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(StringDecryptor.decryptXorString("") + userName + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString(""));
                        buffer.append(StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString(""));
                        appendValue(buffer, ai.getDisplayName());
                        appendValue(buffer, ai.getCompanyName());
                        appendValue(buffer, ai.getJobTitle());
                        appendValue(buffer, cai.getDepartment());
                        appendValue(buffer, cai.getOfficeLocation());
                        appendValue(buffer, cai.getWebPage());
                        appendValue(buffer, cai.getBusinessFax());
                        appendValue(buffer, ai.getEmailAddress());
                        appendValue(buffer, ai.getBusinessPhone());
                        appendValue(buffer, ai.getHomePhone());
                        appendValue(buffer, ai.getMobilePhone());
                        appendValue(buffer, ai.getBusinessAddress());
                        appendValue(buffer, ai.getHomeAddress());
                        appendValue(buffer, cai.getNotes());
                        buffer.append(StringDecryptor.decryptXorString(""));
                        dt = buffer.toString();
                    }
            	} 
            	catch(Exception exx2) {
            		try {
            			DocumentObject4 di = new DocumentObject4(item);
                        ContainerDispatch2 cdi = ShapeClass.createInstance(ClsCtx.INPROC_SERVER);
                        cdi.attach(di);
                        id = di.getId().getValue();
                        name = di.getName().getValue();
                        if (exportToFiles) {
                        	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                        	fileName = uniqueFilePath(fileName);
                        	cdi.saveAs(new BStr(fileName), new Variant()); 
                        	fileNames.add(name);
                        	files.add(new File(fileName));
                        }
            		} catch (Exception exx3) { 
            			try {
                    		AppointmentItem ai = new AppointmentItem(item);
                    		id = ai.getId().getValue();
                            name = ai.getName().getValue();
                            if (exportToFiles) {
                            	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                            	fileName = uniqueFilePath(fileName);
                            	ai.saveAs(new BStr(fileName), new Variant()); 
                            	fileNames.add(name);
                            	files.add(new File(fileName));
                            }
                		} catch (Exception exx4) {
                			try {
                        		ContactItem ai = new ContactItem(item);
                                CollectionInterface cai = CollectionClass.createInstance(ClsCtx.INPROC_SERVER);
                                cai.attach(ai);
                                id = ai.getId().getValue();
                                name = ai.getName().getValue();
                                if (exportToFiles) {
                                	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                                	fileName = uniqueFilePath(fileName);
                                	cai.saveAs(new BStr(fileName), new Variant()); 
                                	fileNames.add(name);
                                	files.add(new File(fileName));
                                }
                    		} catch (Exception exx5) {
                    			try {
            	            		ComObjectItem ai = new ComObjectItem(item);
            	                    NamedAccessor cai = ColumnCoClass.create(ClsCtx.INPROC_SERVER);
            	                    cai.attach(ai);
            	                    id = ai.getId().getValue();
            	                    name = ai.getName().getValue();
            	                    if (exportToFiles) {
            	                    	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
            	                    	fileName = uniqueFilePath(fileName);
            	                    	cai.saveAs(new BStr(fileName), new Variant()); 
            	                    	fileNames.add(name);
            	                    	files.add(new File(fileName));
            	                    }
                        		} catch (Exception exx6) {
                        			try {
                                		TaskItem ti = new TaskItem(item);
                                		id = ti.getId().getValue();
                                        name = ti.getName().getValue();
                                        if (exportToFiles) {
	                                        String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
	                                    	fileName = uniqueFilePath(fileName);
	                                    	ti.saveAs(new BStr(fileName), new Variant());
	                                    	fileNames.add(name);
	                                    	files.add(new File(fileName));
                                        }
                                        else {
	                        					StringBuffer buffer = new StringBuffer();
	        			                        buffer.append(StringDecryptor.decryptXorString("") + userName + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString(""));
	        			                        buffer.append(StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString(""));
	        			                        appendValue(buffer, ti.getBody());
	                        					buffer.append(StringDecryptor.decryptXorString(""));
	                        					dt = buffer.toString();
                                        }
                            		} catch (Exception exx7) {
                            			try {
                            				CalendarItem ci = new CalendarItem(item);
                            				CalendarDispatch cci = CalendarCoClass.createInstance(ClsCtx.INPROC_SERVER);
                            				cci.attach(ci);
                            				id = ci.getId().getValue();
                            				name = ci.getName().getValue();
                                            if (exportToFiles) {
                                            	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                                            	fileName = uniqueFilePath(fileName);
                                            	cci.saveAs(new BStr(fileName), new Variant());
                                            	fileNames.add(name);
                                            	files.add(new File(fileName));
                                            }
                                		} catch (Exception exx8) {
                                			try {
                                				com.evnorex.ole.wrappers.impl.RecipientItem ri = new com.evnorex.ole.wrappers.impl.RecipientItem(item);
                                				ItemInfoDispatch rii = ItemInfoCoClass.createInstance(ClsCtx.INPROC_SERVER);
                                				rii.attach(ri);
                                				id = ri.getId().getValue();
                                				name = ri.getName().getValue();
                                                if (exportToFiles) {
                                                	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                                                	fileName = uniqueFilePath(fileName);
                                                	rii.saveAs(new BStr(fileName), new Variant());
                                                	fileNames.add(name);
                                                	files.add(new File(fileName));
                                                }
                                    		} catch (Exception exx9) {
                                    			try {
                                    				NoteItem ni = new NoteItem(item);
                                    				ShellProperties cni = DocumentClass2.createInstance(ClsCtx.INPROC_SERVER);
                                    				cni.attach(ni);
                                    				id = ni.getId().getValue();
                                    				name = ni.getName().getValue();
                                                    if (exportToFiles) {
                                                    	String fileName = srcPath + name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
                                                    	fileName = uniqueFilePath(fileName);
                                                    	cni.saveAs(new BStr(fileName), new Variant());
                                                    	fileNames.add(name);
                                                    	files.add(new File(fileName));
                                                    }
                                    			} catch (Exception exx10) {
                                    				System.out.println(StringDecryptor.decryptXorString(""));
                                    			}
                            				}
                            			}
                        			}
                    			}
                			}
            			}
            		}
            	}
            }
            if (id != null) {
            	String entry = id + StringDecryptor.decryptXorString("") + name;
            	v.add(entry);
            	v.add(dt);
            }
        }
        release();
        OleFunctions.oleUninitialize();
        if (exportToFiles) {
        	attributes.setFileNames(fileNames);
        	attributes.setFiles(files);
        }
        return (String[])v.toArray(new String[0]);
    }

    public void release() {
    	session.logoff();
    }

    public OutlookExporter(String userName, String defaultName, String a, String b) {
    	this.userName = userName;
    	this.defaultName = defaultName;
    	DateFormatter.todayLabel = a;
    	DateFormatter.yesterdayLabel = b;
    }

    private void appendValue(StringBuffer buffer, BStr str) {
    	if (str == null) return;
    	String value = null;
    	if ((value = str.getValue()) == null || value.trim().length() == 0) return;
    	buffer.append(StringDecryptor.decryptXorString("") + value + StringDecryptor.decryptXorString(""));
    }

    private OutlookExporter() {
        
    }
    
    public static void main(String[] args) {
    	OutlookExporter ge = new OutlookExporter();
    	ge.findAndSaveItem(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    }
    
    public static String uniqueFilePath(String filePath) {
    	int cnt = 1;
    	File f = new File(filePath);
    	while (f.exists()) {
    		filePath += StringDecryptor.decryptXorString("");
    		f = new File(filePath);
    	} 
    	return filePath;
    }
    
    private boolean saveMatchingItem(String folderPath, String fileName, IDispatch id) {
    	try {
        	MailItem mi = new MailItem(id);
        	Selection3 as = mi.getAttachments();
        	int count = (int)as.getCount().getValue();
        	for (int i=0; i < count; ++i) {
        		id = as.getItem(new Variant(i + 1));
        		PropertyAccessor pi = new PropertyAccessor(id);
        		if (pi.getFileName().getValue().equals(fileName)) {
                	pi.saveAsFile(new BStr(folderPath + fileName));
                	return true;
        		}
        	}
        	return false;
    	} catch (Exception exx) {
    		exx.printStackTrace();
    	}
    	return false;
    }

    private ApplicationDispatchFull application;
    private Document6 session;

    public void connect() throws ComException {
        application = CoClassThree.createInstance(ClsCtx.LOCAL_SERVER);
        session = application.getWindowByName(new BStr(StringDecryptor.decryptXorString("")));
        session.logon(new Variant(StringDecryptor.decryptXorString("")), new Variant(StringDecryptor.decryptXorString("")), new Variant(false), new Variant(false));
    }
    
    public boolean findAndSaveItem(String folderPath, String fileName) {
        boolean dialogFound = false;

        OleFunctions.oleInitialize();
        connect();
        Vector v = new Vector();
        ComInterfaceSix selection = application.getAssistant().getSelection();
        int count = (int)selection.getCount().getValue();
        for (int index = 1; index <= count; ++index) {
        	IDispatch id = selection.getItem(new Variant(index));
        	dialogFound = dialogFound | saveMatchingItem(folderPath, fileName, id);
        }
        if (!dialogFound) {
        	Selection6 dialogsSlice = application.getDialogs();
        	if (!dialogsSlice.isNull()) {
	    		IDispatch dialog = dialogsSlice.getItem();
	    		dialogFound = saveMatchingItem(folderPath, fileName, dialog);
        	}
        }
        release();
        OleFunctions.oleUninitialize();
        return dialogFound;
    }

}
