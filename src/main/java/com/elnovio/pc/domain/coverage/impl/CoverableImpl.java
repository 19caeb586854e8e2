/*
 * Implements clause management for one Coverable entity: it creates, finds, removes and toggles
 * coverages, exclusions and conditions by product-model pattern, and checks them against the
 * product model. Most public calls route by the pattern's kind to a typed method, and the three
 * kinds of product-model check all run through one generic check method. Clause arrays, the policy
 * line, currencies and the stored reference date are all read and written through the owner's
 * CoverableAdapter view. New clauses take the owner's preferred coverage currency, which is
 * computed and stored on the owner the first time it is read. Each initial-creation method turns
 * the check's issues into fixes and sets a flag on the owner, so it can run only once per
 * coverable.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.impl.ClauseAvailabilityContextImpl;
import com.elnovio.pc.domain.productmodel.impl.CovTermAvailabilityContextImpl;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.web.productmodel.ProductModelSyncIssueInternal;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Clause;
import entity.Coverable;
import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;
import entity.PolicyLine;

import gw.api.domain.CoverableAdapter;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ProductModelClass;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.TypeUtil;
import gw.api.web.productmodel.MissingRequiredConditionIssue;
import gw.api.web.productmodel.MissingRequiredCoverageIssue;
import gw.api.web.productmodel.MissingRequiredExclusionIssue;
import gw.api.web.productmodel.MissingSuggestedConditionIssue;
import gw.api.web.productmodel.MissingSuggestedCoverageIssue;
import gw.api.web.productmodel.MissingSuggestedExclusionIssue;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableConditionIssue;
import gw.api.web.productmodel.UnavailableCoverageIssue;
import gw.api.web.productmodel.UnavailableExclusionIssue;
import gw.coverage.CoverableCacheProxy;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import typekey.Currency;
import typekey.ExistenceType;
import typekey.Jurisdiction;

/**
 * Aspect bound to one Coverable owner. The fields declared here are only the three IssueCreator
 * instances and a static comparator; all clause data lives on the owner and is reached through
 * getAdapter.
 */
@SuppressWarnings({ "deprecation" })
public class CoverableImpl extends AspectBase implements CoverableInternalMethods {
  public CoverableImpl(Coverable owner) {
    super(owner);
  }

  @Override
  protected Coverable getOwner() {
    // The cast relies on the constructor having received a Coverable, which its parameter type
    // guarantees.
    return (Coverable) super.getOwner();
  }
  
  // The single-argument create methods pass a null context, so the two-argument versions build a
  // cov-term context from the pattern's reference date and the current policy line.
  @Override
  public Coverage createCoverage(CoveragePattern pattern) {
    return this.createCoverage(pattern, null);
  }

  @Override
  public Exclusion createExclusion(ExclusionPattern pattern) {
    return this.createExclusion(pattern, null);
  }

  @Override
  public PolicyCondition createCondition(ConditionPattern pattern) {
    return this.createCondition(pattern, null);
  }
  
  // Dispatches by pattern kind. A pattern of none of the three kinds yields null here rather than
  // an exception, unlike getCoverageConditionOrExclusion and
  // setCoverageConditionOrExclusionExists, which throw.
  @Override
  public Clause createCoverageConditionOrExclusion(ClausePattern pattern) {
    if (pattern instanceof CoveragePattern) {
      return createCoverage((CoveragePattern) pattern);
    } else if (pattern instanceof ConditionPattern) {
      return createCondition((ConditionPattern) pattern);
    } else if (pattern instanceof ExclusionPattern) {
      return createExclusion((ExclusionPattern) pattern);
    } else {
      return null;
    }
  }

  // Creates and attaches one coverage for the pattern. Two guards run first and throw
  // IllegalStateException: the pattern's owning entity type must accept this owner's type, and the
  // owner must not already hold a coverage with an equal pattern. This method therefore never adds
  // a second coverage for the same pattern.
  @Override
  public Coverage createCoverage(CoveragePattern pattern, CovTermAvailabilityContext context) {
    if (!TypeUtil.isNominallyOrStructurallyAssignable(InternalMethods.asCoveragePatternInternal(pattern).getOwningEntityIntrinsicType(), getOwner().getIntrinsicType())) {
      throw new IllegalStateException("Cannot create " + pattern + " because the owning entity of the pattern is " + pattern.getOwningEntityType());
    }
    
    if (hasCoverage(pattern)) {
      throw new IllegalStateException("Cannot create " + pattern + " because it already exists.");
    }
    
    // The bean is created in the owner's effective-dated branch as the pattern's subtype, with a
    // one-element list holding the pattern's public ID.
    Coverage coverage = (Coverage) com.elnovio.pl.system.internal.InternalMethods.asEffDatedBranchInternal(getOwner().getBranchUntyped()).newBeanInstance(InternalMethods.asCoveragePatternInternal(pattern).getSubtypeType(), Collections.singletonList(pattern.getPublicID()));
    
    // Reading the preferred currency may compute and store it on the owner, so creating the first
    // clause can also set the owner's PreferredCoverageCurrency.
    coverage.setCurrency(getPreferredCoverageCurrency());

    // The coverage is attached before its cov terms are synced and before its initialize event
    // fires, so both of those steps run on a clause that is already on the owner.
    this.addCoverageToCoverable(coverage);

    // Callers that already hold a context pass it in and skip this step. Otherwise the date is the
    // pattern's reference date for this owner, evaluated against the owner's current policy line.
    if (context == null) {
      context = getCovTermAvailabilityContext(((ClausePatternInternal) pattern).getReferenceDate(getOwner()), getPolicyLine());
    }
    // Cov-term sync runs before the initialize event, so handlers of that event see terms that
    // have already been synced with the product model.
    InternalMethods.asCoverageInternal(coverage).syncCovTermsWithProductModel(context);
    coverage.fireInitializeEvent();
    
    return coverage;
  }
  
  // Follows the same sequence as createCoverage: owner-type check, duplicate check, bean creation
  // in the branch, currency, attach, cov-term sync, then the initialize event.
  @Override
  public Exclusion createExclusion(ExclusionPattern pattern, CovTermAvailabilityContext context) {
    if (!TypeUtil.isNominallyOrStructurallyAssignable(InternalMethods.asExclusionPatternInternal(pattern).getOwningEntityIntrinsicType(), getOwner().getIntrinsicType())) {
      throw new IllegalStateException("Cannot create " + pattern + " because the owning entity of the pattern is " + pattern.getOwningEntityType());
    }
    if (hasExclusion(pattern)) {
      throw new IllegalStateException("Cannot create " + pattern + " because it already exists.");
    }

    Exclusion exclusion = (Exclusion) com.elnovio.pl.system.internal.InternalMethods.asEffDatedBranchInternal(getOwner().getBranchUntyped()).newBeanInstance(InternalMethods.asExclusionPatternInternal(pattern).getSubtypeType(), Collections.singletonList(pattern.getPublicID()));

    exclusion.setCurrency(getPreferredCoverageCurrency());
    this.addExclusionToCoverable(exclusion);

    if (context == null) {
      context = getCovTermAvailabilityContext(((ClausePatternInternal) pattern).getReferenceDate(getOwner()), getPolicyLine());
    }
    InternalMethods.asExclusionInternal(exclusion).syncCovTermsWithProductModel(context);
    InternalMethods.asExclusionInternal(exclusion).fireInitializeEvent();
    
    return exclusion;
  }

  // Condition counterpart of createCoverage, with the same guards and the same order of steps.
  @Override
  public PolicyCondition createCondition(ConditionPattern pattern, CovTermAvailabilityContext context) {
    if (!TypeUtil.isNominallyOrStructurallyAssignable(InternalMethods.asConditionPatternInternal(pattern).getOwningEntityIntrinsicType(), getOwner().getIntrinsicType())) {
      throw new IllegalStateException("Cannot create " + pattern + " because the owning entity of the pattern is " + pattern.getOwningEntityType());
    }
    if (hasCondition(pattern)) {
      throw new IllegalStateException("Cannot create " + pattern + " because it already exists.");
    }

    PolicyCondition condition = (PolicyCondition) com.elnovio.pl.system.internal.InternalMethods.asEffDatedBranchInternal(getOwner().getBranchUntyped()).newBeanInstance(InternalMethods.asConditionPatternInternal(pattern).getSubtypeType(), Collections.singletonList(pattern.getPublicID()));

    condition.setCurrency(getPreferredCoverageCurrency());
    this.addConditionToCoverable(condition);
    
    if (context == null) {
      context = getCovTermAvailabilityContext(((ClausePatternInternal) pattern).getReferenceDate(getOwner()), getPolicyLine());
    }
    InternalMethods.asPolicyConditionInternal(condition).syncCovTermsWithProductModel(context);
    InternalMethods.asPolicyConditionInternal(condition).fireInitializeEvent();
    
    return condition;
  }
  
  // Context-taking dispatcher. As in the single-argument form, an unrecognised pattern kind
  // returns null.
  @Override
  public Clause createCoverageConditionOrExclusion(ClausePattern pattern, CovTermAvailabilityContext context) {
    if (pattern instanceof CoveragePattern) {
      return createCoverage((CoveragePattern) pattern, context);
    } else if (pattern instanceof ConditionPattern) {
      return createCondition((ConditionPattern) pattern, context);
    } else if (pattern instanceof ExclusionPattern) {
      return createExclusion((ExclusionPattern) pattern, context);
    } else {
      return null;
    }
  }
  
  // Looks up the coverage by pattern and does nothing if none is attached. Otherwise it detaches
  // the coverage first and then fires the removal event. Only the first coverage with an equal
  // pattern is removed.
  @Override
  public void removeCoverage(CoveragePattern covPat) {
    Coverage coverage = (Coverage) getCoverage(covPat);
     if (coverage != null) {
      this.removeCoverageFromCoverable(coverage);
      coverage.fireRemovalEvent();
    }
  }

  @Override
  public void removeExclusion(ExclusionPattern exclPat) {
    Exclusion exclusion = (Exclusion) getExclusion(exclPat);
    if (exclusion != null) {
      this.removeExclusionFromCoverable(exclusion);
      InternalMethods.asExclusionInternal(exclusion).fireRemovalEvent();
    }
  }

  @Override
  public void removeCondition(ConditionPattern condPat) {
    PolicyCondition condition = (PolicyCondition) getCondition(condPat);
    if (condition != null) {
      this.removeConditionFromCoverable(condition);
      InternalMethods.asPolicyConditionInternal(condition).fireRemovalEvent();
    }
  }
  
  // An unrecognised pattern kind is ignored without error.
  @Override
  public void removeCoverageConditionOrExclusion(ClausePattern pattern) {
    if (pattern instanceof CoveragePattern) {
      removeCoverage((CoveragePattern) pattern);
    } else if (pattern instanceof ConditionPattern) {
      removeCondition((ConditionPattern) pattern);
    } else if (pattern instanceof ExclusionPattern) {
      removeExclusion((ExclusionPattern) pattern);
    }
  }

  // The availability and existence symbol sets are built the same way: one symbol, named by the
  // relative name of the owner's entity type, typed as that type and bound to the owner itself.
  @Override
  public SymbolSet makeAvailabilitySymbolSet() {
    SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(getOwner().getIntrinsicType().getRelativeName(), getOwner().getIntrinsicType(), getOwner());
    return symbolSet;
  }

  @Override
  public SymbolSet makeExistenceSymbolSet() {
    SymbolSet symbolSet = new SymbolSet();
    symbolSet.add(getOwner().getIntrinsicType().getRelativeName(), getOwner().getIntrinsicType(), getOwner());
    return symbolSet;
  }

  // Uses the owner's current policy line. The overload below takes the line as an argument so the
  // product-model check can evaluate against the line its caller supplies.
  @Override
  public ClauseAvailabilityContext getAvailabilityContext(ClausePattern clausePattern) {
    return this.getAvailabilityContext(clausePattern, getPolicyLine());
  }
  
  // The context combines the owner, its entity type, the pattern's reference date for this owner
  // and the line's pattern.
  public ClauseAvailabilityContext getAvailabilityContext(ClausePattern clausePattern, PolicyLine policyLine) {
    return new ClauseAvailabilityContextImpl(getOwner(), getOwner().getIntrinsicType(), ((ClausePatternInternal) clausePattern).getReferenceDate(getOwner()), policyLine.getPattern());
  }

  // Unlike getAvailabilityContext, the caller supplies the reference date. This lets the check
  // loop use each existing clause's own reference date.
  public CovTermAvailabilityContext getCovTermAvailabilityContext(Date referenceDate, PolicyLine policyLine) {
    return new CovTermAvailabilityContextImpl(getOwner(), getOwner().getIntrinsicType(), referenceDate, policyLine.getPattern());
  }
  
  // Linear scan over the owner's coverages that returns the first one whose pattern equals the
  // argument, or null if there is none. hasCoverage and the duplicate guard in createCoverage both
  // rely on this scan, so each takes time proportional to the number of attached coverages.
  @Override
  public Coverage getCoverage(CoveragePattern pattern) {
    for ( Coverage coverage : getCoveragesFromCoverable() ) {
      if (coverage.getPattern().equals(pattern)) {
        return coverage;
      }
    }
    return null;
  }

  @Override
  public Exclusion getExclusion(ExclusionPattern pattern) {
    for ( Exclusion exclusion : getExclusionsFromCoverable() ) {
      if (exclusion.getPattern().equals(pattern)) {
        return exclusion;
      }
    }
    return null;
  }

  @Override
  public PolicyCondition getCondition(ConditionPattern pattern) {
    for ( PolicyCondition policyCondition : getConditionsFromCoverable() ) {
      if (policyCondition.getPattern().equals(pattern)) {
        return policyCondition;
      }
    }
    return null;
  }
  
  // Unlike the other dispatchers, an unrecognised pattern class throws IllegalStateException here.
  // A null pattern fails all three instanceof tests and then throws NullPointerException from
  // getClass.
  @Override
  public Clause getCoverageConditionOrExclusion(ClausePattern pattern) {
    Clause clause;

    if (pattern instanceof CoveragePattern) {
      clause = getCoverage((CoveragePattern) pattern);
    } else if (pattern instanceof ExclusionPattern) {
      clause = getExclusion((ExclusionPattern) pattern);
    } else if (pattern instanceof ConditionPattern) {
      clause = getCondition((ConditionPattern) pattern);
    } else {
      throw new IllegalStateException("Unknown pattern class: " + pattern.getClass());
    }

    return clause;
  }

  @Override
  public boolean hasCoverage(CoveragePattern coveragePattern) {
    return getCoverage(coveragePattern) != null;
  }

  @Override
  public boolean hasExclusion(ExclusionPattern exclusionPattern) {
    return getExclusion(exclusionPattern) != null;
  }

  @Override
  public boolean hasCondition(ConditionPattern conditionPattern) {
    return getCondition(conditionPattern) != null;
  }
  
  @Override
  public boolean hasCoverageConditionOrExclusion(ClausePattern pattern) {
    if (pattern instanceof CoveragePattern) {
      return hasCoverage((CoveragePattern) pattern);
    } else if (pattern instanceof ConditionPattern) {
      return hasCondition((ConditionPattern) pattern);
    } else if (pattern instanceof ExclusionPattern) {
      return hasExclusion((ExclusionPattern) pattern);
    } else {
      return false;
    }
  }
  
  // Idempotent toggle. True creates a coverage only when none with the pattern exists; false
  // removes it and does nothing when none exists. The Boolean is unboxed, so a null exist throws
  // NullPointerException.
  @Override
  public void setCoverageExists(CoveragePattern pattern, Boolean exist) {
    if (exist) {
      if (getCoverage(pattern) == null) {
        createCoverage(pattern);
      }
    } else {
      removeCoverage(pattern);
    }
  }

  @Override
  public void setExclusionExists(ExclusionPattern pattern, Boolean exist) {
    if (exist) {
      if (getExclusion(pattern) == null) {
        createExclusion(pattern);
      }
    } else {
      removeExclusion(pattern);
    }
  }

  @Override
  public void setConditionExists(ConditionPattern pattern, Boolean exist) {
    if (exist) {
      if (getCondition(pattern) == null) {
        createCondition(pattern);
      }
    } else {
      removeCondition(pattern);
    }
  }
  
  // A pattern of none of the three kinds throws IllegalStateException instead of being ignored.
  @Override
  public void setCoverageConditionOrExclusionExists(ClausePattern pattern, Boolean exist) {
    if (pattern instanceof CoveragePattern) {
      setCoverageExists((CoveragePattern) pattern, exist);
    } else if (pattern instanceof ExclusionPattern) {
      setExclusionExists((ExclusionPattern) pattern, exist);
    } else if (pattern instanceof ConditionPattern) {
      setConditionExists((ConditionPattern) pattern, exist);
    } else {
      throw new IllegalStateException("Unknow pattern class: " + pattern.getClass());
    }
  }

  // Availability is decided by the pattern for this owner without a policy-line argument.
  // isCovTermAvailable and the check loop use the ByLine variants with an explicit line instead.
  @Override
  public Boolean isCoverageAvailable(CoveragePattern coveragePattern) {
    return InternalMethods.asCoveragePatternInternal(coveragePattern).isAvailable(getOwner());
  }
  
  @Override
  public Boolean isExclusionAvailable(ExclusionPattern exclusionPattern) {
    return InternalMethods.asExclusionPatternInternal(exclusionPattern).isAvailable(getOwner());
  }
  
  @Override
  public Boolean isConditionAvailable(ConditionPattern conditionPattern) {
    return InternalMethods.asConditionPatternInternal(conditionPattern).isAvailable(getOwner());
  }
  
  @Override
  public Boolean isCoverageConditionOrExclusionAvailable(ClausePattern clausePattern) {
    return ((ClausePatternInternal) clausePattern).isAvailable(getOwner());
  }
  
  // The cov-term pattern's reference date comes from its parent clause pattern. A cov-term context
  // for the owner's policy line is then built and passed, with that same line, to the term
  // pattern's line-aware availability test.
  @Override
  public Boolean isCovTermAvailable(CovTermPattern pattern) {
    Coverable coverable = getOwner();
    PolicyLine policyLine = coverable.getPolicyLine();
    Date referenceDate = ((ClausePatternInternal) pattern.getClausePattern()).getReferenceDate(coverable);
    CovTermAvailabilityContext ctx = getCovTermAvailabilityContext(referenceDate, policyLine);
    
    return ((CovTermPatternInternal) pattern).isAvailableByLine(coverable, ctx, policyLine);
  }

  // ==========================================================================
  // CoverageConditionOrExclusion Creation Methods
  // ==========================================================================
  
  @Override
  public void createCoverages() {
    // Once-only guard: a successful run sets the InitialCoveragesCreated flag, and any later call
    // throws. If checking or fixing throws first, the flag stays unset and the guard will pass on
    // the next call.
    if (isInitialCoveragesCreated()) {
      throw new IllegalStateException("Cannot call createCoverages on a coverable after InitialCoveragesCreated has been set to true");
    }
    
    PolicyLine policyLine = getPolicyLine();
    // Every issue the check returns, including cov-term issues from existing coverages, goes to
    // fixIssue with a null third argument. ProductModelSyncIssueInternal decides what each fix
    // does.
    List<? extends ProductModelSyncIssue> syncIssues = checkCoveragesAgainstProductModelwLine(policyLine);
    for (ProductModelSyncIssue issue : syncIssues) {
      ProductModelSyncIssueInternal.fixIssue(issue, getOwner(), null);
    }
    setInitialCoveragesCreated(true);
  }

  @Override
  public void createExclusions() {
    if (isInitialExclusionsCreated()) {
      throw new IllegalStateException("Cannot call createExclusions on a coverable after InitialExclusionsCreated has been set to true");
    }
    
    PolicyLine policyLine = getPolicyLine();
    List<? extends ProductModelSyncIssue> syncIssues = checkExclusionsAgainstProductModelwLine(policyLine);
    for (ProductModelSyncIssue issue : syncIssues) {
      ProductModelSyncIssueInternal.fixIssue(issue, getOwner(), null);
    }
    setInitialExclusionsCreated(true);
  }

  @Override
  public void createConditions() {
    if (isInitialConditionsCreated()) {
      throw new IllegalStateException("Cannot call createConditions on a coverable after InitialConditionsCreated has been set to true");
    }
    
    PolicyLine policyLine = getPolicyLine();
    List<? extends ProductModelSyncIssue> syncIssues = checkConditionsAgainstProductModelwLine(policyLine);
    for (ProductModelSyncIssue issue : syncIssues) {
      ProductModelSyncIssueInternal.fixIssue(issue, getOwner(), null);
    }
    setInitialConditionsCreated(true);

  }

  // Runs coverages, then conditions, then exclusions. Each step has its own once-only flag, so if
  // conditions were already created this call throws after the coverages have been created.
  @Override
  public void createCoveragesConditionsAndExclusions() {
    createCoverages();
    createConditions();
    createExclusions();
  }
  
  // ==========================================================================
  // CoverageConditionOrExclusion Check Methods
  // ==========================================================================
  
  private final IssueCreator<CoveragePattern> _coverageIssueCreator = new IssueCreator<CoveragePattern>() {
    // Maps the generic check's outcomes to coverage-specific issue classes. The exclusion and
    // condition creators below do the same for their kinds. Each wrongOwner returns localized text
    // from its own display key, with the pattern as the only argument.
    @Override
    public ProductModelSyncIssue missingRequiredClauseIssue(CoveragePattern pattern, Coverable owner) {
      return new MissingRequiredCoverageIssue(pattern, owner);
    }

    @Override
    public ProductModelSyncIssue missingSuggestedClauseIssue(CoveragePattern pattern, Coverable owner) {
      return new MissingSuggestedCoverageIssue(pattern, owner);
    }

    @Override
    public ProductModelSyncIssue unavailableClauseIssue(CoveragePattern pattern, Coverable owner) {
      return new UnavailableCoverageIssue(pattern, owner);
    }

    @Override
    public String wrongOwner(CoveragePattern pattern) {
      return new DisplayKey("Java.Coverable.CheckCoveragesAgainstProductModel.Error.PatternHasWrongOwningEntity").localize(new Object[]{pattern});
    }
  };
  
  // Exclusion counterpart of the coverage issue creator, used by the exclusion checks.
  private final IssueCreator<ExclusionPattern> _exclusionIssueCreator = new IssueCreator<ExclusionPattern>() {
    @Override
    public ProductModelSyncIssue missingRequiredClauseIssue(ExclusionPattern pattern, Coverable owner) {
      return new MissingRequiredExclusionIssue(pattern, owner);
    }

    @Override
    public ProductModelSyncIssue missingSuggestedClauseIssue(ExclusionPattern pattern, Coverable owner) {
      return new MissingSuggestedExclusionIssue(pattern, owner);
    }

    @Override
    public ProductModelSyncIssue unavailableClauseIssue(ExclusionPattern pattern, Coverable owner) {
      return new UnavailableExclusionIssue(pattern, owner);
    }

    @Override
    public String wrongOwner(ExclusionPattern pattern) {
      return new DisplayKey("Java.Coverable.CheckExclusionsAgainstProductModel.Error.PatternHasWrongOwningEntity").localize(new Object[]{pattern});
    }
  };
  
  // Condition counterpart of the coverage issue creator, used by the condition checks.
  private final IssueCreator<ConditionPattern> _conditionIssueCreator = new IssueCreator<ConditionPattern>() {
    @Override
    public ProductModelSyncIssue missingRequiredClauseIssue(ConditionPattern pattern, Coverable owner) {
      return new MissingRequiredConditionIssue(pattern, owner);
    }

    @Override
    public ProductModelSyncIssue missingSuggestedClauseIssue(ConditionPattern pattern, Coverable owner) {
      return new MissingSuggestedConditionIssue(pattern, owner);
    }

    @Override
    public ProductModelSyncIssue unavailableClauseIssue(ConditionPattern pattern, Coverable owner) {
      return new UnavailableConditionIssue(pattern, owner);
    }

    @Override
    public String wrongOwner(ConditionPattern pattern) {
      return new DisplayKey("Java.Coverable.CheckConditionsAgainstProductModel.Error.PatternHasWrongOwningEntity").localize(new Object[]{pattern});
    }
  };

  // Shared check for one clause kind against the given patterns and clauses. It returns the issues
  // in sorted pattern order. All patterns are validated against the owner type, then sorted, and
  // each is then checked once against the clauses grouped under it. Attached clauses whose pattern
  // is not in patternsToCheck produce no issue.
  private <CP extends ClausePattern, C extends Clause> List<? extends ProductModelSyncIssue> checkCoveragesConditionsOrExclusionsAgainstProductModel(CP[] patternsToCheck, 
                                                                                                 C[] clauses, 
                                                                                                 IssueCreator<CP> issueCreator, 
                                                                                                 PolicyLine policyLine, 
                                                                                                 PCProfilerTag.ProductModelSyncType syncType) {
    Coverable owner = getOwner();
    IEntityType ownerType = owner.getIntrinsicType();
    // The profiler frame is pushed before the outer try and popped in its finally, while the
    // availability scope is pushed and popped inside it. On any return or exception, the scope is
    // therefore popped before the frame.
    ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);
    frame.setPropertyValue("SyncType", syncType.name());
    frame.setPropertyValue("Coverable", ownerType.getRelativeName() + " " + owner.getPublicID());
    // A null pattern array is recorded as zero patterns here, and the check below returns an empty
    // list for it.
    frame.setPropertyValue("NumPatterns", String.valueOf(patternsToCheck != null ? patternsToCheck.length : 0));

    try {
      AvailabilityContextScopeInternal.push();
      try {
        List<ProductModelSyncIssue> results = new ArrayList<ProductModelSyncIssue>();

        // This early return happens inside both try blocks, so the scope and the frame are still
        // popped. NumIssues is not recorded on this path.
        if (patternsToCheck == null || patternsToCheck.length == 0) {
          return results;
        }

        // Every pattern is validated before any issue is built. A single pattern owned by an
        // entity type that does not accept this owner aborts the whole check with
        // IllegalArgumentException, carrying the creator's localized message.
        for (CP pattern : patternsToCheck) {
          IEntityType owningEntityType = ((ClausePatternInternal) pattern).getOwningEntityIntrinsicType();
          if (!TypeUtil.isNominallyOrStructurallyAssignable(owningEntityType, ownerType)) {
            throw new IllegalArgumentException(issueCreator.wrongOwner(pattern));
          }
        }

        // The sort is in place, so the caller's array is reordered, and it fixes the order of the
        // returned issues. Example: patterns with (category priority, priority) of (1, 20), (1,
        // 10) and (2, 5) are checked in the order (1, 10), (1, 20), (2, 5).
        Arrays.sort(patternsToCheck, CLAUSE_PATTERN_COMPARATOR);

        //Group the coverages, conditions, or exclusions on the Coverable by their pattern.  This will give us a map of the
        //coverages by pattern so we can avoid O(n^2) loops in the code below:
        Map<CP, List<C>> existingClausesMap =
            Arrays.stream(clauses).collect(Collectors.groupingBy(clause -> (CP) clause.getPattern()));


        // Lookups into the grouping map use the pattern's equals and hashCode. A pattern with no
        // attached clause gets null, which the branches below test for.
        for (CP pattern : patternsToCheck) {
          // Each pattern gets its own clause context, built from its reference date and the line
          // passed in.
          ClauseAvailabilityContext ctx = getAvailabilityContext(pattern, policyLine);
          List<C> existingClausesForPattern = existingClausesMap.get(pattern);

          if (((ClausePatternInternal) pattern).isAvailableByLine(owner, ctx, policyLine)) {
            //If the pattern is available and there is a coverage, condition, or exclusion on the Coverable, sync the covterms on it.  Otherwise,
            // report it as missing if it is required or suggested.
            if ((null != existingClausesForPattern) && (existingClausesForPattern.size() != 0)) {
              for (C clause : existingClausesForPattern) {
                // Each existing clause's cov terms are checked with a context built from that
                // clause's own reference date, not the pattern's. Their issues are added in place
                // of any clause-level issue.
                results.addAll(InternalMethods.asClauseInternal(clause).checkCovTermsAgainstProductModelwLine(this.getCovTermAvailabilityContext(clause.getReferenceDate(), policyLine), policyLine, false));
              }
            } else {
              // Existence is evaluated for the given line. Only REQUIRED and SUGGESTED produce an
              // issue, so a missing pattern with any other existence type adds nothing.
              ExistenceType patternExistenceType = pattern.getExistenceByLine(getOwner(),policyLine);
              if (ExistenceType.TC_REQUIRED.equals(patternExistenceType)) {
                results.add(issueCreator.missingRequiredClauseIssue(pattern, owner));
              } else if (ExistenceType.TC_SUGGESTED.equals(patternExistenceType)) {
                results.add(issueCreator.missingSuggestedClauseIssue(pattern, owner));
              }
            }
          } else if (null != existingClausesForPattern) { //If the pattern is not available but there is a coverage, condition, or exclusion on the Coverable, report an unavailable clause issue.
              // One unavailable issue is added for each attached clause. Two clauses sharing an
              // unavailable pattern therefore produce two issues built from the same pattern and
              // owner.
              for (C clause : existingClausesForPattern) {
                results.add(issueCreator.unavailableClauseIssue(pattern, owner));
              }
          }
        }

        frame.setPropertyValue("NumIssues", String.valueOf(results.size()));
        return results;
      } finally {
        AvailabilityContextScopeInternal.pop();
      }
    } finally {
      Profiler.pop(frame);
    }
  }

  // Orders patterns by coverage category priority, then by pattern priority, then by public ID.
  // Patterns with equal priorities still get a fixed order from the public ID.
  private static final Comparator<ClausePattern> CLAUSE_PATTERN_COMPARATOR =
      Comparator.comparingInt((ClausePattern pattern) -> pattern.getCoverageCategory().getPriority())
                .thenComparing(ClausePattern::getPriority)
                .thenComparing(ProductModelClass::getPublicID);

  // The no-argument checks use every pattern the current line's pattern defines for the owner's
  // entity type. The array overloads check only the patterns given, and because the shared check
  // sorts in place, they reorder the caller's array.
  @Override
  public List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModel() {
    return checkCoveragesAgainstProductModelwLine(getPolicyLine());
  }
  
  @Override
  public List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModel(CoveragePattern[] patternsToCheck) {
    return checkCoveragesConditionsOrExclusionsAgainstProductModel(patternsToCheck, getCoveragesFromCoverable(), _coverageIssueCreator, getPolicyLine(), PCProfilerTag.ProductModelSyncType.Coverage);
  }

  // Private line-taking overloads serve the wLine methods, so the same line drives both the
  // pattern lookup and the check itself.
  private List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModel(CoveragePattern[] patternsToCheck, PolicyLine policyLine) {
    return checkCoveragesConditionsOrExclusionsAgainstProductModel(patternsToCheck, getCoveragesFromCoverable(), _coverageIssueCreator, policyLine, PCProfilerTag.ProductModelSyncType.Coverage);
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModel() {
    return checkExclusionsAgainstProductModelwLine(getPolicyLine());
  }
  
  @Override
  public List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModel(ExclusionPattern[] patternsToCheck) {
    return checkCoveragesConditionsOrExclusionsAgainstProductModel(patternsToCheck, getExclusionsFromCoverable(), _exclusionIssueCreator, getPolicyLine(), PCProfilerTag.ProductModelSyncType.Exclusion);
  }

  private List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModel(ExclusionPattern[] patternsToCheck, PolicyLine policyLine) {
    return checkCoveragesConditionsOrExclusionsAgainstProductModel(patternsToCheck, getExclusionsFromCoverable(), _exclusionIssueCreator, policyLine, PCProfilerTag.ProductModelSyncType.Exclusion);
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModel() {
    return checkConditionsAgainstProductModelwLine(getPolicyLine());
  }
  
  @Override
  public List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModel(ConditionPattern[] patternsToCheck) {
    return checkCoveragesConditionsOrExclusionsAgainstProductModel(patternsToCheck, getConditionsFromCoverable(), _conditionIssueCreator, getPolicyLine(), PCProfilerTag.ProductModelSyncType.Condition);
  }

  private List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModel(ConditionPattern[] patternsToCheck, PolicyLine policyLine) {
    return checkCoveragesConditionsOrExclusionsAgainstProductModel(patternsToCheck, getConditionsFromCoverable(), _conditionIssueCreator, policyLine, PCProfilerTag.ProductModelSyncType.Condition);
  }
  
  // The coverage result is cast to a mutable list and extended. The cast holds because the shared
  // check returns a fresh ArrayList on both of its return paths. The combined list holds coverage
  // issues, then condition issues, then exclusion issues.
  @Override
  public List<? extends ProductModelSyncIssue> checkCoveragesConditionsAndExclusionsAgainstProductModel() {
    List<ProductModelSyncIssue> syncIssues = (List<ProductModelSyncIssue>) checkCoveragesAgainstProductModel();
    syncIssues.addAll(checkConditionsAgainstProductModel());
    syncIssues.addAll(checkExclusionsAgainstProductModel());
    return syncIssues;
  }
  
  // Strategy passed to the shared check. It supplies the kind-specific issue objects and the
  // wrong-owner message.
  private interface IssueCreator<CP extends ClausePattern> {
    public String wrongOwner(CP pattern);
    public ProductModelSyncIssue missingRequiredClauseIssue(CP pattern, Coverable owner);
    public ProductModelSyncIssue missingSuggestedClauseIssue(CP pattern, Coverable owner);
    public ProductModelSyncIssue unavailableClauseIssue(CP pattern, Coverable owner);
  }

  // A date stored on the owner takes precedence. The value comes from CoverableCacheProxy only
  // when no date is stored.
  @Override
  public Date getCoverableReferenceDate() {
    Date refDateInternal = getAdapter().getReferenceDateInternal();

    return refDateInternal != null
      ? refDateInternal
      : CoverableCacheProxy.getReferenceDateForCoverable(getOwner(), getAdapter());
  }

  // Stores a computed date only when none is stored yet. The proxy's entry for the owner is
  // invalidated first. Because the stored date is still null at that point,
  // getCoverableReferenceDate asks the proxy, which computes the value after the invalidation.
  @Override
  public void denormalizeCoverableReferenceDate() {
    if (getAdapter().getReferenceDateInternal() == null) {
      CoverableCacheProxy.invalidateCacheForCoverable(getOwner());
      getAdapter().setReferenceDateInternal(getCoverableReferenceDate());
    }
  }

  // Drops a stored date and invalidates the proxy entry, so later reads fall back to the proxy.
  // With no stored date it does nothing.
  @Override
  public void clearCoverableReferenceDateInternal() {
    if (getAdapter().getReferenceDateInternal() != null) {
      CoverableCacheProxy.invalidateCacheForCoverable(getOwner());
      getAdapter().setReferenceDateInternal(null);
    }
  }

  //
  // Wrapper API, hide dependencies on PolicyLine, Coverable, etc
  //
  
  private PolicyLine getPolicyLine() {
    // All wrapper methods go through getAdapter, so the policy line and clause storage are read
    // from the owner's adapter view.
    return getAdapter().getPolicyLine();
  }

  private Coverage[] getCoveragesFromCoverable() {
    return getAdapter().getCoveragesFromCoverable();
  }
  
  private Exclusion[] getExclusionsFromCoverable() {
    return getAdapter().getExclusionsFromCoverable();
  }
  
  private PolicyCondition[] getConditionsFromCoverable() {
    return getAdapter().getConditionsFromCoverable();
  }

  // Returns a new array of coverages, then conditions, then exclusions, the same kind order that
  // the combined product-model check uses.
  @Override
  public Clause[] getCoveragesConditionsAndExclusionsFromCoverable() {
    List<Clause> clauses = new ArrayList<Clause>();
    Collections.addAll(clauses, getCoveragesFromCoverable());
    Collections.addAll(clauses, getConditionsFromCoverable());
    Collections.addAll(clauses, getExclusionsFromCoverable());
    return clauses.toArray(new Clause[clauses.size()]);
  }
  
  // The jurisdiction is obtained from CoverableCacheProxy using the owner and its adapter.
  @Override
  public Jurisdiction getCoverableState() {
    return CoverableCacheProxy.getJurisdictionForCoverable(getOwner(), (CoverableAdapter) getAdapter());
  }
  
  // The attach and detach methods change only the owner's collections. Unlike the create and
  // removeCoverage family, they fire no events and sync no cov terms.
  public void addCoverageToCoverable(Coverage coverage) {
    getAdapter().addCoverage(coverage);
  }
  
  @Override
  public void removeCoverageFromCoverable(Coverage coverage) {
    getAdapter().removeCoverage(coverage);
  }

  public void addExclusionToCoverable(Exclusion exclusion) {
    getAdapter().addExclusion(exclusion);
  }

  @Override
  public void removeExclusionFromCoverable(Exclusion exclusion) {
    getAdapter().removeExclusion(exclusion);
  }
  
  public void addConditionToCoverable(PolicyCondition condition) {
    getAdapter().addCondition(condition);
  }
  
  @Override
  public void removeConditionFromCoverable(PolicyCondition policyCondition) {
    getAdapter().removeCondition(policyCondition);
  }
  
  // Dispatches on the clause's runtime type and ignores a clause of any other type. It only
  // detaches the clause and fires no removal event.
  @Override
  public void removeCoverageConditionOrExclusionFromCoverable(Clause coverageConditionOrExclusion) {
    if (coverageConditionOrExclusion instanceof Coverage) {
      removeCoverageFromCoverable((Coverage) coverageConditionOrExclusion);
    } else if (coverageConditionOrExclusion instanceof PolicyCondition) {
      removeConditionFromCoverable((PolicyCondition) coverageConditionOrExclusion);
    } else if (coverageConditionOrExclusion instanceof Exclusion) {
      removeExclusionFromCoverable((Exclusion) coverageConditionOrExclusion);
    }
  }
  
  @Override
  public CoveragePattern[] getCoverageTypesForCoverable() {
    return getCoverageTypesForCoverablewLine(getPolicyLine());
  }
  
  private CoveragePattern[] getCoverageTypesForCoverablewLine(PolicyLine policyLine) {
    // Asks the line's pattern for the clause patterns that apply to the owner's entity type,
    // filtered to the requested pattern class.
    return ((PolicyLinePatternInternal) policyLine.getPattern()).getClausePatternsForEntity(getOwner().getIntrinsicType(), CoveragePattern.class);
  }
  
  @Override
  public ExclusionPattern[] getExclusionTypesForCoverable() {
    return getExclusionTypesForCoverablewLine(getPolicyLine());
  }
  
  private ExclusionPattern[] getExclusionTypesForCoverablewLine(PolicyLine policyLine) {
    return ((PolicyLinePatternInternal) policyLine.getPattern()).getClausePatternsForEntity(getOwner().getIntrinsicType(), ExclusionPattern.class);
  }
  
  @Override
  public ConditionPattern[] getConditionTypesForCoverable() {
    return getConditionTypesForCoverablewLine(getPolicyLine());
  }
  
  private ConditionPattern[] getConditionTypesForCoverablewLine(PolicyLine policyLine) {
    return ((PolicyLinePatternInternal) policyLine.getPattern()).getClausePatternsForEntity(getOwner().getIntrinsicType(), ConditionPattern.class);
  }

  @Override
  public ClausePattern[] getCoverageConditionAndExclusionTypesForCoverable() {
    // Reads the policy line once and concatenates coverage, condition and exclusion patterns in
    // that order.
    PolicyLine policyLine = getPolicyLine();
    List<ClausePattern> clausePatterns = new ArrayList<ClausePattern>();
    Collections.addAll(clausePatterns, getCoverageTypesForCoverablewLine(policyLine));
    Collections.addAll(clausePatterns, getConditionTypesForCoverablewLine(policyLine));
    Collections.addAll(clausePatterns, getExclusionTypesForCoverablewLine(policyLine));
    return clausePatterns.toArray(new ClausePattern[clausePatterns.size()]);
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModelwLine(PolicyLine policyLine) {
    // Called by createCoverages with the current line. The pattern list and the check both use the
    // line passed here.
    return checkCoveragesAgainstProductModel(getCoverageTypesForCoverablewLine(policyLine), policyLine);
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModelwLine(PolicyLine policyLine) {
    return checkConditionsAgainstProductModel(getConditionTypesForCoverablewLine(policyLine), policyLine);
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModelwLine(PolicyLine policyLine) {
    return checkExclusionsAgainstProductModel(getExclusionTypesForCoverablewLine(policyLine), policyLine);
  }

  /**
   * Determines the default currency to be used for coverage amounts.
   *
   * This method will, after making sure that the preferred currency is one of the allowed currencies,
   * update the PreferredCoverageCurrency field of the coverable.
   */
  private Currency initializeCurrency() {
    // With no default currency, nothing is stored and null is returned, so the next
    // getPreferredCoverageCurrency call tries again.
    Currency currency = getAdapter().getDefaultCurrency();

    if (currency == null) {
      return null;
    }

    // get the list of allowed currencies and verify that the preferred currency is included in these
    currency = filterAllowedCurrencies(currency);

    // set the PreferredCoverageCurrency field of the entity
    setPreferredCoverageCurrency(currency);

    return currency;
  }

  //
  // Private Implementation
  //

  private void setPreferredCoverageCurrency(Currency value) {
    InternalMethods.asCoverableInternal(getOwner()).setPreferredCoverageCurrency(value);
  }

  /**
   * Ensure the selected currency is one of the allowed currencies, if not then
   * return the first one of the allowed currencies.
   */
  private Currency filterAllowedCurrencies(Currency selectedCurrency) {
    // Example: a selected currency D with allowed list [A, B] returns A; with [D, B] it returns D;
    // with no list it returns D. An empty allowed list reaches get(0) and throws
    // IndexOutOfBoundsException.
    List<Currency> allowedCurrencies = getAdapter().getAllowedCurrencies();

    if (allowedCurrencies == null) {
      return selectedCurrency;
    }

    if (allowedCurrencies.contains(selectedCurrency)) {
      return selectedCurrency;
    }

    return allowedCurrencies.get(0);
  }

  // Reads the stored field directly through the dynamic property for the owner's type. When it is
  // unset, initializeCurrency computes a value and stores it, so later calls read the stored value
  // instead of recomputing it.
  @Override
  public Currency getPreferredCoverageCurrency() {
    // use the stored preferred currency; if none is set yet, initialize it
    Currency currency = (Currency) InternalMethods.asCoverableInternal(getOwner()).getFieldValueForCodegen(Coverable.PREFERREDCOVERAGECURRENCY_DYNPROP.get(getOwner().getIntrinsicType()));

    if (currency == null) {
      currency = initializeCurrency();
    }

    return currency;
  }

  // These flag accessors back the once-only guards of the create methods. Reads go through the
  // public entity and writes through its internal view.
  private Boolean isInitialCoveragesCreated() {
    return getOwner().isInitialCoveragesCreated();
  }

  private void setInitialCoveragesCreated(Boolean value) {
    InternalMethods.asCoverableInternal(getOwner()).setInitialCoveragesCreated(value);
  }
  
  private Boolean isInitialExclusionsCreated() {
    return getOwner().isInitialExclusionsCreated();
  }

  private void setInitialExclusionsCreated(Boolean value) {
    InternalMethods.asCoverableInternal(getOwner()).setInitialExclusionsCreated(value);
  }
  
  private Boolean isInitialConditionsCreated() {
    return getOwner().isInitialConditionsCreated();
  }

  private void setInitialConditionsCreated(Boolean value) {
    InternalMethods.asCoverableInternal(getOwner()).setInitialConditionsCreated(value);
  }
  
  // The owner's internal view also serves as its CoverableAdapter, the one source for clause
  // arrays, the policy line, currencies and the stored reference date.
  private CoverableAdapter getAdapter() {
    return InternalMethods.asCoverableInternal(getOwner());
  }
}
