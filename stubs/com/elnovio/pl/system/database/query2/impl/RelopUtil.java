// Stand-in for the host platform's RelopUtil: only the members this code base calls.
package com.elnovio.pl.system.database.query2.impl;

import com.elnovio.commons.util.Relop;

public class RelopUtil {
  public static Relop toDBRelop(gw.api.database.Relop relop) {
    return null;
  }
}
