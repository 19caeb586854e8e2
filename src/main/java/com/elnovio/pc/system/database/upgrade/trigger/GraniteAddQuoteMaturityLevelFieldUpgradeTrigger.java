/*
 * Adds a QuoteMaturityLevel typekey field to PolicyPeriod, both in the database before upgrade and
 * in archived documents, and derives its value from ValidQuote. The database trigger creates the
 * column, if absent, as non-nullable with the unrated ID as initial value. It then runs one update
 * that sets the quoted ID on rows whose ValidQuote is true. The archive trigger finds or creates
 * the unrated and quoted typekeys and adds the property when missing. It sets every PolicyPeriod
 * to unrated, then switches those with a true ValidQuote to quoted. Both triggers share the stored
 * minor version and description.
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
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class GraniteAddQuoteMaturityLevelFieldUpgradeTrigger extends PCDataModelChange {

  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public GraniteAddQuoteMaturityLevelFieldUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Adds QuoteMaturityLevel column to the PolicyPeriod table and sets it using the value of the ValidQuote column";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {
          IBeforeUpgradeTable table = getTable("PolicyPeriod");

          IBeforeUpgradeColumn column = table.getColumn("QuoteMaturityLevel");
          // Only a missing column is created; an existing column keeps its values except where the
          // update below rewrites them.
          if ( ! column.exists() ) {
            // The initial value fills every existing row with the unrated ID, which is what lets a
            // non-nullable column be added to a populated table.
            column.createNonNullableWithInitialValue(TypeKeyUpgradeHelper.getTypeKeyID("QuoteMaturityLevel", "unrated"));
          }

          IBeforeUpgradeUpdateBuilder update = table.update();
          update.set(column,TypeKeyUpgradeHelper.getTypeKeyID("QuoteMaturityLevel", "quoted"));
          // Only rows with ValidQuote true are changed. For example, rows with ValidQuote true,
          // false and null end as quoted, unrated and unrated on a freshly created column.
          update.compare("ValidQuote", Relop.Equals, true);
          // SQL is logged only when InitTab reports that tests are running.
          update.withLogSQL(InitTab.isRunningTests());
          update.execute();
        }

        public boolean hasVersionCheck() {
          return false;
        }

        public String getDescription() {
          return _description;
        }

        public BeforeUpgradeVersionCheck createVersionCheck() {
          return null;
        }
      };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
        public void execute() {

          // Ensure the QuoteMaturityLevel typekeys exist
          IArchivedTypekeySet quoteMaturityLevelTypeKey = getArchivedTypekeySet("QuoteMaturityLevel");
          // Each typekey is looked up before it is created, so archives that already hold it do
          // not get it added twice.
          IArchivedTypekey quoteMaturityLevelUnrated = quoteMaturityLevelTypeKey.findTypekey("unrated");
          if (null == quoteMaturityLevelUnrated) {
            quoteMaturityLevelUnrated = quoteMaturityLevelTypeKey.createTypekey("unrated");
          }

          IArchivedTypekey quoteMaturityLevelQuoted = quoteMaturityLevelTypeKey.findTypekey("quoted");
          if (null == quoteMaturityLevelTypeKey.findTypekey("quoted")) {
            quoteMaturityLevelQuoted = quoteMaturityLevelTypeKey.createTypekey("quoted");
          }

          // Ensure the QuoteMaturityLevel fields exists and is set to 'unrated'
          IArchivedEntitySet policyPeriodSet = getArchivedEntitySet("PolicyPeriod");
          // The property is added with unrated passed as its last argument.
          if (! policyPeriodSet.hasProperty("QuoteMaturityLevel")) {
            policyPeriodSet.addProperty("QuoteMaturityLevel", ArchivedPropertyType.TYPEKEY, false, quoteMaturityLevelUnrated);
          }

          // Every entity is reset to unrated first, so the second loop only has to promote the
          // quoted ones. This order overwrites any earlier value on every entity.
          for (IArchivedEntity policyPeriod : policyPeriodSet) {
            policyPeriod.updatePropertyValue("QuoteMaturityLevel", quoteMaturityLevelUnrated);
          }

          for (IArchivedEntity policyPeriod : policyPeriodSet) {
              // Note: In Archive, there is no difference
              //       between `null` and `false` for a Boolean.
              //       They both appear to be a literal "false".
              //       The getPropertyValue("ValidQuote") returns `null`.
              //       Converting to a Boolean seems to fix it (avoid NPE).
              Boolean validQuote = Boolean.valueOf(
                      (String)policyPeriod.getPropertyValue("ValidQuote"));
              // Boolean.valueOf gives true only for the text "true", ignoring case; null or any
              // other text gives false, so those periods stay unrated.
              if (validQuote == true) {
                policyPeriod.updatePropertyValue("QuoteMaturityLevel", quoteMaturityLevelQuoted);
              }
          }

        }

        public String getDescription() {
          return _description;
        }

      };
  }
}
