// Stand-in for the host platform's AbstractEditableRetireableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import com.elnovio.pl.system.locale.UserMessage;
import entity.Extractable;
import entity.Group;
import entity.KeyableBean;
import entity.User;
import entity.UserRoleAssignmentDelegate;
import gw.api.importing.graph.Graph;
import gw.api.validation.ValidationResult;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import typekey.UserRole;

public class AbstractEditableRetireableBeanProxy {
  private final Object _owner;

  public AbstractEditableRetireableBeanProxy(Object owner) {
    _owner = owner;
  }

  public void addArrayElement(IArrayPropertyInfo iArrayPropertyInfo, Object o) {
    StandInArrays.add(_owner, iArrayPropertyInfo, o);
  }

  public void addToRoleAssignments(UserRoleAssignmentDelegate element) {
  }


  public boolean autoAssignRole(UserRole role) {
    return false;
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public void checkArchiveEligibility() {
  }

  public void clearTraceDetails() {
  }

  /** A new bean in the bundle with the bean's own values; its arrays start empty. */
  public Object createNewBeanFromData(Bundle bundle, boolean b) {
    return entity.StandInBeanCopy.fromData(_owner, bundle);
  }

  public void excludeFromArchiveBecauseOfFailure(Exception e) {
  }

  public void excludeFromArchiveBecauseOfRules(String message) {
  }


  public Bundle getBundle() {
    return _owner instanceof gw.pl.persistence.core.BundleProvider ? ((gw.pl.persistence.core.BundleProvider) _owner).getBundle() : null;
  }

  /** The names of the fields that the bundle holding the bean changes. */
  public java.util.Set<String> getChangedFields() {
    Bundle bundle = getBundle();
    return bundle instanceof com.elnovio.pl.system.bundle.EntityBundleImpl
        ? ((com.elnovio.pl.system.bundle.EntityBundleImpl) bundle).getChangedFields(_owner) : new java.util.HashSet<>();
  }

  public String getDisplayName() {
    return _owner instanceof gw.pl.persistence.core.Bean ? ((gw.pl.persistence.core.Bean) _owner).getDisplayName() : null;
  }

  public Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return ((gw.pl.persistence.core.Bean) _owner).getFieldValue(iEntityPropertyInfo);
  }

  public Key getID() {
    return _owner == null ? null : ((KeyableBean) _owner).getID();
  }

  public gw.entity.IEntityType getIntrinsicType() {
    return _owner instanceof gw.pl.persistence.core.Bean ? ((gw.pl.persistence.core.Bean) _owner).getIntrinsicType() : null;
  }


  /** The field's value when the bean joined its bundle; for a link, the key of the bean it linked to. */
  public Key getOriginalValue(Object o) {
    Object value = ((KeyableBean) _owner).getOriginalValue((IEntityPropertyInfo) o);
    return value instanceof KeyableBean ? ((KeyableBean) value).getID() : (Key) value;
  }

  protected Object getOwner() {
    return _owner;
  }

  public String getPublicID() {
    return _owner instanceof entity.KeyableBean ? ((entity.KeyableBean) _owner).getPublicID() : null;
  }


  public Extractable getRoot() {
    return null;
  }

  public String getTraceDetails() {
    return null;
  }




  public boolean hasReportedArchiveProblem() {
    return false;
  }

  public boolean hasTraceDetails() {
    return false;
  }

  public void initNew() {
  }

  public boolean isArchived() {
    return false;
  }

  /** Whether the bundle that holds the bean inserts or edits it. */
  public boolean isBeanChanged() {
    gw.pl.persistence.core.Bundle bundle = com.elnovio.pl.system.bundle.BeanStore.bundleOf(_owner);
    return bundle instanceof com.elnovio.pl.system.bundle.EntityBundleImpl
        && (bundle.getInsertedBeans().contains(_owner) || bundle.getUpdatedBeans().contains(_owner));
  }

  public boolean isExclusive(UserRole userRole) {
    return false;
  }

  /** Whether the bundle that holds the bean changes the field (a property or its name). */
  public boolean isFieldChanged(Object o) {
    gw.pl.persistence.core.Bundle bundle = com.elnovio.pl.system.bundle.BeanStore.bundleOf(_owner);
    String field = o instanceof gw.entity.IEntityPropertyInfo ? ((gw.entity.IEntityPropertyInfo) o).getName() : String.valueOf(o);
    return bundle instanceof com.elnovio.pl.system.bundle.EntityBundleImpl
        && ((com.elnovio.pl.system.bundle.EntityBundleImpl) bundle).isFieldChanged(_owner, field);
  }

  public boolean isTemporary() {
    return false;
  }

  public void markArchived() {
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  }

  public void remove() {
  }

  public boolean removeArrayElement(IArrayPropertyInfo iArrayPropertyInfo, Object o) {
    return StandInArrays.remove(_owner, iArrayPropertyInfo, o);
  }

  public void removed() {
  }

  public void runArchiveWithTrace() {
  }

  public void runCommonArchiveEligibilityRules() {
  }

  public void runCommonRequiredArchiveEligibilityChecks() {
  }

  public void setBundle(Bundle b) {
  }

  public void setFieldValue(IEntityPropertyInfo property, Object value) {
    ((KeyableBean) _owner).setFieldValue(property, value);
  }

  public void setFieldValue(IEntityPropertyInfo property, Object value, boolean setFKBean, boolean internalChange) {
    ((entity.KeyableBean) _owner).setFieldValue(property, value);
  }

  public void setPublicID(String s) {
  }

  public void setRoot(KeyableBean root) {
  }

  public void setValidationResult(ValidationResult result) {
  }

  public void skipArchivingThisTime(String message) {
  }

  public void unassignUserRole(User user, UserRole roleSubtype) {
  }

  public void updateInfoOnArchive() {
  }

  public UserMessage[] validateAssignments() {
    return null;
  }
}
