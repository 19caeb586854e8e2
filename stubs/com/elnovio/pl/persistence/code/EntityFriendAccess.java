// Stand-in for the host platform's EntityFriendAccess: only the members this code base calls.
package com.elnovio.pl.persistence.code;

import com.elnovio._generated.entity.LookupTableColumnInternal;
import com.elnovio._generated.entity.RICoverageGroupInternal;
import com.elnovio._generated.entity.ReinsurableInternal;
import entity.LookupTableColumn;
import entity.RICoverageGroup;
import entity.Reinsurable;

public class EntityFriendAccess<T, U> {
  public Object getImplementation(LookupTableColumn e, String iface) {
    return null;
  }

  public Object getImplementation(RICoverageGroup entityThis, String interfaceName) {
    return null;
  }

  public Object getImplementation(Reinsurable __bean, String __intfcName) {
    return null;
  }

  public LookupTableColumnInternal getInternalInterface(LookupTableColumn e) {
    return null;
  }

  public RICoverageGroupInternal getInternalInterface(RICoverageGroup entityThis) {
    return null;
  }

  public ReinsurableInternal getInternalInterface(Reinsurable __bean) {
    return null;
  }
}
