/*
 * Supplies the database upgrade steps for application schema major version 13, paired with
 * platform major version 6. The before list holds fourteen steps numbered 0 to 39 in ascending
 * order. One of them is a table drop built by the inherited dropTableBeforeUpgrade helper rather
 * than from a trigger class. The after list is empty, and each call returns new lists and new step
 * objects.
 */
package com.elnovio.pc.system.database.upgrade;

import com.elnovio.pc.system.database.upgrade.trigger.FerriteChangeDoNotPurgeColumnOnPolicyAndPolicyPeriodToDoNotDestroyUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteDeleteSplitOnAnniversaryProductModelLockingRowsUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteDropContactCityKanjiDenormFieldVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteDropMinimumPremiumColumnFromPolicyLineTableVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteDropMinimumPremiumColumnFromPolicyPeriodTableVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteRenamePMLockedFieldNamesFromCoveragePatternToClausePatternUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteResetProductModelRollingUpgradeUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteResyncLocationRiskDenormFKUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetAccountStatusUpdateTimeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetLastPoliciesToNullTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetPolicyTermForeignKeyOnJobUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetRetiredContactPrimaryAddressToNullTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.UWRuleExternallyManagedUpgradeTrigger;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;

import gw.api.database.upgrade.DatamodelChangeWithoutArchivedDocumentChange;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of all the database "fixups" for the PolicyCenter Falcon platform.
 */
public class PCFalconDatabaseUpgrade extends DatamodelUpgradeBase {

  /**
   * Second entry in PCUpgradeManager's ordered list, between the major 12 and major 14 upgrades.
   */
  public static final int MAJOR_VERSION = 13;

  public PCFalconDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    return 6;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> beforeCommitTriggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();

    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteSetLastPoliciesToNullTrigger(0)));
    // The two column-drop steps at number 3 are listed ahead of the pc_minimumpremium table drop,
    // which has the same number, so they come first in the returned order.
    beforeCommitTriggers.add(new FerriteDropMinimumPremiumColumnFromPolicyLineTableVersionTrigger(3));
    beforeCommitTriggers.add(new FerriteDropMinimumPremiumColumnFromPolicyPeriodTableVersionTrigger(3));
    // Built by a helper inherited from DatamodelUpgradeBase from a number and a literal table name
    // rather than from a trigger class. The result is then wrapped the same way as the class-based
    // steps.
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(dropTableBeforeUpgrade(3, "pc_minimumpremium")));
    // The steps numbered 27, 28, 35 and 38 use trigger classes that the major 14 upgrade also
    // lists, under 104, 108 and 110. Both upgrades therefore construct these classes, each with
    // its own numbers.
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new UWRuleExternallyManagedUpgradeTrigger(27)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteSetAccountStatusUpdateTimeTrigger(28)));
    beforeCommitTriggers.add(new FerriteSetPolicyTermForeignKeyOnJobUpgradeTrigger(28));
    beforeCommitTriggers.add(new FerriteResyncLocationRiskDenormFKUpgradeTrigger(28));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteSetRetiredContactPrimaryAddressToNullTrigger(28)));
    beforeCommitTriggers.add(new FerriteChangeDoNotPurgeColumnOnPolicyAndPolicyPeriodToDoNotDestroyUpgradeTrigger(35));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteRenamePMLockedFieldNamesFromCoveragePatternToClausePatternUpgradeTrigger(36)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteResetProductModelRollingUpgradeUpgradeTrigger(38)));
    // The last two steps share number 39, the highest number in this upgrade.
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteDeleteSplitOnAnniversaryProductModelLockingRowsUpgradeTrigger(39)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteDropContactCityKanjiDenormFieldVersionTrigger(39)));

    return beforeCommitTriggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    // The after-upgrade list is empty; the caller receives a list it can iterate that has no
    // entries.
    List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> afterCommitTriggers = new ArrayList<IDatamodelChange<? extends AfterUpgradeVersionTrigger>>();

    return afterCommitTriggers;
  }
}
