/*
 * Collects optional account search criteria through chainable with-methods and turns each non-null
 * one into a restriction on an account query when doRestrictQuery runs. Each with-method only
 * stores its value and returns this object coerced to the builder type resolved by typeParamB, so
 * criteria can be set in any order before the query is restricted. doRestrictQuery applies the
 * account holder contact restriction first, then comparisons on Account properties, then the
 * related-account ID set, and producer code restrictions last. The producer code path either
 * subselects or joins the AccountProducerCode table, and its security branch can force the whole
 * query to return nothing.
 */
package gw.account;

import entity.Account;
import entity.AccountAccount;
import entity.IndustryCode;
import entity.KeyableBean;
import entity.Organization;
import entity.ProducerCode;
import entity.User;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.domain.SecureSearchGateway;
import gw.contact.ContactQueryBuilder;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.search.EntityQueryBuilder;
import gw.search.StringColumnRestrictor;

import java.util.Date;
import java.util.Set;

import typekey.AccountOrgType;
import typekey.AccountStatus;
import typekey.LanguageType;

/**
 * T is the result entity type handed to the superclass resolver; B is the builder type each
 * with-method's return value is coerced to, and a subclass passes its own type there, as
 * AccountSummaryQueryBuilder does.
 */
public abstract class AccountQueryBuilderBase<T extends KeyableBean, B extends AccountQueryBuilderBase>
    extends EntityQueryBuilder<T> implements IGosuClassObject {
 /**
  * Each criterion field stays null until its with-method is called, and doRestrictQuery skips any
  * criterion that is still null.
  */
 ContactQueryBuilder _accountHolderContact;
 String _accountNumber;
 /**
  * Read only when _accountNumber is non-null; withAccountNumber sets it to Equals, while
  * withAccountNumberRestricted accepts any restrictor.
  */
 StringColumnRestrictor _accountNumberRestrictor;
 AccountOrgType _accountOrgType;
 AccountStatus _accountStatus;
 /**
  * Matched against the Account LockedFromMerge property, not a property of the same name.
  */
 Boolean _frozen;
 IndustryCode _industryCode;
 Date _originationDate;
 LanguageType _primaryLanguage;
 Account _excludedAccount;
 Account _relatedTo;
 Organization _producer;
 ProducerCode _producerCode;
 /**
  * Storing this user restricts nothing by itself; the producer code security branch runs only when
  * the user's UseProducerCodeSecurity flag is true at query time.
  */
 User _producerCodeSecurityUser;
 /**
  * The two resolvers are kept so the with-methods can coerce this object to B and getIntrinsicType
  * can rebuild the parameterized type.
  */
 final LazyTypeResolver typeParamT;
 final LazyTypeResolver typeParamB;

 public AccountQueryBuilderBase(LazyTypeResolver lazyTypeParamT, LazyTypeResolver lazyTypeParamB) {
  // The T resolver is wrapped in a new lazy resolver for the superclass, so neither type is looked
  // up during construction.
  super(new LazyTypeResolver(() -> (IType) lazyTypeParamT.get()));
  typeParamT = lazyTypeParamT;
  typeParamB = lazyTypeParamB;
 }
 public AccountQueryBuilderBase() {
  // With no arguments, T resolves to KeyableBean and B to this base class itself.
  this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")), new SimpleTypeLazyTypeResolver("gw.account.AccountQueryBuilderBase", "_default_"));
 }

 static {
  // Runs once when the class is loaded, before any constructor can run.
  GosuClassPathThing.init();
 }

 public AccountQueryBuilderBase                           withAccountHolderContact(ContactQueryBuilder value) {

  this._accountHolderContact = value;

  // Coercing to B lets a chain of calls keep the subclass builder type; every with-method ends
  // with this same step.
  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withAccountNumber(String value) {

  // Delegates with an exact-match restrictor, replacing any restrictor stored by an earlier
  // withAccountNumberRestricted call.
  return withAccountNumberRestricted(value, StringColumnRestrictor.Equals);
 }
 public AccountQueryBuilderBase                           withAccountNumberRestricted(String value, StringColumnRestrictor restrictor) {

  this._accountNumber = value;
  // Number and restrictor are stored together because the restrictor is applied only later, in
  // doRestrictQuery.
  this._accountNumberRestrictor = restrictor;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withAccountOrgType(AccountOrgType value) {

  this._accountOrgType = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withAccountStatus(AccountStatus value) {

  this._accountStatus = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withFrozen(Boolean value) {

  this._frozen = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withIndustryCode(IndustryCode value) {

  this._industryCode = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withOriginationDate(Date value) {

  this._originationDate = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withPrimaryLanguage(LanguageType value) {

  this._primaryLanguage = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withExcludedAccount(Account value) {

  this._excludedAccount = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withRelatedTo(Account value) {

  this._relatedTo = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withProducer(Organization value) {

  this._producer = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 public AccountQueryBuilderBase                           withProducerCode(ProducerCode value) {

  this._producerCode = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }
 /**
  * Constrain the query to return the appropriate Producer Codes based on the security group and roles of the passed
  * in user
  *
  * @param value A user to check the Producer Code visibility policy for
  */
 public AccountQueryBuilderBase                           withProducerCodeSecurityFor(User value) {

  // The user is only remembered here; isShouldAddProducerCodeRestrictions and
  // addProducerCodeRestrictions read its security flag when the query is restricted.
  this._producerCodeSecurityUser = value;

  return (AccountQueryBuilderBase) TypeAsTransformer.coerceValue(this, (IType) typeParamB.get(), TypeVariableCoercer.instance());
 }

 /**
  * Adds one restriction per non-null criterion to the same query builder, so the criteria combine;
  * the two overridable hooks decide whether the contact and producer code restrictions are added
  * at all.
  */
 @Override
 protected void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder) {

  if (isShouldAddAccountHolderContactRestrictions()) {
   addAccountHolderContactRestrictions(selectQueryBuilder);
  }
  if (_accountNumber != null) {
   // The stored restrictor decides how the number is matched, such as Equals when set through
   // withAccountNumber.
   this._accountNumberRestrictor.restrict(selectQueryBuilder,
                            new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "AccountNumber"),
                            this._accountNumber);
  }
  if (_accountOrgType != null) {
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "AccountOrgType"),
                                Relop.Equals, this._accountOrgType);
  }
  if (_accountStatus != null) {
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "AccountStatus"),
                                Relop.Equals, this._accountStatus);
  }
  if (_frozen != null) {
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "LockedFromMerge"),
                                Relop.Equals, this._frozen);
  }
  if (_industryCode != null) {
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "IndustryCode"),
                                Relop.Equals, this._industryCode);
  }
  if (_originationDate != null) {
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "OriginationDate"),
                                Relop.Equals, this._originationDate);
  }
  if (_primaryLanguage != null) {
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "PrimaryLanguage"),
                                Relop.Equals, this._primaryLanguage);
  }
  if (_excludedAccount != null) {
   // Excludes a single account by comparing the ID column with NotEquals against the stored
   // account.
   GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder,
                                new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "ID"),
                                Relop.NotEquals, this._excludedAccount);
  }
  // Limits results to accounts linked to _relatedTo in either direction; for example, if account A
  // points to B and C points to A, relating to A yields the IDs of B and C.
  if (_relatedTo != null) {
   //Keys of the accounts this account points to
   AccountAccount[] sourceRelations = _relatedTo.getSourceRelatedAccounts();
   // A null relations array gives a zero-length key array so the loop is skipped; a null relation
   // or a null target account leaves a null entry in that slot.
   Key[] sourceRelatedKeys = new Key[sourceRelations == null ? 0 : sourceRelations.length];
   for (int i = 0; i < sourceRelatedKeys.length; i++) {
    Account targetAccount = sourceRelations[i] == null ? null : sourceRelations[i].getTargetAccount();
    sourceRelatedKeys[i] = targetAccount == null ? null : targetAccount.getID();
   }
   //Keys of the accounts pointing to this account
   AccountAccount[] targetRelations = _relatedTo.getTargetRelatedAccounts();
   // Mirrors the loop above, but reads the source side of each relation that targets _relatedTo.
   Key[] targetRelatedKeys = new Key[targetRelations == null ? 0 : targetRelations.length];
   for (int i = 0; i < targetRelatedKeys.length; i++) {
    Account sourceAccount = targetRelations[i] == null ? null : targetRelations[i].getSourceAccount();
    targetRelatedKeys[i] = sourceAccount == null ? null : sourceAccount.getID();
   }
   // Merging both arrays into a set keeps one key for an account linked in both directions before
   // the keys become the IN list.
   Set<Key> relatedAccountKeys = CoreIterableEnhancement.toSet(
                                        CoreArrayEnhancement.union(sourceRelatedKeys,
                                                                   new LazyTypeResolver(() -> TypeSystem.getByFullName("gw.pl.persistence.core.Key", "_default_")),
                                                                   targetRelatedKeys),
                                        new LazyTypeResolver(() -> TypeSystem.getByFullName("gw.pl.persistence.core.Key", "_default_")));
   // The set is converted back into a Key array because the IN comparison takes an array of
   // values.
   GWISimpleQueryBuilderCoreEnhancement.compareIn(selectQueryBuilder,
                                  new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "ID"),
                                  (Key[]) CoreIterableEnhancement.toTypedArray(relatedAccountKeys, new LazyTypeResolver(() -> TypeSystem.getByFullName("gw.pl.persistence.core.Key", "_default_"))));
  }
  // Producer code restrictions come last, and their security branch may call forceEmpty on the
  // whole query.
  if (isShouldAddProducerCodeRestrictions()) {
   addProducerCodeRestrictions(selectQueryBuilder);
  }
 }

 /**
  * Whether to add restrictions on the Producer Code
  *
  * @return true if the resulting query should be restricted as defined by the Producer settings
  */
 protected boolean isShouldAddProducerCodeRestrictions() {

  User user = this._producerCodeSecurityUser;
  // A null user or a null flag counts as false here.
  Boolean useProducerCodeSecurity = user == null ? null : user.isUseProducerCodeSecurity();
  // Example: with no security user and only a producer code set, the first operand is false and
  // the last is true, so the method returns true.
  return (useProducerCodeSecurity == null ? false : useProducerCodeSecurity.booleanValue()) || (this._producer != null) || (this._producerCode != null);
 }

 /**
  * Apply the Producer Code restriction to the query
  * NOTE: If there are additional Producer Code restrictions required by the subclass, they should be applied to the
  * query in this method as well.
  *
  * @param selectQueryBuilder the query to apply the restriction to
  */
 protected void addProducerCodeRestrictions(ISelectQueryBuilder<Bean> selectQueryBuilder) {

  //Do we need some security based restrictions applied...
  Table<Bean> accountProducerCodeTable = null;

  // The same null-safe read of the security flag as in isShouldAddProducerCodeRestrictions, so
  // both methods agree on when the security branch runs.
  User user = this._producerCodeSecurityUser;
  Boolean useProducerCodeSecurity = user == null ? null : user.isUseProducerCodeSecurity();
  if (useProducerCodeSecurity == null ? false : useProducerCodeSecurity.booleanValue()) {
   // The returned subselect table is reused below, so producer and producer code criteria narrow
   // the same AccountProducerCode rows the security check allows.
   accountProducerCodeTable = addProducerCodeSecurityRestriction(selectQueryBuilder);

   // A null table means the user can see no producer codes; forceEmpty makes the query return
   // nothing, and the early return skips the producer criteria.
   if (accountProducerCodeTable == null) {
    //No matching producer codes so return no data
    selectQueryBuilder.forceEmpty();
    return;
   }
  }

  //Are they looking for a particular producer or producer code (i.e. from the search criteria?)
  if ((this._producer != null) || (this._producerCode != null)) {
   //Have we joined AccountProducerCode yet?
   if (accountProducerCodeTable == null) {
    //Not yet, join it now to query criteria
    accountProducerCodeTable = GWIQueryBuilderCoreEnhancement.join(selectQueryBuilder,
                                                 new PropertyReference(TypeSystem.getByFullName("entity.AccountProducerCode", "_default_"), "Account"));
   }

   // Both are called unconditionally; each checks its own field, so only the criteria that were
   // set add a restriction.
   addProducerRestriction(accountProducerCodeTable);
   addProducerCodeRestriction(accountProducerCodeTable);
  }
 }

 /**
  * Apply any required security based restrictions on the query
  *
  * @param selectQueryBuilder the query to apply the restrictions to
  *
  * @return the AccountProducerCode subselect table, or null if the user has no visible producer codes
  */
 protected Table<Bean> addProducerCodeSecurityRestriction(ISelectQueryBuilder<Bean> selectQueryBuilder) {

  // The gateway supplies the producer codes this user may see for account views; a null or empty
  // set leads to a null return.
  Set<ProducerCode> producerCodeSet = SecureSearchGateway.getProducerCodesForAccountView(this._producerCodeSecurityUser);
  if (producerCodeSet == null || producerCodeSet.isEmpty()) {
   return null;
  }

  // The array form is needed because compareIn below takes an array of producer codes.
  ProducerCode[] producerCodes = producerCodeSet.toArray(new ProducerCode[producerCodeSet.size()]);

  // Keeps only accounts whose ID appears in the Account column of an AccountProducerCode
  // subselect, and returns that subselect so later criteria can narrow it further.
  Table<Bean> accountProducerCodeTable = GWISimpleQueryBuilderCoreEnhancement.subselect(selectQueryBuilder,
                                                               new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "ID"),
                                                               InOperation.CompareIn,
                                                               new PropertyReference(TypeSystem.getByFullName("entity.AccountProducerCode", "_default_"), "Account"));

  // Within the subselect, only rows whose ProducerCode is one of the visible codes count.
  GWISimpleQueryBuilderCoreEnhancement.compareIn(accountProducerCodeTable,
                                 new PropertyReference(TypeSystem.getByFullName("entity.AccountProducerCode", "_default_"), "ProducerCode"), producerCodes);

  return accountProducerCodeTable;
 }

 /**
  * Restrict the query for a particular Organization
  *
  * @param accountProducerCodeTable the AccountProducerCode aliased table
  */
 protected void addProducerRestriction(Table<Bean> accountProducerCodeTable) {
  if (this._producer != null) {
   // ProducerCode is joined from AccountProducerCode because the Organization to match is a
   // property of ProducerCode.
   Table<Bean> producerCodeTable = GWIQueryBuilderCoreEnhancement.join(accountProducerCodeTable,
                                              new PropertyReference(TypeSystem.getByFullName("entity.AccountProducerCode", "_default_"), "ProducerCode"));

   GWISimpleQueryBuilderCoreEnhancement.compare(producerCodeTable,
                                new PropertyReference(TypeSystem.getByFullName("entity.ProducerCode", "_default_"), "Organization"),
                                Relop.Equals, this._producer);
  }
 }

 /**
  * Restrict the query for a particular Producer Code
  *
  * @param accountProducerCodeTable the AccountProducerCode aliased table
  */
 protected void addProducerCodeRestriction(Table<Bean> accountProducerCodeTable) {
  if (this._producerCode != null) {
   // Compared directly on the AccountProducerCode row, so this restriction needs no extra join.
   GWISimpleQueryBuilderCoreEnhancement.compare(accountProducerCodeTable,
                                new PropertyReference(TypeSystem.getByFullName("entity.AccountProducerCode", "_default_"), "ProducerCode"),
                                Relop.Equals, this._producerCode);
  }
 }

 /**
  * Whether to add restrictions on the Account Holder Contact
  *
  * @return true if the resulting query should be restricted as defined by the Account Holder Contact settings
  */
 protected boolean isShouldAddAccountHolderContactRestrictions() {

  // Subclasses can override this hook to add contact restrictions under other conditions.
  return _accountHolderContact != null;
 }

 /**
  * Adds the Account Holder Contact restrictions.
  *
  * @param selectQueryBuilder the query builder
  */
 protected void addAccountHolderContactRestrictions(ISelectQueryBuilder<Bean> selectQueryBuilder) {

  // Joins the account holder contact and hands that table to the contact builder, which adds its
  // own restrictions to it.
  Table<Bean> accountHolderContactSubselect = GWIQueryBuilderCoreEnhancement.join(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.Account", "_default_"), "AccountHolderContact"));

  // The contact builder works on the joined table, not on the account query itself.
  this._accountHolderContact.restrictQuery(accountHolderContactSubselect);
 }

 @Override
 public IType getIntrinsicType() {
  // The runtime type is parameterized with the resolved T and B, in that order.
  IType type = GosuRuntimeMethods.getType(this);
  IType[] types = new IType[2];
  types[0] = (IType) typeParamT.get();
  types[1] = (IType) typeParamB.get();
  return type.getParameterizedType(types);
 }
}
