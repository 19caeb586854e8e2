/*
 * Represents one code of the LossPaymentLimits type list and exposes three codes as constants.
 * Each instance keeps a TypeKeyImplManager for its code, and nearly every getter asks that manager
 * for the current implementation and passes the call through. The friend accessor registered in
 * the static block builds instances for codes and can reset an instance's implementation.
 * Class-level lookups use TYPE. Serialized forms always go through a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.LossPaymentLimitsInternalAccess;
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
public class LossPaymentLimits implements TypeKey {

  /**
   * Fixed instances whose codes are the strings "100_100_100", "35_70_100" and "40_80_100". Being
   * declared first among the statics, they are constructed before TYPE is set and before the
   * friend accessor is registered.
   */
  public final static LossPaymentLimits TC_100_100_100 = new LossPaymentLimits("100_100_100");
  public final static LossPaymentLimits TC_35_70_100 = new LossPaymentLimits("35_70_100");
  public final static LossPaymentLimits TC_40_80_100 = new LossPaymentLimits("40_80_100");

  /**
   * Typed reference to the "LossPaymentLimits" type list; each static lookup calls TYPE.get() when
   * it runs.
   */
  public static final TypeListTypeReference<LossPaymentLimits> TYPE = (TypeListTypeReference<LossPaymentLimits>) new TypeListIntrinsicTypeCache("LossPaymentLimits");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers three hooks for the persistence layer. newInstance reaches the private
    // constructor, getInternalInterface returns the manager's implementation, and clearCache calls
    // resetTypeKeyImpl on the manager.
    LossPaymentLimitsInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LossPaymentLimits>()
    {
      @Override
      public void clearCache(LossPaymentLimits tk) {
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LossPaymentLimits tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public LossPaymentLimits newInstance(String code) {
        return new LossPaymentLimits(code);
      }
    });
  }

  /**
   * The manager is built from this instance and the code. getCode takes the code from the manager,
   * and the remaining getters use getTypeKeyImpl.
   */
  private LossPaymentLimits(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering comes from the implementation, not from the code string.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public LossPaymentLimits get() {
    return this;
  }

  /**
   * Same lookup and cast as getTypeKey(String).
   */
  public static LossPaymentLimits get(String code) {
    return (LossPaymentLimits) TYPE.get().getTypeKey(code);
  }

  /**
   * Calls getTypeKeys with true, so retired codes appear.
   */
  public static List<LossPaymentLimits> getAllTypeKeys() {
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

  public static LossPaymentLimits getTypeKey(String code) {
    return (LossPaymentLimits) TYPE.get().getTypeKey(code);
  }
  
  /**
   * Copies the list, retired codes included, into an array. The zero-length LossPaymentLimits[]
   * argument sets the array's runtime type, so the cast succeeds.
   */
  @Deprecated
  public static LossPaymentLimits[] getTypeKeys() {
    return (LossPaymentLimits[]) TYPE.get().getTypeKeys(true).toArray(new LossPaymentLimits[0]);
  }

  public static List<LossPaymentLimits> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public LossPaymentLimits getValue() {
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

  /**
   * Rejects direct reads with InvalidObjectException. The stream must carry the proxy written by
   * writeReplace.
   */
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * String form is the display name rather than the code.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

} // end of public class LossPaymentLimits
