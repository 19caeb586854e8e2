/*
 * Represents the codes of the FireProtectClass type list as typed keys, and declares no constants
 * of its own. The constructor is private and only the friend accessor's newInstance callback calls
 * it, so every instance is created through that callback. Each instance holds a TypeKeyImplManager
 * built from its code. Nearly every instance method forwards to the implementation object that
 * manager returns, so names, ordinals, categories and retirement all come from there. Static
 * lookups go the other way: they use TYPE to turn a code into a key or to list keys. Serialization
 * swaps each instance for a proxy and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.FireProtectClassInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
@SuppressWarnings("unused")
public class FireProtectClass implements TypeKey {

  /**
   * Typed handle on the metadata cache for this list, keyed by the list name. Every static lookup
   * calls get() on it to reach the list object it queries.
   */
  public static final TypeListTypeReference<FireProtectClass> TYPE = (TypeListTypeReference<FireProtectClass>)new TypeListIntrinsicTypeCache("FireProtectClass");

  /**
   * Assigned once in the constructor and private. The accessor callbacks below reach it directly,
   * which only works because they are declared inside this class.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Runs once, when the class initializes. It hands the generated accessor three callbacks that
    // open the private field and constructor to framework code.
    FireProtectClassInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FireProtectClass>() {
        @Override
        public void clearCache(FireProtectClass typeKey) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(FireProtectClass typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public FireProtectClass newInstance(String name) {
          // The only caller of the private constructor, so every FireProtectClass instance is
          // created here.
          return new FireProtectClass(name);
        }
    });
  }
  
  private FireProtectClass(String name) {
    // Passes this before the constructor has returned, giving the manager both the key object and
    // its code.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, name);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // The implementation object decides the ordering entirely. The other key is handed over
    // unchanged.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public FireProtectClass get() {
    return this;
  }

  public static FireProtectClass get(String code) {
    // Looks the code up in the list reached through TYPE and casts the result. getTypeKey(String)
    // has this exact body.
    return (FireProtectClass) TYPE.get().getTypeKey(code);
  }

  public static List<FireProtectClass> getAllTypeKeys() {
    // Passes true for includeRetired, so the result matches getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Unlike the other getters, this reads the code from the manager itself rather than from its
    // implementation object.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static FireProtectClass getTypeKey(String code) {
    return (FireProtectClass) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static FireProtectClass[] getTypeKeys() {
    // Builds an array from the list, retired keys included. The zero-length argument lets toArray
    // allocate an array of the right size and element type.
    return TYPE.get().getTypeKeys(true).toArray(new FireProtectClass[0]);
  }

  public static List<FireProtectClass> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FireProtectClass getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  // Direct deserialization is refused; instances travel only through the serialization proxy.
  @SuppressWarnings("UnusedDeclaration")
  private void readObject(ObjectInputStream in) throws java.io.InvalidObjectException {
    throw new java.io.InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Printing a key shows its no-argument display name, fetched through the implementation
    // object, not its code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this in place of writing the key, so a stream only ever holds the
    // proxy. Paired with readObject, a stream carrying this class directly is rejected.
    return new TypeKeySerializationProxy(this);
  }
}
