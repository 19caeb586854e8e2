/*
 * Represents each code of the BOPCost type list as a TypeKey object, with twelve codes exposed as
 * ready-made constants. Every instance holds a TypeKeyImplManager, and almost all getters forward
 * to its current implementation instead of storing data. Static lookups by code go through the
 * list object returned by TYPE.get(). The static initializer registers a friend object that builds
 * instances through the private constructor and reaches or resets an instance's implementation.
 * Serialization replaces each instance with a proxy, and reading this class directly from a stream
 * is refused.
 */
package typekey;

import com.elnovio._generated.typekey.BOPCostInternalAccess;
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

/**
 * Gosu facade for the 'BOPCost' type list.
 */
@ExtendedType
public class BOPCost implements TypeKey {
  /**
   * These twelve constants are built during static initialization before TYPE is assigned and
   * before the static block registers the friend accessor, because Java runs static initializers
   * in textual order; each passes its code to the private constructor.
   */
  public static final BOPCost TC_BOPADDNLINSUREDCOST = new BOPCost("BOPAddnlInsuredCost");
  public static final BOPCost TC_BOPBUILDINGCOVCOST = new BOPCost("BOPBuildingCovCost");
  public static final BOPCost TC_BOPCOST = new BOPCost("BOPCost");
  public static final BOPCost TC_BOPCOVBUILDINGCOST = new BOPCost("BOPCovBuildingCost");
  public static final BOPCost TC_BOPCOVCOST = new BOPCost("BOPCovCost");
  public static final BOPCost TC_BOPCOVERAGEPREMIUM = new BOPCost("BOPCoveragePremium");
  public static final BOPCost TC_BOPGENERALPREMIUM = new BOPCost("BOPGeneralPremium");
  public static final BOPCost TC_BOPLOCATIONCOVCOST = new BOPCost("BOPLocationCovCost");
  public static final BOPCost TC_BOPMINPREMIUMCOST = new BOPCost("BOPMinPremiumCost");
  public static final BOPCost TC_BOPMONEYSECCOVCOST = new BOPCost("BOPMoneySecCovCost");
  public static final BOPCost TC_BOPTAXABLE = new BOPCost("BOPTaxable");
  public static final BOPCost TC_BOPTAXCOST = new BOPCost("BOPTaxCost");
  /**
   * Handle for the static lookups; TYPE.get() yields the list object queried by code, and the raw
   * cast turns the cache object into the typed reference.
   */
  public static final TypeListTypeReference<BOPCost> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BOPCost");
  /**
   * Set once per instance and read by every getter; clearCache resets the implementation it holds.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, reached only by the constants above and by the friend accessor's newInstance; the
   * manager is bound to this object and its code.
   */
  private BOPCost(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Delegates ordering to the held implementation rather than comparing codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @return a reference to this BOPCost instance
   * @deprecated Remove any redundant calls to {@link #get()}.
   */
  @Deprecated()
  public BOPCost get() {
    return this;
  }

  public static BOPCost get(String code) {
    // Looks the code up in the list from TYPE.get() and casts the result to BOPCost;
    // getTypeKey(String) makes the identical call.
    return (BOPCost) BOPCost.TYPE.get().getTypeKey(code);
  }

  public static List<BOPCost> getAllTypeKeys() {
    // Passes true as the includeRetired flag, matching getTypeKeys(true).
    return BOPCost.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // The only getter that reads from the manager directly instead of through getTypeKeyImpl().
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

  /**
   * @deprecated Use {@link #getEntityType() getEntityType()} instead.
   */
  @Deprecated()
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that only calls getEntityType.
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

  @Deprecated()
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

  public static BOPCost getTypeKey(String code) {
    return (BOPCost) BOPCost.TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use {@link #getAllTypeKeys() getAllTypeKeys} instead.
   */
  @Deprecated()
  public static BOPCost[] getTypeKeys() {
    // Same list as getAllTypeKeys copied into a new array; the zero-length argument only fixes the
    // runtime type BOPCost[].
    return (BOPCost[]) BOPCost.TYPE.get().getTypeKeys(true).toArray(new BOPCost[0]);
  }

  public static List<BOPCost> getTypeKeys(boolean includeRetired) {
    return BOPCost.TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * @return The non-localized description of this typekey
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BOPCost getValue() {
    // Returns this instance, like the deprecated get().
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
    // Refuses direct deserialization; streams are expected to carry the TypeKeySerializationProxy
    // produced by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name rather than the code, so it is not a value to pass to get(String).
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes this proxy in place of the instance, so the manager never enters the
    // stream.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Registers the friend object when the class initializes, after the constants and TYPE exist,
    // giving outside code a factory for the private constructor and access to each instance's
    // manager.
    BOPCostInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BOPCost>() {
      @Override
      public BOPCost newInstance(String code) {
        return new BOPCost(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(BOPCost typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(BOPCost typeKey) {
        // Resets the manager's held implementation; all delegating getters then rely on what
        // getTypeKeyImpl returns next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }
}
