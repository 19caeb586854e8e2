/*
 * Gives every archived Reinsurable record a ReinsuranceCurrency set to the server's default
 * currency. Only an archived-document trigger is supplied; the database trigger getter returns
 * null. execute resolves or creates the default currency typekey, adds the property as a
 * non-nullable typekey when it is missing, and then writes the value to each record.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCDataModelChange;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.ArchivedPropertyType;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.archiving.upgrade.IArchivedTypekey;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.util.CurrencyUtil;

public class EmeraldRICurrencyFieldTrigger extends PCDataModelChange {
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  private static final String REINSURANCE_CURRENCY_COLUMN_NAME = "ReinsuranceCurrency";

  public EmeraldRICurrencyFieldTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Populates the Currency fields of RIAgreement and RIProgram with the default Currency.";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return null;
  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new ArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      @Override
      public void execute() {
        // If the archive has no typekey for the default currency code it is created, so the
        // written value always refers to an existing typekey.
        IArchivedTypekey defaultCurrency = getArchivedTypekey("Currency", CurrencyUtil.getDefaultCurrency().getCode());
        if (defaultCurrency == null) {
          defaultCurrency = getArchivedTypekeySet("Currency").createTypekey(CurrencyUtil.getDefaultCurrency().getCode());
        }

        IArchivedEntitySet reinsurableSet = getArchivedEntitySet("Reinsurable");

        // Create the new REINSURANCE_CURRENCY_COLUMN_NAME column, if needed, and populate it
        if (!reinsurableSet.hasProperty(REINSURANCE_CURRENCY_COLUMN_NAME)) {
          // Added as non-nullable, so every record must receive a value in the loop below.
          reinsurableSet.addProperty(REINSURANCE_CURRENCY_COLUMN_NAME, ArchivedPropertyType.TYPEKEY, false);
        }
        for (IArchivedEntity reinsurable : reinsurableSet) {
          // Each record is overwritten, including one that already held a currency, rather than
          // only records without a value.
          reinsurable.updatePropertyValue(REINSURANCE_CURRENCY_COLUMN_NAME, defaultCurrency);
        }
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }
}
