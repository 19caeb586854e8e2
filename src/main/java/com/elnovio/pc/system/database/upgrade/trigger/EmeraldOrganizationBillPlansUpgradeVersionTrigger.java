/*
 * Moves each organization's single agency bill plan into a new pc_agencybillplan table, one row
 * per organization, and then drops the old column. The trigger has no version check.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.util.CurrencyUtil;

public class EmeraldOrganizationBillPlansUpgradeVersionTrigger extends BeforeUpgradeVersionTrigger {

  public EmeraldOrganizationBillPlansUpgradeVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  @Override
  public void execute() {
    IBeforeUpgradeTable agencyBillPlan = getTable("pc_agencybillplan");
    agencyBillPlan.create();

    IBeforeUpgradeTable organization = getTable("pc_organization");

    // Every copied row gets the type key ID of the default currency, looked up once before the
    // insert.
    Integer defaultCurrencyCode = getTypeKeyID("Currency", CurrencyUtil.getDefaultCurrency().getCode());

    IBeforeUpgradeInsertSelectBuilder builder = agencyBillPlan.insertSelect(organization);
    builder.mapColumn("organizationid", builder.getSourceQueryableTable().getColumnRef("id"));
    builder.mapColumn("planid", builder.getSourceQueryableTable().getColumnRef("agencybillplanid"));
    builder.mapColumn("currency", defaultCurrencyCode);

    // Organizations with a null agencybillplanid are skipped, so they get no row in the new table.
    builder.getSourceRestriction().compare("agencybillplanid", Relop.NotEquals, null);
    builder.execute();
    // Dropped only after the insert has executed, because the insert reads its plan IDs from this
    // column.
    organization.getColumn("agencybillplanid").drop();
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Updates the Organization entity to turn AgencyBillPlanID into an array";
  }
}
