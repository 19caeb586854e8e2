package com.elnovio.pc.system.dependency;

import com.elnovio.pc.domain.productmodel.ProductModelNodeLoader;
import com.elnovio.pc.system.gosu.PCTypeSystemRuntime;

import gw.pl.util.internal.AllDependenciesState;
import gw.pl.util.internal.DependenciesBase;

/**
 * Static registry for what the PC type loaders need: the product model node loader and the type
 * system runtime. Like PCDependencies, each accessor uses its type's class object as the key.
 */
public class PCTypeloaderDependencies extends DependenciesBase {

  static {
    AllDependenciesState.registryDependenciesClass(PCTypeloaderDependencies.class);
  }

  private static final PCTypeloaderDependencies INSTANCE = new PCTypeloaderDependencies();

  public static ProductModelNodeLoader getProductModelNodeLoader() {
    return INSTANCE.getDependency(ProductModelNodeLoader.class);
  }

  public static void setProductModelNodeLoader(ProductModelNodeLoader productModelNodeLoader) {
    INSTANCE.setDependency(ProductModelNodeLoader.class, productModelNodeLoader);
  }

  public static void setTypeSystemRuntime(PCTypeSystemRuntime typeSystemRuntime) {
    INSTANCE.setDependency(PCTypeSystemRuntime.class, typeSystemRuntime);
  }
}
