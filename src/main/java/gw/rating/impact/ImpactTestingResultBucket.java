/*
 * A labelled numeric range together with the data points placed in it, and summary figures over
 * those points. matches decides whether a value belongs in the range: a null min leaves the range
 * open below, a null max leaves it open above, equal bounds match only that value, and otherwise
 * the range is half-open, from min up to but not including max. getAvgDiffValue and getDiffTotal
 * map each point to its diff value and then average or sum those values. Both return zero when the
 * list is null or empty.
 */
package gw.rating.impact;

import gw.lang.reflect.gs.GosuClassPathThing;

public class ImpactTestingResultBucket implements gw.lang.reflect.gs.IGosuClassObject
{
  String _shortLabel;
  String _category;
  /**
   * Exposed as the Data property. The constructor starts it as an empty ArrayList so points can be
   * added, but setData can replace it with null.
   */
  java.util.List<gw.rating.impact.ImpactTestingDataPoint> _values;
  java.math.BigDecimal _minBoundary;
  java.math.BigDecimal _maxBoundary;

  static
  {
    GosuClassPathThing.init();
  }

  public ImpactTestingResultBucket(String shortLabel, String category, java.math.BigDecimal min, java.math.BigDecimal max)
  {
    setShortLabel(shortLabel);
    setCategory(category);
    setMinBoundary(min);
    setMaxBoundary(max);
    setData(new java.util.ArrayList<gw.rating.impact.ImpactTestingDataPoint>());
  }

  /**
   * Getter for property ShortLabel.
   */
  public String getShortLabel()
  {
    return _shortLabel;
  }

  /**
   * Setter for property ShortLabel.
   */
  public void setShortLabel(String shortLabel)
  {
    _shortLabel = shortLabel;
  }

  /**
   * Getter for property Category.
   */
  public String getCategory()
  {
    return _category;
  }

  /**
   * Setter for property Category.
   */
  public void setCategory(String category)
  {
    _category = category;
  }

  /**
   * Getter for property Data.
   */
  public java.util.List<gw.rating.impact.ImpactTestingDataPoint> getData()
  {
    return _values;
  }

  /**
   * Setter for property Data.
   */
  public void setData(java.util.List<gw.rating.impact.ImpactTestingDataPoint> data)
  {
    _values = data;
  }

  /**
   * Getter for property MinBoundary.
   */
  public java.math.BigDecimal getMinBoundary()
  {
    return _minBoundary;
  }

  /**
   * Setter for property MinBoundary.
   */
  public void setMinBoundary(java.math.BigDecimal minBoundary)
  {
    _minBoundary = minBoundary;
  }

  /**
   * Getter for property MaxBoundary.
   */
  public java.math.BigDecimal getMaxBoundary()
  {
    return _maxBoundary;
  }

  /**
   * Setter for property MaxBoundary.
   */
  public void setMaxBoundary(java.math.BigDecimal maxBoundary)
  {
    _maxBoundary = maxBoundary;
  }

  public boolean matches(java.math.BigDecimal num)
  {
    // A null num never passes this check or the next one. Example: with no min and a max of 20,
    // the value 5 matches but 20 does not.
    if ((getMinBoundary() == null) && ((((num) != null) && ((getMaxBoundary()) != null) && (((java.lang.Comparable)num).compareTo(getMaxBoundary()) < 0))))
    {
      return true;
    }

    // With no max, the min is inclusive: with a min of 10, the value 10 matches.
    if ((getMaxBoundary() == null) && ((((getMinBoundary()) != null) && ((num) != null) && (((java.lang.Comparable)getMinBoundary()).compareTo(num) <= 0))))
    {
      return true;
    }

    // A bucket whose boundaries are equal only matches that exact value
    if ((((getMinBoundary()) == (getMaxBoundary())) || (((getMinBoundary()) != null) && ((getMaxBoundary()) != null) && (((java.lang.Comparable)getMinBoundary()).compareTo(getMaxBoundary()) == 0))))
    {
      // compareTo ignores scale, so a bound of 10 matches 10.00. When both bounds are null, the
      // reference check is true and only a null num matches.
      return (((getMinBoundary()) == (num)) || (((getMinBoundary()) != null) && ((num) != null) && (((java.lang.Comparable)getMinBoundary()).compareTo(num) == 0)));
    }
    else
    {
      // Half-open range; with a min of 10 and a max of 20, 10 and 19.99 match and 20 does not. A
      // null num or a single null bound gives false.
      return ((((getMinBoundary()) != null) && ((num) != null) && (((java.lang.Comparable)getMinBoundary()).compareTo(num) <= 0))) && (((((num) != null) && ((getMaxBoundary()) != null) && (((java.lang.Comparable)num).compareTo(getMaxBoundary()) < 0))));
    }
  }

  public java.math.BigDecimal getAvgDiffValue()
  {
    // A null list is counted as zero, so map is never called on null.
    int data = ((getData()) == null ? 0 : gw.lang.enhancements.CoreIterableEnhancement.getCount((getData()), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.impact.ImpactTestingDataPoint", "_default_")));
    if (data > 0)
    {
      java.util.List<java.math.BigDecimal> mapped = gw.lang.enhancements.CoreIterableEnhancement.map((getData()), new AverageDiffFunction());
      // Traced: points with diffs 2 and 4 give 3.
      return gw.lang.enhancements.CoreIterableOfNumbersEnhancement.average(mapped, gw.lang.reflect.ClassLazyTypeResolver.BigDecimal);
    }
    else
    {
      // Returns zero for an empty bucket instead of averaging an empty list.
      return java.math.BigDecimal.ZERO;
    }
  }

  /**
   * A non-static inner class, so it is created through a bucket instance; a null point maps to a
   * null diff.
   */
  public class AverageDiffFunction extends gw.lang.function.Function1
  {
    static
    {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object arg0)
    {
      gw.rating.impact.ImpactTestingDataPoint d = (gw.rating.impact.ImpactTestingDataPoint)arg0;
      return ((d) == null ? null : d.getDiffInValue());
    }
  }

  public java.math.BigDecimal getDiffTotal()
  {
    int data = ((getData()) == null ? 0 : gw.lang.enhancements.CoreIterableEnhancement.getCount((getData()), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.impact.ImpactTestingDataPoint", "_default_")));
    if (data > 0)
    {
      java.util.List<java.math.BigDecimal> mapped = gw.lang.enhancements.CoreIterableEnhancement.map((getData()), new SumDiffFunction());
      // Traced: points with diffs 2 and 4 give 6.
      return gw.lang.enhancements.CoreIterableOfBigDecimalsEnhancement.sum(mapped);
    }
    else
    {
      return java.math.BigDecimal.ZERO;
    }
  }


  @Override
  public gw.lang.reflect.IType getIntrinsicType()
  {
    // Reports the type of this instance as the Gosu runtime sees it.
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

  /**
   * Does the same mapping as AverageDiffFunction, from a point to its diff value.
   */
  public class SumDiffFunction extends gw.lang.function.Function1
  {
    static
    {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object arg0)
    {
      gw.rating.impact.ImpactTestingDataPoint d = (gw.rating.impact.ImpactTestingDataPoint)arg0;
      return ((d) == null ? null : d.getDiffInValue());
    }
  }
}
