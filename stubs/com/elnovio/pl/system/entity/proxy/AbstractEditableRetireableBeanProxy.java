// Stand-in for the host platform's AbstractEditableRetireableBeanProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import com.elnovio.pl.system.locale.UserMessage;
import entity.AccountUserRoleAssignment;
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
  public void addArrayElement(IArrayPropertyInfo iArrayPropertyInfo, Object o) {
  }

  public void addToRoleAssignments(UserRoleAssignmentDelegate element) {
  }

  public AccountUserRoleAssignment assignUserRole(User user, Group group, UserRole role) {
    return null;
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

  public Object createNewBeanFromData(Bundle bundle, boolean b) {
    return null;
  }

  public void excludeFromArchiveBecauseOfFailure(Exception e) {
  }

  public void excludeFromArchiveBecauseOfRules(String message) {
  }

  public AccountUserRoleAssignment[] getActiveUserRoleAssignments(UserRole userRole) {
    return null;
  }

  public Bundle getBundle() {
    return null;
  }

  public Object getChangedFields() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public Object getID() {
    return null;
  }

  public Object getIntrinsicType() {
    return null;
  }

  public AccountUserRoleAssignment getOrCreateUserRoleAssignmentByRole(UserRole role) {
    return null;
  }

  public Key getOriginalValue(Object o) {
    return null;
  }

  protected Object getOwner() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public AccountUserRoleAssignment[] getRoleAssignments() {
    return null;
  }

  public Extractable getRoot() {
    return null;
  }

  public String getTraceDetails() {
    return null;
  }

  public AccountUserRoleAssignment getUserRoleAssignment(User user, UserRole userRole) {
    return null;
  }

  public AccountUserRoleAssignment getUserRoleAssignmentByRole(UserRole role) {
    return null;
  }

  public AccountUserRoleAssignment[] getUserRoleAssignmentsByRole(UserRole role) {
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

  public boolean isBeanChanged() {
    return false;
  }

  public boolean isExclusive(UserRole userRole) {
    return false;
  }

  public boolean isFieldChanged(Object o) {
    return false;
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
    return false;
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

  public void setFieldValue(IEntityPropertyInfo property, Object value, boolean setFKBean, boolean internalChange) {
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
