/*
 * Represents the IMCoveragePart type list: four keys created once as static constants, and static
 * lookups by code or over the whole list through TYPE. Every key holds a TypeKeyImplManager built
 * from itself and its code; the instance getters fetch the manager's implementation on each call
 * and return its result, so none of them keep state in this class. A friend accessor registered at
 * class load gives outside code reset, read and create operations on keys. Serialized keys are
 * replaced by a proxy and direct reads are refused.
 */
package typekey;

import com.elnovio._generated.typekey.IMCoveragePartInternalAccess;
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
public class IMCoveragePart implements TypeKey {
    public static final IMCoveragePart TC_CONTRACTORSEQUIPPART = new IMCoveragePart("ContractorsEquipPart");
    public static final IMCoveragePart TC_IMACCOUNTSRECPART = new IMCoveragePart("IMAccountsRecPart");
    public static final IMCoveragePart TC_IMCOVERAGEPART = new IMCoveragePart("IMCoveragePart");
    public static final IMCoveragePart TC_IMSIGNPART = new IMCoveragePart("IMSignPart");
    /**
     * Shared by all static lookups, each of which calls TYPE.get() afresh rather than caching its
     * result here.
     */
    public static final TypeListTypeReference<IMCoveragePart> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("IMCoveragePart");
    private final TypeKeyImplManager _typeKeyImplManager;

    private IMCoveragePart(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }
    
    @Override
    public int compareTo(TypeKey arg0) {
        // Ordering comes entirely from the implementation; this class adds no rule of its own, and
        // the argument may be any TypeKey.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public IMCoveragePart get() {
        return this;
    }
    
    public static IMCoveragePart get(String code) {
         return (IMCoveragePart) TYPE.get().getTypeKey(code);
    }
    
    public static List<IMCoveragePart> getAllTypeKeys() {
        // Includes retired keys; identical to getTypeKeys(true).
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
    
    @Deprecated
    public IEntityType getEntityIntrinsicType() {
        // Alias that returns exactly what getEntityType returns.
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
    
    public static IMCoveragePart getTypeKey(String code) {
         // Same lookup and cast as get(String): a key of another class fails with
         // ClassCastException, while null passes through.
         return (IMCoveragePart) TYPE.get().getTypeKey(code);
    }
    
    /**
     * @deprecated Use IMCoveragePart#getTypeKeys(boolean includeRetired) instead.
     */
    
    @Deprecated
    public static IMCoveragePart[] getTypeKeys() {
        // Passing an empty IMCoveragePart array makes toArray allocate a fresh array of that
        // runtime type, sized to the list, so the cast succeeds; four keys would give a new
        // IMCoveragePart[4].
        return (IMCoveragePart[]) TYPE.get().getTypeKeys(true).toArray(new IMCoveragePart[0]);
    }
    
    public static List<IMCoveragePart> getTypeKeys(boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @Override
    public IMCoveragePart getValue() {
        // Returns the receiver, as the deprecated get() does.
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
        // Serialized IMCoveragePart objects are only accepted in proxy form, so a raw instance in
        // a stream fails here.
        throw new InvalidObjectException("Proxy required");
    }
    
    @Override
    public String toString() {
        return getDisplayName();
    }
    
    private Object writeReplace() {
        // Java serialization writes this proxy wherever a key would have been written.
        return new TypeKeySerializationProxy(this);
    }
    
    static {
        // Runs after every constant and TYPE are initialized, because static initializers run in
        // textual order.
        IMCoveragePartInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<IMCoveragePart>() {
            
            @Override
            public void clearCache(IMCoveragePart typeKey) {
                // Resets the manager's implementation; later getter calls fetch it again through
                // getTypeKeyImpl.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }
            
            @Override
            public TypeKeyInternal getInternalInterface(IMCoveragePart typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
            
            @Override
            public IMCoveragePart newInstance(String code) {
                return new IMCoveragePart(code);
            }
            
        });
    }
}
