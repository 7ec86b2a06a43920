/*
 * Integration test that sends one task through the full Spring context: it is created from a
 * TaskView, listed, updated, fetched, mapped back to views, deleted, then looked up again.
 */
package com.bravaren.cpspringdatacrud.example;

import java.util.List;

import javax.persistence.EntityNotFoundException;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class TaskApplicationTest {

    @Autowired
    private TaskService service;
    @Autowired
    private TaskMapper mapper;

    @Test
    void crudThroughRepositoryAndMapper() {
        TaskDTO created = service.create(mapper.presentationLayerDTOToBusinessLayerDTO(new TaskView("write", false)));
        Long id = created.id();
        Assertions.assertNotNull(id);
        // This equality holds only if the table holds no other tasks when the test starts.
        Assertions.assertEquals(List.of(created), service.getAll());

        TaskDTO done = new TaskDTO(id, "write", true);
        // The nulls in the update DTO must leave the title as it was; only done turns true.
        Assertions.assertEquals(done, service.update(id, new TaskDTO(null, null, true)));
        Assertions.assertEquals(done, service.get(id));
        Assertions.assertEquals(List.of(new TaskView("write", true)),
                mapper.businessLayerDTOListToPresentationLayerDTOList(service.getAll()));

        service.delete(id);
        Assertions.assertEquals(List.of(), service.getAll());
        // Fetching a deleted id must throw, and the message must name Task and the id in brackets.
        EntityNotFoundException e = Assertions.assertThrows(EntityNotFoundException.class, () -> service.get(id));
        Assertions.assertEquals("Could not find Task with id: [" + id + "]", e.getMessage());
    }
}
