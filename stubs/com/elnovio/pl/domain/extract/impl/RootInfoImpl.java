// Stand-in for the host platform's RootInfoImpl: only the members this code base calls.
package com.elnovio.pl.domain.extract.impl;

import entity.KeyableBean;
import entity.PolicyPeriod;
import gw.api.importing.graph.Graph;
import gw.pl.persistence.core.BundleProvider;
import typekey.ArchiveFinalStatus;

public class RootInfoImpl {
  private final Object _owner;

  public RootInfoImpl(Object o) {
    _owner = o;
  }

  public static PolicyPeriod restore(PolicyPeriod policyPeriod) {
    return com.elnovio.pl.domain.archiving.ArchiveStore.restore(policyPeriod);
  }

  public static void restoreFinally(PolicyPeriod policyPeriod, ArchiveFinalStatus archiveFinalStatus, Throwable throwable) {
  }

  /**
   * In this stub a root can be restored exactly when the archive store reports it archived.
   */
  public boolean canRestore() {
    return isArchived();
  }

  public void checkArchiveEligibility() {
  }

  public void clearTraceDetails() {
  }

  public void excludeFromArchiveBecauseOfFailure(Exception exception) {
  }

  public void excludeFromArchiveBecauseOfRules(String s) {
  }

  /**
   * This stub reports every version number as 0.
   */
  public int getApplicationMajorVersion() {
    return 0;
  }

  public int getApplicationMinorVersion() {
    return 0;
  }

  public int getExtensionsVersion() {
    return 0;
  }

  public int getPlatformMajorVersion() {
    return 0;
  }

  public int getPlatformMinorVersion() {
    return 0;
  }

  public String getPublicIDOfRoot() {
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

  public boolean isArchived() {
    return com.elnovio.pl.domain.archiving.ArchiveStore.isArchived(_owner);
  }

  public void markArchived() {
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph graph) {
  }

  public void reportArchiveProblem(String s) {
  }

  public void resetToPreArchivedState() {
  }

  public void runArchiveWithTrace(Object o) {
  }

  public void runCommonArchiveEligibilityRules() {
  }

  public void runCommonRequiredArchiveEligibilityChecks() {
  }

  public void scheduleForArchive() {
  }

  public void setPublicIDOfRoot(String s) {
  }

  public void setRoot(KeyableBean keyableBean) {
  }

  public void skipArchivingThisTime(String s) {
  }

  public void skipFromArchiving(String s) {
  }

  public void updateInfoOnArchive() {
  }
}
