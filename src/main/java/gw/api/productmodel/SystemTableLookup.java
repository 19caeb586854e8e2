/*
 * Returns the names of all system table types listed in the product model's system tables
 * definition.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;

import gw.api.system.PCDependenciesGateway;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public class SystemTableLookup {

  public static List<String> SystemTableEntityNames() throws IOException {
    // getSystablesDefinition is called on ProductModelImpl, so the product model must be that
    // class or this cast throws ClassCastException.
    ProductModelImpl productModelImpl = (ProductModelImpl) PCDependenciesGateway.getProductModel();

    return productModelImpl.getSystablesDefinition().getAllSysTableTypes().stream()
        .map(sysTableType -> sysTableType.getName())
        .collect(Collectors.toList());
  }
}
