package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pl.system.server.InitTab;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

public class UWRuleExternallyManagedUpgradeTrigger extends BeforeUpgradeVersionTrigger {

  public UWRuleExternallyManagedUpgradeTrigger( int minorVersionWhenTriggerIsApplicable ) {
    super( minorVersionWhenTriggerIsApplicable );
  }

  @Override
  public void execute() {
    // 1. Setup local variables to use in the script
    IBeforeUpgradeTable uwTable = getTable( "pc_bizrule" );
    // Only run when the rule table exists
    if ( uwTable.exists() ) {
      // 2. Inactive rules without condition lines whose condition is AlwaysTrue are marked as externally managed.
      setExternallyManagedTrueForInactiveRulesWithoutConditions( uwTable );

      // 3. Set everything that isn't already set to false. Everything that is already set to true or false will not be
      // touched.  Since the code to set it true is above, it guarantees the inactive rules without conditions will be
      // set to true already.
      IBeforeUpgradeUpdateBuilder setExternallyManagedFalseQuery = uwTable.update();
      // Both passes call this method, so the column is created at most once. The second call finds
      // it already there.
      IBeforeUpgradeColumn externallyManagedColumn = getExternallyManagedColumn( uwTable );
      setExternallyManagedFalseQuery.withLogSQL( InitTab.isRunningTests() )
        .set( externallyManagedColumn, false ).compare( externallyManagedColumn, Relop.Equals, null );
      setExternallyManagedFalseQuery.execute();
    }
  }

  /**
   * A rule matches only if all three tests hold: AvailableToRun is false, its RuleCondition is
   * referenced by no row in pc_bizrulecondline, and its RuleCondition is an AlwaysTrue condition.
   * Matching rows are set to true whatever value they already hold, not only where the value is
   * null.
   */
  private void setExternallyManagedTrueForInactiveRulesWithoutConditions( IBeforeUpgradeTable uwTable ) {
    IBeforeUpgradeUpdateBuilder setExternallyManagedTrueQuery = uwTable.update();
    setExternallyManagedTrueQuery.withLogSQL( InitTab.isRunningTests() )
      .set( getExternallyManagedColumn( uwTable ), true )
      // For Inactive rules (AvailableToRun == false) ...
      .and( restriction -> {
        // The condition and condition-line subqueries are built inside the restriction, so they
        // become part of this one update statement.
        IBeforeUpgradeTable ruleConditionTable = getTable( "pc_bizrulecond" );
        // Find those records in pc_bizrulecond table that have type == 'AlwaysTrue'
        IBeforeUpgradeSelectBuilder ruleConditionAlwaysTrueQuery = ruleConditionTable.query();
        ruleConditionAlwaysTrueQuery
          .compare( ruleConditionTable.getColumn( "type" ), Relop.Equals,
            getTypeKeyID( "pctl_ruleconditiontype", "AlwaysTrue" ) );

        IBeforeUpgradeTable ruleConditionLineTable = getTable( "pc_bizrulecondline" );
        IBeforeUpgradeSelectBuilder ruleConditionLineQuery = ruleConditionLineTable.query();

        IBeforeUpgradeColumn ruleConditionColumn = uwTable.getColumn( "RuleCondition" );
        // that have no condition lines...
        restriction.compare( "AvailableToRun", Relop.Equals, false );
        restriction.subselect( ruleConditionColumn, InOperation.CompareNotIn, ruleConditionLineQuery, ruleConditionLineTable.getColumn( "RuleCondition" ) );
        // and have an "AlwaysTrue" condition.
        restriction.subselect( ruleConditionColumn, InOperation.CompareIn, ruleConditionAlwaysTrueQuery, ruleConditionTable.getColumn( "id" ) );
      } );
    setExternallyManagedTrueQuery.execute();
  }

  /**
   * If the column is missing it is created before being returned, so callers can always use it in
   * an update.
   */
  private IBeforeUpgradeColumn getExternallyManagedColumn( IBeforeUpgradeTable uwTable ) {
    IBeforeUpgradeColumn uwExternallyManagedColumn = uwTable.getColumn( "ExternallyManaged" );
    if ( ! uwExternallyManagedColumn.exists() ) {
      uwExternallyManagedColumn.create();
    }
    return uwExternallyManagedColumn;
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return "Set ExternallyManaged field for all available Underwriting Rules";
  }
}
