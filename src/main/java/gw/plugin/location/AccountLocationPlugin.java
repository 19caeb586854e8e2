/*
 * Gosu-visible plugin contract that tests two account locations for equivalence and copies
 * extension data from a source location to a destination.
 */
package gw.plugin.location;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.AccountLocation;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface AccountLocationPlugin extends InternalPlugin {

  public boolean areAccountLocationsEquivalent(AccountLocation location1, AccountLocation location2);

  public void cloneExtensions(AccountLocation srcLocation, AccountLocation dstLocation);
}
