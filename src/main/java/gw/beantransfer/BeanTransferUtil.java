/*
 * Helpers for restoring beans. runWithRestoreBeanTransferBundle creates a
 * RestoreBeanTransferBundle, makes it the thread's current bundle, runs a callback with it,
 * commits it, and then clears the thread-local. The other helpers map a qualified entity name to
 * its entity type and test whether one entity type can be assigned to another.
 */
package gw.beantransfer;

import com.elnovio.commons.entity.type.ThreadLocalBundleProvider;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.api.archive.ArchiveRestoreBundle;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.RootInfo;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

public class BeanTransferUtil   implements IGosuClassObject
  {
  static
    {
    GosuClassPathThing.init();
    }

  public static RootInfo runWithRestoreBeanTransferBundle(IFunction1 call) {
    Bundle bundle = createRestoreBeanTransferBundle();
    RootInfo rootInfo;
    ThreadLocalBundleProvider.set(bundle);
    try
      {
      // The callback must return a RootInfo or null; anything else fails the cast before commit.
      // Commit runs only if the callback returns normally.
      rootInfo = (RootInfo) call.invoke(bundle);
      bundle.commit();
      }
    finally
      {
      // Clearing in finally ensures the bundle does not stay attached to this thread after a
      // failure in the callback or in commit. An exception skips the commit and still propagates.
      ThreadLocalBundleProvider.clear();
      }
    return rootInfo;
    }

  public static Bundle createRestoreBeanTransferBundle() {
    return new RestoreBeanTransferBundle();
  }

  public static IEntityType getEntityIntrinsicType(String entityType)
    {
    // Only the text after the last dot is used, so "entity.PolicyPeriod" gives "PolicyPeriod". A
    // name with no dot makes lastIndexOf return -1, so the whole string is kept.
    String relevantName = entityType.substring(entityType.lastIndexOf('.') + 1);
    return MetadataDependencies.getIntrinsicTypeFactory().getEntityIntrinsicType(relevantName);

    }

  public static boolean isSourceTypeAssignable(IEntityType sourceType, IEntityType targetType){
    return TypeUtil.isNominallyOrStructurallyAssignable(sourceType, targetType);
  }

  /**
   * Bundle subclass that also implements ArchiveRestoreBundle. Its constructor is package-private,
   * so code outside this package obtains an instance through createRestoreBeanTransferBundle.
   */
  public static class RestoreBeanTransferBundle extends EntityBundleImpl
          implements ArchiveRestoreBundle, IGosuClassObject
  {
    static
    {
      GosuClassPathThing.init();
    }

    RestoreBeanTransferBundle()
    {
    }

    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
