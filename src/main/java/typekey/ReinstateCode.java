/*
 * Provides the reinstatement-code type keys, with two declared constants, as objects that keep
 * only a TypeKeyImplManager built from their code. Labels, ordering, categories and retired state
 * are all read by fetching the manager's backing object and forwarding the call. Class-level
 * lookups by code or over the whole list go through TYPE.get(). The static block gives
 * ReinstateCodeInternalAccess a friend accessor so framework code can clear the cached backing
 * object, read it, or construct keys. Writing a key to a stream replaces it with a
 * TypeKeySerializationProxy, and reading the class directly is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.ReinstateCodeInternalAccess;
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
public class ReinstateCode implements TypeKey {

  /**
   * Both constants are created during class initialization, ahead of the static block that
   * registers the accessor.
   */
  public static final ReinstateCode TC_OTHER = new ReinstateCode("other");
  public static final ReinstateCode TC_PAYMENT = new ReinstateCode("payment");
  public static final TypeListTypeReference<ReinstateCode> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("ReinstateCode");

  /**
   * The only instance state; every getter except getCode goes through its getTypeKeyImpl() on each
   * call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    ReinstateCodeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ReinstateCode>() {
      @Override
      public void clearCache(ReinstateCode typeKey) {
        // Resets only what the manager holds; the ReinstateCode instance and its code are left as
        // they are.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(ReinstateCode typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ReinstateCode newInstance(String code) {
        return new ReinstateCode(code);
      }
    });
  }

  private ReinstateCode(String code) {
    // Hands this to the manager before the field is assigned, so the delegating methods must not
    // run until the constructor returns.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ReinstateCode get() {
    return this;
  }

  public static ReinstateCode get(String code) {
    // Same lookup as getTypeKey(String); the cast throws ClassCastException if the list hands back
    // a key of another class.
    return (ReinstateCode) TYPE.get().getTypeKey(code);
  }

  public static List<ReinstateCode> getAllTypeKeys() {
    // Includes retired keys, as does the deprecated array form; use getTypeKeys(false) to leave
    // them out.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code without asking for the backing object, so it depends only on the value given
    // to the constructor.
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

  public static ReinstateCode getTypeKey(String code) {
    return (ReinstateCode) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ReinstateCode[] getTypeKeys() {
    // Builds a fresh array from the list including retired keys; the zero-length array argument
    // just sets the element type.
    return TYPE.get().getTypeKeys(true).toArray(new ReinstateCode[]{});
  }

  public static List<ReinstateCode> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ReinstateCode getValue() {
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
    // Any attempt to read this class straight from a stream fails here; only the proxy form is
    // accepted.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name from the backing object, not the code, so printed keys show their
    // label.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes this proxy instead of the key, keeping the manager out of the stream.
    return new TypeKeySerializationProxy(this);
  }
}
