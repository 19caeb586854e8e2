/*
 * Represents each code of the typelist named "GLCost" as a Java object, six of which are built up
 * front as public constants. Static lookups by code, and listings of the whole typelist, go
 * through the shared TYPE reference. Each instance answers queries by asking its
 * TypeKeyImplManager for the implementation on every call. A static block registers a friend
 * accessor so framework code can create keys and reach or reset their implementation. Java
 * serialization writes a proxy in place of the key.
 */
package typekey;

import com.elnovio._generated.typekey.GLCostInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class GLCost implements gw.entity.TypeKey
{
  /**
   * Java runs static initializers in textual order, so these constants are constructed before TYPE
   * is assigned and before the static block registers the friend accessor; moving them changes
   * what exists when their constructors run.
   */
  public static final GLCost TC_GLADDLINSUREDCOST = new GLCost("GLAddlInsuredCost");
  public static final GLCost TC_GLCOST = new GLCost("GLCost");
  public static final GLCost TC_GLCOVCOST = new GLCost("GLCovCost");
  public static final GLCost TC_GLCOVEXPOSURECOST = new GLCost("GLCovExposureCost");
  public static final GLCost TC_GLLINECOVCOST = new GLCost("GLLineCovCost");
  public static final GLCost TC_GLSTATECOST = new GLCost("GLStateCost");
  /**
   * Binds this class to the typelist by its name string; every static lookup below calls
   * TYPE.get() instead of keeping its own list.
   */
  public static final TypeListTypeReference<GLCost> TYPE =
    (TypeListTypeReference<GLCost>) new TypeListIntrinsicTypeCache("GLCost");
  static
  {
    // Exposes the private constructor and the private manager field to framework code through
    // three callbacks.
    GLCostInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<GLCost>()
    {
      public void clearCache(GLCost key)
      {
        // No method stores the implementation in a field, so a reset here reaches every later
        // delegating call on this key.
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(GLCost key)
      {
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

      public GLCost newInstance(String code)
      {
        return new GLCost(code);
      }
    });
  }

  private GLCost(String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  public int compareTo(gw.entity.TypeKey other)
  {
    // Ordering is decided by the implementation, not by comparing code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public GLCost get()
  {
    return this;
  }

  public static GLCost get(String code)
  {
    return (GLCost) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<GLCost> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public gw.entity.TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Unlike the other getters, the code is read from the manager itself without fetching the
    // implementation.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(gw.i18n.ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(gw.i18n.ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public gw.entity.IEntityType getEntityIntrinsicType()
  {
    return getEntityType();
  }

  public gw.entity.IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public gw.entity.ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(gw.i18n.ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static GLCost getTypeKey(String code)
  {
    return (GLCost) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static GLCost[] getTypeKeys()
  {
    // Passing true keeps retired keys; the zero-length array lets toArray allocate a GLCost[] of
    // the right size, which is why the cast succeeds.
    return (GLCost[]) TYPE.get().getTypeKeys(true).toArray(new GLCost[0]);
  }

  public static java.util.List<GLCost> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public GLCost getValue()
  {
    return this;
  }

  public boolean hasCategory(gw.entity.TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  @SuppressWarnings("UnusedDeclaration")
  private void readObject(java.io.ObjectInputStream in)
    throws java.io.InvalidObjectException
  {
    // Rejects any stream that tries to rebuild this class directly, so a key can come back only
    // through the proxy that writeReplace writes.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Gives the display name from the implementation, not the code; get(String) takes the value of
    // getCode.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy in place of the key.
    return new TypeKeySerializationProxy(this);
  }

}
