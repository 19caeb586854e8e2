/*
 * Applies the shared ABUID uniqueness check to the ContactAddress entity, using the default UID
 * column lookup.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import entity.ContactAddress;

import gw.entity.IEntityType;

public class ContactAddressABUIDDBCheckBuilder
    extends AbstractABUIDDBCheckBuilder
{

    @Override
    protected IEntityType getEntityType()
    {
        return ContactAddress.TYPE.get();
    }

}
