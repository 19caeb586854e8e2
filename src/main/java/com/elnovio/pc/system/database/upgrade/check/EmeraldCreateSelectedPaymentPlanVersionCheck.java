/*
 * Reports version check problems when non-retired pc_paymentplansummary rows share a
 * (PolicyPeriod, BillingId) pair. verifyUpgradability builds one grouped query and asks whether it
 * returns anything. If it does, it reads the groups and records a summary problem, followed by one
 * problem per duplicate pair.
 */
package com.elnovio.pc.system.database.upgrade.check;

import com.elnovio.pl.system.database.upgrade.BeforeUpgradeDBFunctionMaker;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;

import java.util.List;

public class EmeraldCreateSelectedPaymentPlanVersionCheck extends BeforeUpgradeVersionCheck {

  public EmeraldCreateSelectedPaymentPlanVersionCheck(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }


  public void verifyUpgradability() {

    IBeforeUpgradeSelectBuilder paymentPlanSummary = getTable("pc_paymentplansummary").query();
    paymentPlanSummary.compare("Retired", Relop.Equals, 0);
    // Rows with no PolicyPeriod are left out, so only rows that have a PolicyPeriod can count as
    // duplicates.
    paymentPlanSummary.compare("PolicyPeriod", Relop.NotEquals, null);

    IBeforeUpgradeSelectBuilder groupBy = paymentPlanSummary.groupBy("PolicyPeriod", "BillingId");
    // HAVING COUNT(*) > 1 keeps only pairs seen at least twice. For example, three active rows
    // with pair (5, B1) form one group and so produce one problem line.
    groupBy.having().compare(BeforeUpgradeDBFunctionMaker.Count("*"), Relop.GreaterThan, 1);

    paymentPlanSummary.withLogSQL(true);

    // The groups are read only after rowFound confirms one exists, so a table with no duplicates
    // adds no problem at all.
    if (paymentPlanSummary.rowFound()) {
      List<Object[]> returnedRows = paymentPlanSummary.read(new Object[]{"PolicyPeriod", "BillingId"});

      addVersionCheckProblem(
          "Found " + returnedRows.size() + " sets of duplicate rows in pc_paymentplansummary with same (PolicyPeriod, BillingId) pair. " +
              "Please retire or delete duplicate rows such that (PolicyPeriod, BillingId) is unique for non-retired rows. " +
              "Duplicate rows follow in an additional message."
      );

      for (Object[] returnedRow : returnedRows) {
        // Each returned row holds the two grouped columns in the order given to read.
        String policyPeriod = returnedRow[0].toString();
        String billingId = returnedRow[1].toString();

        addVersionCheckProblem(
            "Found multiple rows with same (PolicyPeriod, BillingId) pair: (" +
                policyPeriod + ", " + billingId + "). Please retire or remove the duplicate rows."
        );
      }
    }
  }

  public String getDescription() {
    return "Verifies that there are no duplicate rows with matching (PolicyPeriod, BillingId) in the pc_paymentplansummary table.";

  }
}
