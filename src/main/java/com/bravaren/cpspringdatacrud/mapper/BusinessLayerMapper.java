/*
 * Declares generic MapStruct-annotated conversions between a business-layer DTO and an entity: one
 * builds a new entity, one updates an existing entity, and one maps the entity back.
 */
package com.bravaren.cpspringdatacrud.mapper;

import org.mapstruct.BeanMapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;

public interface BusinessLayerMapper<BusinessLayerDTO, Entity> {
    Entity businessLayerDTOToEntity(BusinessLayerDTO businessLayerDTO);

    /**
     * With IGNORE, a null property in the DTO leaves the target entity's current value unchanged,
     * so a partial DTO only overwrites the fields it sets.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    Entity businessLayerDTOToEntity(@MappingTarget Entity entity, BusinessLayerDTO businessLayerDTO);

    BusinessLayerDTO entityToBusinessLayerDTO(Entity entity);
}
