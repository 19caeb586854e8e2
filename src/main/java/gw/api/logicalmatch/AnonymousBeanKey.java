/*
 * Identifies a bean by its type plus the raw stored values of the given identity properties. The
 * matchers compare these keys for equality, so two beans with equal values match. Links compare by
 * their stored keys rather than by loaded beans.
 */
package gw.api.logicalmatch;

import com.elnovio.pl.system.internal.InternalMethods;

import gw.api.domain.AbstractKey;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

/**
 * A key representing a generic bean by the raw values of its identity properties.
 */
public class AnonymousBeanKey extends AbstractKey {
  private Bean _entity;
  private Iterable<? extends IEntityPropertyInfo> _identityProperties;

  public AnonymousBeanKey(Bean bean, Iterable<? extends IEntityPropertyInfo> identityProperties) {
    super(bean.getIntrinsicType());
    _entity = bean;
    _identityProperties = identityProperties;
  }

  @Override
  protected Iterable<? extends IEntityPropertyInfo> getIdentityProperties() {
    return _identityProperties;
  }

  @Override
  protected Object getValueOfIdentityProperty(IEntityPropertyInfo property) {
    // The raw value is read without loading any linked bean.
    return InternalMethods.asBeanInternal(_entity).getRawFieldValue(property);
  }

  public Bean getBackingBean () {
    return _entity;
  }
}
