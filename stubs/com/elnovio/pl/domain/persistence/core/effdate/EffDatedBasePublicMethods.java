// Stand-in for the host platform's EffDatedBasePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.effdate;

import entity.EffDatedBase;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.effdate.EffDatedKey;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;

public class EffDatedBasePublicMethods extends com.elnovio.pl.domain.persistence.core.HostBeanDelegate {
  public EffDatedBasePublicMethods() {
    super(null);
  }

  /** The host's effective-dated members of a bean, one version per bean. */
  public EffDatedBasePublicMethods(Object bean) {
    super(bean);
  }

  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BasedOnID", true);

  public EffDatedKey getEffDatedKey() {
    return null;
  }

  public EffDatedVersionList getLinkVersionList(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public Date getSliceDate() {
    return (Date) field("SliceDate");
  }

  public EffDatedBase getSliceUntyped(Date date) {
    return (EffDatedBase) _bean;
  }

  public EffDatedVersionList getVersionListUntyped() {
    return null;
  }

  /** Effective from its effective date (inclusive) to its expiration date (exclusive); an open end is open. */
  public boolean isEffective(Date date) {
    Date from = (Date) field("EffectiveDate");
    Date to = (Date) field("ExpirationDate");
    return date != null && (from == null || !date.before(from)) && (to == null || date.before(to));
  }

  public boolean isPromoted() {
    return false;
  }

  public boolean isSlice() {
    return false;
  }

  public void setLinkVersionList(ILinkPropertyInfo iLinkPropertyInfo, EffDatedKey effDatedKey) {
  }
}
