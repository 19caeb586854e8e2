/*
 * Wraps a single code of the anti-theft typelist. The code is kept by a manager object, and every
 * descriptive value, from names to ordinal and retirement flag, is fetched from the implementation
 * that manager returns. No constants are declared, so every instance comes from the newInstance
 * callback of the friend accessor registered when the class loads. Static lookups use the typelist
 * held in TYPE, and serialization writes a proxy in place of the key.
 */
package typekey;

import com.elnovio._generated.typekey.AntiTheftInternalAccess;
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
public class AntiTheft implements TypeKey {

	/**
	 * Unchecked raw cast from the cache class to the generic reference. Calling get() on it
	 * supplies the typelist used by every static lookup.
	 */
	public static final TypeListTypeReference<AntiTheft> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AntiTheft");

	static {
		// Registered once when the class initializes. After that, outside code can reset a key's
		// implementation, read its internal interface, or create new keys.
		AntiTheftInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AntiTheft>() {
			@Override
			public void clearCache(AntiTheft typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(AntiTheft typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public AntiTheft newInstance(String code) {
				return new AntiTheft(code);
			}
		});
	}

	private final TypeKeyImplManager _typeKeyImplManager;

	private AntiTheft(String code) {
		// Passes this key to the manager along with its code, so each instance gets its own
		// manager.
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public AntiTheft get() {
		return this;
	}

	public static AntiTheft get(String code) {
		// Identical to getTypeKey(String); the typelist result is cast down to this class.
		return (AntiTheft) TYPE.get().getTypeKey(code);
	}

	public static List<AntiTheft> getAllTypeKeys() {
		// Includes retired keys because true is passed.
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

	public static AntiTheft getTypeKey(String code) {
		return (AntiTheft) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static AntiTheft[] getTypeKeys() {
		// Copies the full list, retired keys included, into a new array.
		return (AntiTheft[]) TYPE.get().getTypeKeys(true).toArray(new AntiTheft[0]);
	}

	public static List<AntiTheft> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public AntiTheft getValue() {
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		// Deserializing an instance directly always fails. The writeReplace method below makes
		// serialized keys travel as proxies instead.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Returns the display name rather than the code, so printed keys differ from the value
		// accepted by get(String).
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
