// Stand-in for the host platform's ProductModelNodeLoader: only the members this code base calls.
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.domain.systables.SystemTablesNode;
import java.io.File;

public class ProductModelNodeLoader {
  public String[] getProductModelDirectories(File file) {
    return null;
  }

  public SystemTablesNode getSystablesDefinition() {
    return null;
  }

  public Iterable<ProductModelNode> getTopLevelNodes() {
    return null;
  }

  public ProductModelNode loadSingleProductModelFile(File file) {
    return null;
  }

  public void refresh() {
  }
}
