/*
 * Before the database upgrade runs, moves commission plan ids from pc_producercode onto
 * pc_producercodecurrency rows for the default currency and then drops the source column. It first
 * ensures the target column exists. An update then copies the plan id onto existing
 * default-currency rows. An insert-select adds a default-currency row for each producer code that
 * has a plan id and no such row yet. The drop comes last, because both statements read the column
 * it removes.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.api.util.CurrencyUtil;

/**
 * This before upgrade trigger populates existing commissionplanid values from the ProducerCode table
 * into a new row in the ProducerCodeCurrency table with the default currency.
 */
public class EmeraldProducerCodeCurrencyUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public EmeraldProducerCodeCurrencyUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    // Typelist id of the default currency code; this integer is what the currency columns store.
    Integer defaultCurrencyCode = getTypeKeyID("Currency", CurrencyUtil.getDefaultCurrency().getCode());

    IBeforeUpgradeTable producerCodeTable = getTable("pc_producercode");
    IBeforeUpgradeTable producerCodeCurrencyTable = getTable("pc_producercodecurrency");

    IBeforeUpgradeColumn planIdColumn = producerCodeCurrencyTable.getColumn("commissionplanid");
    // Created when absent so the update and insert below have a target column.
    if (! planIdColumn.exists()) {
      planIdColumn.create();
    }

    // populate existing PCODERCURREN entries
    IBeforeUpgradeUpdateBuilder updateBuilder = producerCodeCurrencyTable.update();
    IBeforeUpgradeSelectBuilder selectBuilder = producerCodeTable.query();
    // Correlated subquery: each target row takes commissionplanid from the producer code whose id
    // equals its producercodeid, and only rows whose Currency is the default currency are changed.
    updateBuilder.set(
        producerCodeCurrencyTable.getColumn("commissionplanid"),
        selectBuilder,
        "commissionplanid");
    selectBuilder.compare(
        selectBuilder.getColumnRef("id"),
        Relop.Equals,
        updateBuilder.getColumnRef("producercodeid"));
    updateBuilder.compare(
        updateBuilder.getColumnRef("Currency"),
        Relop.Equals,
        defaultCurrencyCode);
    updateBuilder.withLogSQL(true);
    updateBuilder.execute();

    // add entries to PCODECURREN
    IBeforeUpgradeInsertSelectBuilder insertSelectBuilder = producerCodeCurrencyTable.insertSelect(producerCodeTable);
    insertSelectBuilder.mapColumn("producercodeid", insertSelectBuilder.getSourceQueryableTable().getColumnRef("id"));
    insertSelectBuilder.mapColumn("commissionplanid", insertSelectBuilder.getSourceQueryableTable().getColumnRef("commissionplanid"));
    insertSelectBuilder.mapColumn("currency", defaultCurrencyCode);
    // Producer codes without a plan id get no new row.
    insertSelectBuilder.getSourceRestriction().compare("commissionplanid", Relop.NotEquals, null);

    IBeforeUpgradeSelectBuilder requiredCurrencySelectBuilder = producerCodeCurrencyTable.query();
    requiredCurrencySelectBuilder.compare(producerCodeCurrencyTable.getColumn("currency"), Relop.Equals, defaultCurrencyCode);
    // Excludes producer codes that already have a default-currency row, including those just
    // updated, so no second row is inserted for the same producer code and currency.
    insertSelectBuilder.getSourceRestriction().subselect(
        insertSelectBuilder.getSourceQueryableTable().getColumnRef("id"),
        InOperation.CompareNotIn,
        requiredCurrencySelectBuilder,
        producerCodeCurrencyTable.getColumn("producercodeid"));

    insertSelectBuilder.withLogSQL(true);
    insertSelectBuilder.execute();

    // drop PCODE.commissionplanid
    producerCodeTable.getColumn("commissionplanid").drop();
  }

  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Populates existing commissionplanid from ProducerCode into ProducerCodeCurrency";
  }

}
