/*
 * Generic Spring Data CRUD repository base whose findAll returns a List instead of an Iterable.
 */
package com.bravaren.cpspringdatacrud.repository;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Spring Data creates no repository instance for this intermediate generic interface itself.
 */
@NoRepositoryBean
public interface CommonRepository<Entity, EntityId> extends CrudRepository<Entity, EntityId>  {

    /**
     * Narrowing Iterable to List lets callers stream the result directly, as the service's getAll
     * does.
     */
    @Override
    List<Entity> findAll();
}
