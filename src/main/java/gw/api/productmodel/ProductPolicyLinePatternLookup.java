/*
 * Returns every ProductPolicyLinePattern in the product model as a new ArrayList copy, so changing
 * the list leaves the model's collection alone.
 */
package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

import java.util.ArrayList;
import java.util.List;

public class ProductPolicyLinePatternLookup {
  public static List<? extends ProductPolicyLinePattern> getAll() {
    return new ArrayList<ProductPolicyLinePattern>(PCDependencies.getProductModel().getAllInstances(ProductPolicyLinePattern.class));
  }
}
