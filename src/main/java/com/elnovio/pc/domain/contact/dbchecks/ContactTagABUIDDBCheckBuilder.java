/*
 * Applies the shared ABUID uniqueness check to the ContactTag entity, using the default UID column
 * lookup.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import entity.ContactTag;

import gw.entity.IEntityType;

public class ContactTagABUIDDBCheckBuilder
    extends AbstractABUIDDBCheckBuilder
{

    @Override
    protected IEntityType getEntityType()
    {
        return ContactTag.TYPE.get();
    }

}
