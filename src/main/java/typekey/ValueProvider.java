/*
 * Represents one key of a typelist with five predeclared constants built at class initialization,
 * and further keys the registered accessor may create with newInstance. Every instance wraps a
 * TypeKeyImplManager: getCode comes from the manager directly, while compareTo and the other
 * metadata getters each ask the manager's current impl. Static lookups by code and key lists pass
 * through TYPE. Static fields initialize in textual order, so the constants and then TYPE exist
 * before the static block registers the accessor.
 */
package typekey;

import com.elnovio._generated.typekey.ValueProviderInternalAccess;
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
public class ValueProvider
    implements TypeKey
{

    /**
     * These constructor calls run during class initialization, before TYPE is assigned and before
     * the accessor is registered.
     */
    public static final ValueProvider TC_COVERAGEVALUEPROVIDER = new ValueProvider("CoverageValueProvider");
    public static final ValueProvider TC_COVTERMOPTIONVALUEPROVIDER = new ValueProvider("CovTermOptionValueProvider");
    public static final ValueProvider TC_COVTERMVALUEPROVIDER = new ValueProvider("CovTermValueProvider");
    public static final ValueProvider TC_REFERENCEFACTORVALUEPROVIDER = new ValueProvider("ReferenceFactorValueProvider");
    public static final ValueProvider TC_TERMLESSCOVERAGEVALUEPROVIDER = new ValueProvider("TermlessCoverageValueProvider");

    private ValueProvider( String code ) {
        // The manager is tied to this instance and its code, which it keeps even when the impl is
        // reset.
        _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
    }

    /**
     * @return The {@code this}
     *
     * @deprecated No longer necessary.  "Use the type key directly."
     */
    @Deprecated
    public ValueProvider get() {
        return this;
    }

    @Override
    public ITypeList getIntrinsicType() {
        return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
    }

    public IEntityType getEntityType() {
        return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    @Override
    public String getCode() {
        // The only getter that skips getTypeKeyImpl() and reads from the manager.
        return _typeKeyImplManager.getCode();
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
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

    public int getSortOrder(ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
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

    public String getListName() {
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    @Override
    public ValueProvider getValue() {
        // Returns the key itself; the deprecated get() does likewise.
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

    @Override
    public int compareTo(TypeKey arg0) {
        // Ordering rests entirely on the impl; the argument is any TypeKey, not only a
        // ValueProvider.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
    }

    /**
     * Gets all typekeys in the system, retired ones included.
     */
    public static List<ValueProvider> getAllTypeKeys() {
        return TYPE.get().getTypeKeys( true );
    }

    public static ValueProvider get( String code ) {
        // Identical to getTypeKey(String): the typelist's result is cast to this class.
        return (ValueProvider) TYPE.get().getTypeKey( code );
    }

    /**
     * Gets the typekeys in the system, optionally including the retired ones.
     */
    public static List<ValueProvider> getTypeKeys( boolean includeRetired ) {
        // true includes retired keys, as getAllTypeKeys() does; false omits them.
        return TYPE.get().getTypeKeys( includeRetired );
    }

    /**
     * @deprecated use {@link #getAllTypeKeys()} instead
     */
    @Deprecated
    public static ValueProvider[] getTypeKeys() {
        // delegate to getAllTypeKeys
        return getAllTypeKeys().toArray(new ValueProvider[0]);
    }

    public static ValueProvider getTypeKey( String code ) {
        return (ValueProvider) TYPE.get().getTypeKey( code );
    }

    @Override
    public String toString() {
        // Prints the display name rather than a code such as "CovTermValueProvider", so code that
        // matches on keys should use getCode().
        return getDisplayName();
    }

    // instances are serialized through a proxy
    private Object writeReplace() {
        // Java serialization writes the proxy instead of this object, so the manager is never
        // serialized directly.
        return new TypeKeySerializationProxy( this );
    }

    private void readObject( ObjectInputStream in ) throws InvalidObjectException {
        // Java invokes this only for this class's own serial form; throwing makes the proxy the
        // sole way back.
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Set once in the constructor and never replaced; clearCache only resets state inside it.
     */
    private final TypeKeyImplManager _typeKeyImplManager;
    /**
     * Raw cast from the cache type; assigned after the constants, and TYPE.get() is called again
     * on each static lookup.
     */
    public static final TypeListTypeReference<ValueProvider> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ValueProvider" );

    // registers the friend accessor for this typelist
    static {
        // Runs once, after the constants and TYPE are set, giving outside code the private
        // constructor and manager.
        ValueProviderInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ValueProvider>() {
            @Override
            public ValueProvider newInstance( String code ) {
                // The only place outside the constant declarations where the private constructor
                // is called.
                return new ValueProvider( code );
            }

            @Override
            public void clearCache( ValueProvider typeKey ) {
                // Resets just the impl; the code stays, and later getters reach the impl through
                // getTypeKeyImpl() as usual.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface( ValueProvider typeKey ) {
                // Returns the same impl object that every public metadata getter delegates to.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
        } );
    }
}
