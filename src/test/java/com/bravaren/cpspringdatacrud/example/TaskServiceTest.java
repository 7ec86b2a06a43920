/*
 * Runs CRUDServiceImplTest against TaskService with Mockito mocks for the repository and mapper;
 * the overrides supply the entity, id and DTO fixtures.
 */
package com.bravaren.cpspringdatacrud.example;

import com.bravaren.cpspringdatacrud.test.CRUDServiceImplTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.extension.ExtendWith;
import org.mockito.Mock;
import org.mockito.junit.jupiter.MockitoExtension;

@ExtendWith(MockitoExtension.class)
class TaskServiceTest extends CRUDServiceImplTest<TaskDTO, Task, Long> {

    @Mock
    private TaskRepository repository;
    @Mock
    private TaskMapper mapper;

    @BeforeEach
    void setUp() {
        // Before each test, a new service is built around the new mocks, and both are passed to
        // the base class.
        setUp(repository, mapper, Task.class, new TaskService(repository, mapper));
    }

    @Override
    protected Task getEntity() {
        return new Task();
    }

    @Override
    protected Long getEntityId() {
        // Matches the id in getBusinessLayerDTO.
        return 1L;
    }

    @Override
    protected TaskDTO getBusinessLayerDTO() {
        return new TaskDTO(1L, "write", false);
    }

    @Override
    protected Class<TaskDTO> getBusinessLayerDTOClass() {
        return TaskDTO.class;
    }
}
