/*
 * Defines a typelist key whose instances are thin wrappers around a TypeKeyImplManager built from
 * the key's code. Almost every instance method forwards to the object returned by getTypeKeyImpl,
 * while getCode is answered by the manager itself. Static lookups go through TYPE. The static
 * block hands a TypeKeyFriendAccess to the generated access class so that it can create keys,
 * reset their implementation and read the internal interface. Java serialization is routed through
 * TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.PersonalAutoCondInternalAccess;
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
public class PersonalAutoCond implements TypeKey {
	/**
	 * Sole instance state, set once in the constructor and consulted by every delegating method
	 * below.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	/**
	 * Created during static initialization before TYPE is assigned and before the static block
	 * runs, so the constructor must not depend on either.
	 */
	public static final PersonalAutoCond TC_PERSONALAUTOCOND = new PersonalAutoCond("PersonalAutoCond");
	public static final TypeListTypeReference<PersonalAutoCond> TYPE = (TypeListTypeReference<PersonalAutoCond>) new TypeListIntrinsicTypeCache("PersonalAutoCond");

	static {
		PersonalAutoCondInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PersonalAutoCond>() {
			public PersonalAutoCond newInstance(String code) {
				return new PersonalAutoCond(code);
			}

			// After this reset, later calls such as getDisplayName reach the implementation again
			// through getTypeKeyImpl.
			public void clearCache(PersonalAutoCond key) {
				key._typeKeyImplManager.resetTypeKeyImpl();
			}

			public TypeKeyInternal getInternalInterface(PersonalAutoCond key) {
				return key._typeKeyImplManager.getTypeKeyImpl();
			}
		});
	}

	/**
	 * Private, so instances come only from the constant above or from the friend accessor's
	 * newInstance.
	 */
	private PersonalAutoCond(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public PersonalAutoCond get() {
		return this;
	}

	/**
	 * Same lookup as getTypeKey(String); the cast assumes the typelist behind TYPE yields keys of
	 * this class.
	 */
	public static PersonalAutoCond get(String code) {
		return (PersonalAutoCond) TYPE.get().getTypeKey(code);
	}

	public static List<PersonalAutoCond> getAllTypeKeys() {
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	/**
	 * Read from the manager directly rather than from the implementation object, unlike the other
	 * accessors.
	 */
	public String getCode() {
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

	public static PersonalAutoCond getTypeKey(String code) {
		return (PersonalAutoCond) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static PersonalAutoCond[] getTypeKeys() {
		// Copies all keys, retired ones included, into a new array; the empty array only supplies
		// the element type, so toArray allocates one of the right size.
		return (PersonalAutoCond[]) TYPE.get().getTypeKeys(true).toArray(new PersonalAutoCond[]{});
	}

	public static List<PersonalAutoCond> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public PersonalAutoCond getValue() {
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
	 * Rejects any stream that encodes this class directly; a valid stream carries the proxy
	 * written by writeReplace.
	 */
	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		throw new InvalidObjectException("Proxy required");
	}

	/**
	 * Returns the display name, not the code; use getCode for a value that get(String) accepts.
	 */
	public String toString() {
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}
}
