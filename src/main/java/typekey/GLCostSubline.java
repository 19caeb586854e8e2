/*
 * Represents each code of the typelist named "GLCostSubline" as a Java object; no codes are
 * declared as constants, so all instances are created through the friend accessor. Static lookups
 * ask TYPE for the typelist. Instance methods forward to the implementation that the per-key
 * TypeKeyImplManager supplies, fetching it anew on each call so that a reset through clearCache
 * takes effect at once. Java serialization replaces each key with a proxy and refuses to read the
 * class directly.
 */
package typekey;

import com.elnovio._generated.typekey.GLCostSublineInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class GLCostSubline implements gw.entity.TypeKey
{
  /**
   * The string names the typelist this class stands for; get, getTypeKey and every getTypeKeys
   * variant resolve through it.
   */
  public static final TypeListTypeReference<GLCostSubline> TYPE =
    (TypeListTypeReference<GLCostSubline>) new TypeListIntrinsicTypeCache("GLCostSubline");
  static
  {
    // The accessor is the way for framework code to construct keys and work with the private
    // manager field.
    GLCostSublineInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<GLCostSubline>()
    {
      public void clearCache(GLCostSubline key)
      {
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

      // After this reset, the next getTypeKeyImpl call made by any getter on this key obtains the
      // implementation again from the manager.
      public TypeKeyInternal getInternalInterface(GLCostSubline key)
      {
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

      public GLCostSubline newInstance(String code)
      {
        // Called by framework code for each code of the typelist, since this class declares no
        // constants of its own.
        return new GLCostSubline(code);
      }
    });
  }

  private GLCostSubline(String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The only instance state; it holds the code and the implementation that the methods below read.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  public int compareTo(gw.entity.TypeKey other)
  {
    // Delegates ordering wholly to the implementation, whatever type the other key is.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public GLCostSubline get()
  {
    return this;
  }

  public static GLCostSubline get(String code)
  {
    // Same result as getTypeKey(String); the cast assumes the typelist returns GLCostSubline
    // objects.
    return (GLCostSubline) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<GLCostSubline> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public gw.entity.TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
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

  public static GLCostSubline getTypeKey(String code)
  {
    return (GLCostSubline) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static GLCostSubline[] getTypeKeys()
  {
    // Includes retired keys; toArray with a zero-length GLCostSubline[] allocates an array of the
    // right type and size, so the cast succeeds.
    return (GLCostSubline[]) TYPE.get().getTypeKeys(true).toArray(new GLCostSubline[0]);
  }

  public static java.util.List<GLCostSubline> getTypeKeys(boolean includeRetired)
  {
    // Passing true matches getAllTypeKeys; false leaves retired keys out.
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

  public GLCostSubline getValue()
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
    // Direct deserialization always fails here, so streams must carry the proxy that writeReplace
    // produces.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // The string form is the display name from the implementation, not the code that get(String)
    // expects.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Under Java serialization the stream holds this proxy built from the key rather than the key
    // itself.
    return new TypeKeySerializationProxy(this);
  }

}
