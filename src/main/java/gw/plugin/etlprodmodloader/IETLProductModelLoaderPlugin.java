/*
 * Gosu-visible plugin contract that is both internal and startable, with one no-argument
 * loadProductModel operation.
 */
package gw.plugin.etlprodmodloader;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.startable.IStartablePlugin;
import gw.lang.PublishInGosu;

@PublishInGosu
public interface IETLProductModelLoaderPlugin extends InternalPlugin, IStartablePlugin {
  public void loadProductModel() ;
}
