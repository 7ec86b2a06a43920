/*
 * MapStruct-generated Spring bean mapping between TaskView, TaskDTO and Task.
 */
package com.bravaren.cpspringdatacrud.example;

import com.bravaren.cpspringdatacrud.mapper.CommonMapper;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface TaskMapper extends CommonMapper<TaskView, TaskDTO, Task> {
}
