// Stand-in for the host platform's GeocodeWorkQueue: only the members this code base calls.
// A plain work queue of the Geocode batch type: one standard work item per address that
// createQueryForFinder selects; the worker geocodes each address synchronously through the
// address's own implementation (the program's for an AccountLocation) and writes it back. No
// geocode plugin is configured here, so geocoding itself stops where the host's service would
// take over.
package com.elnovio.pl.domain.geodata.geocode;

import com.elnovio.pl.domain.contact.impl.AddressImpl;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;
import entity.Address;
import entity.StandardWorkItem;
import gw.pl.persistence.core.Bundle;
import java.util.Collections;
import java.util.Iterator;
import typekey.BatchProcessType;

public class GeocodeWorkQueue extends WorkQueue<Address, StandardWorkItem> {
  public GeocodeWorkQueue() {
    super(BatchProcessType.TC_GEOCODE);
  }

  /** The addresses to geocode; none where the query is null. */
  protected Query createQueryForFinder() {
    return null;
  }

  @Override
  public WorkQueueTargetFinder<Address> getFinder(Object... args) {
    return new WorkQueueTargetFinder<Address>() {
      @Override
      @SuppressWarnings("unchecked")
      public Iterator<Address> findTargets() {
        Query query = createQueryForFinder();
        return query == null ? Collections.emptyIterator() : gw.api.database.Query.fromRawQuery(query).select().iterator();
      }
    };
  }

  @Override
  public DistributedWorker<StandardWorkItem> createWorker() {
    return new DistributedWorker<StandardWorkItem>() {
      @Override
      public void processWorkItem(StandardWorkItem item) {
        Bundle bundle = new EntityBundleImpl();
        Address address = GeocodeWorkQueue.this.loadBeanFromStandardItem(item, Address.TYPE.get(), bundle);
        ((AddressImpl) DelegateLoader.implementationOf(address, "com.elnovio.pc.domain.contact.impl.AddressCoreExtMethods")).geocodeSynchronously();
        bundle.commit();
      }
    };
  }
}
