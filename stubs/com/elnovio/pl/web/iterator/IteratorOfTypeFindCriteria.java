// Stand-in for the host platform's IteratorOfTypeFindCriteria: only the members this code base calls.
package com.elnovio.pl.web.iterator;

import gw.lang.reflect.IType;

public class IteratorOfTypeFindCriteria {
  public IteratorOfTypeFindCriteria(IType iType) {
  }
}
