/*
 * Defines a typelist-backed type key with two constant codes. Each instance answers its metadata
 * queries (names, descriptions, ordering, categories, retirement) by asking its manager for an
 * implementation object and delegating to it. Static lookups by code and the listing methods go
 * through the TYPE reference to the typelist. A static initializer registers a friend accessor so
 * internal code can reset or read an instance's implementation, or create instances through the
 * private constructor. Serialization goes through a proxy: writeReplace substitutes it, and
 * readObject rejects direct deserialization.
 */
package typekey;

import com.elnovio._generated.typekey.AdditionalPropertyTypeInternalAccess;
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
@SuppressWarnings({"UnnecessaryBoxing", "UnnecessaryUnboxing", "FieldCanBeLocal", "UnnecessaryFullyQualifiedName"})
public class AdditionalPropertyType implements TypeKey {
    // Each instance owns one manager. Every getter except getCode resolves the implementation
    // through it, and the friend accessor's clearCache is the only shown caller of its reset.
    private final TypeKeyImplManager _typeKeyImplManager;

    // Private, so instances come only from the constants below and from the friend accessor's
    // newInstance. Passing this lets the manager tie the code to this object.
    private AdditionalPropertyType(String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public final static AdditionalPropertyType TC_BUILDING = new AdditionalPropertyType("building");

    public final static AdditionalPropertyType TC_PERSONALPROPERTY = new AdditionalPropertyType("personalproperty");

    // Raw cast from the intrinsic type cache. Every static lookup and listing method below calls
    // TYPE.get() first.
    public static final TypeListTypeReference<AdditionalPropertyType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AdditionalPropertyType");

    static {
        // Registers the friend accessor used for internal typekey operations
        AdditionalPropertyTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AdditionalPropertyType>() {
            @Override
            public void clearCache( AdditionalPropertyType typeKey ) {
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface( AdditionalPropertyType typeKey ) {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            // Gives internal code a way to build instances for codes other than the two constants,
            // which the private constructor otherwise blocks.
            @Override
            public AdditionalPropertyType newInstance( String code ) {
              return new AdditionalPropertyType(code);
            }
        });
    }

    @Override
    public int compareTo( final TypeKey arg0 ) {
        // Ordering is whatever the implementation's compareTo defines, not a comparison of code
        // strings.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    /**
     @deprecated Returns this typekey itself.
     */
    @Deprecated
    public AdditionalPropertyType get() {
        return this;
    }

    // Same lookup as getTypeKey(String), both delegating to the typelist's getTypeKey.
    public static AdditionalPropertyType get( String code ) {
        return TYPE.get().getTypeKey(code);
    }

    public static List<AdditionalPropertyType> getAllTypeKeys() {
        // Passes true, so retired keys are included, matching getTypeKeys(true).
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    @Override
    public String getCode() {
        // Read straight from the manager without resolving the implementation, unlike the other
        // getters.
        return _typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription( ILocale locale ) {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    @Override
    public String getDisplayName() {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    @Override
    public String getDisplayName( ILocale locale ) {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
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

    public int getSortOrder( ILocale locale ) {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public static AdditionalPropertyType getTypeKey( String code ) {
        return TYPE.get().getTypeKey(code);
    }

    /**
     @deprecated The array returned by this method is a copy of the underlying list, including retired typekeys.
     Use the getTypeKeys(includeRetired) method instead.
     */
    @Deprecated
    public static AdditionalPropertyType[] getTypeKeys() {
        // The zero-length array argument makes toArray allocate a new array sized to the list,
        // retired keys included.
        return TYPE.get().getTypeKeys(true).toArray(new AdditionalPropertyType[]{});
    }

    /**
     * Get the list of available AdditionalPropertyType typekeys, optionally including retired ones.
     *
     * @param includeRetired - Include the retired typekeys in the returned list of values
     */
    public static List<AdditionalPropertyType> getTypeKeys( boolean includeRetired ) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    @Override
    public AdditionalPropertyType getValue() {
        // Returns this instance, like the deprecated no-argument get().
        return this;
    }

    public boolean hasCategory( TypeKey categoryToCheck ) {
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    @Override
    public boolean isRetired() {
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    private void readObject( ObjectInputStream in ) throws InvalidObjectException {
        // Any stream holding this class directly rather than the proxy fails here with
        // InvalidObjectException.
        throw new InvalidObjectException("Proxy required");
    }

    @Override
    public String toString() {
        // Yields the display name, not the code, so the result is not what get(String) expects.
        return getDisplayName();
    }

    private Object writeReplace() {
        // Java serialization writes this proxy, built from this key, in place of the instance
        // itself.
        return new TypeKeySerializationProxy( this );
    }

}
