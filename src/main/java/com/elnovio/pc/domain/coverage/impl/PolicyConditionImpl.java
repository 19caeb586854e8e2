/*
 * Gives a policy condition entity its product-model behaviour. The condition pattern is looked up
 * from the owner's pattern code, the cov terms the owner has are listed in pattern order, and
 * those terms are compared with what is available on a policy line. Calls go to the owning
 * PolicyCondition, to its adapter from InternalMethods, and to the internal form of the condition
 * pattern. Checking and syncing share one method that runs inside a profiler frame and an
 * availability-context scope and can fix each issue as it is found.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.Coverable;
import entity.EffDated;
import entity.EffDatedBase;
import entity.PolicyCondition;
import entity.PolicyLine;

import gw.api.domain.PolicyConditionAdapter;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CovTermPattern;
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

@SuppressWarnings({"unused", "serial"})
public class PolicyConditionImpl extends AspectBase implements com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods {


  // The aspect stays tied to one PolicyCondition; getOwner casts the base owner back to that type.
  public PolicyConditionImpl(PolicyCondition owner) {
    super(owner);
  }

  protected PolicyCondition getOwner() {
    return (PolicyCondition) super.getOwner();
  }

  // Looked up anew on each call, with the owner's pattern code used as the public ID.
  public ConditionPattern getPattern() {
    return ClausePatternLookup.getConditionPatternByPublicID(getPatternCode());
  }

  // The owner typed as EffDated, used for the based-on field checks.
  private EffDated getEffDatedOwner() {
    return getOwner();
  }

  // Reports issues for the owning coverable's policy line without fixing any.
  public List<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCovTermsAgainstProductModel(CovTermAvailabilityContext ctx) {
    Coverable coverable = getOwningCoverable();
    PolicyLine policyLine = coverable.getPolicyLine();
    return checkCovTermsAgainstProductModelwLine(ctx, policyLine, false);
  }

  public List<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(CovTermAvailabilityContext ctx, PolicyLine policyLine, boolean fixIssue) {
    // Frame pushed before the availability scope and popped after it, so the two nest in that
    // order.
    final ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);
    final Coverable coverable = getOwningCoverable();
    final ConditionPattern coveragePattern = getPattern();

    final PolicyCondition owner = getOwner();

    // Term patterns in defined order; both the count property and the loop use this one list.
    final List<? extends CovTermPattern> covTermPatterns = InternalMethods.asConditionPatternInternal(coveragePattern).getOrderedCovTerms();

    frame.setPropertyValue("SyncType", PCProfilerTag.ProductModelSyncType.CovTerm.name());
    frame.setPropertyValue("ConditionPattern", coveragePattern.getPublicID());
    frame.setPropertyValue("NumPatterns", String.valueOf(covTermPatterns.size()));
    try {
      // The inner finally pops this scope whether the loop returns or throws.
      AvailabilityContextScopeInternal.push();

      try {
        final ArrayList<ProductModelSyncIssue> retVal = new ArrayList<ProductModelSyncIssue>();

        for (CovTermPattern aCovTerm : covTermPatterns) {
          List<ProductModelSyncIssue> issues = new ArrayList<ProductModelSyncIssue>();
          final CovTermPatternInternal covTermPatternInternal = (CovTermPatternInternal) aCovTerm;
          // Available term: missing on the owner gives a MissingCovTermIssue; present defers to
          // the term's own value check on the same policy line.
          if (covTermPatternInternal.isAvailableByLine(coverable, ctx, policyLine)) {
            if (!covTermPatternInternal.doesCovTermExist(owner)) {
              issues.add(new MissingCovTermIssue(covTermPatternInternal, owner));
            } else {
              List<? extends ProductModelSyncIssue> termIssues = owner.getCovTerm(covTermPatternInternal).checkCovTermValueByLine(policyLine);
              issues.addAll(termIssues);
            }
          } else {
            // Unavailable term: reported as an UnavailableCovTermIssue only if the owner still has
            // it.
            if (covTermPatternInternal.doesCovTermExist(owner)) {
              issues.add(new UnavailableCovTermIssue(covTermPatternInternal, owner));
            }
          }
          retVal.addAll(issues);

          // Fixing happens per term, before the next pattern is checked; the returned list still
          // includes the fixed issues.
          if (fixIssue) {

            for (ProductModelSyncIssue anIssue : issues) {
              anIssue.fixIssue(getOwner());
            }
          }
        }
        frame.setPropertyValue("NumIssues", String.valueOf(retVal.size()));
        return retVal;
      } finally {
        AvailabilityContextScopeInternal.pop();
      }
    } finally {
      Profiler.pop(frame);
    }
  }

  // Builds one CovTerm per term pattern the owner has, in pattern order, through createNewCovTerm;
  // an owner with no terms gives an empty array.
  public CovTerm[] getCovTerms() {
    List<CovTerm> terms = new ArrayList<CovTerm>();

    for (CovTermPattern termPattern : InternalMethods.asConditionPatternInternal(getPattern()).getOrderedCovTerms()) {
      CovTermPatternInternal termPatternInternal = (CovTermPatternInternal) termPattern;
      if (termPatternInternal.doesCovTermExist(getOwner())) {
        terms.add(termPatternInternal.createNewCovTerm(getOwner()));
      }
    }
    return terms.toArray(new CovTerm[terms.size()]);
  }

  public PolicyLine getPolicyLine() {
    return getAdapter().getPolicyLine();
  }

  public void fireInitializeEvent() {
    InternalMethods.asConditionPatternInternal(getPattern()).fireInitializeEvent(getOwner());
  }

  public void fireRemovalEvent() {
    InternalMethods.asConditionPatternInternal(getPattern()).fireRemovalEvent(getOwner());
  }

  // Shallow-copies the owner, adds the copy to the adapter's condition array, and returns the
  // copy's slice at the owner's slice date.
  public PolicyCondition copyCondition() {
    PolicyCondition condition = (PolicyCondition) getOwner().shallowCopy();
    getAdapter().addToConditionArray(condition);
    return (PolicyCondition) ((EffDated) condition).getSliceUntyped(getOwner().getSliceDate());
  }

  // Runs the check on the owning coverable's policy line with fixIssue true and ignores the
  // returned issues.
  public void syncCovTermsWithProductModel(CovTermAvailabilityContext ctx) {
    final Coverable coverable = getOwningCoverable();
    final PolicyLine policyLine = coverable.getPolicyLine();
    this.checkCovTermsAgainstProductModelwLine(ctx, policyLine, true);
  }

  public EffDated getBean() {
    return getOwner();
  }

  public Coverable getOwningCoverable() {
    return getAdapter().getOwningCoverable();
  }

  public IType getProductModelType() {
    return InternalMethods.asConditionPatternInternal(getPattern()).getProductModelType();
  }

  public String getProductModelTypeName() {
    return InternalMethods.asConditionPatternInternal(getPattern()).getProductModelTypeName();
  }

  public Date getReferenceDate() {
    return InternalMethods.asConditionPatternInternal(getPattern()).getReferenceDate(getOwningCoverable());
  }

  // Matches on the pattern's public ID through the scan of getCovTerms.
  public CovTerm getCovTerm(CovTermPattern pattern) {
    return getCovTerm(pattern.getPublicID());
  }

  // Treats the string as a public ID.
  public CovTerm getCovTerm(String patternCode) {
    return getCovTermByPublicId(patternCode);
  }

  // First term in pattern order that passes the predicate, or null when none does; getCovTerms is
  // rebuilt on every call.
  @Nullable
  private CovTerm getCovTerm(Predicate<CovTerm> covTermPredicate) {
    Optional<? extends CovTerm> streamResult = Arrays.stream(getCovTerms())
            .filter(covTermPredicate)
            .findFirst();

    if (streamResult.isPresent()) {
      return streamResult.get();
    } else {
      return null;
    }
  }

  public CovTerm getCovTermByCodeIdentifier(String patternCodeIdentifier) {
    return getCovTerm(covTerm -> covTerm.getPatternCodeIdentifier().equals(patternCodeIdentifier));
  }

  public CovTerm getCovTermByPublicId(String patternPublicId) {
    return getCovTerm(covTerm -> covTerm.getPatternPublicId().equals(patternPublicId));
  }

  // Rejects a null pattern or one belonging to a different clause pattern, compared by reference,
  // with IllegalArgumentException; otherwise true when the availability column or the coverage
  // column changed from the based-on version.
  public boolean isCovTermChangedFromBasedOn(CovTermPattern pattern) {
    if (pattern == null) {
      throw new IllegalArgumentException("Cannot pass a null pattern to isCovTermChangedFromBasedOn");
    }

    if (pattern.getClausePattern() != getPattern()) {
      throw new IllegalArgumentException("Cannot call isCovTermChangedFromBasedOn with a cov term pattern that applies to a different coverage pattern");
    }

    CovTermPatternInternal patternInternal = (CovTermPatternInternal) pattern;

    return (getEffDatedOwner().isFieldChangedFromBasedOn(patternInternal.getAvailabilityColumnProperty().getName())) ||
            getEffDatedOwner().isFieldChangedFromBasedOn(patternInternal.getCoverageColumn());
  }

  // Fills ReferenceDateInternal on the effective-date slice with the computed reference date only
  // while it is empty, so a stored value is never replaced here.
  public void denormalizeReferenceDate() {
    if (getReferenceDateInternal() == null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", getReferenceDate());
    }
  }

  // Clears the stored reference date on the effective-date slice; no write when it is already
  // null.
  public void clearReferenceDateInternal() {
    if (getReferenceDateInternal() != null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", null);
    }
  }

  // True when the public-ID lookup finds an existing term.
  public boolean hasCovTerm(CovTermPattern termPattern) {
    return this.getCovTerm(termPattern) != null;
  }

  public boolean hasCovTerm(String patternCode) {
    return hasCovTermByPublicId(patternCode);
  }

  // An ID the condition pattern does not know gives false; a known one is true only if the owner
  // has the term.
  public boolean hasCovTermByPublicId(String patternPublicId) {
    CovTermPattern termPattern = this.getPattern().getCovTermPatternByPublicId(patternPublicId);
    return (termPattern != null) && (((CovTermPatternInternal) termPattern).doesCovTermExist(this.getOwner()));
  }

  public boolean hasCovTermByCodeIdentifier(String patternCodeIdentifier) {
    CovTermPattern termPattern = this.getPattern().getCovTermPatternByCodeIdentifier(patternCodeIdentifier);
    return (termPattern != null) && (((CovTermPatternInternal) termPattern).doesCovTermExist(this.getOwner()));
  }

  // Adapter view of the owner, the source of policy line, owning coverable and the condition
  // array.
  private PolicyConditionAdapter getAdapter() {
    return InternalMethods.internal(this.getOwner());
  }

  public Currency getCurrency() {
    return this.getOwner().getCurrency();
  }

  public void setCurrency(Currency newCurrency) {
    InternalMethods.internal(getOwner()).setCurrency(newCurrency);
  }

  private EffDatedBase getSliceUntyped(Date effectiveDate) {
    return InternalMethods.internal(this.getOwner()).getSliceUntyped(effectiveDate);
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  private Date getEffectiveDate() {
    return getOwner().getEffectiveDate();
  }

  private Date getReferenceDateInternal() {
    return getOwner().getReferenceDateInternal();
  }
}
