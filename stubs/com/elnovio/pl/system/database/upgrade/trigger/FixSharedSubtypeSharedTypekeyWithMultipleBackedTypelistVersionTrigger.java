// Stand-in for the host platform's FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade.trigger;

public class FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger extends gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger {
  public FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger(int minorVersion) {
    super(minorVersion);
  }
}
