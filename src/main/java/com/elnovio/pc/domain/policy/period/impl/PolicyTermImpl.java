/*
 * Adds period queries, child-creation helpers and archive handling to a policy term entity. The
 * constructor builds a RootInfoImpl over the same term, and most archive-lifecycle calls are
 * forwarded to it. The query methods each build a PolicyPeriod query filtered by this term, then
 * test for emptiness or take the first result. Non-renewal explanations and restore requests are
 * created in the term's bundle and attached to the term. Changing the do-not-destroy flag first
 * records a custom history event. getRoot, the root public-ID accessors and the version string
 * answer from the term itself, not from the delegate.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Extractable;
import entity.History;
import entity.KeyableBean;
import entity.NonRenewalExplanation;
import entity.NonRenewalExplanationPattern;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.PolicyTermRestoreRequest;
import entity.User;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.importing.graph.Graph;
import gw.pl.persistence.core.BundleProvider;

import java.util.concurrent.Callable;

import typekey.CustomHistoryType;
import typekey.PolicyTermArchiveState;

/**
 * Proxy for a policy term, delegating archive root handling to a {@link RootInfoImpl}.
 */
public class PolicyTermImpl extends AbstractEditableRetireableBeanProxy implements PolicyTermPublicMethods, RootInfoInternalMethods {

  /**
   * Created once per proxy in the constructor, and holds the archive-root state that the
   * forwarding methods below read and change.
   */
  private final RootInfoImpl _rootInfoDelegate;

  /**
   * Creates a new instance of this class as a proxy for the given owner.
   *
   * @param owner the entity for which this is the proxy
   */
  public PolicyTermImpl(PolicyTerm owner) {
    super(owner);
    _rootInfoDelegate = new RootInfoImpl(owner);
  }
  
  /**
   * Returns the entity for which this is the proxy, with a narrower type than inherited.
   */
  @Override
  protected PolicyTerm getOwner() {
    return (PolicyTerm) super.getOwner();
  }

  @Override
  public boolean isAllPeriodsLocked() {
    // True when no period of this term has locked equal to false, so a term with no periods at all
    // also returns true.
    Query<PolicyPeriod> unlockedPeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
    unlockedPeriodQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, getOwner());
    unlockedPeriodQuery.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, false);
    return unlockedPeriodQuery.select().isEmpty();
  }

  /**
   * Lookup the term number associated with any period in this term.
   */
  @Override
  public Integer findTermNumber() {
    Query<PolicyPeriod> policyPeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
    // Matches by the term's key rather than the entity. The query has no ordering, so any matching
    // period's term number may be returned; with no match the result is null.
    policyPeriodQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, getID());
    policyPeriodQuery.compare(PolicyPeriod.TERMNUMBER_PROP.get(), Relop.NotEquals, null);
    PolicyPeriod policyPeriod = policyPeriodQuery.select().getFirstResult();
    return (policyPeriod == null) ? null : policyPeriod.getTermNumber();
  }

  @Override
  public boolean hasPromotedPeriod() {
    Query<PolicyPeriod> policyPeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
    policyPeriodQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, getOwner());
    // Treats a period as promoted when its model number is set; one such period is enough.
    policyPeriodQuery.compare(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.NotEquals, null);
    return !policyPeriodQuery.select().isEmpty();
  }

  @Override
  public NonRenewalExplanation addNonRenewalExplanation(NonRenewalExplanationPattern pattern, PolicyPeriod period) {
    // Add NonRenewalExplanation under PolicyTerm
    NonRenewalExplanation nonRenewalExplanation = new NonRenewalExplanation(this.getBundle());
    // The code is copied as is, while the body is evaluated against the given period, so the same
    // pattern can yield different text per period.
    nonRenewalExplanation.setCode(pattern.getCode());
    nonRenewalExplanation.setBody(pattern.getEvaluatedBody(period));
    // Attaching through the internal view makes the explanation a child of this term.
    addToNonRenewalExplanations(nonRenewalExplanation);
    return nonRenewalExplanation;
  }

  @Override
  public PolicyTermRestoreRequest createRestoreRequest(User requestingUser, String reason, boolean shouldCreateActivity) {
    // Created in the owner's bundle so that it is saved together with the term it is added to.
    PolicyTermRestoreRequest request = new PolicyTermRestoreRequest(getOwner().getBundle());
    request.setRequestingUser(requestingUser);
    request.setReason(reason);
    request.setShouldCreateActivity(shouldCreateActivity);
    getOwner().addToRestoreRequests(request);
    return request;
  }

  @Override
  public boolean hasArchivedPolicyPeriod() {
    // Any state other than "not archived" means an archived period
    return !PolicyTermArchiveState.TC_NOTARCHIVED.equals(getOwner().getPolicyTermArchiveState());
  }

  @Override
  public void setDoNotDestroy(boolean value, Callable<String> getDescription) {
    // Passing true records a purge-disabled event, and false records a purge-enabled event.
    final CustomHistoryType customHistoryType = value ? CustomHistoryType.TC_PURGEDISABLED : CustomHistoryType.TC_PURGEENABLED;
    History history = getOwner().createCustomHistoryEvent(customHistoryType, getDescription);
    // Replaces the event description with a localized message built from the original description
    // and the term's public ID.
    history.setDescription(new DisplayKey("Java.Purging.History.PolicyTermDescription").localize(history.getDescription(), getOwner().getPublicID()));
    // This one-argument call resolves to the private Boolean overload, not back to this method.
    setDoNotDestroy(value);
  }

  private void addToNonRenewalExplanations(entity.NonRenewalExplanation element) {
    InternalMethods.internal(getOwner()).addToNonRenewalExplanations(element);
  }

  private void setDoNotDestroy(java.lang.Boolean value) {
    InternalMethods.internal(getOwner()).setDoNotDestroy(value);
  }

  @Override
  public void setRoot(KeyableBean root) {
    _rootInfoDelegate.setRoot(root);
  }

  @Override
  public Extractable getRoot() {
    // The root is always the term itself, whatever root was passed to setRoot.
    return getOwner();
  }

  @Override
  public void checkArchiveEligibility() {
    _rootInfoDelegate.checkArchiveEligibility();
  }

  @Override
  public boolean isArchived() {
    return _rootInfoDelegate.isArchived();
  }

  @Override
  public boolean hasReportedArchiveProblem() {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  @Override
  public void skipArchivingThisTime(String message) {
    _rootInfoDelegate.skipArchivingThisTime(message);
  }

  @Override
  public void excludeFromArchiveBecauseOfRules(String message) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules(message);
  }

  @Override
  public void excludeFromArchiveBecauseOfFailure(Exception e) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure(e);
  }

  @Override
  public void markArchived() {
    _rootInfoDelegate.markArchived();
  }

  @Override
  public void runArchiveWithTrace() {
    // Passes the owner so the delegate can trace archiving of this term.
    _rootInfoDelegate.runArchiveWithTrace(getOwner());
  }

  @Override
  public void clearTraceDetails() {
    _rootInfoDelegate.clearTraceDetails();
  }

  @Override
  public boolean hasTraceDetails() {
    return _rootInfoDelegate.hasTraceDetails();
  }

  @Override
  public String getTraceDetails() {
    return _rootInfoDelegate.getTraceDetails();
  }

  @Override
  public void updateInfoOnArchive() {
    _rootInfoDelegate.updateInfoOnArchive();
  }

  @Override
  public void runCommonRequiredArchiveEligibilityChecks() {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  @Override
  public void runCommonArchiveEligibilityRules() {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  public boolean canRestore() {
    return _rootInfoDelegate.canRestore();
  }

  public void reportArchiveProblem(String message) {
    _rootInfoDelegate.reportArchiveProblem(message);
  }

  public void skipFromArchiving(String message) {
    _rootInfoDelegate.skipFromArchiving(message);
  }

  public void resetToPreArchivedState() {
    _rootInfoDelegate.resetToPreArchivedState();
  }

  public void scheduleForArchive() {
    _rootInfoDelegate.scheduleForArchive();
  }

  public String getPublicIDOfRoot() {
    // The root's public ID is the term's own public ID, so reading and writing it change the term
    // directly.
    return getPublicID();
  }

  public void setPublicIDOfRoot(String value) {
    setPublicID(value);
  }

  public int getPlatformMajorVersion() {
    // Version numbers come from the delegate's root info.
    return _rootInfoDelegate.getPlatformMajorVersion();
  }

  public int getPlatformMinorVersion() {
    return _rootInfoDelegate.getPlatformMinorVersion();
  }

  public int getApplicationMajorVersion() {
    return _rootInfoDelegate.getApplicationMajorVersion();
  }

  public int getApplicationMinorVersion() {
    return _rootInfoDelegate.getApplicationMinorVersion();
  }

  public int getExtensionsVersion() {
    return _rootInfoDelegate.getExtensionsVersion();
  }

  @Override
  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
    _rootInfoDelegate.onArchiveReferenceTracking(bundleProvider, archiveGraph);
  }

  public String getVersionString() {
    // Computed from the owner entity, not from the delegate's stored version fields.
    return MetadataVersionProviderBase.getVersionString(getOwner());
  }

}
