/*
 * Applies the shared ABUID uniqueness check to Contact, replacing the default dynamic-property
 * lookup with Contact's own ADDRESSBOOKUID property to find the UID column.
 */
package com.elnovio.pc.domain.contact.dbchecks;

import entity.Contact;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public class ContactABUIDDBCheckBuilder
    extends AbstractABUIDDBCheckBuilder
{

    @Override
    protected IEntityType getEntityType()
    {
        return Contact.TYPE.get();
    }

    @Override
    protected IEntityPropertyInfo getABUIDColumnPropertyInfo()
    {
        return Contact.ADDRESSBOOKUID_PROP.get();
    }

}
