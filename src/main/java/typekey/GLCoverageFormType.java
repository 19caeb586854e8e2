/*
 * Represents each code of the typelist named "GLCoverageFormType" as a Java object, with two codes
 * declared as public constants. Any other code of the list is made through the friend accessor's
 * newInstance. Static lookups go through the shared TYPE reference, and instance methods forward
 * to the implementation that the key's TypeKeyImplManager returns on each call. The static block
 * registers that accessor so framework code can create keys and reach or reset their
 * implementation. Serialization writes a proxy and refuses to rebuild the key directly.
 */
package typekey;

import com.elnovio._generated.typekey.GLCoverageFormTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

/**
 * Coverage Form for General Liability
 */
@ExtendedType
public class GLCoverageFormType implements gw.entity.TypeKey
{
  /**
   * Static initializers run in textual order, so both constants exist before TYPE is set and
   * before the friend accessor is registered in the static block below.
   */
  public static final GLCoverageFormType TC_CLAIMSMADE = new GLCoverageFormType("ClaimsMade");
  public static final GLCoverageFormType TC_OCCURRENCE = new GLCoverageFormType("Occurrence");
  /**
   * Ties the class to its typelist by name; each static lookup calls TYPE.get() each time it runs.
   */
  public static final TypeListTypeReference<GLCoverageFormType> TYPE =
    (TypeListTypeReference<GLCoverageFormType>) new TypeListIntrinsicTypeCache("GLCoverageFormType");
  static
  {
    // Callbacks handed to framework code for creating keys and for reaching or resetting the
    // private manager.
    GLCoverageFormTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<GLCoverageFormType>()
    {
      public void clearCache(GLCoverageFormType key)
      {
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(GLCoverageFormType key)
      {
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

      public GLCoverageFormType newInstance(String code)
      {
        // Creates keys for codes other than the two constants above; those constants are made by
        // direct constructor calls.
        return new GLCoverageFormType(code);
      }
    });
  }

  private GLCoverageFormType(String code)
  {
    // The manager receives this key and its code; the class stores nothing else per instance.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  public int compareTo(gw.entity.TypeKey other)
  {
    // Sort order comes from the implementation, not from comparing codes such as "ClaimsMade" and
    // "Occurrence".
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public GLCoverageFormType get()
  {
    // Returns the key itself; getValue does the same and is not deprecated.
    return this;
  }

  public static GLCoverageFormType get(String code)
  {
    return (GLCoverageFormType) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<GLCoverageFormType> getAllTypeKeys()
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

  public static GLCoverageFormType getTypeKey(String code)
  {
    // Resolves a code string through TYPE; the cast relies on the typelist returning objects of
    // this class.
    return (GLCoverageFormType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static GLCoverageFormType[] getTypeKeys()
  {
    // Includes retired keys; the zero-length array makes toArray allocate a correctly sized
    // GLCoverageFormType[], so the cast holds.
    return (GLCoverageFormType[]) TYPE.get().getTypeKeys(true).toArray(new GLCoverageFormType[0]);
  }

  public static java.util.List<GLCoverageFormType> getTypeKeys(boolean includeRetired)
  {
    // With true this matches getAllTypeKeys; false drops retired keys.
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

  public GLCoverageFormType getValue()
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
    // Blocks direct deserialization, leaving the proxy from writeReplace as the only form that is
    // read back.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Prints the display name, which may differ from the code that get(String) accepts.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization stores this proxy instead of the key itself.
    return new TypeKeySerializationProxy(this);
  }

}
