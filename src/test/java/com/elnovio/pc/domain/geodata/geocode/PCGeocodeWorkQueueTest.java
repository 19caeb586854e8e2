/*
 * Runs the geocode batch process over committed addresses and checks which ones it picks up. An
 * account location and a user contact's primary address are written back, while a person's primary
 * address is left unchanged. BeanVersion, read before and after the run, shows whether a row was
 * written, and the incomplete location ends with a failure status.
 */
package com.elnovio.pc.domain.geodata.geocode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.AccountLocation;
import entity.Address;
import entity.Person;
import entity.UserContact;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.GeocodeStatus;

class PCGeocodeWorkQueueTest {

  @Test
  void geocodesAccountLocationsAndUserContactPrimaryAddressesOnly() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // No street, city or postal code: too incomplete to geocode.
    AccountLocation location = new AccountLocation(bundle);
    Address userAddress = new Address(bundle);
    // The user contact is added to the bundle so that its primary address link is committed with
    // it; the person is added the same way.
    bundle.add(new UserContact(null)).setPrimaryAddress(userAddress);
    Address personAddress = new Address(bundle);
    bundle.add(new Person(null)).setPrimaryAddress(personAddress);
    bundle.commit();
    // Captured after the commit, so all three are at version 1.
    List<Object> before = versions(location, userAddress, personAddress);

    // The factory is initialised before the manager is asked to start the geocode process. The
    // asserts read results straight after that call.
    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_GEOCODE, null);

    // Each address the queue picks is geocoded and written back; the person's is left alone.
    assertEquals(GeocodeStatus.TC_FAILURE, location.getGeocodeStatus());
    // Versions 2, 2 and 1 mean one write each for the location and the user address, and none for
    // the person's address.
    assertEquals(List.of(2, 2, 1), versions(location, userAddress, personAddress));
    assertEquals(List.of(1, 1, 1), before);
  }

  /**
   * Reads BeanVersion of the first three arguments only, so at least three are needed; an
   * AccountLocation is passed here as an Address.
   */
  private static List<Object> versions(Address... addresses) {
    return List.of(BeanStore.valueOf(addresses[0], "BeanVersion"), BeanStore.valueOf(addresses[1], "BeanVersion"),
        BeanStore.valueOf(addresses[2], "BeanVersion"));
  }
}
