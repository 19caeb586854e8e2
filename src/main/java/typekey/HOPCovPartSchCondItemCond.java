/*
 * Declares a typelist key type holding one shared constant, TC_HOPCOVPARTSCHCONDITEMCOND. Each
 * instance pairs itself and its code with a TypeKeyImplManager, and the instance methods other
 * than getCode, get and getValue delegate to the object returned by getTypeKeyImpl. Static lookups
 * by code or over the whole list resolve through TYPE when called. The static block registers an
 * accessor with HOPCovPartSchCondItemCondInternalAccess for creating keys and reaching or
 * resetting their implementation, and writeReplace with readObject force serialization through a
 * proxy.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCovPartSchCondItemCondInternalAccess;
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
public class HOPCovPartSchCondItemCond implements TypeKey {
	/**
	 * Constructed ahead of TYPE and the static block, since static initialization follows textual
	 * order; the constructor touches neither.
	 */
	public static final HOPCovPartSchCondItemCond TC_HOPCOVPARTSCHCONDITEMCOND = new HOPCovPartSchCondItemCond(
			"HOPCovPartSchCondItemCond");

	/**
	 * Typelist reference for "HOPCovPartSchCondItemCond", resolved with get() at every static
	 * lookup; the raw cast bypasses generic type checking.
	 */
	public static final TypeListTypeReference<HOPCovPartSchCondItemCond> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
			"HOPCovPartSchCondItemCond");

	/**
	 * Final and set only in the constructor. It supplies the code and the implementation that the
	 * forwarding methods call.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	static {
		// Lets code with FRIEND_ACCESSOR use the private constructor and the private manager
		// field.
		HOPCovPartSchCondItemCondInternalAccess.FRIEND_ACCESSOR
				.init(new TypeKeyFriendAccess<HOPCovPartSchCondItemCond>() {

					public void clearCache(HOPCovPartSchCondItemCond typeKey) {
						// Asks the manager to reset its implementation; every later forwarding
						// call still goes through getTypeKeyImpl.
						typeKey._typeKeyImplManager.resetTypeKeyImpl();
					}

					public TypeKeyInternal getInternalInterface(
							HOPCovPartSchCondItemCond typeKey) {
						return typeKey._typeKeyImplManager.getTypeKeyImpl();
					}

					public HOPCovPartSchCondItemCond newInstance(String code) {
						// Creates a key for the given code without checking it against the
						// typelist.
						return new HOPCovPartSchCondItemCond(code);
					}
				});
	}

	/**
	 * Private, so instances come only from the constant and from the accessor.
	 */
	private HOPCovPartSchCondItemCond(String code) {
		this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		// Order comes from the internal implementation, not from the code string.
		return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public HOPCovPartSchCondItemCond get() {
		return this;
	}

	public static HOPCovPartSchCondItemCond get(String code) {
		// Identical to getTypeKey(String): a lookup through TYPE followed by a cast.
		return (HOPCovPartSchCondItemCond) TYPE.get().getTypeKey(code);
	}

	public static List<HOPCovPartSchCondItemCond> getAllTypeKeys() {
		// Includes retired keys, the same as getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// Unlike the other getters, this reads from the manager rather than its implementation.
		return this._typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription(ILocale locale) {
		return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	public String getDisplayName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	public String getDisplayName(ILocale locale) {
		return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
	}

	@Deprecated
	public IEntityType getEntityIntrinsicType() {
		// Simply forwards to getEntityType.
		return getEntityType();
	}

	public IEntityType getEntityType() {
		return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
	}

	public ITypeList getIntrinsicType() {
		return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
	}

	public String getListName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getListName();
	}

	@Deprecated
	public String getName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getName();
	}

	public int getOrdinal() {
		return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
	}

	public int getPriority() {
		return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
	}

	public int getSortOrder(ILocale locale) {
		return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	public static HOPCovPartSchCondItemCond getTypeKey(String code) {
		return (HOPCovPartSchCondItemCond) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static HOPCovPartSchCondItemCond[] getTypeKeys() {
		// Retired keys are included. The empty typed array makes toArray return a
		// HOPCovPartSchCondItemCond[], so the cast succeeds.
		return (HOPCovPartSchCondItemCond[]) TYPE.get().getTypeKeys(true)
				.toArray(new HOPCovPartSchCondItemCond[0]);
	}

	public static List<HOPCovPartSchCondItemCond> getTypeKeys(
			boolean includeRetired) {
		// Passing true reproduces getAllTypeKeys; false drops retired keys.
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return this._typeKeyImplManager.getTypeKeyImpl()
				.getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public HOPCovPartSchCondItemCond getValue() {
		// Returns this, the same as the deprecated get().
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(
				categoryToCheck);
	}

	public boolean isInternal() {
		return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	public boolean isRetired() {
		return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

	private void readObject(ObjectInputStream in)
			throws InvalidObjectException {
		// Any direct deserialization of this class fails here. Streams produced via writeReplace
		// hold the proxy instead.
		throw new InvalidObjectException("Proxy required");
	}

	public String toString() {
		// Returns the display name rather than the code.
		return getDisplayName();
	}

	private Object writeReplace() {
		// Writes a TypeKeySerializationProxy instead of this object, which readObject requires.
		return new TypeKeySerializationProxy(this);
	}
}
