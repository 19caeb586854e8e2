// Stand-in for the host platform's PCTypeloaderDependencies: only the members this code base calls.
package com.elnovio.pc.system.dependency;

import com.elnovio.pc.domain.productmodel.ProductModelNodeLoader;
import com.elnovio.pc.system.gosu.PCTypeSystemRuntimeImpl;

public class PCTypeloaderDependencies {
  public static ProductModelNodeLoader getProductModelNodeLoader() {
    return null;
  }

  public static void setTypeSystemRuntime(PCTypeSystemRuntimeImpl pcTypeSystemRuntimeImpl) {
  }
}
