/*
 * Supplies the database upgrade steps for application schema major version 15, paired with
 * platform major version 8, the highest of the four upgrades that PCUpgradeManager lists. The
 * before list mixes triggers from the PC and bizrules packages with one version check adapted to
 * fit the same list. This is the only one of the four upgrades whose after list is not empty. Each
 * call builds new lists and new step objects.
 */
package com.elnovio.pc.system.database.upgrade;

import com.elnovio.bizrules.system.database.upgrade.trigger.AddRuleTypeToRuleExportImportTaskTrigger;
import com.elnovio.bizrules.system.database.upgrade.trigger.DropRuleHeadAndRuleVersionSubtypesTrigger;
import com.elnovio.pc.system.database.upgrade.check.GraniteNoDuplicateABUIDVersionCheck;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteAddActivityPatternUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteAddQuoteMaturityLevelFieldUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteDropETLPurgedRootTableUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteDropLossRatioColumnFromPolicyTermTableVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteDropMotorVehicleRecordTableUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteDropPrimaryDriverColumnFromVehicleDriverTableVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteDropValidQuoteColumnFromPolicyPeriodTableVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteInvoicingMethodUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteRemoveCreateUWIssuePermissionUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteRenameAccountFrozenToLockedFromMergeUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.GraniteSetUserPreferencesFromUserSettingsUpgradeTrigger;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;

import gw.api.database.upgrade.DatamodelChangeWithoutArchivedDocumentChange;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheckWrapper;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of all the database upgrades for the PolicyCenter Granite platform.
 */
public class PCGraniteDatabaseUpgrade extends DatamodelUpgradeBase {
  /**
   * Highest major version among the upgrades PCUpgradeManager returns, and the last entry in that
   * list.
   */
  public static final int MAJOR_VERSION = 15;

  public PCGraniteDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    return 8;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    final List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> beforeCommitTriggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();

    // The two steps at number 0 come from the bizrules trigger package and are listed ahead of
    // every PC step.
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new AddRuleTypeToRuleExportImportTaskTrigger(0)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new DropRuleHeadAndRuleVersionSubtypesTrigger(0)));
    beforeCommitTriggers.add(new GraniteAddActivityPatternUpgradeTrigger(1));
    // Numbers 12 and 42 each have two steps, and each pair stays in the order shown.
    beforeCommitTriggers.add(new GraniteAddQuoteMaturityLevelFieldUpgradeTrigger(12));
    beforeCommitTriggers.add(new GraniteDropValidQuoteColumnFromPolicyPeriodTableVersionTrigger(12));
    beforeCommitTriggers.add(new GraniteInvoicingMethodUpgradeTrigger(26));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new GraniteRemoveCreateUWIssuePermissionUpgradeTrigger(28)));
    beforeCommitTriggers.add(new GraniteRenameAccountFrozenToLockedFromMergeUpgradeTrigger(29));
    beforeCommitTriggers.add(new GraniteDropLossRatioColumnFromPolicyTermTableVersionTrigger(36));
    beforeCommitTriggers.add(new GraniteDropPrimaryDriverColumnFromVehicleDriverTableVersionTrigger(38));
    beforeCommitTriggers.add(new GraniteDropMotorVehicleRecordTableUpgradeTrigger(42));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new GraniteDropETLPurgedRootTableUpgradeTrigger(42)));
    // A version-check object is passed through BeforeUpgradeVersionCheckWrapper so that it can sit
    // in this list of before-upgrade changes. At number 45 it is the last before-upgrade entry.
    beforeCommitTriggers.add(new BeforeUpgradeVersionCheckWrapper(new GraniteNoDuplicateABUIDVersionCheck(45)));

    return beforeCommitTriggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    final List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> afterCommitTriggers = new ArrayList<IDatamodelChange<? extends AfterUpgradeVersionTrigger>>();

    // The only after-upgrade step across the four upgrades. It carries number 26, the same as
    // GraniteInvoicingMethodUpgradeTrigger in the before list, but it belongs to the separate list
    // of AfterUpgradeVersionTrigger changes.
    afterCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new GraniteSetUserPreferencesFromUserSettingsUpgradeTrigger(26)));

    return afterCommitTriggers;
  }
}
