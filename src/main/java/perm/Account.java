/*
 * Static permission checks on accounts: each method reads one handler from AccountPermKeys and
 * asks it whether the current user holds that permission for the given object. The current user
 * comes from entity.User.util, and when util is null a null user is passed to hasPermission
 * instead of failing.
 */
package perm;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio.pc.domain.account.AccountProducerCodePermissionHandler;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class Account implements IGosuClassObject
{
  /**
   * Runs GosuClassPathThing.init() once, at class initialization, before any of the static checks
   * below can execute.
   */
  static
  {
    GosuClassPathThing.init();
  }

  public static boolean createForProducerCode(Object o)
  {
    AccountProducerCodePermissionHandler AccountProducerCodePermHandlerLocal = AccountPermKeys.CREATEFORPRODUCERCODE;
    PublicUserUtil PublicUserUtilLocal = entity.User.util;
    // The method returns exactly what hasPermission returns. Nothing here checks o, so a null o
    // goes straight to the handler.
    return AccountProducerCodePermHandlerLocal.hasPermission(PublicUserUtilLocal == null ? (entity.User) null : PublicUserUtilLocal.getCurrentUser(), o);
  }

  public static boolean newSubmission(Object o)
  {
    AccountProducerCodePermissionHandler AccountProducerCodePermHandlerLocal = AccountPermKeys.NEWSUBMISSION;
    PublicUserUtil PublicUserUtilLocal_1 = entity.User.util;
    return AccountProducerCodePermHandlerLocal.hasPermission(PublicUserUtilLocal_1 == null ? (entity.User) null : PublicUserUtilLocal_1.getCurrentUser(), o);
  }

  public static boolean view(Object o)
  {
    AccountProducerCodePermissionHandler AccountProducerCodePermHandlerLocal = AccountPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return AccountProducerCodePermHandlerLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), o);
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
