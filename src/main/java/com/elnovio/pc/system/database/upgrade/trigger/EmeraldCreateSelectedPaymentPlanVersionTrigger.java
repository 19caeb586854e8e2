/*
 * Upgrades payment plan summaries so that each policy period keeps only the summaries for its
 * selected payment plan. This happens both in the live database and in archived documents. The
 * database trigger copies matching summary rows and their allowed payment methods into temporary
 * tables and swaps them in for the originals. It then inserts a summary for each unarchived period
 * whose plan id has none, sets plan types, and drops the old period columns. The archive trigger
 * does the same work entity by entity, retiring duplicate matches and deleting unmatched summaries
 * with their allowed methods. Both triggers share the outer object's minor version and
 * description, and both read the period's plan id, name and reporting code before removing those
 * properties at the end.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pc.system.database.upgrade.check.EmeraldCreateSelectedPaymentPlanVersionCheck;
import com.elnovio.pl.system.database.schema.UpgraderContext;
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
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeQueryableTable;
import gw.api.database.upgrade.before.IBeforeUpgradeReadOnlyTable;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.util.Pair;
import gw.util.Predicate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the paired database and archived-document triggers for one data model change; both are
 * built with the minor version given at construction.
 */
public class EmeraldCreateSelectedPaymentPlanVersionTrigger extends PCDataModelChange {
  /**
   * Minor version handed to both triggers and to the version check.
   */
  private int _minorVersionWhenTriggerIsApplicable;
  /**
   * Shared by the getDescription of both triggers.
   */
  private String _description;

  public EmeraldCreateSelectedPaymentPlanVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    super();
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Creates a new SelectedPaymentPlan PaymentPlanSummary for all PolicyPeriods and removes obsolete PaymentPlanSummaries.";
  }

  /**
   * Returns a new trigger on each call. Its execute rebuilds paymentplansummary and
   * allowedpaymentmethod before touching policyperiod columns, because the missing-summary insert
   * still reads PaymentPlanId, PaymentPlanName and ReportingPatternCode from policyperiod.
   */
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public void execute() {
        UpgraderContext.getActiveContext().refreshDatabaseSchema();
        IBeforeUpgradeTable paymentPlanSummaryTable = getTable("paymentplansummary");
        IBeforeUpgradeTable policyPeriodTable = getTable("policyperiod");

        // Keeps only summaries whose BillingId equals their period's PaymentPlanId. This must run
        // while the original table still exists and before allowedpaymentmethod is filtered, since
        // that filter reads the temp table's IDs.
        IBeforeUpgradeTable tmpInUsePaymentPlanSummary = createInUsePaymentPlanSummaryTempTable(paymentPlanSummaryTable);

        IBeforeUpgradeTable allowedPaymentMethodTable = getTable("allowedpaymentmethod");
        // Keeps only allowed payment methods whose PaymentPlan points at a kept summary, swaps the
        // filtered copy in under the original name, and gives the renamed copy its primary key and
        // indexes.
        if (allowedPaymentMethodTable.exists()) {
          IBeforeUpgradeTable tmpInUseAllowedPaymentMethod = createInUseAllowedPaymentMethodTempTable(tmpInUsePaymentPlanSummary, allowedPaymentMethodTable);
          allowedPaymentMethodTable.drop();
          IBeforeUpgradeTable inUseAllowedPaymentMethod = tmpInUseAllowedPaymentMethod.rename("allowedpaymentmethod");
          inUseAllowedPaymentMethod.createPrimaryKey();
          inUseAllowedPaymentMethod.createAllIndexes();
        } else {
          // With no existing table there is nothing to filter, so an empty one is created.
          allowedPaymentMethodTable.create();
        }
        // The drop is guarded because the table may be absent; the temp copy then takes its name
        // either way.
        if (paymentPlanSummaryTable.exists()) {
          paymentPlanSummaryTable.drop();
        }
        IBeforeUpgradeTable inUsePaymentPlanSummaryTable = tmpInUsePaymentPlanSummary.rename("paymentplansummary");
        inUsePaymentPlanSummaryTable.createPrimaryKey();
        inUsePaymentPlanSummaryTable.createAllIndexes();

        //now for all PolicyPeriods that don't have PPS for there SelectedPaymentPlan
        //we need to create the missing PaymentPlanSummaries
        //before we do that we need to extract the missing PaymentPlanSummary infos
        IBeforeUpgradeSelectBuilder innerMissingRowsSelect = policyPeriodTable.query();
        IBeforeUpgradeSelectBuilder missingRowsSubselect = inUsePaymentPlanSummaryTable.query();
        missingRowsSubselect.compare(inUsePaymentPlanSummaryTable.getColumn("PolicyPeriod"), Relop.Equals, innerMissingRowsSelect.getColumnRef("ID"));
        innerMissingRowsSelect.subselect(policyPeriodTable.getColumn("PaymentPlanId"), InOperation.CompareNotIn, missingRowsSubselect, "BillingId");
        innerMissingRowsSelect.compare(policyPeriodTable.getColumn("PaymentPlanId"), Relop.NotEquals, null);
        IBeforeUpgradeColumn archiveStateColumn = policyPeriodTable.getColumn("ArchiveState");
        // When ArchiveState exists, periods with a non-null state are left out of the insert.
        if (archiveStateColumn.exists()) {
          // only include active PolicyPeriods
          innerMissingRowsSelect.compare(archiveStateColumn, Relop.Equals, null);
        }

        //now insert the newly created PaymentPlanSummaries
        IBeforeUpgradeInsertSelectBuilder summaryMissingRowsBuilder = inUsePaymentPlanSummaryTable.insertSelect(innerMissingRowsSelect);
        summaryMissingRowsBuilder.mapColumn(inUsePaymentPlanSummaryTable.getColumn("BillingId"), innerMissingRowsSelect.getColumnRef("PaymentPlanId"));
        summaryMissingRowsBuilder.mapColumn(inUsePaymentPlanSummaryTable.getColumn("Name"), innerMissingRowsSelect.getColumnRef("PaymentPlanName"));
        summaryMissingRowsBuilder.mapColumn(inUsePaymentPlanSummaryTable.getColumn("PolicyPeriod"), innerMissingRowsSelect.getColumnRef("ID"));
        // Columns are created if absent so each mapping has a target column.
        IBeforeUpgradeColumn reportingPatternCodeColumn = inUsePaymentPlanSummaryTable.getColumn("ReportingPatternCode");
        if (!reportingPatternCodeColumn.exists()) {
          reportingPatternCodeColumn.create();
        }
        summaryMissingRowsBuilder.mapColumn(reportingPatternCodeColumn, innerMissingRowsSelect.getColumnRef("ReportingPatternCode"));
        IBeforeUpgradeColumn paymentPlanTypeColumn = inUsePaymentPlanSummaryTable.getColumn("PaymentPlanType");
        if (!paymentPlanTypeColumn.exists()) {
          paymentPlanTypeColumn.create();
        }
        summaryMissingRowsBuilder.mapColumn(paymentPlanTypeColumn, TypeKeyUpgradeHelper.getTypeKeyID("PaymentMethod", "Installments"));
        IBeforeUpgradeColumn invoiceFrequencyColumn = inUsePaymentPlanSummaryTable.getColumn("InvoiceFrequency");
        if (!invoiceFrequencyColumn.exists()) {
          invoiceFrequencyColumn.create();
        }
        summaryMissingRowsBuilder.mapColumn(inUsePaymentPlanSummaryTable.getColumn("InvoiceFrequency"), TypeKeyUpgradeHelper.getTypeKeyID("BillingPeriodicity", "monthly"));

        // SQL is logged only while tests run.
        summaryMissingRowsBuilder.withLogSQL(InitTab.isRunningTests());
        summaryMissingRowsBuilder.execute();

        //update all Payment Plan Summaries with a reporting pattern code
        IBeforeUpgradeUpdateBuilder reportingPlanTypeUpdateBuilder = inUsePaymentPlanSummaryTable.update();
        reportingPlanTypeUpdateBuilder.set(inUsePaymentPlanSummaryTable.getColumn("PaymentPlanType"), TypeKeyUpgradeHelper.getTypeKeyID("PaymentMethod", "ReportingPlan"));
        reportingPlanTypeUpdateBuilder.compare(inUsePaymentPlanSummaryTable.getColumn("ReportingPatternCode"), Relop.NotEquals, null);

        reportingPlanTypeUpdateBuilder.withLogSQL(InitTab.isRunningTests());
        reportingPlanTypeUpdateBuilder.execute();
        //finally drop columns no longer needed on PP and PPS.
        IBeforeUpgradeColumn policyPeriodReportingPatternCodeColumn = policyPeriodTable.getColumn("ReportingPatternCode");
        IBeforeUpgradeColumn policyPeriodPaymentPlanIdColumn = policyPeriodTable.getColumn("PaymentPlanId");
        IBeforeUpgradeColumn policyPeriodPaymentPlanNameColumn = policyPeriodTable.getColumn("PaymentPlanName");
        IBeforeUpgradeColumn planSummaryPaymentCodeColumn = inUsePaymentPlanSummaryTable.getColumn("PaymentCode");

        if (policyPeriodReportingPatternCodeColumn.exists()) {
          policyPeriodReportingPatternCodeColumn.drop();
        }
        if (policyPeriodPaymentPlanIdColumn.exists()) {
          policyPeriodPaymentPlanIdColumn.drop();
        }
        if (policyPeriodPaymentPlanNameColumn.exists()) {
          policyPeriodPaymentPlanNameColumn.drop();
        }
        if (planSummaryPaymentCodeColumn.exists()) {
          planSummaryPaymentCodeColumn.drop();
        }
      }

      // Paired with createVersionCheck, which builds the check for the same minor version.
      public boolean hasVersionCheck() {
        return true;
      }

      public BeforeUpgradeVersionCheck createVersionCheck() {
        return new EmeraldCreateSelectedPaymentPlanVersionCheck(_minorVersionWhenTriggerIsApplicable);
      }

      public String getDescription() {
        return _description;
      }

      // Inserts each source row joined to its period where the period's PaymentPlanId equals the
      // row's BillingId, so rows without such a match are not copied. The reporting code comes
      // from the period, the type is Installments for every copied row, and all other columns are
      // copied as they are.
      private IBeforeUpgradeTable createInUsePaymentPlanSummaryTempTable(IBeforeUpgradeTable tableWithUnusedPaymentPlanSummaryRows) {
        IBeforeUpgradeTable _tmpInUsePaymentPlanSummary = tableWithUnusedPaymentPlanSummaryRows.createNewTempTableBasedOnCurrentSchema();
        IBeforeUpgradeTable policyPeriodTable = getTable("policyperiod");
        
        IBeforeUpgradeColumn reportingPatternCodeColumn = _tmpInUsePaymentPlanSummary.getColumn("ReportingPatternCode");
        if (!reportingPatternCodeColumn.exists()) {
          reportingPatternCodeColumn.create();
        }
        IBeforeUpgradeColumn paymentPlanTypeColumn = _tmpInUsePaymentPlanSummary.getColumn("PaymentPlanType");
        if (!paymentPlanTypeColumn.exists()) {
          paymentPlanTypeColumn.create();
        }
        
        IBeforeUpgradeInsertSelectBuilder insertSelect = _tmpInUsePaymentPlanSummary.insertSelect(tableWithUnusedPaymentPlanSummaryRows);
        IBeforeUpgradeQueryableTable joinPolicyPeriod = insertSelect.getSourceQueryableTable().join("PolicyPeriod", policyPeriodTable, "ID");
        joinPolicyPeriod.compare("PaymentPlanId", Relop.Equals, insertSelect.getSourceQueryableTable().getColumnRef("BillingId"));
        insertSelect.mapColumn(reportingPatternCodeColumn, joinPolicyPeriod.getColumnRef("ReportingPatternCode"));
        insertSelect.mapColumn(paymentPlanTypeColumn, getTypeKeyID("PaymentMethod", "Installments"));
        insertSelect.mapAllUnmappedColumns();
        insertSelect.withLogSQL(InitTab.isRunningTests());
        insertSelect.execute();
        return _tmpInUsePaymentPlanSummary;
      }

      // Copies, unchanged, the allowed payment method rows whose PaymentPlan is an ID in the given
      // summary table into a temp copy of allowedpaymentmethod, and returns that copy.
      private IBeforeUpgradeTable createInUseAllowedPaymentMethodTempTable(IBeforeUpgradeReadOnlyTable inUsePaymentPlanSummary, IBeforeUpgradeTable allowedPaymentMethodTable) {
        IBeforeUpgradeTable _tmpInUseAllowedPaymentMethod = allowedPaymentMethodTable.createNewTempTableBasedOnCurrentSchema();
        IBeforeUpgradeSelectBuilder allowedPaymentMethodSelectBuilder = allowedPaymentMethodTable.query();
        IBeforeUpgradeSelectBuilder innerSelectQuery = inUsePaymentPlanSummary.query();
        allowedPaymentMethodSelectBuilder.subselect(allowedPaymentMethodTable.getColumn("PaymentPlan"), InOperation.CompareIn, innerSelectQuery, ("ID"));
        allowedPaymentMethodSelectBuilder.withLogSQL(InitTab.isRunningTests());
        IBeforeUpgradeInsertSelectBuilder insertSelectInto = _tmpInUseAllowedPaymentMethod.insertSelect(allowedPaymentMethodSelectBuilder).mapAllUnmappedColumns();
        insertSelectInto.withLogSQL(InitTab.isRunningTests());
        insertSelectInto.execute();
        return _tmpInUseAllowedPaymentMethod;
      }
    };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new ArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public void execute() {
        // Periods that already have their matching summary; used to retire later matches and to
        // find periods that still need a new one.
        Set<IArchivedEntity> periodsWithPlanSummaries = new HashSet<IArchivedEntity>();
        IArchivedEntitySet paymentPlanSummarySet = getArchivedEntitySet("PaymentPlanSummary");
        IArchivedTypekeySet paymentMethodTypeKey = getArchivedTypekeySet("PaymentMethod");
        // Typekeys and properties are created if missing, so the assignments below have values and
        // targets.
        if (paymentMethodTypeKey.findTypekey("ReportingPlan") == null) {
          paymentMethodTypeKey.createTypekey("ReportingPlan");
        }
        if (paymentMethodTypeKey.findTypekey("Installments") == null) {
          paymentMethodTypeKey.createTypekey("Installments");
        }
        IArchivedTypekeySet billingPeriodicityTypeKey = getArchivedTypekeySet("BillingPeriodicity");
        if (billingPeriodicityTypeKey.findTypekey("monthly") == null) {
          billingPeriodicityTypeKey.createTypekey("monthly");
        }
        if (!paymentPlanSummarySet.hasProperty("ReportingPatternCode")) {
          paymentPlanSummarySet.addProperty("ReportingPatternCode", ArchivedPropertyType.REGULAR, true);
        }
        if (!paymentPlanSummarySet.hasProperty("PaymentPlanType")) {
          paymentPlanSummarySet.addProperty("PaymentPlanType", ArchivedPropertyType.TYPEKEY, false, getArchivedTypekey("PaymentMethod", "Installments"));
        }
        removeProperty(paymentPlanSummarySet, "PaymentCode");
        removeProperty(paymentPlanSummarySet, "PaymentCode_Encrypted");

        // Example: a period with PaymentPlanID P1 and summaries with BillingId P1, P1 and P2.
        // Whichever P1 comes first stays, the other P1 gets RetiredValue set to its own db-id, and
        // P2 is deleted together with its allowed payment methods.
        for (final IArchivedEntity paymentPlanSummary : paymentPlanSummarySet) {
          IArchivedEntity policyPeriod = (IArchivedEntity) paymentPlanSummary.getPropertyValue("PolicyPeriod");
          String paymentPlanId = (String) policyPeriod.getPropertyValue("PaymentPlanID");
          String billingId = (String) paymentPlanSummary.getPropertyValue("BillingId");
          if (paymentPlanId != null && paymentPlanId.equals(billingId)) {
            boolean paymentPlanAlreadyAssigned = periodsWithPlanSummaries.contains(policyPeriod);
            if (!paymentPlanAlreadyAssigned) {
              periodsWithPlanSummaries.add(policyPeriod);
            }

            String reportingPatternCode = (String) policyPeriod.getPropertyValue("ReportingPatternCode");
            // The type is ReportingPlan when the period has a reporting code and Installments
            // otherwise, matching the database path.
            IArchivedTypekey planType = reportingPatternCode == null ? getArchivedTypekey("PaymentMethod", "Installments") : getArchivedTypekey("PaymentMethod", "ReportingPlan");
            paymentPlanSummary.updatePropertyValue("ReportingPatternCode", reportingPatternCode);
            paymentPlanSummary.updatePropertyValue("PaymentPlanType", planType);
            // if there was already a plan set then the current one has to be retired by updating its RetiredValue property
            if (paymentPlanAlreadyAssigned) {
              paymentPlanSummary.updatePropertyValue("RetiredValue", paymentPlanSummary.getPropertyValue("db-id").toString());
            }
          } else {
            //the payment plan summary is not the selected plan of its period: delete it with its allowed payment methods
            IArchivedEntitySet allowedPaymentMethods = getArchivedEntitySet("AllowedPaymentMethod");
            // Collects the allowed payment methods whose PaymentPlan is this summary, so they are
            // deleted before the summary itself.
            List<IArchivedEntity> methodsToBeDeleted = allowedPaymentMethods.search(new Predicate<IArchivedEntity>() {
              public boolean evaluate(IArchivedEntity o) {
                IArchivedEntity paymentPlan = (IArchivedEntity) o.getPropertyValue("PaymentPlan");
                return paymentPlan.equals(paymentPlanSummary);
              }
            });
            for (IArchivedEntity method : methodsToBeDeleted) {
              method.delete();
            }
            paymentPlanSummary.delete();
          }
        }

        //we need to find all the PolicyPeriods that don't have PaymentPlanSummaries
        //so that we can create the missing PaymentPlanSummaries for them
        IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
        // Periods with a non-null PaymentPlanID but no matching summary from the loop above get a
        // new one, with the same defaults as the database insert.
        for (IArchivedEntity policyPeriod : policyPeriodSet) {
          Object paymentPlanID = policyPeriod.getPropertyValue("PaymentPlanID");
          //this is the PP without a PPS
          if (!periodsWithPlanSummaries.contains(policyPeriod) && paymentPlanID != null) {
            List<Pair<String, Object>> summaryProps = new ArrayList<Pair<String, Object>>();
            summaryProps.add(Pair.make("BillingId", paymentPlanID));
            summaryProps.add(Pair.make("Name", policyPeriod.getPropertyValue("PaymentPlanName")));
            summaryProps.add(Pair.make("PolicyPeriod", policyPeriod));
            Object reportingPatternCode = policyPeriod.getPropertyValue("ReportingPatternCode");
            Object planType = reportingPatternCode == null ? getArchivedTypekey("PaymentMethod", "Installments") : getArchivedTypekey("PaymentMethod", "ReportingPlan");
            summaryProps.add(Pair.make("ReportingPatternCode", reportingPatternCode));
            summaryProps.add(Pair.make("PaymentPlanType", planType));
            summaryProps.add(Pair.make("InvoiceFrequency", getArchivedTypekey("BillingPeriodicity", "monthly")));

            paymentPlanSummarySet.create("NewPaymentPlanSummaryForPeriodWithUnreferencedPaymentId", summaryProps);
          }
        }

        // Removed last because both loops read these properties; removeProperty skips any that are
        // absent.
        removeProperty(policyPeriodSet, "PaymentPlanID");
        removeProperty(policyPeriodSet, "ReportingPatternCode");
        removeProperty(policyPeriodSet, "PaymentPlanName");
        removeProperty(policyPeriodSet, "PaymentPlanID_Encrypted");
        removeProperty(policyPeriodSet, "ReportingPatternCode_Encrypted");
        removeProperty(policyPeriodSet, "PaymentPlanName_Encrypted");
      }

      public String getDescription() {
        return _description;
      }

      // Removes the property only if the set has it, so absent properties cause no error.
      private void removeProperty(IArchivedEntitySet entitySet, String property) {
        if (entitySet.hasProperty(property)) {
          entitySet.removeProperty(property);
        }
      }
    };    
  }
}
