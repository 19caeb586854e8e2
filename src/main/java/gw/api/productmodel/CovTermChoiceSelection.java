/*
 * Marker for an offering's selection of a cov term choice; it adds no members to ProductModelClass
 * and OfferingSelection.
 */
package gw.api.productmodel;

public interface CovTermChoiceSelection<T extends ProductModelClass> extends ProductModelClass, OfferingSelection<T> {

}
