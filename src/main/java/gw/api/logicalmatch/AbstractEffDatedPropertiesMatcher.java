/*
 * Gives eff-dated matchers a key built from their identity columns and a way to find every
 * logically matching bean in a policy period. findMatchesInPeriod merges two sources: rows queried
 * on the period's branch, and beans already held in the period's bundle for that branch. Where the
 * bundle copy has changed, it takes precedence over the database row. The combined matches are
 * returned sorted by effective date.
 */
package gw.api.logicalmatch;

import com.elnovio._generated.entity.EffDatedInternal;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.PolicyPeriod;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.effdate.EffDatedFinderUtil;
import gw.api.effdate.EffDatedUniqueKey;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Convenience class that provides implementations of {@link EffDatedLogicalMatcher} methods
 *
 * @param <T> - EffDated subtype class
 */
public abstract class AbstractEffDatedPropertiesMatcher<T extends EffDated> extends AbstractPropertiesMatcher<T> implements EffDatedLogicalMatcher {
  protected AbstractEffDatedPropertiesMatcher(T bean) {
    super(bean);
  }

  /**
   * Generate a key reflecting the <code>identityColumns</code>, using an {@link EffDatedUniqueKey}.
   *
   * @return the generated key
   */
  @Override
  public Object genKey() {
    return genKeyForBean(_entity);
  }

  private Object genKeyForBean(final T bean) {
    return new EffDatedUniqueKey<T>(bean, getIdentityColumns());
  }

  public List<T> findMatchesInPeriod(PolicyPeriod period, boolean excludeSameFixedID) {
    Bundle bundle = period.getBundle();
    IEntityType intrinsicType = ((EffDated) _entity).getIntrinsicType();

    Set<T> matchedBeans = new HashSet<T>();
    Query<T> query = createQuery(period, intrinsicType);
    for (T bean : query.select()) {
      // Database rows that this bundle has marked for delete are skipped. The value returned by
      // bundle.add is stored, not the queried row, so the bundle pass below works on the same
      // objects.
      if (isLogicalMatch(bean) && !InternalMethods.asBundleInternal(bundle).isForDelete(bean.getID())) {
        matchedBeans.add(bundle.add(bean));
      }
    }

    @SuppressWarnings("rawtypes")
    Collection beansInBundle = bundle.getBeansByRootType(intrinsicType);
    for (Object obj : beansInBundle) {
      T bean = (T) obj;
      if (period.equals(bean.getBranchUntyped()) && isLogicalMatch(bean)) {
        // In-memory beans override the query results. A bean edited down to zero width (effective
        // date equals expiration date) is removed. Any other matching bean is added, and the set
        // keeps it from appearing twice.
        if (bean.getEffectiveDate().equals(bean.getExpirationDate()) && matchedBeans.contains(bean)) {
          // a zero-width modified bean should be removed from the result if it was already there
          matchedBeans.remove(bean);
        } else if (!bean.getEffectiveDate().equals(bean.getExpirationDate())) {
          matchedBeans.add(bean);
        }
      }

    }
    List<T> returnMatches = new ArrayList<T>(matchedBeans.size());
    for (T match : matchedBeans) {
      // When excludeSameFixedID is set, beans sharing this matcher's fixed ID are dropped, leaving
      // only other logical entities.
      if (((EffDated) _entity).getFixedId().equals(match.getFixedId()) && excludeSameFixedID)
        continue;

      returnMatches.add(match);
    }
    Collections.sort(returnMatches, EffDatedInternal.EFFECTIVE_DATE_COMPARATOR);
    return returnMatches;
  }
  
  @Override
  public List<EffDated> findMatchesInPeriodUntyped(PolicyPeriod period, boolean excludeSameFixedID) {
    return (List<EffDated>)((List)findMatchesInPeriod(period, excludeSameFixedID));
  }

  Query<T> createQuery(PolicyPeriod period, final IEntityType intrinsicType) {
    Query<T> query = Queries.createQuery(intrinsicType);
    query.compare(EffDated.BRANCHID_DYNPROP.get(intrinsicType), Relop.Equals, period);
    // Zero-width rows are filtered in the query as well, matching the width check in the bundle
    // pass. Temporary branches are included in the search.
    EffDatedFinderUtil.addZeroWidthRestrictions(query);
    query.withFindTemporaryBranches(true);
    return query;
  }
}
