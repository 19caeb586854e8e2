/*
 * Defines QuoteMaturityLevel keys as thin wrappers around a TypeKeyImplManager created from each
 * key's code. Three constants exist at class load, and the registered friend accessor can
 * construct further instances for other codes. Instance methods other than getCode, get() and
 * getValue forward to the manager's current impl. Static methods resolve codes and lists through
 * TYPE.get(). Java serialization writes a TypeKeySerializationProxy in place of each key and
 * rejects the class in a stream.
 */
package typekey;

import com.elnovio._generated.typekey.QuoteMaturityLevelInternalAccess;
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
public class QuoteMaturityLevel implements TypeKey {

  // These run before TYPE and the static block, because static initializers execute top to bottom;
  // moving them changes what exists while each manager is created.
  public static final QuoteMaturityLevel TC_QUOTED = new QuoteMaturityLevel("quoted");
  public static final QuoteMaturityLevel TC_RATED = new QuoteMaturityLevel("rated");
  public static final QuoteMaturityLevel TC_UNRATED = new QuoteMaturityLevel("unrated");

  // Resolved on each static call via TYPE.get(); the unchecked raw cast is what lets get() return
  // the typed list of keys.
  public static final TypeListTypeReference<QuoteMaturityLevel> TYPE
      = (TypeListTypeReference) new TypeListIntrinsicTypeCache("QuoteMaturityLevel");

  static {
    // Hands FRIEND_ACCESSOR three hooks: build a key from a code, reset a key's impl, and return
    // that impl as TypeKeyInternal.
    QuoteMaturityLevelInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<QuoteMaturityLevel>() {
      @Override
      public QuoteMaturityLevel newInstance(String code) {
        return new QuoteMaturityLevel(code);
      }

      // Resetting leaves the manager itself in place, since the field is final; only the impl it
      // hands out is cleared.
      @Override
      public void clearCache(QuoteMaturityLevel typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(QuoteMaturityLevel typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  // One manager per key, never replaced after construction.
  private final TypeKeyImplManager _typeKeyImplManager;

  // Passes this so the manager is tied to the key under construction.
  private QuoteMaturityLevel(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  // Compares by whatever rule the impl applies; equal codes across different lists are not
  // compared here.
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  // Returns the receiver unchanged, like getValue.
  @Deprecated
  public QuoteMaturityLevel get() {
    return this;
  }

  // Duplicates getTypeKey(String); both delegate to the type list for unknown codes.
  public static QuoteMaturityLevel get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Includes retired keys, matching getTypeKeys(true).
  public static List<QuoteMaturityLevel> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // Reads the code straight from the manager, so it does not depend on the impl having been
  // loaded.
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

  public static QuoteMaturityLevel getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Builds a fresh array from the list including retired entries; callers can change the array
  // without touching the list.
  @Deprecated
  public static QuoteMaturityLevel[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new QuoteMaturityLevel[0]);
  }

  // Pass false to drop retired keys; true matches getAllTypeKeys.
  public static List<QuoteMaturityLevel> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  // Satisfies TypeKey by returning the key itself.
  @Override
  public QuoteMaturityLevel getValue() {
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

  // Any direct deserialization throws, so a key can only be restored through its proxy.
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  // Shows the display name; it is not the code and is not meant to be fed back to a lookup.
  @Override
  public String toString() {
    return getDisplayName();
  }

  // Substitutes the proxy on write, the counterpart to readObject refusing raw reads.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

}
