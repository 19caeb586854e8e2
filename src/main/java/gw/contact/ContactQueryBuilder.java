package gw.contact;

import entity.Contact;

import gw.api.database.ISelectQueryBuilder;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.EntityQueryBuilder;

/**
 * Restricts a query on Contact, or a Contact table joined or subselected from another query (the
 * account holder contact of an account, the primary named insured contact of a period). The
 * restrictions come from the builders that use it; a builder with none set leaves the Contact table
 * unrestricted, so the outer query is only required to have a contact there.
 */
public class ContactQueryBuilder extends EntityQueryBuilder<Contact> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType contactType() {
    return TypeSystem.getByFullName("entity.Contact", "_default_");
  }

  public ContactQueryBuilder() {
    // The Contact type is resolved lazily on first use.
    super(new LazyTypeResolver(ContactQueryBuilder::contactType));
  }

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> query) {
    // No contact criteria are set on this builder, so the Contact table is left as it is.
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
