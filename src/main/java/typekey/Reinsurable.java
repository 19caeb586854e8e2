/*
 * Provides the reinsurable type keys, with three declared constants, as wrappers holding a single
 * TypeKeyImplManager created from the key's code. Each descriptive method (names, descriptions,
 * categories, ordinal, priority, retired and internal flags) fetches the manager's backing object
 * and forwards to it. Static methods resolve codes and list keys through the shared TYPE
 * reference. A static block registers a TypeKeyFriendAccess with ReinsurableInternalAccess so
 * framework code can clear or read the backing object and create instances. Java serialization
 * goes through TypeKeySerializationProxy in both directions: writeReplace substitutes it, and
 * readObject rejects direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.ReinsurableInternalAccess;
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
public class Reinsurable implements TypeKey {

  /**
   * Declared before the static block, so all three constants exist before the friend accessor is
   * registered.
   */
  public static final Reinsurable TC_LOCATIONRISK = new Reinsurable("LocationRisk");
  public static final Reinsurable TC_POLICYRISK = new Reinsurable("PolicyRisk");
  public static final Reinsurable TC_REINSURABLE = new Reinsurable("Reinsurable");
  /**
   * Unchecked cast of the type cache to this class's reference type; static lookups call get() on
   * it per call.
   */
  public static final TypeListTypeReference<Reinsurable> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("Reinsurable");

  /**
   * Final and set only in the constructor; resetting goes through the manager's resetTypeKeyImpl
   * rather than replacing this field.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    ReinsurableInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<Reinsurable>() {
      @Override
      public void clearCache(Reinsurable typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(Reinsurable typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public Reinsurable newInstance(String code) {
        // The private constructor is reachable from outside only through this accessor method.
        return new Reinsurable(code);
      }
    });
  }

  private Reinsurable(String code) {
    // Passing this from inside the constructor means the field is still unassigned while
    // newInstance runs, so any delegating method called in the meantime would fail.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Compares using the backing object's rules rather than the code text.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public Reinsurable get() {
    return this;
  }

  public static Reinsurable get(String code) {
    return (Reinsurable) TYPE.get().getTypeKey(code);
  }

  public static List<Reinsurable> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Skips the backing object and returns the code held by the manager.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated// Use getEntityType() instead.
  public IEntityType getEntityIntrinsicType() {
    // Returns exactly what getEntityType() returns, from the same backing object.
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static Reinsurable getTypeKey(String code) {
    return (Reinsurable) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static Reinsurable[] getTypeKeys() {
    // Includes retired keys, as getAllTypeKeys does; the empty array argument only fixes the
    // element type of the result.
    return TYPE.get().getTypeKeys(true).toArray(new Reinsurable[]{});
  }

  public static List<Reinsurable> getTypeKeys(boolean includeRetired) {
    // Pass false to drop retired keys from the list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public Reinsurable getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Blocks direct deserialization so a key can only be rebuilt from the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Display name, not code, so string output depends on the backing object.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Replaces the key with a proxy on write, so the manager field is never serialized.
    return new TypeKeySerializationProxy(this);
  }
}
