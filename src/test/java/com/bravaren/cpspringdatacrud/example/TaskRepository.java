/*
 * Repository for Task entities keyed by Long, built on CommonRepository.
 */
package com.bravaren.cpspringdatacrud.example;

import com.bravaren.cpspringdatacrud.repository.CommonRepository;

public interface TaskRepository extends CommonRepository<Task, Long> {
}
