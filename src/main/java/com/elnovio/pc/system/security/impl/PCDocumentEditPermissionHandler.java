/*
 * Supplies the edit rule for documents: the inherited entry point picks which document to judge,
 * and this class asks the security manager which system permission editing it requires.
 */
package com.elnovio.pc.system.security.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.security.impl.WrapperPermissionHandler;

import entity.Document;

import typekey.SystemPermissionType;

public class PCDocumentEditPermissionHandler extends AbstractPCDocumentPermissionHandler {
    public PCDocumentEditPermissionHandler() {
        super(SystemPermissionType.TC_DOCEDIT.get(), "Permission to edit a document.");
    }

    @Override
    protected SystemPermissionType getSystemPermission(Document document) {
        return PLDependencies.getGWSecurityManager().getRequiredPermissionToEditDocument(document);
    }

    public static class Wrap extends WrapperPermissionHandler {
        public Wrap() {
            // Wraps a fresh edit handler together with TC_DOCMODIFYALL, in the same way as the
            // delete handler's Wrap.
            super(new PCDocumentEditPermissionHandler(), SystemPermissionType.TC_DOCMODIFYALL);
        }
    }
}
