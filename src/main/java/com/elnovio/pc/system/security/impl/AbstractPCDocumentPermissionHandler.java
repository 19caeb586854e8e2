package com.elnovio.pc.system.security.impl;

import com.google.common.base.Objects;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.security.ConfigurablePermissionHandler;
import com.elnovio.pl.system.security.impl.AbstractDocumentPermissionHandler;

import entity.Document;
import entity.User;

import gw.api.system.PLConfigParameters;
import gw.pl.persistence.core.Bundle;

import typekey.DocumentSecurityType;
import typekey.DocumentStatusType;
import typekey.SystemPermissionType;

public abstract class AbstractPCDocumentPermissionHandler extends AbstractDocumentPermissionHandler implements ConfigurablePermissionHandler {

  protected AbstractPCDocumentPermissionHandler(SystemPermissionType permission, String description) {
    super(permission, description);
  }

  /**
   * The permission is resolved against the security type the document was loaded with, so a
   * pending change of type is checked against the type being left.
   */
  public SystemPermissionType getSystemPermission(Object o) {
    Document document = (Document) o;
    // Objects.equal is null-safe, so an unset type matched against an unset original value counts
    // as no transition.
    Boolean securityTransition = !Objects.equal(document.getOriginalValue(Document.SECURITYTYPE_PROP.get()), document.getSecurityType());
    if (securityTransition) {
      //if a transition from one security type to another is detected, use held values to complete permission check
      //(existing hasPermission API passes entity to permission handler, thus eliminating any place to store additional info)
      //a transient bundle is used to ensure there is no accidental modification of entity as a result of above query/caching
      Document original = document;
      Bundle transientBundle = new EntityBundleImpl();
      document = new Document(transientBundle);
      document.setSecurityType((DocumentSecurityType) original.getOriginalValue(Document.SECURITYTYPE_PROP.get()));
    }
    return getSystemPermission(document);
  }

  protected abstract SystemPermissionType getSystemPermission(Document document);

  @Override
  public boolean hasPermission(User user, Object object) {
    Document document = (Document) object;
    // A document loaded as final is refused for every user while the parameter is on; changing its
    // status in memory does not lift that.
    if ((Boolean) PLConfigParameters.FinalDocumentsNotEditable.getValue()) {
      if (DocumentStatusType.TC_FINAL.equals(document.getOriginalValue(Document.STATUS_PROP.get()))) {
        return false;
      }
    }

    return super.hasPermission(user, document);
  }
}
