/*
 * Applies the shared ABUID uniqueness check to the Address entity, using the default UID column
 * lookup.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import entity.Address;

import gw.entity.IEntityType;

public class AddressABUIDDBCheckBuilder
    extends AbstractABUIDDBCheckBuilder
{

    @Override
    protected IEntityType getEntityType()
    {
        return Address.TYPE.get();
    }

}
