/*
 * Generic contract for reading, listing, updating, creating and deleting business-layer DTOs keyed
 * by an entity id.
 */
package com.bravaren.cpspringdatacrud.service.contract;

import java.util.List;

public interface CRUDService<BusinessLayerDTO, EntityId> {

    BusinessLayerDTO get(EntityId id);

    List<BusinessLayerDTO> getAll();

    BusinessLayerDTO update(EntityId id, BusinessLayerDTO businessLayerDto);

    BusinessLayerDTO create(BusinessLayerDTO businessLayerDto);

    void delete(EntityId id);
}
