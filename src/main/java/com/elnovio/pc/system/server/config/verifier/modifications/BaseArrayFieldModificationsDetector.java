/*
 * Checks an array field by matching child items between the original and new pattern by public ID.
 * The new items are indexed in a map. Three checks are then handed to Optionals.firstPresent in
 * this order: original items absent from the new list, original items whose counterpart differs
 * under the registry's detectors, and a size difference when extra items are disallowed. The
 * resulting message becomes a PatternForbiddenModification naming the original pattern's class and
 * public ID. Child comparison recurses through PatternModificationsDetector with the same
 * registry.
 */
package com.elnovio.pc.system.server.config.verifier.modifications;

import com.elnovio.pc.util.Optionals;

import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

abstract class BaseArrayFieldModificationsDetector<PATTERN extends ProductModelClass,
        CHILD_PATTERN extends ProductModelClass>
        implements FieldModificationsDetector<PATTERN, ProductModelArrayField<CHILD_PATTERN, PATTERN>> {

    /**
     * Set once by the subclass constructor; when true, the size check never reports anything.
     */
    private final boolean allowsForExtraItems;

    protected BaseArrayFieldModificationsDetector(boolean allowsForExtraItems) {
        this.allowsForExtraItems = allowsForExtraItems;
    }

    @Override
    public Optional<PatternForbiddenModification> findForbiddenModification
            (ProductModelArrayField<CHILD_PATTERN, PATTERN> field, PATTERN originalPattern,
             PATTERN newPattern, ModificationsDetectorsRegistry registry) {
        List<CHILD_PATTERN> originalItems = field.get(originalPattern);
        List<CHILD_PATTERN> newItems = field.get(newPattern);

        // Collectors.toMap throws IllegalStateException if two new items share a public ID, so the
        // new list must have unique IDs.
        Map<String, ProductModelClass> newItemsByPublicId = newItems.stream()
                .collect(Collectors.toMap(ProductModelClass::getPublicID, Function.identity()));

        Optional<String> potentialIssue = Optionals.firstPresent(
                () -> findPotentialMissingItems(originalItems, newItemsByPublicId),
                () -> findPotentialModifiedItems(registry, originalItems, newItemsByPublicId),
                () -> findPotentialExtraItemsIfNotAllowed(originalItems, newItems)
        );

        // An empty result means the field passes. The class recorded is the runtime class of the
        // original pattern.
        return potentialIssue
                .map(issue -> (new PatternForbiddenModification(originalPattern.getClass(),
                        originalPattern.getPublicID(), field, issue)));
    }

    /**
     * Reports every missing ID in one message, e.g. originals A, B, C against new A, C gives
     * "Missing elements: B".
     */
    private static Optional<String> findPotentialMissingItems(List<? extends ProductModelClass> originalItems,
                                                              Map<String, ProductModelClass> newItemsByPublicId) {
        List<String> itemIdsMissingInNewPattern = filterMissingItems(originalItems, newItemsByPublicId);
        if (itemIdsMissingInNewPattern.isEmpty()) {
            return Optional.empty();
        }
        return Optional
                .of("Missing elements: " + String.join(", ", itemIdsMissingInNewPattern));
    }

    private static Optional<String> findPotentialModifiedItems(ModificationsDetectorsRegistry registry,
                                                               List<? extends ProductModelClass> originalItems,
                                                               Map<String, ProductModelClass> newItemsByPublicId) {
        List<String> itemIdsModifiedInNewPattern =
                filterModifiedItems(registry, originalItems, newItemsByPublicId);
        if (itemIdsModifiedInNewPattern.isEmpty()) {
            return Optional.empty();
        }
        return Optional
                .of("Items: " + String.join(", ", itemIdsModifiedInNewPattern) + " were modified");
    }


    /**
     * Compares only list sizes, not IDs. With extra items disallowed, 2 originals and 3 new items
     * give the message, while 2 and 2 report nothing here.
     */
    private Optional<String> findPotentialExtraItemsIfNotAllowed(List<? extends ProductModelClass> originalItems,
                                                                 List<? extends ProductModelClass> newItems) {
        if (!allowsForExtraItems && newItems.size() != originalItems.size()) {
            return Optional
                    .of("Additional elements are not allowed");
        }
        return Optional.empty();
    }


    private static List<String> filterModifiedItems(ModificationsDetectorsRegistry registry,
                                                    List<? extends ProductModelClass> originalItems,
                                                    Map<String, ProductModelClass> newItemsByPublicId) {
        // The map lookup yields null for an original item with no counterpart, and that null is
        // passed on as the new item.
        return originalItems.stream()
                .filter(originalItem -> isPatternModified(registry, originalItem,
                        newItemsByPublicId.get(originalItem.getPublicID())))
                .map(ProductModelClass::getPublicID)
                .collect(Collectors.toList());
    }

    /**
     * An item counts as modified when a full field-by-field comparison of the pair, using the same
     * registry, finds at least one forbidden modification. Nested arrays recurse the same way.
     */
    private static boolean isPatternModified(ModificationsDetectorsRegistry registry,
                                             ProductModelClass originalItem, ProductModelClass newItem) {
        List<PatternForbiddenModification> patternForbiddenModifications =
                new PatternModificationsDetector<>(registry).findForbiddenModifications(originalItem, newItem);

        return !patternForbiddenModifications.isEmpty();
    }

    /**
     * Keeps the order of the original list, which sets the order of IDs in the message.
     */
    private static List<String> filterMissingItems(List<? extends ProductModelClass> originalItems,
                                                   Map<String, ProductModelClass> newItemsByPublicId) {
        return originalItems.stream()
                .filter(item -> !newItemsByPublicId.containsKey(item.getPublicID()))
                .map(ProductModelClass::getPublicID)
                .collect(Collectors.toList());
    }
}
