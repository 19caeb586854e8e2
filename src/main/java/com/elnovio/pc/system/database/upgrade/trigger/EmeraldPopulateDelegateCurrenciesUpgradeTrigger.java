/*
 * Fills a currency value into archived Coverage, Exclusion and PolicyCondition records, and a
 * preferred-coverage currency into Coverable records, using the server's default currency. Only an
 * archived-document trigger is supplied. Its execute first resolves the default currency typekey
 * into a field shared by the anonymous class. It then walks every delegate table of the four
 * types. Each table that exists and owns the named property gets that property added if absent,
 * and its rows without a value are filled. The typekey must be set before any table is visited,
 * because updateClauseCurrency reads it.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;

import entity.Coverable;
import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.ArchivedPropertyType;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.archiving.upgrade.IArchivedTypekey;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.util.CurrencyUtil;
import gw.entity.IEntityType;

/**
 * This trigger populates the Currency field on each delegate entity (Coverage, Exclusion, PolicyCondition) that
 * extends Clause and PreferredCoverageCurrency field on Coverable entity. The default currency is used.
 */
public class EmeraldPopulateDelegateCurrenciesUpgradeTrigger extends PCDataModelChange {
  private static final String CURRENCY_FIELD = "Currency";
  private static final String PREFERRED_CURRENCY_FIELD = "PreferredCoverageCurrency";
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public EmeraldPopulateDelegateCurrenciesUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Populate delegate entities (Clause and Coverable) with default currency";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    // No before-upgrade database trigger is supplied, so only archived documents are changed by
    // this class.
    return null;
  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      // Written once at the start of execute and read by updateClauseCurrency for every row, so it
      // must not be null by the time any table is processed.
      IArchivedTypekey defaultCurrency;

      @Override
      public void execute() {

        // Looks up the default currency code among the archive's Currency typekeys; if it is not
        // there it is created, so every filled row points at an existing typekey.
        defaultCurrency = getArchivedTypekey(CURRENCY_FIELD, CurrencyUtil.getDefaultCurrency().getCode());
        if (defaultCurrency == null) {
          defaultCurrency = getArchivedTypekeySet(CURRENCY_FIELD).createTypekey(CurrencyUtil.getDefaultCurrency().getCode());
        }
        updateDelegateWithCurrencyField(Coverage.TYPE.get(), CURRENCY_FIELD);
        updateDelegateWithCurrencyField(Exclusion.TYPE.get(), CURRENCY_FIELD);
        updateDelegateWithCurrencyField(PolicyCondition.TYPE.get(), CURRENCY_FIELD);
        updateDelegateWithCurrencyField(Coverable.TYPE.get(), PREFERRED_CURRENCY_FIELD);
      }

      private void updateDelegateWithCurrencyField(IEntityType type, String currencyFieldName) {
        // A delegate table is skipped when the archive has no entity set for it or when the
        // property is declared on another type, so only the owning type's records are touched.
        for (IEntityType entityType : getDelegateTables(type)) {
          IArchivedEntitySet entitySet = getArchivedEntitySet(entityType.getRelativeName());
          if (entitySet.exists() && entityIsOwnerOfProperty(entityType, currencyFieldName)) {
            updateClauseCurrency(entitySet, currencyFieldName);
          }
        }
      }

      /**
       * Adds the currency field to the entity set if needed and sets it to the default currency
       * wherever it has no value.
       */
      private void updateClauseCurrency(IArchivedEntitySet entitySet, final String currencyFieldName) {
        if (!entitySet.hasProperty(currencyFieldName)) {
          // The property is added as non-nullable, which is why every row lacking a value is then
          // given the default.
          entitySet.addProperty(currencyFieldName, ArchivedPropertyType.TYPEKEY, false);
        }
        for (IArchivedEntity entity : entitySet) {
          // Rows that already carry a currency keep it; only empty ones receive the default.
          if (!entity.hasPropertyValue(currencyFieldName)) {
            entity.updatePropertyValue(currencyFieldName, defaultCurrency);
          }
        }
      }

      public String getDescription() {
        return _description;
      }
    };
  }
}
