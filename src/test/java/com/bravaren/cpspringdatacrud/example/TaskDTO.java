package com.bravaren.cpspringdatacrud.example;

// business layer: carries the id
public record TaskDTO(Long id, String title, Boolean done) {
}
