/*
 * Spring service giving TaskDTO-level CRUD over Task by passing its repository, mapper and entity
 * class to CRUDServiceImpl.
 */
package com.bravaren.cpspringdatacrud.example;

import com.bravaren.cpspringdatacrud.service.impl.CRUDServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class TaskService extends CRUDServiceImpl<TaskDTO, Task, Long> {

    public TaskService(TaskRepository repository, TaskMapper mapper) {
        super(repository, mapper, Task.class);
    }
}
