/*
 * Maps product model fields to the detector that judges their changes. A builder collects
 * per-field detectors keyed by owning type and name, per-field-class detectors and a default;
 * build then copies them into immutable maps. getDetector tries the per-field map first, then the
 * field's exact runtime class, then the default. Two presets exist: one allowing any change, and a
 * strict one that compares values by equality, lets display keys change freely and checks arrays
 * item by item.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import com.google.common.collect.ImmutableMap;

import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelDisplayKey;
import gw.api.productmodel.ProductModelField;

import java.util.HashMap;
import java.util.Map;

public class ModificationsDetectorsRegistry {

	private final FieldModificationsDetector<?, ?> defaultDetector;
	/**
	 * Keyed by owning type and name rather than by the field object, so another field instance
	 * with the same owner and name still finds its detector.
	 */
	private final Map<FieldKey, FieldModificationsDetector<?, ?>> dedicatedDetectorsMap;
	private final Map<Class<? extends ProductModelField<?, ?>>, FieldModificationsDetector<?, ?>>
			detectorsByFieldType;

	private ModificationsDetectorsRegistry(DetectorsRegistryBuilder builder) {
		this.defaultDetector = builder.defaultDetector;
		// Guava's ImmutableMap.copyOf takes a snapshot, so builder calls after build do not affect
		// this registry. It throws NullPointerException on a null key or detector.
		this.dedicatedDetectorsMap = ImmutableMap.copyOf(builder.dedicatedDetectorsMap);
		this.detectorsByFieldType = ImmutableMap.copyOf(builder.detectorsByFieldType);
	}

	public static DetectorsRegistryBuilder newAllowingAnyChangeModificationsDetectorsRegistry() {
		return new DetectorsRegistryBuilder(new AllowingForAnyChangeFieldModificationsDetector<>());
	}

	public static DetectorsRegistryBuilder newStrictModificationsDetectorsRegistry() {
		return new DetectorsRegistryBuilder(new StrictFieldModificationsDetector<>())
				.withDetectorForFieldType(ProductModelDisplayKey.class,
						new AllowingForAnyChangeFieldModificationsDetector<>())
				.withDetectorForFieldType(ProductModelArrayField.class,
						new StrictArrayFieldModificationsDetector<>());
	}

	@SuppressWarnings("unchecked")
	public <PATTERN extends ProductModelClass, FIELD extends ProductModelField<?, PATTERN>>
	FieldModificationsDetector<PATTERN, FIELD> getDetector(FIELD field) {
		// The type lookup uses field.getClass(), so it matches only a key equal to the field's
		// exact runtime class.
		FieldKey fieldKey = new FieldKey(field);
		FieldModificationsDetector<?, ?> modificationsDetector =
				dedicatedDetectorsMap.getOrDefault(fieldKey,
						detectorsByFieldType.getOrDefault(field.getClass(),
								defaultDetector));
		// Unchecked cast: registered detectors must have type parameters that fit the fields they
		// are looked up for, or a ClassCastException appears later at the call site.
		return (FieldModificationsDetector<PATTERN, FIELD>) modificationsDetector;
	}

	/**
	 * Identity of a field for the dedicated map. equals and hashCode both use owning type and
	 * name, and both handle nulls in either part.
	 */
	private static class FieldKey {
		private final Class<? extends ProductModelClass> owningType;
		private final String name;

		private FieldKey(ProductModelField<?, ? extends ProductModelClass> field) {
			this.owningType = field.getOwningType();
			this.name = field.getName();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof FieldKey)) {
				return false;
			}

			FieldKey fieldKey = (FieldKey) o;

			if (owningType != null ? !owningType.equals(fieldKey.owningType) : fieldKey.owningType != null) {
				return false;
			}
			return name != null ? name.equals(fieldKey.name) : fieldKey.name == null;

		}

		@Override
		public int hashCode() {
			int result = owningType != null ? owningType.hashCode() : 0;
			result = 31 * result + (name != null ? name.hashCode() : 0);
			return result;
		}
	}

	public static class DetectorsRegistryBuilder {
		private FieldModificationsDetector<?, ?> defaultDetector;
		private Map<FieldKey, FieldModificationsDetector<?, ?>> dedicatedDetectorsMap;
		private Map<Class<? extends ProductModelField<?, ?>>, FieldModificationsDetector<?, ?>> detectorsByFieldType;

		private DetectorsRegistryBuilder(FieldModificationsDetector<?, ?> defaultDetector) {
			this.dedicatedDetectorsMap = new HashMap<>();
			this.detectorsByFieldType = new HashMap<>();
			this.defaultDetector = defaultDetector;
		}

		public <PATTERN extends ProductModelClass, VALUE, FIELD extends ProductModelField<VALUE, PATTERN>>
		DetectorsRegistryBuilder withDetectorForField(FIELD field,
		                                              FieldModificationsDetector<PATTERN, FIELD> detector) {
			FieldKey fieldKey = new FieldKey(field);
			// A second registration for the same owning type and name replaces the first.
			dedicatedDetectorsMap.put(fieldKey, detector);
			return this;
		}

		public DetectorsRegistryBuilder withDetectorForFieldType(
				Class<? extends ProductModelField> fieldType,
				FieldModificationsDetector<?, ?> detector) {
			// The raw cast lets any field class serve as a key.
			detectorsByFieldType.put((Class) fieldType, detector);
			return this;
		}

		public ModificationsDetectorsRegistry build() {
			return new ModificationsDetectorsRegistry(this);
		}
	}
}
