/*
 * Defines a typelist key whose instances delegate to a TypeKeyImplManager created from the key's
 * code. Nearly all instance methods forward to the object from getTypeKeyImpl; getCode asks the
 * manager itself. Static lookups go through TYPE. The static block gives the generated access
 * class a TypeKeyFriendAccess so it can make keys, reset their implementation and fetch the
 * internal interface. Serialization is sent through TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.PersonalAutoExclInternalAccess;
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
public class PersonalAutoExcl implements TypeKey {
	/**
	 * Holds everything the key knows; assigned once in the constructor.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	/**
	 * Constructed before TYPE is assigned and before the static block runs, so the constructor
	 * must not touch them.
	 */
	public static final PersonalAutoExcl TC_PERSONALAUTOEXCL = new PersonalAutoExcl("PersonalAutoExcl");
	public static final TypeListTypeReference<PersonalAutoExcl> TYPE = (TypeListTypeReference<PersonalAutoExcl>) new TypeListIntrinsicTypeCache("PersonalAutoExcl");

	static {
		// Registers creation, reset and internal-access hooks; keys made by newInstance share the
		// constant's private constructor.
		PersonalAutoExclInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PersonalAutoExcl>() {
			public PersonalAutoExcl newInstance(String code) {
				return new PersonalAutoExcl(code);
			}

			public void clearCache(PersonalAutoExcl key) {
				// Resets the cached implementation; later calls such as getDisplayName reach it
				// again through getTypeKeyImpl.
				key._typeKeyImplManager.resetTypeKeyImpl();
			}

			public TypeKeyInternal getInternalInterface(PersonalAutoExcl key) {
				return key._typeKeyImplManager.getTypeKeyImpl();
			}
		});
	}

	private PersonalAutoExcl(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public PersonalAutoExcl get() {
		return this;
	}

	public static PersonalAutoExcl get(String code) {
		// Same lookup as getTypeKey(String); the cast expects TYPE's typelist to return keys of
		// this class.
		return (PersonalAutoExcl) TYPE.get().getTypeKey(code);
	}

	public static List<PersonalAutoExcl> getAllTypeKeys() {
		// Retired keys are included, as in getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// Answered by the manager itself, not by the implementation object the other accessors
		// use.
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

	public static PersonalAutoExcl getTypeKey(String code) {
		return (PersonalAutoExcl) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static PersonalAutoExcl[] getTypeKeys() {
		// Copies every key, retired ones included, into a new array sized by toArray; the empty
		// array only names the element type.
		return (PersonalAutoExcl[]) TYPE.get().getTypeKeys(true).toArray(new PersonalAutoExcl[]{});
	}

	public static List<PersonalAutoExcl> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public PersonalAutoExcl getValue() {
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
	 * A stream that encodes this class directly is refused; a valid one carries the proxy from
	 * writeReplace.
	 */
	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		throw new InvalidObjectException("Proxy required");
	}

	/**
	 * Gives the display name, not the code; getCode gives the value that get(String) accepts.
	 */
	public String toString() {
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}
}
