/*
 * Defines a closed set of singleton keys for a typelist, each built from a code string and backed
 * by a TypeKeyImplManager created in the private constructor. Almost every instance accessor
 * fetches the TypeKeyInternal from that manager and forwards the call, while the static lookups go
 * through the TYPE cache by code. The static initializer registers a friend accessor so platform
 * code can create keys, read their internal implementation or reset it. Java serialization writes
 * a TypeKeySerializationProxy in place of the key and refuses to read the key directly.
 */
package typekey;

import com.elnovio._generated.typekey.CalcStepOperandTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType()
public class CalcStepOperandType implements TypeKey {
	/**
	 * Static fields initialise in textual order, so these constants are built before TYPE and
	 * before the friend accessor is registered; the constructor must not depend on either.
	 */
	public static final CalcStepOperandType TC_COLLECTION = new CalcStepOperandType("collection");	
	public static final CalcStepOperandType TC_COMPARISON = new CalcStepOperandType("comparison");	
	public static final CalcStepOperandType TC_CONDITIONAL = new CalcStepOperandType("conditional");	
	public static final CalcStepOperandType TC_CONSTANT = new CalcStepOperandType("constant");	
	public static final CalcStepOperandType TC_INSCOPE = new CalcStepOperandType("inscope");	
	public static final CalcStepOperandType TC_LOCALVAR = new CalcStepOperandType("localvar");	
	public static final CalcStepOperandType TC_LOOPVAR = new CalcStepOperandType("loopvar");	
	public static final CalcStepOperandType TC_RATEFUNC = new CalcStepOperandType("ratefunc");	
	public static final CalcStepOperandType TC_RATETABLE = new CalcStepOperandType("ratetable");	
	public static final CalcStepOperandType TC_ROUNDING = new CalcStepOperandType("rounding");	
	/**
	 * Filter named "SimpleOperandArguments" on this typelist; it is cast through the raw
	 * ITypeFilter type to fit the generic field.
	 */
	public static final ITypeFilter<CalcStepOperandType> TF_SIMPLEOPERANDARGUMENTS = (ITypeFilter) new TypeFilterImpl("CalcStepOperandType",
			"SimpleOperandArguments");

	/**
	 * Private, so the only instances are the constants above and those made through the friend
	 * accessor's newInstance.
	 */
	private CalcStepOperandType(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	/**
	 * Static lookups such as get(code) and getTypeKeys all resolve the typelist through this
	 * reference.
	 */
	public static final TypeListTypeReference<CalcStepOperandType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CalcStepOperandType");

	/**
	 * Keeps the code and supplies the internal implementation that nearly every instance accessor
	 * forwards to.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	// Serialization only goes through TypeKeySerializationProxy.
	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		// Any stream holding this class's own serial form is rejected, so keys can only come back
		// through the proxy.
		throw new InvalidObjectException("Proxy required");
	}

	private Object writeReplace() {
		// Serialization writes the proxy rather than this object.
		return new TypeKeySerializationProxy(this);
	}

	static {
		// Hands platform code three hooks into this class's private state: resetting the
		// implementation, reading it, and calling the private constructor.
		CalcStepOperandTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CalcStepOperandType>(){

			@Override
			public void clearCache(CalcStepOperandType typeKey) {
				// Resets the manager's implementation.
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(CalcStepOperandType typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public CalcStepOperandType newInstance(String code) {
				// The one path outside this class to build a key from a code.
				return new CalcStepOperandType(code);
			}

		});
	}

	@Override
	public int compareTo(TypeKey arg0) {
		// Ordering is decided by the internal implementation, not by the code string.
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public CalcStepOperandType get() {
		return this;
	}

	@Override
	public CalcStepOperandType getValue() {
		return this;
	}

	public static CalcStepOperandType get(String code) {
		// Does the same lookup as getTypeKey(code).
		return (CalcStepOperandType) TYPE.get().getTypeKey(code);
	}

	public static List<CalcStepOperandType> getAllTypeKeys() {
		// Passes true, so retired keys are included.
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		// Reads the code from the manager itself, not from the internal implementation the other
		// getters use.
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
	
	public static CalcStepOperandType getTypeKey(String code) {
		return (CalcStepOperandType) TYPE.get().getTypeKey(code);
	}
	
	@Deprecated
	public static CalcStepOperandType[] getTypeKeys() {
		// Includes retired keys, like getAllTypeKeys, but copies them into an array.
		return (CalcStepOperandType[]) TYPE.get().getTypeKeys(true).toArray(new CalcStepOperandType[0]);
	}
	
	public static List<CalcStepOperandType> getTypeKeys(boolean includeRetired) {
		// With false, retired keys are left out.
		return TYPE.get().getTypeKeys(includeRetired);
	}
	
	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}
	
	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}
	
	@Override
	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}
	
	@Override
	public String toString() {
		// Gives the display name, not the code, so use getCode when matching stored values.
		return getDisplayName();
	}
	
}
