/*
 * Provides a typelist key class that defines no constants of its own, so every instance is created
 * through the friend accessor's newInstance from a code string. Each key holds just a
 * TypeKeyImplManager; instance getters fetch the TypeKeyInternal from it and forward the call.
 * Static lookups by code and by retired flag go through TYPE, resolved from the list name. The
 * static block registers hooks to create, inspect and reset keys with the generated
 * internal-access class, and Java serialization replaces each key with a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.PAMultiPolicyDiscountInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class PAMultiPolicyDiscount implements gw.entity.TypeKey {

    /**
     * The first static field, since no constants are declared; each static lookup calls TYPE.get()
     * again.
     */
    public static final TypeListTypeReference<PAMultiPolicyDiscount> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PAMultiPolicyDiscount");
    /**
     * Set once in the constructor and read by every instance getter.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Its only caller is newInstance in the accessor below, since the constructor is private and
     * no constants use it.
     */
    private PAMultiPolicyDiscount(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    static {
        // Runs at class initialization; until then no instance can exist, because this accessor is
        // the only path to the constructor.
        PAMultiPolicyDiscountInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PAMultiPolicyDiscount>() {
            @Override
            public PAMultiPolicyDiscount newInstance(String code) {
                return new PAMultiPolicyDiscount(code);
            }

            @Override
            public TypeKeyInternal getInternalInterface(PAMultiPolicyDiscount obj) {
                return obj._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public void clearCache(PAMultiPolicyDiscount obj) {
                obj._typeKeyImplManager.resetTypeKeyImpl();
            }
        });
    }

    public int compareTo(gw.entity.TypeKey other) {
        // Order comes from the impl; there is no null check here.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
    }

    @Deprecated
    public typekey.PAMultiPolicyDiscount get()
    {
        return this;
    }

    public static typekey.PAMultiPolicyDiscount get(java.lang.String code)
    {
        // Same as getTypeKey(String); the cast throws ClassCastException if another class is
        // returned.
        return (typekey.PAMultiPolicyDiscount) TYPE.get().getTypeKey(code);
    }

    public static java.util.List<typekey.PAMultiPolicyDiscount> getAllTypeKeys()
    {
        // Passes true, so retired keys are listed too.
        return TYPE.get().getTypeKeys(true);
    }

    public gw.entity.TypeKey[] getCategories()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public java.lang.String getCode()
    {
        // Taken from the manager directly, without resolving the impl.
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

    public static typekey.PAMultiPolicyDiscount getTypeKey(java.lang.String code)
    {
        return (typekey.PAMultiPolicyDiscount) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static typekey.PAMultiPolicyDiscount[] getTypeKeys()
    {
        // Copies the retired-inclusive list into a new array sized by toArray.
        return (typekey.PAMultiPolicyDiscount[]) TYPE.get().getTypeKeys(true).toArray(new PAMultiPolicyDiscount[0]);
    }


    public static java.util.List<typekey.PAMultiPolicyDiscount> getTypeKeys(boolean includeRetired)
    {
        // With false retired keys are dropped; with true this equals getAllTypeKeys.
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

    public PAMultiPolicyDiscount getValue()
    {
        // Returns this, the same as get().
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
        // Direct deserialization always throws here; only the proxy written by writeReplace is
        // readable.
        throw new java.io.InvalidObjectException("Proxy required");
    }

    public String toString()
    {
        // Prints the impl's display name rather than the code.
        return getDisplayName();
    }

    private Object writeReplace()
    {
        // Java serialization stores this proxy in place of the key.
        return new TypeKeySerializationProxy(this);
    }
}
