/*
 * Represents the codes of the FocusOfExclusion type list as typed keys, and predefines three of
 * them as constants. Further instances can come from the accessor's newInstance callback, the only
 * other caller of the private constructor. Each key owns a TypeKeyImplManager. Most instance
 * methods pass through to the implementation object it supplies. Static lookups resolve codes and
 * key lists through TYPE. Java runs static initializers in textual order, so the constants are
 * built first, then TYPE, then the accessor registration. Serialization goes through a proxy in
 * both directions.
 */
package typekey;

import com.elnovio._generated.typekey.FocusOfExclusionInternalAccess;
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
public class FocusOfExclusion implements TypeKey {
  /**
   * Built before TYPE is assigned and before the static block runs, so the constructor must not
   * depend on TYPE or the accessor. A constructor that used TYPE would find it still null for
   * these three constants.
   */
  public static final FocusOfExclusion TC_ACCIDENT = new FocusOfExclusion("Accident");
  public static final FocusOfExclusion TC_LOCATION = new FocusOfExclusion("Location");
  public static final FocusOfExclusion TC_PRODUCTWORK = new FocusOfExclusion("ProductWork");

  /**
   * Assigned after the three constants and before the accessor registration. Every static lookup
   * calls get() on it.
   */
  public static final TypeListTypeReference<FocusOfExclusion> TYPE = (TypeListTypeReference<FocusOfExclusion>)new TypeListIntrinsicTypeCache("FocusOfExclusion");

  /**
   * Final and private, so only code inside this class, the accessor callbacks included, can reach
   * the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Gives framework code reset, read and create operations on keys. It runs once, after the
    // constants exist.
    FocusOfExclusionInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FocusOfExclusion>() {
        @Override
        public void clearCache(FocusOfExclusion typeKey) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(FocusOfExclusion typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public FocusOfExclusion newInstance(String name) {
          // Apart from the constants above, this is the only place that creates FocusOfExclusion
          // instances.
          return new FocusOfExclusion(name);
        }
    });
  }
  
  private FocusOfExclusion(String name) {
    // The manager receives this before construction finishes, together with the code string that
    // came in.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, name);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering comes entirely from the implementation object, not from the constants' declaration
    // order.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public FocusOfExclusion get() {
    return this;
  }

  public static FocusOfExclusion get(String code) {
    // Casts the list's answer for the code. It is the same body as getTypeKey(String).
    return (FocusOfExclusion) TYPE.get().getTypeKey(code);
  }

  public static List<FocusOfExclusion> getAllTypeKeys() {
    // Includes retired keys, like getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // The code is read from the manager directly, not through its implementation object.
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

  public static FocusOfExclusion getTypeKey(String code) {
    return (FocusOfExclusion) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static FocusOfExclusion[] getTypeKeys() {
    // Copies every key, retired ones included, into a newly allocated array of exact size.
    return TYPE.get().getTypeKeys(true).toArray(new FocusOfExclusion[0]);
  }

  public static List<FocusOfExclusion> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FocusOfExclusion getValue() {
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
    // String form is the no-argument display name, so it differs from the code passed to the
    // constructor.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes the proxy instead of this key, and readObject rejects any stream
    // holding the class directly.
    return new TypeKeySerializationProxy(this);
  }
}
