package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.AccountContact;

import gw.lang.PublishInGosu;

/**
 * This plugin is a user-extension callback plugin that gets invoked on a regular basis
 * from several out-of-the-box code locations, including AccountContactUtil#createCopyOfContactForAccount method.
 * User extension letters can be copied from one AccountContact entity instance to another, if the out-of-the-box
 * extension attribute copy (which is handled by the plugin) is not sufficient.
 */
@PublishInGosu
public interface IAccountContactPlugin extends InternalPlugin {
  /**
   * Argument order is source first, then target; swapping them copies in the wrong direction.
   */
  public void cloneExtensions(AccountContact fromAccountContact, AccountContact toAccountContact);
}
