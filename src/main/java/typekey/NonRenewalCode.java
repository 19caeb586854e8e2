/*
 * Turns each code of the "NonRenewalCode" type list into a typed Java key. Class-level finders all
 * pass through TYPE, while an instance holds nothing but a TypeKeyImplManager built from itself
 * and its code, and answers queries by delegating to that manager's implementation object.
 * Construction, access to that implementation and its reset happen only through the accessor
 * registered in the final static block. Serialized form is a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.NonRenewalCodeInternalAccess;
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
public class NonRenewalCode implements gw.entity.TypeKey
{
  /**
   * Read by every static finder through TYPE.get(); it is null until the static block below has
   * run.
   */
  public final static TypeListTypeReference<NonRenewalCode> TYPE;

  static {
    // Unchecked cast of the cache to the generic reference type; a wrong runtime class here would
    // stop NonRenewalCode from loading.
    TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("NonRenewalCode");
  }

  /**
   * The code is stored here, not in a field of this class, so getCode returns whatever the manager
   * reports.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The only constructor is private; newInstance in the accessor at the bottom is its caller from
   * outside.
   */
  private NonRenewalCode(final String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(gw.entity.TypeKey arg0) { return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0); }

  @Deprecated
  public NonRenewalCode get() { return this; }
  /**
   * Identical to getTypeKey(code); both cast whatever the list returns to NonRenewalCode.
   */
  public static NonRenewalCode get(final String code) { return (NonRenewalCode) TYPE.get().getTypeKey(code); }

  public static List<NonRenewalCode> getAllTypeKeys() { return TYPE.get().getTypeKeys(true); }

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
   * Duplicate of get(code), kept as a second name for the same lookup.
   */
  public static NonRenewalCode getTypeKey(final String code) { return (NonRenewalCode) TYPE.get().getTypeKey(code); }

  /**
   * @deprecated Use getTypeKeys(boolean includeRetired)
   */
  @Deprecated
  public static NonRenewalCode[] getTypeKeys() { return TYPE.get().getTypeKeys(true).toArray(new NonRenewalCode[0]); }

  /**
   * With false, retired keys are left out; the deprecated no-argument array form and
   * getAllTypeKeys both pass true.
   */
  public static List<NonRenewalCode> getTypeKeys(final boolean includeRetired) { return TYPE.get().getTypeKeys(includeRetired); }
  public String getUnlocalizedDescription() { return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription(); }
  public String getUnlocalizedName() { return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName(); }
  public NonRenewalCode getValue() { return this; }
  public boolean hasCategory(gw.entity.TypeKey categoryToCheck) { return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck); }
  public boolean isInternal() { return _typeKeyImplManager.getTypeKeyImpl().isInternal(); }
  public boolean isRetired() { return _typeKeyImplManager.getTypeKeyImpl().isRetired(); }
  // Instances are serialized only through TypeKeySerializationProxy (see writeReplace)
  private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException { throw new InvalidObjectException("Proxy required");  }
  /**
   * Goes through getDisplayName(), so string conversion depends on the implementation object
   * rather than on the stored code.
   */
  public String toString() { return getDisplayName(); }
  /**
   * Replacing this object with a proxy at write time is why the readObject above can throw
   * unconditionally.
   */
  private Object writeReplace() { return new TypeKeySerializationProxy(this); }

  static {
    // Placed after TYPE's initializer so that, in Java's textual order of static blocks, the list
    // reference exists before the accessor is handed out.
    NonRenewalCodeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<NonRenewalCode>(){
      public TypeKeyInternal getInternalInterface(final NonRenewalCode typeKey) { return typeKey._typeKeyImplManager.getTypeKeyImpl(); }
      public NonRenewalCode newInstance(final String code) { return new NonRenewalCode(code); }
      public void clearCache(final NonRenewalCode typeKey) { typeKey._typeKeyImplManager.resetTypeKeyImpl(); }
    });
  }
}
