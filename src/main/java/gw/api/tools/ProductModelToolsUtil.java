/*
 * Static helpers that fetch the product model from PCDependencies and cast it to ProductModelImpl,
 * either to reload availability or to register a caller's callback for product model upgrades.
 */
package gw.api.tools;

import com.elnovio.pc.domain.productmodel.impl.IProductModelUpgradeListener;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCDependencies;

import java.io.IOException;

public class ProductModelToolsUtil {

  public static void reloadAvailability() throws IOException {
    // The cast throws ClassCastException if the registered product model is not a
    // ProductModelImpl.
    ProductModelImpl productModelImpl = (ProductModelImpl) PCDependencies.getProductModel();
    productModelImpl.reloadAvailability();
  }

  public static void addProductModelUpgradeListener(final ProductModelUpgradeListener productModelUpgradeListener) {
    ProductModelImpl productModelImpl = (ProductModelImpl) PCDependencies.getProductModel();
    // Adapts the one-method interface to the full listener: only afterProductModelUpgrade is
    // forwarded, and the other two events are ignored.
    productModelImpl.addListener(new IProductModelUpgradeListener() {
      @Override
      public void productModelUpToDate() {
      }

      @Override
      public void beforeProductModelUpgrade() {
      }

      @Override
      public void afterProductModelUpgrade() {
        productModelUpgradeListener.afterProductModelUpgrade();
      }
    });
  }

  public interface ProductModelUpgradeListener {
    void afterProductModelUpgrade();
  }
}
