/*
 * Defines QuoteRoundingMode keys, each holding a TypeKeyImplManager made from its code, with eight
 * constants whose codes are spelled like the eight java.math.RoundingMode names. Instance getters
 * fetch the manager's impl and forward to it, while getCode asks the manager directly. Static
 * lookups by code or for the full list go through TYPE.get(). A static block registers a friend
 * accessor that can build keys, reset their impl, and expose it. Serialization replaces each key
 * with a TypeKeySerializationProxy and refuses direct reads of this class.
 */
package typekey;

import com.elnovio._generated.typekey.QuoteRoundingModeInternalAccess;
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
public class QuoteRoundingMode implements TypeKey {

  // Because these codes match the java.math.RoundingMode constant names exactly, including case,
  // RoundingMode.valueOf(getCode()) resolves each of these eight; a key loaded with any other code
  // would make valueOf throw IllegalArgumentException.
  public static final QuoteRoundingMode TC_CEILING = new QuoteRoundingMode("CEILING");
  public static final QuoteRoundingMode TC_DOWN = new QuoteRoundingMode("DOWN");
  public static final QuoteRoundingMode TC_FLOOR = new QuoteRoundingMode("FLOOR");
  public static final QuoteRoundingMode TC_HALF_DOWN = new QuoteRoundingMode("HALF_DOWN");
  public static final QuoteRoundingMode TC_HALF_EVEN = new QuoteRoundingMode("HALF_EVEN");
  public static final QuoteRoundingMode TC_HALF_UP = new QuoteRoundingMode("HALF_UP");
  public static final QuoteRoundingMode TC_UNNECESSARY = new QuoteRoundingMode("UNNECESSARY");
  public static final QuoteRoundingMode TC_UP = new QuoteRoundingMode("UP");

  // Assigned after the eight constants, since static fields initialize in source order; each
  // static lookup calls get() on it.
  public static final TypeListTypeReference<QuoteRoundingMode> TYPE
      = (TypeListTypeReference) new TypeListIntrinsicTypeCache("QuoteRoundingMode");

  static {
    // Registers the private constructor and the manager's reset and impl access with
    // FRIEND_ACCESSOR, so keys for codes beyond the eight can be created outside this class.
    QuoteRoundingModeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<QuoteRoundingMode>() {
      @Override
      public QuoteRoundingMode newInstance(String code) {
        return new QuoteRoundingMode(code);
      }

      // Calls resetTypeKeyImpl on the given key's manager; getCode is unaffected because it does
      // not go through the impl.
      @Override
      public void clearCache(QuoteRoundingMode typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(QuoteRoundingMode typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  // Set once per instance and shared by all delegating methods.
  private final TypeKeyImplManager _typeKeyImplManager;

  // Private: in this class, only the constants and the accessor's newInstance create keys.
  private QuoteRoundingMode(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  // The impl decides the order, so declaration order of the constants or alphabetical order of the
  // codes need not match it.
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public QuoteRoundingMode get() {
    return this;
  }

  // Same as getTypeKey(String); handling of an unknown code belongs to the type list.
  public static QuoteRoundingMode get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Returns retired keys too, exactly as getTypeKeys(true).
  public static List<QuoteRoundingMode> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // Comes from the manager itself, so it is available even when other getters would need the impl.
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

  public static QuoteRoundingMode getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Converts the list including retired keys into a new array sized to the list by toArray.
  @Deprecated
  public static QuoteRoundingMode[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new QuoteRoundingMode[0]);
  }

  // With false, retired keys are left out; with true, this equals getAllTypeKeys.
  public static List<QuoteRoundingMode> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public QuoteRoundingMode getValue() {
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

  // Refuses every direct read from an object stream; restoration must go through the proxy.
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  // Returns the display name, not the code, so it is unsuitable as input to RoundingMode.valueOf
  // or to get(String).
  @Override
  public String toString() {
    return getDisplayName();
  }

  // Writes a proxy instead of this key, so serialized streams never hold the class itself.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

}
