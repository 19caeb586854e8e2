// Stand-in for the host platform's ISymbolSet: only the members this code base calls.
package com.elnovio.pl.system.expression;

import gw.entity.IEntityType;

public class ISymbolSet {
  public void add(String s, IEntityType iEntityType, Object o) {
  }
}
