/*
 * Represents a typed key list with three predefined constants, each built from a code string. Each
 * key delegates its behaviour to a TypeKeyImplManager: getCode reads the manager directly, and the
 * remaining attributes go through its getTypeKeyImpl() delegate. The static TYPE reference backs
 * lookup by code and listing, with or without retired keys. A friend accessor registered during
 * class initialization gives other code cache reset, delegate access and construction from a code.
 * Instances serialize as a proxy, and direct deserialization throws.
 */
package typekey;

import com.elnovio._generated.typekey.TermTypeInternalAccess;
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
public class TermType implements TypeKey {
  /**
   * Built through the private constructor; because static fields initialize in textual order, the
   * three constants exist before TYPE and the static block.
   */
  public static final TermType TC_ANNUAL = new TermType("Annual");
  public static final TermType TC_HALFYEAR = new TermType("HalfYear");
  public static final TermType TC_OTHER = new TermType("Other");

  /**
   * The cache is cast raw to the generic reference type; every static lookup resolves the list
   * through TYPE.get() by the name passed here.
   */
  public static final TypeListTypeReference<TermType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("TermType");
  /**
   * Final and per instance: it holds the code and supplies the delegate for every forwarding
   * method.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Executed once when the class initializes; it gives outside code reach into the private field
    // and the private constructor.
    TermTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<TermType>() {
      public void clearCache(TermType typeKey) {
        // Only the given key's manager is reset.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(TermType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // The constructor is private, so this accessor method is how outside code creates keys
      // beyond the three constants; repeated calls with one code give distinct objects.
      public TermType newInstance(String code) {
        return new TermType(code);
      }
    });
  }

  private TermType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Comparison is handed to the delegate and is not a comparison of the code strings.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public TermType get() {
    return this;
  }

  /**
   * Returns the list's entry for the code, cast to this class; a null result survives the cast,
   * and an entry of another class throws ClassCastException. getTypeKey(String) is identical.
   */
  public static TermType get(String code) {
    return (TermType) TYPE.get().getTypeKey(code);
  }

  /**
   * Includes retired keys, as it passes true.
   */
  public static List<TermType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Comes from the manager without going through getTypeKeyImpl().
   */
  public String getCode() {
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

  public static TermType getTypeKey(String code) {
    return (TermType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static TermType[] getTypeKeys() {
    // toArray allocates a correctly sized array from the full list, so n keys, retired ones
    // included, give length n.
    return (TermType[]) TYPE.get().getTypeKeys(true).toArray(new TermType[0]);
  }

  public static List<TermType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public TermType getValue() {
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

  /**
   * Unconditionally throws, so a key can be restored only from the proxy that writeReplace writes.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Shows the display name rather than the code, so its output is not a valid argument to
   * get(String).
   */
  public String toString() {
    return this.getDisplayName();
  }

  /**
   * Stands a TypeKeySerializationProxy in for this key during serialization; the direct form is
   * rejected by readObject.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
