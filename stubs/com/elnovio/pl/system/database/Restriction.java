// Stand-in for the host platform's Restriction: only the members this code base calls.
package com.elnovio.pl.system.database;

import gw.api.database.DBDateRange;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;

public class Restriction {
  public void compare(Object o1, Object o2, Object o3, boolean b) {
  }

  public void compareEquals(Object o1, Object o2, boolean b) {
  }

  public void compareRange(Object o, DBDateRange dbDateRange, boolean b) {
  }

  public void compareValueListWithInClause(IEntityPropertyInfo iEntityPropertyInfo, Object[] os) {
  }

  public Object createAndRestriction() {
    return null;
  }

  public Restriction createOrRestriction() {
    return null;
  }

  public void joinQueryAsSubselect(Object o, Query query) {
  }

  public void joinQueryAsSubselect(IPropertyInfo iPropertyInfo, Object o1, Object o2) {
  }

  public TableObject reverseJoinThroughSubquery(Object o) {
    return null;
  }
}
