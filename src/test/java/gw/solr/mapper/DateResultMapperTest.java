/*
 * Checks that DateResultMapper falls back to the holder's text when the holder gives null for the
 * Date type, and that it parses that text as an ISO-8601 UTC instant.
 */
package gw.solr.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gw.lang.reflect.ClassLazyTypeResolver;
import gw.xsd.config.solr_search_config.ResultField;

import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class DateResultMapperTest {

  @Test
  void storedTextIsParsedWhenNoDateIsStored() {
    // The holder gives null for the Date type and the same text for any other type, so only the
    // text path can produce a value.
    IResultHolder result = (type, field) -> type == ClassLazyTypeResolver.Date ? null : "2024-03-01T12:30:00Z";

    Object mapped = new DateResultMapper().mapQueryResult(List.of(new ResultField()), List.of(), null, result);

    assertEquals(Date.from(Instant.parse("2024-03-01T12:30:00Z")), mapped);
  }
}
