package com.pelletix.pgrd.cordis.cds.dto;

/**
 * An element of a list that carries its number in that list,
 * written as the attribute <code>item</code>.
 *
 */
public abstract class ItemizedListElement {
   private Integer item;

   public Integer getItem() {
      return item;
   }

   public void setItem(Integer item) {
      this.item = item;
   }
}
