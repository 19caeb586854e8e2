package gw.api.productmodel;

/**
 * Adds no members; it only marks generic terms by type.
 */
public interface GenericCovTermPattern extends CovTermPattern {
  // Marker interface for Generic Coverage Terms.

}
