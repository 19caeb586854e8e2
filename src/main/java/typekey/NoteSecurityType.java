/*
 * Wraps each code of the "NoteSecurityType" type list in a typed key. Three codes also have named
 * constants. Static finders resolve codes through TYPE. Each instance forwards its queries through
 * a TypeKeyImplManager made from itself and its code. An accessor registered at the end gives the
 * generated access class the private constructor, the implementation object and a reset hook.
 * Serialization writes a TypeKeySerializationProxy instead of the instance.
 */
package typekey;

import com.elnovio._generated.typekey.NoteSecurityTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@SuppressWarnings("deprecation")
@ExtendedType
public class NoteSecurityType implements gw.entity.TypeKey
{
  /**
   * Java runs static initializers in textual order, so these three constants are built while TYPE
   * is still null and before the accessor is registered; the constructor touches neither.
   */
  public final static NoteSecurityType TC_INTERNALONLY = new NoteSecurityType("internalonly");
  public final static NoteSecurityType TC_SENSITIVE = new NoteSecurityType("sensitive");
  public final static NoteSecurityType TC_UNRESTRICTED = new NoteSecurityType("unrestricted");

  /**
   * Unlike the constants above, this is not assigned in its declaration but in the static block
   * that follows them.
   */
  public final static TypeListTypeReference<NoteSecurityType> TYPE;

  static {
    TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("NoteSecurityType");
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private; callers are the three constants and the accessor's newInstance, each producing a key
   * whose manager receives this and the code.
   */
  private NoteSecurityType(final String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(gw.entity.TypeKey arg0) { return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0); }

  @Deprecated
  public NoteSecurityType get() { return this; }
  public static NoteSecurityType get(final String code) { return (NoteSecurityType) TYPE.get().getTypeKey(code); }

  public static List<NoteSecurityType> getAllTypeKeys() { return TYPE.get().getTypeKeys(true); }

  public gw.entity.TypeKey[] getCategories() { return _typeKeyImplManager.getTypeKeyImpl().getCategories(); }

  public String getCode() { return _typeKeyImplManager.getCode(); }

  public String getDescription() { return _typeKeyImplManager.getTypeKeyImpl().getDescription(); }
  public String getDescription(gw.i18n.ILocale locale) { return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale); }

  public String getDisplayName() { return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(); }
  public String getDisplayName(gw.i18n.ILocale locale) { return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale); }

  public IEntityType getEntityType() { return _typeKeyImplManager.getTypeKeyImpl().getEntityType(); }
  public ITypeList getIntrinsicType() { return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType(); }
  public String getListName() { return _typeKeyImplManager.getTypeKeyImpl().getListName(); }

  @Deprecated
  public String getName() { return _typeKeyImplManager.getTypeKeyImpl().getName(); }

  public int getOrdinal() { return _typeKeyImplManager.getTypeKeyImpl().getOrdinal(); }
  public int getPriority() { return _typeKeyImplManager.getTypeKeyImpl().getPriority(); }

  public int getSortOrder(gw.i18n.ILocale locale) { return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale); }
  /**
   * Looks a code up through TYPE.get(); same behaviour as get(code), with the result cast to
   * NoteSecurityType.
   */
  public static NoteSecurityType getTypeKey(final String code) { return (NoteSecurityType) TYPE.get().getTypeKey(code); }

  /**
   * @deprecated Use getTypeKeys(boolean includeRetired)
   */
  @Deprecated
  public static NoteSecurityType[] getTypeKeys() { return TYPE.get().getTypeKeys(true).toArray(new NoteSecurityType[0]); }

  public static List<NoteSecurityType> getTypeKeys(final boolean includeRetired) { return TYPE.get().getTypeKeys(includeRetired); }
  public String getUnlocalizedDescription() { return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription(); }
  public String getUnlocalizedName() { return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName(); }
  /**
   * Returns the instance itself, as the deprecated get() does.
   */
  public NoteSecurityType getValue() { return this; }
  public boolean hasCategory(gw.entity.TypeKey categoryToCheck) { return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck); }
  public boolean isInternal() { return _typeKeyImplManager.getTypeKeyImpl().isInternal(); }
  public boolean isRetired() { return _typeKeyImplManager.getTypeKeyImpl().isRetired(); }
  // Instances are serialized only through TypeKeySerializationProxy (see writeReplace)
  private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException { throw new InvalidObjectException("Proxy required");  }
  /**
   * Text form is the display name from the implementation object, so it can differ from getCode().
   */
  public String toString() { return getDisplayName(); }
  /**
   * Called by Java serialization in place of writing this object's fields; a stream that still
   * carries them is rejected by readObject.
   */
  private Object writeReplace() { return new TypeKeySerializationProxy(this); }

  static {
    // Runs last of the static blocks, after the constants and TYPE exist; clearCache calls
    // resetTypeKeyImpl on one key's manager and leaves other keys alone.
    NoteSecurityTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<NoteSecurityType>(){
      public TypeKeyInternal getInternalInterface(final NoteSecurityType typeKey) { return typeKey._typeKeyImplManager.getTypeKeyImpl(); }
      public NoteSecurityType newInstance(final String code) { return new NoteSecurityType(code); }
      public void clearCache(final NoteSecurityType typeKey) { typeKey._typeKeyImplManager.resetTypeKeyImpl(); }
    });
  }
}
