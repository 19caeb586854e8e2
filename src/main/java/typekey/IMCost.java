/*
 * Models the IMCost type list as Java objects: eleven keys built once as static constants, with
 * static lookups that go through the TYPE reference. Each key owns a TypeKeyImplManager made from
 * the key and its code, and nearly every getter asks the manager for its implementation object and
 * returns that object's answer. The static block registers a friend accessor that lets outside
 * code reset or read a key's implementation or build a key from a code. Serialization goes through
 * a proxy rather than this class's fields.
 */
package typekey;

import com.elnovio._generated.typekey.IMCostInternalAccess;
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
public class IMCost implements TypeKey {
    public static final IMCost TC_CONTREQUIPCOVCOST = new IMCost("ContrEquipCovCost");
    public static final IMCost TC_CONTREQUIPPARTCOST = new IMCost("ContrEquipPartCost");
    public static final IMCost TC_CONTREQUIPPARTCOVCOST = new IMCost("ContrEquipPartCovCost");
    public static final IMCost TC_IMACCOUNTSRECCOVCOST = new IMCost("IMAccountsRecCovCost");
    public static final IMCost TC_IMACCOUNTSRECPARTCOST = new IMCost("IMAccountsRecPartCost");
    public static final IMCost TC_IMACCOUNTSRECPARTCOVCOST = new IMCost("IMAccountsRecPartCovCost");
    public static final IMCost TC_IMCOST = new IMCost("IMCost");
    public static final IMCost TC_IMSIGNCOVCOST = new IMCost("IMSignCovCost");
    public static final IMCost TC_IMSIGNPARTCOST = new IMCost("IMSignPartCost");
    public static final IMCost TC_IMTAXABLECOST = new IMCost("IMTaxableCost");
    public static final IMCost TC_IMTAXCOST = new IMCost("IMTaxCost");
    /**
     * Raw cast from the cache; the static lookups call TYPE.get() on each use and cast the results
     * to IMCost.
     */
    public static final TypeListTypeReference<IMCost> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("IMCost");
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private, so the constants and the friend accessor's newInstance are the only creators shown;
     * each call yields a distinct object even for a repeated code.
     */
    private IMCost(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }
    
    @Override
    public int compareTo(TypeKey arg0) {
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public IMCost get() {
        return this;
    }
    
    /**
     * Casts whatever the type list returns: a key of another class raises ClassCastException,
     * while null passes the cast. Same body as getTypeKey(String).
     */
    public static IMCost get(String code) {
         return (IMCost) TYPE.get().getTypeKey(code);
    }
    
    public static List<IMCost> getAllTypeKeys() {
        return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
    @Override
    public String getCode() {
        // Reads the code from the manager itself, without fetching the implementation as the other
        // getters do.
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
    
    @Deprecated
    public IEntityType getEntityIntrinsicType() {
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
    
    public static IMCost getTypeKey(String code) {
         return (IMCost) TYPE.get().getTypeKey(code);
    }
    
    /**
     * @deprecated Use IMCost#getTypeKeys(boolean includeRetired) instead.
     */
    
    @Deprecated
    public static IMCost[] getTypeKeys() {
        // toArray with a zero-length IMCost array allocates a new IMCost[] sized to the list, so
        // the cast holds; a list of three keys yields a new IMCost[3]. Retired keys are included.
        return (IMCost[]) TYPE.get().getTypeKeys(true).toArray(new IMCost[0]);
    }
    
    public static List<IMCost> getTypeKeys(boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @Override
    public IMCost getValue() {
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
        // Rejects a stream holding an IMCost directly; only the proxy written by writeReplace is
        // meant to be read back.
        throw new InvalidObjectException("Proxy required");
    }
    
    @Override
    public String toString() {
        return getDisplayName();
    }
    
    private Object writeReplace() {
        // Java serialization writes this proxy wherever an IMCost would have been written.
        return new TypeKeySerializationProxy(this);
    }
    
    static {
        // Static initializers run in textual order, so all eleven constants and TYPE exist before
        // the accessor is registered; its methods reach the private field and constructor on
        // behalf of outside code.
        IMCostInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<IMCost>() {
            
            @Override
            public void clearCache(IMCost typeKey) {
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }
            
            @Override
            public TypeKeyInternal getInternalInterface(IMCost typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
            
            @Override
            public IMCost newInstance(String code) {
                // Uses the private constructor, so the result is a new object apart from any
                // constant sharing its code.
                return new IMCost(code);
            }
            
        });
    }
}
