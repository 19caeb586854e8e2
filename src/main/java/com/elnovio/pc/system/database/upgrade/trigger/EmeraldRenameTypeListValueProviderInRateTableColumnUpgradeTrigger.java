/*
 * Before the database upgrade, rewrites the ValueProvider text in ratetablecolumn so that the
 * "TypelistValueProvider(" class reference becomes "TypeListValueProvider(". Nothing is done when
 * the table or the column is missing.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.upgrade.before.BeforeUpgradeDBFunction;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class EmeraldRenameTypeListValueProviderInRateTableColumnUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public EmeraldRenameTypeListValueProviderInRateTableColumnUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  public void execute() {

    IBeforeUpgradeTable rateTableColumnTable = getTable("ratetablecolumn");
    if (!rateTableColumnTable.exists()) {
      // A missing table means there is nothing to rename.
      return;
    }

    IBeforeUpgradeColumn valueProviderColumn = rateTableColumnTable.getColumn("ValueProvider");
    if (valueProviderColumn.exists()) {

      // SQL REPLACE changes each occurrence inside the value, e.g.
      // "gw.rating.rtm.valueprovider.TypelistValueProvider(x)" becomes
      // "...TypeListValueProvider(x)"; rows without the old text keep their value, and the
      // trailing "(" limits matches to the constructor call.
      final String replaceTypeListValueProvider = "REPLACE (ValueProvider, 'gw.rating.rtm.valueprovider.TypelistValueProvider(', 'gw.rating.rtm.valueprovider.TypeListValueProvider(')";

      final IBeforeUpgradeUpdateBuilder updateSql = rateTableColumnTable.update();
      // Literal passes the expression as raw SQL, so the column receives the result of REPLACE
      // instead of the expression text.
      updateSql.set(valueProviderColumn, BeforeUpgradeDBFunction.Literal(replaceTypeListValueProvider));
      // The update has no condition, so every row is rewritten through REPLACE.
      updateSql.withLogSQL(true).execute();

    }

  }

  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return
        "In the RateTableColumn if the ValueProvider is a TypeListValueProvider the text might need to be changed from TypelistValueProvider to TypeListValueProvider";
  }

}
