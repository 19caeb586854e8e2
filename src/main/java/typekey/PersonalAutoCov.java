/*
 * Defines a typelist key whose instances are thin wrappers around a TypeKeyImplManager built from
 * the key's code. Apart from getCode, which the manager answers, instance methods forward to the
 * object returned by getTypeKeyImpl. Static lookups resolve through TYPE. The static block
 * registers a TypeKeyFriendAccess with the generated access class for creating keys, resetting
 * their implementation and reaching the internal interface. Serialization writes a
 * TypeKeySerializationProxy in place of the key.
 */
package typekey;

import com.elnovio._generated.typekey.PersonalAutoCovInternalAccess;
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
public class PersonalAutoCov implements TypeKey {
	/**
	 * Only instance field; every accessor below reaches the key's data through it.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	/**
	 * Initialized in textual order ahead of TYPE and the static block, so construction cannot use
	 * either of them.
	 */
	public static final PersonalAutoCov TC_PERSONALAUTOCOV = new PersonalAutoCov("PersonalAutoCov");
	public static final TypeListTypeReference<PersonalAutoCov> TYPE = (TypeListTypeReference<PersonalAutoCov>) new TypeListIntrinsicTypeCache("PersonalAutoCov");

	static {
		// The generated access class gets these hooks, letting it build keys through the private
		// constructor for codes other than the constant's.
		PersonalAutoCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PersonalAutoCov>() {
			public PersonalAutoCov newInstance(String code) {
				return new PersonalAutoCov(code);
			}

			public void clearCache(PersonalAutoCov key) {
				// Resets the manager's implementation; the next delegating call obtains it again
				// through getTypeKeyImpl.
				key._typeKeyImplManager.resetTypeKeyImpl();
			}

			public TypeKeyInternal getInternalInterface(PersonalAutoCov key) {
				return key._typeKeyImplManager.getTypeKeyImpl();
			}
		});
	}

	private PersonalAutoCov(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public PersonalAutoCov get() {
		return this;
	}

	public static PersonalAutoCov get(String code) {
		// Identical to getTypeKey(String); the cast relies on TYPE's typelist holding keys of this
		// class.
		return (PersonalAutoCov) TYPE.get().getTypeKey(code);
	}

	public static List<PersonalAutoCov> getAllTypeKeys() {
		// Includes retired keys, matching getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// Unlike the other accessors, this does not go through getTypeKeyImpl.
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

	public static PersonalAutoCov getTypeKey(String code) {
		return (PersonalAutoCov) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static PersonalAutoCov[] getTypeKeys() {
		// Takes every key including retired ones and copies them into a freshly sized array.
		return (PersonalAutoCov[]) TYPE.get().getTypeKeys(true).toArray(new PersonalAutoCov[]{});
	}

	public static List<PersonalAutoCov> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public PersonalAutoCov getValue() {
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
	 * Direct deserialization always fails; only the proxy from writeReplace is meant to be read
	 * back.
	 */
	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		throw new InvalidObjectException("Proxy required");
	}

	/**
	 * Shows the display name rather than the code, so the result is not meant as input to
	 * get(String).
	 */
	public String toString() {
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}
}
