/*
 * Declares a plugin contract, visible to Gosu, that builds a VehicleClassCodeCacheState from a
 * list of vehicle class codes and a list of vehicle industry codes passed in together.
 */
package gw.plugin.search;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.VehicleClassCode;
import entity.VehicleIndustryCode;

import gw.api.domain.VehicleClassCodeCacheState;
import gw.lang.PublishInGosu;

import java.util.List;

@PublishInGosu
public interface VehicleClassCodeCacheFactoryPlugin
  extends InternalPlugin
{
  public abstract VehicleClassCodeCacheState createCacheState( List<VehicleClassCode> vehicleClassCodes, List<VehicleIndustryCode> vehicleIndustryCodes );
}
