/*
 * JPA entity for a task: a generated Long id, a title and a done flag.
 */
package com.bravaren.cpspringdatacrud.example;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Task {
    @Id
    @GeneratedValue
    public Long id;
    public String title;
    public Boolean done;
}
