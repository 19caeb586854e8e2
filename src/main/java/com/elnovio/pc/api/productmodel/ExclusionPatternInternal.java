/*
 * Exclusion clause pattern that decides whether exclusions are available on coverables and manages
 * the lookup rows that tie it to policy lines. init registers it with the ExclusionLookup lookup
 * type and named table, the ExclusionSelection offering class keyed by PUBLIC_ID, a file source
 * under policylinepatterns, and CATEGORY as its transient parent. The overrides feed
 * exclusion-specific types and properties into the ClausePatternInternal hooks. Existence comes
 * from the branch's offering, grandfathering from the based-on coverable, and the reference date
 * from IReferenceDatePlugin. Lookup queries filter by EXCLUSIONPATTERNCODE against this pattern's
 * public ID.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Coverable;
import entity.Exclusion;
import entity.ExclusionLookup;
import entity.PolicyLine;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ExclusionSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import typekey.ExistenceType;

@PublishInGosu
public class ExclusionPatternInternal extends ClausePatternInternal implements ExclusionPattern {

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withLookupType(ExclusionLookup.TYPE, "ExclusionLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withOfferingSelectionClass(ExclusionSelection.class, PUBLIC_ID)
        .withFileSource(new StandardFileSource("policylinepatterns"))
        .withParentField(CATEGORY)
        .withTransientFields(CATEGORY)
        .withLockedInProduction(true)
        .withLockedFields(OWNING_ENTITY_TYPE, SUBTYPE)
        .build()
    );
  }

  @Override
  protected ExistenceType getExistenceFromOffering( Coverable coverable, PolicyLine policyLine ) {
    // Walks offering, then the policy line selection found by the line's pattern code, then the
    // exclusion selection found by this pattern's public ID. It returns null when there is no
    // offering, no matching line selection or no matching exclusion selection.
    Offering offering = policyLine.getBranch().getOffering();
    if (offering != null) {
      PolicyLineSelection policyLineSelection =
          offering.getPolicyLineSelectionByPolicyLinePublicId(policyLine.getPatternCode());
      if (policyLineSelection != null) {
        ExclusionSelection exclusionSelection =
            policyLineSelection.getExclusionSelection(this.getPublicID());
        return exclusionSelection != null ? exclusionSelection.getExistence() : null;
      }
    }

    return null;
  }

  @Override
  public boolean isAvailableByGrandfathering(Coverable coverable) {
    // True only when the based-on coverable already had this exclusion and the states from
    // getStatesForGrandfathering pass the grandfathering check. That check uses the current job's
    // reference date for the coverable's state and the branch's UW company code.
    Coverable basedOn = (Coverable) coverable.getBasedOnUntyped();
    Date grandfatherDate = coverable.getPolicyLine().getReferenceDateForCurrentJob(coverable.getCoverableState());
    return basedOn != null && basedOn.hasExclusion(this) &&
        isStateGrandfathered(getStatesForGrandfathering(coverable), grandfatherDate,
            coverable.getPolicyLine().getBranch().getUWCompanyCode());

  }

  @Override
  public Date getReferenceDate( Coverable coverable ) {
    // The plugin is fetched on each call and supplies the exclusion-specific reference date for
    // this pattern and coverable.
    IReferenceDatePlugin lookupDatePlugin = (IReferenceDatePlugin) Plugins.get(IReferenceDatePlugin.class);
    return lookupDatePlugin.getExclusionReferenceDate(this, coverable);
  }
  
  @Override
  public Exclusion getClause(Coverable coverable) {
    return coverable.getExclusion(this);
  }
  
  @Override
  public boolean hasClause(Coverable coverable) {
    return coverable.hasExclusion(this);
  }
  

  @Override
  public IEntityType getClauseType() {
    return Exclusion.TYPE.get();
  }
  
  @Override
  public int countClausePatternLookups(EntityBundleImpl bundle) {
    IEntityType lookupRootType = getLookupType();
    Query<ExclusionLookup> q = Queries.createQuery(lookupRootType);
    q.compare(ExclusionLookup.EXCLUSIONPATTERNCODE_PROP.get(), Relop.Equals, getPublicID());

    // Counts persisted lookup rows for this pattern, then adds matching rows in the given bundle
    // that are still temporary; for example, 3 rows in the database plus 1 temporary bundle row
    // gives 4. A null bundle counts only the database rows.
    int numResults = q.select().getCount();
    if (bundle != null) {
      Collection<ExclusionLookup> beansInBundle = bundle.getBeansByRootType(lookupRootType);
      for (ExclusionLookup exclusionLookup : beansInBundle) {
        if (exclusionLookup.getExclusionPatternCode().equals(getPublicID())) {
          // Bundle beans that are not temporary are not added again.
          if (InternalMethods.asRetireableInternal(exclusionLookup).isTemporary()) {
            ++numResults;
          }
        }
      }
    }
    return numResults;
  }

  @Override
  public List<ExclusionLookup> getLookups( Bundle bundle ) {
    // Both lookup helpers receive the lookup type and the EXCLUSIONPATTERNCODE column, so they
    // work on the rows that belong to this pattern.
    return getLookupsHelper(bundle, getLookupType(), ExclusionLookup.EXCLUSIONPATTERNCODE_PROP.get());
  }

  @Override
  public void initializeLookupTableInfo(Date startOn, Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, getLookupType(), ExclusionLookup.EXCLUSIONPATTERNCODE_PROP.get());
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Lists the lookup columns that link a row to its parents. This pattern is always linked by
    // EXCLUSIONPATTERNCODE, and the policy line pattern is added by POLICYLINEPATTERNCODE only
    // when a coverage category is set.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ExclusionLookup.EXCLUSIONPATTERNCODE_PROP.get(), this));
    if (getCoverageCategory() != null) {
      parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ExclusionLookup.POLICYLINEPATTERNCODE_PROP.get(), (ProductModelObjectBase) getCoverageCategory().getPolicyLinePattern()));
    }
    return parentList;
  }

  @Override
  public ExclusionSelection getClauseSelection( PolicyLineSelection policyLineSelection ) {
    return policyLineSelection.getExclusionSelection(getPublicID());
  }

  @Override
  protected boolean isClauseEnabled( PolicyLineSelection policyLineSelection, String publicID ) {
    // Reads the enabled state from the line selection for the public ID passed in, not necessarily
    // this pattern's own.
    return policyLineSelection.isExclusionEnabled(publicID);
  }

  private static ProductModelInfoBuilder<ExclusionPatternInternal> info() {
    return new ProductModelInfoBuilder<ExclusionPatternInternal>(
        ExclusionPatternInternal.class, "ExclusionPatternBuilder");
  }
  
  public String getSubtype() {
    return SUBTYPE.get(this);
  }
  
  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // Adds a required SUBTYPE to the inherited checks, with a message built from the clause name
    // rather than from a display key.
    verifyNotEmpty(this, SUBTYPE, getClauseName() + " must have a subtype", issues);  
  }  
  
  @Override
  protected LookupTableDimension getLookupTableStateDimension() {
    // Returns the first lookup table dimension whose field equals the name of ExclusionLookup's
    // STATE property, or null when the table has no such dimension.
    List<LookupTableDimension> dimensions = getLookupTable().getDimensions();
    for (LookupTableDimension dimension : dimensions) {
      if (dimension.getField().equals( ((ITypekeyPropertyInfo) ExclusionLookup.STATE_PROP.get()).getName())) {
        return dimension;
      }
    }
    return null; 
  }
}
