/*
 * Defines one constant key and static lookups over the IMExcludedAccount type list via TYPE. Each
 * key delegates its getters to the implementation held by its own TypeKeyImplManager, asked of the
 * manager on every call, and getCode alone reads the manager directly. A friend accessor set up in
 * the static block lets outside code reset or read that implementation and make new keys.
 * Serialization swaps each key for a proxy and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.IMExcludedAccountInternalAccess;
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
public class IMExcludedAccount implements TypeKey {
    public static final IMExcludedAccount TC_IMEXCLUDEDACCOUNT = new IMExcludedAccount("IMExcludedAccount");
    public static final TypeListTypeReference<IMExcludedAccount> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("IMExcludedAccount");
    /**
     * Final and set in the constructor; the friend accessor's clearCache resets what it holds
     * rather than replacing it.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    private IMExcludedAccount(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }
    
    @Override
    public int compareTo(TypeKey arg0) {
        // Compares via the implementation; the argument can be any TypeKey, not only
        // IMExcludedAccount.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public IMExcludedAccount get() {
        return this;
    }
    
    public static IMExcludedAccount get(String code) {
         // Looks up by code and casts; null passes the cast, a key of another class raises
         // ClassCastException. getTypeKey(String) does the same.
         return (IMExcludedAccount) TYPE.get().getTypeKey(code);
    }
    
    public static List<IMExcludedAccount> getAllTypeKeys() {
        return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
    @Override
    public String getCode() {
        // Only getter that skips getTypeKeyImpl and asks the manager directly.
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
        // Delegates to getEntityType, so both return the same value.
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
    
    public static IMExcludedAccount getTypeKey(String code) {
         return (IMExcludedAccount) TYPE.get().getTypeKey(code);
    }
    
    /**
     * @deprecated Use IMExcludedAccount#getTypeKeys(boolean includeRetired) instead.
     */
    
    @Deprecated
    public static IMExcludedAccount[] getTypeKeys() {
        // The empty IMExcludedAccount array only supplies the runtime type; toArray returns a new
        // array sized to the list, so one key gives IMExcludedAccount[1]. Retired keys are
        // included.
        return (IMExcludedAccount[]) TYPE.get().getTypeKeys(true).toArray(new IMExcludedAccount[0]);
    }
    
    public static List<IMExcludedAccount> getTypeKeys(boolean includeRetired) {
        // Passing false leaves retired keys out; true matches getAllTypeKeys.
        return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @Override
    public IMExcludedAccount getValue() {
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
        // Any IMExcludedAccount read directly from a stream fails; only the proxy form is
        // accepted.
        throw new InvalidObjectException("Proxy required");
    }
    
    @Override
    public String toString() {
        return getDisplayName();
    }
    
    private Object writeReplace() {
        // Java serialization writes this proxy in place of the key.
        return new TypeKeySerializationProxy(this);
    }
    
    static {
        // Static initializers run in order, so TC_IMEXCLUDEDACCOUNT and TYPE are built before this
        // accessor is registered.
        IMExcludedAccountInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<IMExcludedAccount>() {
            
            @Override
            public void clearCache(IMExcludedAccount typeKey) {
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }
            
            @Override
            public TypeKeyInternal getInternalInterface(IMExcludedAccount typeKey) {
                // Hands out the same implementation the public getters delegate to.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
            
            @Override
            public IMExcludedAccount newInstance(String code) {
                return new IMExcludedAccount(code);
            }
            
        });
    }
}
