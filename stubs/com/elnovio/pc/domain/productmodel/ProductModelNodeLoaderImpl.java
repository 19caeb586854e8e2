// Stand-in for the host platform's ProductModelNodeLoaderImpl: only the members this code base calls.
package com.elnovio.pc.domain.productmodel;

import java.io.File;

public class ProductModelNodeLoaderImpl extends ProductModelNodeLoader {
  public ProductModelNodeLoaderImpl(File file) {
  }

  public static File getProductModelConfigDir() {
    return null;
  }

  public static void init() {
  }
}
