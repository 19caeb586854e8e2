/*
 * Builds queries whose results are AccountSummary records while its restrictions are built against
 * the Account entity, because getSelectQueryBuilderType returns Account. It passes itself as B, so
 * the inherited with-methods return this builder type for chaining.
 */
package gw.account;

import entity.AccountSummary;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Provides a mechanism for constructing fine-grained queries for AccountSummary records.
 * 
 * @see gw.search.EntityQueryBuilder
 */
public class AccountSummaryQueryBuilder
      extends AccountQueryBuilderBase<AccountSummary, AccountSummaryQueryBuilder>
      implements IGosuClassObject {

 static {
  GosuClassPathThing.init();
 }

 public AccountSummaryQueryBuilder() {
  super(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.AccountSummary", "_default_")), new SimpleTypeLazyTypeResolver("gw.account.AccountSummaryQueryBuilder", "_default_"));
 }

 @Override
 protected IType getSelectQueryBuilderType() {
  return TypeSystem.getByFullName("entity.Account", "_default_");
 }

 @Override
 public IType getIntrinsicType() {
  // Returns the plain runtime type, since this class has no type parameters of its own to apply.
  return GosuRuntimeMethods.getType(this);
 }
}
