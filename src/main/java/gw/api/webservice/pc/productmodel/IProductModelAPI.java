package gw.api.webservice.pc.productmodel;

import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.service.Service;

import gw.api.webservice.exception.SOAPServerException;
import gw.lang.PublishInGosu;

import java.io.IOException;

/**
 * Provides SOAP access to certain product model functions.
 * Details: Only available when the server runs in development mode
 *   and the ResourcesMutable configuration parameter is enabled.
 */
@PublishInGosu
public interface IProductModelAPI extends Service
{
  /**
   * For use by developers during product model development.  Synchronizes the product model
   * lookup tables with their files, activates the product model patterns, clears the product
   * model display keys and reloads the PCF service.
   */
  void synchronizeProductModel() throws IOException, TransactionException;

  /**
   * For use by developers during product model development. Synchronizes the system tables
   * with their files.
   */
  void synchronizeSystemTables() throws SOAPServerException;

}
