package com.elnovio.pc.domain.productmodel.type.skeleton;

import java.io.File;

/**
 * The product model objects of a class are read from the files of one directory of the product
 * model configuration (e.g. "products", "policylinepatterns").
 */
public class StandardFileSource {

  private final String _directoryName;

  public StandardFileSource(String directoryName) {
    _directoryName = directoryName;
  }

  public String getDirectoryName() {
    return _directoryName;
  }

  public File getDirectory(File productModelDir) {
    return new File(productModelDir, _directoryName);
  }
}
