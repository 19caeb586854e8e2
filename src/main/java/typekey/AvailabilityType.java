/*
 * Turns each code of the AvailabilityType list into a Java object, with two codes built eagerly as
 * constants. Each instance keeps only a TypeKeyImplManager; the code comes from the manager, and
 * descriptions, names, categories, ordering and flags come from the implementation it supplies,
 * fetched anew on every call. Class-level lookups go through TYPE, while a static block hands a
 * friend accessor three hooks: create an instance, expose the implementation, and reset it. Java
 * serialization swaps in a proxy on write and rejects plain instances on read.
 */
package typekey;

import com.elnovio._generated.typekey.AvailabilityTypeInternalAccess;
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
 * Neither equals nor hashCode is overridden, so both keep Object's identity behaviour; compare
 * codes or use compareTo when two instances may have been created separately.
 */
@ExtendedType
public class AvailabilityType implements TypeKey {
    /**
     * Built during class initialization, ahead of TYPE and the accessor registration, because
     * static initializers run top to bottom.
     */
    public static final AvailabilityType TC_AVAILABLE = new AvailabilityType("Available");
    public static final AvailabilityType TC_UNAVAILABLE = new AvailabilityType("Unavailable");
    /**
     * The cast is unchecked; TYPE.get() is called on each lookup, so get("Available") becomes
     * TYPE.get().getTypeKey("Available").
     */
    public static final TypeListTypeReference<AvailabilityType> TYPE = (TypeListTypeReference) (new TypeListIntrinsicTypeCache("AvailabilityType"));
    /**
     * Final and set once in the constructor; the implementation it returns can still be reset by
     * the accessor's clearCache.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private, so instances come only from the two constants and the accessor's newInstance.
     */
    private AvailabilityType(String code) {
        this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    @Override
    public int compareTo(TypeKey arg0) {
        return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Override
    public AvailabilityType getValue() {
        return this;
    }

    public static AvailabilityType getTypeKey(String code) {
        return (AvailabilityType) AvailabilityType.TYPE.get().getTypeKey(code);
    }

    /**
     * Behaves exactly like getTypeKey(String).
     */
    public static AvailabilityType get(String code) {
        return (AvailabilityType) AvailabilityType.TYPE.get().getTypeKey(code);
    }

    /**
     * Includes retired keys and returns a new array built from the list.
     */
    @Deprecated
    public static AvailabilityType[] getTypeKeys() {
        return (AvailabilityType[])AvailabilityType.TYPE.get().getTypeKeys(true).toArray(new AvailabilityType[0]);
    }

    public static List<AvailabilityType> getTypeKeys(boolean includeRetired) {
        return AvailabilityType.TYPE.get().getTypeKeys(includeRetired);
    }

    public static List<AvailabilityType> getAllTypeKeys() {
        return AvailabilityType.TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    /**
     * Served by the manager, not the implementation, so it does not go through getTypeKeyImpl().
     */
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

    /**
     * Ordinal and priority are both read from the implementation; nothing in this class computes
     * them.
     */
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

    @Deprecated
    public AvailabilityType get() {
        return this;
    }

    /**
     * Always throws, so a stream holding a raw AvailabilityType cannot be read back.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Display name rather than code; use getCode() for lookups.
     */
    @Override
    public String toString() {
        return this.getDisplayName();
    }

    /**
     * Supplies the proxy that Java serialization writes instead of this object.
     */
    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }

    static {
       AvailabilityTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AvailabilityType>() {
            @Override
            public void clearCache(AvailabilityType typeKey) {
                // After this, delegating methods again go through getTypeKeyImpl() for the
                // implementation.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(AvailabilityType typeKey) {
                // Returns the same object the getters delegate to, typed as TypeKeyInternal.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public AvailabilityType newInstance(String code) {
                return new AvailabilityType(code);
            }
        });
    }
}
