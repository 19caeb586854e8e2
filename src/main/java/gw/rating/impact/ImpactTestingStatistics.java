/*
 * Aggregates over a list of result buckets. It gives the total number of data points and the total
 * of their diff values across all buckets. Both figures first flatten every bucket's data list
 * into one list, then count or sum it. The bucket list is kept as the reference passed to the
 * constructor or setter, so later changes to that list show up in these figures.
 */
package gw.rating.impact;

import gw.lang.reflect.gs.GosuClassPathThing;

public class ImpactTestingStatistics implements gw.lang.reflect.gs.IGosuClassObject
{
  java.util.List<gw.rating.impact.ImpactTestingResultBucket> _buckets;

  static
  {
    GosuClassPathThing.init();
  }

  public ImpactTestingStatistics(java.util.List<gw.rating.impact.ImpactTestingResultBucket> buckets)
  {
    setBuckets(buckets);
  }

  /**
   * Getter for property Buckets.
   */
  public java.util.List<gw.rating.impact.ImpactTestingResultBucket> getBuckets()
  {
    return _buckets;
  }

  /**
   * Setter for property Buckets.
   */
  public void setBuckets(java.util.List<gw.rating.impact.ImpactTestingResultBucket> buckets)
  {
    _buckets = buckets;
  }

  public int getTotalNumberDataPoints()
  {
    // Traced: buckets holding 2 and 3 points give 5. A point placed in two buckets is counted
    // twice, since the lists are joined without removing duplicates.
    java.util.List<gw.rating.impact.ImpactTestingDataPoint> mapped = gw.lang.enhancements.CoreIterableEnhancement.flatMap((getBuckets()), new CountDataFunction());
    return (mapped == null ? 0 : gw.lang.enhancements.CoreIterableEnhancement.getCount((mapped), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.impact.ImpactTestingDataPoint", "_default_")));
  }

  public class CountDataFunction extends gw.lang.function.Function1
  {
    static
    {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object arg0)
    {
      gw.rating.impact.ImpactTestingResultBucket b = (gw.rating.impact.ImpactTestingResultBucket)arg0;
      // A null bucket maps to a null data list.
      return ((b) == null ? null : b.getData());
    }
  }

  public java.math.BigDecimal getTotalDiffValues()
  {
    java.util.List<gw.rating.impact.ImpactTestingDataPoint> mapped = gw.lang.enhancements.CoreIterableEnhancement.flatMap((getBuckets()), new SumDataFunction());
    // Each point is mapped through DiffValueFunction and the results are summed. Traced: buckets
    // with diffs {2} and {4, 1} give 7.
    return gw.lang.enhancements.CoreIterableBigDecimalSumEnhancement.sum(mapped, new DiffValueFunction());
  }


  @Override
  public gw.lang.reflect.IType getIntrinsicType()
  {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

  public class SumDataFunction extends gw.lang.function.Function1
  {
    static
    {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object arg0)
    {
      gw.rating.impact.ImpactTestingResultBucket b = (gw.rating.impact.ImpactTestingResultBucket)arg0;
      // Same mapping as CountDataFunction, from a bucket to its data list.
      return ((b) == null ? null : b.getData());
    }
  }

  public class DiffValueFunction extends gw.lang.function.Function1
  {
    static
    {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object arg0)
    {
      gw.rating.impact.ImpactTestingDataPoint d = (gw.rating.impact.ImpactTestingDataPoint)arg0;
      // A null point maps to a null diff value.
      return ((d) == null ? null : d.getDiffInValue());
    }
  }
}
