/*
 * Gives an exclusion entity its behaviour against the product model. The exclusion pattern is
 * looked up from the owner's pattern code, the cov terms the owner has are listed in pattern
 * order, and those terms are compared with what the pattern makes available on a policy line. Most
 * members delegate to the owning Exclusion, to its adapter from InternalMethods, or to the
 * internal form of the pattern. The check and sync paths share one method, which runs inside a
 * profiler frame and an availability-context scope and can report and optionally fix missing,
 * unavailable or invalid terms.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.api.productmodel.ExclusionPatternInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.Coverable;
import entity.EffDated;
import entity.EffDatedBase;
import entity.Exclusion;
import entity.PolicyLine;

import gw.api.domain.ExclusionAdapter;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.ExclusionPattern;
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
public class ExclusionImpl extends AspectBase implements com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods {

  // The aspect stays bound to one Exclusion; getOwner casts the base owner back to that type.
  public ExclusionImpl(Exclusion owner) {
    super(owner);
  }

  protected Exclusion getOwner() {
    return (Exclusion) super.getOwner();
  }

  // Resolves the pattern on every call, using the owner's pattern code as the public ID; nothing
  // is cached in this class, so a changed pattern code is seen at once.
  public ExclusionPattern getPattern() {
    return ClausePatternLookup.getExclusionPatternByPublicID(getPatternCode());
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  // Same object as getOwner, typed as EffDated so the based-on field checks in
  // isCovTermChangedFromBasedOn can be called on it.
  private EffDated getEffDatedOwner() {
    return getOwner();
  }

  // Read-only check against the owning coverable's own policy line; fixIssue is false, so issues
  // are only reported.
  public List<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCovTermsAgainstProductModel(CovTermAvailabilityContext ctx) {
    Coverable coverable = getOwningCoverable();
    PolicyLine policyLine = coverable.getPolicyLine();
    return checkCovTermsAgainstProductModelwLine(ctx, policyLine, false);
  }

  /**
   * Compares the associated terms to the product model, and returns a list of differences.
   * When fixIssue is set, each issue found is also fixed.
   */

  public List<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(CovTermAvailabilityContext ctx, PolicyLine policyLine, boolean fixIssue) {
    // The profiler frame is pushed first and popped in the outer finally, so it encloses the
    // availability scope opened inside it.
    final ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);
    final Coverable coverable = getOwningCoverable();

    // The internal pattern form supplies the term patterns in their defined order, and issues are
    // returned in that same order.
    ExclusionPatternInternal coveragePattern = InternalMethods.asExclusionPatternInternal(getPattern());
    Exclusion owner = getOwner();

    List<? extends CovTermPattern> covTermPatterns = coveragePattern.getOrderedCovTerms();

    // Records the sync kind, the pattern and how many term patterns it has; NumIssues is added
    // only when the loop completes.
    frame.setPropertyValue("SyncType", PCProfilerTag.ProductModelSyncType.CovTerm.name());
    frame.setPropertyValue("ExclusionPattern", coveragePattern.getPublicID());
    frame.setPropertyValue("NumPatterns", String.valueOf(covTermPatterns.size()));

    try {
      // Opens an availability-context scope for the availability checks below; the inner finally
      // pops it even when a check or a fix throws.
      AvailabilityContextScopeInternal.push();

      try {
        ArrayList<ProductModelSyncIssue> retVal = new ArrayList<ProductModelSyncIssue>();

        for (CovTermPattern aCovTerm : coveragePattern.getOrderedCovTerms()) {
          final CovTermPatternInternal covTermPatternInternal = (CovTermPatternInternal) aCovTerm;

          List<ProductModelSyncIssue> issues = new ArrayList<ProductModelSyncIssue>();

          // see if this term is available, and if so, check it
          if (!covTermPatternInternal.isAvailableByLine(coverable, ctx, policyLine)) {
            // Term not available on this line: an UnavailableCovTermIssue arises only if the owner
            // still has the term; otherwise nothing is reported.
            if (covTermPatternInternal.doesCovTermExist(owner)) {
              // unavailable, but exists
              issues.add(new UnavailableCovTermIssue(aCovTerm, owner));
            }
          } else {
            // Term available: if the owner lacks it, that is a MissingCovTermIssue; if present,
            // the term checks its own value against the same line and may add any number of
            // issues.
            if (!covTermPatternInternal.doesCovTermExist(owner)) {
              // available, but doesn't exist
              issues.add(new MissingCovTermIssue(aCovTerm, owner));
            } else {
              // available and exists - check the term's value
              List<? extends ProductModelSyncIssue> termIssues = owner.getCovTerm(aCovTerm).checkCovTermValueByLine(policyLine);
              issues.addAll(termIssues);
            }
          }
          retVal.addAll(issues);

          // Issues for this term are fixed before the next term pattern is examined; retVal still
          // holds them, so the result lists what was found, not what remains.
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

  // For each ordered term pattern the owner has, calls createNewCovTerm on the owner; the array
  // follows pattern order and is empty when no term exists.
  public CovTerm[] getCovTerms() {
    List<CovTerm> terms = new ArrayList<CovTerm>();

    for (CovTermPattern termPattern : InternalMethods.asExclusionPatternInternal(getPattern()).getOrderedCovTerms()) {
      if (((CovTermPatternInternal) termPattern).doesCovTermExist(getOwner())) {
        terms.add(((CovTermPatternInternal) termPattern).createNewCovTerm(getOwner()));
      }
    }
    return terms.toArray(new CovTerm[terms.size()]);
  }

  public PolicyLine getPolicyLine() {
    return getAdapter().getPolicyLine();
  }

  public void fireInitializeEvent() {
    InternalMethods.asExclusionPatternInternal(getPattern()).fireInitializeEvent(getOwner());
  }

  public void fireRemovalEvent() {
    InternalMethods.asExclusionPatternInternal(getPattern()).fireRemovalEvent(getOwner());
  }

  // Same walk as the check, on the owning coverable's policy line, but with fixIssue true; the
  // returned issue list is discarded.
  public void syncCovTermsWithProductModel(CovTermAvailabilityContext ctx) {
    Coverable coverable = getOwningCoverable();
    PolicyLine policyLine = coverable.getPolicyLine();
    checkCovTermsAgainstProductModelwLine(ctx, policyLine, true);
  }

  public EffDated getBean() {
    return getOwner();
  }

  public Coverable getOwningCoverable() {
    return getAdapter().getOwningCoverable();
  }

  public IType getProductModelType() {
    return InternalMethods.asExclusionPatternInternal(getPattern()).getProductModelType();
  }

  public String getProductModelTypeName() {
    return InternalMethods.asExclusionPatternInternal(getPattern()).getProductModelTypeName();
  }

  public Date getReferenceDate() {
    return InternalMethods.asExclusionPatternInternal(getPattern()).getReferenceDate(getOwningCoverable());
  }

  // Goes by the pattern's public ID, so it ends in the linear scan of getCovTerms below.
  public CovTerm getCovTerm(CovTermPattern pattern) {
    return getCovTerm(pattern.getPublicID());
  }

  // The string is matched as a public ID, not as a code identifier.
  public CovTerm getCovTerm(String patternCode) {
    return getCovTermByPublicId(patternCode);
  }

  // Returns the first term, in pattern order, that passes the predicate, or null when none does;
  // each call rebuilds the array through getCovTerms.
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

  // Throws IllegalArgumentException for a null pattern or one whose clause pattern is not this
  // exclusion's pattern, compared by reference; otherwise true if either the term's availability
  // column or its coverage column differs from the based-on version.
  public boolean isCovTermChangedFromBasedOn(CovTermPattern pattern) {
    if (pattern == null) {
      throw new IllegalArgumentException("Cannot pass a null pattern to isCovTermChangedFromBasedOn");
    }

    if (pattern.getClausePattern() != getPattern()) {
      throw new IllegalArgumentException("Cannot call isCovTermChangedFromBasedOn with a cov term pattern that applies to a different coverage pattern");
    }

    return (getEffDatedOwner().isFieldChangedFromBasedOn( ((CovTermPatternInternal) pattern).getAvailabilityColumnProperty().getName())) || getEffDatedOwner().isFieldChangedFromBasedOn(((CovTermPatternInternal) pattern).getCoverageColumn());
  }

  // Stores the computed reference date in ReferenceDateInternal on the slice at the owner's
  // effective date, only when nothing is stored yet, so an existing value is kept.
  public void denormalizeReferenceDate() {
    if (getReferenceDateInternal() == null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", getReferenceDate());
    }
  }

  // Clears the stored reference date on the effective-date slice; does nothing when it is already
  // null.
  public void clearReferenceDateInternal() {
    if (getReferenceDateInternal() != null) {
      getSliceUntyped(getEffectiveDate()).setFieldValue("ReferenceDateInternal", null);
    }
  }


  // True when the lookup by the pattern's public ID finds an existing term.
  public boolean hasCovTerm(CovTermPattern termPattern) {
    return this.getCovTerm(termPattern) != null;
  }

  public boolean hasCovTerm(String patternCode) {
    return hasCovTermByPublicId(patternCode);
  }

  // Resolves the term pattern on this exclusion's pattern first; an unknown ID gives false rather
  // than an error, and a known one is true only if the owner has that term.
  public boolean hasCovTermByPublicId(String patternPublicId) {
    CovTermPattern termPattern = this.getPattern().getCovTermPatternByPublicId(patternPublicId);
    return (termPattern != null) && (((CovTermPatternInternal) termPattern).doesCovTermExist(this.getOwner()));
  }

  public boolean hasCovTermByCodeIdentifier(String patternCodeIdentifier) {
    CovTermPattern termPattern = this.getPattern().getCovTermPatternByCodeIdentifier(patternCodeIdentifier);
    return (termPattern != null) && (((CovTermPatternInternal) termPattern).doesCovTermExist(this.getOwner()));
  }

  // Shallow-copies the owner, adds the copy to the adapter's exclusion array, and returns the
  // copy's slice at the owner's slice date.
  public Exclusion copyExclusion() {
      Exclusion condition = (Exclusion) getOwner().shallowCopy();
      getAdapter().addToExclusionArray(condition);
      return (Exclusion) ((EffDated) condition).getSliceUntyped(getOwner().getSliceDate());
  }

  // Adapter view of the owner; policy line, owning coverable, currency setting and the exclusion
  // array all go through it.
  private ExclusionAdapter getAdapter() {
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

  private Date getEffectiveDate() {
    return getOwner().getEffectiveDate();
  }

  private Date getReferenceDateInternal() {
    return getOwner().getReferenceDateInternal();
  }
}
