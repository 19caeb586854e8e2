/*
 * Specializes the clause pattern for policy conditions. init registers the metadata: the condition
 * lookup type backed by a named lookup table, condition selections keyed by public ID, policy line
 * pattern files as the source, and the category as a transient parent. Clause questions are
 * answered through the coverable's condition methods. Lookup rows are ConditionLookup entities
 * keyed by this pattern's public ID, and they are counted, loaded and initialized through the
 * lookup type. Existence in an offering is found by going from the branch's offering to the policy
 * line selection and then to this condition's selection.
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

import entity.ConditionLookup;
import entity.Coverable;
import entity.PolicyCondition;
import entity.PolicyLine;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.ConditionSelection;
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
public class ConditionPatternInternal extends ClausePatternInternal implements ConditionPattern
{
  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withLookupType(ConditionLookup.TYPE, "ConditionLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withOfferingSelectionClass(ConditionSelection.class, PUBLIC_ID)
        .withFileSource(new StandardFileSource("policylinepatterns"))
        .withParentField(CATEGORY)
        .withTransientFields(CATEGORY)
        .withLockedInProduction(true)
        .withLockedFields(OWNING_ENTITY_TYPE, SUBTYPE)
        .build());
  }

  @Override
  protected ExistenceType getExistenceFromOffering(Coverable coverable, PolicyLine policyLine)
  {
    // Each step of the offering, policy line selection and condition selection chain can be
    // missing. Any gap returns null instead of an existence, so callers must handle null.
    Offering offering = policyLine.getBranch().getOffering();
    if (offering != null)
    {
      // The policy line's pattern code is used as the public ID for finding its selection in the
      // offering.
      PolicyLineSelection policyLineSelection = offering.getPolicyLineSelectionByPolicyLinePublicId(policyLine.getPatternCode());
      if (policyLineSelection != null)
      {
        ConditionSelection conditionSelection = policyLineSelection.getConditionSelection(getPublicID());
        return conditionSelection != null ? conditionSelection.getExistence() : null;
      }
    }
    return null;
  }

  @Override
  public boolean isAvailableByGrandfathering(Coverable coverable) {
    // Requires that the based-on version of the coverable already had this condition, and that its
    // states are grandfathered as of the current job's reference date for the branch's
    // underwriting company. A null basedOn short-circuits to false before the state check runs.
    Coverable basedOn = (Coverable) coverable.getBasedOnUntyped();
    Date grandfatherDate = coverable.getPolicyLine().getReferenceDateForCurrentJob(coverable.getCoverableState());
    return (basedOn != null && basedOn.hasCondition(this) &&
        isStateGrandfathered(getStatesForGrandfathering(coverable), grandfatherDate, coverable.getPolicyLine().getBranch().getUWCompanyCode()));
  }

  @Override
  public Date getReferenceDate(Coverable coverable) {
    // The reference date is not computed here but delegated to the configured reference date
    // plugin.
    IReferenceDatePlugin lookupDatePlugin = (IReferenceDatePlugin) Plugins.get(IReferenceDatePlugin.class);
    return lookupDatePlugin.getConditionReferenceDate(this, coverable);
  }

  @Override
  public PolicyCondition getClause(Coverable coverable) {
    return coverable.getCondition(this);
  }

  @Override
  public boolean hasClause(Coverable coverable) {
    return coverable.hasCondition(this);
  }

  @Override
  public IEntityType getClauseType() {
    return PolicyCondition.TYPE.get();
  }

  @Override
  public int countClausePatternLookups(EntityBundleImpl bundle) {
    IEntityType lookupRootType = getLookupType();
    // The count is the stored rows with this pattern code plus the temporary beans in the bundle
    // with the same code. For example, 3 stored rows and 2 temporary beans give 5. Beans that are
    // not temporary add nothing, and with a null bundle only the query count is returned.
    Query<ConditionLookup> q = Queries.createQuery(lookupRootType);
    q.compare(ConditionLookup.CONDITIONPATTERNCODE_PROP.get(), Relop.Equals, getPublicID());
    int numResults = q.select().getCount();
    if(bundle != null) {
      Collection<ConditionLookup> beansInBundle = bundle.getBeansByRootType(lookupRootType);
      for (ConditionLookup conditionLookup : beansInBundle) {
        if (conditionLookup.getConditionPatternCode().equals(getPublicID())) {
          if (InternalMethods.asRetireableInternal(conditionLookup).isTemporary()){
            numResults++;
          }
        }
      }
    }
    return numResults;
  }

  @Override
  public List<ConditionLookup> getLookups(Bundle bundle) {
    return getLookupsHelper(bundle, getLookupType(), ConditionLookup.CONDITIONPATTERNCODE_PROP.get());
  }

  @Override
  public void initializeLookupTableInfo(Date startOn, Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, getLookupType(), ConditionLookup.CONDITIONPATTERNCODE_PROP.get());
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // The pattern code column is always paired with this pattern. The policy line pattern code is
    // added only when a coverage category is set, since the policy line pattern is reached through
    // it.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair(ConditionLookup.CONDITIONPATTERNCODE_PROP.get(), this));
    if (getCoverageCategory() != null) {
      parentList.add(new Pair(ConditionLookup.POLICYLINEPATTERNCODE_PROP.get(), (ProductModelObjectBase) getCoverageCategory().getPolicyLinePattern()));
    }
    return parentList;
  }

  @Override
  public ConditionSelection getClauseSelection(PolicyLineSelection policyLineSelection){
    return policyLineSelection.getConditionSelection(getPublicID());
  }

  @Override
  protected boolean isClauseEnabled(PolicyLineSelection policyLineSelection, String publicID){
    // Enablement is decided by the policy line selection, keyed on the public ID that is passed
    // in.
    return policyLineSelection.isConditionEnabled(publicID);
  }

  private static ProductModelInfoBuilder<ConditionPatternInternal> info() {
    return new ProductModelInfoBuilder<ConditionPatternInternal>(ConditionPatternInternal.class, "ConditionPatternBuilder");
  }

  public String getSubtype() {
    return SUBTYPE.get(this);
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // A condition pattern must have a subtype. The error message is localized with the clause
    // name.
    verifyNotEmpty(this, SUBTYPE, new DisplayKey("Java.ValidationError.ProductModel.MissingSubtype").localize(getClauseName()), issues);
  }

  protected LookupTableDimension getLookupTableStateDimension(){
    // Returns the first dimension whose field name equals the name of ConditionLookup's state
    // property. Returns null when the lookup table has no state dimension.
    List<LookupTableDimension> dimensions = getLookupTable().getDimensions();
    for (LookupTableDimension dimension : dimensions) {
      if(dimension.getField().equals(
          (((ITypekeyPropertyInfo)ConditionLookup.STATE_PROP.get()).getName()))) {
        return dimension;
      }
    }
    return null;
  }
}
