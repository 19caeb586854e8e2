/*
 * Represents each code of the typelist named "GLCostSplitType" as a Java object, with no codes
 * declared as constants. Every instance is therefore made by the friend accessor's newInstance,
 * which is the only caller of the private constructor. Static lookups go through TYPE, which names
 * the typelist. Instance queries are forwarded to the implementation that the key's
 * TypeKeyImplManager returns on each call. Serialization goes through a proxy, and direct
 * deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.GLCostSplitTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class GLCostSplitType implements gw.entity.TypeKey
{
  public static final TypeListTypeReference<GLCostSplitType> TYPE =
    (TypeListTypeReference<GLCostSplitType>) new TypeListIntrinsicTypeCache("GLCostSplitType");
  static
  {
    // Registers callbacks that let framework code create keys and reach or reset the private
    // manager, which nothing outside this class could touch otherwise.
    GLCostSplitTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<GLCostSplitType>()
    {
      public void clearCache(GLCostSplitType key)
      {
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(GLCostSplitType key)
      {
        // Returns whatever implementation the manager holds at the moment of the call, so a caller
        // holding it may keep one that clearCache later replaces.
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

      public GLCostSplitType newInstance(String code)
      {
        // With no constants in this class, this is where every GLCostSplitType object comes from.
        return new GLCostSplitType(code);
      }
    });
  }

  private GLCostSplitType(String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  public int compareTo(gw.entity.TypeKey other)
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public GLCostSplitType get()
  {
    return this;
  }

  public static GLCostSplitType get(String code)
  {
    // Performs the same lookup as getTypeKey(String); the cast relies on the typelist handing back
    // objects of this class.
    return (GLCostSplitType) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<GLCostSplitType> getAllTypeKeys()
  {
    // Equivalent to getTypeKeys(true), so retired keys are included.
    return TYPE.get().getTypeKeys(true);
  }

  public gw.entity.TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Read from the manager, not from the implementation, so it does not depend on the
    // implementation that clearCache resets.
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

  public static GLCostSplitType getTypeKey(String code)
  {
    return (GLCostSplitType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static GLCostSplitType[] getTypeKeys()
  {
    // The empty array only tells toArray the runtime type; it allocates a GLCostSplitType[] sized
    // to the list, so the cast holds.
    return (GLCostSplitType[]) TYPE.get().getTypeKeys(true).toArray(new GLCostSplitType[0]);
  }

  public static java.util.List<GLCostSplitType> getTypeKeys(boolean includeRetired)
  {
    // Passing false leaves retired keys out; true returns the same list as getAllTypeKeys.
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

  public GLCostSplitType getValue()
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
    // Any attempt to deserialize this class itself fails with InvalidObjectException; only the
    // proxy form is read back.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Uses the display name, so the text may differ from getCode and should not be fed back to
    // get(String).
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy instead of the key, which pairs with the readObject
    // refusal above.
    return new TypeKeySerializationProxy(this);
  }

}
