/*
 * Maps HOP lines into PolicyLineDTO objects and checks the resulting fields. A hand-built line in
 * a bare period keeps its pattern code, gets a modifier factor of one, no rounding level and a
 * slice that is not canceled, while a line with no branch is rejected. A line from a real
 * submission on the sample product carries that product's quote rounding level and mode.
 */
package gw.api.rating.dtobased.mappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.EffectiveDatedFields;
import entity.HOPLine;
import entity.PolicyPeriod;
import gw.api.rating.dtobased.data.PolicyLineDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class PolicyLineFieldMapperTest {

  @Test
  void aLineMapsToItsPatternAndTheConfiguredModifier() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    EffectiveDatedFields fields = new EffectiveDatedFields(period);
    period.setFieldValue("EffectiveDatedFields", fields);
    period.setFieldValue("SliceDate", new java.util.Date());
    HOPLine line = new HOPLine();
    line.setFieldValue("PatternCode", "DTOLine");
    // The line belongs to the period only through this Branch field; without it the mapper throws,
    // as the last assertion shows.
    line.setFieldValue("Branch", period);

    // mapToDTO takes an empty DTO and the line, and returns the DTO filled from the line.
    PolicyLineDTO dto = new PolicyLineFieldMapper<>().mapToDTO(new PolicyLineDTO(), line);

    assertEquals("DTOLine", dto.getPatternCode());
    // BigDecimal.equals compares scale as well as value, so the factor must be exactly ONE, not
    // 1.00.
    assertEquals(BigDecimal.ONE, dto.getProductModifierFactor());
    // The period has no policy, so no product and no rounding.
    assertNull(dto.getQuoteRoundingLevel());
    assertFalse(dto.isCanceledSlice());
    // A line outside a branch cannot be mapped.
    assertThrows(IllegalStateException.class, () -> new PolicyLineFieldMapper<>().mapToDTO(new PolicyLineDTO(), new HOPLine()));
  }

  @Test
  void aLineOfASubmissionTakesItsProductsQuoteRounding() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The SubmissionImplTest helpers build an account, a sample product and a selection; the
    // submission's latest period supplies the line that is mapped.
    PolicyPeriod period = SubmissionImplTest.account(bundle).createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2032, 0, 15).getTime())).getLatestPeriod();

    PolicyLineDTO dto = new PolicyLineFieldMapper<>().mapToDTO(new PolicyLineDTO(), period.getLines()[0]);

    assertEquals("SampleLine", dto.getPatternCode());
    // The sample product rounds quotes to two places, half up.
    assertEquals(2, dto.getQuoteRoundingLevel());
    assertEquals(RoundingMode.HALF_UP, dto.getQuoteRoundingMode());
  }
}
