/*
 * Defines a type key whose instances each hold a TypeKeyImplManager built from a code, and answer
 * nearly every query via the TypeKeyInternal that the manager returns. No constants are declared
 * and the constructor is private, so every key is made by the newInstance hook that the static
 * block registers with the friend accessor. Static lookups by code, or over the full list, go
 * through TYPE. Serialization substitutes a TypeKeySerializationProxy for each key.
 */
package typekey;

import com.elnovio._generated.typekey.HOPConstructionTypeInternalAccess;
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

import java.util.List;

@ExtendedType
@SuppressWarnings( { "UnusedDeclaration" } )
public class HOPConstructionType implements TypeKey {

	// With no constants declared, this is the first static field set, and the static block
	// registers the friend accessor after it.
	public static final TypeListTypeReference<HOPConstructionType> TYPE = (TypeListTypeReference<HOPConstructionType>) new TypeListIntrinsicTypeCache( "HOPConstructionType" );

	// This is final and is the only instance state; clearCache resets what it holds while keeping
	// the same manager.
	private final TypeKeyImplManager _typeKeyImplManager;

	static {
		// Supplies three hooks into private members: clearCache resets the manager's impl,
		// getInternalInterface returns it, and newInstance constructs a key for any code.
		HOPConstructionTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<HOPConstructionType>() {
			@Override
			public void clearCache( HOPConstructionType typeKey ) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface( HOPConstructionType typeKey ) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public HOPConstructionType newInstance( String code ) {
				return new HOPConstructionType( code );
			}
		} );
	}

	// Called only from newInstance; it passes this to the manager before the field below is
	// assigned.
	@SuppressWarnings({"UnusedDeclaration"})
	private HOPConstructionType( String code ) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
	}

	@Override
	public int compareTo( final TypeKey arg0 ) {
		// Ordering is taken entirely from the TypeKeyInternal, with no check of the argument's
		// type here.
		return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
	}

	@Deprecated
	public HOPConstructionType get() {
		return this;
	}

	public static HOPConstructionType get( final String code ) {
		// Identical to getTypeKey(String); the result for an unknown code is up to the list from
		// TYPE.get().
		return TYPE.get().getTypeKey( code );
	}

	public static List<HOPConstructionType> getAllTypeKeys() {
		// Passes true, the same as getTypeKeys(true), so retired keys are included.
		return TYPE.get().getTypeKeys( true );
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// The only query that reads the manager directly rather than the TypeKeyInternal it
		// returns.
		return _typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription( ILocale locale ) {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
	}

	public String getDisplayName() {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	public String getDisplayName( ILocale locale ) {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
	}

	public IEntityType getEntityType() {
		return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
	}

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

	public int getPriority() {
		return _typeKeyImplManager.getTypeKeyImpl().getPriority();
	}

	public int getSortOrder( ILocale locale ) {
		return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
	}

	public static HOPConstructionType getTypeKey( String code ) {
		return TYPE.get().getTypeKey( code );
	}

	@Deprecated
	public static HOPConstructionType[] getTypeKeys() {
		// Copies the includeRetired=true list; the empty array lets toArray allocate a new one of
		// the list's size.
		return TYPE.get().getTypeKeys( true ).toArray( new HOPConstructionType[] {} );
	}

	public static List<HOPConstructionType> getTypeKeys( boolean includeRetired ) {
		return TYPE.get().getTypeKeys( includeRetired );
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public HOPConstructionType getValue() {
		return this;
	}

	public boolean hasCategory( TypeKey categoryToCheck ) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
	}

	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

	/**
	 * Disable Java default serialization; instances are serialized through a
	 * TypeKeySerializationProxy instead.
	 */
	@SuppressWarnings({"RedundantThrowsDeclaration"})
	private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException {
		// writeReplace writes the proxy, so a stream holding this class's own data is refused here
		// instead of yielding a key.
		throw new java.io.InvalidObjectException( "Proxy required" );
	}

	@Override
	public String toString() {
		// Returns the display name, not the code; callers needing the code must use getCode.
		return getDisplayName();
	}

	/**
	 * Replaces this GW class for serialization.
	 */
	private Object writeReplace() {
		return new TypeKeySerializationProxy( this );
	}
}
