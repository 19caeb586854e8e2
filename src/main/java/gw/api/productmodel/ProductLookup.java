/*
 * Static entry points that fetch Product patterns from the product model that PCDependencies
 * supplies, by public ID, by code identifier, or all at once.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

import java.util.ArrayList;
import java.util.List;

public class ProductLookup {

  public static Product getByPublicID(final String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, Product.class);
  }

  public static Product getByCodeIdentifier(final String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, Product.class);
  }

  public static List<? extends Product> getAll() {
    // Copies the result into a new ArrayList, so callers get a list apart from the model's own
    // collection.
    return new ArrayList<Product>(PCDependencies.getProductModel().getAllInstances(Product.class));
  }
}
