/*
 * Represents one code of the animal typelist, holding only that code and forwarding every other
 * query to an implementation object obtained from a per-key manager. Three constants are built
 * when the class loads. Because the constructor is private, any other instance must come from the
 * friend accessor registered in the static block. Code lookups and full listings go through the
 * list cached in TYPE, and Java serialization is routed through a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.AnimalTypeInternalAccess;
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
public class AnimalType implements TypeKey {

	/**
	 * Static initializers run in source order, so these three constructors execute before TYPE is
	 * assigned and before the friend accessor below is registered.
	 */
	public static final AnimalType TC_DOG = new AnimalType("Dog");
	public static final AnimalType TC_EXOTIC = new AnimalType("Exotic");
	public static final AnimalType TC_OTHER = new AnimalType("Other");
	public static final TypeListTypeReference<AnimalType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AnimalType");

	static {
		// Gives code holding the accessor three operations: reset a key's implementation, read its
		// internal interface, and create keys for arbitrary codes. newInstance is the only route
		// to the private constructor from outside this class.
		AnimalTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AnimalType>() {
			@Override
			public void clearCache(AnimalType typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(AnimalType typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public AnimalType newInstance(String code) {
				return new AnimalType(code);
			}
		});
	}

	/**
	 * Set once per key. The getters ask it for the implementation on every call instead of keeping
	 * a copy, so a clearCache reset is seen by later calls.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	private AnimalType(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public AnimalType get() {
		return this;
	}

	public static AnimalType get(String code) {
		// Performs the same lookup as getTypeKey(String) and casts the list's result to this type.
		return (AnimalType) TYPE.get().getTypeKey(code);
	}

	public static List<AnimalType> getAllTypeKeys() {
		// Passing true includes retired keys, so this matches getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		// Reads the code from the manager directly, without fetching the implementation object the
		// way the other getters do.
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

	public static AnimalType getTypeKey(String code) {
		return (AnimalType) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static AnimalType[] getTypeKeys() {
		return (AnimalType[]) TYPE.get().getTypeKeys(true).toArray(new AnimalType[0]);
	}

	public static List<AnimalType> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public AnimalType getValue() {
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		// Any stream holding this class directly is rejected. writeReplace swaps each key for a
		// proxy on write, so keys written through normal serialization arrive as proxies.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Shows the display name; use getCode for the value that get(String) accepts.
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
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}
}
