/*
 * Gives every RIRiskVersionList an owning RIRiskVLContainer, in the live database and in archived
 * documents. The database trigger first copies the distinct RiskNumber and Policy pairs of version
 * lists into a temp table and inserts one container per pair. It then sets each version list's
 * Container column to the container with the same RiskNumber and the Policy of the list's
 * PolicyPeriod. The archived trigger adds a Container reference to archived version lists and
 * fills it from containers looked up through RIRiskVLFinder's friend access, keyed only by risk
 * number. Both triggers share the minor version and description held by this object.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;
import com.elnovio.pl.metadata.datatype.PLDataTypes;
import com.elnovio.pl.system.database.schema.Upgrader;
import com.elnovio.pl.system.database.schema.UpgraderContext;
import com.elnovio.pl.system.database.schema.version.SchemaVersion;
import com.elnovio.pl.system.internal.FriendAccessor;

import entity.RIRiskVLContainer;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.ArchivedPropertyType;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeColumn;
import gw.api.database.upgrade.before.IBeforeUpgradeColumnRef;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeQueryableTable;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;
import gw.api.reinsurance.RIRiskVLFinder;
import gw.api.system.PCLoggerCategory;
import gw.datatype.IDataType;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;
import gw.util.Pair;
import gw.util.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class EmeraldAddVersionListContainerUpgradeTrigger extends PCDataModelChange {

  /**
   * Friend methods of RIRiskVLFinder; getContainersForRiskNumbers calls getRiskContainer with
   * create set to true, inside a bundle it opens itself.
   */
  public interface FriendAccess {
    RIRiskVLContainer getRiskContainer(boolean create, String riskNumber, Bundle bundle) throws ExecutionException;
  }
  /**
   * Bound to RIRiskVLFinder.class; access() yields the FriendAccess used by the archived upgrade.
   */
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<FriendAccess>(RIRiskVLFinder.class);

  /**
   * Compared against the schema's application major version in fixNeeded, together with PC8.
   */
  private static final int PC7 = 11; // major version of app (ie PC7.x)
  private static final int PC8 = 12; // major version of app (ie PC8.x)

  /**
   * Passed to both the database and the archived trigger as the version at which they apply.
   */
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  /**
   * Create trigger that creates a new container table so that version lists can be associated with a container
   *
   * @param minorVersionWhenTriggerIsApplicable The application minor version number when this trigger and
   * any subsequent versions apply.
   */
  public EmeraldAddVersionListContainerUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    // Returned by getDescription of both anonymous triggers.
    _description = "Adds RIRiskVLContainer objects and sets them to properly own the corresponding RIRiskVersionList instances";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      public String getDescription() {
        return _description;
      }

      @Override
      public boolean hasVersionCheck() {
        // Whether to run is decided inside execute through fixNeeded.
        return false;
      }

      // Returns true when there is no active upgrader context or no current schema version, so the
      // fix runs whenever the version is unknown. Otherwise, major PC7 with minor 1001 gives true
      // and minor 1002 false; major PC8 with minor 500 gives true and 501 false; any other major
      // gives false.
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

        return (((currentAppMajorVersion == PC7) && (currentAppMinorVersion < 1002)) ||
                ((currentAppMajorVersion == PC8) && (currentAppMinorVersion < 501)));
      }

      @Override
      public void execute() {
        if (!fixNeeded()) {
          PCLoggerCategory.SERVER_DATABASE_UPGRADE.info("EmeraldAddVersionListContainerUpgradeTrigger is not necessary.");
          return;
        }

        // Containers must exist before linking, because the update's subselect reads the new
        // container rows.
        createNewContainers();
        linkVersionListsToContainers();

      }

      private void createNewContainers() {
        // The container and version list tables are created if absent; PolicyPeriod is only looked
        // up, never created.
        IBeforeUpgradeTable containerTable = getOrCreateTable("RIRiskVLContainer");
        IBeforeUpgradeTable vlTable = getOrCreateTable("RIRiskVersionList");
        IBeforeUpgradeTable ppTable = getTable("PolicyPeriod");

        // Column definitions for the temp table; ID is declared but never mapped by the
        // insert-select below.
        Pair<String, IDataType> rn = Pair.make("RiskNumber", PLDataTypes.shorttext());
        Pair<String, IDataType> id = Pair.make("ID", PLDataTypes.key());
        Pair<String, IDataType> pp = Pair.make("Policy", PLDataTypes.key());

        //create tmp table to hold distinct riskNumber, PolicyId pairs
        IBeforeUpgradeTable tempTable = getTable("TmpRiskNumbers").createAsNewTempTable(rn, id, pp);
        // Distinct over the mapped columns, so three version lists with risk number R on two
        // periods of one policy give a single (R, policy) row.
        IBeforeUpgradeInsertSelectBuilder tmpSelect = tempTable.insertSelect(vlTable).withDistinct(true).withLogSQL(true);
        // Joins the version list's PolicyPeriod column to PolicyPeriod.ID so that PolicyID can be
        // selected.
        IBeforeUpgradeQueryableTable joinTable = tmpSelect.getSourceQueryableTable().join("PolicyPeriod", ppTable, "ID");

        tmpSelect.mapColumn("RiskNumber", vlTable.getColumn("RiskNumber"));
        tmpSelect.mapColumn("Policy", joinTable.getColumnRef("PolicyID"));
        tmpSelect.execute();

        //populate the container table with items from tmp table
        IBeforeUpgradeInsertSelectBuilder selectBuilder = containerTable.insertSelect(tempTable);
        selectBuilder.mapColumn("RiskNumber", tempTable.getColumn("RiskNumber"));
        selectBuilder.mapColumn("Policy", tempTable.getColumn("Policy"));
        selectBuilder.withLogSQL(true).execute();
        // The temp table is only needed for this copy and is dropped right after it.
        tempTable.drop();
      }

      //associate the new containers to the version lists
      private void linkVersionListsToContainers() {
        IBeforeUpgradeTable containerTable = getTable("RIRiskVLContainer");
        IBeforeUpgradeTable vlTable = getOrCreateTable("RIRiskVersionList");
        IBeforeUpgradeTable ppTable = getTable("PolicyPeriod");
        // Adds the Container column to the version list table if it is missing, so the update has
        // a column to set.
        IBeforeUpgradeColumn _container = createIfNotExistTableColumn(vlTable, "Container");

        //update VL.container = container.ID where VL.riskNumber = container.riskNumber and VL.policyPeriod.policy = container.policy
        IBeforeUpgradeUpdateBuilder updateBuilder = vlTable.update();
        IBeforeUpgradeColumnRef riskNumber = updateBuilder.getQueryableTable().getColumnRef("RiskNumber");
        IBeforeUpgradeColumnRef policyPeriod = updateBuilder.getQueryableTable().getColumnRef("PolicyPeriod");
        IBeforeUpgradeQueryableTable containerSubselect = containerTable.query();
        // The container is matched on RiskNumber and on the Policy of the version list's PolicyPeriod.
        containerSubselect.compare("RiskNumber", Relop.Equals, riskNumber);
        // Joins the container's Policy to PolicyPeriod.PolicyID, then keeps only the row's own
        // period. A container therefore matches only when its policy owns that period.
        IBeforeUpgradeQueryableTable containerPeriods = containerSubselect.join("Policy", ppTable, "PolicyID");
        containerPeriods.compare("ID", Relop.Equals, policyPeriod);
        updateBuilder.set(_container, containerSubselect, containerSubselect.getColumnRef("ID"));
        updateBuilder.withLogSQL(true).execute();
      }

      // Looks the column up and creates it only when absent, so running the trigger again does not
      // fail on an existing column.
      private IBeforeUpgradeColumn createIfNotExistTableColumn(IBeforeUpgradeTable table, String columnName) {
        IBeforeUpgradeColumn column = table.getColumn(columnName);
        if (!column.exists()) {
          column.create();
        }
        return column;
      }

      // Same create-if-absent rule as the column helper, applied to tables.
      private IBeforeUpgradeTable getOrCreateTable(String tableName) {
        IBeforeUpgradeTable table = getTable(tableName);
        if (!table.exists()) {
          table.create();
        }
        return table;
      }
    };
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      @Override
      public void execute() {
        IArchivedEntitySet versionListEntitySet = getArchivedEntitySet("RIRiskVersionList");
        // A document that already has the Container property was upgraded before, so it is left as
        // it is.
        if (versionListEntitySet.hasProperty("Container")) {
          PCLoggerCategory.SERVER_DATABASE_UPGRADE.info("EmeraldAddVersionListContainerUpgradeTrigger for archived data is not necessary.");
          return;
        }
        versionListEntitySet.addProperty("Container", ArchivedPropertyType.REFERENCE, false);

        // ignore referenced entities since they are the containers themselves
        List<IArchivedEntity> versionListEntities = versionListEntitySet.search(new Predicate<IArchivedEntity>() {
          public boolean evaluate(IArchivedEntity entity) {
            return !entity.isReferencedEntity();
          }
        });

        // set each riskNumber's container to the associated container
        final Set<String> riskNumbers = new HashSet<String>();
        // A set, so each distinct risk number is looked up once, however many version lists share
        // it.
        for (IArchivedEntity versionListEntity : versionListEntities) {
          riskNumbers.add((String) versionListEntity.getPropertyValue("RiskNumber"));
        }
        Map<String, IArchivedEntity> containers = getContainersForRiskNumbers(riskNumbers);
        for (IArchivedEntity versionListEntity : versionListEntities) {
          String riskNumber = (String) versionListEntity.getPropertyValue("RiskNumber");
          // The container is picked by risk number alone, unlike the database path, which also
          // matches on policy.
          versionListEntity.updatePropertyValue("Container", containers.get(riskNumber));
        }
      }

      private Map<String, IArchivedEntity> getContainersForRiskNumbers(final Set<String> riskNumbers) {
        Map<String, IArchivedEntity> entities = new HashMap<String, IArchivedEntity>();
        final List<RIRiskVLContainer> riskVLContainers = new ArrayList<RIRiskVLContainer>();
        IArchivedEntitySet riRiskVLContainers = getArchivedEntitySet("RIRiskVLContainer");
        // Creates the container entity set in the document when it is missing, before any
        // referenced entities are added to it.
        if (!riRiskVLContainers.exists()) {
          riRiskVLContainers.createEntity();
        }
        // The containers are fetched or created inside a fresh bundle, and the referenced entities
        // are built from them afterwards.
        Transaction.runWithNewBundle(new Transaction.BlockRunnable() {
          public void run(Bundle bundle) {
            try {
              for (String riskNumber : riskNumbers) {
                riskVLContainers.add(FRIEND_ACCESSOR.access().getRiskContainer(true, riskNumber, bundle));
              }
            } catch (ExecutionException e) {
              PCLoggerCategory.SERVER_DATABASE_UPGRADE.error("Could not run the archived document upgrade trigger because of cache exception", e);
              throw new RuntimeException(e);
            }
          }
        });

        for (RIRiskVLContainer riskContainer : riskVLContainers) {
          // Each container becomes a referenced entity in the document, mapped by its own risk
          // number; on a repeated risk number the later put wins.
          IArchivedEntity referencedEntity = riRiskVLContainers.createReferencedEntity(riskContainer);
          entities.put(riskContainer.getRiskNumber(), referencedEntity);
        }

        return entities;
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }
}
