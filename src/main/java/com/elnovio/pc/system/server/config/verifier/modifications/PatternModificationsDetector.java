/*
 * Compares two patterns field by field. Fields are listed from the original pattern, and each goes
 * to the detector the registry picks for it. Every non-empty result is collected into a list,
 * which stays empty when nothing forbidden changed. Array detectors create new instances of this
 * class for child items, so the comparison recurses through nested patterns with the same
 * registry.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PatternModificationsDetector<PATTERN extends ProductModelClass> {

	private final ModificationsDetectorsRegistry modificationsDetectorsRegistry;

	public PatternModificationsDetector(ModificationsDetectorsRegistry modificationsDetectorsRegistry) {
		this.modificationsDetectorsRegistry = modificationsDetectorsRegistry;
	}

	private static List<ProductModelField> getAllFieldsForPattern(
			ProductModelClass pattern) {
		// The cast throws ClassCastException for a pattern that is not a ProductModelObjectBase.
		return ((ProductModelObjectBase) pattern).getAllFields();
	}

	public List<PatternForbiddenModification> findForbiddenModifications(
			PATTERN originalPattern, PATTERN newPattern) {
		// Only the original's fields are walked; each field reads its value from both patterns.
		List<ProductModelField> fieldsForPattern = getAllFieldsForPattern(originalPattern);
		Stream<Optional<PatternForbiddenModification>> potentialForbiddenModificationsStream =
				fieldsForPattern.stream()
						.map(field -> toForbiddenModification(field, originalPattern,
								newPattern));
		return potentialForbiddenModificationsStream
				.filter(Optional::isPresent)
				.map(Optional::get)
				.collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	private Optional<PatternForbiddenModification> toForbiddenModification(
			ProductModelField<?, PATTERN> field, PATTERN originalPattern, PATTERN newPattern) {
		FieldModificationsDetector<PATTERN, ProductModelField<?, PATTERN>> detector =
				modificationsDetectorsRegistry.getDetector(field);
		return detector.findForbiddenModification(field, originalPattern, newPattern,
				modificationsDetectorsRegistry);
	}
}
