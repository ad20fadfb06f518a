package com.pelletix.pgrd.cordis.cds.dto.pims;

import com.pelletix.pgrd.cordis.cds.dto.HasDateFields;
import com.pelletix.pgrd.cordis.cds.dto.ItemizedListElement;

/**
 * Base of the PIMS list elements.
 *
 */
public abstract class PimsBaseDto extends ItemizedListElement implements HasDateFields {

   @Override
   public void conditionDates() {
      // Date fields are kept as strings; nothing to condition.
   }
}
