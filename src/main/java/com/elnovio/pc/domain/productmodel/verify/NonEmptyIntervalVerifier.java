/*
 * Flags a pair of comparable minimum and maximum fields when the minimum is not strictly below the
 * maximum. verifyField reads both values and passes them to verifyInterval. That method reports
 * against the maximum value and takes both bounds as message arguments from
 * createIntervalDisplayKeyArgs.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

public class NonEmptyIntervalVerifier extends AbstractFieldVerifier
{
  ProductModelField _minimumProperty;
  ProductModelField _maximumProperty;

  <V extends Comparable, T extends ProductModelClass> NonEmptyIntervalVerifier(ProductModelField<V, T> minimumProperty,
                                                                               ProductModelField<V, T> maximumProperty)
  {
    // The maximum field is the one handed to the superclass.
    super(maximumProperty);
    _minimumProperty = minimumProperty;
    _maximumProperty = maximumProperty;
  }

  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify)
  {
    Comparable minimum = (Comparable) _minimumProperty.get(beanToVerify);
    Comparable maximum = (Comparable) _maximumProperty.get(beanToVerify);
    return verifyInterval(minimum, maximum);
  }

  private ProductModelVerificationException verifyInterval(Comparable minimum, Comparable maximum)
  {
    // Equal bounds count as empty: a minimum of 5 and a maximum of 5 give compareTo 0 and an
    // error. If either bound is null, the check is skipped and the interval passes.
    if (minimum != null && maximum != null && minimum.compareTo(maximum) >= 0)    // empty interval
    {
      return createProductModelVerificationException(maximum, new DisplayKey("Java.Invariant.Interval.EmptyInterval"),
        createIntervalDisplayKeyArgs(minimum, maximum));
    }
    return null;
  }

  static Object[] createIntervalDisplayKeyArgs(Comparable minimum, Comparable maximum)
  {
    return new Object[]
    {minimum, maximum};
  }

}
