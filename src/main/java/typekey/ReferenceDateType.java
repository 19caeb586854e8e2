/*
 * Provides a fixed set of reference-date type keys as thin wrappers around a TypeKeyImplManager
 * built from each key's code. Almost every instance method fetches the backing object through
 * getTypeKeyImpl() and forwards the call to it, while getCode reads the code straight from the
 * manager. Static lookups go through the shared TYPE reference, whose get() yields the list that
 * resolves codes. A static block gives ReferenceDateTypeInternalAccess an accessor that can reset
 * the backing object, reach it directly, or create keys through the private constructor.
 * Serialization swaps in a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.ReferenceDateTypeInternalAccess;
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
public class ReferenceDateType implements TypeKey {

  /**
   * Static initializers run in textual order, so these constants are built before the static block
   * below registers the friend accessor.
   */
  public static final ReferenceDateType TC_EFFECTIVEDATE = new ReferenceDateType("EffectiveDate");
  public static final ReferenceDateType TC_RATINGPERIODDATE = new ReferenceDateType("RatingPeriodDate");
  public static final ReferenceDateType TC_WRITTENDATE = new ReferenceDateType("WrittenDate");
  /**
   * The raw cast lets the type cache be used as a reference to this class; each static lookup
   * calls TYPE.get() afresh instead of keeping the list.
   */
  public static final TypeListTypeReference<ReferenceDateType> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("ReferenceDateType");

  /**
   * Assigned once in the constructor; clearCache can reset the manager's backing object, but the
   * key's code and this field stay fixed.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    ReferenceDateTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ReferenceDateType>() {
      @Override
      public void clearCache(ReferenceDateType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(ReferenceDateType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ReferenceDateType newInstance(String code) {
        // Since the constructor is private, this is the route by which outside framework code gets
        // new keys for a given code.
        return new ReferenceDateType(code);
      }
    });
  }

  private ReferenceDateType(String code) {
    // This runs while the object is still being built, so _typeKeyImplManager is unassigned until
    // newInstance returns and nothing may call the delegating methods before then.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering is decided by the backing object, not by comparing code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ReferenceDateType get() {
    return this;
  }

  public static ReferenceDateType get(String code) {
    return (ReferenceDateType) TYPE.get().getTypeKey(code);
  }

  public static List<ReferenceDateType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike the other getters, this does not fetch the backing object; it takes the code straight
    // from the manager.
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

  public static ReferenceDateType getTypeKey(String code) {
    return (ReferenceDateType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ReferenceDateType[] getTypeKeys() {
    // Passes true, so retired keys are included; the empty array only fixes the runtime element
    // type of the copy.
    return TYPE.get().getTypeKeys(true).toArray(new ReferenceDateType[]{});
  }

  public static List<ReferenceDateType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ReferenceDateType getValue() {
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
    // Refuses direct deserialization; a key can come back from a stream only through the proxy
    // written by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    // The proxy is written in place of this object, so the manager field never enters the
    // serialized form.
    return new TypeKeySerializationProxy(this);
  }
}
