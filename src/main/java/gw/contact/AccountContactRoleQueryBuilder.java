package gw.contact;

import entity.AccountContactRole;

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
 * Restricts a query on AccountContactRole, or the AccountContactRole table that the policy contact
 * role builder joins through its AccountContactRole link. A builder with no criteria set leaves
 * the joined table unrestricted.
 */
public class AccountContactRoleQueryBuilder extends EntityQueryBuilder<AccountContactRole> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType accountContactRoleType() {
    return TypeSystem.getByFullName("entity.AccountContactRole", "_default_");
  }

  public AccountContactRoleQueryBuilder() {
    // The AccountContactRole type is resolved lazily on first use.
    super(new LazyTypeResolver(AccountContactRoleQueryBuilder::accountContactRoleType));
  }

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> query) {
    // No account contact role criteria are set on this builder, so the table is left as it is.
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
