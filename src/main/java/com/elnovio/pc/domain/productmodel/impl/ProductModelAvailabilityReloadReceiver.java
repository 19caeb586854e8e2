/*
 * Handles availability reload messages by grouping the carried files by base name and passing each
 * group, one call per group, to the product model's availability synchronization, logging the
 * start and the end.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.system.PCLoggerCategory;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ProductModelAvailabilityReloadReceiver extends ProductModelMessageReceiver
{
  public void receive( final ProductModelMessage message )
  {
    // Messages of any other type are ignored without logging.
    if( message instanceof ProductModelAvailabilityReloadMessage )
    {
      final ProductModelAvailabilityReloadMessage reloadMessage = ( (ProductModelAvailabilityReloadMessage) message );

      final File[] filesToReload = reloadMessage.getFilesToReload();
      // A null or empty file array does nothing, not even the start log.
      if( filesToReload != null && filesToReload.length > 0 )
      {
        PCLoggerCategory.PRODUCT_MODEL.info( "Reloading availability data" );

        final ProductModelImpl productModel = (ProductModelImpl) PCDependencies.getProductModel();

        // Files that share a base name are synchronized together in one call; the groups are
        // processed in the map's iteration order.
        final Map<String, List<File>> filesByName = productModel.groupFilesByBaseName( Arrays.asList( filesToReload ) );
        for( final List<File> files : filesByName.values() )
        {
          productModel.synchronizeAvailabilityDataWithFileGroup( files );
        }

        PCLoggerCategory.PRODUCT_MODEL.info( "Completed reloading availability data" );
      }
    }
  }
}
