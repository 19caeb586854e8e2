/*
 * Describes a coverage pattern: a clause pattern that works against Coverage entities,
 * CoverageLookup rows and the CoverageSelection entries of an offering. `init` registers the class
 * with its lookup table, its offering selection class keyed by public ID, its file source, and its
 * parent category. Availability checks draw on several sources. These are the branch's offering,
 * grandfathering from the based-on coverable, and a plugin-supplied reference date. Lookup
 * counting combines a database query with unsaved beans in a bundle. `verifyFields` adds the
 * coverage-specific checks: subtype, symbol group and RI coverage group script.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Coverable;
import entity.Coverage;
import entity.CoverageLookup;
import entity.PolicyLine;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.CoverageSelection;
import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.util.GosuStringUtil;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import typekey.BlanketGroupType;
import typekey.CoveredPartyType;
import typekey.ExistenceType;
import typekey.RICoverageGroupType;

@PublishInGosu
public class CoveragePatternInternal extends ClausePatternInternal
  implements CoveragePattern {

  /**
   * Locked fields here cannot change once the product model is locked in production. The category
   * is both the parent field and a transient field.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
      info()
          .withLookupType(CoverageLookup.TYPE, "CoverageLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
          .withOfferingSelectionClass(CoverageSelection.class, PUBLIC_ID)
          .withFileSource(new StandardFileSource("policylinepatterns"))
          .withParentField(CATEGORY)
          .withTransientFields(CATEGORY)
          .withLockedInProduction(true)
          .withLockedFields(OWNING_ENTITY_TYPE, COVERAGE_SYMBOL_GROUP_PATTERN, SUBTYPE)
          .build()
    );
  }

  @Override
  protected ExistenceType getExistenceFromOffering(Coverable coverable, PolicyLine policyLine) {
    // Walks three levels: the branch's offering, the policy line selection for this line's pattern
    // code, and the coverage selection for this pattern's public ID. A missing link at any level
    // yields null instead of an existence value.
    Offering offering = policyLine.getBranch().getOffering();
    if (offering != null) {
      PolicyLineSelection policyLineSelection = offering.getPolicyLineSelectionByPolicyLinePublicId(policyLine.getPatternCode());
      if (policyLineSelection != null) {
        final CoverageSelection coverageSelection = policyLineSelection.getCoverageSelection(getPublicID());
        return coverageSelection != null ? coverageSelection.getExistence() : null;
      }
    }
    return null;
  }

  @Override
  protected boolean isAvailableByOfferingAndLine(Offering offering, PolicyLinePattern policyLinePattern) {
    boolean offeringCheck = super.isAvailableByOfferingAndLine(offering, policyLinePattern);
    return offeringCheck;
  }

  @Override
  public boolean isAvailableByGrandfathering(Coverable coverable) {
    Coverable basedOn = (Coverable) coverable.getBasedOnUntyped();
    // The based-on coverable and the reference date are both fetched before the short-circuit test
    // below.
    Date grandfatherDate = coverable.getPolicyLine().getReferenceDateForCurrentJob(coverable.getCoverableState());

    // Grandfathering applies only when the prior version already carried this coverage and its
    // state is grandfathered at the current job's reference date for the branch's underwriting
    // company.
    return basedOn != null && basedOn.hasCoverage(this) &&
        isStateGrandfathered(getStatesForGrandfathering(coverable), grandfatherDate,
            coverable.getPolicyLine().getBranch().getUWCompanyCode());
  }

  @Override
  public Date getReferenceDate(Coverable coverable) {
    // Reference dates for coverages come from whichever IReferenceDatePlugin is registered.
    IReferenceDatePlugin lookupDatePlugin = (IReferenceDatePlugin) Plugins.get(IReferenceDatePlugin.class);
    return lookupDatePlugin.getCoverageReferenceDate(this, coverable);
  }

  @Override
  public Coverage getClause(Coverable coverable) {
    return coverable.getCoverage(this);
  }

  @Override
  public boolean hasClause(Coverable coverable) {
    return coverable.hasCoverage(this);
  }

  @Override
  public IEntityType getClauseType() {
    return Coverage.TYPE.get();
  }

  @Override
  public int countClausePatternLookups(EntityBundleImpl bundle) {
    IEntityType lookupRootType = getLookupType();
    // Counts the persisted lookup rows whose coverage pattern code equals this pattern's public
    // ID.
    Query<CoverageLookup> q = Queries.createQuery(lookupRootType);
    q.compare(CoverageLookup.COVERAGEPATTERNCODE_PROP.get(), Relop.Equals, getPublicID());
    int numResults = q.select().getCount();

    // Also count lookups that are in the bundle but not yet persisted
    if (bundle != null) {
      Collection<CoverageLookup> beansInBundle = bundle.getBeansByRootType(lookupRootType);
      for (CoverageLookup coverageLookup : beansInBundle) {
        // Only temporary beans are added, so rows the query already counted are not counted twice.
        // For example, 3 stored rows plus 1 new bean in the bundle gives 4.
        if (coverageLookup.getCoveragePatternCode().equals(getPublicID())
            && InternalMethods.asRetireableInternal(coverageLookup).isTemporary()) {
          ++numResults;
        }
      }
    }
    return numResults;
  }

  @Override
  public List<CoverageLookup> getLookups(Bundle bundle) {
    return getLookupsHelper(bundle, getLookupType(), CoverageLookup.COVERAGEPATTERNCODE_PROP.get());
  }

  @Override
  public void initializeLookupTableInfo(Date startOn, Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, getLookupType(), CoverageLookup.COVERAGEPATTERNCODE_PROP.get());
  }

  /**
   * Lookup hierarchies
   */
  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Each pair links a lookup column to the product model object that column refers to. The
    // pattern itself comes first, followed by its category's policy line when a category exists.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair(CoverageLookup.COVERAGEPATTERNCODE_PROP.get(), this));
    if (getCoverageCategory() != null) {
      parentList.add(new Pair(CoverageLookup.POLICYLINEPATTERNCODE_PROP.get(),
          (ProductModelObjectBase) getCoverageCategory().getPolicyLinePattern()));
    }
    return parentList;
  }

  private static ProductModelInfoBuilder<CoveragePatternInternal> info() {
    return new ProductModelInfoBuilder<CoveragePatternInternal>(CoveragePatternInternal.class, "CoveragePatternBuilder");
  }

  @Override
  public String getCoverageSymbolGroupPatternID () {
    return COVERAGE_SYMBOL_GROUP_PATTERN.get(this);
  }

  @Override
  public CoverageSymbolGroupPattern getCoverageSymbolGroupPattern() {
    return loadFK(COVERAGE_SYMBOL_GROUP_PATTERN);
  }

  @Override
  public RICoverageGroupType getRICoverageGroupType() {
    return RICOVERAGEGROUP_TYPE.get(this);
  }

  @Override
  public String getRICoverageGroupScript() {
    return RICOVERAGEGROUP_SCRIPT.get(this);
  }

  @Override
  public BlanketGroupType getBlanketGroupType() {
    return BLANKET_GROUP_TYPE.get(this);
  }

  @Override
  public CoveredPartyType getCoveredPartyType() {
    return COVERED_PARTY_TYPE.get(this);
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);

    // Every coverage pattern needs a subtype; an empty one is reported as an issue.
    verifyNotEmpty(this, SUBTYPE, getClauseName() + " must have a subtype", issues);

    CoverageSymbolGroupPattern covSymbolGroup = getCoverageSymbolGroupPattern();
    String covSymbolGroupID = getCoverageSymbolGroupPatternID();

    // An ID that is set but does not resolve to a pattern means the referenced symbol group does
    // not exist.
    if (covSymbolGroupID != null && covSymbolGroup == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, COVERAGE_SYMBOL_GROUP_PATTERN,
        new DisplayKey("Java.ValidationError.ProductModel.NoSuchCovSymbolGroup").localize(covSymbolGroupID)));
    }
    if (covSymbolGroup != null) {
      PolicyLinePattern expectedPolicyLine = getCoverageCategory().getPolicyLinePattern();
      PolicyLinePattern actualPolicyLine = covSymbolGroup.getPolicyLinePattern();

      // A resolved symbol group must belong to the same policy line as this pattern's category.
      if (!expectedPolicyLine.equals(actualPolicyLine)) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, COVERAGE_SYMBOL_GROUP_PATTERN,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidCovSymbolGroup").localize(actualPolicyLine, expectedPolicyLine)));
      }
    }
    if (!GosuStringUtil.isBlank(getRICoverageGroupScript())) {
      // A non-blank RI coverage group script is checked as Gosu statements with no event symbols.
      // It is expected to return an RICoverageGroupType.
      verifyGosuStatementsAndReturnType(this, RICOVERAGEGROUP_SCRIPT, makeEmptyEventsSymbolSet(),
                            new DisplayKey("Java.ValidationError.ProductModel.BadRICoverageGroupScript"),
                            issues,  RICoverageGroupType.TYPE.get() );    
    }
  }

  @Override
  public CoverageSelection getClauseSelection(PolicyLineSelection policyLineSelection) {
    return policyLineSelection.getCoverageSelection(getPublicID());
  }

  @Override
  protected boolean isClauseEnabled(PolicyLineSelection policyLineSelection, String publicID) {
    return policyLineSelection.isCoverageEnabled(publicID);
  }


  @Override
  public String getSubtype() {
    return SUBTYPE.get(this);
  }

  @Override
  protected LookupTableDimension getLookupTableStateDimension() {
    final List<LookupTableDimension> dimensions = getLookupTable().getDimensions();
    for(LookupTableDimension dimension : dimensions){
      // Picks the lookup table dimension whose field name matches CoverageLookup's state property.
      // It returns null if the table has no such dimension.
      if(dimension.getField().equals(((ITypekeyPropertyInfo) CoverageLookup.STATE_PROP.get()).getName())){
        return dimension;
      }
    }
    return null;
  }

  @Override
  public RICoverageGroupType evaluateRICoverageGroupScript(Coverage coverage){
    // Runs the stored script with the coverage as input and casts its result. Its return type is
    // checked by verifyFields.
    return (RICoverageGroupType) runScript(RICOVERAGEGROUP_SCRIPT, coverage);
  }

}
