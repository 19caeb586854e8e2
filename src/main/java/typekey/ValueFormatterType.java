/*
 * Represents one key of a typelist with ten predeclared constants built at class initialization,
 * plus any further keys the registered accessor creates through newInstance. Each instance holds a
 * TypeKeyImplManager; getCode reads from the manager, while compareTo and every other metadata
 * getter delegate to the manager's current impl. Static lookups and key lists come from TYPE, and
 * TF_USERSELECTABLE names one filter over this list by list name and filter name. Because static
 * fields initialize in textual order, the constants, then the filter, then TYPE exist before the
 * static block registers the accessor.
 */
package typekey;

import com.elnovio._generated.typekey.ValueFormatterTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class ValueFormatterType
    implements TypeKey
{

    /**
     * Static fields initialize in textual order, so these constructor calls run before TYPE is
     * assigned and before the accessor is registered.
     */
    public static final ValueFormatterType TC_AGE = new ValueFormatterType("Age");
    public static final ValueFormatterType TC_INTEGER = new ValueFormatterType("Integer");
    public static final ValueFormatterType TC_MONETARYAMOUNT = new ValueFormatterType("MonetaryAmount");
    public static final ValueFormatterType TC_NUMBER = new ValueFormatterType("Number");
    public static final ValueFormatterType TC_STATESET = new ValueFormatterType("StateSet");
    public static final ValueFormatterType TC_UNFORMATTED = new ValueFormatterType("Unformatted");
    public static final ValueFormatterType TC_UNITS = new ValueFormatterType("Units");
    /**
     * The three deprecated constants are still built like the others; the annotation only flags
     * their use at compile time.
     */
    @Deprecated
    public static final ValueFormatterType TC_CURRENCY = new ValueFormatterType("Currency");
    @Deprecated
    public static final ValueFormatterType TC_USD = new ValueFormatterType("USD");
    @Deprecated
    public static final ValueFormatterType TC_USDBRIEF = new ValueFormatterType("USDBrief");
    /*
     * All of the TypeList filters for this typelist
     */
    public static final ITypeFilter<ValueFormatterType> TF_USERSELECTABLE = (ITypeFilter) new TypeFilterImpl( "ValueFormatterType", "UserSelectable" );

    private ValueFormatterType( String code ) {
        // Each constant and each accessor-made key gets its own manager, tied to this instance and
        // its code.
        _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
    }

    /**
     * @return The {@code this}
     *
     * @deprecated No longer necessary.  "Use the type key directly."
     */
    @Deprecated
    public ValueFormatterType get() {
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
        // Reads straight from the manager, not from getTypeKeyImpl(), unlike the getters around
        // it.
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
    public ValueFormatterType getValue() {
        // Returns this instance, as the deprecated get() also does.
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
        // The impl decides ordering; any TypeKey may be passed, including one from another
        // typelist.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
    }

    /**
     * Gets all typekeys in the system, retired ones included.
     */
    public static List<ValueFormatterType> getAllTypeKeys() {
        return TYPE.get().getTypeKeys( true );
    }

    public static ValueFormatterType get( String code ) {
        // Same lookup as getTypeKey(String); the typelist's result is cast to this class.
        return (ValueFormatterType) TYPE.get().getTypeKey( code );
    }

    /**
     * Gets the typekeys in the system, optionally including the retired ones.
     */
    public static List<ValueFormatterType> getTypeKeys( boolean includeRetired ) {
        // Passing false leaves retired keys out; getAllTypeKeys() is this call with true.
        return TYPE.get().getTypeKeys( includeRetired );
    }

    /**
     * @deprecated use {@link #getAllTypeKeys()} instead
     */
    @Deprecated
    public static ValueFormatterType[] getTypeKeys() {
        // delegate to getAllTypeKeys
        return getAllTypeKeys().toArray(new ValueFormatterType[0]);
    }

    public static ValueFormatterType getTypeKey( String code ) {
        return (ValueFormatterType) TYPE.get().getTypeKey( code );
    }

    @Override
    public String toString() {
        // Gives the display name, not the code such as "Age", so string output is not a stable
        // identifier.
        return getDisplayName();
    }

    // instances are serialized through a proxy
    private Object writeReplace() {
        // Java serialization substitutes the proxy, so this class's fields, the manager among
        // them, are never written directly.
        return new TypeKeySerializationProxy( this );
    }

    private void readObject( ObjectInputStream in ) throws InvalidObjectException {
        // Reached only if a stream holds this class's own serial form; failing here forces reads
        // to go through the proxy.
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Assigned once in the constructor; clearCache resets what the manager holds but keeps the
     * same manager.
     */
    private final TypeKeyImplManager _typeKeyImplManager;
    /**
     * Raw cast from the cache type; it is assigned after the constants and the filter, and each
     * static lookup calls TYPE.get() again.
     */
    public static final TypeListTypeReference<ValueFormatterType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ValueFormatterType" );

    // registers the friend accessor for this typelist
    static {
        // Runs once per class initialization, after every constant, the filter and TYPE are in
        // place.
        ValueFormatterTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ValueFormatterType>() {
            @Override
            public ValueFormatterType newInstance( String code ) {
                // Lets outside code create keys beyond the constants through the private
                // constructor.
                return new ValueFormatterType( code );
            }

            @Override
            public void clearCache( ValueFormatterType typeKey ) {
                // Clears only the impl held by the manager; the code survives and later getters
                // fetch the impl through getTypeKeyImpl().
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface( ValueFormatterType typeKey ) {
                // Returns the very impl object the public getters delegate to.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }
        } );
    }
}
