/*
 * Defines a FileUploadTask that always runs in FileUploadTask.MODE_DELETE. Its title is looked up
 * from LocalizedStrings once, when the class loads, so every instance shares the same title.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

final class ConfiguredTask extends FileUploadTask
{
    private static final String title;
    
    public ConfiguredTask(final Node2 node, final Integer n, final DbSession dbSession) {
        // The title and the delete mode are fixed here, so callers only supply the node, the
        // number and the session.
        super(ConfiguredTask.title, node, n, FileUploadTask.MODE_DELETE, dbSession);
    }
    
    static {
        title = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }
}
