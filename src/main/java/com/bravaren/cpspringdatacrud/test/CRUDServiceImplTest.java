/*
 * Abstract JUnit base that tests CRUDServiceImpl's behaviour against Mockito mocks for any
 * concrete DTO, entity and id types. A subclass supplies fixtures through the abstract getters and
 * must call setUp with the mocks and a service built on those same mocks before the tests run.
 * Each test stubs repository and mapper calls, invokes one service method, then checks the
 * returned value or verifies repository calls. The three not-found tests share
 * assertEntityNotFound, which stubs an empty lookup and compares the exception message with the
 * formatted template.
 */
package com.bravaren.cpspringdatacrud.test;

import com.bravaren.cpspringdatacrud.mapper.BusinessLayerMapper;
import com.bravaren.cpspringdatacrud.repository.CommonRepository;
import com.bravaren.cpspringdatacrud.service.impl.CRUDServiceImpl;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.persistence.EntityNotFoundException;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static com.bravaren.cpspringdatacrud.service.impl.CRUDServiceImpl.ENTITY_NOT_FOUND_ERROR_MESSAGE;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

public abstract class CRUDServiceImplTest<BusinessLayerDTO, Entity, EntityId> {

    private CommonRepository<Entity, EntityId> mockRepository;
    private BusinessLayerMapper<BusinessLayerDTO, Entity> mockMapper;
    /**
     * Protected so subclasses can use it in their own matchers.
     */
    protected Class<Entity> entityClass;
    private CRUDServiceImpl<BusinessLayerDTO, Entity, EntityId> crudService;

    /**
     * Has no lifecycle annotation, so a subclass must call it itself, for example from its own
     * setup method. The service must wrap the same repository and mapper mocks, otherwise the
     * stubs in these tests have no effect.
     */
    protected void setUp(CommonRepository<Entity, EntityId> mockRepository,
                         BusinessLayerMapper<BusinessLayerDTO, Entity> mockMapper,
                         Class<Entity> entityClass,
                         CRUDServiceImpl<BusinessLayerDTO, Entity, EntityId> crudService) {
        this.mockRepository = mockRepository;
        this.mockMapper = mockMapper;
        this.entityClass = entityClass;
        this.crudService = crudService;
    }

    // must be implemented by child class
    protected abstract Entity getEntity();

    // must be implemented by child class
    protected abstract EntityId getEntityId();

    // must be implemented by child class
    protected abstract BusinessLayerDTO getBusinessLayerDTO();

    // must be implemented by child class
    protected abstract Class<BusinessLayerDTO> getBusinessLayerDTOClass();

    @Test
    void getTest_onEntityNotFound_shouldThrow() {
        assertEntityNotFound(() -> crudService.get(getEntityId()));
    }

    @Test
    void getTest_positiveCase() {
        BusinessLayerDTO businessLayerDTO = getBusinessLayerDTO();
        mockFindByIdResult(Optional.of(getEntity()));
        // any(entityClass) matches any non-null instance of the entity class, so the stub fires
        // for the entity returned by the stubbed lookup.
        when(mockMapper.entityToBusinessLayerDTO(any(entityClass))).thenReturn(businessLayerDTO);

        BusinessLayerDTO result = crudService.get(getEntityId());
        Assertions.assertEquals(businessLayerDTO, result);
    }

    @Test
    void getAllTest_onEmptyResponse_shouldReturnEmpty() {
        when(mockRepository.findAll()).thenReturn(Collections.emptyList());

        List<BusinessLayerDTO> result = crudService.getAll();

        // times(0) confirms that an empty repository result skips the mapper entirely rather than
        // mapping anything.
        verify(mockMapper, times(0)).entityToBusinessLayerDTO(any(entityClass));
        Assertions.assertTrue(result.isEmpty());
    }

    @Test
    void getAll_positiveCase() {
        BusinessLayerDTO businessLayerDTO = getBusinessLayerDTO();
        // With one entity returned, the result must hold exactly the one DTO the mapper stub
        // yields, which index 0 checks.
        when(mockRepository.findAll()).thenReturn(List.of(getEntity()));
        when(mockMapper.entityToBusinessLayerDTO(any(entityClass))).thenReturn(businessLayerDTO);

        List<BusinessLayerDTO> result = crudService.getAll();

        Assertions.assertFalse(result.isEmpty());
        Assertions.assertEquals(businessLayerDTO, result.get(0));
    }

    @Test
    void updateTest_onEntityNotFound_shouldThrow() {
        assertEntityNotFound(() -> crudService.update(getEntityId(), getBusinessLayerDTO()));
    }

    @Test
    void updateTest_positiveCase() {
        Entity entity = getEntity();
        BusinessLayerDTO businessLayerDTO = getBusinessLayerDTO();

        mockFindByIdResult(Optional.of(entity));
        // Mockito needs matchers for every argument once one is used, so both are wrapped in any.
        // This stubs the two-argument update overload, not the one-argument create overload.
        when(mockMapper.businessLayerDTOToEntity(any(entityClass), any(getBusinessLayerDTOClass())))
                .thenReturn(entity);
        when(mockMapper.entityToBusinessLayerDTO(any(entityClass))).thenReturn(businessLayerDTO);

        BusinessLayerDTO result = crudService.update(getEntityId(), businessLayerDTO);

        // Verifies that save ran exactly once with an entity.
        verify(mockRepository).save(any(entityClass));
        Assertions.assertEquals(businessLayerDTO, result);
    }

    @Test
    void createTest_positiveCase() {
        BusinessLayerDTO businessLayerDTO = getBusinessLayerDTO();

        // Stubs the one-argument overload that create uses to build a new entity.
        when(mockMapper.businessLayerDTOToEntity(any(getBusinessLayerDTOClass()))).thenReturn(getEntity());
        when(mockMapper.entityToBusinessLayerDTO(any(entityClass))).thenReturn(businessLayerDTO);

        BusinessLayerDTO result = crudService.create(businessLayerDTO);

        verify(mockRepository).save(any(entityClass));
        Assertions.assertEquals(businessLayerDTO, result);
    }

    @Test
    void deleteTest_onEntityNotFound_shouldThrow() {
        assertEntityNotFound(() -> crudService.delete(getEntityId()));
    }

    @Test
    void deleteTest_positiveCase() {
        EntityId entityId = getEntityId();
        mockFindByIdResult(Optional.of(getEntity()));

        crudService.delete(entityId);
        // Expects deleteById with the exact id passed in; the existence check before it succeeds
        // because findById is stubbed to return an entity.
        verify(mockRepository).deleteById(entityId);
    }

    private void mockFindByIdResult(Optional<Entity> optionalEntity) {
        // any() matches every id, including null, so the stub works whatever getEntityId returns.
        when(mockRepository.findById(any())).thenReturn(optionalEntity);
    }

    private void assertEntityNotFound(Executable executable) {
        // An empty Optional makes findById throw, and every not-found test relies on that.
        mockFindByIdResult(Optional.empty());

        EntityNotFoundException entityNotFoundException =
                Assertions.assertThrows(EntityNotFoundException.class, executable);
        // The executable calls getEntityId separately from this line, so this comparison only
        // passes if getEntityId returns an id with the same string form on each call.
        Assertions.assertEquals(String.format(ENTITY_NOT_FOUND_ERROR_MESSAGE,
                entityClass.getSimpleName(), getEntityId()), entityNotFoundException.getMessage());
    }
}
