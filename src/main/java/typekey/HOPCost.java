/*
 * Declares a typelist key type with twelve shared constants, each built from its code string.
 * Every instance creates a TypeKeyImplManager from itself and its code. Nearly every instance
 * method forwards to the object returned by that manager's getTypeKeyImpl, so names, descriptions,
 * ordering, categories and retirement come from there rather than from fields here. Static lookups
 * by code, or over all keys, resolve through TYPE at call time. The static block gives
 * HOPCostInternalAccess an accessor that can create keys, fetch their internal object or reset it,
 * and serialization is always routed through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCostInternalAccess;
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
public class HOPCost implements TypeKey {
	/**
	 * Static fields and the static block run in textual order. These constants are therefore
	 * constructed before TYPE is assigned and before the friend accessor is registered, so the
	 * constructor must not depend on either.
	 */
	public static final HOPCost TC_HOPCOST = new HOPCost("HOPCost");

	public static final HOPCost TC_HOPCOVPARTSCHCOVITEMCOVCOST = new HOPCost(
			"HOPCovPartSchCovItemCovCost");

	public static final HOPCost TC_HOPDWELLINGCOVCOST = new HOPCost(
			"HOPDwellingCovCost");

	public static final HOPCost TC_HOPDWELLINGMODIFIERCOST = new HOPCost(
			"HOPDwellingModifierCost");

	public static final HOPCost TC_HOPDWELLINGNONPERILCOVCOST = new HOPCost(
			"HOPDwellingNonPerilCovCost");

	public static final HOPCost TC_HOPDWELLINGPERILCOVCOST = new HOPCost(
			"HOPDwellingPerilCovCost");

	public static final HOPCost TC_HOPDWELLSCHCOVITEMCOVCOST = new HOPCost(
			"HOPDwellSchCovItemCovCost");

	public static final HOPCost TC_HOPDWELLSCHNONPERILCOVITEMCOVCOST = new HOPCost(
			"HOPDwellSchNonPerilCovItemCovCost");

	public static final HOPCost TC_HOPDWELLSCHPERILCOVITEMCOVCOST = new HOPCost(
			"HOPDwellSchPerilCovItemCovCost");

	public static final HOPCost TC_HOPLINECOVCOST = new HOPCost(
			"HOPLineCovCost");

	public static final HOPCost TC_HOPLINEMODIFIERCOST = new HOPCost(
			"HOPLineModifierCost");

	public static final HOPCost TC_HOPLINESCHCOVITEMCOVCOST = new HOPCost(
			"HOPLineSchCovItemCovCost");

	/**
	 * Handle to the typelist named "HOPCost", which every static lookup dereferences with get()
	 * when called. The raw cast stores the TypeListIntrinsicTypeCache under the generic reference
	 * type without a compile-time check.
	 */
	public static final TypeListTypeReference<HOPCost> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
			"HOPCost");

	/**
	 * Assigned once in the constructor and never replaced. It holds the code and hands out the
	 * internal implementation used by the forwarding methods.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	static {
		// Registers the accessor so that code holding HOPCostInternalAccess.FRIEND_ACCESSOR can
		// reach the private constructor and the private manager field.
		HOPCostInternalAccess.FRIEND_ACCESSOR
				.init(new TypeKeyFriendAccess<HOPCost>() {

					public void clearCache(HOPCost typeKey) {
						// Resets the manager's implementation for this key; later forwarding calls
						// still go through getTypeKeyImpl.
						typeKey._typeKeyImplManager.resetTypeKeyImpl();
					}

					public TypeKeyInternal getInternalInterface(HOPCost typeKey) {
						return typeKey._typeKeyImplManager.getTypeKeyImpl();
					}

					public HOPCost newInstance(String code) {
						// Builds a key for any code string; nothing here checks that the code
						// appears among the constants or in the typelist.
						return new HOPCost(code);
					}
				});
	}

	/**
	 * Private, so instances come only from the constants above and from the accessor's
	 * newInstance.
	 */
	private HOPCost(String code) {
		this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		// Ordering is decided by the internal implementation, not by the code string or by the
		// order in which the constants are declared.
		return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public HOPCost get() {
		return this;
	}

	public static HOPCost get(String code) {
		// Looks the code up in the typelist through TYPE and casts the result; this is the same
		// lookup as getTypeKey(String).
		return (HOPCost) TYPE.get().getTypeKey(code);
	}

	public static List<HOPCost> getAllTypeKeys() {
		// Passes true, so retired keys are included; this is equivalent to getTypeKeys(true).
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	public String getCode() {
		// The only accessor that reads from the manager directly instead of from its internal
		// implementation.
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
		// Delegates to getEntityType, so both methods return the same value.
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

	public static HOPCost getTypeKey(String code) {
		return (HOPCost) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static HOPCost[] getTypeKeys() {
		// Includes retired keys. Passing a zero-length HOPCost array to toArray yields an array
		// whose runtime type is HOPCost[], which lets the cast succeed.
		return (HOPCost[]) TYPE.get().getTypeKeys(true).toArray(new HOPCost[0]);
	}

	public static List<HOPCost> getTypeKeys(boolean includeRetired) {
		// With false, retired keys are left out; with true, the result matches getAllTypeKeys.
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return this._typeKeyImplManager.getTypeKeyImpl()
				.getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public HOPCost getValue() {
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
		// Rejects a HOPCost written directly into a stream. Streams produced through writeReplace
		// carry a TypeKeySerializationProxy instead, so they never reach this method.
		throw new InvalidObjectException("Proxy required");
	}

	public String toString() {
		// Shows the display name rather than the code, so string concatenation and logging print
		// the display text.
		return getDisplayName();
	}

	private Object writeReplace() {
		// Swaps this key for a TypeKeySerializationProxy during serialization, so no HOPCost
		// instance is ever written; readObject relies on this.
		return new TypeKeySerializationProxy(this);
	}
}
