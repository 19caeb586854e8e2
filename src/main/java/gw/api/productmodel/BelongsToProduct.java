/*
 * Marks a type that can report the Product it belongs to.
 */
package gw.api.productmodel;

public interface BelongsToProduct {
  Product getProduct();
}
