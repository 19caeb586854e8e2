// Stand-in for the host platform's ScalableUtil: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import com.elnovio.pl.system.util.DateRange;
import entity.EffDated;
import gw.lang.reflect.IPropertyInfo;
import java.math.BigDecimal;
import java.math.MathContext;

public class ScalableUtil {
  public static Number subtract(Number a, Number b) {
    if (a == null || b == null) {
      return a == null ? null : a;
    }
    return new BigDecimal(a.toString()).subtract(new BigDecimal(b.toString()));
  }

  // The share of value that falls on part when value is spread evenly over whole.
  public static Number adjustScalableColumn(EffDated bean, IPropertyInfo property, Number value, DateRange whole, DateRange part) {
    if (value == null || whole == null || part == null || whole.numDays() == 0) {
      return value;
    }
    return new BigDecimal(value.toString())
        .multiply(BigDecimal.valueOf(part.numDays()))
        .divide(BigDecimal.valueOf(whole.numDays()), MathContext.DECIMAL64);
  }
}
