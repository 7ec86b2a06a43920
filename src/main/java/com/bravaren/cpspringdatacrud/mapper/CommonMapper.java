/*
 * Joins the entity and presentation mapping contracts into one generic type, so one mapper covers
 * all three layers.
 */
package com.bravaren.cpspringdatacrud.mapper;

public interface CommonMapper<PresentationLayerDTO, BusinessLayerDTO, Entity>
        extends BusinessLayerMapper<BusinessLayerDTO, Entity>, PresentationLayerMapper<PresentationLayerDTO, BusinessLayerDTO> {
}
