package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.LetterPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.Job;
import entity.JobLetter;
import entity.Letter;

public class LetterImpl extends AbstractEditableRetireableBeanProxy implements LetterPublicMethods
{
  public LetterImpl( final Letter owner )
  {
    super( owner );
  }

  @Override
  protected Letter getOwner()
  {
    return (Letter) super.getOwner();
  }

  /**
   * Adds the specified set of jobs to this Letter.
   *
   * @param jobs <code>Job[]</code> of jobs to be added to the Letter.
   */
  @Override
  public void addJobs( final Job[] jobs )
  {
    // Every array element gets a new JobLetter, so a job listed twice is linked twice. An empty
    // array adds nothing.
    for( final Job job : jobs )
    {
      // Created in the letter's own bundle so the link commits together with the letter.
      final JobLetter jobLetter = new JobLetter( getBundle() );
      jobLetter.setJob( job );
      addToJobLetters( jobLetter );
    }
  }

  /**
   * Adds the element to the owner's job letters through its internal interface.
   */
  private void addToJobLetters( final JobLetter element )
  {
    InternalMethods.asLetterInternal( getOwner() ).addToJobLetters( element );
  }
}
