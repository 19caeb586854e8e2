package gw.exportimport;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.effdate.EffDatedFinderUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Objects;

public class PublicIdEntityFinder implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /*
   * Attempts to find an KeyableBean entity that matches all of the following:
   * - has publicID equal to the given id
   * - has branch equal to the given branch
   * - fixed equal to the given entity's fixed
   * - if the entity being searched for is EffDated, make sure that the effective date range contains
   *   the slice date for the given branch.
   * Returns null if no such entity is found.
   */
  public static KeyableBean findBean(PolicyPeriod branch, String id, IType entityType) {
    // The first lookup matches on PublicID across all branches, including temporary ones, so the
    // match may belong to another branch.
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(PublicIdEntityFinder::keyableBeanType), entityType);
    IQueryBeanResult beans = GWISimpleQueryBuilderCoreEnhancement.compare(query, "PublicID", Relop.Equals, id)
        .withFindTemporaryBranches(true)
        .select();
    if (beans.isEmpty()) {
      return null;
    }
    // The non-empty result is taken as a single bean.
    KeyableBean result = (KeyableBean) CoreIterableEnhancement.single(beans);
    // A bean that is not EffDated skips branch matching and slicing and goes straight into the
    // bundle.
    if (result instanceof EffDated) {
      EffDatedBranch resultBranch = ((EffDated) result).getBranchUntyped();
      Key resultBranchID = resultBranch == null ? null : resultBranch.getID();
      Key branchID = branch == null ? null : branch.getID();
      // A match from another branch, or from no branch, is swapped for the bean on this branch
      // that has the same fixed ID and is effective at the branch's edit effective date.
      if (!Objects.equals(resultBranchID, branchID)) {
        // Given a fixed EffDated entity looks for a target EffDated entity.

        Table table = GWQueryCoreEnhancement.make(new LazyTypeResolver(PublicIdEntityFinder::keyableBeanTypeWithTemporaryBranches), entityType)
            .withFindTemporaryBranches(true);
        Restriction restriction = GWISimpleQueryBuilderCoreEnhancement.compare(table, "BranchValue", Relop.Equals, branchID);
        Restriction beanQuery = GWISimpleQueryBuilderCoreEnhancement.compare(restriction, "Fixed", Relop.Equals, ((EffDated) result).getFixedId());
        EffDatedFinderUtil.addRestrictionsForEffectiveOnDate(beanQuery, branch == null ? null : branch.getEditEffectiveDate());
        IQueryBeanResult periodBeans = beanQuery.select();
        // If this branch has no counterpart, null is returned rather than the bean from the other
        // branch.
        if (periodBeans.isEmpty()) {
          return null;
        }
        result = (EffDated) CoreIterableEnhancement.single(periodBeans);
      }

      // slice for result for this period
      result = ((EffDated) result).getSliceUntyped(branch == null ? null : branch.getEditEffectiveDate());
    }
    // Add the entity to the period's bundle.
    Bundle bundle = branch == null ? null : branch.getBundle();
    // A non-null branch is needed by this point, because add is called on the branch's bundle. The
    // returned bean is the one that bundle holds.
    result = bundle.add(result);
    return result;
  }

  /**
   * Both resolvers load entity.KeyableBean from the default module lazily, as the root type for
   * the two queries.
   */
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }
  private static IType keyableBeanTypeWithTemporaryBranches() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
