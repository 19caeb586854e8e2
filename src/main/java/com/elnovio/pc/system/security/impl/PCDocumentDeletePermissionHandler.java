/*
 * Supplies the delete rule for documents: the inherited entry point picks which document to judge,
 * and this class asks the security manager which system permission deleting it requires.
 */
package com.elnovio.pc.system.security.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.security.impl.WrapperPermissionHandler;

import entity.Document;

import typekey.SystemPermissionType;

public class PCDocumentDeletePermissionHandler extends AbstractPCDocumentPermissionHandler {
    public PCDocumentDeletePermissionHandler() {
        super(SystemPermissionType.TC_DOCDELETE.get(), "Permission to delete a document.");
    }

    @Override
    protected SystemPermissionType getSystemPermission(Document document) {
        // The document may be a transient copy that carries only its pre-change security type, so
        // other fields may be unset here.
        return PLDependencies.getGWSecurityManager().getRequiredPermissionToDeleteDocument(document);
    }

    public static class Wrap extends WrapperPermissionHandler {
        public Wrap() {
            super(new PCDocumentDeletePermissionHandler(), SystemPermissionType.TC_DOCMODIFYALL);
        }
    }
}
