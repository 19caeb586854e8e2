// Stand-in for the host platform's Relop: only the members this code base calls.
package com.elnovio.commons.util;

/** A comparison operator of the internal query layer, named after the public one it stands for. */
public class Relop {
  public static final Relop EQ_RELOP = new Relop(gw.api.database.Relop.Equals);
  public static final Relop NE_RELOP = new Relop(gw.api.database.Relop.NotEquals);
  public static final Relop GE_RELOP = new Relop(gw.api.database.Relop.GreaterThanOrEquals);
  public static final Relop GT_RELOP = new Relop(gw.api.database.Relop.GreaterThan);
  public static final Relop LE_RELOP = new Relop(gw.api.database.Relop.LessThanOrEquals);
  public static final Relop LT_RELOP = new Relop(gw.api.database.Relop.LessThan);

  private final gw.api.database.Relop _relop;

  private Relop(gw.api.database.Relop relop) {
    _relop = relop;
  }

  @Override
  public String toString() {
    return _relop.name();
  }
}
