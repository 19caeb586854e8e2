/*
 * Checks PCDocumentEditPermissionHandler.hasPermission for two users and one final document, all
 * built before each test. The editor holds TC_DOCEDIT and the clerk holds no permission. The
 * second test turns on FinalDocumentsNotEditable, and the after-each step resets it to null so
 * later tests start without it.
 */
package com.elnovio.pc.system.security.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.security.PCSecurityManagerImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Document;
import entity.User;

import gw.api.system.PLConfigParameters;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import typekey.DocumentStatusType;
import typekey.SystemPermissionType;

class PCDocumentEditPermissionHandlerTest {
  private User _editor;
  private User _clerk;
  private Document _final;

  @BeforeEach
  void usersAndAFinalDocument() {
    PCSecurityManagerImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // userWith, from the submission tests, gives a user holding the given system permission.
    _editor = SubmissionImplTest.userWith(bundle, SystemPermissionType.TC_DOCEDIT);
    _clerk = bundle.add(new User(bundle));
    _final = new Document(bundle);
    _final.setFieldValue("Status", DocumentStatusType.TC_FINAL);
    bundle.commit();
  }

  @AfterEach
  void finalDocumentsEditableAgain() {
    PLConfigParameters.FinalDocumentsNotEditable.setValue(null);
  }

  @Test
  void onlyAUserWhoseRoleGrantsDocEditMayEditADocument() {
    PCDocumentEditPermissionHandler handler = new PCDocumentEditPermissionHandler();
    // The cast to Object selects the hasPermission overload that takes an Object.
    assertTrue(handler.hasPermission(_editor, (Object) _final));
    // The clerk lacks the permission, so the same final document is refused.
    assertFalse(handler.hasPermission(_clerk, (Object) _final));
  }

  @Test
  void aDocumentLoadedAsFinalStaysRefusedWhenItsStatusIsChangedInMemory() {
    // With this setting on, a final document is refused even to the editor.
    PLConfigParameters.FinalDocumentsNotEditable.setValue(true);
    // Adding the document to a new bundle before clearing Status makes the null an in-memory
    // change; the handler must still refuse it as final.
    new EntityBundleImpl().add(_final);
    _final.setFieldValue("Status", null);
    assertFalse(new PCDocumentEditPermissionHandler().hasPermission(_editor, (Object) _final));
  }
}
