/*
 * Replaces a boolean custom-billing flag with an InvoicingMethod typekey on PolicyPeriod, once in
 * the live database and once in archived documents. Each path reads PolicyPeriod's CustomBilling
 * bit if it exists, and otherwise each BillingInvoiceStream's Selected bit. A true value maps to
 * CustomBilling and anything else to DefaultBilling, and the source field is then removed. The
 * archive path also stores the public-ids of periods it set to CustomBilling in a per-thread set
 * that other code can read.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.system.database.upgrade.TypeKeyUpgradeHelper;
import com.elnovio.pl.system.server.InitTab;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.ArchivedPropertyType;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.archiving.upgrade.IArchivedTypekey;
import gw.api.archiving.upgrade.IArchivedTypekeySet;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the version and description shared by both anonymous triggers built below. Each getter
 * returns a new trigger instance on every call.
 */
public class GraniteInvoicingMethodUpgradeTrigger extends PCDataModelChange {
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  /**
   * Set by each archive conversion on the thread running it, replacing any earlier value. If
   * BillingInvoiceStream has no Selected property, the conversion returns before this is set, so
   * an older value from that thread stays.
   */
  public static ThreadLocal<Set<String>> PERIODS_WITH_CUSTOMBILLING = new ThreadLocal<Set<String>>();

  /**
   * Creates a instance of the trigger.
   * @param minorVersionWhenTriggerIsApplicable The minor version of the upgrade when this trigger should be applied.
   */
  public GraniteInvoicingMethodUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Adds InvoicingMethod typekey to PolicyPeriod, converts CustomBilling bit to InvoicingMethod, removes CustomBilling bit from PolicyPeriod. For upgrade from prior to 8.0.2 it converts the BillingInvoiceStream 'selected' bit to InvoicingMethod." ;
  }

  /**
   * Returns the BeforeUpgradeVersionTrigger if one should be executed.
   */
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger(){
    // A local copy of the field, passed to the anonymous trigger's superclass constructor.
    final int _minorVersionWhenTriggerIsApplicable = this._minorVersionWhenTriggerIsApplicable;
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      /**
       * Executes the upgrade.  Do not call this method from any other location.
       */
      public void execute() {
        IBeforeUpgradeTable policyPeriodTable = getTable("policyperiod");
        IBeforeUpgradeColumn customBillingColumn = policyPeriodTable.getColumn("custombilling");
        // A missing custombilling column sends the upgrade down the BillingInvoiceStream path
        // instead.
        if (!customBillingColumn.exists()) {
          convertSelectedToInvoicingMethod(policyPeriodTable);
        } else {
          convertCustomBillingToInvoicingMethod(policyPeriodTable, customBillingColumn);
        }
      }

      private void convertCustomBillingToInvoicingMethod(IBeforeUpgradeTable policyPeriodTableColumn, IBeforeUpgradeColumn customBillingColumn) {

        IBeforeUpgradeColumn invoicingMethodColumn = policyPeriodTableColumn.getColumn("invoicingmethod");
        // The conversion runs only when invoicingmethod is still absent. If the column is already
        // there, its values are kept and the old bit is only dropped.
        if (!invoicingMethodColumn.exists()) {

          // Add the new pertinent columns
          invoicingMethodColumn.createNonNullableWithInitialValue(
                TypeKeyUpgradeHelper.getTypeKeyID("InvoicingMethod", "DefaultBilling"));

          IBeforeUpgradeUpdateBuilder updateBuilder = policyPeriodTableColumn.update();
          updateBuilder.set(invoicingMethodColumn,
                  TypeKeyUpgradeHelper.getTypeKeyID("InvoicingMethod", "CustomBilling"));
          // Only rows with custombilling = true become CustomBilling; false rows keep
          // DefaultBilling. SQL is logged only when running under tests.
          updateBuilder.compare(customBillingColumn, Relop.Equals, true);
          updateBuilder.withLogSQL(InitTab.isRunningTests());
          updateBuilder.execute();

        }

        // The bit is dropped on both branches, so after this step the only billing choice left is
        // InvoicingMethod.
        customBillingColumn.drop();
      }

      private void convertSelectedToInvoicingMethod(IBeforeUpgradeTable policyPeriodTableColumn) {

        IBeforeUpgradeColumn invoicingMethodColumn = policyPeriodTableColumn.getColumn("invoicingmethod");
        IBeforeUpgradeTable billingInvoiceStreamTable = this.getTable("billinginvoicestream");
        IBeforeUpgradeColumn selectedColumn = billingInvoiceStreamTable.getColumn("Selected");
        // With no Selected column there is nothing to convert. The method returns without creating
        // invoicingmethod.
        if (!selectedColumn.exists()) {
          return;
        }

        if (! invoicingMethodColumn.exists()) {

          // Add the new pertinent columns
          invoicingMethodColumn.createNonNullableWithInitialValue(
                TypeKeyUpgradeHelper.getTypeKeyID("InvoicingMethod", "DefaultBilling"));

          IBeforeUpgradeUpdateBuilder updateBuilder = policyPeriodTableColumn.update();
          IBeforeUpgradeSelectBuilder subQuery = billingInvoiceStreamTable.query();
          subQuery.compare("Selected", Relop.Equals, Boolean.TRUE);
          // Restricts the update to periods whose ID appears as the PolicyPeriod of a stream with
          // Selected = true. A period with any one selected stream becomes CustomBilling.
          updateBuilder.subselect("ID", InOperation.CompareIn, subQuery, "PolicyPeriod");
          updateBuilder.set(invoicingMethodColumn,
                  TypeKeyUpgradeHelper.getTypeKeyID("InvoicingMethod", "CustomBilling"));
          updateBuilder.withLogSQL(InitTab.isRunningTests());
          updateBuilder.execute();

        }

        // Like the custombilling path, the source column is dropped even when invoicingmethod
        // already existed.
        selectedColumn.drop();
      }

      // Returns true if the upgrade should be executed based on whether or not the current minor version is equal to the minor
      // version that this trigger is versioned to execute for.
      public boolean hasVersionCheck() {
        return false;
      }

      // Returns the description of this trigger.
      public String getDescription() {
        return _description;
      }

      // Construct the version check for this trigger
      @Override
      public BeforeUpgradeVersionCheck createVersionCheck() {
        return null;
      }


    };
  }

  /**
   * Returns the ArchivedDocumentUpgradeVersionTrigger if one should be executed.
   */
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger(){
    final int _minorVersionWhenTriggerIsApplicable = this._minorVersionWhenTriggerIsApplicable;
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {

      // Executes the upgrade. Do not call this method from any other location.
      public void execute() {
        // Retrieve the InvoicingMethod typekey enum
        IArchivedTypekeySet invoicingMethodTypeKey = getArchivedTypekeySet("InvoicingMethod");
        // Both typekeys are created here if absent, because the helper methods look them up again
        // with findTypekey. Those lookups return null when a typekey is missing.
        IArchivedTypekey invoicingMethodDefaultBilling = invoicingMethodTypeKey.findTypekey("DefaultBilling");
        if (invoicingMethodDefaultBilling == null) {
          invoicingMethodDefaultBilling = invoicingMethodTypeKey.createTypekey("DefaultBilling");
        }
        IArchivedTypekey invoicingMethodCustomBilling = invoicingMethodTypeKey.findTypekey("CustomBilling");
        if (invoicingMethodCustomBilling == null) {
          invoicingMethodCustomBilling = invoicingMethodTypeKey.createTypekey("CustomBilling");
        }

        // Retrieve the PolicyPeriod entity set and update
        IArchivedEntitySet policyPeriodSet =
          getArchivedEntitySet("PolicyPeriod");
        // The presence of CustomBilling in the archived PolicyPeriod schema chooses the conversion
        // source, mirroring the database trigger.
        if (!policyPeriodSet.hasProperty("CustomBilling")) {
          convertSelectedToInvoicingMethodForArchiveUpgrade(); // add invoicing method based on selected bit of billing invoice stream
        } else {
          convertCustomBillingToInvoicingMethodForArchiveUpgrade();
        }
      }

      private void convertCustomBillingToInvoicingMethodForArchiveUpgrade() {
        IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
        IArchivedTypekeySet invoicingMethodTypeKey = getArchivedTypekeySet("InvoicingMethod");
        IArchivedTypekey invoicingMethodDefaultBilling = invoicingMethodTypeKey.findTypekey("DefaultBilling");
        IArchivedTypekey invoicingMethodCustomBilling = invoicingMethodTypeKey.findTypekey("CustomBilling");
        Set<String> periodsWithCustomBilling = new HashSet<String>();
        // Values are rewritten only when InvoicingMethod is new. Otherwise the public-id set stays
        // empty but is still stored below.
        if (!policyPeriodSet.hasProperty("InvoicingMethod")) {
          policyPeriodSet.addProperty("InvoicingMethod", ArchivedPropertyType.TYPEKEY, false, invoicingMethodDefaultBilling);
          boolean policyPeriodSetHasProperty = policyPeriodSet.hasProperty("CustomBilling");
          for (IArchivedEntity policyPeriod : policyPeriodSet) {
            // Archived values are read as strings, and Boolean.valueOf is true only for "true" in
            // any letter case. For example, "TRUE" gives CustomBilling, while "1" or a missing
            // value gives DefaultBilling.
            if (policyPeriodSetHasProperty && policyPeriod.hasPropertyValue("CustomBilling") && Boolean.valueOf((String)policyPeriod.getPropertyValue("CustomBilling"))) {
              policyPeriod.updatePropertyValue("InvoicingMethod", invoicingMethodCustomBilling);
              // Records the period's public-id so later readers of the thread-local set can tell
              // which archived periods carry CustomBilling.
              periodsWithCustomBilling.add((String)policyPeriod.getPropertyValue("public-id"));
            } else {
              policyPeriod.updatePropertyValue("InvoicingMethod", invoicingMethodDefaultBilling);
            }
          }
        }
        if (policyPeriodSet.hasProperty("CustomBilling")) {
          policyPeriodSet.removeProperty("CustomBilling");
        }
        PERIODS_WITH_CUSTOMBILLING.set(periodsWithCustomBilling);
      }

      private void convertSelectedToInvoicingMethodForArchiveUpgrade() {
        IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
        IArchivedTypekeySet invoicingMethodTypeKey = getArchivedTypekeySet("InvoicingMethod");
        IArchivedTypekey invoicingMethodDefaultBilling = invoicingMethodTypeKey.findTypekey("DefaultBilling");
        IArchivedTypekey invoicingMethodCustomBilling = invoicingMethodTypeKey.findTypekey("CustomBilling");
        Set<String> periodsWithCustomBilling = new HashSet<String>();

        IArchivedEntitySet billingInvoiceStreamSet = getArchivedEntitySet("BillingInvoiceStream");
        if (!billingInvoiceStreamSet.hasProperty("Selected")) {
          return;
        }
        // Each stream writes to the period it references, so when a period has several streams the
        // last one iterated sets the value. Once a selected stream adds a public-id, it stays in
        // the set.
        for (IArchivedEntity billingInvoiceStream : billingInvoiceStreamSet) {
          policyPeriodSet.addProperty("InvoicingMethod", ArchivedPropertyType.TYPEKEY, false, invoicingMethodDefaultBilling);
          IArchivedEntity policyPeriod = (IArchivedEntity)billingInvoiceStream.getPropertyValue("PolicyPeriod");
          String selected = (String)billingInvoiceStream.getPropertyValue("Selected");
          // Same string rule as above: only "true" in any case selects CustomBilling.
          if (Boolean.valueOf(selected)) {
            policyPeriod.updatePropertyValue("InvoicingMethod", invoicingMethodCustomBilling);
            periodsWithCustomBilling.add((String)policyPeriod.getPropertyValue("public-id"));
          } else {
            policyPeriod.updatePropertyValue("InvoicingMethod", invoicingMethodDefaultBilling);
          }
        }
        if (billingInvoiceStreamSet.hasProperty("Selected")) {
          billingInvoiceStreamSet.removeProperty("Selected");
        }
        PERIODS_WITH_CUSTOMBILLING.set(periodsWithCustomBilling);

      }
      // Returns the description of this trigger.
      public String getDescription() {
        return _description;
      }
    };
  }

}
