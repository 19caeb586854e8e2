/*
 * Narrows candidate beans to the most specific matches by walking the dimensions in precedence
 * order. For each dimension it keeps the beans whose raw field value is not null, treating null as
 * a wildcard, and it stops once one bean or none remains.
 */
package com.elnovio.pc.system.lookuptables;

import com.elnovio.pl.system.internal.InternalMethods;

import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BestMatcher {
  private final List<? extends LookupDimension> _dimensions;

  public BestMatcher(List<? extends LookupDimension> dimensionsInPrecedenceOrder) {
    _dimensions = dimensionsInPrecedenceOrder;
  }

  public List<? extends Bean> findBestMatch(List<? extends Bean> beansToConsider) {
    List<? extends Bean> retVal = beansToConsider;
    Iterator<? extends LookupDimension> iterator = _dimensions.iterator();
    while (retVal.size() > 1 && iterator.hasNext()) {
      LookupDimension dimension = iterator.next();
      List<Bean> nonWildCardBeans = new ArrayList<Bean>();
      for (Bean bean : retVal) {
        Object rawValue = InternalMethods.asBeanInternal(bean).getRawFieldValue(dimension.getFieldPropertyInfo());
        if (rawValue == null) {
          continue;
        }
        nonWildCardBeans.add(bean);
      }
      // Example: A has state null and B has state CA, so the state dimension keeps only B. If
      // every bean is null there, the list is kept as it is rather than emptied.
      if (nonWildCardBeans.size() != 0) {
        retVal = nonWildCardBeans;
      }
    }
    return retVal;
  }
}
