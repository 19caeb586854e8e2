// Stand-in for the host platform's RelopUtil: only the members this code base calls.
package com.elnovio.pl.system.database.query2.impl;

import com.elnovio.commons.util.Relop;

public class RelopUtil {
  public static Relop toDBRelop(gw.api.database.Relop relop) {
    switch (relop) {
      case Equals: return Relop.EQ_RELOP;
      case NotEquals: return Relop.NE_RELOP;
      case GreaterThan: return Relop.GT_RELOP;
      case GreaterThanOrEquals: return Relop.GE_RELOP;
      case LessThan: return Relop.LT_RELOP;
      default: return Relop.LE_RELOP;
    }
  }
}
