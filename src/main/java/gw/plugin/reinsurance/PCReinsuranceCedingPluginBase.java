/*
 * Base ceding plugin that queues premium-ceding work items and finds or builds RICededPremium
 * beans. Static caches hold the concrete RICededPremium subtypes and, for each Cost type, the
 * subtype, its Cost property and its bundle constructor. Both RICededPremium methods call
 * refreshCededPremiumTypes first, which rebuilds the caches whenever the type system refresh
 * checksum changes.
 */
package gw.plugin.reinsurance;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.reinsurance.RICedingWorkQueue;
import com.elnovio.pc.domain.reinsurance.RIPolicyPeriodCedingWorkItemCreator;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Cost;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.RICededPremium;
import entity.RICedingWorkItem;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IParameterInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import typekey.BatchProcessType;
import typekey.RIRecalcReason;

@PublishInGosu()
public abstract class PCReinsuranceCedingPluginBase
implements IReinsuranceCedingPlugin {
  /**
   * Creates a premium ceding RICedingWorkItem for bean in the given bundle.
   */
  protected RICedingWorkItem createWorkItem(KeyableBean bean, RIRecalcReason reason, String comment, boolean doMidtermRecalc, Bundle bundle) {
    // The bean's key becomes the work item's target.
    Key target = bean.getID();

    RIPolicyPeriodCedingWorkItemCreator creator =
        new RIPolicyPeriodCedingWorkItemCreator(target, reason, comment, doMidtermRecalc);

    // The bean must already be in the given bundle; this is checked only when assertions are
    // enabled.
    assert (bean.equals(InternalMethods.asBundleInternal(bundle.getBundle()).getBeanInBundle(target))) :
        "Should be able to retrieve bean using key";

    // The work item is created in the underlying bundle with the premium ceding batch type.
    return (RICedingWorkItem) RICedingWorkQueue.getWorkItemCreatorInstance().createWorkItem(
        creator,
        BatchProcessType.TC_PREMIUMCEDING,
        bundle.getBundle());
  }

  @Override
  public List<RICededPremium> findRICededPremiums(PolicyTerm policyTerm) {
    refreshCededPremiumTypes();
    List<RICededPremium> found = new ArrayList<>();
    // Each concrete subtype is queried on its own policy-term property, and the results are
    // appended in subtype order.
    for (IEntityType entityType : RICededPremiumTypes) {
      Query q = Queries.createQuery(entityType);
      q.compare(RICededPremium.POLICYTERM_DYNPROP.get(entityType), Relop.Equals, policyTerm.getID());
      IQueryBeanResult<Bean> result = q.select();
      for (Bean bean : result) {
        found.add((RICededPremium)bean);
      }
    }
    return found;
  }

  @Override
  public RICededPremium makeRICededPremium(Cost cost, Bundle bundle) {
    // Figure out what entity type will contain the Cost
    refreshCededPremiumTypes();
    var costType = cost.getIntrinsicType();
    var fieldData = getCostFieldData(costType);

    // A Cost type that no subtype refers to yields null with a warning rather than an exception.
    if (fieldData == null) {
      PCLoggerCategory.REINSURANCE_CEDING_PLUGIN.warn("could not find RICededPremium entity which refers to " + costType);
      return null;
    }

    // A null ricpType is the marker for a Cost type claimed by more than one subtype.
    if (fieldData.ricpType == null) {
      throw new IllegalStateException("found multiple RICededPremium entity types which refer to " + costType);
    }

    if ((fieldData.constructorInfo == null) || (fieldData.fieldInfo == null)) {
      throw new IllegalStateException("could not construct RICededPremium entity which refers to " + costType);
    }

    // The chosen constructor takes one BundleProvider, so the bundle is its only argument.
    var obj = (RICededPremium)fieldData.constructorInfo.getConstructor().newInstance(new Object[] {bundle});
    obj.setFieldValue(fieldData.fieldInfo, cost);
    // The policy term comes from the cost's branch, which is cast to PolicyPeriod.
    obj.setPolicyTerm(((PolicyPeriod)cost.getBranchUntyped()).getPolicyTerm());

    return obj;
  }

  /**
   * One cache entry per Cost type. Entries whose other fields are all null mark an ambiguous Cost
   * type.
   */
  class _CostFieldData
  {
    final IType costType;
    final IEntityType ricpType;
    final IEntityPropInfoInternal fieldInfo;
    final IConstructorInfo constructorInfo;

    public _CostFieldData(IType cost, IEntityType ricp, IEntityPropInfoInternal field, IConstructorInfo constructor)
    {
      costType = cost;
      ricpType = ricp;
      fieldInfo = field;
      constructorInfo = constructor;
    }
  }

  private static List<IEntityType> RICededPremiumTypes = null;
  /**
   * Starting one below the current checksum forces a rebuild on the first refresh.
   */
  private static int checksum = TypeSystem.getRefreshChecksum() - 1;
  private static List<_CostFieldData> CostFieldData = null;

  private _CostFieldData getCostFieldData(IType key) {
    for (var c : CostFieldData) {
      // An entry for Cost type X matches X and any type assignable to X. The first match in list
      // order wins.
      if (TypeUtil.isNominallyOrStructurallyAssignable(c.costType, key)) {
        return c;
      }
    }
    return null;
  }

  private void refreshCededPremiumTypes() {
    int cksum = TypeSystem.getRefreshChecksum();
    // The types are rebuilt before the field data because the field data is derived from them.
    if (checksum != cksum) {
      RICededPremiumTypes = findCededPremiumTypes();
      CostFieldData = findCostFieldData(RICededPremiumTypes);
      checksum = cksum;
    }
  }

  private List<IEntityType> findCededPremiumTypes() {
    List<IEntityType> found = new ArrayList<>();
    for (IEntityType entityType : MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes()) {
      // Keeps only non-abstract subtypes of RICededPremium, excluding RICededPremium itself.
      if (TypeUtil.isNominallyOrStructurallyAssignable(RICededPremium.TYPE.get(), entityType) &&
          !RICededPremium.TYPE.getName().equals(entityType.getName()) &&
          !entityType.isAbstract()) {
        found.add(entityType);
      }
    }
    for (IEntityType t : found) {
      PCLoggerCategory.REINSURANCE_CEDING_PLUGIN.info("found RICededPremium type " + t.getName());
    }
    return Collections.unmodifiableList(found);
  }

  private List<_CostFieldData> findCostFieldData(List<IEntityType> ricpList) {
    Map<IType, _CostFieldData> map = new HashMap<IType, _CostFieldData>();
    for (IEntityType ricp : ricpList) {
      // Uses the first Cost-typed property of the subtype. Subtypes with no such property are left
      // out of the cache.
      var cost = findMatchingCostType(ricp);
      if (cost == null) {
        // skip types that have no Cost property
        continue;
      }
      var costType = cost.getFeatureType();
      // if info already there, then mark it so that no cost type can match
      if (map.containsKey(costType)) {
        map.put(costType, new _CostFieldData(costType, null, null, null));
        continue;
      }
      // search for a constructor that takes a bundle provider
      IConstructorInfo constructor = null;
      for (IConstructorInfo candidate : ricp.getTypeInfo().getConstructors()) {
        IParameterInfo[] params = candidate.getParameters();
        // Only a constructor with exactly one BundleProvider parameter qualifies. If none is
        // found, the null constructor makes makeRICededPremium throw.
        if (params.length == 1 &&
            params[0].getFeatureType().equals(TypeSystem.get(BundleProvider.class))) {
          constructor = candidate;
          break;
        }
      }
      // now store the field data for this cost type
      map.put(costType, new _CostFieldData(costType, ricp, cost, constructor));
    }
    // The list order comes from HashMap iteration, so it is not defined.
    return Collections.unmodifiableList(new ArrayList<>(map.values()));
  }

  private IEntityPropInfoInternal findMatchingCostType(IEntityType entityType) {
    Iterator<IEntityPropertyInfo> entityProperties = entityType.getEntityProperties();
    while (entityProperties.hasNext()) {
      var prop = InternalMethods.asIEntityPropInfoInternal(entityProperties.next());
      // The check passes for Cost or any subtype of Cost. When several properties qualify, the
      // iteration order of getEntityProperties decides which one is used.
      if (TypeUtil.isNominallyOrStructurallyAssignable(Cost.TYPE.get(), prop.getFeatureType())) {
        return prop;
      }
    }
    return null;
  }
}
