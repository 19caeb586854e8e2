/*
 * Upgrades archived Cost and Transaction records so their listed amount columns become monetary
 * amounts in the default currency, each with a parallel settlement amount and currency. Names are
 * derived by suffix: a settlement column is the amount name plus "Billing", and its currency is
 * that name plus "_cur". execute resolves the default currency, then hands each delegate table of
 * Cost (six columns) and Transaction (one) to createCurrencyAndSettlementColumns. That method
 * finds each property through getMonetaryAmountField and converts the original column via
 * CreateMonetaryAmountCurrencyColumnsVersionTrigger. createSettlementColumn then copies amounts
 * row by row. No database trigger is supplied.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.system.database.upgrade.trigger.CreateMonetaryAmountCurrencyColumnsVersionTrigger;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Cost;
import entity.Transaction;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.ArchivedPropertyType;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.archiving.upgrade.IArchivedTypekey;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.util.CurrencyUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;

import java.util.Iterator;

/**
 * This trigger fills in columns for the settlement amount and currency
 * fields for Cost and Transaction tables.
 */
public class EmeraldPopulateFinancialConvertedAmountsUpgradeTrigger extends PCDataModelChange {

  /**
   * Suffix that turns an amount column into its settlement column, e.g. "ActualAmount" becomes
   * "ActualAmountBilling".
   */
  private static final String SETTLEMENT_AMOUNT_COLUMN_SUFFIX = "Billing";
  /**
   * Suffix for a currency column, e.g. "Amount" becomes "Amount_cur".
   */
  private static final String CURRENCY_COLUMN_SUFFIX = "_cur";
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public EmeraldPopulateFinancialConvertedAmountsUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Populate converted amount and currency fields for original amount fields in Cost and Transaction tables.";
  }

  private String getCurrencyColumnName(String amountColumnName) {
    return amountColumnName + CURRENCY_COLUMN_SUFFIX;
  }

  /**
   * Chains both suffixes: "OverrideAmount" becomes "OverrideAmountBilling" and then
   * "OverrideAmountBilling_cur".
   */
  private String getSettlementCurrencyColumnName(String coverageAmountColumnName) {
    return getCurrencyColumnName(getSettlementAmountColumnName(coverageAmountColumnName));
  }

  private String getSettlementAmountColumnName(String coverageAmountColumnName) {
    return coverageAmountColumnName + SETTLEMENT_AMOUNT_COLUMN_SUFFIX;
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    // No before-upgrade database trigger; only archived documents are changed.
    return null;
  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new ArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      // Set by execute before any table is processed, then read both by the column conversion and
      // by createSettlementColumn.
      IArchivedTypekey defaultCurrency;

      @Override
      public void execute() {
        // Resolves the default currency typekey, creating it in the archive if it is missing, so
        // every written currency refers to a real typekey.
        defaultCurrency = getArchivedTypekey("Currency", CurrencyUtil.getDefaultCurrency().getCode());
        if (defaultCurrency == null) {
          defaultCurrency = getArchivedTypekeySet("Currency").createTypekey(CurrencyUtil.getDefaultCurrency().getCode());
        }

        // Each name must match a monetary-amount property on the delegate type, otherwise
        // getMonetaryAmountField throws and the remaining columns are not handled.
        for (IEntityType et : getDelegateTables(Cost.TYPE.get())) {
          createCurrencyAndSettlementColumns(et, new String[] {"ActualAmount", "ActualTermAmount", "StandardAmount", "OverrideAmount", "StandardTermAmount", "OverrideTermAmount" });
        }

        for (IEntityType et : getDelegateTables(Transaction.TYPE.get())) {
          createCurrencyAndSettlementColumns(et, new String[] {"Amount" });
        }

      }

      /**
       * For each named amount column owned by the entity, upgrade it to a monetary amount field
       * with the default currency, and create a matching settlement column.
       */
      private void createCurrencyAndSettlementColumns(IEntityType et, String[] coverageAmountColumnNames) {
        IArchivedEntitySet entitySet = getArchivedEntitySet(et.getRelativeName());

        // Types with no archived entity set are skipped entirely.
        if (entitySet.exists()) {

          for (String coverageColumnName : coverageAmountColumnNames) {

            IMonetaryAmountPropertyInfo coverageColumn = getMonetaryAmountField(et, coverageColumnName);
            // Columns declared on another type are skipped here, so each column is converted only
            // by the type that owns it.
            if (coverageColumn.getOwnersType().equals(et)) {
              // Converts the original column using the default currency before its settlement
              // counterpart is built from it.
              CreateMonetaryAmountCurrencyColumnsVersionTrigger.upgradeArchivedColumnToMonetaryAmount(entitySet, coverageColumn, defaultCurrency);

              String settlementColumnName = getSettlementAmountColumnName(coverageColumnName);
              IMonetaryAmountPropertyInfo settlementColumn = getMonetaryAmountField(et, settlementColumnName);
              createSettlementColumn(entitySet, settlementColumn, coverageColumn);
            }
          }

        }

      }

      private void createSettlementColumn(IArchivedEntitySet entitySet, IMonetaryAmountPropertyInfo settlementColumn, IMonetaryAmountPropertyInfo coverageColumn) {

        // Settlement columns take the nullability of the original amount, so a required amount
        // yields required settlement columns.
        final boolean nullable = entitySet.isPropertyNullable(InternalMethods.asIMonetaryAmountPropertyInfoInternal(coverageColumn).getAmountPropertyName());

        // Both settlement properties are added together, and only when the amount one is absent,
        // so a second run does not add them again.
        if (!entitySet.hasProperty(InternalMethods.asIMonetaryAmountPropertyInfoInternal(settlementColumn).getAmountPropertyName())) {
          entitySet.addProperty(InternalMethods.asIMonetaryAmountPropertyInfoInternal(settlementColumn).getAmountPropertyName(), ArchivedPropertyType.REGULAR, nullable);
          entitySet.addProperty(InternalMethods.asIMonetaryAmountPropertyInfoInternal(settlementColumn).getCurrencyPropertyName(), ArchivedPropertyType.TYPEKEY, nullable);
        }

        for (IArchivedEntity entity : entitySet) {
          // Rows with no original amount are left without settlement values.
          if (entity.hasPropertyValue(InternalMethods.asIMonetaryAmountPropertyInfoInternal(coverageColumn).getAmountPropertyName())) {
            final String amountValue = (String) entity.getPropertyValue(InternalMethods.asIMonetaryAmountPropertyInfoInternal(coverageColumn).getAmountPropertyName());
            entity.updatePropertyValue(InternalMethods.asIMonetaryAmountPropertyInfoInternal(settlementColumn).getAmountPropertyName(), amountValue);
            // A non-empty amount is copied with the default currency, e.g. "100.00" gets the
            // default code; a null or empty amount is copied with a null currency, so no currency
            // appears without an amount.
            if (amountValue != null && !amountValue.isEmpty()) {
              entity.updatePropertyValue(InternalMethods.asIMonetaryAmountPropertyInfoInternal(settlementColumn).getCurrencyPropertyName(), defaultCurrency);
            } else {
              // The cast selects the typekey overload of updatePropertyValue for the null
              // argument.
              entity.updatePropertyValue(InternalMethods.asIMonetaryAmountPropertyInfoInternal(settlementColumn).getCurrencyPropertyName(), (IArchivedTypekey) null);
            }
          }
        }
      }

      private IMonetaryAmountPropertyInfo getMonetaryAmountField(IEntityType et, String columnName) {
        // Scans all entity properties and returns the first that is a monetary-amount property
        // with exactly this name.
        for (Iterator<IEntityPropertyInfo> it = et.getEntityProperties(); it.hasNext(); ) {
          IEntityPropertyInfo epi = it.next();
          IEntityPropInfoInternal info = InternalMethods.asIEntityPropInfoInternal(epi);
          if (info instanceof IMonetaryAmountPropertyInfo && info.getName().equals(columnName)) {
            return (IMonetaryAmountPropertyInfo) info;
          }
        }
        // Failing here instead of returning null makes a misnamed column stop the trigger with the
        // type and column named.
        throw new IllegalStateException("Could not find column " + columnName + " on " + et.getName());
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }
}
