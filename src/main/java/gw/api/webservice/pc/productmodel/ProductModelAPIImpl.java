/*
 * Runs developer-only product model maintenance over SOAP. Both public methods first pass
 * checkServerMode, which rejects the call unless the server is in development mode and resources
 * are mutable. They then cast the product model to ProductModelImpl to reach its
 * file-synchronization methods.
 */
package gw.api.webservice.pc.productmodel;

import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.system.PLConfigParameters;
import gw.api.tools.InternalToolsUtil;
import gw.api.webservice.exception.SOAPServerException;
import gw.api.webservice.exception.ServerStateException;
import gw.lang.PublishInGosu;

import java.io.IOException;

@PublishInGosu
public class ProductModelAPIImpl implements IProductModelAPI
{

  public void synchronizeProductModel() throws IOException, TransactionException
  {
    // The check must come first, so that no table is touched on a server that rejects the call.
    checkServerMode();
    ((ProductModelImpl) PCDependencies.getProductModel()).synchronizeLookupTablesWithFiles( true );
    PCDependencies.getProductModel().activateProductModelPatterns();
    PCDependencies.getProductModelDisplayKeys().clearDisplayKeyMap();
    InternalToolsUtil.reloadPCFServiceFromExternalSource();
  }

  /**
   * Throws ServerStateException when either rule fails. The mode check runs first, so a server
   * that is not in development mode reports the method-unavailable message even when resources are
   * also immutable.
   */
  private void checkServerMode() throws ServerStateException
  {
    if( !PLDependencies.getServerMode().isDev() )
    {
      throw new ServerStateException( new DisplayKey( "Java.ProductModel.MethodUnavailable" ).localize() );
    }
    if( !PLConfigParameters.ResourcesMutable.getValue() )
    {
      throw new ServerStateException( new DisplayKey( "Java.ProductModel.ResourcesNotMutable" ).localize() );
    }
  }

  public void synchronizeSystemTables() throws SOAPServerException
  {
    checkServerMode();
    ((ProductModelImpl) PCDependencies.getProductModel()).synchronizeSystemTablesWithFiles();
  }

}
