/*
 * Generic CRUD service that loads entities through a repository and converts them to and from
 * business DTOs with a mapper. get, update and delete all resolve the id through findById first,
 * so a missing id raises EntityNotFoundException before any mapping or write. Subclasses pass in
 * the repository, the mapper and the entity class through the constructor.
 */
package com.bravaren.cpspringdatacrud.service.impl;

import com.bravaren.cpspringdatacrud.mapper.BusinessLayerMapper;
import com.bravaren.cpspringdatacrud.repository.CommonRepository;
import com.bravaren.cpspringdatacrud.service.contract.CRUDService;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityNotFoundException;

import org.springframework.stereotype.Service;

@Service
public abstract class CRUDServiceImpl<BusinessLayerDTO, Entity, EntityId> implements CRUDService<BusinessLayerDTO, EntityId> {

    /**
     * The first %s gets the entity's simple class name and the second gets the id, giving for
     * example "Could not find Order with id: [42]". The test base rebuilds its expected message
     * from this same constant.
     */
    public static final String ENTITY_NOT_FOUND_ERROR_MESSAGE = "Could not find %s with id: [%s]";

    private final CommonRepository<Entity, EntityId> repository;
    private final BusinessLayerMapper<BusinessLayerDTO, Entity> mapper;
    /**
     * Used only to name the entity type in the not-found message.
     */
    private final Class<Entity> entityClass;

    @Override
    public BusinessLayerDTO get(EntityId id) {
        return mapper.entityToBusinessLayerDTO(findById(id));
    }

    @Override
    public List<BusinessLayerDTO> getAll() {
        return repository.findAll().stream()
                .map(mapper::entityToBusinessLayerDTO)
                .collect(Collectors.toList());
    }

    @Override
    public BusinessLayerDTO update(EntityId id, BusinessLayerDTO businessLayerDto) {
        // The loaded entity is the mapping target, so non-null DTO fields overwrite its fields and
        // null ones keep the stored values.
        Entity updatedEntity = mapper.businessLayerDTOToEntity(findById(id), businessLayerDto);
        // The value returned by save is discarded, and the result is mapped from the instance that
        // was passed to save.
        repository.save(updatedEntity);
        return mapper.entityToBusinessLayerDTO(updatedEntity);
    }

    @Override
    public BusinessLayerDTO create(BusinessLayerDTO businessLayerDto) {
        Entity entity = mapper.businessLayerDTOToEntity(businessLayerDto);
        repository.save(entity);
        return mapper.entityToBusinessLayerDTO(entity);
    }

    @Override
    public void delete(EntityId id) {
        // Checks existence first, so deleting an unknown id throws the same formatted
        // EntityNotFoundException as get and update.
        findById(id);
        repository.deleteById(id);
    }

    /**
     * Protected so subclasses can reuse the same lookup and error message.
     */
    protected Entity findById(EntityId id) {
        return repository.findById(id)
                .orElseThrow(() -> new EntityNotFoundException(String.format(
                        ENTITY_NOT_FOUND_ERROR_MESSAGE, entityClass.getSimpleName(), id)));
    }

    public CRUDServiceImpl(CommonRepository<Entity, EntityId> repository,
                           BusinessLayerMapper<BusinessLayerDTO, Entity> mapper,
                           Class<Entity> entityClass) {
        this.repository = repository;
        this.mapper = mapper;
        this.entityClass = entityClass;
    }
}
