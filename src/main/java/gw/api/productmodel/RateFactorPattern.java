/*
 * Extends RateFactorPatternBase with one constant naming the min/max lookups array.
 */
package gw.api.productmodel;

@SuppressWarnings({"UnusedDeclaration"})
public interface RateFactorPattern extends RateFactorPatternBase {
  public static final String RATEFACTOR_MIN_MAX_LOOKUPS_ARRAY_NAME = "MinMaxLookups";
}
