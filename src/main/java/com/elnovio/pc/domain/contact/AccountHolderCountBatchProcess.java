/*
 * Finds contacts whose stored AccountHolderCount disagrees with their real number of
 * account-holder roles, and queues one work item per such contact for AccountHolderCountWorkQueue
 * to correct. The four actions from setup run in list order. The first fills a temp table with
 * mismatched contacts, the second bulk-inserts work items from it, the third empties it, and the
 * fourth wakes workers. The temp table's ID column carries the contact ID and links the phases.
 * The operations-completed count set in the second action gates the fourth.
 */
package com.elnovio.pc.domain.contact;

import com.elnovio.pl.system.batchprocessing.BatchProcessAction;
import com.elnovio.pl.system.batchprocessing.MultiPhaseBatchProcess;
import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.database.query.InsertSelectBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountHolderCountWorkItem;
import entity.Contact;
import entity.KeyableBean;
import entity.ProcessHistory;
import entity.StandardWorkItem;
import entity.TmpAccountHolderCount;
import entity.WorkItem;

import gw.api.database.DBFunction;
import gw.api.database.IInsertSelectBuilder;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.profiler.ProfilerTag;
import gw.api.system.PCLoggerCategory;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import typekey.BatchProcessType;
import typekey.WorkItemStatusType;

public class AccountHolderCountBatchProcess extends MultiPhaseBatchProcess
{
  /**
   * Supplies the work item entity type that the insert-select targets.
   */
  private AccountHolderCountWorkQueue _workQueue;

  public AccountHolderCountBatchProcess(AccountHolderCountWorkQueue workQueue)
  {
    super(BatchProcessType.TC_ACCOUNTHOLDERCOUNT);
    this._workQueue = workQueue;
  }

  protected List<BatchProcessAction> setup()
    throws Exception
  {
    // The order is required: work item creation reads the temp table that the first action fills
    // and the third clears, and the notify action reads the count the second action sets. Copying
    // into an ArrayList gives a modifiable list, whereas Arrays.asList alone is fixed-size.
    List actions = new ArrayList(Arrays.asList(new BatchProcessAction[] { new CalcBadAccountHolderCountsAction(), new CreateAccountHolderCountWorkItemsAction(), new CleanTmpAccountHolderCountsAction(), new NotifyDistributedWorkerManagerAction() }));

    return actions;
  }

  /**
   * Temp rows store the contact ID in their own ID column. This property is the insert target in
   * the first phase and the source of the work item's contact in the second.
   */
  protected IEntityPropertyInfo getCalcTableIdProperty()
  {
    return KeyableBean.ID_DYNPROP.get(TmpAccountHolderCount.TYPE.get());
  }

  private class CalcBadAccountHolderCountsAction
    implements BatchProcessAction
  {
    public String getDescription()
    {
      return "Populate TmpAccountHolderCount table with Contacts that need to be updated";
    }

    public ProfilerTag getProfilerTag()
    {
      return ProfilerTag.BATCH_PROCESS_ACT;
    }

    public void act()
    {
      // Rows left over from an earlier run would otherwise mix with this run's results and become
      // extra work items.
      new DeleteBuilder(TmpAccountHolderCount.TYPE.get()).execute();

      int numHolders = insertAccountHoldersWithBadCounts();
      int numNonHolders = insertAccountNonHoldersWithBadCounts();
      if (PCLoggerCategory.SERVER_BATCHPROCESS.isDebugEnabled())
        PCLoggerCategory.SERVER_BATCHPROCESS.debug("CalcBadAccountHolderCountsAction: Inserted " + numHolders + " Account holder" + " and " + numNonHolders + " Account non-holder rows" + " into pc_tmpAccountHolderCount");
    }

    /**
     * Joins Contact to AccountContact to AccountContactRole of subtype AccountHolder and counts
     * the matches per contact. For example, a contact with 3 holder roles and a stored count of 2
     * yields the row (id, current 2, actual 3).
     */
    private int insertAccountHoldersWithBadCounts()
    {
      IInsertSelectBuilder is = new InsertSelectBuilder(TmpAccountHolderCount.TYPE.get(), Contact.TYPE.get());
      // The generated SQL is logged only at trace level.
      if (PCLoggerCategory.SERVER_BATCHPROCESS.isTraceEnabled()) {
        is.withLogSQL(true);
      }
      IQueryBuilder q = is.getSourceQuery();

      Table accountContactTable = q.join((ILinkPropertyInfo) AccountContact.CONTACT_PROP.get());
      Table accountContactRoleTable = accountContactTable.join((ILinkPropertyInfo) AccountContactRole.ACCOUNTCONTACT_PROP.get());
      accountContactRoleTable.compare(AccountContactRole.SUBTYPE_PROP.get(), Relop.Equals, typekey.AccountContactRole.TC_ACCOUNTHOLDER);

      is.mapColumn(AccountHolderCountBatchProcess.this.getCalcTableIdProperty(), q.getColumnRef(Contact.ID_DYNPROP.get(Contact.TYPE.get())));

      is.mapColumn(TmpAccountHolderCount.CURRENTVALUE_PROP.get(), q.getColumnRef((IEntityPropertyInfo) Contact.TYPE.get().getTypeInfo().getProperty(((IColumnPropertyInfo) Contact.ACCOUNTHOLDERCOUNT_PROP.get()).getName())));

      is.mapColumn(TmpAccountHolderCount.ACTUALVALUE_PROP.get(), DBFunction.Count(Contact.ID_DYNPROP.get(Contact.TYPE.get())));

      // The HAVING clause keeps only mismatches, so a contact whose stored count already equals
      // its role count produces no row.
      q.having().compare(DBFunction.Count(Contact.ID_DYNPROP.get(Contact.TYPE.get())), Relop.NotEquals, q.getColumnRef((IEntityPropertyInfo) Contact.TYPE.get().getTypeInfo().getProperty(((IColumnPropertyInfo) Contact.ACCOUNTHOLDERCOUNT_PROP.get()).getName())));

      return is.execute();
    }

    /**
     * Covers contacts with no account-holder role at all, which the join in the first insert
     * cannot reach. For example, a stored count of 1 with no holder roles yields (id, current 1,
     * actual 0). Contacts with a stored 0 and no roles are already correct and are excluded by the
     * nonzero filter.
     */
    private int insertAccountNonHoldersWithBadCounts()
    {
      Query<Contact> accountHoldersQuery = Queries.createQuery(Contact.TYPE.get());
      Table accountContactTable = accountHoldersQuery.join((ILinkPropertyInfo) AccountContact.CONTACT_PROP.get());

      Table accountContactRoleTable = accountContactTable.join((ILinkPropertyInfo) AccountContactRole.ACCOUNTCONTACT_PROP.get());

      accountContactRoleTable.compare(AccountContactRole.SUBTYPE_PROP.get(), Relop.Equals, typekey.AccountContactRole.TC_ACCOUNTHOLDER);

      IInsertSelectBuilder is = new InsertSelectBuilder(TmpAccountHolderCount.TYPE.get(), Contact.TYPE.get());
      if (PCLoggerCategory.SERVER_BATCHPROCESS.isTraceEnabled()) {
        is.withLogSQL(true);
      }
      IQueryBuilder q = is.getSourceQuery();
      q.compare((IEntityPropertyInfo) Contact.TYPE.get().getTypeInfo().getProperty(((IColumnPropertyInfo) Contact.ACCOUNTHOLDERCOUNT_PROP.get()).getName()), Relop.NotEquals, Integer.valueOf(0));

      // The NOT IN test against contacts that do have a holder role keeps this insert from
      // producing any ID the first insert already wrote.
      q.subselect(Contact.ID_DYNPROP.get(Contact.TYPE.get()), InOperation.CompareNotIn, accountHoldersQuery, Contact.ID_DYNPROP.get(Contact.TYPE.get()));

      is.mapColumn(AccountHolderCountBatchProcess.this.getCalcTableIdProperty(), q.getColumnRef(Contact.ID_DYNPROP.get(Contact.TYPE.get())));

      is.mapColumn(TmpAccountHolderCount.CURRENTVALUE_PROP.get(), q.getColumnRef((IEntityPropertyInfo) Contact.TYPE.get().getTypeInfo().getProperty(((IColumnPropertyInfo) Contact.ACCOUNTHOLDERCOUNT_PROP.get()).getName())));

      is.mapColumn(TmpAccountHolderCount.ACTUALVALUE_PROP.get(), Integer.valueOf(0));

      return is.execute();
    }
  }

  /**
   * Turns each temp row into one AccountHolderCountWorkItem through a single insert-select,
   * stamping the timestamps and the process history link.
   */
  private class CreateAccountHolderCountWorkItemsAction
    implements BatchProcessAction
  {
    public String getDescription()
    {
      return "Create work items to fix Contacts with incorrect AccountHolderCount";
    }

    public ProfilerTag getProfilerTag()
    {
      return ProfilerTag.BATCH_PROCESS_ACT;
    }

    public void act()
    {
      IEntityType workItemType = AccountHolderCountBatchProcess.this._workQueue.getWorkItemType();
      IInsertSelectBuilder insertSelect = new InsertSelectBuilder(workItemType, TmpAccountHolderCount.TYPE.get());

      ProcessHistory processHistory = AccountHolderCountBatchProcess.this.getProcessHistory();

      // The process history link is mapped only when the batch has one; otherwise the column is
      // left unmapped.
      if (processHistory != null) {
        insertSelect.mapColumn(WorkItem.PROCESSHISTORYID_DYNPROP.get(workItemType), processHistory.getID().getValue());
      }

      // One clock reading feeds all three time columns so they match. The available-since value is
      // stored as epoch milliseconds in a BigDecimal.
      Date dbNow = PLDependencies.getSystemClock().getDateTime();
      insertSelect.mapColumn(WorkItem.CREATIONTIME_DYNPROP.get(workItemType), dbNow);
      insertSelect.mapColumn(WorkItem.AVAILABLESINCE_DYNPROP.get(workItemType), BigDecimal.valueOf(dbNow.getTime()));
      insertSelect.mapColumn(WorkItem.LASTUPDATETIME_DYNPROP.get(workItemType), dbNow);

      mapWorkItemColumns(insertSelect);
      // With false the subquery is unfiltered, so any existing work item for a contact, including
      // a failed one, blocks a new one. For example, a contact with only a failed item gets no new
      // item.
      excludeDuplicateWorkItems(insertSelect, false);
      int rows = insertSelect.execute();
      // This row count is what the notify action checks.
      AccountHolderCountBatchProcess.this.setOperationsCompleted(rows);
    }

    private void mapWorkItemColumns(IInsertSelectBuilder insertSelect)
    {
      insertSelect.mapColumn(AccountHolderCountWorkItem.CONTACT_PROP.get(), AccountHolderCountBatchProcess.this.getCalcTableIdProperty());
    }

    private void excludeDuplicateWorkItems(IInsertSelectBuilder insertSelect, boolean allowFailedDuplicates)
    {
      Query<StandardWorkItem> subQuery = Queries.createQuery(AccountHolderCountWorkItem.TYPE.get());
      // Passing true would ignore failed items, so a contact whose only items had failed could be
      // queued again.
      if (allowFailedDuplicates) {
        subQuery.compare(AccountHolderCountWorkItem.STATUS_PROP.get(), Relop.NotEquals, WorkItemStatusType.TC_FAILED);
      }

      // Compares the temp-table ID, which is the contact ID, against the contact column of
      // existing work items.
      insertSelect.getSourceQuery().subselect(AccountHolderCountBatchProcess.this.getCalcTableIdProperty(), InOperation.CompareNotIn, subQuery, AccountHolderCountWorkItem.CONTACT_PROP.get());
    }
  }

  private class CleanTmpAccountHolderCountsAction
    implements BatchProcessAction
  {
    public String getDescription()
    {
      return "Clean up TmpAccountHolderCount table following work item creation";
    }

    public ProfilerTag getProfilerTag()
    {
      return ProfilerTag.BATCH_PROCESS_ACT;
    }

    public void act()
    {
      // Clears the temp rows once work items exist; no later action reads them.
      new DeleteBuilder(TmpAccountHolderCount.TYPE.get()).execute();
    }
  }

  private class NotifyDistributedWorkerManagerAction
    implements BatchProcessAction
  {
    public void act()
    {
      // Workers are notified only when at least one work item was inserted. A run with no
      // mismatches, or with only duplicates, wakes no one.
      if (AccountHolderCountBatchProcess.this.getOperationsCompleted() > 0) {
        PLDependencies.getDistributedWorkerManager().notifyExecutor(AccountHolderCountBatchProcess.this.getType());
      }
    }

    public String getDescription()
    {
      return "Notify AccountHolderCount workers following work item creation";
    }

    public ProfilerTag getProfilerTag()
    {
      return ProfilerTag.BATCH_PROCESS_ACT;
    }
  }
}
