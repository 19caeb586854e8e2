/*
 * Registers this product's loader callback loader with ServerDependencies through init.
 */
package com.elnovio.pc.system.staging;

import com.elnovio.pl.system.database.datamodel.LoaderCallback;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.staging.impl.LoaderCallbackLoaderBase;

/**
 * LoaderCallbackLoader loads Loader Callbacks
 */
public class PCLoaderCallbackLoader extends LoaderCallbackLoaderBase
{
  public static void init()
  {
    ServerDependencies.setLoaderCallbackLoader(new PCLoaderCallbackLoader());
  }
  
  protected LoaderCallback[] getSpecificCallbacks()
  {
    // An empty array adds no product-specific callbacks to whatever the base loader supplies.
    return new LoaderCallback[]{};
  }
}
