/*
 * Declares a Gosu-visible plugin that looks up vehicle information for a VIN string, returns a
 * VinResult and may throw RemoteException.
 */
package gw.plugin.vin;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.VinResult;

import gw.lang.PublishInGosu;

import java.rmi.RemoteException;

@PublishInGosu
public interface IVinPlugin
  extends InternalPlugin
{
  public abstract VinResult getVehicleInfo( String vin ) throws RemoteException;
}
