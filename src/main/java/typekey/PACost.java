/*
 * Models a typelist of cost kinds as key objects whose details are held by a per-instance
 * TypeKeyImplManager. Ten constants are created from fixed code strings when the class loads;
 * other keys can only be made through the friend accessor registered in the static block. Instance
 * getters fetch the TypeKeyInternal from the manager and delegate, so their answers follow
 * whatever impl the manager currently holds. Static lookups by code or retired flag go through
 * TYPE, resolved from the list name. Serialization replaces each key with a proxy, and reading the
 * class directly is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.PACostInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class PACost implements gw.entity.TypeKey {

    /**
     * All ten constants are built in this order before TYPE below is assigned, since static fields
     * initialize top to bottom.
     */
    public static final PACost TC_PACOST = new PACost("PACost");
    public static final PACost TC_PACOVERAGEPREMIUM = new PACost("PACoveragePremium");
    public static final PACost TC_PAGENERALPREMIUM = new PACost("PAGeneralPremium");
    public static final PACost TC_PAMULTIPOLICYDISCCOST = new PACost("PAMultiPolicyDiscCost");
    public static final PACost TC_PASHORTRATEPENALTYCOST = new PACost("PAShortRatePenaltyCost");
    public static final PACost TC_PATAXABLE = new PACost("PATaxable");
    public static final PACost TC_PERSONALAUTOCOVCOST = new PACost("PersonalAutoCovCost");
    public static final PACost TC_PERSONALAUTOPIPCOVCOST = new PACost("PersonalAutoPIPCovCost");
    public static final PACost TC_PERSONALAUTOTAXCOST = new PACost("PersonalAutoTaxCost");
    public static final PACost TC_PERSONALVEHICLECOVCOST = new PACost("PersonalVehicleCovCost");

    /**
     * Looked up by the name "PACost"; each static method calls TYPE.get() anew.
     */
    public static final TypeListTypeReference<PACost> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PACost");
    /**
     * Each instance owns its manager; it is created in the constructor and never replaced.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * The only callers are the constants and the accessor's newInstance, since the constructor is
     * private.
     */
    private PACost(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    static {
        // Registers the three hooks with the generated access class once, during class
        // initialization.
        PACostInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PACost>() {
            @Override
            public PACost newInstance(String code) {
                return new PACost(code);
            }

            @Override
            public TypeKeyInternal getInternalInterface(PACost obj) {
                return obj._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public void clearCache(PACost obj) {
                // Leaves the code and object in place and acts only on the manager.
                obj._typeKeyImplManager.resetTypeKeyImpl();
            }
        });
    }

    public int compareTo(gw.entity.TypeKey other) {
        // Ranking comes from the impl, so it follows the impl's order rather than the code
        // strings.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
    }

    @Deprecated
    public typekey.PACost get()
    {
        return this;
    }

    public static typekey.PACost get(java.lang.String code)
    {
        // Behaves the same as getTypeKey(String); the cast fails with ClassCastException if TYPE
        // returns another class.
        return (typekey.PACost) TYPE.get().getTypeKey(code);
    }

    public static java.util.List<typekey.PACost> getAllTypeKeys()
    {
        // Retired keys are part of the result because true is passed.
        return TYPE.get().getTypeKeys(true);
    }

    public gw.entity.TypeKey[] getCategories()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public java.lang.String getCode()
    {
        // Read from the manager itself, without the impl lookup the other getters do.
        return _typeKeyImplManager.getCode();
    }

    public java.lang.String getDescription()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public java.lang.String getDescription(gw.i18n.ILocale locale)
    {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    public java.lang.String getDisplayName()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    public java.lang.String getDisplayName(gw.i18n.ILocale locale)
    {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
    }

    @Deprecated
    public gw.entity.IEntityType getEntityIntrinsicType()
    {
        // Kept as an alias; it simply forwards to getEntityType.
        return getEntityType();
    }

    public gw.entity.IEntityType getEntityType()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    public gw.entity.ITypeList getIntrinsicType()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
    }

    public java.lang.String getListName()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
    }

    @Deprecated
    public java.lang.String getName()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getName();
    }

    public int getOrdinal()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
    }

    public int getPriority()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(gw.i18n.ILocale locale)
    {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public static typekey.PACost getTypeKey(java.lang.String code)
    {
        return (typekey.PACost) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static typekey.PACost[] getTypeKeys()
    {
        // Builds a fresh array from the list that includes retired keys.
        return (typekey.PACost[]) TYPE.get().getTypeKeys(true).toArray(new PACost[0]);
    }


    public static java.util.List<typekey.PACost> getTypeKeys(boolean includeRetired)
    {
        // Passing false drops retired keys; true gives the same list as getAllTypeKeys.
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public java.lang.String getUnlocalizedDescription()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public java.lang.String getUnlocalizedName()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    /**
     * Returns the key itself, the same as the deprecated get().
     */
    public PACost getValue()
    {
        return this;
    }

    public boolean hasCategory(gw.entity.TypeKey categoryToCheck)
    {
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal()
    {
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    public boolean isRetired()
    {
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.InvalidObjectException
    {
        // Reading this class straight from a stream always fails; the object has to come back
        // through the proxy that writeReplace writes.
        throw new java.io.InvalidObjectException("Proxy required");
    }

    public String toString()
    {
        // Shows the impl's display name, not the code string, so logs and string concatenation see
        // the localized label.
        return getDisplayName();
    }

    private Object writeReplace()
    {
        // The proxy is written in place of the key when Java serializes it.
        return new TypeKeySerializationProxy(this);
    }
}
