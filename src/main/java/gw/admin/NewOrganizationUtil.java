/*
 * Removes newly inserted contacts from an organization's bundle. removeOrphanedContacts collects
 * the bundle's inserted beans and keeps only those that are Contacts. It filters those with
 * ContactFilter and removes each match with ContactRemover. The filter reaches the organization
 * through a one-element array that it shares with removeOrphanedContacts.
 */
package gw.admin;

import entity.Contact;
import entity.Organization;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import java.util.Collection;
import java.util.List;

public class NewOrganizationUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public static class ContactFilter extends Function1 {
    /**
     * Only element 0 is read; removeOrphanedContacts supplies the array.
     */
    private final Organization[] organizations;

    static {
      GosuClassPathThing.init();
    }

    public ContactFilter(Organization[] organizations) {
      this.organizations = organizations;
    }

    @Override
    public final Object invoke(Object o) {
      var c = (Contact)o;
      Contact primaryContact = ((organizations[0])==null?((Contact)null):(organizations[0]).getContact());
      typekey.Contact subtype = ((c)==null?((typekey.Contact)null):(c).getSubtype());
      // A contact passes only if it is new, is not the organization's primary contact (checked by
      // reference and then by equals), and does not have the user-contact subtype. A null contact
      // never passes.
      return (((c)==null?(false):(c).isNew())
          && (primaryContact != c && (primaryContact == null || c == null || !primaryContact.equals(c)))
          && (subtype != typekey.Contact.TC_USERCONTACT && (subtype == null || typekey.Contact.TC_USERCONTACT == null || !subtype.equals(typekey.Contact.TC_USERCONTACT))));
    }
  }

  public static class ContactRemover extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      Contact c = (Contact)o;
      // Called once for each contact that passed ContactFilter.
      c.remove();
    }
  }

  /**
   * keyableBeanType and keyableBeanTypeForFilter resolve the same type; one serves toCollection
   * and the other serves whereTypeIs.
   */
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  private static IType keyableBeanTypeForFilter() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  private static IType contactType() {
    return TypeSystem.getByFullName("entity.Contact", "_default_");
  }

  /// Removes the newly inserted Contacts in the organization's bundle that are neither the organization's
  /// primary Contact nor user contacts, so that they aren't saved with the bundle.
  ///
  public static void removeOrphanedContacts(Organization organization) {
    // The organization is held in an array so the filter block can capture it
    var orgOneElementArray = new Organization[] {organization};
    // A null organization gives a null bundle, and a null bundle gives a null inserted-beans
    // collection.
    Bundle bundle = ((orgOneElementArray[0])==null?((Bundle)null):(orgOneElementArray[0]).getBundle());
    Collection insertedBeans = ((bundle==null) ? null : bundle.getInsertedBeans());
    Collection beans = CoreIterableEnhancement.toCollection(insertedBeans, new LazyTypeResolver(NewOrganizationUtil::keyableBeanType));
    // Keeps only the beans whose runtime type is Contact and types the result as Contact.
    List contacts = CoreIterableEnhancement.whereTypeIs(beans, new LazyTypeResolver(NewOrganizationUtil::keyableBeanTypeForFilter),
        new LazyTypeResolver(NewOrganizationUtil::contactType), TypeSystem.getByFullName("entity.Contact", "_default_"));
    List orphanedContacts = CoreIterableEnhancement.where(contacts, new NewOrganizationUtil.ContactFilter(orgOneElementArray));
    CoreIterableEnhancement.each(orphanedContacts, new NewOrganizationUtil.ContactRemover());
  }

  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
