/*
 * Represents one key of a typelist that declares no constants, so instances come only from the
 * registered accessor's newInstance, which calls the private constructor with a code. Each
 * instance holds a TypeKeyImplManager: the code is read from the manager itself, while names,
 * descriptions, ordering, categories and flags are fetched from the manager's current impl object
 * on every call. Static lookups go through TYPE, whose get() yields the typelist that returns keys
 * by code or as lists. Class initialization assigns TYPE first and then registers the accessor,
 * which outside code uses to create keys, reset a key's impl or reach its internal interface.
 */
package typekey;

import com.elnovio._generated.typekey.ValuationMethodInternalAccess;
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
public class ValuationMethod
    implements TypeKey
{

    private ValuationMethod( String code ) {
        // Binds the manager to this key and its code; the code is the one value kept apart from
        // the impl that clearCache resets.
        _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
    }

    /**
     * @return The {@code this}
     *
     * @deprecated No longer necessary.  "Use the type key directly."
     */
    @Deprecated
    public ValuationMethod get() {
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
        // Unlike the other getters, this reads the code from the manager and does not go through
        // getTypeKeyImpl().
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
    public ValuationMethod getValue() {
        // A typekey is its own value, so both this and the deprecated get() hand back the same
        // instance.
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
        // Ordering is decided wholly by the impl; the parameter is any TypeKey, so a key from
        // another typelist can be passed in.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
    }

    /**
     * Gets all typekeys in the system, retired ones included.
     */
    public static List<ValuationMethod> getAllTypeKeys() {
        return TYPE.get().getTypeKeys( true );
    }

    public static ValuationMethod get( String code ) {
        // Casts the typelist's result to this class; get(String) and getTypeKey(String) perform
        // the identical lookup.
        return (ValuationMethod) TYPE.get().getTypeKey( code );
    }

    /**
     * Gets the typekeys in the system, optionally including the retired ones.
     */
    public static List<ValuationMethod> getTypeKeys( boolean includeRetired ) {
        return TYPE.get().getTypeKeys( includeRetired );
    }

    /**
     * @deprecated use {@link #getAllTypeKeys()} instead
     */
    @Deprecated
    public static ValuationMethod[] getTypeKeys() {
        // delegate to getAllTypeKeys
        return getAllTypeKeys().toArray(new ValuationMethod[0]);
    }

    public static ValuationMethod getTypeKey( String code ) {
        return (ValuationMethod) TYPE.get().getTypeKey( code );
    }

    @Override
    public String toString() {
        // Yields the display name rather than the code, so callers that need the stable identifier
        // should use getCode().
        return getDisplayName();
    }

    // instances are serialized through a proxy
    private Object writeReplace() {
        // Java serialization writes the proxy in place of this object, so none of this class's own
        // fields, including the manager, enter the stream.
        return new TypeKeySerializationProxy( this );
    }

    private void readObject( ObjectInputStream in ) throws InvalidObjectException {
        // Java calls this only when a stream carries this class's own serial form; rejecting it
        // leaves the proxy as the only way a key is read back.
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Set once in the constructor; clearCache resets state inside the manager but never replaces
     * it.
     */
    private final TypeKeyImplManager _typeKeyImplManager;
    /**
     * Raw cast from the cache type; each static lookup calls TYPE.get() afresh instead of storing
     * the typelist.
     */
    public static final TypeListTypeReference<ValuationMethod> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ValuationMethod" );

    // registers the friend accessor for this typelist
    static {
        // The accessor gives outside code the private constructor and the private manager; by
        // textual order this runs after TYPE is assigned.
        ValuationMethodInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ValuationMethod>() {
            @Override
            public ValuationMethod newInstance( String code ) {
                return new ValuationMethod( code );
            }

            @Override
            public void clearCache( ValuationMethod typeKey ) {
                // Only the impl is reset; the code stays in the manager, and later getters reach
                // the impl through getTypeKeyImpl() as before.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface( ValuationMethod typeKey ) {
                // Hands out the same impl object that every public metadata getter delegates to.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
        } );
    }
}
