/*
 * Defines QuoteType keys on top of a per-key TypeKeyImplManager built from the code, with two
 * constants created at class load. Most instance methods forward to the manager's impl; getCode
 * reads the manager directly and get() and getValue return the key itself. Static methods find
 * keys by code or list them through TYPE.get(). The static block gives
 * QuoteTypeInternalAccess.FRIEND_ACCESSOR access to the private constructor and to each key's
 * impl. Serialization goes through TypeKeySerializationProxy only.
 */
package typekey;

import com.elnovio._generated.typekey.QuoteTypeInternalAccess;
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
@SuppressWarnings({"UnusedDeclaration"})
public class QuoteType implements TypeKey {

  // These two codes start with a capital letter, unlike the lowercase codes of the other keys; the
  // string is passed to the manager exactly as written.
  public static final QuoteType TC_FULL = new QuoteType("Full");
  public static final QuoteType TC_QUICK = new QuoteType("Quick");

  // Initialized after both constants, in source order; static lookups go through its get().
  public static final TypeListTypeReference<QuoteType> TYPE
      = (TypeListTypeReference) new TypeListIntrinsicTypeCache("QuoteType");

  static {
    // Gives the accessor a way to create keys for any code and to reset or read a key's impl.
    QuoteTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<QuoteType>() {
      @Override
      public QuoteType newInstance(String code) {
        return new QuoteType(code);
      }

      // Clears only the impl held by the manager; the final field and the code stay as they were.
      @Override
      public void clearCache(QuoteType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      // Exposes the same impl that the public getters forward to.
      @Override
      public TypeKeyInternal getInternalInterface(QuoteType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  // Never reassigned after construction.
  private final TypeKeyImplManager _typeKeyImplManager;

  // Only the constants and the accessor's newInstance call this.
  private QuoteType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  // Delegates ordering to the impl rather than comparing codes.
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  // Kept for callers that expect get(); returns the receiver.
  @Deprecated
  public QuoteType get() {
    return this;
  }

  // Identical to getTypeKey(String); both go to the type list.
  public static QuoteType get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static List<QuoteType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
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

  public static QuoteType getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Copies the list, retired keys included, into a newly sized array.
  @Deprecated
  public static QuoteType[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new QuoteType[0]);
  }

  // true includes retired keys, matching getAllTypeKeys; false omits them.
  public static List<QuoteType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  // Returns the key itself to satisfy TypeKey.
  @Override
  public QuoteType getValue() {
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

  // Direct deserialization always throws; use the proxy path.
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  // Displays the localized name rather than the code, so use getCode() for lookups.
  @Override
  public String toString() {
    return getDisplayName();
  }

  // Replaces the key with a proxy when serialized, pairing with the refusal in readObject.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

}
