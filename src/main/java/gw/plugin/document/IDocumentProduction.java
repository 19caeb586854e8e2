package gw.plugin.document;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.lang.PublishInGosu;

/**
 * The plugin interface for producing documents from templates. It is registered with the plugin
 * configuration; no member of it is called by this code.
 */
@PublishInGosu
public interface IDocumentProduction extends InternalPlugin {
}
