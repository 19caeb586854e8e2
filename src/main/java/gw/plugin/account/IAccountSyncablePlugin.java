package gw.plugin.account;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.lang.PublishInGosu;

/**
 * The plugin interface for keeping account-syncable policy data in step with the account. It is
 * registered with the plugin configuration; no member of it is called by this code.
 */
@PublishInGosu
public interface IAccountSyncablePlugin extends InternalPlugin {
}
