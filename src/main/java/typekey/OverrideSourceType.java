/*
 * Represents one typelist of codes as a fixed set of key objects that hold little state of their
 * own. Each instance keeps only a TypeKeyImplManager built from its code, and nearly every
 * accessor asks that manager for the current TypeKeyInternal and forwards the call. Static lookups
 * go through TYPE, which is built from the list name and maps codes to instances. The static block
 * hands a friend accessor to the generated internal-access class so other code can create
 * instances, reach their internal interface and reset the manager. Java serialization writes a
 * proxy instead of the key and refuses to read the key directly.
 */
package typekey;

import com.elnovio._generated.typekey.OverrideSourceTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

/*
 * Override Source
 */
@ExtendedType
public class OverrideSourceType implements gw.entity.TypeKey {

    /**
     * Static fields initialize in textual order, so both constants are built before TYPE is
     * assigned and before the friend accessor below is registered.
     */
    public static final OverrideSourceType TC_MANUAL = new OverrideSourceType("manual");
    public static final OverrideSourceType TC_RENEWALCAP = new OverrideSourceType("renewalcap");

    /**
     * Resolved from the list name string; every static lookup calls TYPE.get() again rather than
     * keeping the result.
     */
    public static final TypeListTypeReference<OverrideSourceType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("OverrideSourceType");
    /**
     * The only per-instance state; getCode asks the manager directly, while the other getters
     * first fetch the impl through it.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private, so instances come only from the constants above or from the accessor's newInstance;
     * this is handed to the manager before construction finishes.
     */
    private OverrideSourceType(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    static {
        // Runs once at class initialization, after the constants exist; anyone holding
        // FRIEND_ACCESSOR can then build a key for any code string.
        OverrideSourceTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OverrideSourceType>() {
            @Override
            public OverrideSourceType newInstance(String code) {
                return new OverrideSourceType(code);
            }

            @Override
            public TypeKeyInternal getInternalInterface(OverrideSourceType obj) {
                return obj._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public void clearCache(OverrideSourceType obj) {
                obj._typeKeyImplManager.resetTypeKeyImpl();
            }
        });
    }

    public int compareTo(gw.entity.TypeKey other) {
        // The order is decided entirely by the impl; no null check is made here.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
    }

    @Deprecated
    public typekey.OverrideSourceType get()
    {
        return this;
    }

    /**
     * Same lookup as getTypeKey(String); the cast throws ClassCastException if the list returns a
     * key of another class.
     */
    public static typekey.OverrideSourceType get(java.lang.String code)
    {
        return (typekey.OverrideSourceType) TYPE.get().getTypeKey(code);
    }

    public static java.util.List<typekey.OverrideSourceType> getAllTypeKeys()
    {
        // Passes true, so retired keys are included; getTypeKeys(false) leaves them out.
        return TYPE.get().getTypeKeys(true);
    }

    public gw.entity.TypeKey[] getCategories()
    {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public java.lang.String getCode()
    {
        // Answered by the manager without resolving the impl, unlike the display and description
        // getters.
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

    public static typekey.OverrideSourceType getTypeKey(java.lang.String code)
    {
        return (typekey.OverrideSourceType) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static typekey.OverrideSourceType[] getTypeKeys()
    {
        // Copies the retired-inclusive list into a new array; toArray sizes the result to the
        // list.
        return (typekey.OverrideSourceType[]) TYPE.get().getTypeKeys(true).toArray(new OverrideSourceType[0]);
    }


    public static java.util.List<typekey.OverrideSourceType> getTypeKeys(boolean includeRetired)
    {
        // With true this returns the same list as getAllTypeKeys.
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
     * Returns the key itself, as the deprecated get() does.
     */
    public OverrideSourceType getValue()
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
        // Java calls this when the class is read directly from a stream; throwing makes that fail,
        // so only the proxy written by writeReplace can be read back.
        throw new java.io.InvalidObjectException("Proxy required");
    }

    public String toString()
    {
        // Uses the display name from the impl, not the code, so the text depends on the loaded
        // metadata.
        return getDisplayName();
    }

    private Object writeReplace()
    {
        // Java serialization writes this proxy in place of the key.
        return new TypeKeySerializationProxy(this);
    }
}
