/*
 * Defines a typelist key whose instances are thin wrappers around a TypeKeyImplManager made from
 * the key's code. Instance methods other than getCode forward to the object returned by
 * getTypeKeyImpl, while getCode comes from the manager. Static lookups go through TYPE. The static
 * block passes a TypeKeyFriendAccess to the generated access class, which can then create keys
 * through the private constructor, reset their implementation and read the internal interface.
 * Java serialization substitutes a TypeKeySerializationProxy for the key.
 */
package typekey;

import com.elnovio._generated.typekey.PersonalVehicleCovInternalAccess;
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
public class PersonalVehicleCov implements TypeKey {
	/**
	 * Only instance field, assigned once; each delegating accessor reads through it.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	/**
	 * Built in textual order before TYPE and the static block, so the constructor cannot rely on
	 * them.
	 */
	public static final PersonalVehicleCov TC_PERSONALVEHICLECOV = new PersonalVehicleCov("PersonalVehicleCov");
	public static final TypeListTypeReference<PersonalVehicleCov> TYPE = (TypeListTypeReference<PersonalVehicleCov>) new TypeListIntrinsicTypeCache("PersonalVehicleCov");

	static {
		PersonalVehicleCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PersonalVehicleCov>() {
			public PersonalVehicleCov newInstance(String code) {
				return new PersonalVehicleCov(code);
			}

			public void clearCache(PersonalVehicleCov key) {
				// After this reset, the next delegating call fetches the implementation again
				// through getTypeKeyImpl.
				key._typeKeyImplManager.resetTypeKeyImpl();
			}

			public TypeKeyInternal getInternalInterface(PersonalVehicleCov key) {
				return key._typeKeyImplManager.getTypeKeyImpl();
			}
		});
	}

	/**
	 * Private; keys arise only from the constant above or from the accessor's newInstance.
	 */
	private PersonalVehicleCov(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public PersonalVehicleCov get() {
		return this;
	}

	public static PersonalVehicleCov get(String code) {
		// Duplicates getTypeKey(String); the cast assumes TYPE's typelist returns keys of this
		// class.
		return (PersonalVehicleCov) TYPE.get().getTypeKey(code);
	}

	public static List<PersonalVehicleCov> getAllTypeKeys() {
		// Includes retired keys, the same as getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// The one accessor that bypasses getTypeKeyImpl and asks the manager directly.
		return _typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	public String getDisplayName() {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	public String getDisplayName(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
	}

	@Deprecated
	public IEntityType getEntityIntrinsicType() {
		return getEntityType();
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

	public int getSortOrder(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	public static PersonalVehicleCov getTypeKey(String code) {
		return (PersonalVehicleCov) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static PersonalVehicleCov[] getTypeKeys() {
		// Copies all keys, retired included, into a new array; toArray allocates it because the
		// passed array is empty.
		return (PersonalVehicleCov[]) TYPE.get().getTypeKeys(true).toArray(new PersonalVehicleCov[]{});
	}

	public static List<PersonalVehicleCov> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public PersonalVehicleCov getValue() {
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

	/**
	 * Direct deserialization always throws; streams must carry the proxy that writeReplace writes.
	 */
	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		throw new InvalidObjectException("Proxy required");
	}

	/**
	 * Yields the display name rather than the code, so do not feed it back to get(String).
	 */
	public String toString() {
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}
}
