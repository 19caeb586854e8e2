/*
 * Wraps each code of the BACost type list in a Java object, creating nine codes up front as
 * constants. State per instance is a single TypeKeyImplManager: getCode reads from it directly,
 * and the remaining properties, category checks and comparisons are delegated to the
 * implementation it returns, requested again on every call. Static lookups reach the list through
 * TYPE by name, and the static block registers a friend accessor that can construct instances,
 * expose the implementation or reset it. Java serialization replaces instances with a proxy and
 * rejects raw ones.
 */
package typekey;

import com.elnovio._generated.typekey.BACostInternalAccess;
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
 * equals and hashCode are inherited from Object, so instances compare by identity.
 */
@ExtendedType
public class BACost implements TypeKey {
    /**
     * The nine constants are created in source order before TYPE and before the accessor is
     * registered, so the constructor runs with both still unset.
     */
    public static final BACost TC_BACOST = new BACost("BACost");
    public static final BACost TC_BAJURISDICTIONCOST = new BACost("BAJurisdictionCost");
    public static final BACost TC_BALINECOVCOST = new BACost("BALineCovCost");
    public static final BACost TC_BALINECOVNONOWNEDCOST = new BACost("BALineCovNonownedCost");
    public static final BACost TC_BAMINIMUMPREMIUMCOST = new BACost("BAMinimumPremiumCost");
    public static final BACost TC_BASTATECOVCOST = new BACost("BAStateCovCost");
    public static final BACost TC_BASTATECOVVEHICLECOST = new BACost("BAStateCovVehicleCost");
    public static final BACost TC_BASTATECOVVEHICLEPIPCOST = new BACost("BAStateCovVehiclePIPCost");
    public static final BACost TC_BUSINESSVEHICLECOVCOST = new BACost("BusinessVehicleCovCost");
    /**
     * Looked up by name on every static call; for instance getTypeKey("BACost") evaluates
     * TYPE.get().getTypeKey("BACost") and casts the result.
     */
    public static final TypeListTypeReference<BACost> TYPE = (TypeListTypeReference) (new TypeListIntrinsicTypeCache("BACost"));
    /**
     * Never reassigned; resetting goes through the manager's resetTypeKeyImpl, reached only from
     * the accessor in this file.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    private BACost(String code) {
        this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    /**
     * Order comes from the implementation, and the argument need not be a BACost.
     */
    @Override
    public int compareTo(TypeKey arg0) {
        return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Override
    public BACost getValue() {
        return this;
    }

    public static BACost getTypeKey(String code) {
        return (BACost) BACost.TYPE.get().getTypeKey(code);
    }

    public static BACost get(String code) {
        return (BACost) BACost.TYPE.get().getTypeKey(code);
    }

    /**
     * Same content as getAllTypeKeys, copied into an array.
     */
    @Deprecated
    public static BACost[] getTypeKeys() {
        return (BACost[])BACost.TYPE.get().getTypeKeys(true).toArray(new BACost[0]);
    }

    public static List<BACost> getTypeKeys(boolean includeRetired) {
        return BACost.TYPE.get().getTypeKeys(includeRetired);
    }

    public static List<BACost> getAllTypeKeys() {
        return BACost.TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    @Override
    public String getCode() {
        return this._typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    @Override
    public String getDisplayName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    @Override
    public String getDisplayName(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
    }

    /**
     * Deprecated alias that returns exactly what getEntityType returns.
     */
    @Deprecated
    public IEntityType getEntityIntrinsicType() {
        return this.getEntityType();
    }

    public IEntityType getEntityType() {
        return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    @Override
    public ITypeList getIntrinsicType() {
        return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
    }

    public String getListName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getListName();
    }

    @Deprecated
    public String getName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getName();
    }

    public int getOrdinal() {
        return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
    }

    @Override
    public int getPriority() {
        return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public String getUnlocalizedDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    /**
     * Category membership is decided entirely by the implementation.
     */
    public boolean hasCategory(TypeKey categoryToCheck) {
        return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    @Override
    public boolean isRetired() {
        return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    /**
     * Instance method returning this; not to be confused with the static lookup get(String).
     */
    @Deprecated
    public BACost get() {
        return this;
    }

    /**
     * Always throws, so a raw BACost in a stream is never restored.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Shows the display name; lookups by get(String) need getCode() instead.
     */
    @Override
    public String toString() {
        return this.getDisplayName();
    }

    /**
     * Java serialization calls this and writes the returned proxy instead of the instance.
     */
    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }

    static {
        // Registration happens once, during class initialization after all nine constants; the
        // hooks reach private members because the anonymous class is nested.
        BACostInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BACost>() {
            @Override
            public void clearCache(BACost typeKey) {
                // Delegating methods called afterwards go through getTypeKeyImpl() again.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(BACost typeKey) {
                // Hands out the same object the getters delegate to.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public BACost newInstance(String code) {
                // Lets framework code build a BACost for any code string despite the private
                // constructor.
                return new BACost(code);
            }
        });
    }
}
