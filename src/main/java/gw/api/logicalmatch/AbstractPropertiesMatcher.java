package gw.api.logicalmatch;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;

/**
 * Convenience class that provides standard implementations of some {@link LogicalMatcher} methods.
 */
public abstract class AbstractPropertiesMatcher<T extends KeyableBean> implements KeyBasedLogicalMatcher<T> {
  /**
   * The bean this matcher compares others against.
   */
  protected T _entity;

  protected AbstractPropertiesMatcher(T bean) {
    _entity = bean;
  }

  /**
   * Generate a key reflecting the <code>identityColumns</code>, using an {@link AnonymousBeanKey}.
   *
   * @return the generated key
   */
  @Override
  public Object genKey() {
    return new AnonymousBeanKey(_entity, getIdentityColumns());
  }

  /**
   * Check if <code>bean</code> matches by comparing the keys produced by {@link #genKey()}.
   * There is the additional implicit requirement that the parents of <code>_entity</code> and
   * <code>bean</code> be the same as well.
   *
   * @param bean the bean to test
   * @return true if <code>bean</code> pass both criteria as a matcher for <code>_entity</code>
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean isLogicalMatch(final T bean) {
    // Covers a bean that is its own matcher: the same object always matches itself.
    if (this.equals(bean)) {
      return true;
    } else if (!(bean instanceof LogicalMatcher)) {
      return false;
    } else {
      final LogicalMatcher other = (LogicalMatcher) bean;
      // Equal identity keys are not enough; every parent link must also match.
      return genKey().equals(other.genKey()) && parentsMatch(bean);
    }
  }

  /**
   * For each parent link: both null, or the same key, passes. Exactly one null fails. Different
   * keys are resolved to beans, from the bundle or else by loading, and pass only if they share a
   * fixed id or the parent's own matcher accepts the other parent.
   */
  private boolean parentsMatch(final T bean) {
    for (ILinkPropertyInfo parentLink : getParentColumns()) {
      Key entityParentKey = (Key) InternalMethods.asKeyableBeanInternal(_entity).getRawFieldValue(parentLink);
      Key beanParentKey = (Key) InternalMethods.asKeyableBeanInternal(bean).getRawFieldValue(parentLink);
      if ((entityParentKey == null && beanParentKey != null) ||
          (entityParentKey != null && beanParentKey == null)) {
        return false;
      } else if ((entityParentKey != null || beanParentKey != null) &&
                 !entityParentKey.equals(beanParentKey)) {
        Bundle bundle = _entity.getBundle();
        KeyableBean entityParent = InternalMethods.asBundleInternal(bundle).getBeanInBundle(entityParentKey);
        if (entityParent == null) {
          entityParent = bundle.loadBean(entityParentKey);
        }
        KeyableBean beanParent = InternalMethods.asBundleInternal(bean.getBundle()).getBeanInBundle(beanParentKey);
        if (beanParent == null) {
          beanParent = bean.getBundle().loadBean(beanParentKey);
        }

        if (entityParent instanceof EffDated && fixedIdsEqual(entityParent, beanParent)) {
          // Parents sharing a fixed id are treated as the same parent
          continue;
        } else if (entityParent instanceof LogicalMatcher &&
                   ((LogicalMatcher) entityParent).isLogicalMatchUntyped(beanParent)) {
          continue;
        } else {
          return false;
        }
      }
    }
    return true;
  }

  private boolean fixedIdsEqual(KeyableBean entityParent, KeyableBean beanParent) {
    if (entityParent instanceof EffDated && beanParent instanceof EffDated) {
      return ((EffDated) entityParent).getFixedId().equals(((EffDated) beanParent).getFixedId());
    } else {
      return false;
    }
  }

  @Override
  public boolean isLogicalMatchUntyped(KeyableBean bean) {
    // A null bean, or a matcher with no entity, never matches.
    if (bean == null || _entity == null) {
      return false;
    }

    // The type check comes before the cast in isLogicalMatch, so a bean of another type returns
    // false instead of failing the cast.
    if (TypeUtil.isNominallyOrStructurallyAssignable(bean.getIntrinsicType(), _entity.getIntrinsicType())) {
      //noinspection unchecked
      return isLogicalMatch((T) bean);
    }
    return false;
  }

  /**
   * @return an iterable containing the columns to include when matching, e.g. policy line and type code
   */
  protected abstract Iterable<? extends IEntityPropertyInfo> getIdentityColumns();

  /**
   * @return Set of parent columns to consider when determining if two beans are equivalent. A child bean is only
   *         equivalent if its parents are also equivalent.
   */
  protected Iterable<? extends ILinkPropertyInfo> getParentColumns() {
    // By default there are no parent columns, so parentsMatch always returns true.
    return new ArrayList<ILinkPropertyInfo>();
  }
}
