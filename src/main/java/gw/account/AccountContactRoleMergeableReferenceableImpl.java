/*
 * Finds the account contact role that replaced the wrapped role during a merge. It first queries
 * the database for an AccountContactRoleReplacement whose MergedPublicID equals the role's
 * PublicID. It then searches the role's own bundle for replacement beans with that ID, using the
 * inner MergedPublicIdFilter. A single bundle match overrides the query result. If neither source
 * yields a replacement, the wrapped role itself is returned.
 */
package gw.account;

import entity.AccountContactRole;
import entity.AccountContactRoleReplacement;
import entity.KeyableBean;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.domain.archiving.MergeableReferenceable;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import java.util.Collection;
import java.util.List;

public class AccountContactRoleMergeableReferenceableImpl extends java.lang.Object implements MergeableReferenceable, IGosuClassObject
{
  static {
      GosuClassPathThing.init();
  }

  /**
   * A null role is accepted here; the later null checks then compare against a null PublicID
   * instead of dereferencing it.
   */
  public AccountContactRoleMergeableReferenceableImpl (entity.AccountContactRole __acctContactRole) {
    _acctContactRole = __acctContactRole;
  }

  /**
   * Shared by findMergeReplacement and the inner filter, which reads it through the enclosing
   * instance.
   */
  entity.AccountContactRole _acctContactRole;

  /**
   * These helpers back the LazyTypeResolver arguments below, so each entity type is looked up by
   * name only when a helper asks for it.
   */
  private IType replacementType() {
      return TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_");
  }
  private IType keyableBeanType() {
      return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }
  private IType replacementTypeForWhereIs() {
      return TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_");
  }
  private IType replacementTypeForBundleCount() {
      return TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_");
  }
  private IType replacementTypeForSingleCount() {
      return TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_");
  }

  @Override
  public KeyableBean findMergeReplacement() {
    // The query targets replacement entities only, so every row it can return is an
    // AccountContactRoleReplacement.
    Query query = GWQueryCoreEnhancement.make(
        new LazyTypeResolver(AccountContactRoleMergeableReferenceableImpl.this::replacementType),
        TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_"));
    // With a null wrapped role, the comparison value becomes null rather than failing.
    GWISimpleQueryBuilderCoreEnhancement.compare(query,
        new PropertyReference(TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_"),
            "MergedPublicID"), Relop.Equals, (this._acctContactRole == null ? (String) null : this._acctContactRole
                .getPublicID()));
    IQueryBeanResult iqbresult = query.select();
    // A null result set leaves qbresult null, which later makes the method fall back to the
    // wrapped role.
    AccountContactRoleReplacement qbresult = (iqbresult == null ? (AccountContactRoleReplacement) null : (AccountContactRoleReplacement) iqbresult.getAtMostOneRow());
    List<Object> beansInBundle;
    // Replacements already present in the current bundle take precedence over the queried one
    Bundle thisBundle = (this._acctContactRole == null ? (Bundle) null : this._acctContactRole.getBundle());
    // Collects every bean in the bundle whose root type is the replacement entity, before any
    // filtering by ID.
    Collection<KeyableBean> contactRolesInBundle = thisBundle.getBeansByRootType((IEntityType) TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_"));
    // Narrows the bundle beans to replacement instances, then keeps only those whose
    // MergedPublicID matches this role's PublicID.
    beansInBundle = CoreIterableEnhancement.where(CoreIterableEnhancement.whereTypeIs(contactRolesInBundle, new LazyTypeResolver(
      AccountContactRoleMergeableReferenceableImpl.this::keyableBeanType),
        new LazyTypeResolver(AccountContactRoleMergeableReferenceableImpl.this::replacementTypeForWhereIs),
        TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_")), new MergedPublicIdFilter());
    // Zero matches keep the query result. Exactly one match replaces it. Two or more matches, for
    // example both with MergedPublicID "A1", throw below.
    if ((beansInBundle == null ? 0 : CoreIterableEnhancement.getCount(beansInBundle, new LazyTypeResolver(AccountContactRoleMergeableReferenceableImpl.this::replacementTypeForBundleCount))) > 0) {
      if ((beansInBundle == null ? 0 : CoreIterableEnhancement.getCount(beansInBundle, new LazyTypeResolver(AccountContactRoleMergeableReferenceableImpl.this::replacementTypeForSingleCount))) != 1) {
       String message = "More than one bean in bundle with MergedPublicID: ";
       throw new IllegalStateException(message + (this._acctContactRole == null ? (String) null : this._acctContactRole.getPublicID()));
      }
      qbresult = (AccountContactRoleReplacement) CoreIterableEnhancement.single(beansInBundle);
    }
    // Returns the replacing role from whichever replacement won, or the wrapped role unchanged
    // when none was found.
    return (qbresult != null ? qbresult.getReplacementAccountContactRole() : this._acctContactRole);
  }

  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Matches replacements whose MergedPublicID equals this role's PublicID
  public class MergedPublicIdFilter extends gw.lang.function.Function1 {

    static {
        GosuClassPathThing.init();
    }

    @Override
    public final java.lang.Object invoke (java.lang.Object acrRep) {
      // Only values that passed the replacement-type filter reach this cast.
      AccountContactRoleReplacement replacement = (AccountContactRoleReplacement) acrRep;
      String mergedPublicId = replacement == null ? (String) null : replacement.getMergedPublicID();
      String publicId = _acctContactRole == null ? (String) null : _acctContactRole.getPublicID();
      // The reference check makes two null IDs count as a match. Otherwise, equal strings such as
      // "A1" and a separate "A1" instance match through equals.
      return mergedPublicId == publicId
          || (mergedPublicId != null && publicId != null) && mergedPublicId.equals(publicId);
    }
  }
}
