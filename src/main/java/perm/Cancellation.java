/*
 * A single permission check on cancellations: view passes the caller's object, together with the
 * current user or null when entity.User.util is null, to the JobProducerCodePermissionHandler held
 * in CancellationPermKeys.VIEW.
 */
package perm;

import com.elnovio._generated.security.CancellationPermKeys;
import com.elnovio.pc.domain.job.impl.JobProducerCodePermissionHandler;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class Cancellation implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * o is passed unchanged, so a null o reaches the handler as null.
   */
  public static boolean view(Object o)
  {
    JobProducerCodePermissionHandler CancellationProducerCodePermHandlerLocal = CancellationPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal = entity.User.util;
    return CancellationProducerCodePermHandlerLocal.hasPermission(PublicUserUtilLocal == null ? (entity.User) null : PublicUserUtilLocal.getCurrentUser(), o);
  }

  /**
   * Reports this class's runtime type.
   */
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
