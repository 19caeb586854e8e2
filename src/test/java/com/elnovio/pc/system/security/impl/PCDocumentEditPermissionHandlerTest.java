package com.elnovio.pc.system.security.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.security.PCSecurityManagerImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Document;
import entity.Role;
import entity.RolePrivilege;
import entity.User;
import entity.UserRole;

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
    Role role = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", role);
    privilege.setFieldValue("Permission", SystemPermissionType.TC_DOCEDIT);
    _editor = bundle.add(new User(bundle));
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", _editor);
    held.setFieldValue("Role", role);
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
    assertTrue(handler.hasPermission(_editor, (Object) _final));
    assertFalse(handler.hasPermission(_clerk, (Object) _final));
  }

  @Test
  void aDocumentLoadedAsFinalStaysRefusedWhenItsStatusIsChangedInMemory() {
    PLConfigParameters.FinalDocumentsNotEditable.setValue(true);
    new EntityBundleImpl().add(_final);
    _final.setFieldValue("Status", null);
    assertFalse(new PCDocumentEditPermissionHandler().hasPermission(_editor, (Object) _final));
  }
}
