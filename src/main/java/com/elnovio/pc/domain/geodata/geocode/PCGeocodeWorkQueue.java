/*
 * Selects the addresses this geocode work queue should handle. An Address qualifies when its
 * subtype is AccountLocation or one of its subtypes, or when it is the primary address of a user
 * contact. createQueryForFinder builds that query with the typed query API, and
 * getAccountLocationSubtypes supplies the subtype keys for it.
 */
package com.elnovio.pc.domain.geodata.geocode;

import com.elnovio.pl.domain.geodata.geocode.GeocodeWorkQueue;
import com.elnovio.pl.system.database.Query;

import entity.AccountLocation;
import entity.Address;
import entity.Contact;

import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.TypeKey;

import java.util.ArrayList;
import java.util.List;

/**
 * This work queue processes the geocoding of Address or AccountLocation objects.
 */
public class PCGeocodeWorkQueue extends GeocodeWorkQueue {
  @Override
  protected Query createQueryForFinder() {
    final gw.api.database.Query<Address> query = Queries.createQuery(Address.TYPE.get());
    final ITypekeyPropertyInfo subtypeProp = (ITypekeyPropertyInfo) Address.SUBTYPE_PROP.get();
    // Both restrictions sit in one or-block, so either condition alone admits an address.
    query.or(restriction -> {
      restriction.compareIn(subtypeProp, getAccountLocationSubtypes());
      // The subselect keeps addresses whose ID appears as some Contact's primary address, narrowed
      // next to user contacts.
      Table contactTable = restriction.subselect(Address.ID_PROP.get(),
          InOperation.CompareIn, Contact.PRIMARYADDRESS_PROP.get());
      contactTable.compare(Contact.SUBTYPE_PROP.get(), Relop.Equals, typekey.Contact.TC_USERCONTACT);
    });

    // The typed query is unwrapped to the raw Query that this override must return.
    return (Query) query.getRawQuery();
  }

  private List<TypeKey> getAccountLocationSubtypes() {
    final IEntityType parentType = AccountLocation.TYPE.get();
    final List<IEntityType> subtypes = parentType.getAllSubtypes();
    final List<TypeKey> subtypeKeys = new ArrayList<>();
    for (IEntityType subtype : subtypes) {
      subtypeKeys.add(subtype.getSubtypeTypeKey());
    }

    // the parent type itself is added last
    subtypeKeys.add(parentType.getSubtypeTypeKey());
    return subtypeKeys;
  }
}
