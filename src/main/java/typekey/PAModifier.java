/*
 * Defines a typelist with a single built-in key, TC_PAMODIFIER, as an object that delegates its
 * metadata to a TypeKeyImplManager. Almost every getter fetches the current TypeKeyInternal from
 * that manager and forwards the call, so the key object itself stores nothing but the manager.
 * Static lookups by code, and lists with or without retired keys, go through TYPE, which is
 * resolved from the list name. The static block gives the generated internal-access class hooks to
 * build, inspect and reset keys, and serialization uses a proxy in place of the object.
 */
package typekey;

import com.elnovio._generated.typekey.PAModifierInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class PAModifier implements gw.entity.TypeKey {

    /**
     * Built during class initialization, ahead of TYPE and the static block, because static fields
     * initialize in textual order.
     */
    public static final PAModifier TC_PAMODIFIER = new PAModifier("PAModifier");

    /**
     * Resolved from the list name; callers go through TYPE.get() each time.
     */
    public static final TypeListTypeReference<PAModifier> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PAModifier");
    private final TypeKeyImplManager _typeKeyImplManager;

    private PAModifier(String code) {
        // Private constructor; besides the constant, new keys come only from the accessor's
        // newInstance, which passes this to the manager mid-construction.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    static {
        // Executed once when the class initializes; it is the only place these hooks are supplied.
        PAModifierInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PAModifier>() {
            @Override
            public PAModifier newInstance(String code) {
                return new PAModifier(code);
            }

            @Override
            public TypeKeyInternal getInternalInterface(PAModifier obj) {
                return obj._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public void clearCache(PAModifier obj) {
                obj._typeKeyImplManager.resetTypeKeyImpl();
            }
        });
    }

    public int compareTo(gw.entity.TypeKey other) {
        // Delegates ordering to the impl and performs no null check of its own.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
    }

    @Deprecated
    public typekey.PAModifier get()
    {
        return this;
    }

    public static typekey.PAModifier get(java.lang.String code)
    {
        // Identical to getTypeKey(String); the cast throws ClassCastException if a key of another
        // class comes back.
        return (typekey.PAModifier) TYPE.get().getTypeKey(code);
    }

    public static java.util.List<typekey.PAModifier> getAllTypeKeys()
    {
        // Includes retired keys because true is passed.
        return TYPE.get().getTypeKeys(true);
    }

    public gw.entity.TypeKey[] getCategories()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public java.lang.String getCode()
    {
        // Goes straight to the manager; it does not touch the impl.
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
        // Deprecated alias that forwards to getEntityType.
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

    public static typekey.PAModifier getTypeKey(java.lang.String code)
    {
        return (typekey.PAModifier) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static typekey.PAModifier[] getTypeKeys()
    {
        // Makes a new array from the retired-inclusive list.
        return (typekey.PAModifier[]) TYPE.get().getTypeKeys(true).toArray(new PAModifier[0]);
    }


    public static java.util.List<typekey.PAModifier> getTypeKeys(boolean includeRetired)
    {
        // false drops retired keys; true matches getAllTypeKeys.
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

    public PAModifier getValue()
    {
        // Returns the key itself, as get() does.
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
        // Any direct read of this class from a stream fails here, so only the proxy from
        // writeReplace can be restored.
        throw new java.io.InvalidObjectException("Proxy required");
    }

    public String toString()
    {
        // Uses the impl's display name rather than the code.
        return getDisplayName();
    }

    private Object writeReplace()
    {
        // Java serialization writes this proxy instead of the key.
        return new TypeKeySerializationProxy(this);
    }
}
