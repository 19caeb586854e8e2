/*
 * Declares internal-visibility methods of PolicyPeriod. It builds on all the public domain methods
 * and on the inherited root-info internal methods. Unlike the public interface, it has no
 * @PublishInGosu. Its members cover term setup, branch creation and cloning, based-on link
 * handling, quoting tokens and out-of-sequence dates.
 */
package com.elnovio.pc.domain.policy.period;

import com.elnovio.pl.domain.extract.impl.RootInfoInternalMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.CrossTermLink;
import entity.EffDatedBranch;
import entity.PolicyPeriod;

import gw.pl.persistence.core.Key;

import java.util.Date;
import java.util.Iterator;

import typekey.TermType;

/**
 * Internal methods on {@link entity.PolicyPeriod}.
 *
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface PolicyPeriodInternalMethods extends PolicyPeriodPublicMethods, RootInfoInternalMethods
{

  void initPolicyTerm();

  boolean considerForTotalCostCalculations();

  boolean maybeCreatePrimaryLocationFromPrimaryAccountLocation();

  Date calculatePeriodEnd( Date termBegin, TermType termType );

  PolicyPeriod createDraftBranchInNewPeriodWithHistory( Date startDate, Date endDate );

  void createAndAddLines();

  void recordAndDeleteOutgoingBasedOnLinks();

  void relinkOutgoingBasedOnLinksIfPresent();

  void ensureTemporaryClearedAfterError();

  @OverridesAccessor
  Key getJobID();

  void denormalizePrimaryInsuredName();

  EffDatedBranch cloneBranch( boolean sameTerm );

  boolean hasCrossTermLinks();

  Iterator<CrossTermLink> getCrossTermLinksIterator();

  boolean hasQuotingToken();

  /**
   * hasQuotingToken, acquireQuotingToken and releaseQuotingToken are declared as a set, and
   * nothing in the interface enforces an order among them.
   */
  void acquireQuotingToken();

  void releaseQuotingToken();

  PolicyPeriod createCloneForQuoteStorage();

  Date[] getAllOOSDates();

  void setAllOOSDates(Date[] oosDates);

  boolean hasWorkersComp();
}
