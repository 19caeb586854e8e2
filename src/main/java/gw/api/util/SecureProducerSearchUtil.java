/*
 * Narrows a select query to the producer codes a user can reach through a set of permission
 * handlers. The two public entry points each build a handler set for particular permission keys.
 * They pass it to the package-level overload, which acts only when the user exists and has
 * producer-code security switched on. Inside it, NonNullHandlerFilter drops null handlers, and
 * ProducerCodeCollector merges each handler's codes into a set that sits in a one-element array
 * shared with the caller. The merged codes become an ID-in condition on the query, and the boolean
 * result reports whether any codes were found.
 */
package gw.api.util;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio._generated.security.PolicyPeriodPermKeys;
import com.elnovio.pc.domain.AbstractProducerCodePermissionHandler;
import com.elnovio.pc.domain.SecureSearchUtil;

import entity.ProducerCode;
import entity.User;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"GosuPrecompiledInspection", "ALL"})
public class SecureProducerSearchUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public SecureProducerSearchUtil() {
  }

  // Uses up to two handlers, one for policy-period view and one for account view, so the user is
  // matched against the union of the codes that either permission grants.
  public static boolean addSecurityRestrictions(User user, ISelectQueryBuilder<Bean> queryBuilder) {
    HashSet<AbstractProducerCodePermissionHandler> permissionHandlers = new HashSet<>();
    permissionHandlers.add(SecureSearchUtil.getPermissionHandler(PolicyPeriodPermKeys.VIEW));
    permissionHandlers.add(SecureSearchUtil.getPermissionHandler(AccountPermKeys.VIEW));
    return addSecurityRestrictions(user, queryBuilder, permissionHandlers);
  }

  // Uses only the handler for creating accounts for a producer code. If that handler is null,
  // nothing is collected, and a user under producer-code security gets false.
  public static boolean addCreateAccountSecurityRestrictions(User user, ISelectQueryBuilder<Bean> queryBuilder) {
    HashSet<AbstractProducerCodePermissionHandler> permissionHandlers = new HashSet<>();
    permissionHandlers.add(SecureSearchUtil.getPermissionHandler(AccountPermKeys.CREATEFORPRODUCERCODE));
    return addSecurityRestrictions(user, queryBuilder, permissionHandlers);
  }

  // When the user is null or the security flag is not TRUE (a null flag counts as off), it returns
  // true and leaves the query unchanged. When the handlers yield no codes, it returns false and
  // also leaves the query unchanged. Otherwise it adds the ID restriction and returns true.
  static boolean addSecurityRestrictions(final User user, ISelectQueryBuilder<Bean> queryBuilder, Set<AbstractProducerCodePermissionHandler> permissionHandlers) {
    if ((user != null) && Boolean.TRUE.equals(user.isUseProducerCodeSecurity())) {
      // One-element arrays give the collector callback shared, mutable access to the user and to
      // the result set.
      final User[] userHolder = new User[1];
      userHolder[0] = user;

      final Set[] producerCodes = new Set[1];
      producerCodes[0] = new HashSet<ProducerCode>();

      // Filtering first means the collector never hands a null handler to
      // SecureSearchUtil.getProducerCodes.
      List filteredPermissionList = CoreIterableEnhancement.where(permissionHandlers, new NonNullHandlerFilter());
      // Codes from every handler go into one HashSet, so duplicates collapse: handlers yielding
      // {A,B} and {B,C} give {A,B,C}.
      CoreIterableEnhancement.each(filteredPermissionList,
          new ProducerCodeCollector(producerCodes, userHolder));

      if (Boolean.TRUE.equals(producerCodes[0].isEmpty())) {
        return false;
      }

      // Restrict the query to the producer codes the user may access
      PropertyReference idProperty = new PropertyReference(TypeSystem.getByFullName("entity.ProducerCode", "_default_"), "ID");
      // The set is turned into a ProducerCode array because compareIn matches the ID property
      // against the values of an array.
      ProducerCode[] codes = (ProducerCode[]) CoreIterableEnhancement.toTypedArray(producerCodes[0],
          new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.ProducerCode", "_default_")));
      GWISimpleQueryBuilderCoreEnhancement.compareIn(queryBuilder, idProperty, codes);
      return true;
    }
    return true;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Predicate passed to where; it keeps only non-null handlers.
  public static class NonNullHandlerFilter extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      final AbstractProducerCodePermissionHandler ph = (AbstractProducerCodePermissionHandler) o;
      return ph != null;
    }

  }

  // Callback passed to each. It adds one handler's codes for the shared user into the set at index
  // 0, so both arrays must be filled before the first invoke.
  public static class ProducerCodeCollector extends Procedure1 {

    private final Set[] producerCodes;

    private final User[] user;

    static {
      GosuClassPathThing.init();
    }

    public ProducerCodeCollector(Set[] producerCodes, User[] user) {
      this.producerCodes = producerCodes;
      this.user = user;
    }

    @Override
    public final void invoke(Object o) {
      final AbstractProducerCodePermissionHandler ph = (AbstractProducerCodePermissionHandler) o;
      producerCodes[0].addAll(SecureSearchUtil.getProducerCodes(user[0], ph));
    }

  }

}
