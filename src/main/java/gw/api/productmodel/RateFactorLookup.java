/*
 * Declares an empty public class with no fields or methods.
 */
package gw.api.productmodel;

public class RateFactorLookup {
}
