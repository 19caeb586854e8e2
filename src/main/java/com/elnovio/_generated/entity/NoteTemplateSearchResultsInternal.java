/*
 * Declares seven read-write properties for a note template search result: body, LOBs, name and
 * subject as strings, and language, topic and note type as typekeys.
 */
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.note.impl.NoteTemplateSearchResultsCoreExtMethods;

import gw.internal.gosu.parser.ExtendedProperty;

import typekey.LanguageType;
import typekey.NoteTopicType;
import typekey.NoteType;

public interface NoteTemplateSearchResultsInternal extends VersionableInternal, NoteTemplateSearchResultsCoreExtMethods {
  @ExtendedProperty
  public String getBody();

  /**
   * LOBs is typed as one String, not an array or collection, so however many values it carries
   * they share that single string.
   */
  @ExtendedProperty
  public String getLOBs();

  @ExtendedProperty
  public LanguageType getLanguage();

  @ExtendedProperty
  public String getName();

  @ExtendedProperty
  public String getSubject();

  @ExtendedProperty
  public NoteTopicType getTopic();

  @ExtendedProperty
  public NoteType getType();

  public void setBody(String param);

  public void setLOBs(String param);

  public void setLanguage(LanguageType param);

  public void setName(String param);

  public void setSubject(String param);

  public void setTopic(NoteTopicType param);

  public void setType(NoteType param);
}
