/*
 * Represents the IMSign type list with one constant key, TC_IMSIGN, plus static lookups by code or
 * over all keys through TYPE. Each key is a thin shell around a TypeKeyImplManager: the instance
 * getters ask it for its implementation on every call and return that result. The static block
 * publishes a friend accessor that can reset or return a key's implementation and construct new
 * keys. A key is serialized as a proxy, and reading one directly fails.
 */
package typekey;

import com.elnovio._generated.typekey.IMSignInternalAccess;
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
public class IMSign implements TypeKey {
    public static final IMSign TC_IMSIGN = new IMSign("IMSign");
    /**
     * Each static lookup calls TYPE.get() again instead of holding the result in this class.
     */
    public static final TypeListTypeReference<IMSign> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("IMSign");
    private final TypeKeyImplManager _typeKeyImplManager;

    private IMSign(String code) {
        // Private constructor; besides TC_IMSIGN, only the friend accessor's newInstance calls it.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }
    
    @Override
    public int compareTo(TypeKey arg0) {
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public IMSign get() {
        return this;
    }
    
    public static IMSign get(String code) {
         // Casts the key found for the code; null passes the cast, while another class's key
         // raises ClassCastException.
         return (IMSign) TYPE.get().getTypeKey(code);
    }
    
    public static List<IMSign> getAllTypeKeys() {
        // Includes retired keys, as getTypeKeys(true) does.
        return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
    @Override
    public String getCode() {
        // Takes the code from the manager directly, not from its implementation.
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
    
    public static IMSign getTypeKey(String code) {
         return (IMSign) TYPE.get().getTypeKey(code);
    }
    
    /**
     * @deprecated Use IMSign#getTypeKeys(boolean includeRetired) instead.
     */
    
    @Deprecated
    public static IMSign[] getTypeKeys() {
        // toArray allocates a new IMSign[] of the list's size from the empty template, so the cast
        // holds; a list of two keys gives IMSign[2].
        return (IMSign[]) TYPE.get().getTypeKeys(true).toArray(new IMSign[0]);
    }
    
    public static List<IMSign> getTypeKeys(boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @Override
    public IMSign getValue() {
        // Returns the receiver, like the deprecated get().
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
        // Refuses direct deserialization; only the proxy from writeReplace is meant to be read.
        throw new InvalidObjectException("Proxy required");
    }
    
    @Override
    public String toString() {
        // Uses the display name, so the text follows the implementation rather than the code.
        return getDisplayName();
    }
    
    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }
    
    static {
        // Runs after TC_IMSIGN and TYPE exist, since static initializers run in textual order.
        IMSignInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<IMSign>() {
            
            @Override
            public void clearCache(IMSign typeKey) {
                // Asks the manager to reset its implementation; the key object itself stays the
                // same.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }
            
            @Override
            public TypeKeyInternal getInternalInterface(IMSign typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
            
            @Override
            public IMSign newInstance(String code) {
                return new IMSign(code);
            }
            
        });
    }
}
