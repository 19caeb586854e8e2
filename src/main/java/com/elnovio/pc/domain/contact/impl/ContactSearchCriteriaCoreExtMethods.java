/*
 * Domain-visible interface with two search entry points for ContactSearchCriteria: one returns
 * ContactResult records, the other a query result of Contact beans.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Contact;

import gw.api.database.IQueryBeanResult;
import gw.plugin.contact.ContactResult;

/**
 * Extension methods and properties for the ContactSearchCriteria entity type.
 */
@EntityInterface(
   InterfaceVisibility.DOMAIN
)
public interface ContactSearchCriteriaCoreExtMethods
{
  ContactResult[] searchExternalContacts();

  IQueryBeanResult<Contact> searchInternal();
}
