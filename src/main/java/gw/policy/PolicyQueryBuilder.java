/*
 * Builds Policy queries from optional criteria that are set through chained with-methods, each of
 * which returns this. When the base class calls doRestrictQuery, a product adds an equality test
 * on ProductCode, and an account builder adds a join to Account whose table that builder then
 * restricts. A criterion left null adds no condition. Subclasses can change when the account join
 * is added by overriding the protected test.
 */
package gw.policy;

import entity.Policy;

import gw.account.AccountQueryBuilder;
import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.productmodel.Product;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.EntityQueryBuilder;

public class PolicyQueryBuilder extends EntityQueryBuilder<Policy> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveEntityType() {
    return TypeSystem.getByFullName("entity.Policy", "_default_");
  }

  public PolicyQueryBuilder() {
    super(new LazyTypeResolver(PolicyQueryBuilder::resolveEntityType));
  }

   /**
    * Null until withProduct is called; while null, the query gets no product condition.
    */
   Product _product;
   /**
    * Null until withAccount is called; while null, no join to Account is made.
    */
   AccountQueryBuilder _account;

   public PolicyQueryBuilder withProduct(Product value) {
    this._product = value;
    return this;
  }

   public PolicyQueryBuilder withAccount(AccountQueryBuilder value) {
    this._account = value;
    return this;
  }

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder) {
    if(_product != null) {
      // Matches the stored ProductCode against the product's public ID, not against the Product
      // object itself.
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "ProductCode"), Relop.Equals, _product.getPublicID());
    }
    // Goes through an overridable check, so a subclass can decide whether the account join is
    // added.
    if(isShouldAddAccountRestrictions()) {
      addAccountRestrictions(selectQueryBuilder);
    }
  }

  protected boolean isShouldAddAccountRestrictions() {
    return _account != null;
  }

  protected void addAccountRestrictions(ISelectQueryBuilder<Bean> selectQueryBuilder) {
    // Joins Policy to Account and hands the joined table to the account builder, so its criteria
    // apply to the account side. It needs _account to be non-null, which the default
    // isShouldAddAccountRestrictions guarantees before this is called.
    Table accountTable = GWIQueryBuilderCoreEnhancement.join(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.Policy", "_default_"), "Account"));
    _account.restrictQuery(accountTable);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
