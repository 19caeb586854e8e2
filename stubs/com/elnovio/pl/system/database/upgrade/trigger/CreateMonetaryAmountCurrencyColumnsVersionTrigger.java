// Stand-in for the host platform's CreateMonetaryAmountCurrencyColumnsVersionTrigger: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade.trigger;

import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.archiving.upgrade.IArchivedTypekey;
import gw.api.datamodel.upgrade.IDatamodelChange;
import gw.entity.IMonetaryAmountPropertyInfo;

public class CreateMonetaryAmountCurrencyColumnsVersionTrigger implements IDatamodelChange {
  public CreateMonetaryAmountCurrencyColumnsVersionTrigger(int i) {
  }

  public static void upgradeArchivedColumnToMonetaryAmount(IArchivedEntitySet iArchivedEntitySet, IMonetaryAmountPropertyInfo iMonetaryAmountPropertyInfo, IArchivedTypekey iArchivedTypekey) {
  }
}
