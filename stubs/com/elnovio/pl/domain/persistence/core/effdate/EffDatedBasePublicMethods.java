// Stand-in for the host platform's EffDatedBasePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.effdate;

import entity.EffDatedBase;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.effdate.EffDatedKey;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.Date;

public class EffDatedBasePublicMethods {
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BasedOnID", true);

  public EffDatedKey getEffDatedKey() {
    return null;
  }

  public EffDatedVersionList getLinkVersionList(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public Date getSliceDate() {
    return null;
  }

  public EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  public EffDatedVersionList getVersionListUntyped() {
    return null;
  }

  public boolean isEffective(Date date) {
    return false;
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
