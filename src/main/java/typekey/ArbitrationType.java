/*
 * Models the arbitration typelist, with binding and nonbinding available as constants and other
 * codes obtainable through the friend accessor. Each key keeps its code in a manager and fetches
 * everything else, such as display names, categories, sort order and retirement, from the
 * implementation object the manager supplies. Class initialization builds the two constants, then
 * TYPE, then registers the accessor, in that order. Lookups by code go through the typelist cached
 * in TYPE, and serialization replaces keys with a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.ArbitrationTypeInternalAccess;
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
public class ArbitrationType implements TypeKey {

	/**
	 * Built during static initialization, before TYPE and the friend accessor exist. The
	 * constructor only calls the manager factory, so nothing else is needed at this point.
	 */
	public static final ArbitrationType TC_BINDING = new ArbitrationType("binding");
	public static final ArbitrationType TC_NONBINDING = new ArbitrationType("nonbinding");
	public static final TypeListTypeReference<ArbitrationType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ArbitrationType");

	static {
		// Gives outside code three operations on keys: reset the implementation, read it as the
		// internal interface, and create a key for a given code.
		ArbitrationTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ArbitrationType>() {
			@Override
			public void clearCache(ArbitrationType typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(ArbitrationType typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public ArbitrationType newInstance(String code) {
				// Goes through the private constructor, so each call yields a new instance with
				// its own manager.
				return new ArbitrationType(code);
			}
		});
	}

	/**
	 * Holds this key's code. The getters ask it for the implementation on each call.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	private ArbitrationType(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public ArbitrationType get() {
		return this;
	}

	public static ArbitrationType get(String code) {
		// Same lookup as getTypeKey(String), cast to this class.
		return (ArbitrationType) TYPE.get().getTypeKey(code);
	}

	public static List<ArbitrationType> getAllTypeKeys() {
		// Retired keys are included because true is passed.
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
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

	public static ArbitrationType getTypeKey(String code) {
		return (ArbitrationType) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static ArbitrationType[] getTypeKeys() {
		// Equivalent to getAllTypeKeys() copied into an array.
		return (ArbitrationType[]) TYPE.get().getTypeKeys(true).toArray(new ArbitrationType[0]);
	}

	public static List<ArbitrationType> getTypeKeys(boolean includeRetired) {
		// Filtering on includeRetired is done by the typelist, not here.
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public ArbitrationType getValue() {
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		// Direct deserialization of this class always fails. writeReplace makes sure keys are
		// written as a proxy.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Prints the display name instead of the code.
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}

	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	@Override
	public boolean isRetired() {
		// Retirement status comes from the implementation; retired keys still appear in
		// getAllTypeKeys.
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}
}
