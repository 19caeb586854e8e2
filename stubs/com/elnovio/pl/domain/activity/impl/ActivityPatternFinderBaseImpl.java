// Stand-in for the host platform's ActivityPatternFinderBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

public class ActivityPatternFinderBaseImpl<T> {
  /**
   * The stored pattern with exactly this code, or null.
   */
  @SuppressWarnings("unchecked")
  public T getActivityPatternByCode(String code) {
    gw.api.database.Query<T> query = gw.api.database.Query.make(gw.lang.reflect.TypeSystem.getByFullName("entity.ActivityPattern"));
    query.compare("Code", gw.api.database.Relop.Equals, code);
    return query.select().getAtMostOneRow();
  }
}
