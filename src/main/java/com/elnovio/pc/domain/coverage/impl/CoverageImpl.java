/*
 * Backs a Coverage entity by delegating to its owner, to a CoverageAdapter reached through
 * InternalMethods, and to the CoveragePattern looked up from the owner's pattern code. CovTerm
 * objects are not stored here: getCovTerms builds its list on each call from those of the
 * pattern's ordered cov-term patterns that report existence on the owner, and every
 * predicate-based lookup scans that list. checkCovTermsAgainstProductModelwLine is the core of
 * product-model syncing; the check and sync entry points both reach it with the owning coverable's
 * policy line and differ only in whether the issues found are fixed. Reference-date writes go
 * through the owner's slice at its effective date.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.Coverable;
import entity.Coverage;
import entity.EffDated;
import entity.EffDatedBase;
import entity.PolicyLine;

import gw.api.domain.CoverageAdapter;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.web.productmodel.MissingCovTermIssue;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableCovTermIssue;
import gw.lang.reflect.IType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import typekey.Currency;

/**
 * EXPOSES: Methods defined on Code and Coverage Interface <br>
 * RESPONSIBILITIES: <li> Collect and expose methods for coverage and clause gosu code. Most of these are wrappers.
 * <li> Wrap internal CovTerm methods. <br> <p>
 */
public class CoverageImpl extends AspectBase implements CoverageInternalMethods {
  public CoverageImpl(Coverage owner) {
    super(owner);
  }

  @Override
  protected Coverage getOwner() {
    return (Coverage) super.getOwner();
  }

  @Override
  public Coverable getOwningCoverable() {
    return getAdapter().getOwningCoverable();
  }

  @Override
  public Coverage copyCoverage() {
    Coverage newCoverage = (Coverage) getOwner().shallowCopy();
    // The copy is added to the coverage array through the adapter before it is returned, and the
    // caller gets the copy's slice at the original's slice date, so it stays in the same time
    // view.
    getAdapter().addToCoverageArray(newCoverage);
    return (Coverage) newCoverage.getSliceUntyped(getOwner().getSliceDate());
  }

  @Override
  public CoveragePattern getPattern() {
    // Looked up on each call from the owner's pattern code, treated as a public ID; nothing is
    // cached here.
    return ClausePatternLookup.getCoveragePatternByPublicID(getPatternCode());
  }

  @Override
  public Date getReferenceDate() {
    // Computed by the pattern from the owning coverable, not read from the stored
    // ReferenceDateInternal field.
    return InternalMethods.asCoveragePatternInternal(getPattern()).getReferenceDate(getOwningCoverable());
  }

  @Override
  public void denormalizeReferenceDate() {
    // Only fills the stored field when it is empty, so a date already denormalized is kept even if
    // getReferenceDate would now give another value.
    if (getReferenceDateInternal() == null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", getReferenceDate());
    }
  }

  @Override
  public void clearReferenceDateInternal() {
    // The null check skips the write when the field is already clear.
    if (getReferenceDateInternal() != null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", null);
    }
  }

  @Override
  public CovTerm getCovTerm(CovTermPattern pattern) {
    return getCovTerm(pattern.getPublicID());
  }

  @Override
  public CovTerm getCovTerm(String patternCode) {
    // A plain string is treated as a public ID, not as a code identifier.
    return getCovTermByPublicId(patternCode);
  }

  /**
   * Builds every existing CovTerm through getCovTerms and stops at the first one the predicate
   * accepts; because getCovTerms follows the pattern's ordered list, the earlier pattern wins if
   * two terms match.
   */
  @Nullable
  private CovTerm getCovTerm(Predicate<CovTerm> covTermPredicate) {
    // Returns the first matching covterm, or null if there is none
    Optional<? extends CovTerm> opt = Arrays.stream(getCovTerms()).filter(covTermPredicate).findFirst();

    if (opt.isPresent()) {
      return opt.get();
    } else {
      return null;
    }
  }

  @Override
  public CovTerm getCovTermByCodeIdentifier(final String patternCodeIdentifier) {
    return getCovTerm(new Predicate<CovTerm>() {
      @Override
      public boolean test(CovTerm term) {
        // Matches on the code identifier, a different key from the public ID used by
        // getCovTermByPublicId.
        return term.getPatternCodeIdentifier().equals(patternCodeIdentifier);
      }
    });
  }

  @Override
  public CovTerm getCovTermByPublicId(final String patternPublicId) {
    return getCovTerm(new Predicate<CovTerm>() {
      @Override
      public boolean test(CovTerm term) {
        return term.getPatternPublicId().equals(patternPublicId);
      }
    });
  }

  @Override
  public EffDated getBean() {
    return getOwner();
  }

  @Override
  public CovTerm[] getCovTerms() {
    List<CovTerm> terms = new ArrayList<CovTerm>();
    // Order follows the pattern's ordered cov-term list, and a pattern contributes a term only
    // when its existence check on the owner passes; the terms come from createNewCovTerm on each
    // call rather than from a stored list.
    for (CovTermPattern termPattern : InternalMethods.asCoveragePatternInternal(getPattern()).getOrderedCovTerms()) {
      if (((CovTermPatternInternal) termPattern).doesCovTermExist(getOwner())) {
        terms.add(((CovTermPatternInternal) termPattern).createNewCovTerm(getOwner()));
      }
    }

    return terms.toArray(new CovTerm[terms.size()]);
  }

  @Override
  public PolicyLine getPolicyLine() {
    return getAdapter().getPolicyLine();
  }

  /**
   * Note that this does not create a CovTerm like gosu methods do
   */
  @Override
  public boolean hasCovTerm(CovTermPattern termPattern) {
    // Goes through the public-ID lookup, so the result is true exactly when a term with this
    // pattern's public ID exists on the owner.
    return getCovTerm(termPattern) != null;
  }

  @Override
  public boolean hasCovTerm(String patternCode) {
    return hasCovTermByPublicId(patternCode);
  }

  @Override
  public boolean hasCovTermByPublicId(String patternPublicId) {
    // Unlike hasCovTerm(CovTermPattern), this asks the pattern's existence check directly without
    // building CovTerm objects; an ID that the coverage pattern does not define gives false.
    CovTermPattern termPattern = getPattern().getCovTermPatternByPublicId(patternPublicId);

    // if we don't get a product model CovTerm then return false;
    if (termPattern == null) {
      return false;
    } else {
      return ((CovTermPatternInternal) termPattern).doesCovTermExist(getOwner());
    }
  }

  @Override
  public boolean hasCovTermByCodeIdentifier(String patternCodeIdentifier) {
    // Same as the public-ID variant, but the pattern is resolved by code identifier.
    CovTermPattern termPattern = getPattern().getCovTermPatternByCodeIdentifier(patternCodeIdentifier);

    // if we don't get a product model CovTerm then return false;
    if (termPattern == null) {
      return false;
    } else {
      return ((CovTermPatternInternal) termPattern).doesCovTermExist(getOwner());
    }
  }

  /**
   * Implementation of interface method to sync covterm
   * with product model by a covterm context
   *
   * This just delegates to the next implementation.
   *
   * @param ctx
   */
  @Override
  public void syncCovTermsWithProductModel(CovTermAvailabilityContext ctx) {
    Coverable coverable = getOwningCoverable();
    PolicyLine policyline = coverable.getPolicyLine();
    // Runs the check with fixing switched on and discards the returned issue list.
    checkCovTermsAgainstProductModelwLine(ctx, policyline, true);
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermsAgainstProductModel(CovTermAvailabilityContext ctx) {
    Coverable coverable = getOwningCoverable();
    PolicyLine policyline = coverable.getPolicyLine();
    // Same path with fixing switched off, so the coverage is left unchanged and the caller only
    // receives the issues.
    return checkCovTermsAgainstProductModelwLine(ctx, policyline, false);
  }

  /**
   * Implementation of interface method to sync covterm
   * with product model by a covterm context
   * <p>
   * Passing in a boolean to indicate if we want to actually
   * fix the issues or just check for them.
   *
   * @param ctx
   */

  @Override
  public List<? extends ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(CovTermAvailabilityContext ctx, PolicyLine policyline, boolean fixIssue) {
    // The profiler frame is popped in the outer finally, so it is closed even when the check
    // throws.
    ProfilerFrame pf = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);

    Coverable coverable = getOwningCoverable();

    CoveragePattern coveragePattern = getPattern();
    Coverage owner = getOwner();

    List<? extends CovTermPattern> patterns = InternalMethods.asCoveragePatternInternal(coveragePattern).getOrderedCovTerms();
    pf.setPropertyValue("SyncType", PCProfilerTag.ProductModelSyncType.CovTerm.name());
    pf.setPropertyValue("CoveragePattern", coveragePattern.getPublicID());
    // NumPatterns records how many ordered cov-term patterns are examined; NumIssues is set only
    // when the loop completes.
    pf.setPropertyValue("NumPatterns", String.valueOf(patterns.size()));
    try {
      // The availability-context scope covers the whole loop and is popped in the inner finally,
      // before the profiler frame is popped.
      AvailabilityContextScopeInternal.push();

      try {
        ArrayList<ProductModelSyncIssue> retVal = new ArrayList<ProductModelSyncIssue>();

        for (CovTermPattern pattern : patterns) {
          List<ProductModelSyncIssue> issues = new ArrayList<ProductModelSyncIssue>();

          // Availability is judged for the owning coverable with the given line, while existence
          // is read from the owner; both values are taken before any fix for this pattern runs.
          boolean isAvail = ((CovTermPatternInternal) pattern).isAvailableByLine(coverable, ctx, policyline);
          boolean covTermDoesExist = ((CovTermPatternInternal) pattern).doesCovTermExist(owner);

          // Four cases: available and missing gives a MissingCovTermIssue; available and present
          // gives the value issues the term reports for the line; unavailable and present gives an
          // UnavailableCovTermIssue; unavailable and missing gives nothing. For example, pattern A
          // (available, missing), pattern B (available, present, two value issues) and pattern C
          // (unavailable, present) yield four issues.
          if (isAvail) {
            if (!covTermDoesExist) {
              // we need to add this CovTerm to the coverage
              issues.add(new MissingCovTermIssue(pattern, owner));
            } else {
              CovTerm covTerm = owner.getCovTerm(pattern);

              issues.addAll(covTerm.checkCovTermValueByLine(policyline));
            }
          } else // covterm should not be available
          if (covTermDoesExist) {
            issues.add(new UnavailableCovTermIssue(pattern, owner));
          }

          retVal.addAll(issues);

          // Fixes are applied to each pattern right after its issues are collected, so every later
          // pattern is evaluated after the earlier fixes; fixed issues still stay in the returned
          // list.
          if (fixIssue) {
            for (ProductModelSyncIssue issue : issues) {
              issue.fixIssue(this.getOwner());
            }
          }
        }

        pf.setPropertyValue("NumIssues", String.valueOf(retVal.size()));
        return retVal;
      } finally {
        AvailabilityContextScopeInternal.pop();
      }
    } finally {
      Profiler.pop(pf);
    }
  }

  @Override
  public void fireInitializeEvent() {
    InternalMethods.asCoveragePatternInternal(getPattern()).fireInitializeEvent(getOwner());
  }

  @Override
  public void fireRemovalEvent() {
    InternalMethods.asCoveragePatternInternal(getPattern()).fireRemovalEvent(getOwner());
  }

  @Override
  public IType getProductModelType() {
    return InternalMethods.asCoveragePatternInternal(this.getPattern()).getProductModelType();
  }

  private EffDated getEffDatedOwner() {
    return getOwner();
  }

  @Override
  public boolean isCovTermChangedFromBasedOn(CovTermPattern pattern) {
    // Rejects a null pattern before it is dereferenced.
    if (pattern == null) {
      throw new IllegalArgumentException("Cannot pass a null pattern to isCovTermChangedFromBasedOn");
    }
    // The clause pattern is compared by reference, so it must be the very object that getPattern
    // returns.
    if (pattern.getClausePattern() != getPattern()) {
      throw new IllegalArgumentException("Cannot call isCovTermChangedFromBasedOn with a cov term pattern that applies to a different coverage pattern");
    }
    // True if either the pattern's availability column or its coverage column differs from the
    // based-on version.
    return getEffDatedOwner().isFieldChangedFromBasedOn(((CovTermPatternInternal) pattern)
        .getAvailabilityColumnProperty().getName())
        || getEffDatedOwner().isFieldChangedFromBasedOn(((CovTermPatternInternal) pattern).getCoverageColumn());
  }

  private CoverageAdapter getAdapter() {
    // The owner seen through its internal interface; the owning coverable, the coverage array and
    // the policy line all come from here.
    return InternalMethods.internal(getOwner());
  }

  @Override
  public Currency getCurrency() {
    return getOwner().getCurrency();
  }

  @Override
  public void setCurrency(Currency currency) {
    // Reads go straight to the owner, but writes go through the internal interface.
    InternalMethods.internal(getOwner()).setCurrency(currency);
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  private Date getReferenceDateInternal() {
    return getOwner().getReferenceDateInternal();
  }

  private EffDatedBase getSliceUntyped(Date effectiveDate) {
    return InternalMethods.internal(getOwner()).getSliceUntyped(effectiveDate);
  }

  private Date getEffectiveDate() {
    return getOwner().getEffectiveDate();
  }

  @Override
  public String getProductModelTypeName() {
    return InternalMethods.asCoveragePatternInternal(this.getPattern()).getProductModelTypeName();
  }
}
