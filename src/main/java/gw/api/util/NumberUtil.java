package gw.api.util;

import gw.internal.gosu.ir.transform.expression.IntervalExpressionTransformer;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.lang.reflect.interval.AbstractIntIterator;

/**
 * provides helper functions for Number type formatting and helpful conversion
 */
public class NumberUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Returns an array holding the values 0 through size - 1 in order.
   */
  public static Integer[] generateIntArray(int size) {
    // A negative size throws NegativeArraySizeException here. Size 0 gives an empty array.
    Integer[] results = new Integer[size];

    // The interval runs from 0 with step 1, and its upper end must be excluded, because index size
    // would be out of bounds. For example, size 3 gives 0, 1, 2.
    AbstractIntIterator iterator = (AbstractIntIterator) ForEachStatementTransformer.makeIterator(IntervalExpressionTransformer._makeIntegerInterval(0, size, 1, true, false), true);

    if (iterator != null) {
      while (iterator.hasNext()) {
        int i = iterator.nextInt();
        // Each value is stored at its own index.
        results[i] = i;
      }
    }

    return results;
  }

  /**
   * Renders a number in the current locale's number format.
   *
   * @param num - the number to be formatted
   * @return a nicely formatted number outputted as a string
   */
  public static String render(Number num) {
    return PCNumberFormatUtil.render(num);
  }

  public static String renderForInput(Number value, boolean forUseInInput) {
    return PCNumberFormatUtil.renderForInput(value, forUseInInput);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
