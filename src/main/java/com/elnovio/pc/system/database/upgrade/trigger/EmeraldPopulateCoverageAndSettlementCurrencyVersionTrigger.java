/*
 * Fills the preferred coverage and settlement currencies of every archived PolicyPeriod with the
 * default currency. It does nothing to the live database, whose trigger is null. The archived
 * trigger gets or creates the default Currency type key, adds both properties when they are
 * missing, and then writes the key into both properties of each period.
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

public class EmeraldPopulateCoverageAndSettlementCurrencyVersionTrigger extends PCDataModelChange {
  private static final String COVERAGE_CURRENCY_COLUMN_NAME = "PreferredCoverageCurrency";
  private static final String SETTLEMENT_CURRENCY_COLUMN_NAME = "PreferredSettlementCurrency";

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public EmeraldPopulateCoverageAndSettlementCurrencyVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Populate preferred settlement and coverage currency with default currency";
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
        // Try to find existing default currency
        IArchivedTypekey defaultCurrency = getArchivedTypekey("Currency", CurrencyUtil.getDefaultCurrency().getCode());

        // Create one if not present
        if (defaultCurrency == null) {
          defaultCurrency = getArchivedTypekeySet("Currency").createTypekey(CurrencyUtil.getDefaultCurrency().getCode());
        }

        IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
        // Only the coverage property is checked. When it is absent, both properties are added
        // together; when it is present, the settlement property is taken to exist too.
        if (!policyPeriodSet.hasProperty(COVERAGE_CURRENCY_COLUMN_NAME)) {
          policyPeriodSet.addProperty(COVERAGE_CURRENCY_COLUMN_NAME, ArchivedPropertyType.TYPEKEY, false);
          policyPeriodSet.addProperty(SETTLEMENT_CURRENCY_COLUMN_NAME, ArchivedPropertyType.TYPEKEY, false);
        }

        // Every period is overwritten, including one that already held a currency, and both
        // properties get the same key.
        for (IArchivedEntity policyPeriod : policyPeriodSet) {
          policyPeriod.updatePropertyValue(COVERAGE_CURRENCY_COLUMN_NAME, defaultCurrency);
          policyPeriod.updatePropertyValue(SETTLEMENT_CURRENCY_COLUMN_NAME, defaultCurrency);
        }
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }
}
