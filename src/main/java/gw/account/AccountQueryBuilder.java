/*
 * Configures the generic account query builder base with the Account entity type and this
 * builder's own type, both resolved by name. This lets the base build Account queries typed to
 * this subclass.
 */
package gw.account;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class AccountQueryBuilder extends gw.account.AccountQueryBuilderBase<entity.Account, gw.account.AccountQueryBuilder> implements IGosuClassObject
{
  static {
      GosuClassPathThing.init();
  }

  private static IType accountType() {
      return TypeSystem.getByFullName("entity.Account", "_default_");
  }

  public AccountQueryBuilder () {
    // The first resolver defers the Account lookup until the base asks for it. The second names
    // this class so the base can refer to its concrete builder type.
    super(new LazyTypeResolver(AccountQueryBuilder::accountType), new SimpleTypeLazyTypeResolver("gw.account.AccountQueryBuilder", "_default_"));
  }

  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
