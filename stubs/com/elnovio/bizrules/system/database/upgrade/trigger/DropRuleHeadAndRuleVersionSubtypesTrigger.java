// Stand-in for the host platform's DropRuleHeadAndRuleVersionSubtypesTrigger: only the members this code base calls.
package com.elnovio.bizrules.system.database.upgrade.trigger;

public class DropRuleHeadAndRuleVersionSubtypesTrigger extends gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger {
  public DropRuleHeadAndRuleVersionSubtypesTrigger(int minorVersion) {
    super(minorVersion);
  }
}
