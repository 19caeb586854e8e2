/*
 * Clears the BasedOnID of effdated rows, in the live database and in archived documents, when the
 * row it points to lies on a different branch from the one the owning policy period is based on.
 * The database pass takes each distinct effdated table name from the policy registry and runs one
 * joined update per existing table. The archived pass, returned by
 * getArchivedDocumentUpgradeVersionTrigger, maps the same table names to concrete effdated entity
 * types and nulls BasedOnValue on matching archived entities. Both passes first call fixNeeded,
 * which decides from the active upgrade context's schema version whether any work is done.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.schema.Upgrader;
import com.elnovio.pl.system.database.schema.UpgraderContext;
import com.elnovio.pl.system.database.schema.version.SchemaVersion;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.PolicyEffDatedRegistry;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRow;
import gw.api.database.QuerySelectColumns;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeQueryableTable;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.api.datamodel.upgrade.IDatamodelChange;
import gw.api.system.PCLoggerCategory;
import gw.entity.IEntityType;
import gw.util.Predicate;
import gw.util.concurrent.LockingLazyVar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resets the BasedOnID of effdated rows (and archived effdated entities) to null when the based-on row
 * is not on the branch the owning policy period is based on.
 */
public class EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger extends BeforeUpgradeVersionTrigger implements IDatamodelChange<BeforeUpgradeVersionTrigger> {

  /**
   * Kept so that the archived-document trigger built later uses the same applicable minor version
   * that was passed to super.
   */
  private final int _minorVersionWhenTriggerIsApplicable;
  /**
   * Returned as the description by both the database trigger and the archived-document trigger.
   */
  private final String _description;

  public EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Resets the BasedOnID on all EffDated if it was referencing to a based on " +
        "which is not on it's EffDated branch";
  }

  /**
   * returns a list of object arrays with 1 entry in it: a distinct effdated table name from the policy registry.
   *
   * @return the values of the select operation.
   */
  private List<Object[]> getDistinctTableNameColumnValuesFromPolicyRegistry() {
    IBeforeUpgradeTable policyRegistryTable = getTable("policyregistry");
    // When policyregistry is absent an empty list is returned, so execute has no tables to update.
    if (!policyRegistryTable.exists()) {
      return new ArrayList<Object[]>();
    }
    IBeforeUpgradeSelectBuilder policyRegistryQuery = policyRegistryTable.query().withDistinct(true);
    // Each returned array holds one element, the TableName value, which execute reads as
    // values[0].
    return policyRegistryQuery.read("TableName");
  }

  /**
   * Static and filled on the first get(), so the registry query runs once and its result is shared
   * by every archived-document trigger built from this class.
   */
  private static final LockingLazyVar<List<String>> _effDatedTableNameValues = new LockingLazyVar<List<String>>() {
    protected List<String> init() {
      return getDistinctTableNameColumnValuesFromPolicyRegistryByRegularQuery();
    }
  };

  /**
   * Uses a regular entity query rather than the before-upgrade table API. The aliased TableName
   * column of each distinct row is converted with toString and collected.
   */
  private static List<String> getDistinctTableNameColumnValuesFromPolicyRegistryByRegularQuery() {
    Query<PolicyEffDatedRegistry> query = Queries.createQuery(PolicyEffDatedRegistry.TYPE.get());
    query.withDistinct(true);
    query.withLogSQL(true);
    List<String> tableNames = new ArrayList<String>();
    Iterator<QueryRow> iterator = query
        .select(QuerySelectColumns.pathWithAlias("TableName", PolicyEffDatedRegistry.TABLENAME_PROP.get()))
        .iterator();
    while (iterator.hasNext()) {
      QueryRow next = iterator.next();
      tableNames.add(next.getColumn("TableName").toString());
    }
    return tableNames;
  }

  private static final int PC7 = 11;
  private static final int PC8 = 12;

  /**
   * Returns true when there is no active upgrade context or no current schema version, so the fix
   * runs whenever the version cannot be read. Otherwise it runs only for major PC7 with minor in
   * [446, 903), or for major PC8 with minor below 310. For example, 11/500 and 12/0 qualify, while
   * 11/903 and 12/310 do not.
   */
  private boolean fixNeeded() {
    UpgraderContext context = Upgrader.getActiveContext();
    if (context == null) {
      return true;
    }
    SchemaVersion version = context.getCurrentSchemaVersion();
    if (version == null) {
      return true;
    }
    int currentAppMajorVersion = version.getApplicationMajorVersion();
    int currentAppMinorVersion = version.getApplicationMinorVersion();
    return (currentAppMajorVersion == PC7 &&
        (currentAppMinorVersion >= 446 && currentAppMinorVersion < 903)) ||
        (currentAppMajorVersion == PC8 && currentAppMinorVersion < 310);
  }

  @Override
  public void execute() {
    if (!fixNeeded()) {
      PCLoggerCategory.SERVER_DATABASE_UPGRADE.info("EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger is not necessary.");
      return;
    }
    PCLoggerCategory.SERVER_DATABASE_UPGRADE.info("EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger is necessary.");
    for (Object[] values : getDistinctTableNameColumnValuesFromPolicyRegistry()) {
      String effDatedTableName = (String) values[0];
      final IBeforeUpgradeTable effDatedTable = getTable(effDatedTableName);
      // Registry entries whose table is missing from the database are skipped.
      if (!effDatedTable.exists()) {
        continue;
      }
      // One UPDATE per table. The table is joined to itself on BasedOnID = ID to reach the
      // based-on row, and to policyperiod on BranchID = ID to reach the owning period. BasedOnID
      // is nulled where the period's BasedOnID differs from the based-on row's BranchID. For
      // example, a based-on row with BranchID 41 under a period based on 42 is reset, while 42
      // would be kept.
      IBeforeUpgradeUpdateBuilder updateQuery = effDatedTable.update();
      updateQuery.set("BasedOnID", null);
      IBeforeUpgradeQueryableTable joinedEffDatedTable = updateQuery.join("BasedOnID", effDatedTable, "ID");
      IBeforeUpgradeQueryableTable periodTable = updateQuery.join("BranchID", getTable("policyperiod"), "ID");
      periodTable.compare("BasedOnID", Relop.NotEquals, joinedEffDatedTable.getColumnRef("BranchID"));
      updateQuery.execute();
    }
  }

  @Override
  public boolean hasVersionCheck() {
    return false;
  }

  @Override
  public String getDescription() {
    return _description;
  }

  /**
   * Reads columnName from the first row of tableName whose PublicID equals publicID and returns it
   * as a string, or null when no row matches. The archived pass uses it to read live BranchID and
   * BasedOnID values.
   */
  private String getColumnValueFromTableWithMatchingPublicID(String tableName, String columnName, String publicID) {
    IBeforeUpgradeSelectBuilder effDatedTableQuery = getTable(tableName).query();
    effDatedTableQuery.compare(effDatedTableQuery.getColumnRef("PublicID"), Relop.Equals, publicID);
    List<Object[]> returnValues = effDatedTableQuery.read(columnName);
    if (returnValues.size() > 0) {
      return returnValues.get(0)[0].toString();
    }
    return null;
  }

  /**
   * The class is itself the database trigger, so this instance is returned directly.
   */
  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return this;
  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    // A new trigger is built on each call. Its execute uses the outer fixNeeded, the lazily loaded
    // table names and the shared description.
    return new ArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {


      @Override
      public void execute() {
        if (!fixNeeded()) {
          PCLoggerCategory.SERVER_DATABASE_UPGRADE.info("EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger is not necessary.");
          return;
        }
        PCLoggerCategory.SERVER_DATABASE_UPGRADE.info("EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger is necessary.");
        Map<String, List<String>> effDatedTableNameToEntityTypesMap = getEffDatedTableNameToEntityTypesMap();

        // The first non-referenced PolicyPeriod in the archived document is the branch that every
        // effdated entity is compared against.
        IArchivedEntity branchEntity = getAllEntities("PolicyPeriod").get(0);

        for (String effDatedTableName : _effDatedTableNameValues.get()) {
          List<String> entityNames = effDatedTableNameToEntityTypesMap.get(effDatedTableName);
          // Registry table names with no concrete effdated type in the current metadata are
          // skipped.
          if (entityNames == null) {
            continue;
          }
          for (String entityName : entityNames) {
            IArchivedEntitySet archivedEffDatedEntitySet = getArchivedEntitySet(entityName);
            if (!archivedEffDatedEntitySet.exists()) {
              continue;
            }
            List<IArchivedEntity> matchingEffDatedEntities = archivedEffDatedEntitySet.search(new Predicate<IArchivedEntity>() {
              @Override
              public boolean evaluate(IArchivedEntity archivedEffDatedEntity) {
                // Only non-referenced entities can match; referenced entities always evaluate to
                // false.
                if (!archivedEffDatedEntity.isReferencedEntity()) {
                  IArchivedEntity basedOnEntity = (IArchivedEntity) archivedEffDatedEntity.getPropertyValue("BasedOnValue");
                  if (basedOnEntity == null) {
                    return false;
                  }
                  // Both values come from the live database by public ID: the based-on row's
                  // BranchID and the archived branch's BasedOnID. A match needs a non-null
                  // BranchID that differs from the branch's BasedOnID, which includes the case
                  // where that BasedOnID is null.
                  String basedOnBranchID = getColumnValueFromTableWithMatchingPublicID(effDatedTableName, "BranchID", (String) basedOnEntity.getPropertyValue("public-id"));
                  String branchBasedOnID = getColumnValueFromTableWithMatchingPublicID("policyperiod", "BasedOnID", (String) branchEntity.getPropertyValue("public-id"));
                  return basedOnBranchID != null && !basedOnBranchID.equals(branchBasedOnID);
                }
                return false;
              }
            });

            // Clearing BasedOnValue is the archived counterpart of setting BasedOnID to null in
            // the database pass.
            for (IArchivedEntity archivedEffDatedEntity : matchingEffDatedEntities) {
              archivedEffDatedEntity.updatePropertyValue("BasedOnValue", (IArchivedEntity) null);
            }
          }
        }
      }

      // Only effdated, non-abstract types are included. Types stored in the same table are grouped
      // under that table's name.
      private Map<String, List<String>> getEffDatedTableNameToEntityTypesMap() {
        Map<String, List<String>> effDatedTableNameToEntityTypeMap = new HashMap<String, List<String>>();
        Set<IEntityType> iEntityTypes = MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();
        for (IEntityType type : iEntityTypes) {
          if (InternalMethods.asIEntityTypeInternal(type).isEffDated() && !type.isAbstract()) {
            String tableName = DatabaseDependencies.getTableMetadataFactory().getTableMetadata(type).getTableName();
            if (!effDatedTableNameToEntityTypeMap.containsKey(tableName)) {
              effDatedTableNameToEntityTypeMap.put(tableName, new ArrayList<String>());
            }
            effDatedTableNameToEntityTypeMap.get(tableName).add(type.getRelativeName());
          }
        }
        return effDatedTableNameToEntityTypeMap;
      }

      private List<IArchivedEntity> getAllEntities(String entityName) {
        return getArchivedEntitySet(entityName).search(new Predicate<IArchivedEntity>() {
          @Override
          public boolean evaluate(IArchivedEntity entity) {
            return !entity.isReferencedEntity();
          }
        });
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }

}
