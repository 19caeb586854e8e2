/*
 * Cluster message carrying the files whose availability data receiving nodes reload; the array is
 * kept as passed.
 */
package com.elnovio.pc.domain.productmodel.impl;

import java.io.File;

public class ProductModelAvailabilityReloadMessage extends ProductModelMessage
{
  private File[] _filesToReload;

  public ProductModelAvailabilityReloadMessage( final File[] filesToReload )
  {
    _filesToReload = filesToReload;
  }

  public File[] getFilesToReload()
  {
    return _filesToReload;
  }
}
