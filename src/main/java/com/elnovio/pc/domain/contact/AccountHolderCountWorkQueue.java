/*
 * Work queue whose items each recompute one contact's AccountHolderCount. Its batch process
 * inserts items directly, so the base class's bulk-insert hook throws if called. Processing takes
 * the contact key from the item and issues a single UPDATE. The UPDATE sets the count to the
 * number of account-holder roles on that contact's account contacts.
 */
package com.elnovio.pc.domain.contact;

import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.database.query.UpdateBuilder;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountHolderCountWorkItem;
import entity.Contact;

import gw.api.database.DBFunction;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.processes.BatchProcess;
import gw.processes.BulkInsertWorkQueueBase;

import java.util.List;

import typekey.BatchProcessType;

public class AccountHolderCountWorkQueue extends BulkInsertWorkQueueBase<Contact, AccountHolderCountWorkItem>
{
  public AccountHolderCountWorkQueue()
  {
    super(BatchProcessType.TC_ACCOUNTHOLDERCOUNT, AccountHolderCountWorkItem.TYPE.get(), Contact.TYPE.get());
  }

  public BatchProcess createBatchProcess(final Object... args)
  {
    return new AccountHolderCountBatchProcess(this);
  }

  protected void buildBulkInsertSelect(Object opaqueBuilder, List<Object> batchProcessArgs)
  {
    throw new UnsupportedOperationException("Unexpected call to buildBulkInsertSelect(), because AccountHolderCountWorkQueue bypasses BulkInsertWorkQueueBase");
  }

  /**
   * Wraps the item's contact reference in a Key of the Contact type; processWorkItem uses it to
   * filter the role query.
   */
  protected Key getTargetKey(AccountHolderCountWorkItem workItem)
  {
    return new Key(Contact.TYPE.get(), workItem.getContact());
  }

  public void processWorkItem(AccountHolderCountWorkItem item)
    throws Exception
  {
    // The contact is loaded from the shared read-only bundle only to get its ID. The change is
    // written by a direct UPDATE, not through this bean.
    Contact contact = (Contact) ReadOnlyBundle.getSharedInstance().loadBean(new Key(getTargetType(), item.getContact()));

    Query q = Queries.createQuery(AccountContactRole.TYPE.get());
    Table aTable = q.join((ILinkPropertyInfo) AccountContactRole.ACCOUNTCONTACT_PROP.get());
    q.compare(AccountContactRole.SUBTYPE_PROP.get(), Relop.Equals, typekey.AccountContactRole.TC_ACCOUNTHOLDER);
    aTable.compare(AccountContact.CONTACT_PROP.get(), Relop.Equals, getTargetKey(item));

    UpdateBuilder update = new UpdateBuilder(Contact.TYPE.get());
    update.getQuery().compare(Contact.ID_DYNPROP.get(Contact.TYPE.get()), Relop.Equals, contact.getID());

    // The count comes from a correlated subquery over the matching roles, so a contact with no
    // holder roles gets 0.
    update.set(Contact.ACCOUNTHOLDERCOUNT_PROP.get(), q, DBFunction.Count(AccountContactRole.ACCOUNTCONTACT_PROP.get()));
    update.execute();
  }
}
