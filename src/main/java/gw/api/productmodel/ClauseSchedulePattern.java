/*
 * Declares a schedule pattern that belongs to a clause pattern: which entity type is scheduled,
 * which properties each item has, and which clauses link to items. Its static fields are built
 * with ProductModelFieldBuilders bound to ClauseSchedulePattern.class. Its display-key path hangs
 * under that of its parent coverage pattern. The getters find property patterns and clause links
 * by public ID, code identifier or ref code, or list all of them.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ClauseSchedulePatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.entity.IEntityType;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

public interface ClauseSchedulePattern extends ProductModelClass, BelongsToPolicyLinePattern {
    /**
     * The schedule's parent node is handed to the coverage pattern's path block; a fixed
     * ".ClauseSchedulePattern_" and the schedule's code identifier are then added. Parent path "C"
     * with code "S1" gives "C.ClauseSchedulePattern_S1".
     */
    DisplayKeyPathBlock DISPLAY_KEYS_PATH = new  DisplayKeyPathBlock() {
        @Override
        public String getPath(PLXMLNode clauseSchedulePattern, DisplayKeyParentAccessor parentAccessor) {
            return CoveragePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(clauseSchedulePattern), parentAccessor)
                    + ".ClauseSchedulePattern_"
                    + ClauseSchedulePatternInternal.CODE_IDENTIFIER.getFromXMLNode(clauseSchedulePattern);
        }
    };

    /**
     * A required field rather than a link, so every schedule pattern must name its clause pattern.
     */
    ProductModelField<ClausePattern, ClauseSchedulePattern> CLAUSE_PATTERN =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .requiredField("ClausePattern", ClausePattern.class);

    ProductModelField<String, ClauseSchedulePattern> REF_CODE =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .<String>fieldBuilder("RefCode", String.class)
                    .build();

    ProductModelField<Integer, ClauseSchedulePattern> PRIORITY
            = new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
            .requiredField( "Priority", Integer.class );
    ProductModelField<Boolean, ClauseSchedulePattern> REQUIRED =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .requiredField( "Required", Boolean.class );
    /**
     * Required, and stored as a String name; getScheduledItemEntityType returns it as an
     * IEntityType.
     */
    ProductModelField<String, ClauseSchedulePattern> SCHEDULED_ITEM_TYPE =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .requiredField( "ScheduledItemType", String.class );
    /**
     * Optional; stored as a String, while getMostDescriptiveProperty returns a
     * ScheduledItemPropertyPattern.
     */
    ProductModelField<String, ClauseSchedulePattern> MOST_DESCRIPTIVE_PROPERTY =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .<String>field( "MostDescriptiveProperty", String.class );

    /**
     * Both arrays name "ClauseSchedulePattern" as the child field that points back to this
     * schedule.
     */
    ProductModelArrayField<ScheduledItemPropertyPattern, ClauseSchedulePattern> SCHEDULED_ITEM_PROPERTIES =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .array( "ScheduledItemProperties", ScheduledItemPropertyPattern.class, "ClauseSchedulePattern" );
    ProductModelArrayField<ScheduledItemClauseLink, ClauseSchedulePattern> SCHEDULED_ITEM_CLAUSE_LINKAGES =
            new ProductModelFieldBuilders<ClauseSchedulePattern>(ClauseSchedulePattern.class)
                    .array( "ScheduledItemClauseLinkages", ScheduledItemClauseLink.class, "ClauseSchedulePattern" );

    List<ScheduledItemPropertyPattern> getScheduledItemPropertyPatterns();
    ScheduledItemPropertyPattern getScheduledItemPropertyPatternByPublicId(String publicId);
    ScheduledItemPropertyPattern getScheduledItemPropertyPatternByCodeIdentifier(String codeIdentifer);
    ScheduledItemPropertyPattern getScheduledItemPropertyPatternByRefCode(String codeIdentifer);

    ScheduledItemClauseLink getScheduledItemClauseLinkByPublicId(String publicId);
    ScheduledItemClauseLink getScheduledItemClauseLinkByCodeIdentifier(String codeIdentifer);
    List<ScheduledItemClauseLink> getScheduledItemClauseLinkages();

    ClausePattern getClausePattern();
    String getRefCode();
    Integer getPriority();
    boolean getRequired();
    IEntityType getScheduledItemEntityType();
    ScheduledItemPropertyPattern getMostDescriptiveProperty();
    String getValueTypeName();
}
