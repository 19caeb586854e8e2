/*
 * Gives a contact its purge-protection toggle and the archive root-info contract. Purge protection
 * is set by recording a custom history event and then writing the flag. Most archive methods
 * forward unchanged to a RootInfoImpl built for the same contact. The root, the public ID and the
 * version string are taken from the contact directly.
 */
package com.elnovio.pc.domain.contact;

import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Contact;
import entity.Extractable;
import entity.History;
import entity.KeyableBean;

import gw.api.importing.graph.Graph;
import gw.pl.persistence.core.BundleProvider;

import java.util.concurrent.Callable;

import typekey.CustomHistoryType;

public class PCContactImpl implements PCContactPublicMethods, RootInfoInternalMethods
{
  /**
   * The contact this object serves; it is fixed at construction.
   */
  private final Contact _owner;
  /**
   * Built from the same contact, so the forwarded archive calls act on the owner's root info.
   */
  private final RootInfoImpl _rootInfoDelegate;

  public PCContactImpl(Contact contact)
  {
    _owner = contact;

    _rootInfoDelegate = new RootInfoImpl(contact);
  }

  /**
   * The value must not be null, because unboxing a null throws NullPointerException before any
   * history is written. The history event is created before the flag changes.
   */
  public void setDoNotDestroy(Boolean value, Callable<String> getDescription) {
    // true records a purge-disabled event and false records a purge-enabled event.
    CustomHistoryType customHistoryType = value.booleanValue() ? CustomHistoryType.TC_PURGEDISABLED : CustomHistoryType.TC_PURGEENABLED;

    History history = this._owner.createCustomHistoryEvent(customHistoryType, getDescription);

    // Replaces the event's description with a localized message built from that description and
    // the contact's public ID.
    history.setDescription(new DisplayKey("Java.Purging.History.ContactDescription").localize(new Object[] { history.getDescription(), this._owner.getPublicID() }));

    setDoNotDestroy(value);
  }

  private void setDoNotDestroy(Boolean value)
  {
    // The flag itself is written through the contact's internal-methods view.
    InternalMethods.internal(this._owner).setDoNotDestroy(value);
  }

  private Contact getOwner()
  {
    return this._owner;
  }

  public void setRoot(KeyableBean root)
  {
    _rootInfoDelegate.setRoot(root);
  }

  /**
   * Always returns the owning contact, whatever root was passed to setRoot.
   */
  public Extractable getRoot() {
    return getOwner();
  }

  public void checkArchiveEligibility()
  {
    _rootInfoDelegate.checkArchiveEligibility();
  }

  public boolean isArchived() {
    return _rootInfoDelegate.isArchived();
  }

  public boolean hasReportedArchiveProblem() {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  public void skipArchivingThisTime(String extension)
  {
    _rootInfoDelegate.skipArchivingThisTime(extension);
  }

  public void excludeFromArchiveBecauseOfRules(String message)
  {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules(message);
  }

  public void excludeFromArchiveBecauseOfFailure(Exception e)
  {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure(e);
  }

  public void markArchived()
  {
    _rootInfoDelegate.markArchived();
  }

  public void updateInfoOnArchive()
  {
    _rootInfoDelegate.updateInfoOnArchive();
  }

  public boolean canRestore()
  {
    return _rootInfoDelegate.canRestore();
  }

  public void reportArchiveProblem(String problemDescription)
  {
    _rootInfoDelegate.reportArchiveProblem(problemDescription);
  }

  public void skipFromArchiving(String message)
  {
    _rootInfoDelegate.skipFromArchiving(message);
  }

  public void resetToPreArchivedState()
  {
    _rootInfoDelegate.resetToPreArchivedState();
  }

  public void scheduleForArchive()
  {
    _rootInfoDelegate.scheduleForArchive();
  }

  /**
   * Passes the owning contact to the traced archive run.
   */
  public void runArchiveWithTrace()
  {
    _rootInfoDelegate.runArchiveWithTrace(getOwner());
  }

  public void clearTraceDetails()
  {
    _rootInfoDelegate.clearTraceDetails();
  }

  public boolean hasTraceDetails()
  {
    return _rootInfoDelegate.hasTraceDetails();
  }

  public String getTraceDetails()
  {
    return _rootInfoDelegate.getTraceDetails();
  }

  /**
   * The root's public ID is read and written directly on the contact, not through the delegate.
   */
  public String getPublicIDOfRoot()
  {
    return getOwner().getPublicID();
  }

  public void setPublicIDOfRoot(String value)
  {
    getOwner().setPublicID(value);
  }

  public int getPlatformMajorVersion()
  {
    return _rootInfoDelegate.getPlatformMajorVersion();
  }

  public int getPlatformMinorVersion()
  {
    return _rootInfoDelegate.getPlatformMinorVersion();
  }

  public int getApplicationMajorVersion()
  {
    return _rootInfoDelegate.getApplicationMajorVersion();
  }

  public int getApplicationMinorVersion()
  {
    return _rootInfoDelegate.getApplicationMinorVersion();
  }

  public int getExtensionsVersion()
  {
    return _rootInfoDelegate.getExtensionsVersion();
  }

  public void runCommonRequiredArchiveEligibilityChecks()
  {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  public void runCommonArchiveEligibilityRules()
  {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph)
  {
    _rootInfoDelegate.onArchiveReferenceTracking(bundleProvider, archiveGraph);
  }

  /**
   * Unlike the version numbers above, which come from the delegate, this string is computed from
   * the contact through MetadataVersionProviderBase.
   */
  public String getVersionString() {
    return MetadataVersionProviderBase.getVersionString(getOwner());
  }
}
